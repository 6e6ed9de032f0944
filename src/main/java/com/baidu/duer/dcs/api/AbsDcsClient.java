/*
 * Base class for a client that keeps one connection status and several listener lists, and posts
 * most notifications onto the Android main thread. Subclasses supply connecting, disconnecting and
 * request sending through the abstract methods. Many other operations have empty or fixed-result
 * default bodies that subclasses may override. Connection state comes in through
 * setConnectionStatus, which stores it and posts it to each connection listener. isConnected and
 * checkLcAndWhenDisTryConnect read that state back. release marks the client released, drops
 * pending posted callbacks and empties most of the listener lists.
 */
package com.baidu.duer.dcs.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.duer.dcs.dci.Dci;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.Initiator;
import com.baidu.duer.dcs.framework.internalapi.IDlpDirectiveReceivedListener;
import com.baidu.duer.dcs.util.backupip.BackupIPUtil;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.micdetect.IMicSpListener;
import com.baidu.duer.dcs.util.proguard.KeepClassAll;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * dcs client abstract class
 */
@KeepClassAll
public abstract class AbsDcsClient {
    public static final String TAG = "AbsDcsClient";
    /**
     * Bound to the main looper, so every runnable passed to runOnUiThread runs on the main thread,
     * whatever thread fires the event.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected Context context = SystemServiceManager.getAppContext();
    /**
     * Volatile because release and isReleased may run on different threads. It is only ever set to
     * true, and nothing here resets it.
     */
    private volatile boolean released;
    /**
     * Starts as DISCONNECTED, so isConnected is false until a subclass calls setConnectionStatus
     * with CONNECTED. Volatile so that reads on other threads see the latest write.
     */
    private volatile IConnectionStatusListener.ConnectionStatus connectionStatus =
            IConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    /**
     * Copy-on-write lists let the fire loops iterate a snapshot, so a listener may add or remove
     * listeners during a callback without a ConcurrentModificationException.
     */
    private List<IConnectionStatusListener> connectionStatusListeners
            = new CopyOnWriteArrayList<>();
    private List<AudioExceptionListener> audioExceptionListeners = new CopyOnWriteArrayList<>();
    private List<IDcsRequestBodySentListener> requestBodySentListeners
            = new CopyOnWriteArrayList<>();
    private List<IVolumeListener> volumeListeners = new CopyOnWriteArrayList<>();
    private List<IVoiceErrorListener> voiceErrorListeners = new CopyOnWriteArrayList<>();
    private List<IEventSendListener> eventSendListeners = new CopyOnWriteArrayList<>();
    private List<ILoginSwitchListener> loginSwitchListeners = new CopyOnWriteArrayList<>();
    /**
     * These three listeners hold a single value each and are replaced by their setters, not
     * collected in a list. They are also left untouched by release.
     */
    private IDlpDirectiveReceivedListener dlpDirectiveReceivedListener;
    private ILongConnectRealListener longConnectRealListener;
    private IVoiceEndListener voiceEndListener;

    public IAsrEventListener asrEventListener;

    /**
     * Public and set by both setDirectiveIntercepter and setDirectiveInterceptor. Those two
     * setters write this same field, so the last call wins.
     */
    public IDirectiveIntercepter interceptor;

    public abstract void loadNetworkConfig();

    //开始连接
    public abstract void startConnect();

    /**
     * Any status other than CONNECTED, including the initial DISCONNECTED, triggers startConnect.
     * Because this reads the cached status and nothing else, a connection that has dropped without
     * a setConnectionStatus call is treated as still connected.
     */
    public void checkLcAndWhenDisTryConnect() {
        boolean isConnected = isConnected();
        LogUtil.ic(TAG, "lc isConnected:" + isConnected);
        if (!isConnected) {
            startConnect();
        }
    }

    //断开连接
    public abstract void endConnect();

    public void resetConnect() {
    }

    //获取Sdk版本信息
    public String getSpeechSDKVersion() {
        // The default reports an empty version string until a subclass overrides it.
        return "";
    }

    public void changeIpMode(int code) {
    }

    public void setDuplexListenTimeout(long timeout, boolean force) {
    }

    public boolean isCanStopDuplex() {
        // The default always allows duplex to stop.
        return true;
    }

    public abstract void cancelRequest(int type, String qid, IResponseListener responseListener, boolean mandatory);

    public abstract void endRequest(String qid, IResponseListener responseListener);

