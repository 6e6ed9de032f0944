/*
 * Builds and wires the voice SDK. The constructor runs a fixed sequence: optional crash reporting,
 * network and event-channel setup, then buildComponents, initialize and a delayed log setup.
 * buildComponents picks the link type, audio input, framework, dispatcher, message sender and
 * client. initialize then registers the device modules and creates the voice request. run() starts
 * the connection, and the connection listener fires the caller's init callback once and sends a
 * state synchronization. The wakeup agent is created lazily, and its callbacks cancel or extend
 * voice requests and notify the interaction strategy. Errors from voice requests, login, wakeup
 * and decoding reach the registered error listeners on the main thread.
 */
package com.baidu.duer.dcs.framework;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.duer.dcs.BuildConfig;
import com.baidu.duer.dcs.androidsystemimpl.player.AudioStreamPlayer;
import com.baidu.duer.dcs.androidsystemimpl.player.MediaPlayerImpl;
import com.baidu.duer.dcs.api.AbsDcsClient;
import com.baidu.duer.dcs.api.BaseAudioInput;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IChannelMediaPlayer;
import com.baidu.duer.dcs.api.IConnectionStatusListener;
import com.baidu.duer.dcs.api.IDcsSdk;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.IDialogStateListener.DialogState;
import com.baidu.duer.dcs.api.IFollowupStateListener;
import com.baidu.duer.dcs.api.ILoginSwitchListener;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.INearAsrEndListener;
import com.baidu.duer.dcs.api.INoTtsListener;
import com.baidu.duer.dcs.api.IOauth;
import com.baidu.duer.dcs.api.ISwitchAsrNearFarListener;
import com.baidu.duer.dcs.api.IVoiceRequest;
import com.baidu.duer.dcs.api.IVoiceRequestListener;
import com.baidu.duer.dcs.api.OnInitListener;
import com.baidu.duer.dcs.api.config.SdkConfigProvider;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.api.recorder.BaseAudioRecorder;
import com.baidu.duer.dcs.api.wakeup.BaseWakeup;
import com.baidu.duer.dcs.api.wakeup.IStopWakeupListener;
import com.baidu.duer.dcs.api.wakeup.IWakeupAgent;
import com.baidu.duer.dcs.api.wakeup.IWakeupProvider;
import com.baidu.duer.dcs.api.wakeup.WakeUpConfig;
import com.baidu.duer.dcs.api.wakeup.WakeUpWord;
import com.baidu.duer.dcs.ces.CES;
import com.baidu.duer.dcs.crab.CrabLiteManager;
import com.baidu.duer.dcs.dci.Dci;
import com.baidu.duer.dcs.devicemodule.alerts.AlertsDeviceModule;
import com.baidu.duer.dcs.devicemodule.audioplayer.AudioPlayerDeviceModule;
import com.baidu.duer.dcs.devicemodule.ces.CesDeviceModule;
import com.baidu.duer.dcs.devicemodule.crablite.CrabLiteDeviceModule;
import com.baidu.duer.dcs.devicemodule.dci.DciDeviceModule;
import com.baidu.duer.dcs.devicemodule.dci.message.WakeupSuppressedPayload;
import com.baidu.duer.dcs.devicemodule.directive.InterDirectiveDeviceModule;
import com.baidu.duer.dcs.devicemodule.httprequest.HttpRequestDeviceModule;
import com.baidu.duer.dcs.devicemodule.notifications.PushServiceDeviceModule;
import com.baidu.duer.dcs.devicemodule.playbackcontroller.PlaybackControllerDeviceModule;
import com.baidu.duer.dcs.devicemodule.screen.message.WaitRenderFinishPayload;
import com.baidu.duer.dcs.devicemodule.settings.message.SetWakeWordFailedPayload;
import com.baidu.duer.dcs.devicemodule.settings.message.WakeWordChangedPayload;
import com.baidu.duer.dcs.devicemodule.speakcontroller.SpeakerControllerDeviceModule;
import com.baidu.duer.dcs.devicemodule.system.SystemDeviceModule;
import com.baidu.duer.dcs.devicemodule.system.message.ExceptionEncounteredPayload;
import com.baidu.duer.dcs.devicemodule.system.message.SetEndPointPayload;
import com.baidu.duer.dcs.devicemodule.system.message.ThrowExceptionPayload;
import com.baidu.duer.dcs.devicemodule.textinput.TextInputDeviceModule;
import com.baidu.duer.dcs.devicemodule.voiceinput.VoiceInputDeviceModule;
import com.baidu.duer.dcs.devicemodule.voiceinput.message.Initiator;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.framework.ces.CesEventAdapter;
import com.baidu.duer.dcs.framework.internalapi.IDcsInternalProvider;
import com.baidu.duer.dcs.framework.internalapi.IErrorListener;
import com.baidu.duer.dcs.framework.internalapi.IInteractionStrategy;
import com.baidu.duer.dcs.framework.smarthome.ISmartHomeManager;
import com.baidu.duer.dcs.framework.smarthome.SmartHomeManagerImpl;
import com.baidu.duer.dcs.framework.upload.contact.IUpload;
import com.baidu.duer.dcs.framework.upload.contact.UploadImpl;
import com.baidu.duer.dcs.http.HttpManager;
import com.baidu.duer.dcs.oauth.api.OauthSPUtil;
import com.baidu.duer.dcs.parser.MultipartParserConfig;
import com.baidu.duer.dcs.tts.SpeakOfflineRequest;
import com.baidu.duer.dcs.tts.TtsToSpeakDirectiveData;
import com.baidu.duer.dcs.tts.TtsWrapper;
import com.baidu.duer.dcs.util.AsrType;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.HttpProxy;
import com.baidu.duer.dcs.util.MultipartDirectiveHeader;
import com.baidu.duer.dcs.util.RecordAsrPointHelper;
import com.baidu.duer.dcs.util.StaticUtil;
import com.baidu.duer.dcs.util.WakeUpUtil;
import com.baidu.duer.dcs.util.asrerror.ASRError;
import com.baidu.duer.dcs.util.async.ThreadPoolManager;
import com.baidu.duer.dcs.util.backupip.BackupIPUpdater;
import com.baidu.duer.dcs.util.devicetag.DeviceTagSPUtil;
import com.baidu.duer.dcs.util.dispatcher.DialogRequestIdHandler;
import com.baidu.duer.dcs.util.framework.DcsResponseDispatcher;
import com.baidu.duer.dcs.util.heartbeat.HeartBeat;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.PayloadConfig;
import com.baidu.duer.dcs.util.micdetect.MicDetect;
import com.baidu.duer.dcs.util.proguard.KeepClassAll;
import com.baidu.duer.dcs.util.statistic.DCSStatisticsImpl;
import com.baidu.duer.dcs.util.util.AudioCompressConfig;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.duer.dcs.util.util.DcsGlobalConfig;
import com.baidu.duer.dcs.util.util.DeviceUtil;
import com.baidu.duer.dcs.util.util.FileUtil;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.NetWorkManager;
import com.baidu.duer.dcs.util.util.PreferenceUtil;
import com.baidu.duer.dcs.util.util.SpeedInfoUtil;
import com.baidu.duer.dcs.util.util.SpeedLogUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.dcs.wakeup.WakeupAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dcs SDK
 **/
@KeepClassAll
public class DcsSdkImpl implements IDcsSdk {
    private static final String TAG = "DcsSdk";
    /**
     * Created lazily by instanceWakeupAgent, and only when the wakeup provider reports always-on
     * wakeup. Several teardown paths set it back to null, so most uses check it first.
     */
    WakeupAgent wakeupAgent;
    /**
     * Serial of the previous successful wakeup. onWakeupSucceed compares it with the new word's
     * serial to tell a longer word extending the same utterance from a fresh wakeup.
     */
    private String wakeupSn = null;
    private IWakeupProvider wakeupProvider;
    /**
     * Guards login against overlapping calls. Each OAuth callback clears it, and a second login
     * while one is pending returns without doing anything.
     */
    private boolean isLoging;
    /**
     * Kept so that a voice request error with subError 10002 can run login again with the same
     * callback the caller first gave.
     */
    private ILoginListener loginListener;
    private Context context = SystemServiceManager.getAppContext();
    /**
     * Copy-on-write, so onError and the text-error path can iterate on the main thread while
     * listeners are added or removed from other threads.
     */
    private List<IErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper. release() removes every pending callback on it, including the
     * delayed log initialization and queued decode-error runnables.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private DcsSdkBuilder builder;
    private DcsFramework dcsFramework;
    private IInteractionStrategy interactionStrategy;
    VoiceInputDeviceModule voiceInputDeviceModule;
    private BaseAudioInput audioInput;
    private LinkFactory linkFactory;
    private ISmartHomeManager smartHomeManager;
    private IUpload upload;
    /**
     * Defaults to 1. run() fires the init callback at once when this is 2 or 3; otherwise it waits
     * for the first CONNECTED status.
     */
    private int asrMode = 1;
    private AbsDcsClient dcsClient;
    private HeartBeat heartBeat;
    /**
     * Consumed by dispatchOnInit, which nulls it after the first call, so onInit reaches the
     * caller at most once per run().
     */
    private OnInitListener initListener;
    private TtsWrapper ttsWrapper;
    private TtsToSpeakDirectiveData ttsToSpeakDirectiveData;
    private SpeakOfflineRequest speakOfflineRequest;
    /**
     * Delay in milliseconds before initDelay sets up the file log and the speed log.
     */
    private static final long INIT_DELAY_TIME = 3000L;
    /**
     * True from the voice request's onBegin until onEnd or onError. Used so onVoiceRequestFinished
     * is not reported for a request that never began, and by statisticWakeUp to choose the wakeup
     * type.
     */
    private boolean isAsring = false;
    private IChannelMediaPlayer dialogMediaPlayer;
    private VoiceRequest voiceRequest;
    private AudioRecorderManager audioRecorderManager;
    public DcsInternalProviderImpl internalProvider;
    public InternalApi internal;
    private WakeUpConfig wakeUpConfig;
    private TextInputDeviceModule textInputDeviceModule;
    /**
     * Wake words equal to this are treated as short wakeups: they skip the multi-channel player's
     * onWakeUp, never count as an extension of an earlier wakeup, and pass false as the third
     * argument of cancelVoiceRequest.
     */
    private static final String SHORT_WAKEUP_WORD = "小度";
    private VoiceOutputDeviceModule voiceOutputDeviceModule;
    public SpeakerControllerDeviceModule speakerControllerDeviceModule;
    public PlaybackControllerDeviceModule playbackControllerDeviceModule;
    private SystemDeviceModule systemDeviceModule;
    private AudioPlayerDeviceModule audioPlayerDeviceModule;
    private CrabLiteManager crabLiteManager;

