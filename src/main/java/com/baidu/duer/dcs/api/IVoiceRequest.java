/*
 * Drives a voice request. It can be started in several overloads, ended, or cancelled in overloads
 * that add flags, each with a completion callback. It also registers dialog and follow-up
 * listeners.
 */
package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.api.wakeup.WakeUpWord;
import com.baidu.duer.dcs.framework.StopVoiceRequestInfo;

import java.util.HashMap;

/**
 * 语音请求
 */
public interface IVoiceRequest {
    void beginVoiceRequest(boolean isAuto);

    void beginVoiceRequest(boolean isAuto, String initiatorType);

    /**
     * Widest start overload; the shorter ones supply only isAuto and, optionally, initiatorType.
     */
    void beginVoiceRequest(WakeUpWord wakeupWord, boolean isAuto, String initiatorType,
                           HashMap<String, Object> extraParams);

    /**
     * Starts a voiceprint request from audio given as a Base64 string.
     */
    void beginVoicePrintRequest(String volumeBase64);

    void endVoiceRequest(IVoiceRequestListener requestListener);

    void cancelVoiceRequest(StopVoiceRequestInfo cancelVoiceRequestInfo, IVoiceRequestListener requestListener);

    /**
     * Adds isInitiative to the two-argument cancel.
     */
    void cancelVoiceRequest(StopVoiceRequestInfo cancelVoiceRequestInfo, boolean isInitiative,
                            IVoiceRequestListener requestListener);

    /**
     * Adds isClearDispatchDirective on top of isInitiative.
     */
    void cancelVoiceRequest(StopVoiceRequestInfo cancelVoiceRequestInfo, boolean isInitiative,
                            boolean isClearDispatchDirective, IVoiceRequestListener requestListener);

    void addDialogStateListener(IDialogStateListener listener);

    void removeDialogStateListener(IDialogStateListener listener);

    /**
     * Follow-up listeners are set, one of each kind, while dialog state listeners are added and
     * removed.
     */
    void setFollowupStateListener(IFollowupStateListener followupStateListener);

    void setFollowupEnterExitListener(IFollowupEnterExitListener followupEnterExitListener);
}