    public abstract void setFollowupStateListener(IFollowupStateListener followupStateListener);

    public void setFollowupEnterExitListener(IFollowupEnterExitListener followupEnterExitListener) {

    }

    public void setDirectiveIntercepter(IDirectiveIntercepter intercepter) {
        this.interceptor = intercepter;
    }

    public void setDirectiveInterceptor(IDirectiveIntercepter interceptor) {
        this.interceptor = interceptor;
    }

    //取消一次query
    public void cancelFirstQuery() {

    }

    public void cancelEvent(String eventId) {
    }

    //调度接口
    public abstract void sendRequest(String namespace, String name, IResponseListener responseListener);

    //调度接口
    public abstract String sendRequest(String namespace,
                                       DcsRequestBody dcsRequestBody,
                                       RequestAttachment audioMetaData,
                                       HashMap<String, Object> customInfoMap,
                                       IResponseListener responseListener);

    public abstract void sendRequestForPB(byte[] pbStreamBuffer, String deviceId,
                                          String authToken, String connectScene, String audioToken,
                                          IResponseListener responseListener);

    public void sendRequestForDlp(boolean isSimple, String simpleLcInstructionHeader,
                                  String namespace, String name, String httpUrl, String body,
                                  IResponseListener iResponseListener) {

    }

    public void getMicDetectInquiry() {

    }

    public void startMicChange(String deviceId, IMicSpListener iMicSpListener) {
    }

    public void getMicUsingInquiry(IMicSpListener iMicSpListener) {
    }

    /**
     * 获取实时开关接口
     */
    public void getDciFeatureVersion(Dci.IDciFeatureVersionListener ftVersion) {

    }

    /**
     * 同步实时开关版本
     */
    public void setDciFeatureVersion(int version) {

    }