    /**
     * Registered on the client in initDcsClient. It reads voiceRequest only when called, which is
     * after initialize has assigned it.
     */
    private INoTtsListener noTtsListener = new INoTtsListener() {
        @Override
        public void onNoTts() {
            voiceRequest.onNotts();
        }
    };

    /**
     * Kept in a final field so release() can remove the same instance it registered in
     * initDcsClient. Audio exceptions go through the shared decode-error handling.
     */
    private final AbsDcsClient.AudioExceptionListener audioExceptionListener =
            new AbsDcsClient.AudioExceptionListener() {
                @Override
                public void onAudioException(final String errorMessage) {
                    handleDecodeError(errorMessage);
                }
            };

    private IConnectionStatusListener connectionStatusListener = new IConnectionStatusListener() {
        // Cleared on the first CONNECTED. Until then a DISCONNECTED status records no
        // last-disconnect time, so a failed first attempt is not counted as a drop.
        private volatile boolean firstConnect = true;

        @Override
        public void onConnectStatus(ConnectionStatus connectionStatus) {

            switch (connectionStatus) {
                case DISCONNECTED:
                    LogUtil.ic(TAG, "onUnconnected");
                    // Stores the elapsed-realtime timestamp of the drop on the system module's
                    // boot data, looked up by its namespace, only after a real connection has
                    // existed.
                    if (!firstConnect) {
                        SystemDeviceModule systemDeviceModule =
                                (SystemDeviceModule)getFramework().getDeviceModule("ai.dueros.device_interface.system");

                        if (systemDeviceModule != null) {
                            systemDeviceModule.boot.lastDisconnectTimeInMs = SystemClock.elapsedRealtime();
                        }
                    }
                    break;
                case CONNECTED:
                    if (firstConnect) {
                        firstConnect = false;
                    }
                    LogUtil.ic(TAG, "onConnected");
                    // dispatchOnInit nulls the listener, so only the first connection reaches the
                    // caller's onInit; each later reconnect only resends the state synchronization
                    // event.
                    dispatchOnInit();
                    dcsFramework.getSystemDeviceModule().sendSynchronizeStateEvent();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Passed to the client in initDcsClient. It restarts wakeup only if it is running, and calls
     * startWakeup from the stop callback so the new start never overlaps a stop that is still
     * pending.
     */
    private IOnRestartWakeupListener onRestartWakeupListener = new IOnRestartWakeupListener() {
        @Override
        public void onRestartWakeup() {
            if (wakeupAgent != null && wakeupAgent.isWakeuping()) {
                LogUtil.ic(TAG, "onRestartWakeup() isWakeuping is true restart");
                stopWakeup(new IStopWakeupListener() {
                    @Override
                    public void onStopWakeup() {
                        startWakeup();
                    }
                });
            } else {
                LogUtil.ic(TAG, "onRestartWakeup() isWakeuping is false return");
            }

        }
    };

    public IDcsInternalProvider getProvider() {
        return internalProvider;
    }

    /**
     * Fires and clears the init listener; reached from run() for asrMode 2 or 3 and from the
     * CONNECTED status otherwise.
     */
    private void dispatchOnInit() {
        if (initListener != null) {
            initListener.onInit();
            initListener = null;
        }
    }

    /**
     * Routes every error through onError on the main thread. It runs inline when already on the
     * main looper, otherwise it posts to mainHandler.
     */
    private void fireOnError(final DcsErrorCode error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onError(error);
            }
        });
    }

    public DcsFramework getFramework() {
        return dcsFramework;
    }

    public BaseAudioInput getAudioInput() {
        return audioInput;
    }

    /**
     * Called when the audio player starts playing. It does nothing while no wakeup agent exists;
     * applyNormalWakeUpSensitivity reverts it when playback pauses, stops, completes or fails.
     */
    private void applyOnPlayingWakeUpSensitivity() {
        if (wakeupAgent != null) {
            wakeupAgent.applyOnPlayingWakeUpSensitivity();
        }
    }

    private void applyNormalWakeUpSensitivity() {
        if (wakeupAgent != null) {
            wakeupAgent.applyNormalWakeUpSensitivity();
        }

    }

    /**
     * The builder is assigned first because initCrab reads the client id through it.
     * buildComponents must run before initialize, since initialize reads the framework's sender,
     * players and dispatcher. initDelay only schedules logging 3000 ms later.
     */
    public DcsSdkImpl(DcsSdkBuilder builder) {
        this.builder = builder;
        if (builder.isCrabEnable()) {
            initCrab();
        }
        NetWorkManager.get().init();
        initCes();
        buildComponents();
        initialize();
        initDelay();
    }

    private void buildComponents() {
        wakeUpConfig = builder.wakeUpConfig;
        SdkConfigProvider sdkConfigProvider = builder.getSdkConfigProvider();
        // Global HTTP settings and the proxy are set before the client is created at the end of
        // this method, so the first connection uses them.
        if (sdkConfigProvider != null) {
            HttpConfig.sdkConfigProvider = sdkConfigProvider;
            HttpProxy httpProxy = sdkConfigProvider.httpProxy();
            if (httpProxy != null) {
                HttpManager.proxyIp = httpProxy.proxyIp;
                HttpManager.proxyPort = httpProxy.proxyPort;
                HttpManager.isIgnoreCertificateError = httpProxy.isIgnoreCertificateError;
            }
        }
        // The device tag query string is read from preferences into a static HTTP setting.
        HttpConfig.DEVICE_TAG = DeviceTagSPUtil.getDeviceTagQueryString(context);
        ttsWrapper = new TtsWrapper();
        ttsToSpeakDirectiveData = new TtsToSpeakDirectiveData(ttsWrapper);
        BaseAudioRecorder audioRecorder = builder.getAudioRecorder();
        linkFactory = new LinkFactory();

        //Tss版本埋点
        if (linkFactory.getLinkType() == LinkFactory.LinkType.ACL) {
            DcsGlobalConfig.sLinkType = "android_sdk_v3_acl";
        } else if (linkFactory.getLinkType() == LinkFactory.LinkType.PUFFER) {
            DcsGlobalConfig.sLinkType = "android_sdk_v3_puffer";
        } else {
            DcsGlobalConfig.sLinkType = "android_sdk_v3_dcs";
        }

        //init MultipartParserConfig
        MultipartParserConfig.get().init();

        LogUtil.ic(TAG, "linkFactory:" + linkFactory.getLinkType());
        // The audio input comes from the link factory, so its kind depends on the link type; the
        // switchAsrToFar and switchAsrToNear methods may replace it later.
        audioInput = linkFactory.createAudioInput(audioRecorder);
        audioRecorderManager = new AudioRecorderManager(audioRecorder);
        // The compress flag from the provider is applied only when a provider exists; otherwise
        // AudioCompressConfig keeps its current value.
        AudioCompressConfig.isDcs = linkFactory.getLinkType() == LinkFactory.LinkType.DCS;
        if (sdkConfigProvider != null) {
            AudioCompressConfig.setCompress(sdkConfigProvider.compressPCM());
        }
        // No heartbeat is created for puffer; login starts it only if it exists.
        if (linkFactory.getLinkType() != LinkFactory.LinkType.PUFFER) {
            heartBeat = new HeartBeat();
        }

        // For puffer, wake words saved in preferences replace the configured ones. This must
        // happen before addBuildInModules passes wakeUpConfig's words to the SystemDeviceModule.
        if (linkFactory.getLinkType() == LinkFactory.LinkType.PUFFER) {
            setCurrentWakeupWordsFromSp();
        }
        dcsFramework = new DcsFramework(sdkConfigProvider);
        // Dispatcher and sender are created here because initialize wraps them in
        // internalProvider, and initDcsClient below needs the dispatcher.
        dcsFramework.createResponseDispatcher();
        dcsFramework.createMessageSender();
        StaticUtil.dcsFrameWork = dcsFramework;
        // initDcsClient throws if the link factory gives no client, which aborts the whole
        // constructor.
        dcsClient = initDcsClient();
        dcsFramework.setDcsClient(dcsClient);
        if (linkFactory.getLinkType() == LinkFactory.LinkType.PUFFER) {
            // MicDetect is bound to the client only for puffer; release() releases it for every
            // link type.
            MicDetect.getInstance().init(dcsClient);
        }
    }

    private void initCes() {
        CES.init(new CesEventAdapter(this));
    }

    private void initStatistics(AsrType asrType) {
        // Sets the ASR type for statistics; login calls it with AUTO after a successful token.
        DCSStatisticsImpl.getInstance().initAsrType(asrType.getType());
    }

    private void initLog() {
        // File log with at most 10 files of 10485760 bytes (10 MiB) each, a flush count of 5,
        // debug off and the globally configured level.
        LogUtil.Builder builder = new LogUtil.Builder()
                .setExtraFilePath(FileUtil.getDcsLogDirAbsolutePath())
                .setFileNum(10)
                .setFlushCount(5)
                .setDefaultTag(TAG)
                .setFileSize(10485760)
                .setDebug(false)
                .setLogLevel(DcsGlobalConfig.LOG_LEVEL);
        LogUtil.init(builder);
    }

