/*
 * Gives framework code one entry point into a DcsSdkImpl. Most methods forward to the SDK, its
 * framework object, the DCS client or the message sender, so the only state this class holds is
 * its TTS position listener list. Text queries go through the TextInput device module, which is
 * looked up by namespace, and events go through the message sender. Speech output goes through the
 * SDK's offline-speak path and TTS wrapper. When a local synthesiser is wanted, initLocalTts has
 * to run before any offline speech, because it is the call that installs TtsImpl into the wrapper.
 */
package com.baidu.duer.dcs.framework;

import com.baidu.duer.dcs.api.AbsDcsClient;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IDcsRequestBodySentListener;
import com.baidu.duer.dcs.api.IDirectiveIntercepter;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.IResponseListener;
import com.baidu.duer.dcs.api.ISwitchAsrNearFarListener;
import com.baidu.duer.dcs.api.recorder.BaseAudioRecorder;
import com.baidu.duer.dcs.api.player.ITTSPositionInfoListener;
import com.baidu.duer.dcs.api.wakeup.IStopWakeupListener;
import com.baidu.duer.dcs.devicemodule.playbackcontroller.PlaybackControllerDeviceModule;
import com.baidu.duer.dcs.devicemodule.textinput.TextInputDeviceModule;
import com.baidu.duer.dcs.devicemodule.textinput.message.ExecuteTextInputPayload;
import com.baidu.duer.dcs.devicemodule.textinput.message.TextInputPayload;
import com.baidu.duer.dcs.framework.internalapi.IDirectiveReceivedListener;
import com.baidu.duer.dcs.framework.internalapi.IErrorListener;
import com.baidu.duer.dcs.tts.AbstractTts;
import com.baidu.duer.dcs.tts.TtsImpl;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.DcsGlobalConfig;
import com.baidu.duer.dcs.wakeup.WakeupAgent;

/**
 * SDK内部能力的入口（给上层框架用）
 */
public class InternalApi {
    /**
     * Namespace under which the TextInput device module is registered; textInput() finds the
     * module only if this matches exactly.
     */
    private static final String TEXT_INPUT_NAMESPACE = "ai.dueros.device_interface.text_input";
    private final DcsSdkImpl dcsSdk;
    /**
     * Copy-on-write, so listeners can be added or removed from any thread without locking and
     * without disturbing a pass over the list that is already in progress.
     */
    private final java.util.List<ITTSPositionInfoListener> ttsPositionInfoListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    public InternalApi(DcsSdkImpl dcsSdk) {
        this.dcsSdk = dcsSdk;
    }

    public BaseDeviceModule getDeviceModule(String nameSpace) {
        // The lookup goes through getFramework() on each call rather than through a cached
        // reference, so it always sees the framework the SDK currently holds.
        return dcsSdk.getFramework().getDeviceModule(nameSpace);
    }

    public void removeDeviceModule(String nameSpace) {
        dcsSdk.getFramework().removeDeviceModule(nameSpace);
    }

    public IMessageSender getMessageSender() {
        return dcsSdk.getFramework().messageSender;
    }

    public AbsDcsClient getDcsClient() {
        return dcsSdk.getFramework().getDcsClient();
    }

    public void addErrorListener(IErrorListener listener) {
        dcsSdk.addErrorListener(listener);
    }

    public void removeErrorListener(IErrorListener listener) {
        dcsSdk.removeErrorListener(listener);
    }

    public void addDirectiveReceivedListener(IDirectiveReceivedListener listener) {
        dcsSdk.getFramework().addDirectiveReceivedListener(listener);
    }

    public void addRequestBodySentListener(IDcsRequestBodySentListener listener) {
        // This method and setDirectiveIntercepter both fetch the client through getDcsClient(), so
        // they act on whatever client the framework returns at call time.
        getDcsClient().addRequestBodySentListener(listener);
    }

    public void setDirectiveIntercepter(IDirectiveIntercepter intercepter) {
        getDcsClient().setDirectiveIntercepter(intercepter);
    }

    /**
     * The cast assumes that the module registered under this namespace is a TextInputDeviceModule;
     * both sendQuery overloads need it to be present.
     */
    private TextInputDeviceModule textInput() {
        return (TextInputDeviceModule) getDeviceModule(TEXT_INPUT_NAMESPACE);
    }

