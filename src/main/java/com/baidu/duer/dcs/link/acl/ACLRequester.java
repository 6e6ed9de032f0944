/*
 * Starts and controls speech-recognition requests through SpeechEventManager and sends event
 * streams through it. beginVoiceRequest builds a parameter map from the AsrParam defaults plus
 * per-request options. It places the caller's audio and request streams in static fields that the
 * map names through the static getters, then starts recognition. endVoiceRequest and
 * cancelVoiceRequest ask the SDK to stop or exit and keep their listener until handleAsrExit
 * answers it. eventStatus, set from outside through updateAsrEventStatus, gates all of this: a new
 * request needs EXIT, and in EXIT end and cancel reply at once.
 */
package com.baidu.duer.dcs.link.acl;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.duer.dcs.api.ICancelResponseListener;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.api.config.SdkConfigProvider;
import com.baidu.duer.dcs.link.acl.asr.AsrStatusListener;
import com.baidu.duer.dcs.link.acl.asr.AsrSession;
import com.baidu.duer.dcs.util.AsrEventStatus;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.HttpProxy;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.util.DcsGlobalConfig;
import com.baidu.duer.dcs.util.util.FileUtil;
import com.baidu.duer.dcs.util.util.IOUtil;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SpeedInfoUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.speech.EventListener;
import com.baidu.speech.asr.SpeechConstant;
import com.baidu.speech.asr.SpeechEventManager;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ACLRequester {
    public static final String TAG = "ACLRequester";
    /**
     * Static so that the static getters named in the parameter map can return them, which means
     * only one pair of streams is held at a time across all instances.
     */
    private static InputStream requestStream;
    private static InputStream audioDataStream;
    /**
     * Starts as EXIT, meaning no recognition is running; only updateAsrEventStatus and the
     * rejection path of beginVoiceRequest change it.
     */
    private volatile AsrEventStatus eventStatus;
    /**
     * Held weakly, so every reader checks get() for null and falls back to empty defaults instead
     * of failing.
     */
    private WeakReference<SdkConfigProvider> sdkConfigProvider;
    /**
     * Pending listeners stay here until handleAsrExit answers them and clears them.
     */
    private IResponseListener endVoiceRequestListener;
    private IResponseListener cancelVoiceRequestListener;
    /**
     * Serial passed to ICancelResponseListener on cancel success; it stays empty until updateSn is
     * called.
     */
    private volatile String mSn = "";
    /**
     * Last listener given to beginVoiceRequest; cancel uses it to cancel and reset the session,
     * and release destroys and unregisters it.
     */
    private AsrSession asrEventListener;

    public ACLRequester(SdkConfigProvider provider) {
        this.sdkConfigProvider = new WeakReference<>(provider);
        this.eventStatus = AsrEventStatus.EXIT;
        setPostEventHeadIfNeed();
    }

    public static InputStream getAudioDataStream() {
        LogUtil.dc(TAG, "getAudioDataStream");
        return audioDataStream;
    }

    /**
     * With a live provider, returns the AsrParam map; otherwise returns an empty mutable map so
     * callers can still add keys. For example, compressPCM true gives compression 2, and no proxy
     * gives a null IP and port 0, which AsrParam then skips.
     */
    private HashMap<String, Object> getDefaultAsrParam() {
        HashMap<String, Object> mParams = new HashMap<>();

        SdkConfigProvider provider = sdkConfigProvider.get();
        if (provider != null) {
            HttpProxy proxy = provider.httpProxy();

            return AsrParam.getAsrParam(
                    provider.pid(),
                    provider.clientId(),
                    proxy != null ? proxy.proxyIp : null,
                    proxy != null ? proxy.proxyPort : 0,
                    provider.compressPCM() ? 2 : 1,
                    provider.appKey()
            );
        }

        return mParams;
    }

    private String getPcmFilePath() {
        return FileUtil.getPcmDir() + File.separator + "AudioAsr.pcm";
    }

    public static InputStream getRequestStream() {
        LogUtil.dc(TAG, "getRequestStream");
        return requestStream;
    }

    /**
     * Does nothing when there are no common headers; otherwise it also fixes the event-post thread
     * pool at 3.
     */
    private void setPostEventHeadIfNeed() {
        Map<String, String> headers = HttpConfig.getCommonHead();
        if (headers == null) {
            return;
        }
        SpeechEventManager.setPostEventHeader(headers);
        SpeechEventManager.setPostEventThreadSize(3);
    }

    public void beginVoiceRequest(
            DcsRequestBody requestBody,
            InputStream audioDataStream,
            InputStream requestStream,
            HashMap<String, Object> asrParamMap,
            boolean isVAD,
            boolean isOrdinaryTts,
            boolean isLongSpeech,
            AsrStatusListener listener
    ) {
        LogUtil.ic(TAG, "beginVoiceRequest,vad:" + isVAD);
        DialogRequestIdHeader header = (DialogRequestIdHeader) requestBody.getEvent().getHeader();
        String dialogRequestId = header.getDialogRequestId();
        SpeedInfoUtil.getInstance().addMessage("dialogRequestId", dialogRequestId);
        SpeedInfoUtil.getInstance().addMessage("messageId:", requestBody.getMessageId());
        // Previous streams are closed before the state check, so even a rejected call drops the
        // old ones.
        closeAudioDataStream();
        IOUtil.closeQuietly(ACLRequester.requestStream);
        // A session that has not exited is reported as error 10000, then forced to exit with the
        // state reset to EXIT; this call starts nothing, but the next one can.
        if (eventStatus != AsrEventStatus.EXIT) {
            if (listener != null)
                listener.onError(new DcsErrorCode(10000, 1, "last asr not exit", ""));
            LogUtil.wc(TAG, "acl not exit return !!,current eventStatus:" + this.eventStatus);
            SpeechEventManager.exitASR();
            this.eventStatus = AsrEventStatus.EXIT;
            return;
        }
        // The new streams are published only after the state check passes.
        ACLRequester.requestStream = requestStream;
        ACLRequester.audioDataStream = audioDataStream;
        HashMap<String, Object> params = getDefaultAsrParam();
        // The speech SDK resolves these static getters by name to read the streams.
        params.put("dcs_data", "#com.baidu.duer.dcs.link.acl.ACLRequester.getRequestStream()");
        params.put("infile", "#com.baidu.duer.dcs.link.acl.ACLRequester.getAudioDataStream()");
        params.put(SpeechConstant.ENABLE_EARLY_RETURN, isVAD);

        params.put("accept-audio-volume", true);

        // Oneshot always uses touch VAD while early return keeps the isVAD value; otherwise isVAD
        // true gives "dnn" with early return true, and false gives "touch".
        if (DcsGlobalConfig.isOneshot) {
            params.put("vad", "touch");
        } else {
            params.put("vad", isVAD ? "dnn" : "touch");
            if (isVAD) {
                params.put(SpeechConstant.ENABLE_EARLY_RETURN, true);
            }
        }

        SdkConfigProvider sdkConfigProvider = this.sdkConfigProvider.get();

        LogUtil.ic(TAG, "asrOnly: " + isOrdinaryTts + " longSpeech: " + isLongSpeech);

        // Timeout 0 overrides any endpoint timeout that AsrParam set, such as 1300 in offline mode
        // 2.
        if (isLongSpeech) {
            params.put(SpeechConstant.VAD_ENDPOINT_TIMEOUT, 0);
        }

        // When audio saving is on, the recognized PCM goes to one fixed file that each request
        // overwrites.
        if (LogUtil.isSaveAudio()) {
            params.put("outfile", getPcmFilePath());
            params.put("accept-audio-data", true);
        }

        String modelAndMic = null;

        if (sdkConfigProvider != null) {
            modelAndMic = sdkConfigProvider.modelAndMic();
        }

        if (!TextUtils.isEmpty(modelAndMic)) {
            params.put("realtime-data", modelAndMic);
        }

        // Applied last, so the caller's keys override every value set above.
        if (asrParamMap != null && !asrParamMap.isEmpty()) {
            params.putAll(asrParamMap);
        }

        LogUtil.dc(TAG, "asrParams: " + params.toString());

        // PREPARE is reported before startAsr; the listener is used here without a null check.
        listener.updateStatus(AsrEventStatus.PREPARE);
        Context context = SystemServiceManager.getAppContext();
        JSONObject object = new JSONObject(params);

        Map<String, String> headers = HttpConfig.getCommonHead();
        if (headers != null)
            SpeechEventManager.setAsrHeader(headers);

        // Kept so that cancelVoiceRequest and release can reach this session later.
        this.asrEventListener = listener;
        SpeechEventManager.setEnableQuic(false);
        SpeechEventManager.startAsr(context, object, listener);
    }

    /**
     * Always closes the audio stream first; in EXIT it answers at once with 200, plus mSn and true
     * for ICancelResponseListener, and otherwise it defers the answer to handleAsrExit.
     */
    public void cancelVoiceRequest(IResponseListener listener) {
        LogUtil.ic(TAG, "cancelVoiceRequest, eventStatus: " + eventStatus);
        closeAudioDataStream();
        if (eventStatus == AsrEventStatus.EXIT) {
            if (listener != null) {
                if (listener instanceof ICancelResponseListener) {
                    ((ICancelResponseListener) listener).onSucceed(200, mSn, true);
                } else {
                    listener.onSucceed(200);
                }
            }

            return;
        }

        LogUtil.dc(TAG, "cancelVoiceRequest, SpeechEventManager.cancelAsr");
        cancelVoiceRequestListener = listener;
        if (asrEventListener != null) {
            asrEventListener.cancel();
            asrEventListener.reset();
        }
        SpeechEventManager.exitASR();
    }

    public void closeAudioDataStream() {
        if (audioDataStream != null) {
            IOUtil.closeQuietly(audioDataStream);
            audioDataStream = null;
        }
    }

    /**
     * Unlike cancel, this leaves the audio stream open and lets stopASR finish the session;
     * outside EXIT the reply waits for handleAsrExit.
     */
    public void endVoiceRequest(IResponseListener listener) {
        LogUtil.ic(TAG, "endVoiceRequest, eventStatus: " + eventStatus);
        if (eventStatus == AsrEventStatus.EXIT) {
            if (listener != null)
                listener.onSucceed(200);
            return;
        }

        endVoiceRequestListener = listener;
        LogUtil.dc(TAG, "endVoiceRequest, SpeechEventManager.stopAsr()");
        SpeechEventManager.stopASR();
    }

    /**
     * Answers the pending cancel listener first and then the end listener, clearing each so a
     * later exit does not answer them twice.
     */
    public void handleAsrExit() {
        if (cancelVoiceRequestListener != null) {
            if (cancelVoiceRequestListener instanceof ICancelResponseListener) {
                ((ICancelResponseListener) cancelVoiceRequestListener).onSucceed(200, mSn, true);
            } else {
                cancelVoiceRequestListener.onSucceed(200);
            }
            cancelVoiceRequestListener = null;
        }
        if (endVoiceRequestListener != null) {
            endVoiceRequestListener.onSucceed(200);
            endVoiceRequestListener = null;
        }
    }

    /**
     * Reuses the default ASR parameters but replaces the ASR URL with the event URL, and refreshes
     * the post headers before sending.
     */
    public void postEvent(InputStream is, final EventListener listener) {
        HashMap<String, Object> params = getDefaultAsrParam();
        params.put("decoder-server.url", HttpConfig.getACLEventUrl());
        Context context = SystemServiceManager.getAppContext();
        this.setPostEventHeadIfNeed();
        SpeechEventManager.setEnableQuic(false);
        SpeechEventManager.startEventStreamPostSync(context, params, is, listener);
    }

    /**
     * Closes both streams, then cancels with a null listener so nobody is answered, then exits,
     * stops and destroys event posting.
     */
    public void release() {
        closeAudioDataStream();
        IOUtil.closeQuietly(requestStream);
        cancelVoiceRequest(null);
        SpeechEventManager.exitASR();
        SpeechEventManager.stopASR();
        SpeechEventManager.destoryEventPost();
        // Resets the shared decoder type to its initial 0 for every later getAsrParam call.
        AsrParam.ASR_DECODER = 0;
        if (asrEventListener != null) {
            asrEventListener.destroy();
            SpeechEventManager.unregisterASRListener(asrEventListener);
            asrEventListener = null;
        }
        LogUtil.dc(TAG, "release");
    }

    /**
     * Callers must report state changes here; without them eventStatus stays EXIT, so begin always
     * proceeds and end and cancel answer at once.
     */
    public void updateAsrEventStatus(AsrEventStatus status) {
        this.eventStatus = status;
    }

    public void updateSn(String sn) {
        mSn = sn;
    }

}