    //推送字符串消息
    protected void fireEventSendListener(final String eventBody) {
        // The body is captured as a final local and the loop runs later on the main thread, so
        // listeners added before the post runs also receive this event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IEventSendListener responseListener : eventSendListeners) {
                    // Null entries can get into this list, because addEventSendListener does not
                    // reject null, so each entry is checked before it is called.
                    if (responseListener != null) {
                        responseListener.onEventBody(eventBody);
                    }
                }
            }
        });
    }

    protected void fireRequestBodySent(final DcsRequestBody dcsRequestBody) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IDcsRequestBodySentListener requestBodySentListener : requestBodySentListeners) {
                    if (requestBodySentListener != null) {
                        requestBodySentListener.onDcsRequestBody(dcsRequestBody);
                    }
                }
            }
        });
    }

    /**
     * Unlike the list-based fire methods, the two DLP notifications call the listener
     * synchronously on the caller's thread. Nothing is posted to the handler.
     */
    public void fireDlpOnAsrAndEventDirectiveReceivedListener(final Directive directive) {
        if (dlpDirectiveReceivedListener != null) {
            dlpDirectiveReceivedListener.onAsrAndEventDirective(directive);
        }
    }

    public void fireDlpOnClientPushDirectiveReceivedListener(final Directive directive) {
        if (dlpDirectiveReceivedListener != null) {
            dlpDirectiveReceivedListener.onClientPush(directive);
        }
    }

    //添加网络切换监听器
    public void addNetWorkStateListener() {

    }

    /**
     * Calls the listener directly on the caller's thread. It does nothing when no listener has
     * been set.
     */
    public void fireLongConnectRealSucceedListener() {
        if (longConnectRealListener != null) {
            longConnectRealListener.onSucceed();
        }
    }

    public void fireLongConnectRealFailedListener(final String errorMessage) {
        if (longConnectRealListener != null) {
            longConnectRealListener.onFailed(errorMessage);
        }
    }

    //通知没有tts
    public void setNoTtsListener(INoTtsListener noTtsListener) {

    }

    /**
     * Private, so it runs only through setConnectionStatus. The status is captured at call time:
     * if the status changes twice quickly, each posted runnable delivers its own value, in post
     * order.
     */
    private void fireConnectionStatus(final IConnectionStatusListener.ConnectionStatus connectStatus) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IConnectionStatusListener connectStatusListener : connectionStatusListeners) {
                    if (connectStatusListener != null) {
                        connectStatusListener.onConnectStatus(connectStatus);
                    }
                }
            }
        });
    }

    public void fireOnAudioException(final String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (AudioExceptionListener audioExceptionListener : audioExceptionListeners) {
                    if (audioExceptionListener != null) {
                        audioExceptionListener.onAudioException(errorMessage);
                    }
                }
            }
        });
    }

    protected void fireVoiceError(final int error, final int subError) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IVoiceErrorListener voiceErrorListener : voiceErrorListeners) {
                    if (voiceErrorListener != null) {
                        voiceErrorListener.onVoiceError(error, subError);
                    }
                }
            }
        });
    }

    /**
     * The outer check avoids posting when no listener is set. The inner check is still needed
     * because setVoiceEndListener may clear the field before the posted runnable runs.
     */
    public void fireVoiceEnd() {
        if (voiceEndListener != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (voiceEndListener != null)
                        voiceEndListener.onVoiceEnd();
                }
            });
        }
    }

    public void fireVolume(final int length, final int weight) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (IVolumeListener volumeListener : volumeListeners) {
                    if (volumeListener != null) {
                        volumeListener.onVolume(length, weight);
                    }
                }
            }
        });
    }

    public void fireLoginSwitchListener(final ILoginSwitchListener.LoginStatus status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (ILoginSwitchListener loginSwitchListener : loginSwitchListeners) {
                    if (loginSwitchListener != null) {
                        loginSwitchListener.onStatus(status);
                    }
                }
            }
        });
    }

    /**
     * The flag is set first so that isReleased turns true before the lists are emptied.
     */
    public void release() {
        released = true;
        // A null token removes every pending callback and message on this handler, so fire
        // runnables posted but not yet run are dropped. Runnables posted after this line still
        // run.
        handler.removeCallbacksAndMessages(null);
        // The login-switch listener list and the three single listeners are not cleared here.
        connectionStatusListeners.clear();
        audioExceptionListeners.clear();
        requestBodySentListeners.clear();
        volumeListeners.clear();
        voiceErrorListeners.clear();
        eventSendListeners.clear();
    }

    public int startMicDetect(String qid) {
        // The default returns -1 because there is no mic detection in this base class. Subclasses
        // give the real result.
        return -1;
    }

    public void stopMicDetect() {
    }

    public void addConnectionStatusListener(IConnectionStatusListener connectStatusListener) {
        // Rejects duplicates only by equality. A null listener is accepted once, and the fire loop
        // then skips it.
        if (!connectionStatusListeners.contains(connectStatusListener)) {
            connectionStatusListeners.add(connectStatusListener);
        }
    }

    public void removeConnectStatusListeners(IConnectionStatusListener connectStatusListener) {
        connectionStatusListeners.remove(connectStatusListener);
    }

    public void removeEventSendListener(IEventSendListener eventSendListener) {
        eventSendListeners.remove(eventSendListener);
    }

    public void addEventSendListener(IEventSendListener eventSendListener) {
        if (!eventSendListeners.contains(eventSendListener)) {
            eventSendListeners.add(eventSendListener);
        }
    }

    /**
     * 增加音频异常监听器
     *
     * @param audioExceptionListener 音频异常监听器
     */
    public void addAudioExceptionListener(AudioExceptionListener audioExceptionListener) {
        // Rejects both null and duplicates, unlike addConnectionStatusListener and
        // addEventSendListener, which reject duplicates alone.
        if (audioExceptionListener != null && !audioExceptionListeners.contains(audioExceptionListener)) {
            audioExceptionListeners.add(audioExceptionListener);
        }
    }

    public void removeAudioExceptionListener(AudioExceptionListener audioExceptionListener) {
        audioExceptionListeners.remove(audioExceptionListener);
    }

    public void addRequestBodySentListener(IDcsRequestBodySentListener dcsRequestBodySentListener) {
        if (!requestBodySentListeners.contains(dcsRequestBodySentListener)) {
            requestBodySentListeners.add(dcsRequestBodySentListener);
        }
    }

    public void removeRequestBodySentListener(IDcsRequestBodySentListener dcsRequestBodySentListener) {
        requestBodySentListeners.remove(dcsRequestBodySentListener);
    }

    /**
     * 增加音量监听器
     *
     * @param volumeListener 音量监听器
     */
    public void addVolumeListener(IVolumeListener volumeListener) {
        // Same null and duplicate filtering as addAudioExceptionListener.
        if (volumeListener != null && !volumeListeners.contains(volumeListener)) {
            volumeListeners.add(volumeListener);
        }
    }

    public void removeVolumeListener(IVolumeListener volumeListener) {
        volumeListeners.remove(volumeListener);
    }

    public void addLoginSwitchListener(ILoginSwitchListener loginSwitchListener) {
        if (!loginSwitchListeners.contains(loginSwitchListener)) {
            loginSwitchListeners.add(loginSwitchListener);
        }
    }

    public void removeLoginSwitchListener(ILoginSwitchListener loginSwitchListener) {
        loginSwitchListeners.remove(loginSwitchListener);
    }

    public void setNextInitiator(Initiator initiator) {

    }

    public void setVoiceEndListener(IVoiceEndListener voiceEndListener) {
        this.voiceEndListener = voiceEndListener;
    }

    public void startSendListenReportIntervalElapsed() {
    }

    public void setLongConnectRealListener(ILongConnectRealListener longConnectRealListener) {
        this.longConnectRealListener = longConnectRealListener;
    }

    public void setDlpDirectiveReceivedListener(IDlpDirectiveReceivedListener dlpDirectiveReceivedListener) {
        this.dlpDirectiveReceivedListener = dlpDirectiveReceivedListener;
    }

    /**
     * 增加语音错误监听器
     *
     * @param voiceErrorListener 语音错误监听器
     */
    @Deprecated
    public void addVoiceErrorListener(IVoiceErrorListener voiceErrorListener) {
        // No null or duplicate check: registering the same listener twice means onVoiceError is
        // called twice per error.
        voiceErrorListeners.add(voiceErrorListener);
    }

    public IConnectionStatusListener.ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public Context getContext() {
        return context;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isConnected() {
        // True only for CONNECTED. Every other status counts as not connected.
        return connectionStatus == IConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /**
     * Stores the status, logs it, then posts the notification. Listeners therefore run after this
     * method returns and see a getConnectionStatus that may already be newer.
     */
    public void setConnectionStatus(IConnectionStatusListener.ConnectionStatus connectionStatus) {
        this.connectionStatus = connectionStatus;
        LogUtil.ic(TAG, "connectionStatus:" + connectionStatus);
        fireConnectionStatus(connectionStatus);
    }

    /**
     * Always posts, even when already on the main thread. The action therefore never runs inside
     * the caller's stack, and it runs after anything already queued.
     */
    public final void runOnUiThread(Runnable action) {
        handler.post(action);
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Uses the backup IPs stored for this context. When the stored value is null or empty, it
     * falls back to the built-in list below, so the method never returns an empty string.
     */
    protected String getBackupIP() {
        String backupIPs = BackupIPUtil.getBackupIPs(context);

        if (TextUtils.isEmpty(backupIPs)) {
            backupIPs =
                    "primary.example|203.0.113.1;203.0.113.2;203.0.113.3,secondary.example|" +
                            "203.0.113.4;203.0.113.5;203.0.113.6,";
        }
        return backupIPs;
    }

    @KeepClassAll
    public interface IVolumeListener {
        void onVolume(int length, int weight);
    }

    @KeepClassAll
    public interface IVoiceErrorListener {
        void onVoiceError(int errorCode, int subCode);
    }


    /**
     * 语音结束监听器
     */
    @KeepClassAll
    public interface IVoiceEndListener {
        void onVoiceEnd();
    }

    @KeepClassAll
    public interface AudioExceptionListener {
        void onAudioException(String errorMessage);
    }

    /**
     * DCI-获取配置文件版本号
     */
    public int dciGetConfigVersion() {
        // This and the other DCI defaults return -1 to signal that the call is not supported
        // unless a subclass overrides it.
        return -1;
    }

    /**
     * DCI-实时开关 初始化
     */
    public int dciInit(String pathname) {
        return -1;
    }

    /**
     * DCI-实时开关 反初始化
     */
    public int dciUninit() {
        return -1;
    }

    /**
     * DCI-读取配置文件
     */
    public int dciReadConfigFile(String configFilePath) {
        return -1;
    }

    /**
     * DCI-选择新的配置文件
     */
    public int dciSelectNew(float[][] summaryData, String[] boxName, int modelNum, int inputLen) {
        return -1;
    }

    /**
     * DCI-获取实时开关数据
     */
    public float[][] dciGetLog(float[][] outputData, int modelNum, int inputLen){
        // The default returns null, so callers must handle a missing log array.
        return null;
    }
}
