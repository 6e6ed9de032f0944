/*
 * Wraps a DcsSdkImpl to start, end and cancel voice requests, and sends a statistics event.
 * initialize must be called before the voice methods do anything. Each of them checks the sdk
 * field and silently does nothing after release clears it. Cancelling dismisses the assistant
 * window once the SDK reports success, and it stops speech playback when the voice_output device
 * module is present. The last statistics values given to setStatisticData are kept, so
 * reportTvData with only a source can send them again.
 */
package com.baidu.duer.framework.voice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.api.AbsDcsClient;
import com.baidu.duer.dcs.ces.CES;
import com.baidu.duer.dcs.ces.ContentData;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.framework.StopVoiceRequestInfo;
import com.baidu.duer.dcs.framework.StopVoiceRequestReason;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.services.tvservice.DuerErrorListener;

public class AssistantVoiceManager implements IVoiceManager {
    private static final String TAG = "AssistantVoiceManager";

    @Nullable
    private DcsSdkImpl dcsSdk = null;
    /**
     * Event id under which CES receives every report built by reportTvData.
     */
    public static final String STATISTICS_TV_DATA_425 = "425"; //TV级别统计数据
    /**
     * Both fields start empty, so reportTvData(String) called before setStatisticData is rejected
     * by the empty check.
     */
    private String eventValue = "";
    private String eventFlag = "";

    @Override
    public void cancelRecognition() {
        Logs.d(TAG, "cancelRecognition: ");
        if (dcsSdk != null) {
            // The window is dismissed only in the cancel success callback, not straight after the
            // request is issued.
            dcsSdk.getVoiceRequest()
                .cancelVoiceRequest(new StopVoiceRequestInfo(
                    StopVoiceRequestReason.CLOSED_BY_CLICK, TAG),
                    () -> {
                        Logs.d(TAG, "cancelRecognition: cancelVoiceRequest onSuccess");
                        AssistantApi.getUiManager().dismissWindow();
                    });

            // 若存在语音输出模块，同时停止播报
            Object module =
                    dcsSdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.voice_output");

            // instanceof is also false for null, so stopSpeaker is skipped when no such module is
            // registered.
            if (module instanceof VoiceOutputDeviceModule) {
                dcsSdk.getInternalApi().stopSpeaker();
            }
        }
    }

    public void initialize(DcsSdkImpl dcsSdk) {
        this.dcsSdk = dcsSdk;
        // Every call adds another error listener, so calling initialize twice leaves two attached.
        dcsSdk.getInternalApi().addErrorListener(new DuerErrorListener());
    }

    public void release() {
        dcsSdk = null;
    }

    public void reportTvData(String businessFrom) {
        reportTvData(businessFrom, eventValue, eventFlag);
    }

    @Override
    public void setStatisticData(String businessFrom, String eventValue, String eventFlag) {
        this.eventValue = eventValue;
        this.eventFlag = eventFlag;
        reportTvData(businessFrom, eventValue, eventFlag);
    }

    @Override
    public void setVoiceEndListener(AbsDcsClient.IVoiceEndListener listener) {
        // A null listener is ignored rather than clearing the one already set.
        if (dcsSdk != null && listener != null) {
            dcsSdk.getInternalApi().getDcsClient().setVoiceEndListener(listener);
        }
    }

    /**
     * 开始一次语音请求(按键说话: 由 stopRecognition 结束)
     */
    public void startRecognition() {
        Logs.d(TAG, "startRecognition: ");
        if (dcsSdk != null) {
            dcsSdk.getVoiceRequest().beginVoiceRequest(false);
        }
    }

    @Override
    public void stopRecognition() {
        Logs.d(TAG, "stopRecognition: ");
        if (dcsSdk != null) {
            dcsSdk.getVoiceRequest().endVoiceRequest(() -> Logs.d(TAG, "stopRecognition: endVoiceRequest onSuccess"));
        }
    }

    public void reportTvData(String businessFrom, String eventValue, String eventFlag) {
        Logs.d(TAG, "reportTvData businessF: " + businessFrom + " eventV: " + eventValue + " eventF: " + eventFlag);
        // All three values must be non-empty. For example ("home", "", "1") only logs and returns,
        // and no event is sent.
        if (TextUtils.isEmpty(businessFrom) || TextUtils.isEmpty(eventValue) || TextUtils.isEmpty(eventFlag)) {
            Logs.v(TAG, "businessFrom and eventValue is empty");
            return;
        }

        ContentData contentData = new ContentData();
        contentData.mBusinessFrom = businessFrom;
        contentData.mEventValue = eventValue;
        contentData.mEventFlag = eventFlag;
        // The three fields are serialized into one JSON string and sent under event id 425.
        CES.onEventOnContent(AssistantVoiceManager.STATISTICS_TV_DATA_425, contentData.toJsonString());
    }
}