    private void initSpeedLog() {
        // Speed logging is skipped entirely unless SpeedInfoUtil.OPEN is set; when on, it writes
        // to both console and file.
        if (!SpeedInfoUtil.OPEN) {
            return;
        }
        SpeedLogUtil.Builder builder = new SpeedLogUtil.Builder()
                .setEnableLogToConsole(true)
                .setEnableLogToFile(true)
                .setExtraFilePath(FileUtil.getDcsSpeedLogDirAbsolutePath())
                .setFileNum(10)
                .setFlushCount(0)
                .setDefaultTag(TAG)
                .setLogLevel(2)
                .setFileSize(10485760);
        SpeedLogUtil.init(builder);
    }

    private void initialize() {
        // internalProvider only wraps the framework objects built in buildComponents, so it needs
        // those to exist before this call.
        internalProvider = new DcsInternalProviderImpl(
                dcsFramework.messageSender,
                dcsFramework.multiChannelMediaPlayer,
                dcsFramework.dcsResponseDispatcher);
        internal = new InternalApi(this);
        // Modules are added before the voice request is built. The request listener below uses
        // voiceInputDeviceModule and systemDeviceModule, which this call assigns.
        addBuildInModules();
        voiceRequest =
                new VoiceRequest(audioRecorderManager, dcsFramework, audioInput, asrMode, linkFactory.getLinkType());
        voiceRequest.setVoiceRequestListener(new VoiceRequest.VoiceRequestListener() {
            @Override
            public void onBegin() {
                // The voice input module's wakeup flag mirrors the agent's current wakeup status,
                // or false when there is no agent.
                if (wakeupAgent != null) {
                    boolean wakeUpStatus = wakeupAgent.getWakeUpStatus();
                    voiceInputDeviceModule.setEnableWakeup(wakeUpStatus);
                } else {
                    voiceInputDeviceModule.setEnableWakeup(false);
                }
                isAsring = true;
                if (interactionStrategy != null) {
                    interactionStrategy.onVoiceRequestStart();
                }
                systemDeviceModule.userActivity();
            }

            @Override
            public void onEnd() {
                // Reports finished only for a request that began, so an onEnd after onError, which
                // already cleared isAsring and reported, does not report twice.
                if (isAsring) {
                    if (interactionStrategy != null) {
                        interactionStrategy.onVoiceRequestFinished();
                    }
                }
                isAsring = false;
            }

            @Override
            public void onError(DcsErrorCode errorCode) {
                isAsring = false;
                fireOnError(errorCode);
                // A subError of 3101 keeps the dialog player active; any other error sets it
                // inactive.
                if (errorCode.subError != 3101) {
                    dialogMediaPlayer.setActive(false);
                }

                if (interactionStrategy != null) {
                    interactionStrategy.onVoiceRequestFinished();
                }

                // A subError of 10002 starts login again with the last listener; login returns at
                // once if one is already running.
                if (errorCode.subError == 10002) {
                    login(loginListener);
                }
                systemDeviceModule.userActivity();
            }
        });
        // Stored statically so code outside this class can reach the same voice request instance.
        StaticUtil.voiceRequest = voiceRequest;
        upload = new UploadImpl();
        // 1.初始化SpeakOfflineRequest
        speakOfflineRequest = new SpeakOfflineRequest(ttsToSpeakDirectiveData,
                internalProvider.getResponseDispatcher(),
                new TtsToSpeakDirectiveData.IDecodeListener() {
                    @Override
                    public void onDecodeError(String errorMessage) {
                        handleDecodeError(errorMessage);
                    }

                    @Override
                    public void onDecodeFinish() {

                    }
                });
        // May be null; the wakeup methods check it and then skip agent creation and recorder
        // wakeup settings.
        wakeupProvider = builder.getWakeupProvider();
        smartHomeManager = new SmartHomeManagerImpl();

        // The default strategy gets this instance; setInteractionStrategy can replace it, and
        // several callbacks then use the new one.
        interactionStrategy = new DefaultInteractionStrategy(this);

        // Links the module back to the voice request, closing the dependency the constructor order
        // above could not set earlier.
        voiceInputDeviceModule.setVoiceRequest(voiceRequest);

    }