    /**
     * 文本请求：以TextInput事件发给云端
     */
    public void sendQuery(String query) {
        // The raw text is wrapped in a fresh TextInputPayload, whereas the overload below sends
        // the cloud-supplied payload unchanged.
        textInput().sendTextInputEvent(new TextInputPayload(query));
    }

    /**
     * 云端下发的ExecuteTextInput：按其中的query再发一次文本请求
     */
    public void sendQuery(ExecuteTextInputPayload payload) {
        textInput().sendTextInputEvent(payload);
    }

    public void postEvent(String messageId, Event event, IResponseListener responseListener) {
        // The messageId, event and responseListener are passed to the message sender unchanged.
        getMessageSender().sentEventAndAttachClientContext(messageId, event, responseListener);
    }

    public void sendCommandIssuedEvent(PlaybackControllerDeviceModule.CommandIssued command) {
        // Hands the command straight to the SDK's playback controller module field rather than
        // looking the module up by namespace.
        dcsSdk.playbackControllerDeviceModule.handlePlaybackAction(command);
    }

    /**
     * 初始化本地合成；之后离线播报（speakOfflineRequest）用它合成
     */
    public AbstractTts initLocalTts(android.content.Context context, int audioStreamType, String pid, String key,
                                    String apikey, String secretkey, String appId, String licenseFile) {
        // TtsImpl is a singleton, so every call re-initialises and returns the same object and the
        // parameters of the last call win.
        TtsImpl tts = TtsImpl.getInstance();
        tts.init(context, audioStreamType, pid, key, apikey, secretkey, appId, licenseFile);
        // The engine is installed into the wrapper only after init, so offline speech through this
        // path never reaches an uninitialised TtsImpl.
        dcsSdk.getTtsWrapper().setTts(tts);
        return tts;
    }

    public void speakOfflineRequest(String text) {
        dcsSdk.getSpeakOfflineRequest().speakOfflineRequest(text);
    }

    /**
     * 在线播报：同样经 TTS 包装合成（包装里设的是在线合成时走在线）
     */
    public void speakRequest(String text) {
        dcsSdk.getSpeakOfflineRequest().speakOfflineRequest(text);
    }

    /**
     * 界面渲染完成（WaitRenderFinished 之后），记入速度统计
     */
    public void setRenderFinish(String token) {
        // The timestamp is taken here on the caller's thread, so this should be called right when
        // rendering finishes to keep the speed statistic accurate.
        DCSStatisticsImpl.getInstance().setWaitRenderFinish(token, System.currentTimeMillis());
    }

    public void addTTSPositionInfoListener(ITTSPositionInfoListener listener) {
        ttsPositionInfoListeners.add(listener);
    }

    public void removeTTSPositionInfoListener(ITTSPositionInfoListener listener) {
        ttsPositionInfoListeners.remove(listener);
    }

    /**
     * 停止当前播报
     */
    public void stopSpeaker() {
        dcsSdk.internalProvider.getVoiceOutputMediaPlayer(null).stop();
    }

    public void stopWakeup(IStopWakeupListener listener) {
        dcsSdk.stopWakeup(listener);
    }

    public WakeupAgent getWakeupAgent() {
        return dcsSdk.getWakeupAgent();
    }

    public void setSpeakerStreamType(int streamType) {
        dcsSdk.setSpeakerStreamType(streamType);
    }

    public void setAsrMode(int asrMode) {
        dcsSdk.setAsrMode(asrMode);
    }

    /**
     * 没有连接时也允许开始语音请求
     */
    public void setNotRelyOnConn() {
        // This is a process-wide static flag, and nothing in this class sets it back to true, so
        // it applies to every SDK instance.
        DcsGlobalConfig.isRelyOnConnection = false;
    }

    public void login(ILoginListener listener) {
        dcsSdk.login(listener);
    }

    public void logout() {
        dcsSdk.logout();
    }

    public void switchAsrToNear(BaseAudioRecorder audioRecorder, ISwitchAsrNearFarListener listener) {
        dcsSdk.switchAsrToNear(audioRecorder, listener);
    }

    public void switchAsrToFar(BaseAudioRecorder audioRecorder, ISwitchAsrNearFarListener listener) {
        dcsSdk.switchAsrToFar(audioRecorder, listener);
    }
}
