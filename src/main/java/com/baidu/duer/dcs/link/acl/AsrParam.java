/*
 * Holds static ASR settings and turns them, together with per-call identity, compression and proxy
 * values, into the parameter map for the speech SDK. The settings are decoder type, resource and
 * license paths, offline grammars and punctuation flags. getAsrParam reads these statics at call
 * time, so they must be set before a request is built. Optional paths and grammars are added only
 * when non-empty, while the punctuation keys, contact flag and device uid are always sent.
 */
package com.baidu.duer.dcs.link.acl;

import android.text.TextUtils;

import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.duer.dcs.util.util.DcsGlobalConfig;
import com.baidu.speech.asr.SpeechConstant;

import java.util.HashMap;

import org.json.JSONArray;

public class AsrParam {

    // ASR解码器类型
    public static int ASR_DECODER = 0;
    // ASR的VAD静态库需要的文件的路径
    public static String ASR_VAD_RES_FILE_PATH;
    // ASR的全局cmvn.dat文件路径
    public static String ASR_GLOBAL_RES_FILE_PATH;
    // ASR的VAD dat资源文件路径
    public static String ASR_VAD_RES_PATH;
    // ASR的离线引擎dat文件路径
    public static String ASR_OFFLINE_ENGINE_DAT_FILE_PATH;
    // ASR的离线引擎license文件路径
    public static String ASR_OFFLINE_ENGINE_LICENSE_FILE_PATH;
    // 离线引擎的联系人语法
    public static String ASR_OFFLINE_CONTACTS;
    // 离线引擎的应用语法
    public static String ASR_OFFLINE_APPNAMES;
    // 离线是否支持长语音
    public static boolean ASR_OFFLINE_VAD_LONG;
    // ASR输出文本是否禁用标点符号
    public static boolean DISABLE_PUNCTUATION = false;
    // 离线输出文本标点符号控制
    public static int ASR_OFFLINE_PUNCTUATION_SETTING_VALUE = 0;

    /**
     * Each call returns a new map holding the URL, pid, key, client id, compression type and
     * decoder type, then adds the branches below.
     */
    public static HashMap<String, Object> getAsrParam(
            int pid, String clientId,
            String proxyIp, int proxyPort,
            int compress, String appKey
    ) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        String url = HttpConfig.getACLAsrUrl();
        params.put("decoder-server.url", url);
        params.put("pid", pid);
        params.put("key", appKey);
        params.put("dumi_client_id", clientId);
        params.put("audio_compression_type", compress);
        params.put(SpeechConstant.DECODER, ASR_DECODER);

        // Only decoder type 1 adds the early-return value and the mode-specific keys chosen by
        // DcsGlobalConfig.asrMode.
        if (AsrParam.ASR_DECODER == 1) {
            params.put("tiny-early-return-value", 1300);
            switch (DcsGlobalConfig.asrMode) {
                // The two arrays are parallel: with both grammars set they become ["1","2"] and
                // [contacts, appnames]; with only app names they become ["2"] and [appnames]; with
                // neither, both keys are left out.
                case 3:
                    JSONArray uploadType = new JSONArray();
                    JSONArray uploadCorpus = new JSONArray();
                    if (!TextUtils.isEmpty(ASR_OFFLINE_CONTACTS)) {
                        uploadType.put("1");
                        uploadCorpus.put(ASR_OFFLINE_CONTACTS);
                    }

                    if (!TextUtils.isEmpty(ASR_OFFLINE_APPNAMES)) {
                        uploadType.put("2");
                        uploadCorpus.put(ASR_OFFLINE_APPNAMES);
                    }

                    if (uploadType.length() != 0) {
                        params.put("kws_upload_type", uploadType);
                        params.put("kws_upload_corpus", uploadCorpus);
                    }
                    break;
                // Mode 2 sets a 1300 endpoint timeout only when long offline VAD is enabled.
                case 2:
                    if (ASR_OFFLINE_VAD_LONG) {
                        params.put(SpeechConstant.VAD_ENDPOINT_TIMEOUT, 1300);
                    }
                    break;
                default:
                    break;
            }
        }
        if (!TextUtils.isEmpty(proxyIp) && proxyPort > 0) {
            params.put("decoder-server.agent.url", "http://" + proxyIp + ":" + proxyPort);
        }

        if (!TextUtils.isEmpty(ASR_VAD_RES_FILE_PATH)) {
            params.put(SpeechConstant.MFE_DNN_DAT_FILE, ASR_VAD_RES_FILE_PATH);
        }
        if (!TextUtils.isEmpty(ASR_GLOBAL_RES_FILE_PATH)) {
            params.put(SpeechConstant.MFE_CMVN_DAT_FILE, ASR_GLOBAL_RES_FILE_PATH);
        }

        if (!TextUtils.isEmpty(ASR_VAD_RES_PATH)) {
            params.put(SpeechConstant.ASR_VAD_RES_PATH, ASR_VAD_RES_PATH);
        }

        if (!TextUtils.isEmpty(ASR_OFFLINE_ENGINE_DAT_FILE_PATH)) {
            params.put("asr-base-file-path", ASR_OFFLINE_ENGINE_DAT_FILE_PATH);
        }

        // Always sent, so the defaults 0 and false reach the SDK even when never set.
        params.put("tiny-punctuation-value", ASR_OFFLINE_PUNCTUATION_SETTING_VALUE);
        params.put("disable-punctuation", DISABLE_PUNCTUATION);

        if (!TextUtils.isEmpty(ASR_OFFLINE_ENGINE_LICENSE_FILE_PATH)) {
            params.put("license-file-path", ASR_OFFLINE_ENGINE_LICENSE_FILE_PATH);
        }
        params.put("contact", true);
        params.put("decoder-server.uid", CommonUtil.getDeviceUniqueID());
        return params;
    }
}