    private void addBuildInModules() {
        // The dialog player is kept in a field because the voice request error path and the shared
        // deactivate runnable both toggle it.
        dialogMediaPlayer = internalProvider.getDialogMediaPlayer();
        IChannelMediaPlayer speakerMediaPlayer;
        speakerMediaPlayer = internalProvider.getVoiceOutputMediaPlayer(builder.getSpeakerMediaPlayer());
        IMessageSender msgSender = internalProvider.getMessageSender();
        ChannelPlayerFactory channelPlayerFactory = internalProvider.getMediaPlayerFactory();
        final DcsResponseDispatcher responseDispatcher = internalProvider.getResponseDispatcher();

        // Each module is registered through putDeviceModule, which ignores modules with an empty
        // namespace.
        voiceInputDeviceModule = new VoiceInputDeviceModule(dialogMediaPlayer, speakerMediaPlayer, msgSender,
                audioInput, responseDispatcher, linkFactory.getLinkType(), mainHandler, dcsFramework);
        putDeviceModule(voiceInputDeviceModule);
        voiceInputDeviceModule.setReceiveListenDirectives(new VoiceInputDeviceModule.IReceiveDirectives() {
            @Override
            public void onReceiveListen() {
                LogUtil.dc(TAG, "onReceiveListen...");
                // A listen directive cancels the runnables pending in the voice input, voice
                // output and text input modules, so none of them fires during the listen.
                voiceInputDeviceModule.removeActiveRunnable();
                if (voiceOutputDeviceModule != null) {
                    voiceOutputDeviceModule.removeInactiveRunnable();
                }

                if (textInputDeviceModule != null) {
                    textInputDeviceModule.removeActiveRunnable();
                }
            }

            @Override
            public void onReceiveSetDuplexListenTimeout(long timeoutMills, boolean isNeedResetWhenNextRequest) {
                // Duplex listen timeout and follow-up initiator directives are only forwarded to
                // the client.
                dcsClient.setDuplexListenTimeout(timeoutMills, isNeedResetWhenNextRequest);
            }

            @Override
            public void onSetFollowUpAsrInitiator(Initiator initiator) {
                dcsClient.setNextInitiator(initiator);

            }
        });
        // One runnable sets the dialog player inactive. It is shared by the voice input and text
        // input modules, so either can schedule the same deactivation.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.dc(TAG, "dialogMediaPlayer run in delay");
                dialogMediaPlayer.setActive(false);
            }
        };
        voiceInputDeviceModule.setDialogDeActiveRunnable(runnable);
        textInputDeviceModule =
                new TextInputDeviceModule(dialogMediaPlayer, speakerMediaPlayer,
                        msgSender, responseDispatcher, internal, mainHandler);

        textInputDeviceModule.setOnTextRequestErrorListener(new TextInputDeviceModule.OnTextRequestErrorListener() {
            @Override
            public void onTextRequestError(final DcsErrorCode errorCode) {
                // Text request errors go straight to the listeners on the main thread and skip
                // onError, so unlike voice errors they never force the dialog state to IDLE.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (IErrorListener listener : errorListeners) {
                            listener.onErrorCode(errorCode);
                        }
                    }
                });

            }
        });
        textInputDeviceModule.setDialogDeActiveRunnable(runnable);
        putDeviceModule(textInputDeviceModule);

        putDeviceModule(new PushServiceDeviceModule(msgSender));
        voiceOutputDeviceModule = new VoiceOutputDeviceModule(speakerMediaPlayer, msgSender,
                getBuilder().getDecoder());
        voiceOutputDeviceModule.addVoiceOutputListener(new VoiceOutputDeviceModule.IVoiceOutputListener() {

            @Override
            public void onVoiceOutputStarted() {
                LogUtil.dc(TAG, "onVoiceOutputStarted ok ");
                // Start blocks the dispatcher's dialog-id thread. The matching unblock is in
                // onVoiceOutputFinished, onHasSpeakButNoAudioData and handleDecodeError.
                responseDispatcher.blockWithDialogIdThread();
                voiceRequest.fireDialogState(IDialogStateListener.DialogState.SPEAKING);
                voiceRequest.fireSpeakState(IFollowupStateListener.SpeakState.SPEAKING);
            }

            @Override
            public void onVoiceOutputFinished() {
                LogUtil.dc(TAG, "onVoiceOutputFinished ok ");
                DialogRequestIdHandler dialogRequestIdHandler = DialogRequestIdHandler.getInstance();
                // The dialog goes idle only if no speak or listen remains or the active dialog
                // request id is no longer active. Otherwise a following speak or listen keeps the
                // dialog state.
                if (!responseDispatcher.hasSpeakOrListen()
                        || !dialogRequestIdHandler.isActiveDialogRequestId(
                        dialogRequestIdHandler.getActiveDialogRequestId())) {
                    LogUtil.dc(TAG, "speak or listen or the current dialogRequestId is not active! ");
                    DialogState dialogState = DialogState.IDLE;
                    // SPEAKING_IDLE is sent first as a transition when the state is not already
                    // IDLE. Example: from SPEAKING, listeners see SPEAKING_IDLE then IDLE; if
                    // already IDLE, only IDLE is fired again.
                    if (dialogState != voiceRequest.getCurrentDialogState()) {
                        voiceRequest.fireDialogState(DialogState.SPEAKING_IDLE);
                    }
                    voiceRequest.fireDialogState(dialogState);
                }
                IFollowupStateListener.SpeakState speakState = IFollowupStateListener.SpeakState.IDLE;
                // The follow-up speak state gets the same two-step transition, and it runs whether
                // or not the dialog state changed.
                if (speakState != voiceRequest.getFollowupState()) {
                    voiceRequest.fireSpeakState(IFollowupStateListener.SpeakState.SPEAKING_IDLE);
                }
                voiceRequest.fireSpeakState(speakState);
                // The unblock comes after the state changes, so queued directives resume only once
                // listeners have seen the idle states.
                responseDispatcher.unBlockWithDialogIdThread();

            }

            @Override
            public void onVoiceOutputStop() {
                LogUtil.dc(TAG, "onVoiceOutputStop ok ");
                // Stop resets only the follow-up speak state and leaves the dialog state
                // untouched; resume sets both back to SPEAKING.
                voiceRequest.fireSpeakState(IFollowupStateListener.SpeakState.IDLE);
            }

            @Override
            public void onVoiceOutputResume() {
                LogUtil.dc(TAG, "onVoiceOutputResume ok ");
                voiceRequest.fireDialogState(DialogState.SPEAKING);
                voiceRequest.fireSpeakState(IFollowupStateListener.SpeakState.SPEAKING);
            }
        });

        voiceOutputDeviceModule.setSpeakErrorListener(new VoiceOutputDeviceModule.ISpeakErrorListener() {
            @Override
            public void onAudioObtainError(String errorMessage) {
                handleDecodeError(errorMessage);
            }

            @Override
            public void onHasSpeakButNoAudioData() {
                // A speak without audio goes straight to IDLE with no SPEAKING_IDLE step, under
                // the same no-speak-or-listen test as the finished case. It then unblocks the
                // dispatcher thread that a start may have blocked.
                DialogRequestIdHandler dialogRequestIdHandler = DialogRequestIdHandler.getInstance();
                if (!responseDispatcher.hasSpeakOrListen()
                        || !dialogRequestIdHandler.isActiveDialogRequestId(
                        dialogRequestIdHandler.getActiveDialogRequestId())) {
                    LogUtil.dc(TAG, "onHasSpeakButNoAudioData speak or listen or the current dialogRequestId is" +
                            " not active!");
                    voiceRequest.fireDialogState(DialogState.IDLE);
                }
                responseDispatcher.unBlockWithDialogIdThread();

            }
        });

        putDeviceModule(voiceOutputDeviceModule);
        putDeviceModule(new HttpRequestDeviceModule(msgSender));
        // Null when no wakeup config was given; the system module then gets a null word list.
        List<WakeUpWord> wakeUpWords = wakeUpConfig == null ? null : wakeUpConfig.getWakeUpWords();
        systemDeviceModule = new SystemDeviceModule(msgSender, wakeUpWords);
        systemDeviceModule.setSynchronizeStateSn(builder.getSynchronizeStateSn());
        systemDeviceModule.addModuleListener(new SystemDeviceModule.IDeviceModuleListener() {
            @Override
            public void onSetEndpoint(SetEndPointPayload payload) {
                // Three payload shapes are handled: a single endpoint; downStream and upStream
                // when downParameter is empty; or puffer parameters parsed from downParameter. A
                // null payload is ignored and causes no reconnect.
                if (payload != null) {
                    String downstream = payload.endpoint;
                    if (!TextUtils.isEmpty(downstream)) {
                        // 老版endpoint,直接切换就可以
                        HttpConfig.setDCSEndpoint(downstream);
                    } else {

                        if (TextUtils.isEmpty(payload.downParameter)) {
                            // 新版endpoint源app指示要切换downstream和upstream
                            downstream = payload.downStream;
                            String upstream = payload.upStream;
                            if (!TextUtils.isEmpty(downstream)) {
                                HttpConfig.setDCSEndpoint(downstream);
                            }

                            if (!TextUtils.isEmpty(upstream)) {
                                HttpConfig.setACLEndpoint(upstream);
                            }

                        } else {
                            // 新版endpoint源app指示要切换downstream和upstream
                            HashMap<String, String> paramets = payload.getParamets(payload.downParameter);
                            downstream = payload.downStream;
                            String upstream = payload.upStream;
                            // pidtype and ssl are parsed as integers, e.g. ssl "1" sets the socket
                            // flag to 1. A non-numeric pidtype returns before anything changes; a
                            // non-numeric ssl returns after pidtype was stored. Neither failure
                            // reconnects.
                            String pidtype = paramets.get("pidtype");
                            String ssl = paramets.get("ssl");
                            try {
                                if (pidtype != null) {
                                    HttpConfig.PUFFER_dcsLCPidType = Integer.parseInt(pidtype);
                                }
                            } catch (NumberFormatException e) {
                                LogUtil.ec(TAG, "SetEndpoint NumberFormatException, pidtype = " + pidtype);
                                return;
                            }
                            try {
                                if (ssl != null) {
                                    HttpConfig.PUFFER_isSslSocket = Integer.parseInt(ssl);
                                }
                            } catch (NumberFormatException e) {
                                LogUtil.ec(TAG, "SetEndpoint sslsocket NumberFormatException ssl = " + ssl);
                                return;
                            }
                            if (!TextUtils.isEmpty(upstream)) {
                                HttpConfig.setPufferEndpoint(upstream);
                            }

                            if (!TextUtils.isEmpty(downstream)) {
                                HttpConfig.PUFFER_dcsLCUrl = downstream;
                            }
                        }
                    }
                    // 切换endpoint后重新建立长连接
                    dcsClient.endConnect();
                    dcsClient.startConnect();
                }
            }

            @Override
            public void onExceptionEncountered(ExceptionEncounteredPayload payload) {

            }

            @Override
            public void onThrowException(ThrowExceptionPayload payload) {
                LogUtil.ec(TAG, "onThrowException:" + payload.toString());
                // Each known exception code maps to error 40000 with subError 40001 to 40005. An
                // unauthorized request first logs out, which closes the connection and clears the
                // stored tokens; unknown codes are only logged.
                if (payload.getCode() == ThrowExceptionPayload.Code.INVALID_REQUEST_EXCEPTION) {
                    DcsErrorCode errorCode =
                            new DcsErrorCode(40000, 40001, payload.toString());
                    fireOnError(errorCode);
                } else if (payload.getCode() == ThrowExceptionPayload.Code.UNAUTHORIZED_REQUEST_EXCEPTION) {
                    logout();
                    DcsErrorCode errorCode =
                            new DcsErrorCode(40000, 40002, payload.toString());
                    fireOnError(errorCode);
                } else if (payload.getCode() == ThrowExceptionPayload.Code.THROTTLING_EXCEPTION) {
                    DcsErrorCode errorCode =
                            new DcsErrorCode(40000, 40003, payload.toString());
                    fireOnError(errorCode);
                } else if (payload.getCode() == ThrowExceptionPayload.Code.INTERNAL_SERVICE_EXCEPTION) {
                    DcsErrorCode errorCode =
                            new DcsErrorCode(40000, 40004, payload.toString());
                    fireOnError(errorCode);
                } else if (payload.getCode() == ThrowExceptionPayload.Code.NA) {
                    DcsErrorCode errorCode =
                            new DcsErrorCode(40000, 40005, payload.toString());
                    fireOnError(errorCode);
                } else {
                    LogUtil.wc(TAG, "no match ThrowExceptionPayload Code with " + payload.getCode());
                }
            }
        });
        putDeviceModule(systemDeviceModule);
        // Skipped for puffer, in which case audioPlayerDeviceModule stays null.
        putAudioPlayerAndAlertDeviceModule();

        playbackControllerDeviceModule = new PlaybackControllerDeviceModule(msgSender);
        putDeviceModule(playbackControllerDeviceModule);

        // The speaker controller uses the speaker configuration held by the channel player
        // factory.
        ChannelPlayerFactory.SpeakerConfig config = channelPlayerFactory.getSpeakerConfig();
        speakerControllerDeviceModule = new SpeakerControllerDeviceModule(config, msgSender);
        putDeviceModule(speakerControllerDeviceModule);
        putDeviceModule(new CrabLiteDeviceModule(msgSender, this));
        putDeviceModule(new CesDeviceModule());

        // Registers the payload class for this directive name, since the screen module that would
        // normally supply it is not added here.
        HashMap map = new HashMap<>();
        map.put("ai.dueros.device_interface.screenWaitRenderFinished", WaitRenderFinishPayload.class);

        PayloadConfig.getInstance().insertPayload(map);
        InterDirectiveDeviceModule interDirectiveDeviceModule = new InterDirectiveDeviceModule();
        putDeviceModule(interDirectiveDeviceModule);
        interDirectiveDeviceModule.setParseEndListener(new InterDirectiveDeviceModule.IParseEndListener() {
            @Override
            public void onParseEnd(boolean hasSpeakOrListen) {
                //tts解析完了,需要判断是否有speak或者listen块,有的话啥也不用做,活交给speak和listen去做
                LogUtil.ic(TAG, "onParseEnd-hasSpeakOrListen:" + hasSpeakOrListen);
                // Without a speak or listen, the mic is reclaimed here unless echo-cancellation
                // mode is on; in that mode nothing happens.
                if (!hasSpeakOrListen) {
                    // 回收mic
                    LogUtil.ic(TAG, "onParseEnd-isECMode:" + DcsGlobalConfig.isECMode);
                    if (!DcsGlobalConfig.isECMode) {
                        LogUtil.ic(TAG, "onParseEnd-getCurrentDialogState:" +
                                voiceRequest.getCurrentDialogState());
                        // Outside THINKING, the audio input is stopped first and IDLE is fired in
                        // its callback. In THINKING, IDLE is fired directly and the input is left
                        // running.
                        if (DialogState.THINKING != voiceRequest.getCurrentDialogState()) {
                            audioInput.stop(new BaseAudioInput.IResultListener() {
                                @Override
                                public void onFinished() {
                                    // 此方法置dialog为idle状态
                                    voiceRequest.fireDialogState(DialogState.IDLE);
                                }
                            }, true);
                        } else {
                            voiceRequest.fireDialogState(DialogState.IDLE);
                        }
                    }
                }

            }
        });

        final DciDeviceModule dciDeviceModule = new DciDeviceModule(msgSender);
        putDeviceModule(dciDeviceModule);
        Dci.getInstance().init(new Dci.IDciHandleListener() {
            @Override
            public void onWakeupSuppressed(String wakeupSuppressed, String wakeupSuppressedReason) {
                // Builds a DCI WakeupSuppressed event with the two strings from the handler. The
                // DCI module's client context is attached when it has one, otherwise the list
                // stays empty.
                MessageIdHeader head =
                        new MessageIdHeader("ai.dueros.device_interface.dci", "WakeupSuppressed");
                WakeupSuppressedPayload payload =
                        new WakeupSuppressedPayload(wakeupSuppressed, wakeupSuppressedReason);
                ArrayList<ClientContext> list = new ArrayList<>();
                ClientContext mContext = dciDeviceModule.clientContext();
                if (mContext != null) {
                    list.add(mContext);
                }
                msgSender.sendEvent(head.getMessageId(), new Event(head, payload), list, null);
            }
        }, dciDeviceModule.getFilePathName(), dcsClient);
    }

    @Override
    public IVoiceRequest getVoiceRequest() {
        return voiceRequest;
    }

    public ISmartHomeManager getSmartHomeManager() {
        return smartHomeManager;
    }

    public IUpload getUpload() {
        return upload;
    }

    TtsWrapper getTtsWrapper() {
        return ttsWrapper;
    }

    private void onError(final DcsErrorCode dcsErrorCode) {
        LogUtil.ic(TAG, dcsErrorCode.toString());
        // Error 10000 forces the dialog to IDLE unless subError is 7001. Example: (10000, 3101)
        // goes IDLE, (10000, 7001) keeps the state, and (20000, 20001) keeps it too; listeners are
        // called in every case.
        if (dcsErrorCode.error == 10000 &&
                dcsErrorCode.subError != 7001) {
            voiceRequest.fireDialogState(DialogState.IDLE);
        }
        for (IErrorListener listener : errorListeners) {
            listener.onErrorCode(dcsErrorCode);
        }
    }

    public boolean isValid() {
        // Reads the token and expiry from OAuth preferences and treats expires_in as an absolute
        // epoch time in milliseconds. An empty token or a zero expiry returns false.
        String accessToken = (String)OauthSPUtil.get(context, "access_token", "");
        long expiresIn = (Long)OauthSPUtil.get(context, "expires_in", 0L);
        if (TextUtils.isEmpty(accessToken) || expiresIn == 0) {
            return false;
        }
        return System.currentTimeMillis() < expiresIn;
    }

    public void login(final ILoginListener callback) {
        LogUtil.dc(TAG, "isLoging:" + isLoging);
        if (isLoging) {
            return;
        }
        isLoging = true;
        loginListener = callback;
        // Closes the current connection before asking OAuth for a token; this method does not
        // start a new one.
        dcsClient.endConnect();
        builder.getOauth().getToken(new IOauth.IOauthCallback() {
            @Override
            public void onSucceed(final String accessToken) {
                // The BDUSS values and client id are stored even when the token is empty. Only a
                // non-empty token sets the access token, calls back, starts statistics, the
                // heartbeat and the backup IP updater, and announces LOGIN_SUCCESS.
                isLoging = false;
                HttpConfig.setBDUSS(
                        (String)PreferenceUtil.get(context, "dueros_bduss", ""));
                HttpConfig.deviceBDUSS =
                        (String)PreferenceUtil.get(context, "dueros_device_bduss", "");


                OauthSPUtil.put(context, "client_id", getClientId());
                LogUtil.ic(TAG, "login-onSucceed");
                if (!TextUtils.isEmpty(accessToken)) {
                    LogUtil.ic(TAG, "login-onSucceed,accessToken is not empty");
                    HttpConfig.setAccessToken(accessToken);
                    if (callback != null) {
                        callback.onSucceed(accessToken);
                    }
                    initStatistics(AsrType.AUTO);
                    DCSStatisticsImpl.getInstance().reportInstall();
                    if (heartBeat != null) {
                        heartBeat.start();
                    }
                    BackupIPUpdater.getInstance().init();
                    dcsClient.fireLoginSwitchListener(ILoginSwitchListener.LoginStatus.LOGIN_SUCCESS);
                } else {
                    // With an empty token, isLoging is already cleared but the caller's callback
                    // is never called.
                    LogUtil.ic(TAG, "login-onSucceed-accessToken is empty!");
                }
            }

            @Override
            public void onCancel() {
                // Cancel reports error 20000 with subError 20002 and LOGIN_CANCEL; an OAuth error
                // reports 20000/20001 with the message and LOGIN_FAILED.
                LogUtil.ic(TAG, "login-onCancel");
                if (callback != null) {
                    callback.onCancel();
                }
                isLoging = false;
                DcsErrorCode errorCode = new DcsErrorCode(20000,
                        20002, "login-onCancel");
                fireOnError(errorCode);
                dcsClient.fireLoginSwitchListener(ILoginSwitchListener.LoginStatus.LOGIN_CANCEL);
            }

            @Override
            public void onError(final String errorMessage) {
                LogUtil.ec(TAG, "login-onError-errorMsg:" + errorMessage);
                if (callback != null) {
                    callback.onFailed(errorMessage);
                }
                isLoging = false;
                DcsErrorCode errorCode = new DcsErrorCode(20000,
                        20001, errorMessage);
                fireOnError(errorCode);
                dcsClient.fireLoginSwitchListener(ILoginSwitchListener.LoginStatus.LOGIN_FAILED);
            }
        });
    }

    public void logout() {
        // Closes the connection and clears the HTTP access token, both BDUSS values and the OAuth
        // stored token before announcing LOGOUT.
        dcsClient.endConnect();
        HttpConfig.setAccessToken("");
        HttpConfig.setBDUSS("");
        HttpConfig.deviceBDUSS = "";
        IOauth oauth = getOauth();
        if (oauth != null) {
            oauth.clearAccessToken();
        }
        dcsClient.fireLoginSwitchListener(ILoginSwitchListener.LoginStatus.LOGOUT);
    }

    public void setInteractionStrategy(IInteractionStrategy interactionStrategy) {
        this.interactionStrategy = interactionStrategy;
    }

    public void addErrorListener(IErrorListener listener) {
        // Null and already-registered listeners are ignored, so each listener gets each error at
        // most once.
        if (listener == null) {
            return;
        }
        if (errorListeners.contains(listener)) {
            return;
        }
        errorListeners.add(listener);
    }

    public void removeErrorListener(IErrorListener listener) {
        if (listener == null) {
            return;
        }
        if (errorListeners.contains(listener)) {
            errorListeners.remove(listener);
        }
    }

    public void addNearAsrEndListener(INearAsrEndListener listener) {
        voiceRequest.addNearAsrEndListener(listener);
    }

    public void removeNearAsrEndListener(INearAsrEndListener listener) {
        voiceRequest.removeNearAsrEndListener(listener);
    }

    public void addWakeUpMediaPlayerListener(IMediaPlayer.IMediaPlayerListener listener) {
        // Before the wakeup agent exists, the listener is dropped rather than stored, so callers
        // must register after initWakeUp or getWakeupAgent.
        if (wakeupAgent != null) {
            wakeupAgent.addWakeUpMediaPlayerListener(listener);
        }
    }

    public void addAudioPlayListener(IMediaPlayer.IMediaPlayerListener listener) {
        // With puffer there is no audio player module, so add and remove quietly do nothing.
        if (audioPlayerDeviceModule != null) {
            audioPlayerDeviceModule.addAudioPlayListener(listener);
        }
    }

    @Override
    public void addConnectionStatusListener(IConnectionStatusListener connectionStatusListener) {
        dcsClient.addConnectionStatusListener(connectionStatusListener);
    }

    public void removeAudioPlayListener(IMediaPlayer.IMediaPlayerListener listener) {
        if (audioPlayerDeviceModule != null) {
            audioPlayerDeviceModule.removeAudioPlayListener(listener);
        }
    }

    public void removeWakeupMediaPlayerListener(IMediaPlayer.IMediaPlayerListener listener) {
        if (wakeupAgent != null) {
            wakeupAgent.removeWakeupMediaPlayerListener(listener);
        }
    }

    @Override
    public void removeConnectionStatusListener(IConnectionStatusListener connectionStatusListener) {
        dcsClient.removeConnectStatusListeners(connectionStatusListener);
    }

    @Override
    public InternalApi getInternalApi() {
        return internal;
    }

    public DcsSdkBuilder getBuilder() {
        return builder == null ? null : builder;
    }

    public void releaseWakeupAgent() {
        // Releases and forgets the agent; a later initWakeUp or getWakeupAgent builds a new one.
        if (wakeupAgent != null) {
            wakeupAgent.release();
            wakeupAgent = null;
        }

    }

    public SpeakOfflineRequest getSpeakOfflineRequest() {
        return speakOfflineRequest;
    }

    public IOauth getOauth() {
        if (null == getBuilder()) {
            return null;
        }
        return getBuilder().getOauth();
    }

    /**
     * Falls back to a fixed source string only when no builder is set.
     */
    public String getFrom() {
        DcsSdkBuilder builder = getBuilder();
        if (builder == null) {
            return "android_sdk_v3";
        }
        return getBuilder().getFrom();
    }

    public String getClientId() {
        // Returns an empty id when there is no config provider; initCrab and login both read this.
        DcsSdkBuilder builder = getBuilder();
        if (builder == null || builder.getSdkConfigProvider() == null) {
            return "";
        }
        return builder.getSdkConfigProvider().clientId();
    }

    @Override
    public void run(OnInitListener initListener) {
        // The listener is stored before startConnect so a fast CONNECTED callback can still find
        // it. For asrMode 2 or 3 it fires here instead, and the later connection finds nothing
        // left to fire.
        this.initListener = initListener;
        if (asrMode == 2 || asrMode == 3) {
            dispatchOnInit();
        }
        dcsClient.startConnect();
        dcsClient.addNetWorkStateListener();
    }

    public void removeActiveRunnable() {
        // Cancels the pending runnables on both the voice input and text input modules.
        voiceInputDeviceModule.removeActiveRunnable();
        textInputDeviceModule.removeActiveRunnable();
    }

    private void setCurrentWakeupWordsFromSp() {
        // Reads the saved wake words string. It is applied only when it parses to at least one
        // word and a wakeup config exists; an empty string leaves the config unchanged.
        String wordString = (String)PreferenceUtil.get(context, "WakeupWords", "");
        if (TextUtils.isEmpty(wordString)) {
            LogUtil.ic(TAG, "SP KEY_WAKEUP_WORDS is null," +
                    "return.");
            return;
        }
        LogUtil.ic(TAG, "get SP KEY_WAKEUP_WORDS wordString:" + wordString);
        List<WakeUpWord> wakeUpWordList = WakeUpUtil.getWakeUpWordList(wordString);
        LogUtil.ic(TAG, "SP KEY_WAKEUP_WORDS list:" + wakeUpWordList.toString());
        if (wakeUpWordList.size() >= 1 && wakeUpConfig != null) {
            wakeUpConfig.setWakeUpWords(wakeUpWordList);
        }
    }

    public void startWakeup() {
        // Starts only when an agent exists and the provider wants always-on wakeup, then marks the
        // voice module as wakeup-enabled and switches DCI on if needed.
        if (wakeupAgent != null && wakeupProvider != null && wakeupProvider.wakeAlways()) {
            LogUtil.ic(TAG, "startWakeup now!");
            wakeupAgent.startWakeUp();
            voiceInputDeviceModule.setEnableWakeup(true);
            Dci.getInstance().switchOnDciIfNeeded();
        }
    }

    public void stopWakeup(final IStopWakeupListener listener) {
        // With no agent this does nothing and never calls the listener. Callers that chain work on
        // onStopWakeup must check for an agent first.
        if (wakeupAgent != null) {
            LogUtil.ic(TAG, "stopWakeup now!");
            wakeupAgent.stopWakeup(new IStopWakeupListener() {
                @Override
                public void onStopWakeup() {
                    voiceInputDeviceModule.setEnableWakeup(false);
                    Dci.getInstance().switchOffDciIfNeeded();
                    if (listener != null) {
                        listener.onStopWakeup();
                    }

                }
            });
        }

    }

    private void instanceWakeupAgent() {
        // Idempotent: it returns if an agent exists, and it creates none when there is no provider
        // or always-on wakeup is off.
        if (wakeupAgent != null) {
            return;
        }
        if (wakeupProvider == null || !wakeupProvider.wakeAlways()) {
            return;
        }
        BaseWakeup baseWakeup = wakeupProvider.wakeupImpl();
        int audioType = wakeupProvider.audioType();
        IMediaPlayer mediaPlayer = new MediaPlayerImpl(audioType);
        float volume = wakeupProvider.volume();
        // The provider's volume is clamped to the range 0 to 1 before use. Example: 1.5 becomes
        // 1.0 and -0.2 becomes 0.
        mediaPlayer.setVolume(Math.min(1.0f, Math.max(volume, 0f)));

        wakeupAgent = new WakeupAgent.Builder()
                .setWakeup(baseWakeup)
                .setMediaPlayer(mediaPlayer)
                .setWakeupProvider(wakeupProvider)
                .setWakeUpConfig(wakeUpConfig)
                .build();

        wakeupAgent.addWakeupAgentListener(new IWakeupAgent.SimpleWakeUpAgentListener() {
            @Override
            public void onInitWakeUpSucceed() {
                super.onInitWakeUpSucceed();
                if (interactionStrategy != null) {
                    interactionStrategy.onInitWakeUpFinished();
                }
            }

            @Override
            public void onStartWakeupSuccess(List<WakeUpWord> successWakeWords, boolean isWakeUpOneShotOthers,
                                             boolean enableWarning, String token) {
                super.onStartWakeupSuccess(successWakeWords, isWakeUpOneShotOthers, enableWarning, token);

                // When the wakeup started with new words pushed from elsewhere, the system
                // module's list is updated and a WakeWordChanged event with the token is sent.
                if (isWakeUpOneShotOthers) {
                    systemDeviceModule.setWakeUpWordList(successWakeWords);
                    sendWakeWordChanged(successWakeWords, token);
                }
            }

            @Override
            public void onWakeupFailed(DcsErrorCode code, HashMap<String, Object> params) {
                super.onWakeupFailed(code, params);
                voiceInputDeviceModule.setEnableWakeup(false);
                // Error 80001 stops wakeup, then releases and drops the agent and runs initWakeUp
                // to build a fresh one inside the stop callback.
                if (code.error == 80001) {
                    stopWakeup(new IStopWakeupListener() {
                        @Override
                        public void onStopWakeup() {
                            wakeupAgent.release();
                            wakeupAgent = null;
                            initWakeUp();
                        }
                    });

                }

                DCSStatisticsImpl.getInstance().reportWakeUpError(code);
                if (params != null) {
                    // The params map may carry isStartWakeupSucceed, failWakeUpWords, token and
                    // isCanRetry. Missing keys are treated as no instruction.
                    Boolean isStartWakeupSucceed = (Boolean)params.get("isStartWakeupSucceed");
                    List<WakeUpWord> failWakeUpWords =
                            (List<WakeUpWord>)params.get("failWakeUpWords");
                    String token = (String)params.get("token");
                    Boolean isCanRetry = (Boolean)params.get("isCanRetry");
                    if (isStartWakeupSucceed != null && !isStartWakeupSucceed.booleanValue()) {
                        sendSetWakeWordFailed(code, failWakeUpWords, token);
                    }

                    // The same error object is changed to 90000 before fireOnError. Example: code
                    // 80001 with isCanRetry false still schedules the rebuild above, but listeners
                    // receive 90000.
                    if (isCanRetry != null && !isCanRetry.booleanValue()) {
                        // not retryable: report with error code 90000
                        code.error = 90000;
                    }
                }

                fireOnError(code);
            }

            @Override
            public void onWarningError(String errorMessage, IMediaPlayer.ErrorType type) {
                super.onWarningError(errorMessage, type);
                LogUtil.ec(TAG, "onWarningError" + "-error:" + errorMessage);
                // When the warning sound fails or completes, a non-puffer, non-one-shot wakeup is
                // reported finished here. This is the deferred half of the check in
                // onWakeupSucceed.
                if (linkFactory.getLinkType() != LinkFactory.LinkType.PUFFER) {
                    if (!DcsGlobalConfig.isOneshot && interactionStrategy != null) {
                        interactionStrategy.onWakeUpFinished(null);
                    }
                }

            }

            @Override
            public void onWarningCompleted() {
                super.onWarningCompleted();
                SpeedInfoUtil.getInstance().addMessage("wakeupwarning_completed", System.currentTimeMillis());
                if (linkFactory.getLinkType() != LinkFactory.LinkType.PUFFER) {
                    if (!DcsGlobalConfig.isOneshot && interactionStrategy != null) {
                        interactionStrategy.onWakeUpFinished(null);
                    }
                }
            }

            @Override
            public void onWakeupSucceed(WakeUpWord wakeUpWord) {
                LogUtil.ic(TAG, "onWakeupSucceed wakeUpWord:" + wakeUpWord.getWord() + " wakeupSn:" + wakeupSn +
                        " wakeUpWord.wakeupSn:" + wakeUpWord.wakeupSn);
                super.onWakeupSucceed(wakeUpWord);
                statisticWakeUp(wakeUpWord);
                boolean isShortWakeUp = SHORT_WAKEUP_WORD.equals(wakeUpWord.getWord());
                // In near mode the current voice request is never cancelled by a wakeup.
                boolean isCurrentNearMode = voiceRequest.isCurrentNearMode();
                if (!isCurrentNearMode) {
                    // A non-short word with the same serial as the previous wakeup extends it: the
                    // request continues, the next dialog is activated and whisper parameters are
                    // refreshed. Example: short word with serial A, then full word with serial A
                    // extends; serial B cancels.
                    if (!isShortWakeUp && !TextUtils.isEmpty(wakeupSn)
                            && wakeupSn.equals(wakeUpWord.wakeupSn)) {
                        //小度变小度小度
                        LogUtil.ic(TAG, "xiaodu become xiaoduxiaodu no cancelVoiceRequest");
                        voiceInputDeviceModule.activateNextActiveDialog();
                        wakeupAgent.updateWhisperParam();
                    } else {
                        StopVoiceRequestReason reason = StopVoiceRequestReason.CLOSED_BY_REWAKE_UP;
                        // A wakeup of type 3 cancels with the click reason instead of the
                        // re-wakeup reason, and below it also clears the module's wakeup info.
                        if (wakeUpWord.wakeupType == 3) {
                            reason = StopVoiceRequestReason.CLOSED_BY_CLICK;
                        }
                        LogUtil.dc(TAG, "onWakeupSucceed cancelVoiceRequest reason " + reason);
                        StopVoiceRequestInfo info = new StopVoiceRequestInfo(reason, "dcssdk");
                        voiceRequest.cancelVoiceRequest(info, false, !isShortWakeUp, null);
                    }
                }
                // Updated only after the comparison above, so the next wakeup is compared against
                // this one.
                wakeupSn = wakeUpWord.wakeupSn;
                voiceInputDeviceModule.removeActiveRunnable();
                voiceOutputDeviceModule.removeInactiveRunnable();
                textInputDeviceModule.removeActiveRunnable();
                // Ends the previous speed trace and starts a new one stamped with the wakeup time.
                SpeedInfoUtil.getInstance().end();
                SpeedInfoUtil.getInstance().start();
                SpeedInfoUtil.getInstance().addMessage("wakeup_success", System.currentTimeMillis());
                if (wakeUpWord.wakeupType == 3) {
                    voiceInputDeviceModule.setWakeUpInfo(null);
                } else {
                    voiceInputDeviceModule.setWakeUpInfo(wakeUpWord);
                }
                if (!isShortWakeUp) {
                    dcsFramework.multiChannelMediaPlayer.onWakeUp();
                }
                // For non-puffer links, finish is reported at once only in one-shot mode or with
                // the warning sound off. Otherwise it waits for onWarningCompleted or
                // onWarningError. Puffer always reports at once.
                if (linkFactory.getLinkType() != LinkFactory.LinkType.PUFFER) {
                    if (DcsGlobalConfig.isOneshot || !wakeupProvider.enableWarning()) {
                        if (interactionStrategy != null) {
                            // 无论是打包one_shot 还是关闭提示音都需要把收口通知出去
                            interactionStrategy.onWakeUpFinished(wakeUpWord);
                        }
                    }
                } else {
                    interactionStrategy.onWakeUpFinished(wakeUpWord);
                }
            }
        });


    }

    private void statisticWakeUp(WakeUpWord wakeUpWord) {
        // Type 2 by default, 1 while a voice request is running, and the word's own wakeupType
        // whenever it is not -1. Example: isAsring true with type -1 gives 1; any request state
        // with type 3 gives 3.
        int type = 2;
        if (isAsring) {
            type = 1;
        }
        if (wakeUpWord.wakeupType != -1) {
            type = wakeUpWord.wakeupType;
        }
        DCSStatisticsImpl.getInstance().reportWakeUp(
                wakeUpWord.getWord(), wakeUpWord.getOneshot(), type, System.currentTimeMillis(),
                wakeUpWord.speechStatistic, wakeUpWord.resourceName);
    }

    public void initWakeUp() {
        // Returns early when an agent already initialized successfully, so repeated calls do not
        // rebuild it.
        if (wakeupAgent != null && wakeupAgent.isInitSuccess()) {
            LogUtil.dc(TAG, "switch-initWakeUp-return!");
            return;
        }
        instanceWakeupAgent();
        if (wakeupAgent != null) {
            wakeupAgent.initWakeUp();
        }
        // Recorder wakeup recording and the module flag follow the provider's always-on setting,
        // even when no agent was created.
        if (wakeupProvider != null) {
            audioRecorderManager.setWakeUpRecord(wakeupProvider.wakeAlways());
            if (voiceInputDeviceModule != null) {
                voiceInputDeviceModule.setEnableWakeup(wakeupProvider.wakeAlways());
            }
        }
    }

    public void unInitWakeUp(final IStopWakeupListener listener) {
        // Only when an agent exists: the recorder is disabled, stopped and released after wakeup
        // stops, and the listener is called last. With no agent the listener never runs.
        if (wakeupAgent != null) {
            wakeupAgent.stopWakeup(new IStopWakeupListener() {
                @Override
                public void onStopWakeup() {
                    wakeupAgent.release();
                    wakeupAgent = null;
                    voiceInputDeviceModule.setEnableWakeup(false);
                    audioRecorderManager.setEnableWakeUp(false);
                    audioRecorderManager.stopRecord();
                    audioRecorderManager.release();
                    if (listener != null) {
                        listener.onStopWakeup();
                    }
                }
            });
        }
    }

    /**
     * 添加自带的dcs module设备
     */
    private void putAudioPlayerAndAlertDeviceModule() {
        // Depends on sLinkType set in buildComponents. For puffer, neither the audio player nor
        // the alerts module is registered.
        if ("android_sdk_v3_puffer".equals(DcsGlobalConfig.sLinkType)) {
            Log.i(TAG, "puffer not need audio alert DeviceModule");
            return;
        }
        IMessageSender msgSender = internalProvider.getMessageSender();
        IChannelMediaPlayer audioMediaPlayer = internalProvider.getAudioMediaPlayer(builder.getMediaPlayer());
        // audioplayer
        audioPlayerDeviceModule = new AudioPlayerDeviceModule(audioMediaPlayer, msgSender, dcsFramework);
        // Playback switches the wakeup agent to its on-playing sensitivity; error, pause, stop and
        // completion all switch back to normal.
        audioPlayerDeviceModule.addAudioPlayListener(new IMediaPlayer.SimpleMediaPlayerListener() {
            @Override
            public void onPlaying() {
                super.onPlaying();
                applyOnPlayingWakeUpSensitivity();
            }

            @Override
            public void onError(String error, IMediaPlayer.ErrorType type) {
                super.onError(error, type);
                applyNormalWakeUpSensitivity();
            }

            @Override
            public void onPaused() {
                super.onPaused();
                applyNormalWakeUpSensitivity();
            }

            @Override
            public void onStopped() {
                super.onStopped();
                applyNormalWakeUpSensitivity();
            }

            @Override
            public void onCompletion() {
                super.onCompletion();
                applyNormalWakeUpSensitivity();
            }
        });
        putDeviceModule(audioPlayerDeviceModule);
        // alert
        IChannelMediaPlayer alertMediaPlayer = internalProvider.getAlertMediaPlayer();
        AlertsDeviceModule alertsDeviceModule = new AlertsDeviceModule(alertMediaPlayer, msgSender);
        putDeviceModule(alertsDeviceModule);
    }


    public void sendWakeWordChanged(List<WakeUpWord> wakeUpWords, String token) {
        // Words with empty text are skipped and a null list sends an empty list, so the event is
        // posted in every case.
        ArrayList<String> cloudWakeUpWords = new ArrayList<>();
        if (wakeUpWords != null) {
            for (WakeUpWord wakeUpWord : wakeUpWords) {
                if (!TextUtils.isEmpty(wakeUpWord.getWord())) {
                    cloudWakeUpWords.add(wakeUpWord.getWord());
                }
            }
        }
        MessageIdHeader messageIdHeader =
                new MessageIdHeader("ai.dueros.device_interface.settings", "WakeWordChanged");

        WakeWordChangedPayload payload = new WakeWordChangedPayload();
        payload.wakeWords = cloudWakeUpWords;
        payload.token = token;
        Event wakeWordChanged = new Event(messageIdHeader, payload);
        internal.postEvent(messageIdHeader.getMessageId(), wakeWordChanged, null);
    }


    public void sendSetWakeWordFailed(DcsErrorCode code,
                                      List<WakeUpWord> failWakeUpWords,
                                      String token) {
        ArrayList<String> cloudWakeUpWords = new ArrayList<>();
        if (failWakeUpWords != null) {
            for (WakeUpWord wakeUpWord : failWakeUpWords) {
                if (!TextUtils.isEmpty(wakeUpWord.getWord())) {
                    cloudWakeUpWords.add(wakeUpWord.getWord());
                }
            }
        }
        // event
        MessageIdHeader messageIdHeader =
                new MessageIdHeader("ai.dueros.device_interface.settings", "SetWakeWordFailed");

        SetWakeWordFailedPayload payload = new SetWakeWordFailedPayload();
        // The failure reason is the error's original message, or an empty string when it has none.
        payload.reason = TextUtils.isEmpty(code.originMsg) ? "" : code.originMsg;
        payload.wakeWords = cloudWakeUpWords;
        payload.token = token;
        Event setWakeFailed = new Event(messageIdHeader, payload);
        internal.postEvent(messageIdHeader.getMessageId(), setWakeFailed, null);

    }

    public void handleDecodeError(final String errorMessage) {

        // Always posted, even from the main thread, so the steps run after the current main-thread
        // work; fireOnError then calls onError inline.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.ec(TAG, "handleDecodeError" + " onAudioException:" + errorMessage);
                DcsErrorCode dcsErrorCode = new DcsErrorCode(30000, errorMessage);
                fireOnError(dcsErrorCode);
                voiceOutputDeviceModule.handleError();
                // hasSpeakOrListen is read before the dispatcher is unblocked, since unblocking
                // can let queued directives change it.
                boolean hasSpeakListen = dcsFramework.dcsResponseDispatcher.hasSpeakOrListen();
                dcsFramework.dcsResponseDispatcher.unBlockWithDialogIdThread();
                boolean isSpeakInQueue = voiceOutputDeviceModule.exitSpeakInQueue();
                LogUtil.ec(TAG, "hasSpeakOrListen:" + hasSpeakListen
                        + " currentDialogState:" + voiceRequest.getCurrentDialogState() + " exitSpeakInQueue" +
                        ":" + isSpeakInQueue);
                // The dialog and speak states go to IDLE only when no speak is queued, no speak or
                // listen remains and the dialog is still SPEAKING. Otherwise the remaining
                // directives drive the state.
                if (!isSpeakInQueue && !hasSpeakListen &&
                        voiceRequest.getCurrentDialogState() == DialogState.SPEAKING) {
                    voiceRequest.fireDialogState(DialogState.IDLE);
                    voiceRequest.fireSpeakState(IFollowupStateListener.SpeakState.IDLE);
                }

            }
        });
    }

    public void setAsrMode(int asrMode) {
        // Stored here, globally and on the voice request. run() reads the field, so a change made
        // after run() no longer affects init dispatch.
        this.asrMode = asrMode;
        DcsGlobalConfig.asrMode = asrMode;
        voiceRequest.setAsrMode(asrMode);
    }

    public void setSpeakerStreamType(int streamType) {
        // Applies only when the builder's speaker player is an AudioStreamPlayer; other players
        // ignore the call.
        IMediaPlayer speakerPlayer = builder.getSpeakerMediaPlayer();
        if (speakerPlayer instanceof AudioStreamPlayer) {
            ((AudioStreamPlayer)speakerPlayer).setStreamType(streamType);
        }
    }

    public void setSpeakerUsage(int usage) {
        IMediaPlayer speakerPlayer = builder.getSpeakerMediaPlayer();
        if (speakerPlayer instanceof AudioStreamPlayer) {
            ((AudioStreamPlayer)speakerPlayer).setUsage(usage);
        }
    }

    @Override
    public void release() {
        LogUtil.ic(TAG, "release now!");
        NetWorkManager.get().release();
        MultipartDirectiveHeader.getInstance().release();
        RecordAsrPointHelper.getInstance().release();
        ASRError.getInstance().release();
        if (crabLiteManager != null) {
            crabLiteManager.release();
        }
        // Listeners and pending main-thread callbacks are cleared before components are torn down,
        // so queued error or decode runnables do not run afterwards.
        errorListeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
        speakOfflineRequest.release();
        if (wakeupAgent != null) {
            wakeupAgent.stopWakeup(null);
            wakeupAgent.release();
        }
        voiceRequest.release();
        if (heartBeat != null) {
            heartBeat.release();
        }
        MicDetect.getInstance().release();
        // The audio exception listener is removed before the client is released; the credentials
        // in HTTP config are cleared after it.
        dcsClient.removeAudioExceptionListener(audioExceptionListener);
        dcsClient.release();
        dcsFramework.release();
        audioRecorderManager.release();
        HttpConfig.setAccessToken("");
        HttpConfig.setBDUSS("");
        HttpConfig.deviceBDUSS = "";
        // Process-wide helpers are released last, after every component that could still use them.
        CES.release();
        BackupIPUpdater.getInstance().release();
        LogUtil.release();
        SpeedInfoUtil.getInstance().release();
        PayloadConfig.getInstance().release();
        MultipartParserConfig.get().release();
        ThreadPoolManager.getInstance().release();

    }

    @Override
    public void putDeviceModule(BaseDeviceModule module) {
        // Null modules and modules with an empty namespace are ignored. Otherwise the module is
        // keyed by namespace in the framework and its payload classes are registered.
        if (module == null) {
            return;

        }
        String nameSpace = module.getNameSpace();
        if (TextUtils.isEmpty(nameSpace)) {
            return;
        }
        dcsFramework.putDeviceModule(nameSpace, module);
        PayloadConfig.getInstance().insertPayload(module.supportPayload());
    }

    private void initCrab() {
        crabLiteManager = new CrabLiteManager(context);
        // The crash reporter uses a fixed package name unless this is built as an app, in which
        // case it uses the host application's package name.
        boolean isApk = BuildConfig.isDcsApk;
        // 如果封装成apk直接用包名替换
        String packageName = "com.baidu.duer.dcs";
        if (isApk) {
            packageName = DeviceUtil.getPackageName(context);
        }
        LogUtil.ic(TAG, "debug:false");
        LogUtil.ic(TAG, "pkgName:" + packageName);
        LogUtil.ic(TAG, "isDcsApk:" + isApk);
        LogUtil.ic(TAG, "versionName:" + "4.7.0.4-5844");
        LogUtil.ic(TAG, "versionCode:" + "74");
        LogUtil.ic(TAG, "APP-versionName:" + DeviceUtil.getVersionName(context));
        LogUtil.ic(TAG, "APP-versionCode:" + DeviceUtil.getVersionCode(context));
        LogUtil.ic(TAG, "CPU_ABI:" + Build.CPU_ABI);
        LogUtil.ic(TAG, "CommitID:b1a849b");
        crabLiteManager.initCrab(packageName, "4.7.0.4-5844", "74",
                false, getClientId(), CommonUtil.getDeviceUniqueID(),
                "b1a849b");
    }

    private AbsDcsClient initDcsClient() {
        AbsDcsClient dcsClient;
        // The client gets the builder, dispatcher, TTS directive data and the restart-wakeup
        // listener; a null client means the link type produced no implementation.
        dcsClient = linkFactory.createDcsClient(builder, dcsFramework.dcsResponseDispatcher,
                ttsToSpeakDirectiveData,
                onRestartWakeupListener);
        if (dcsClient == null) {
            LogUtil.ecf(TAG, "initDcsClient dcsClient is null !");
            throw new RuntimeException(
                    "your link type is not correct.");
        }
        // The three listeners are attached before any connection starts, so the first status
        // change is not missed.
        dcsClient.addAudioExceptionListener(audioExceptionListener);
        dcsClient.addConnectionStatusListener(connectionStatusListener);
        dcsClient.setNoTtsListener(noTtsListener);
        return dcsClient;
    }

    private void initDelay() {
        // Logging and speed tracing start 3000 ms after construction, and release() cancels this
        // if it runs first.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // log.
                initLog();
                SpeedInfoUtil.getInstance().init();
                initSpeedLog();
            }
        }, INIT_DELAY_TIME);
    }

    public WakeupAgent getWakeupAgent() {
        // May create the agent as a side effect, and returns null when there is no provider or
        // always-on wakeup is off.
        instanceWakeupAgent();
        return wakeupAgent;
    }

    public void switchAsrToFar(final BaseAudioRecorder audioRecorder, ISwitchAsrNearFarListener iSwitchAsrNearFarListener) {

        // Switches the recorder first, then initializes wakeup, and calls the listener
        // synchronously before returning.
        switchAsrToFar(audioRecorder);

        initWakeUp();
        if (iSwitchAsrNearFarListener != null) {
            iSwitchAsrNearFarListener.onEnd();
        }
    }

    public void switchAsrToNear(final BaseAudioRecorder audioRecorder,
                                final ISwitchAsrNearFarListener iSwitchAsrNearFarListener) {

        // Without an agent, the voice request is cancelled and the switch happens in its success
        // callback; the listener is called only after that cancel succeeds.
        instanceWakeupAgent();
        if (wakeupAgent == null) {
            getVoiceRequest()
                    .cancelVoiceRequest(new StopVoiceRequestInfo(StopVoiceRequestReason.CLOSED_BY_PRESS_AND_HOLD,
                                    "dcssdk"),
                            new IVoiceRequestListener() {
                                @Override
                                public void onSucceed() {
                                    switchAsrToNear(audioRecorder);
                                    if (wakeupAgent != null) {
                                        wakeupAgent.release();
                                        wakeupAgent = null;
                                    }
                                    if (iSwitchAsrNearFarListener != null) {
                                        iSwitchAsrNearFarListener.onEnd();
                                    }
                                }
                            });
            return;
        }
        // With an agent, wakeup is stopped, then the agent is released and wakeup disabled before
        // the request is cancelled. The field is nulled only after the switch completes.
        wakeupAgent.stopWakeup(new IStopWakeupListener() {
            @Override
            public void onStopWakeup() {
                wakeupAgent.release();
                voiceInputDeviceModule.setEnableWakeup(false);
                getVoiceRequest()
                        .cancelVoiceRequest(new StopVoiceRequestInfo(StopVoiceRequestReason.CLOSED_BY_PRESS_AND_HOLD,
                                        "dcssdk"),
                                false, new IVoiceRequestListener() {
                                    @Override
                                    public void onSucceed() {
                                        switchAsrToNear(audioRecorder);
                                        wakeupAgent = null;
                                        if (iSwitchAsrNearFarListener != null) {
                                            iSwitchAsrNearFarListener.onEnd();
                                        }
                                    }
                                });
            }
        });
    }

    public void switchAsrToFar(final BaseAudioRecorder audioRecorder) {
        LogUtil.dc(TAG, "switchAsrToFar");
        voiceRequest.setCurrentNearMode(false);
        // ACL and DCS reuse the existing audio input and create one only if none exists; other
        // link types get a new input on every switch.
        if (linkFactory.getLinkType() == LinkFactory.LinkType.ACL ||
                linkFactory.getLinkType() == LinkFactory.LinkType.DCS) {
            if (audioInput == null) {
                audioInput = linkFactory.createAudioInput(audioRecorder);
            }
        } else {
            audioInput = linkFactory.createAudioInput(audioRecorder);
        }
        // The same input is then handed to the voice request, the voice input module and the
        // recorder manager so all three stay in step.
        voiceRequest.setAudioInput(audioInput);
        voiceInputDeviceModule.setAudioInput(audioInput);
        audioRecorderManager.setAudioRecorder(audioRecorder);
        // Far mode restores wakeup recording and the module flag from the provider's always-on
        // setting.
        if (wakeupProvider != null) {
            audioRecorderManager.setWakeUpRecord(wakeupProvider.wakeAlways());
            voiceInputDeviceModule.setEnableWakeup(wakeupProvider.wakeAlways());
        }
    }

    public void switchAsrToNear(final BaseAudioRecorder audioRecorder) {
        LogUtil.dc(TAG, "switchAsrToNear");
        voiceRequest.setCurrentNearMode(true);
        if (linkFactory.getLinkType() == LinkFactory.LinkType.ACL ||
                linkFactory.getLinkType() == LinkFactory.LinkType.DCS) {
            if (audioInput == null) {
                audioInput = linkFactory.createAudioInput(audioRecorder);
            }
        } else {
            audioInput = linkFactory.createAudioInput(audioRecorder);
        }
        voiceRequest.setAudioInput(audioInput);
        voiceInputDeviceModule.setAudioInput(audioInput);
        audioRecorderManager.setAudioRecorder(audioRecorder);
        // Near mode disables wakeup recording, then stops and releases the recorder manager after
        // setting the new recorder.
        audioRecorderManager.setEnableWakeUp(false);
        audioRecorderManager.stopRecord();
        audioRecorderManager.release();
    }

    public final void runOnUiThread(Runnable r) {
        // Runs inline when already on the main looper and posts otherwise, so callers on the main
        // thread see the effect before returning.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(r);
        } else {
            r.run();
        }
    }

    /**
     * 内部接口设置dialog
     */
    public void fireDialogState(final IDialogStateListener.DialogState dialogState) {
        // Lets callers on any thread change the dialog state, which is then fired on the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                voiceRequest.fireDialogState(dialogState);
            }
        });
    }
}
