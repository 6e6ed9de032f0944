/*
 * Runs voice requests over a BaseAudioInput and turns its status events into dialog-state,
 * begin/end/error and near-ASR-end callbacks. beginVoiceRequest first runs preBeginVoiceRequest, a
 * network, token and connection check skipped when asrMode is 2 or 3. It then decides whether
 * pending dispatched directives are cleared, registers audioInputStatusListener and starts the
 * input. START, STOP, FINISH/FAILED and CANCEL events start and stop recording through
 * AudioRecorderManager and move dialogState through LISTENING, THINKING and IDLE. Dialog state is
 * published only outside EC mode and speak state only inside it, each skipped when equal to the
 * last value.
 */
package com.baidu.duer.dcs.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.duer.dcs.api.BaseAudioInput;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.IFollowupEnterExitListener;
import com.baidu.duer.dcs.api.IFollowupStateListener;
import com.baidu.duer.dcs.api.INearAsrEndListener;
import com.baidu.duer.dcs.api.IVoiceRequest;
import com.baidu.duer.dcs.api.IVoiceRequestListener;
import com.baidu.duer.dcs.api.wakeup.WakeUpWord;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.util.AsrType;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.proguard.KeepClassAll;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.DcsGlobalConfig;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.NetWorkManager;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@KeepClassAll
public class VoiceRequest implements IVoiceRequest {
    private static final String TAG = "VoiceRequest";
    public static final String IS_LISTEN = "com.baidu.duer.dcs.framework.VoiceRequest#isListen";
    /**
     * Put into the extra parameters with the value true when the request was started by the short
     * wake-up word; such requests also keep the pending dispatched directives.
     */
    public static final String IS_SHORT_WAKEUP = "com.baidu.duer.dcs.framework.VoiceRequest#isShortWakeup";
    /**
     * Key under which beginVoicePrintRequest passes the base64 voice sample as an extra parameter.
     */
    public static final String VOICE_RECORDED_EVENT_KEY = "ai.dueros.device_interface.extensions.voice_print#VoiceRecorded";
    public static final String VOICE_RECORDED_EVENT_NAME = "VoiceRecorded";
    private final AudioRecorderManager audioRecorderManager;
    private DcsFramework dcsFramework;
    private Context context = SystemServiceManager.getAppContext();
    private List<IDialogStateListener> dialogStateListeners;
    /**
     * Last state published by fireDialogState, used to drop repeats; null until the first change
     * and set back to null on every START.
     */
    private IDialogStateListener.DialogState dialogState;
    /**
     * Last speak state published by fireSpeakState; reset to IDLE on every START.
     */
    private IFollowupStateListener.SpeakState speakState = IFollowupStateListener.SpeakState.IDLE;
    private IFollowupStateListener followupStateListener;
    private VoiceRequestListener voiceRequestListener;
    private BaseAudioInput audioInput;
    /**
     * Values 1, 2 and 3 enable the audio input; 2 and 3 skip the pre-checks and count as offline;
     * any other value makes begin, cancel and end leave the input alone.
     */
    private int asrMode;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lists let listeners be added or removed while handAsrEnd or fireDialogState is
     * iterating.
     */
    private List<INearAsrEndListener> nearAsrEndListeners = new CopyOnWriteArrayList<>();
    private boolean isCurrentNearMode;
    private LinkFactory.LinkType linkType;
    /**
     * Written by cancelVoiceRequest and read in the CANCEL status callback; volatile so the
     * callback sees the latest value even when it runs on another thread.
     */
    private volatile boolean isInitiative = true;
    /**
     * Receives every status change of the audio input and maps it onto recorder control, dialog
     * state and listener callbacks.
     */
    private BaseAudioInput.AudioInputStatusListener audioInputStatusListener = new BaseAudioInput.AudioInputStatusListener() {
        @Override
        public void onAudioInputStatus(BaseAudioInput.AudioInputStatus audioInputStatus) {
            LogUtil.dc(TAG, "switch-audioInputStatus=" + audioInputStatus);
            switch (audioInputStatus) {
                case START:
                    // Clearing the last state first makes LISTENING fire even if the previous
                    // request also ended in LISTENING, which fireDialogState would otherwise drop
                    // as a repeat.
                    dialogState = null;
                    speakState = IFollowupStateListener.SpeakState.IDLE;
                    audioRecorderManager.startRecord();
                    fireDialogState(IDialogStateListener.DialogState.LISTENING);
                    fireOnBegin();
                    break;
                case STOP:
                    audioRecorderManager.stopRecord();
                    // THINKING follows only if LISTENING was the last published state, so a STOP
                    // arriving after the state has moved on does not move it back.
                    if (dialogState == IDialogStateListener.DialogState.LISTENING) {
                        fireDialogState(IDialogStateListener.DialogState.THINKING);
                    }
                    fireOnEnd();
                    break;
                case FINISH:
                case FAILED:
                    // Finish and failure stop recording and end the request but leave dialog state
                    // untouched.
                    handleAudioInputStatus();
                    handAsrEnd();
                    break;
                case CANCEL:
                    // For an initiative cancel (the default), IDLE is fired only when the voice
                    // output has nothing queued and the state is not SPEAKING; a passive cancel
                    // leaves the dialog state as it is.
                    if (isInitiative) {
                        //set dialog to IDLE only when the speak queue is empty and not speaking.
                        LogUtil.dc(TAG, "onAudioInputStatus: isInitiative true,dialogState:" + dialogState);
                        if (!outputDeviceModule.exitSpeakInQueue()
                                && dialogState != IDialogStateListener.DialogState.SPEAKING) {
                            fireDialogState(IDialogStateListener.DialogState.IDLE);
                        }
                    }
                    // Restored so that a passive cancel affects only this one CANCEL event and the
                    // next one is treated as initiative unless told otherwise.
                    isInitiative = true;
                    handleAudioInputStatusWithOutIdle();
                    handAsrEnd();
            }
        }

        @Override
        public void onDcsError(DcsErrorCode e) {
            fireOnError(e);
        }
    };
    private VoiceOutputDeviceModule outputDeviceModule;

