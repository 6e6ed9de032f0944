package com.baidu.duer.dcs.link.acl.asr;

import android.text.TextUtils;

import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.link.acl.ACLDcsClient;
import com.baidu.duer.dcs.util.AsrEventStatus;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SpeedInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns ASR engine callbacks into status updates, statistics and session handling. Each event name
 * is tested separately, so one call runs at most the branch for its own name.
 */
public class AsrEventListener extends AsrStatusListener {

    public AsrEventListener(DcsRequestBody body, IResponseListener listener, boolean nativeCallBack
            , boolean addCache, ACLDcsClient client, String sn) {
        super(body, listener, nativeCallBack, addCache, client, sn);
    }

    @Override
    public void handleEvent(String eventName, String jsonString, byte[] data) {
        if ("asr.ready".equals(eventName)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + eventName + " params: " + jsonString);
            updateAsrStatus(AsrEventStatus.READY);
            // Clears the serial number at the start of each recognition so an id from an earlier
            // one is not reported again.
            sn = "";
        }
        if ("asr.sn".equals(eventName)) {
            try {
                JSONObject params = new JSONObject(jsonString);
                String sn_temp = params.optString("sn");
                LogUtil.dc("BaseEventListener", "handleEvent sn-temp:" + sn_temp);
                if (!TextUtils.isEmpty(sn_temp)) {
                    // The value is split on '&'. The first piece that contains "sn" and is longer
                    // than 3 characters gives everything after its first 3 characters; e.g.
                    // "a=1&sn=xyz" yields "xyz".
                    String[] snTempArray = sn_temp.split("&");
                    for (String sn_t : snTempArray) {
                        if (sn_t.contains("sn") && sn_t.length() > 3) {
                            sn = sn_t.substring(3);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.ec("BaseEventListener", "get ACL-SN Exception ", e);
            }
            // Runs even when parsing threw or found no piece, so the client then gets whatever sn
            // already holds.
            dcsClient.updateSn(sn);
            SpeedInfoUtil.getInstance().addMessage("sn", sn);
            LogUtil.dc("BaseEventListener", "handleEvent: ACL-SN:" + sn);
        }
        if ("asr.begin".equals(eventName)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + eventName + " params: " + jsonString);
            updateAsrStatus(AsrEventStatus.BEGIN);
        }
        if ("asr.end".equals(eventName)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + eventName + " params: " + jsonString);
            updateAsrStatus(AsrEventStatus.END);
            long currentTime = System.currentTimeMillis();
            DCSStatisticsImpl.getInstance().setVoiceObjectVadEndT(currentTime, -1L, null);
            SpeedInfoUtil.getInstance().addMessage("vad_end", currentTime);
        }
        if ("asr.partial".equals(eventName)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + eventName);
            updateAsrStatus(AsrEventStatus.PARTIAL);
            try {
                JSONObject json = new JSONObject(jsonString);
                // Only third_result partials with payload bytes are queued for processing. A
                // final_result only feeds the timing statistics.
                if ("third_result".equals(json.optString("result_type")) && data != null) {
                    thirdResultReceived = true;
                    state.dataQueue.add(data);
                    processData();
                } else if (null == data) {
                    LogUtil.dc("BaseEventListener", "data is null!");
                }
                if ("final_result".equals(json.optString("result_type"))) {
                    long currentTime = System.currentTimeMillis();
                    DCSStatisticsImpl.getInstance()
                            .setVoiceObjectAsrFinalResultT(currentTime, json.optString("best_result"));
                    SpeedInfoUtil.getInstance().addMessage("asr_final_result", currentTime);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ("asr.finish".equals(eventName)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + eventName + " params: " + jsonString);
            updateAsrStatus(AsrEventStatus.FINISH);
            state.result = jsonString;
            try {
                JSONObject json = new JSONObject(jsonString);
                // A missing "error" field defaults to -1, so success needs an explicit 0.
                // Unparseable JSON leaves asrSuccess unchanged.
                asrSuccess = (json.optInt("error", -1) == 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ("asr.cancel".equals(eventName)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + eventName + " params: " + jsonString);
            state.canceled = true;
            updateAsrStatus(AsrEventStatus.CANCEL);
        }
        if ("asr.error".equals(eventName)) {
            LogUtil.ec("BaseEventListener", "handleEvent: " + eventName + " params " + jsonString);
        }
        if ("asr.exit".equals(eventName)) {
            LogUtil.dc("BaseEventListener", "handleEvent: " + eventName + " params: " + jsonString);
            // 服务器完全退出
            SpeedInfoUtil.getInstance().addMessage("asr_exit", System.currentTimeMillis());
            // 服务器没有return canceled
            if (!state.canceled) {
                // Result delivery is skipped when the session was canceled. The finished flag,
                // EXIT status and client cleanup below run in both cases.
                handleResult(state);
                // 非需要多轮 结束session
                // 需要多轮 等等其他端关闭session
                if (!state.multiTurn) {
                    finishSession();
                }
            }
            // 服务器退出同样标识session退出
            state.finished = true;
            updateAsrStatus(AsrEventStatus.EXIT);
            dcsClient.handleAsrExit();
            // 如果打开了录音文件存储 需要关闭文件流
            dcsClient.closeAudioDataStream();
            // Resets the client's serial number to empty at the end of every recognition.
            dcsClient.updateSn("");
        }
        if ("asr.volume".equals(eventName)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // getInt throws if either key is missing, and then no volume update is sent.
                int volume = jsonObject.getInt("volume");
                int volumePercent = jsonObject.getInt("volume-percent");
                dcsClient.onUpdateVolume(volume, volumePercent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