    public VoiceRequest(AudioRecorderManager audioRecorderManager,
                        DcsFramework dcsFramework, BaseAudioInput audioInput,
                        int asrMode, LinkFactory.LinkType linkType) {
        this.audioRecorderManager = audioRecorderManager;
        this.dcsFramework = dcsFramework;
        this.audioInput = audioInput;
        this.asrMode = asrMode;
        dialogStateListeners = new CopyOnWriteArrayList<>();
        this.linkType = linkType;
        if (linkType == LinkFactory.LinkType.PUFFER) {
            // A global setting: with the PUFFER link, preBeginVoiceRequest lets requests go ahead
            // while the client is still connecting.
            DcsGlobalConfig.isRelyOnConnection = false;
        }
        // Looked up once here; the CANCEL branch calls exitSpeakInQueue on it, so the framework
        // must already hold this device module when the constructor runs.
        this.outputDeviceModule = (VoiceOutputDeviceModule) this.dcsFramework
                .getDeviceModule("ai.dueros.device_interface.voice_output");
    }

    private void fireOnBegin() {
        if (voiceRequestListener != null) {
            voiceRequestListener.onBegin();
        }
    }

    private void fireOnEnd() {
        if (voiceRequestListener != null) {
            voiceRequestListener.onEnd();
        }
    }

    private void fireOnError(DcsErrorCode error) {
        if (voiceRequestListener != null) {
            voiceRequestListener.onError(error);
        }
    }

    /**
     * Near-ASR-end listeners hear about the end of a request only while near mode is on;
     * setCurrentNearMode switches this.
     */
    private void handAsrEnd() {
        LogUtil.dc(TAG, "switch-currentNearMode:" + isCurrentNearMode);
        if (!isCurrentNearMode) {
            return;
        }
        for (INearAsrEndListener nearAsrEndListener : nearAsrEndListeners) {
            if (nearAsrEndListener != null) {
                nearAsrEndListener.onEnd();
            }
        }
    }

    private void handleAudioInputStatus() {
        audioRecorderManager.stopRecord();
        fireOnEnd();
    }

    private void handleAudioInputStatusWithOutIdle() {
        audioRecorderManager.stopRecord();
        fireOnEnd();
    }

    private void initStatistics(AsrType asrType) {
        DCSStatisticsImpl.getInstance().initAsrType(asrType.getType());
    }

    /**
     * Checks run in order (network, then access token, then client connection), and the first
     * failure reports an error, publishes IDLE and returns false.
     */
    private boolean preBeginVoiceRequest() {
        if (asrMode == 2 || asrMode == 3) {
            return true;
        } else {
            if (!NetWorkManager.get().isNetworkConnected()) {
                LogUtil.ic(TAG, "preBeginVoiceRequest network unavailable");
                fireOnError(
                        new DcsErrorCode(10000, 10001, "network  unavailable"));
                fireDialogState(IDialogStateListener.DialogState.IDLE);
                return false;
            } else if (TextUtils.isEmpty(HttpConfig.getAccessToken())) {
                LogUtil.ec(TAG, "preBeginVoiceRequest token is null");
                fireOnError(
                        new DcsErrorCode(10000, 10002, "token is null"));
                fireDialogState(IDialogStateListener.DialogState.IDLE);
                return false;
            } else {
                // When the client is not connected, the error is reported and a reconnect is
                // started every time; the request fails only if isRelyOnConnection is true and
                // otherwise proceeds while connecting.
                if (!dcsFramework.getDcsClient().isConnected()) {
                    LogUtil.wc(TAG, "preBeginVoiceRequest not Connected isRelyOnConnection:" + DcsGlobalConfig.isRelyOnConnection);
                    if (LinkFactory.LinkType.PUFFER == linkType) {
                        DCSStatisticsImpl.getInstance().reportError("303", "", "puffer_directives", -1, null, 108, 6104);
                    } else {
                        DCSStatisticsImpl.getInstance().reportError("303", "", "directives", -1, null, 108, 6104);
                    }
                    dcsFramework.getDcsClient().startConnect();
                    if (!DcsGlobalConfig.isRelyOnConnection) {
                        return true;
                    }
                    LogUtil.wc(TAG, "preBeginVoiceRequest not Connected");
                    fireOnError(new DcsErrorCode(10000, 10003, "directive is connecting"));
                    fireDialogState(IDialogStateListener.DialogState.IDLE);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void addDialogStateListener(IDialogStateListener listener) {
        if (listener != null && !dialogStateListeners.contains(listener)) {
            dialogStateListeners.add(listener);
        }
    }

    public void addNearAsrEndListener(INearAsrEndListener listener) {
        nearAsrEndListeners.add(listener);
    }

    @Override
    public void beginVoicePrintRequest(String volumeBase64) {
        // The sample travels in the extra parameters, and the request starts with no wake-up word
        // and as automatic.
        HashMap<String, Object> params = new HashMap<>();
        params.put(VoiceRequest.VOICE_RECORDED_EVENT_KEY, volumeBase64);
        //voiceprint startListening no wakeup word
        beginVoiceRequest(null, true, null, params);
    }

    @Override
    public void beginVoiceRequest(boolean isAuto) {
        beginVoiceRequest(null, isAuto, null, null);
    }

    @Override
    public void beginVoiceRequest(boolean isAuto, String initiatorType) {
        beginVoiceRequest(null, isAuto, initiatorType, null);
    }

    @Override
    public void beginVoiceRequest(WakeUpWord wakeupWord, boolean isAuto, String initiatorType, HashMap<String, Object> extraParams) {
        // A failed pre-check still sends onEnd and the near-ASR end and drops pending dispatched
        // directives, so listeners see the request closed.
        if (!preBeginVoiceRequest()) {
            fireOnEnd();
            handAsrEnd();
            dcsFramework.clearDispatchDirective();
            LogUtil.ic(TAG, "beginVoiceRequest return!");
            return;
        }
        AsrType asrType;
        if (isAuto) {
            asrType = AsrType.AUTO;
        } else {
            asrType = AsrType.TOUCH;
        }
        initStatistics(asrType);

        //添加小度唤醒词参数
        boolean isShortWakeup = wakeupWord != null && "小度".equals(wakeupWord.getWord());

        if (isShortWakeup) {
            if (extraParams == null) {
                extraParams = new HashMap<>();
            }
            extraParams.put(IS_SHORT_WAKEUP, true);
        }
        //不是多轮
        if (!"FOLLOW_UP_ASK".equals(initiatorType) && !"FOLLOW_UP".equals(initiatorType) && !isShortWakeup) {
            dcsFramework.clearDispatchDirective();
        } else {
            LogUtil.ic(TAG, "beginVoiceRequest no clear directive for initiatorType=" + initiatorType + " isShortWakeup=" + isShortWakeup);
        }
        LogUtil.dc(TAG, "beginVoiceRequest,asrType:" + asrType.toString() + ",asrMode:" + asrMode);
        if (asrMode == 1 || asrMode == 2 || asrMode == 3) {
            // Registering before start lets the START status from this input reach this object.
            audioInput.setAudioInputStatusListener(audioInputStatusListener);
            audioInput.start(wakeupWord, asrType, initiatorType, extraParams);
        }
    }

    @Override
    public void cancelVoiceRequest(StopVoiceRequestInfo cancelVoiceRequestInfo, IVoiceRequestListener requestListener) {
        cancelVoiceRequest(cancelVoiceRequestInfo, true, requestListener);
    }

    @Override
    public void cancelVoiceRequest(StopVoiceRequestInfo cancelVoiceRequestInfo, boolean isInitiative, IVoiceRequestListener requestListener) {
        cancelVoiceRequest(cancelVoiceRequestInfo, isInitiative, true, requestListener);
    }

    @Override
    public void cancelVoiceRequest(StopVoiceRequestInfo cancelVoiceRequestInfo, boolean isInitiative, boolean isClearDispatchDirective, IVoiceRequestListener requestListener) {
        LogUtil.ic(TAG, "cancelVoiceRequest-asrMode:" + asrMode
                + " is initiative " + isInitiative
                + " reason:" + (cancelVoiceRequestInfo != null ? cancelVoiceRequestInfo.reason : "")
                + " description:" + (cancelVoiceRequestInfo != null ? cancelVoiceRequestInfo.description : "")
                + " DcsGlobalConfig.isAsring:" + DcsGlobalConfig.isAsring + " isClearDispatchDirective:" + isClearDispatchDirective);
        // Stored before cancelling so the CANCEL status callback can tell an initiative cancel
        // from a passive one.
        this.isInitiative = isInitiative;
        if (asrMode == 1 || asrMode == 2 || asrMode == 3) {
            boolean wakeupEngineDicFail = false;
            // While recognition is running, a cancel asks for wake-up to be restarted and records
            // the cancel reason in the global config; otherwise the rewake flag is cleared.
            if (DcsGlobalConfig.isAsring) {
                //正在识别中，主动取消的录音请求，应该需要重新起唤醒
                DcsGlobalConfig.isRewakeOnListening = true;
                if (cancelVoiceRequestInfo != null) {
                    DcsGlobalConfig.ecStopVoiceRequestReason = cancelVoiceRequestInfo.reason;
                    DcsGlobalConfig.stopVoiceRequestReason = cancelVoiceRequestInfo.reason;
                    DcsGlobalConfig.cancelVoiceRequestInfo = cancelVoiceRequestInfo;
                    // This description string is the only case that sets the last argument of
                    // audioInput.cancel to true.
                    wakeupEngineDicFail = "wakeupEngineDciFail".equals(cancelVoiceRequestInfo.description);
                }
            } else {
                DcsGlobalConfig.isRewakeOnListening = false;
            }
            // Initiative cancels pass type 0 and passive ones type 1.
            int cancelType = isInitiative ? 0 : 1;
            audioInput.cancel(cancelType,
                    isClearDispatchDirective, new BaseAudioInput.IResultListener() {
                @Override
                public void onFinished() {
                    if (requestListener != null) {
                        requestListener.onSucceed();
                    }
                }
            }, wakeupEngineDicFail);
        }
    }

    @Override
    public void endVoiceRequest(final IVoiceRequestListener requestListener) {
        LogUtil.dc(TAG, "endVoiceRequest-asrMode" + asrMode);
        if (asrMode == 1 || asrMode == 2 || asrMode == 3) {
            // The stop passes false as its second argument, and the listener's onSucceed runs only
            // when the input reports it has finished.
            audioInput.stop(new BaseAudioInput.IResultListener() {
                @Override
                public void onFinished() {
                    if (requestListener != null) {
                        requestListener.onSucceed();
                    }
                }
            }, false);
        }
    }

    public void fireDialogState(IDialogStateListener.DialogState state) {
        //if in ec mode set dialog none.
        if (DcsGlobalConfig.isECMode) {
            LogUtil.ic(TAG, "isECMode true, return");
            return;
        }
        // Repeats are dropped, e.g. publishing THINKING twice in a row calls the listeners once.
        if (dialogState == state) {
            return;
        }
        dialogState = state;
        LogUtil.ic(TAG, "dialogState:" + state);
        for (IDialogStateListener dialogStateListener : dialogStateListeners) {
            dialogStateListener.onDialogStateChanged(state);
        }
    }

    /**
     * @param state 状态发生改变
     */
    public void fireSpeakState(IFollowupStateListener.SpeakState state) {
        // Works like fireDialogState with the mode test reversed: speak states are published only
        // in EC mode, repeats are dropped, and only the single follow-up listener is told.
        if (!DcsGlobalConfig.isECMode) {
            LogUtil.ic(TAG, "not ec,return!");
            return;
        }
        if (speakState == state) {
            return;
        }
        speakState = state;
        LogUtil.ic(TAG, "speakState:" + speakState);
        if (followupStateListener != null) {
            followupStateListener.onSpeakState(state);
        }
    }

    public IDialogStateListener.DialogState getCurrentDialogState() {
        return dialogState;
    }

    public IFollowupStateListener.SpeakState getFollowupState() {
        return speakState;
    }

    public boolean getInitiative() {
        return isInitiative;
    }

    public boolean isCurrentNearMode() {
        return isCurrentNearMode;
    }

    public boolean isOfflineAsrMode() {
        return asrMode == 3 || asrMode == 2;
    }

    /**
     * 收到noTTS
     */
    public void onNotts() {
        if (!DcsGlobalConfig.isECMode) {
            LogUtil.ic(TAG, "not ec,return!");
            return;
        }
        LogUtil.ic(TAG, "onNotts speakState:" + speakState);
        //speakState 不是 SPEAKING 时，通知 onSpeakState IDLE
        if (speakState != IFollowupStateListener.SpeakState.SPEAKING
                && followupStateListener != null) {
            LogUtil.dc(TAG, "onNotts onSpeakState IFollowupStateListener.SpeakState.IDLE");
            followupStateListener.onSpeakState(IFollowupStateListener.SpeakState.IDLE);
        }
    }

    public void release() {
        // Passing null also clears the follow-up listeners held by the client.
        setFollowupStateListener(null);
        setFollowupEnterExitListener(null);
        nearAsrEndListeners.clear();
        // Drops any callbacks still queued on the main-thread handler.
        mainHandler.removeCallbacksAndMessages(null);
        dialogStateListeners.clear();
        // Cancels the input as initiative and clears directives, with no result listener; dialog
        // and near-ASR listeners were cleared just before, so the resulting CANCEL status reaches
        // none of them.
        audioInput.cancel(0, true, null, false);
        this.voiceRequestListener = null;
    }

    @Override
    public void removeDialogStateListener(IDialogStateListener listener) {
        // Null and unknown listeners are ignored, matching the duplicate check in
        // addDialogStateListener.
        if (listener != null && dialogStateListeners.contains(listener)) {
            dialogStateListeners.remove(listener);
        }
    }

    public void removeNearAsrEndListener(INearAsrEndListener listener) {
        nearAsrEndListeners.remove(listener);
    }

    public void setAsrMode(int asrMode) {
        this.asrMode = asrMode;
    }

    public void setAudioInput(BaseAudioInput audioInput) {
        // The new input gets the status listener at once, so its events reach this object even
        // before the next beginVoiceRequest registers it again.
        this.audioInput = audioInput;
        audioInput.setAudioInputStatusListener(audioInputStatusListener);
    }

    public void setCurrentNearMode(boolean currentNearMode) {
        isCurrentNearMode = currentNearMode;
    }

    @Override
    public void setFollowupEnterExitListener(IFollowupEnterExitListener followupEnterExitListener) {
        dcsFramework.getDcsClient().setFollowupEnterExitListener(followupEnterExitListener);
    }

    @Override
    public void setFollowupStateListener(IFollowupStateListener followupStateListener) {
        // Kept locally for fireSpeakState and onNotts, and also forwarded to the client.
        this.followupStateListener = followupStateListener;
        dcsFramework.getDcsClient().setFollowupStateListener(followupStateListener);
    }

    public void setVoiceRequestListener(VoiceRequestListener voiceRequestListener) {
        this.voiceRequestListener = voiceRequestListener;
    }

    /**
     * Per-request lifecycle callbacks: onBegin on START, onEnd on STOP, finish, failure, cancel or
     * a failed pre-check, and onError on input errors and pre-check failures.
     */
    public interface VoiceRequestListener {
        void onBegin();

        void onEnd();

        void onError(DcsErrorCode error);
    }
}
