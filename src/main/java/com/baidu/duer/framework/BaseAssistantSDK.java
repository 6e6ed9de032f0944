/*
 * Assembles a voice-assistant runtime on top of a DcsSdkImpl instance, configured from the
 * AssistantAuth built out of the builder's intent. The constructor runs init(). That posts a
 * delayed task for crash reporting and window setup, then calls initSdk synchronously. initSdk
 * builds the SDK, creates the window and handlers, and registers device modules, each paired with
 * a listener that forwards to the shared RecognitionCallback and AssistantWindow. It logs in if
 * the network is up; otherwise a network listener retries login until the SDK reports it is
 * initialized. Each transition of the connection to CONNECTED posts an encrypted bind request, and
 * release() tears the pieces down in a fixed order before notifying the status listener.
 */
package com.baidu.duer.framework;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.serializer.SerializeConfig;
import com.baidu.crabsdk.lite.CrabLite;
import com.baidu.crabsdk.lite.OnUploadFilesCallback;
import com.baidu.duer.assistant.IAssistantSDK;
import com.baidu.duer.assistant.IAssistantSDKApi;
import com.baidu.duer.assistant.ICommonHandler;
import com.baidu.duer.assistant.IEventHandler;
import com.baidu.duer.assistant.IUiManager;
import com.baidu.duer.assistant.IVoiceManager;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.common.util.ZipUtils;
import com.baidu.duer.commons.dcs.StatisticUtil;
import com.baidu.duer.commons.dcs.module.asr.AsrDeviceModule;
import com.baidu.duer.commons.dcs.module.advertise.AdvertiseDeviceModule;
import com.baidu.duer.commons.dcs.module.alerts.AlertsDeviceModule;
import com.baidu.duer.commons.dcs.module.application.ApplicationDeviceModule;
import com.baidu.duer.commons.dcs.module.asronly.AsrOnlyDeviceModule;
import com.baidu.duer.commons.dcs.module.asronly.IAsrOnlyListener;
import com.baidu.duer.commons.dcs.module.bot.BotAppDeviceModule;
import com.baidu.duer.commons.dcs.module.communication.CommunicationDeviceModule;
import com.baidu.duer.commons.dcs.module.compositerender.CompositeRenderDeviceModule;
import com.baidu.duer.commons.dcs.module.displaycontrol.DisplayControllDeviceModule;
import com.baidu.duer.commons.dcs.module.form.FormDeviceModule;
import com.baidu.duer.commons.dcs.module.identifysong.IdentifySongsDeviceModule;
import com.baidu.duer.commons.dcs.module.imagerecognition.ImageRecognitionDeviceModule;
import com.baidu.duer.commons.dcs.module.localaudioplayer.LocalAudioPlayerDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.ScreenDeviceModule;
import com.baidu.duer.commons.dcs.module.screen.extend.card.ScreenExtendCardDeviceModule;
import com.baidu.duer.commons.dcs.module.settings.SettingsDeviceModule;
import com.baidu.duer.commons.dcs.module.smarthome.SmartHomeDeviceModule;
import com.baidu.duer.commons.dcs.module.swan.SwanPlaybackStateDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.message.TVPayload;
import com.baidu.duer.commons.dcs.module.tv.message.TVPayloadSerializer;
import com.baidu.duer.commons.dcs.module.videoplayer.VideoPlayerDeviceModule;
import com.baidu.duer.commons.dcs.module.voicebar.VoiceBarDeviceModule;
import com.baidu.duer.commons.dcs.module.voiceprint.VoicePrintDeviceModule;
import com.baidu.duer.dcs.api.AbsDcsClient;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IConnectionStatusListener;
import com.baidu.duer.dcs.api.IDialogStateListener;
import com.baidu.duer.dcs.api.IDirectiveIntercepter;
import com.baidu.duer.dcs.api.IOauth;
import com.baidu.duer.dcs.api.OnInitListener;
import com.baidu.duer.dcs.api.config.SdkConfigProvider;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.api.recorder.NullAudioRecordImpl;
import com.baidu.duer.dcs.devicemodule.audioplayer.AudioPlayerDeviceModule;
import com.baidu.duer.dcs.devicemodule.custominteraction.CustomUserInteractionDeviceModule;
import com.baidu.duer.dcs.devicemodule.system.SystemDeviceModule;
import com.baidu.duer.dcs.devicemodule.system.message.ExceptionEncounteredPayload;
import com.baidu.duer.dcs.devicemodule.system.message.SetEndPointPayload;
import com.baidu.duer.dcs.devicemodule.voiceinput.VoiceInputDeviceModule;
import com.baidu.duer.dcs.devicemodule.voiceoutput.VoiceOutputDeviceModule;
import com.baidu.duer.dcs.framework.DcsSdkBuilder;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.dcs.framework.ILoginListener;
import com.baidu.duer.dcs.framework.internalapi.IDirectiveReceivedListener;
import com.baidu.duer.dcs.oauth.api.silent.SilentLoginImpl;
import com.baidu.duer.dcs.tts.TtsImpl;
import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.HttpProxy;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.message.ThrowExceptionPayload;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.json.JsonUtil;
import com.baidu.duer.libs.image.Image;
import com.baidu.duer.libs.image.ImageUploadModule;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.CardType;
import com.baidu.duer.modules.assistant.VoiceBarManager;
import com.baidu.duer.receivere.HomeKeyReceiver;
import com.baidu.duer.services.tvservice.AdvertiseListener;
import com.baidu.duer.services.tvservice.AlertListener;
import com.baidu.duer.services.tvservice.ApplicationListener;
import com.baidu.duer.services.tvservice.AsrOnlyListener;
import com.baidu.duer.services.tvservice.BaseErrorListener;
import com.baidu.duer.services.tvservice.BotSDKListener;
import com.baidu.duer.services.tvservice.CommunicationListener;
import com.baidu.duer.services.tvservice.CompositeRenderListener;
import com.baidu.duer.services.tvservice.CustomUserInteractionListener;
import com.baidu.duer.services.tvservice.ErrorFormater;
import com.baidu.duer.services.tvservice.IdentifySongsListener;
import com.baidu.duer.services.tvservice.ImageRecognitionListener;
import com.baidu.duer.services.tvservice.InputMethodListener;
import com.baidu.duer.services.tvservice.MediaPlayerListener;
import com.baidu.duer.services.tvservice.RecognitionCallback;
import com.baidu.duer.services.tvservice.RenderExtendListener;
import com.baidu.duer.services.tvservice.RenderListener;
import com.baidu.duer.services.tvservice.SmartHomeListener;
import com.baidu.duer.services.tvservice.SystemListener;
import com.baidu.duer.services.tvservice.TVDialogStateListener;
import com.baidu.duer.services.tvservice.TVGuideHintListener;
import com.baidu.duer.services.tvservice.TVMixListener;
import com.baidu.duer.services.tvservice.TVRequestBodySentListener;
import com.baidu.duer.services.tvservice.TVSystemControlListener;
import com.baidu.duer.services.tvservice.TVVideoDemandMetadataListener;
import com.baidu.duer.services.tvservice.VeraBotSdkManager;
import com.baidu.duer.services.tvservice.VeraDirectiveListener;
import com.baidu.duer.services.tvservice.VideoListListener;
import com.baidu.duer.services.tvservice.VoiceOutputListener;
import com.baidu.duer.services.tvservice.VoiceprintListener;
import com.baidu.duer.urlconnection.RestApiAccessor;
import com.baidu.duer.urlconnection.exception.BaseError;
import com.baidu.duer.urlconnection.response.Callback;
import com.baidu.duer.urlconnection.response.HttpResponse;
import com.baidu.duer.utils.AesUtils;
import com.baidu.duer.utils.MacUtils;
import com.baidu.duer.utils.MusicRecognitionDecrypt;
import com.baidu.duer.utils.NetworkUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses only have to supply createVoiceManager, and may override the protected hooks such as
 * onDcsSdkInited or setDisplayControlDeviceModule. All of these run from this constructor through
 * initSdk, so a subclass's own instance fields and field initializers have not yet run when they
 * are called.
 */
public abstract class BaseAssistantSDK implements IAssistantSDK {
    static final String TAG = "BaseAssistantSDK";
    /**
     * Delay in milliseconds before initDelay runs crash-reporter setup and onUiPreExecuted; 2 *
     * 1000 gives two seconds.
     */
    private static final long INIT_DELAY_TIME = 2 * 1000;
    /**
     * Set while a bind POST is in flight so sendRequestToBind ignores repeated CONNECTED events;
     * cleared first thing in both HTTP callbacks. Volatile so a value written inside a callback is
     * seen by the next caller on any thread.
     */
    volatile boolean isBinding;
    /**
     * Set before the login call and cleared in each of its three callbacks, so overlapping calls
     * from initSdk and the network listener start at most one login at a time.
     */
    volatile boolean isLogining;
    AssistantWindow mAssistantWindow;
    /**
     * Shared sink for recognition results, errors and volume; nearly every listener built here
     * receives this same instance. release() clears it and sets it to null.
     */
    RecognitionCallback mRecognitionCallback = new RecognitionCallback();
    private AdvertiseListener mAdvertiseListener;
    private CommunicationListener mCommunicationListener;
    private SystemListener mSystemListener;
    /**
     * 闹钟响起，监听弹出的消息
     */
    private AlertListener mAlertListener;
    /**
     * Built in initDcssdk and never rebuilt; stays null when initSdk returns early for a missing
     * client id, and is set to null again by release().
     */
    DcsSdkImpl mDcsSdk;
    private VoiceInputDeviceModule.IVoiceInputListener mVoiceInputListener;
    ImageRecognitionDeviceModule.IImageRecognitionListener mImageRecognitionListener;
    /**
     * TTS的监听接口
     */
    private VoiceOutputListener mVoiceOutputListener;
    ScreenDeviceModule mScreenDeviceModule;
    private AudioPlayerDeviceModule mAudioPlayerDeviceModule;
    CommunicationDeviceModule mCommunicationDeviceModule;

    private ImageRecognitionDeviceModule mImageRecognitionDeviceModule;
    /**
     * 语音输出
     */
    VoiceOutputDeviceModule mVoiceOutputDeviceModule;
    /**
     * 系统的Device Module
     */
    private SystemDeviceModule mSystemDeviceModule;
    AdvertiseDeviceModule mAdvertiseDeviceModule;
    /**
     * 闹钟
     */
    AlertsDeviceModule mAlertsDeviceModule;
    /**
     * 小度互动的module
     */
    CustomUserInteractionDeviceModule mCustomUserInteractionDeviceModule;
    /**
     * 设置
     */
    SettingsDeviceModule mSettingsDeviceModule;
    private RenderListener mRenderListener;
    /**
     * 拓展模块
     */
    private RenderExtendListener mRenderExtendCardListener;
    private ScreenExtendCardDeviceModule mScreenExtendDeviceModule;
    private CustomUserInteractionListener mCustomUserInteractionListener;
    /**
     * 麦序
     */
    VoiceBarDeviceModule mVoiceBarDeviceModule;
    /**
     * 本地播放器
     */
    LocalAudioPlayerDeviceModule mLocalAudioPlayerDeviceModule;
    /**
     * One listener instance shared by the local audio player and most TV-namespace modules, so all
     * their directives reach the window through the same object.
     */
    TVMixListener mTvMixListener;
    SmartHomeDeviceModule mSmartHomeDeviceModule;
    private SmartHomeListener mSmartHomeListener;
    /**
     * 识别出歌曲的Device Module
     */
    private IdentifySongsDeviceModule mIdentifySongsDeviceModule;
    /**
     * 识别出歌曲的listener
     */
    private IdentifySongsListener mIdentifySongsListener;
    /**
     * 显控
     */
    private TVDeviceModule mTVDisplayDeviceModule;
    /**
     * 应用启动器Device Module
     */
    private ApplicationDeviceModule mApplicationDeviceModule;
    /**
     * 复合渲染
     */
    private CompositeRenderDeviceModule mCompositeRenderDeviceModule;
    /**
     * 复合渲染Listener
     */
    private CompositeRenderListener mCompositeRenderListener;
    AsrOnlyDeviceModule mAsrOnlyDeviceModule;
    private IAsrOnlyListener mAsrOnlyListener;
    private BotAppDeviceModule mBotAppDeviceModule;
    private BotSDKListener mBotSDKListener;
    protected VeraBotSdkManager mBotSdkManager;

    /**
     * 表单输入
     */
    private FormDeviceModule mFormDeviceModule;
    private ApplicationListener mApplicationListener;
    private VideoListListener videoPlayListener;

    /**
     * 系统控制命令的处理
     */
    protected TVDeviceModule mTVSystemControlDeviceModule;
    protected TVSystemControlListener mTVSystemControlListener;
    /**
     * guide hint device module
     */
    private TVDeviceModule mTVGuideHintDeviceModule;
    private TVGuideHintListener mTVGuideHintListener;
    /**
     * 直播device module
     */
    private TVDeviceModule mTVLiveDeviceModule;
    /**
     * tv播放器协议
     */
    private TVDeviceModule mTVPlayerDeviceModule;
    /**
     * 语音箱协议
     */
    private TVDeviceModule mTVSpeakerDeviceModule;
    /**
     * 点播视频播放协议
     */
    private TVDeviceModule mVideoDemandRawIntentDeviceModule;
    /**
     * 屏幕上下左右导航
     */
    private TVDeviceModule mScreenNavigationDeviceModule;
    /**
     * 获取点播元数据
     */
    private TVDeviceModule mVideoDemandMetadataDeviceModule;
    /**
     * app 启动协议
     */
    private TVDeviceModule mTVAppLauncherDeviceModule;
    /**
     * 点播设备Device Module
     */
    private TVDeviceModule mVideoPlayerDeviceModule;
    /**
     * 旅游景点协议
     */
    private TVDeviceModule mScreenTravelDeviceModule;
    /**
     * 媒资查询
     */
    VideoPlayerDeviceModule mVideoListPlayerlDeviceModule;
    private TVDeviceModule mTVAppDeviceModule;
    /**
     * Created in addDialogState and registered on the voice request for dialog state changes.
     */
    protected IDialogStateListener mTVDialogStateListener;
    /**
     * 语音声纹
     */
    private VoicePrintDeviceModule mVoiceprintDeviceModule;
    private VoiceprintListener mVoiceprintListener;
    private AsrDeviceModule mInputMethodDeviceModule;
    private InputMethodListener mInputMethodListener;

    SwanPlaybackStateDeviceModule mSwanPlaybackStateDeviceModule;

    protected ICommonHandler mCommonHandler;
    protected IEventHandler mEventHandler;
    protected BaseErrorListener mErrorListener;
    /**
     * Configuration parsed from the builder's intent in initSdk; almost every later step reads
     * from it, so it must exist before initDcssdk runs.
     */
    AssistantAuth mVeraAuth;
    /**
     * Namespace-to-module lookup filled by recordTvModules; stays null if initSdk returned before
     * device modules were set up.
     */
    Map<String, TVDeviceModule> mTVDeviceModels;
    protected SDKBuilder mBuilder;
    /**
     * The service callback currently registered on mRecognitionCallback; kept so it can be removed
     * and told it is busy when another callback replaces it.
     */
    private RecognitionService.Callback mListener;
    protected IUiManager mUiManager;
    private IMediaPlayer.IMediaPlayerListener mMediaPlayerListener;
    protected IVoiceManager mVoiceManager;
    /**
     * Only assigned when local TTS is enabled in the auth config; otherwise getLocalTtsImpl
     * returns null.
     */
    private TtsImpl localTtsImpl;
    private IDirectiveReceivedListener mTVDirectiveListener;
    /**
     * Created at most once by onUiPreExecuted and unregistered in release only when a UI manager
     * exists.
     */
    private HomeKeyReceiver mHomeKeyReceiver;
    /**
     * Bound to the main looper so the delayed init task runs on the UI thread; release() removes
     * pending callbacks and sets it to null, so a release within the first two seconds cancels the
     * delayed task.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by registerNetWorkReceiver and set back to null on unregister, so a fresh
     * listener is built if registration happens again.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;

    /**
     * Alternative to mListener; setting one of the two clears the other on mRecognitionCallback.
     */
    private RecognitionService.Callback mSeparateCallback;
    /**
     * Built in recordTvModules with a single local-screen namespace entry.
     */
    ArrayList<String> mSpecialNamespace;
    /**
     * {@link IDirectiveIntercepter}对象
     */
    private IDirectiveIntercepter mDirectiveIntercepter;
    /**
     * sdk是否初始化完毕的标记
     */
    boolean isInit = false;

    /**
     * Registered in initSdk after the device modules; every CONNECTED status starts a bind
     * request, and isBinding collapses repeats that arrive while one is still pending.
     */
    private IConnectionStatusListener connectionStatusListener = new IConnectionStatusListener() {

        @Override
        public void onConnectStatus(ConnectionStatus status) {
            Logs.i(TAG, "onConnectionStatusChange: " + status);
            if (status == ConnectionStatus.CONNECTED) {
                sendRequestToBind();
            }
        }
    };
    /**
     * External listeners that fireListenStart notifies in insertion order; add and remove below
     * keep entries unique.
     */
    private List<VoiceInputDeviceModule.IVoiceInputListener> mIVoiceInputListeners;

    BaseAssistantSDK(SDKBuilder builder) {
        // The builder is stored before the null check, so a null builder throws from here and init
        // never runs.
        this.mBuilder = builder;
        if (builder == null) {
            throw new NullPointerException("SDKBuilder is null");
        }

        mIVoiceInputListeners = new ArrayList<>();
        // Runs the entire setup, including subclass hooks, before the constructor returns.
        init();
    }

    /**
     * Depends on mScreenDeviceModule and mAssistantWindow already being assigned, since both go
     * into the listener; setCommonDeviceModule calls it after the screen module is built.
     */
    private void addImageModule() {
        ImageUploadModule imageUploadModule = new ImageUploadModule();
        mImageRecognitionDeviceModule = new ImageRecognitionDeviceModule(DcsModuleRepo.getMessageSender(mDcsSdk));

        // The send-image-data-directly flag and the client id are read once here, so later changes
        // to the auth config do not reach this listener.
        mImageRecognitionListener = new ImageRecognitionListener(mRecognitionCallback, mAssistantWindow, mImageRecognitionDeviceModule, mScreenDeviceModule, imageUploadModule, mVeraAuth.getSendImgDataDirectlyFlag(), mVeraAuth.getClientId());


        String screenshotPath = mVeraAuth.getScreenshotPath();
        // A null or empty screenshot path leaves the module's own default in place.
        if (screenshotPath != null && !"".equals(screenshotPath)) {
            mImageRecognitionDeviceModule.setScreenshotPath(screenshotPath);
        }
        mImageRecognitionDeviceModule.addImageRecognitionListener(mImageRecognitionListener);
        mDcsSdk.putDeviceModule(mImageRecognitionDeviceModule);
    }

    /**
     * Wraps fan-out to mIVoiceInputListeners in an internal listener that first records a
     * statistics flow start. It attaches that listener only when the module registered under the
     * voice input namespace is a VoiceInputDeviceModule; otherwise fireListenStart is never
     * reached from here.
     */
    private void addVoiceInputListener() {
        mVoiceInputListener = new VoiceInputDeviceModule.IVoiceInputListener() {
            @Override
            public void onListenStartEvent(Event event) {
                if (event != null && event.getHeader() != null) {
                    Header header = event.getHeader();
                    // Only dialog-request headers carry a dialog request id, so statistics are
                    // skipped for other header types, while listeners are still notified below.
                    if (header instanceof DialogRequestIdHeader) {
                        DialogRequestIdHeader dialogRequestIdHeader = (DialogRequestIdHeader) header;
                        String requestId = dialogRequestIdHeader.getDialogRequestId();
                        StatisticUtil.getInstance().beginRenderFlow(dialogRequestIdHeader.getMessageId(), requestId, 1);
                    }
                }
                fireListenStart(event);
            }
        };
        if(mDcsSdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.voice_input") instanceof  VoiceInputDeviceModule){
            ((VoiceInputDeviceModule)mDcsSdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.voice_input")).addVoiceInputListener(mVoiceInputListener);
        }
    }

    /**
     * Returns "" for null or empty input and the UTF-8 form-encoded value otherwise, for example
     * "a b&c" becomes "a+b%26c". If the encoding is rejected it returns the input unchanged.
     */
    private String encodeParam(String originValue) {
        if (TextUtils.isEmpty(originValue)) {
            return "";
        }
        try {
            return URLEncoder.encode(originValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return originValue;
        }
    }

    /**
     * 调用外部设置的{@link IDirectiveIntercepter}进行拦截。
     *
     * @param directive
     * @return 是否拦截
     */
    private boolean fireOnInterceptDirective(Directive directive) {
        // With no external interceptor set, directives are not intercepted at this stage.
        if (mDirectiveIntercepter != null) {
            return mDirectiveIntercepter.onInterceptDirective(directive);
        }
        return false;
    }

    /**
     * Looks the login listener up on each call instead of caching it, so a listener set on the
     * init API after construction still gets the event; the cast requires the init API to be an
     * InitSDKImpl.
     */
    private void fireOnLoginCancel() {
        ILoginListener loginListener = ((InitSDKImpl) AssistantSdkApi.getInstance().getInitSdkApi()).getLoginListener();
        if (loginListener != null) {
            loginListener.onCancel();
        }
    }

    private void fireOnLoginFailed(String errorMessage) {
        ILoginListener loginListener = ((InitSDKImpl) AssistantSdkApi.getInstance().getInitSdkApi()).getLoginListener();
        if (loginListener != null) {
            loginListener.onFailed(errorMessage);
        }
    }

    private void fireOnLoginSucceed(String token) {
        ILoginListener loginListener = ((InitSDKImpl) AssistantSdkApi.getInstance().getInitSdkApi()).getLoginListener();
        if (loginListener != null) {
            loginListener.onSucceed(token);
        }
    }

    /**
     * Builds a JSON object with the current access token, the client id (only when non-empty), the
     * cuid and a MAC address, then AES-encrypts its string form. An empty configured MAC falls
     * back to MacUtils' upper-case system address. Any JSON or encryption failure yields "" rather
     * than null, so the bind request still goes out with an empty encrypt_data field.
     */
    private String getEncryptData() {
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", HttpConfig.getAccessToken());
            String clientId = mVeraAuth.getClientId();
            if (!TextUtils.isEmpty(clientId)) {
                object.put("client_id", clientId);
            }
            object.put("cuid", mVeraAuth.getCuid());
            String mac = mVeraAuth.getMacAddress();
            String uppercaseMac = TextUtils.isEmpty(mac) ? MacUtils.getUpperCaseMacAddress() : mac;
            object.put("mac", uppercaseMac);
        } catch (JSONException e) {
            e.printStackTrace();
            object = null;
        }
        if (object != null) {
            try {
                return AesUtils.encrypt(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Returns null when no auth config exists. The proxy and client id are captured once here; the
     * other answers read mVeraAuth each time they are asked, so later changes to those settings
     * are seen. Socket type, audio saving, long speech, model/mic and PCM compression are fixed
     * values not taken from the auth config.
     */
    private SdkConfigProvider getSdkConfigProvider() {
        if (mVeraAuth != null) {
            final HttpProxy proxy = mVeraAuth.getHttpProxyConfig();
            final String clientId = mVeraAuth.getClientId();
            SdkConfigProvider sdkConfigProvider = new SdkConfigProvider() {

                @Override
                public boolean asrOnly() {
                    return mVeraAuth.isAsrOnly();
                }

                @Override
                public String clientId() {
                    return clientId;
                }

                @Override
                public String appKey() {
                    return mVeraAuth.getAppKey();
                }

                @Override
                public int pid() {
                    return mVeraAuth.getPid();
                }

                @Override
                public HttpProxy httpProxy() {
                    return proxy;
                }

                @Override
                public int regionId() {
                    return mVeraAuth.getRegionId();
                }

                @Override
                public int asrAudioSource() {
                    return mVeraAuth.getAsrAudioSource();
                }

                @Override
                public int socketType() {
                    return 0;
                }

                @Override
                public boolean saveAudioData() {
                    return false;
                }

                @Override
                public boolean longSpeech() {
                    return false;
                }

                @Override
                public String modelAndMic() {
                    return "";
                }

                @Override
                public boolean compressPCM() {
                    return true;
                }
            };
            return sdkConfigProvider;
        }
        return null;
    }

    private void init() {
        // The delayed task is only queued here; initSdk below runs first and completes the main
        // setup. When construction happens on the main thread, the task cannot run before initSdk
        // returns.
        initDelay();
        initSdk(AssistantSdkApi.getInstance().getInitSdkApi());
    }

    /**
     * Initializes the crash reporter with a fixed package key and the hard-coded version strings,
     * then sets per-app options under that key. The app id is the client id, or "" when no auth
     * config exists.
     */
    private void initCrab() {
        Logs.d(TAG, "versionName:" + "1.2.10");
        Logs.d(TAG, "versionCode:" + "10030");
        Logs.d(TAG, "CPU_ABI:" + Build.CPU_ABI);
        CrabLite.init(SystemServiceManager.getInstance().getContext(), "YOUR_CRAB_APP_KEY", "com.baidu.duer", "1.2.10", "10030");
        CrabLite.appLife("com.baidu.duer");
        CrabLite.setCollectScreenshot("com.baidu.duer", false);
        CrabLite.setDebugMode("com.baidu.duer", false);
        CrabLite.setSendPrivacyInformation("com.baidu.duer", true);
        CrabLite.setAppId("com.baidu.duer", mVeraAuth != null ? mVeraAuth.getClientId() : "");
        CrabLite.setUploadCrashOnlyWifi("com.baidu.duer", false);
        CrabLite.setUploadLimitOfSameCrashInOneday("com.baidu.duer", -1);

    }

    /**
     * Requires mVeraAuth to be set. The init API's OAuth is used when present; otherwise a silent
     * login keyed by the client id is used. A NullAudioRecordImpl is passed as the recorder
     * together with the media player from the init API.
     */
    private void initDcssdk(@NonNull IAssistantSDKApi.IInitSdkApi initsdk) {
        SdkConfigProvider sdkConfigProvider = getSdkConfigProvider();
        InitSDKImpl initSDK = (InitSDKImpl) initsdk;

        IOauth loginOauth = initSDK.getLoginOauth();
        if (loginOauth == null) {
            loginOauth = new SilentLoginImpl(mVeraAuth.getClientId());
        }

        mDcsSdk = (DcsSdkImpl) new DcsSdkBuilder()
                .withSdkConfig(sdkConfigProvider)
                .withOauth(loginOauth)
                .withDeviceId(mVeraAuth.getCuid())
                .withAudioRecorder(new NullAudioRecordImpl())
                .withDeviceSerialNumber(mVeraAuth.getSerialNumber())
                .withMediaPlayer(initSDK.getMediaPlayer())
                .withProductVersion(mVeraAuth.getProductVersion())
                .withFrom("android_tv_sdk")
                .build();
        Logs.i(TAG, "build dcs sdk :" + (mDcsSdk == null ? "" : mDcsSdk));
    }

    /**
     * Runs on the main looper after INIT_DELAY_TIME; the window-related work in onUiPreExecuted
     * does nothing if initSdk returned before creating mAssistantWindow.
     */
    private void initDelay() {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "initDelay run ..");
                initCrab();
                onUiPreExecuted();
            }
        }, INIT_DELAY_TIME);
    }

    private void initNetwork() {
        registerNetWorkReceiver();
    }

    /**
     * Looks up the bind listener from the init API each time, so a listener registered after
     * construction still receives results; a missing listener drops the event silently.
     */
    private void onBindFailed(int errno, String errmsg) {
        IAssistantSDKApi.IBindServerListener bindServerListener = ((InitSDKImpl) AssistantSdkApi.getInstance().getInitSdkApi()).getBindServerListener();
        if (bindServerListener != null) {
            bindServerListener.onFailed(errno, errmsg);
        }
    }

    private void onBindSucceed() {
        IAssistantSDKApi.IBindServerListener bindServerListener = ((InitSDKImpl) AssistantSdkApi.getInstance().getInitSdkApi()).getBindServerListener();
        if (bindServerListener != null) {
            bindServerListener.onSucceed();
        }
    }

    /**
     * Unlike the other lookups here, this checks the init API's type first, so release() never
     * fails on the cast.
     */
    private void onSdkDestryed() {
        if (AssistantSdkApi.getInstance().getInitSdkApi() instanceof InitSDKImpl && ((InitSDKImpl) AssistantSdkApi.getInstance().getInitSdkApi()).getSdkStatusListener() != null) {

            ((InitSDKImpl) AssistantSdkApi.getInstance().getInitSdkApi()).getSdkStatusListener().onVeraDestroyed();
        }
    }

    private void onSdkInited(InitSDKImpl initsdk) {
        // This instance is published to the API singleton before the status listener is told, so
        // the listener can already reach it; this runs at the end of initSdk whether or not login
        // has completed.
        AssistantSdkApi.getInstance().setVeraSdk(this);
        if (initsdk != null && initsdk.getSdkStatusListener() != null) {
            Logs.i(TAG, "listener onSdkInited");

            initsdk.getSdkStatusListener().onVeraInited();
        }
    }

    /**
     * Relies on createEventHandler having produced an EventHandler, since each name is registered
     * through that concrete type; a null list or missing handler skips registration.
     */
    private void registCustomDirectives() {
        ArrayList<String> customs = mVeraAuth.getCustomDirectives();
        if (customs != null && mEventHandler != null) {
            for (String custom : customs) {
                ((EventHandler) mEventHandler).registerCustomDirective(custom);
            }
        }
    }

    private void registerNetWorkReceiver() {
        // The same listener instance is reused across registrations until
        // unregisterNetWorkReceiver drops it.
        if (networkStatusChangedListener == null) {
            networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {

                @Override
                public void onDisconnected() {

                }

                @Override
                public void onConnected(NetworkUtils.NetworkType networkType) {
                    // Before the SDK reports init, every reconnect retries login (login() itself
                    // ignores overlapping calls); once init is done the first connect event
                    // unregisters this listener.
                    if (!isInit) {
                        Logs.e(TAG, "NetWorkStateReceiver retry login");
                        login();
                    } else {
                        unregisterNetWorkReceiver();
                    }
                }
            };
        }
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
    }

    private void unregisterNetWorkReceiver() {
        if (networkStatusChangedListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
            networkStatusChangedListener = null;
        }
    }

    protected void addDialogState() {
        // Must run after mAssistantWindow exists and mDcsSdk is built, because both are captured
        // here.
        mTVDialogStateListener = new TVDialogStateListener(mRecognitionCallback, mAssistantWindow);
        mDcsSdk.getVoiceRequest().addDialogStateListener(mTVDialogStateListener);
    }

    /**
     * 先交给外部拦截器处理，系统命名空间下的NoResult指令也在此拦截。
     */
    protected void addDirectiveIntercepter() {
        if (mDcsSdk != null) {
            mDcsSdk.getInternalApi().setDirectiveIntercepter(new IDirectiveIntercepter() {
                @Override
                public boolean onInterceptDirective(Directive directive) {
                    // The external interceptor set through setDirectiveIntercepter gets first
                    // refusal; a true result stops the directive before any check here.
                    if (fireOnInterceptDirective(directive)) {
                        return true;
                    }
                    // Only a NoResult in the system namespace is swallowed; NoResult in any other
                    // namespace passes through to the normal handlers.
                    if ("ai.dueros.device_interface.system".equals(directive.header.getNamespace()) && "NoResult".equals(directive.getName())) {
                        Logs.i(TAG, "intercepter NoResult Directive.");
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    protected void addDirectiveListener() {
        Logs.i(TAG, "addDirectiveListener");
        // The directive listener receives this SDK, so it can reach handlers and modules that were
        // set up before setDeviceModules called this.
        mTVDirectiveListener = new VeraDirectiveListener(this, mRecognitionCallback, mAssistantWindow);
        mDcsSdk.getInternalApi().addDirectiveReceivedListener(mTVDirectiveListener);
    }

    protected void addErrorListener() {
        // Skipped when the subclass left mVoiceManager null; otherwise the manager must be a
        // BaseVoiceManager, or the cast fails.
        if (getVoiceManager() != null)
            ((BaseVoiceManager) getVoiceManager()).addErrorListener();
    }

    protected void addSystemControlListener() {
        Logs.i(TAG, "addSystemControlListener");
        // mTVSystemControlDeviceModule must already be assigned; setCommonDeviceModule creates it
        // just before calling this.
        mTVSystemControlListener = new TVSystemControlListener(mRecognitionCallback, mAssistantWindow);
        mTVSystemControlDeviceModule.addListener(mTVSystemControlListener);
    }

    protected void addVoicebarDeviceModule() {
        mVoiceBarDeviceModule = DcsModuleRepo.voiceBarDeviceModule(mDcsSdk, mDcsSdk.getInternalApi().getMessageSender());
    }

    /**
     * 音量回调给识别回调，音量等级大于4时显示音量引导
     */
    protected void addVolumeListener() {
        mDcsSdk.getInternalApi().getDcsClient().addVolumeListener(new AbsDcsClient.IVolumeListener() {
            @Override
            public void onVolume(int volume, int level) {
                // Every volume callback is forwarded as an RMS change, whatever its level.
                mRecognitionCallback.rmsChanged(volume);
                // Levels 0 to 4 only update RMS; level 5 or higher asks the window for the volume
                // guide card again on each such callback.
                if (level > 4) {
                    mAssistantWindow.showAssistantWindow(new Payload(), CardType.GUIDE_VOLUME);
                }
            }
        });
    }

    void clearVoiceInputListener() {
        mIVoiceInputListeners.clear();
    }

    protected void createCommonHandler() {
        mCommonHandler = new CommonHandler(this, mDcsSdk, mVeraAuth);
    }

    protected void createEventHandler() {
        mEventHandler = new EventHandler(this);
    }

    protected void createUIManager() {
        mUiManager = new UiManager(mVeraAuth, mAssistantWindow);
    }

    public void fireListenStart(Event event) {
        // Iterates the live list, so listeners should not add or remove voice input listeners from
        // inside onListenStartEvent.
        for (VoiceInputDeviceModule.IVoiceInputListener listener : mIVoiceInputListeners) {
            listener.onListenStartEvent(event);
        }
    }

    @Override
    public ICommonHandler getCommonHandler() {
        return mCommonHandler;
    }

    DcsSdkImpl getDcsSdk() {
        return mDcsSdk;
    }

    /**
     * 获取DeviceModule<br/>
     * 如果不存在对应Namespace的{@link BaseDeviceModule}则返回null<br/>
     *
     * @param namespace
     * @return
     */
    public BaseDeviceModule getDeviceModule(String namespace) {
        // Also returns null for an empty namespace or when the SDK was never built or has been
        // released.
        if (!TextUtils.isEmpty(namespace) && mDcsSdk != null) {
            return mDcsSdk.getInternalApi().getDeviceModule(namespace);
        }
        return null;
    }

    @Override
    public IEventHandler getEventHandler() {
        return mEventHandler;
    }

    TtsImpl getLocalTtsImpl() {
        return localTtsImpl;
    }

    @Override
    public IUiManager getUiManager() {
        return mUiManager;
    }

    public AssistantAuth getVeraAuth() {
        return mVeraAuth;
    }

    @Override
    public IVoiceManager getVoiceManager() {
        return mVoiceManager;
    }

    protected void initIPC() {
        // Creates and starts the bot SDK manager with this instance; it runs after
        // setDeviceModules in initSdk, so the modules already exist.
        mBotSdkManager = new VeraBotSdkManager(this);
        mBotSdkManager.init();
    }

    protected void initOthers() {
        // Applies the TTS stream type from the auth config, then hooks volume and voice error
        // reporting into the recognition callback.
        mDcsSdk.getInternalApi().setSpeakerStreamType(mVeraAuth.getTtsStreamType());
        addVolumeListener();
        mDcsSdk.getInternalApi().getDcsClient().addVoiceErrorListener(new AbsDcsClient.IVoiceErrorListener() {
            @Override
            public void onVoiceError(int error, int subError) {
                mRecognitionCallback.error(error);
                Logs.e(TAG, "voice error:" + error + " subError:" + subError);
            }
        });
        SystemDeviceModule.IDeviceModuleListener deviceModuleListener = new SystemDeviceModule.IDeviceModuleListener() {
            @Override
            public void onExceptionEncountered(ExceptionEncounteredPayload exceptionEncounteredPayload) {
                // UNSUPPORTED_OPERATION maps to 5000, UNEXPECTED_INFORMATION_RECEIVED to 5001 and
                // INTERNAL_ERROR to 5002; any other type keeps the default 5000.
                int errorCode = 5000;
                if (exceptionEncounteredPayload.getError().type == HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION) {
                    errorCode = 5000;
                } else if (exceptionEncounteredPayload.getError().type == HandleDirectiveException.ExceptionType.UNEXPECTED_INFORMATION_RECEIVED) {
                    errorCode = 5001;
                } else if (exceptionEncounteredPayload.getError().type == HandleDirectiveException.ExceptionType.INTERNAL_ERROR) {
                    errorCode = 5002;
                }

                // For example, an INTERNAL_ERROR becomes a DcsErrorCode of (200000, 5002,
                // "INTERNAL_ERROR"); the formatted string is delivered as a recognition result,
                // not as an error, and only when the formatter returns non-empty text.
                DcsErrorCode dcsErrorCode = new DcsErrorCode(200000, errorCode, exceptionEncounteredPayload.getError().type + "");
                String error = ErrorFormater.getInstance().formatErrorStr(200000, dcsErrorCode.toString());
                if (!TextUtils.isEmpty(error)) {
                    mRecognitionCallback.results(error);
                }
                Logs.i(TAG, "onExceptionEncountered: " + exceptionEncounteredPayload.unparsedDirective);
            }

            @Override
            public void onSetEndpoint(SetEndPointPayload setEndPointPayload) {
                Logs.i(TAG, "SetEndPointPayload:endpoint:" + setEndPointPayload.endpoint + " upstream:" + setEndPointPayload.upStream
                        + " downstream:" + setEndPointPayload.downStream + " downparameter:" + setEndPointPayload.downParameter);
            }

            @Override
            public void onThrowException(ThrowExceptionPayload throwExceptionPayload) {
                Logs.i(TAG, throwExceptionPayload.toString());
            }
        };
        // Assumes a SystemDeviceModule is registered under the system namespace, which
        // setCommonDeviceModule has done by this point; the cast would fail otherwise.
        SystemDeviceModule systemDeviceModule = (SystemDeviceModule) mDcsSdk.getInternalApi().getDeviceModule("ai.dueros.device_interface.system");
        systemDeviceModule.addModuleListener(deviceModuleListener);
        // Registers the TVPayload serializer in fastjson's global config, which affects every
        // fastjson serialization of TVPayload in the process, not just this SDK's.
        SerializeConfig.getGlobalInstance().put(TVPayload.class, new TVPayloadSerializer());

        if (mVeraAuth.isMusicRecoEnabled()) {
            Logs.d(TAG, "MusicRecognitionDecrypt.");
            MusicRecognitionDecrypt.decrypt();
        }
    }

    protected void initSdk(@NonNull IAssistantSDKApi.IInitSdkApi initSdkApi) {
        // The auth config is parsed first because every later step, including the client id check,
        // reads from it.
        mVeraAuth = new AssistantAuth(mBuilder.mTVIntent);

        // Without a client id nothing else is built: mDcsSdk, the window and all modules stay
        // null, and the status listener is never told the SDK initialized.
        if (TextUtils.isEmpty(mVeraAuth.getClientId())) {
            Logs.e(TAG, "SDK 初始化时必须设置clientId");
            return;
        }
        InitSDKImpl sdk = (InitSDKImpl) initSdkApi;
        // A missing callback and listener are only logged; setup continues and results simply have
        // no receiver.
        if (sdk.getRecognitionCallback() == null && sdk.getRecognitionListener() == null) {
            // Inside this branch both values are null, so the conditional selects the
            // ServiceRecognitionCallback text.
            Logs.e(TAG, "SDK 初始化时必须设置" + (sdk.getRecognitionCallback() == null ? "ServiceRecognitionCallback!" : "RecognitionListener"));
        }
        // UI is on when either the intent's config or the init API requests it; the combined value
        // is written back so later reads of isUIEnabled agree.
        mVeraAuth.setUiEnabled(mVeraAuth.isUIEnabled() || sdk.isUiEnabled());
        // Both setters ignore null, so passing whichever the init API lacks is harmless.
        setServiceRecognitionCallback(sdk.getRecognitionCallback());
        setRecognitionListener(sdk.getRecognitionListener());
        initDcssdk(initSdkApi);

        // The window must exist before the handlers, UI manager, voice bar and any device module
        // listener, since they all capture it.
        mAssistantWindow = new AssistantWindow(SystemServiceManager.getAppContext());
        // The subclass hook runs before the handlers and before addErrorListener, which needs
        // mVoiceManager to be set by then.
        createVoiceManager();
        createEventHandler();
        createCommonHandler();
        createUIManager();
        // Tells the SDK not to depend on the connection only when the auth config says it should
        // not rely on it.
        if (!mVeraAuth.isRelyOnConn()) {
            mDcsSdk.getInternalApi().setNotRelyOnConn();
        }
        initVoiceBar();
        mDcsSdk.getInternalApi().setAsrMode(mVeraAuth.getAsrMode());
        mDcsSdk.getFramework().getLocation().registerLocationHandler(mVeraAuth.getLocationHandler());
        // Local TTS is set up only when enabled; the pid is passed as a decimal string and the two
        // null arguments are left unset.
        if (mVeraAuth.isLocalTTSEnabled()) {
            Logs.i(TAG, "initLocalTTS");
            localTtsImpl = mDcsSdk.getInternalApi().initLocalTts(SystemServiceManager.getAppContext(),
                    mVeraAuth.getTtsStreamType(), "" + mVeraAuth.getPid(), mVeraAuth.getAppKey(), null, null,
                    mVeraAuth.getTTSAppId(),
                    mVeraAuth.getTTSOfflineLicencePath());
        }
        initUI();
        // Device modules are registered after UI setup and before IPC, networking and initOthers,
        // which expect the modules to exist.
        setDeviceModules();
        initIPC();
        initNetwork();
        // The connection listener is attached only after modules are in place, so a bind triggered
        // by CONNECTED finds a fully set-up instance.
        mDcsSdk.addConnectionStatusListener(connectionStatusListener);
        initOthers();

        // With no network at this moment, login is left to the network listener registered by
        // initNetwork above.
        if (NetworkUtils.isConnected()) {
            Logs.d(TAG, "login run ..");
            login();
        }
        onSdkInited(sdk);
    }

    protected void initUI() {
        // Nothing here runs when UI is disabled, including the image provider assignment.
        if (mVeraAuth.isUIEnabled()) {
            mAssistantWindow.initWindowHelper(mVeraAuth, mVeraAuth.isUIEnabled(), mVeraAuth.getLayoutType(), mVeraAuth.isWindowFocusable());
            if (mBuilder.getImageProvider() != null) {

                Image.setsImageProvider(mBuilder.getImageProvider());
            }
        }
    }

    protected void initVoiceBar() {
        // Fetched with the app context even when the auth config is missing; only the enabled flag
        // and the initial display depend on it.
        VoiceBarManager.getInstance(SystemServiceManager.getAppContext());
        if (mVeraAuth != null) {
            VoiceBarManager.getInstance(SystemServiceManager.getAppContext()).setVoiceBarEnabled(mVeraAuth.isVoiceBarEnabled());
            // The bar is shown at startup only when both UI and voice bar are enabled.
            if (mVeraAuth.isUIEnabled() && mVeraAuth.isVoiceBarEnabled()) {
                mAssistantWindow.showVoiceBar();
            }
        }
    }

    protected void login() {
        Logs.d(TAG, "login, mIsLogining is:" + isLogining);
        // A second call while a login is pending returns without queuing anything, so its caller
        // gets no callback of its own.
        if (isLogining) {
            return;
        }
        // No login is attempted, and isLogining stays false, when the SDK was never built.
        if (mDcsSdk != null) {
            isLogining = true;
            mDcsSdk.getInternalApi().login(new ILoginListener() {
                @Override
                public void onCancel() {
                    Logs.d(TAG, "<<<<Time, login.onCancel, time is:" + System.currentTimeMillis());
                    fireOnLoginCancel();
                    isLogining = false;
                }

                @Override
                public void onFailed(String errorMessage) {
                    Logs.d(TAG, "<<<<Time, login.onFailed, errorMessage is:" + errorMessage);
                    fireOnLoginFailed(errorMessage);
                    isLogining = false;
                }

                @Override
                public void onSucceed(String token) {

                    // The flag is cleared before notifying here, while cancel and failure clear it
                    // after notifying, so a success listener may call login again at once.
                    isLogining = false;
                    fireOnLoginSucceed(token);
                    Logs.d(TAG, "<<<<Time, login.onSucceed, time is:" + System.currentTimeMillis());

                    // The SDK is only run after a successful login; isInit and onDcsSdkInited
                    // follow from its init callback, which is what lets the network listener stop
                    // retrying.
                    mDcsSdk.run(new OnInitListener() {
                        @Override
                        public void onInit() {
                            isInit = true;
                            unregisterNetWorkReceiver();
                            onDcsSdkInited();
                        }
                    });
                }
            });
        }
    }

    protected void onDcsSdkInited() {
        Logs.d(TAG, "<<<<Time, onInit is called,time is:" + System.currentTimeMillis());
    }

    /**
     * Called from the delayed init task on the main thread; a null window, from an early return in
     * initSdk, skips everything.
     */
    protected void onUiPreExecuted() {
        Logs.d(TAG, "onUiPreExecuted. mAssistantWindow: " + mAssistantWindow);
        if (mAssistantWindow != null) {
            mAssistantWindow.onServiceCreate();
            // The home-key receiver is registered at most once and listens for the
            // close-system-dialogs broadcast.
            if (mHomeKeyReceiver == null) {
                mHomeKeyReceiver = new HomeKeyReceiver(mAssistantWindow);
                IntentFilter homeFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                SystemServiceManager.getAppContext().registerReceiver(mHomeKeyReceiver, homeFilter);
            }
        }
    }

    protected void recordTvModules() {
        Logs.i(TAG, "recordTvModules");
        // Replaces any previous map. Modules are keyed by namespace, so a later module with the
        // same namespace overwrites an earlier one.
        mTVDeviceModels = new HashMap<String, TVDeviceModule>();
        TVDeviceModule module = null;
        // Every module stored unconditionally here is dereferenced for its namespace, so this must
        // run after setCommonDeviceModule has assigned them all.
        module = mTVSystemControlDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mTVLiveDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);

        // The display module is the only one guarded, since setDisplayControlDeviceModule can be
        // overridden by a subclass.
        if (mTVDisplayDeviceModule != null) {
            mTVDeviceModels.put(mTVDisplayDeviceModule.getNameSpace(), mTVDisplayDeviceModule);
        }
        module = mTVPlayerDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mTVSpeakerDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mVideoDemandRawIntentDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mScreenNavigationDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mVideoDemandMetadataDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mTVAppLauncherDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mTVAppDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mVideoPlayerDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mScreenTravelDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mTVGuideHintDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mFormDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mLocalAudioPlayerDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mApplicationDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        module = mSettingsDeviceModule;
        mTVDeviceModels.put(module.getNameSpace(), module);
        // The special namespace list is rebuilt on each call and always holds exactly the
        // local-screen namespace afterwards.
        mSpecialNamespace = new ArrayList<>();
        mSpecialNamespace.add("ai.dueros.device_interface.extensions.local_screen");
    }

    @Override
    public void release() {
        // Cancels the delayed init task if it has not run yet; the handler is then dropped, so
        // anything that posts to mMainHandler afterwards finds null.
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
            mMainHandler = null;
        }
        // The voice bar singleton is released only when the config enabled it.
        if (mVeraAuth != null && mVeraAuth.isVoiceBarEnabled()) {
            VoiceBarManager.getInstance(SystemServiceManager.getAppContext()).release();
        }
        // Passing null is ignored by the setter, so the current service callback is not removed
        // here; it goes away when mRecognitionCallback is cleared below.
        setServiceRecognitionCallback(null);
        clearVoiceInputListener();
        setDirectiveIntercepter(null);
        // initSdk returns early without a clientId, so the map may never be created
        if (mTVDeviceModels != null) {
            mTVDeviceModels.clear();
        }
        mVoiceInputListener = null;
        if (mDcsSdk != null) {
            // Wake-up is stopped before the managers and handlers are released, while the SDK
            // still exists.
            mDcsSdk.getInternalApi().stopWakeup(null);
        }
        if (mVoiceManager != null) {
            mVoiceManager.release();
        }

        if (mCommonHandler != null) {
            mCommonHandler.release();
        }
        if (mEventHandler != null) {
            mEventHandler.release();
        }
        if (mUiManager != null) {
            // The home-key receiver is unregistered only inside this branch, so it stays
            // registered when no UI manager was created.
            if (mHomeKeyReceiver != null) {
                SystemServiceManager.getAppContext().unregisterReceiver(mHomeKeyReceiver);
                mHomeKeyReceiver = null;
            }
            mUiManager.release();
        }

        // Clearing and dropping the shared callback comes after the handlers are released and
        // before the SDK itself goes away.
        if (mRecognitionCallback != null) {
            mRecognitionCallback.clear();
            mRecognitionCallback = null;
        }
        // The SDK is released last among the owned objects and set to null, so getDeviceModule
        // returns null afterwards.
        if (mDcsSdk != null) {
            mDcsSdk.release();
            mDcsSdk = null;
        }
        // The status listener hears about destruction only after every resource above has been
        // released.
        onSdkDestryed();
    }

    void removeVoiceInputListener(VoiceInputDeviceModule.IVoiceInputListener voiceInputListener) {
        // Null and unknown listeners are ignored.
        if (voiceInputListener != null && mIVoiceInputListeners.contains(voiceInputListener)) {
            mIVoiceInputListeners.remove(voiceInputListener);
        }
    }

    protected void sendRequestToBind() {
        // Only one bind request is in flight at a time; calls made while one is pending are
        // dropped rather than queued.
        if (isBinding) {
            return;
        }
        isBinding = true;
        Map postDataInfos = new HashMap<>();
        // An encryption failure still sends the request, with an empty encrypt_data value.
        String encStr = getEncryptData();
        postDataInfos.put("encrypt_data", encStr);
        HashMap<String, String> headers = new HashMap<String, String>();
        String url = "https://dueros.baidu.com/business/open/api/tv?method=bind";

        Logs.i(TAG, "sendRequestToBind#url:" + url);
        RestApiAccessor restApiAccessor = RestApiAccessor.getInstance();
        restApiAccessor.httpAsyncPost(url, postDataInfos, headers, new Callback() {
            @Override
            public void onFailed(BaseError error) {
                // The flag is cleared before reporting, so a bind listener may start another bind
                // from its callback.
                isBinding = false;
                onBindFailed(1001, error.getMessage());
                Logs.e(TAG, error, "onFailure");
            }

            @Override
            public void onSucceed(HttpResponse response) {
                isBinding = false;
                // Transport failures, non-success HTTP codes and unparseable bodies all report
                // errno 1001; a body carrying a non-zero errno passes the server's own errno
                // through.
                if (!response.isSuccess()) {
                    Logs.e(TAG, "response fail");
                    onBindFailed(1001, "http状态码:" + response.getCode());
                    return;
                } else {
                    try {
                        Logs.e(TAG, "response = " + response.getStrJson());
                        // For example, a body that parses to errno 0 reports success, while errno
                        // 3 with errmsg "x" reports failure with errno 3 and a message that embeds
                        // both values.
                        BindInfo bindInfo = JsonUtil.toObject(response.getData(), BindInfo.class);
                        if (bindInfo == null) {
                            Logs.e(TAG, "response is error");

                            onBindFailed(1001, "返回数据异常" + response.getData());
                            return;
                        }
                        if (bindInfo.errno != 0) {
                            Logs.e(TAG, "error fail errno = " + bindInfo.errno + " errmsg = " + bindInfo.errmsg);
                            onBindFailed(bindInfo.errno, "绑定失败,请到小度行业平台绑定电视.errno=" + bindInfo.errno + ",errmsg=" + bindInfo.errmsg);
                            return;
                        } else {
                            onBindSucceed();
                            Logs.i(TAG, "response success bind");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    protected void setCommonDeviceModule() {
        // Order matters here: the screen module is built before addImageModule and before the
        // extend module, which both take it; mTvMixListener is built before the many TV modules
        // that share it; the system-control module is built just before addSystemControlListener.
        Logs.i(TAG, "setCommonDeviceModule");
        mMediaPlayerListener = new MediaPlayerListener(mAssistantWindow);
        mAudioPlayerDeviceModule = DcsModuleRepo.audioPlayerDeviceModule(mDcsSdk);
        mAudioPlayerDeviceModule.addAudioPlayListener(mMediaPlayerListener);

        mRenderListener = new RenderListener(mRecognitionCallback, mAssistantWindow);
        mScreenDeviceModule = DcsModuleRepo.screenDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mScreenDeviceModule.addScreenListener(mRenderListener);
        mScreenDeviceModule.setSwanVersion(mVeraAuth.getSwanVersion());
        mSystemListener = new SystemListener(mAssistantWindow, mVeraAuth);
        mSystemDeviceModule = DcsModuleRepo.systemDeviceModule(mDcsSdk);
        mSystemDeviceModule.addModuleListener(mSystemListener);

        mRenderExtendCardListener = new RenderExtendListener(mRecognitionCallback, mAssistantWindow);
        mScreenExtendDeviceModule = DcsModuleRepo.screenExtendDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mScreenExtendDeviceModule.addListener(mRenderExtendCardListener);
        // The extend-card module hands screen-management directives to the screen module built
        // above.
        mScreenExtendDeviceModule.setManageScreenDirectiveListener(mScreenDeviceModule);
        mBotSDKListener = new BotSDKListener(mRecognitionCallback, mAssistantWindow);
        // The bot module is constructed directly instead of through DcsModuleRepo, so it is added
        // to the SDK explicitly.
        mBotAppDeviceModule = new BotAppDeviceModule(mDcsSdk.getInternalApi().getMessageSender());
        mDcsSdk.putDeviceModule(mBotAppDeviceModule);
        mBotAppDeviceModule.addBotSDKListener(mBotSDKListener);
        mVoiceOutputListener = new VoiceOutputListener(mRecognitionCallback, mAssistantWindow);
        mVoiceOutputDeviceModule = DcsModuleRepo.voiceOutputDeviceModule(mDcsSdk);
        mVoiceOutputDeviceModule.addVoiceOutputListener(mVoiceOutputListener);
        // Attaches to the voice input module the SDK already holds, then the image module and
        // directive interceptor, which need mScreenDeviceModule from above.
        addVoiceInputListener();
        addImageModule();
        addDirectiveIntercepter();
        mCommunicationDeviceModule = DcsModuleRepo.communicationDeviceModule(mDcsSdk);
        mCommunicationListener = new CommunicationListener(mRecognitionCallback, mAssistantWindow);
        mCommunicationDeviceModule.addCommunicaitionListener(mCommunicationListener);

        mCustomUserInteractionListener = new CustomUserInteractionListener(mRecognitionCallback, mAssistantWindow);
        mCustomUserInteractionDeviceModule = DcsModuleRepo.customUserInteractionDeviceModule(mDcsSdk);
        mCustomUserInteractionDeviceModule.setDirectiveListener(mCustomUserInteractionListener);

        mTvMixListener = new TVMixListener(mRecognitionCallback, mAssistantWindow);
        mLocalAudioPlayerDeviceModule = DcsModuleRepo.localAudioPlayerDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mLocalAudioPlayerDeviceModule.addListener(mTvMixListener);
        mCompositeRenderDeviceModule = DcsModuleRepo.compositeRenderDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mCompositeRenderListener = new CompositeRenderListener(mRecognitionCallback, mAssistantWindow);
        mCompositeRenderDeviceModule.addCompositeRenderListener(mCompositeRenderListener);
        mAlertsDeviceModule = DcsModuleRepo.alertsDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mAlertListener = new AlertListener(mRecognitionCallback, mAssistantWindow);
        mAlertsDeviceModule.addAlertListener(mAlertListener);
        mSmartHomeDeviceModule = DcsModuleRepo.smartHomeDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mSmartHomeListener = new SmartHomeListener(mRecognitionCallback, mAssistantWindow);
        mSmartHomeDeviceModule.addSmartHomeListener(mSmartHomeListener);

        mAsrOnlyDeviceModule = DcsModuleRepo.tvAsrOnlyDeviceModule(mDcsSdk);
        mAsrOnlyListener = new AsrOnlyListener(mRecognitionCallback, mAssistantWindow);
        mAsrOnlyDeviceModule.addAsrOnlyListener(mAsrOnlyListener);

        mIdentifySongsDeviceModule = DcsModuleRepo.sIdentifySongsDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mIdentifySongsListener = new IdentifySongsListener(mRecognitionCallback, mAssistantWindow);
        mIdentifySongsDeviceModule.addIdentifySongsListener(mIdentifySongsListener);
        mTVSystemControlDeviceModule = DcsModuleRepo.tvSystemDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        addSystemControlListener();
        mScreenNavigationDeviceModule = DcsModuleRepo.tvScreenNavigation(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mScreenNavigationDeviceModule.addListener(mTvMixListener);
        mTVGuideHintListener = new TVGuideHintListener(mRecognitionCallback, mAssistantWindow);
        mTVGuideHintDeviceModule = DcsModuleRepo.guideHintDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mTVGuideHintDeviceModule.addListener(mTVGuideHintListener);
        mTVLiveDeviceModule = DcsModuleRepo.tvLiveDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mTVLiveDeviceModule.addListener(mTvMixListener);
        mTVPlayerDeviceModule = DcsModuleRepo.tvPlayerDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mTVPlayerDeviceModule.addListener(mTvMixListener);
        mTVSpeakerDeviceModule = DcsModuleRepo.speakerDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mTVSpeakerDeviceModule.addListener(mTvMixListener);
        // Overridable hook; whatever module it assigns to mTVDisplayDeviceModule is later added to
        // the namespace map by recordTvModules.
        setDisplayControlDeviceModule();
        mTVAppLauncherDeviceModule = DcsModuleRepo.appLauncherDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mTVAppLauncherDeviceModule.addListener(mTvMixListener);

        // The dialog state listener and request-body-sent listener are registered on the SDK
        // itself, not on a module.
        addDialogState();
        TVRequestBodySentListener listener = new TVRequestBodySentListener(mRecognitionCallback, mAssistantWindow);
        mDcsSdk.getInternalApi().addRequestBodySentListener(listener);

        mTVAppDeviceModule = DcsModuleRepo.appDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mTVAppDeviceModule.addListener(mTvMixListener);
        mVideoDemandRawIntentDeviceModule = DcsModuleRepo.videoDemandRawIntenDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mVideoDemandRawIntentDeviceModule.addListener(mTvMixListener);
        mVideoDemandMetadataDeviceModule = DcsModuleRepo.videoDemandMetadataDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        TVVideoDemandMetadataListener metadataListener = new TVVideoDemandMetadataListener(mRecognitionCallback, mAssistantWindow);
        mVideoDemandMetadataDeviceModule.addListener(metadataListener);
        mSettingsDeviceModule = DcsModuleRepo.settingsDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mSettingsDeviceModule.addListener(mTvMixListener);
        mVideoPlayerDeviceModule = DcsModuleRepo.videoPlayerDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mVideoPlayerDeviceModule.addListener(mTvMixListener);
        mScreenTravelDeviceModule = DcsModuleRepo.screenTravelDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mScreenTravelDeviceModule.addListener(mTvMixListener);
        // This module is created and given the shared listener, but no field holds it and
        // recordTvModules does not store it.
        DcsModuleRepo.footballDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk))
                .addListener(mTvMixListener);

        mInputMethodDeviceModule = DcsModuleRepo.inputMethodDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mInputMethodListener = new InputMethodListener(mRecognitionCallback);
        mInputMethodDeviceModule.addAsrListener(mInputMethodListener);

        // The form module gets no listener here but is still stored in the namespace map by
        // recordTvModules.
        mFormDeviceModule = DcsModuleRepo.formDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));

        mAdvertiseDeviceModule = DcsModuleRepo.advertiseDeviceModule(mDcsSdk);
        mAdvertiseListener = new AdvertiseListener(mRecognitionCallback, mAssistantWindow);
        mAdvertiseDeviceModule.addAdvertiseListener(mAdvertiseListener);
        mApplicationDeviceModule = DcsModuleRepo.applicationDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        mApplicationListener = new ApplicationListener(mRecognitionCallback, mAssistantWindow);
        mApplicationDeviceModule.addListener(mApplicationListener);

        mVideoListPlayerlDeviceModule = DcsModuleRepo.videoListDeviceModule(mDcsSdk, mDcsSdk.getInternalApi().getMessageSender());
        videoPlayListener = new VideoListListener(mRecognitionCallback, mAssistantWindow);
        mVideoListPlayerlDeviceModule.addPlayerListener(videoPlayListener);


        // From here on the SDK's internal message sender is passed instead of
        // DcsModuleRepo.getMessageSender.
        mVoiceprintDeviceModule = DcsModuleRepo.voiceprintDeviceModule(mDcsSdk, mDcsSdk.getInternalApi().getMessageSender());
        mVoiceprintListener = new VoiceprintListener(mRecognitionCallback, mAssistantWindow);
        mVoiceprintDeviceModule.addListener(mVoiceprintListener);

        mSwanPlaybackStateDeviceModule = DcsModuleRepo.swanPlaybackStateDeviceModule(mDcsSdk, mDcsSdk.getInternalApi().getMessageSender());
    }

    protected void setDeviceModules() {
        // Modules are created first; the directive and error listeners, the namespace map and
        // custom directive registration all depend on them.
        setCommonDeviceModule();
        addVoicebarDeviceModule();

        addDirectiveListener();
        addErrorListener();
        recordTvModules();
        registCustomDirectives();
    }

    void setDirectiveIntercepter(IDirectiveIntercepter directiveIntercepter) {
        // Read on every directive by fireOnInterceptDirective; null means no external
        // interception, and release() sets it to null.
        mDirectiveIntercepter = directiveIntercepter;
    }

    protected void setDisplayControlDeviceModule() {
        mTVDisplayDeviceModule = DcsModuleRepo.displayDeviceModule(mDcsSdk, DcsModuleRepo.getMessageSender(mDcsSdk));
        // The log line reports whether the repo returned a DisplayControllDeviceModule; the shared
        // listener is attached either way.
        Logs.i(TAG, "setDisplayControlDeviceModule is DisplayControllDeviceModule ?" + (mTVDisplayDeviceModule instanceof DisplayControllDeviceModule));
        mTVDisplayDeviceModule.addListener(mTvMixListener);
    }

    public void setLogEnable(boolean logEnable) {
        // Switches both crash-reporter logging and the local Logs output together.
        CrabLite.setEnableLog("com.baidu.duer", logEnable);
        Logs.setLogEnable(logEnable);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        // Null is ignored, so an existing listener cannot be removed through this method.
        if (listener != null) {
            mRecognitionCallback.setRecognitionListener(listener);
        }
    }

    void setSeparateCallback(RecognitionService.Callback callback) {
        // Only a different callback changes state; switching to a separate callback detaches any
        // service callback from mRecognitionCallback and forgets it.
        if (mSeparateCallback != callback) {
            mSeparateCallback = callback;
            mRecognitionCallback.setSeparateCallback(mSeparateCallback);
            if (mListener != null) {
                mRecognitionCallback.remove(mListener);
                mListener = null;
            }
        }
    }

    public void setServiceRecognitionCallback(RecognitionService.Callback callback) {
        // Null or the already-current callback is ignored. For example, replacing A with B removes
        // A, adds B, sends A ERROR_RECOGNIZER_BUSY, stores B and clears any separate callback; a
        // RemoteException from A is only printed.
        if (callback != null && mListener != callback) {
            if (mListener != null)
                mRecognitionCallback.remove(mListener);
            mRecognitionCallback.add(callback);
            if (mListener != null) {
                try {
                    mListener.error(SpeechRecognizer.ERROR_RECOGNIZER_BUSY);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            mListener = callback;
            if (mSeparateCallback != null) {
                mRecognitionCallback.removeSeparateCallback();
                mSeparateCallback = null;
            }
        }
    }

    public void uploadLog() {
        // Zips the log directory to the zip path, uploads the archive through the crash reporter,
        // and deletes the archive only after the upload succeeds; a zip or upload failure is only
        // logged and leaves any archive on disk.
        String logPath = Logs.getLogPath();
        final String zipPath = Logs.getLogZipPath();
        ZipUtils.zipFile(logPath, zipPath, new ZipUtils.ZipStateListener() {
            @Override
            public void onSuccess() {
                Logs.i(TAG, "onSuccess zip file");
                //上传
                CrabLite.uploadLogs("com.baidu.duer", zipPath, new OnUploadFilesCallback() {
                    @Override
                    public void onSuccess() {
                        Logs.i(TAG, "onSuccess upload file");
                        //上传成功后，删除本地文件
                        try {
                            File file = new File(zipPath);
                            file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        Logs.e(TAG, "fail upload file");
                    }
                });
            }

            @Override
            public void onFail(int error) {
                Logs.e(TAG, "onFail zip file error code = " + error);
            }
        });

    }

    public void uploadLog(final String path) {
        // Uploads an existing file as-is; unlike the no-argument overload it does not zip the file
        // or delete it afterwards.
        CrabLite.uploadLogs("com.baidu.duer", path, new OnUploadFilesCallback() {
            @Override
            public void onSuccess() {
                Logs.i(TAG, "onSuccess upload file path = " + path);
            }

            @Override
            public void onFailed(String error) {
                Logs.i(TAG, "fail upload file path = " + path);
            }
        });
    }

    void addVoiceInputListener(VoiceInputDeviceModule.IVoiceInputListener voiceInputListener) {
        // Null and already-registered listeners are ignored, so each listener is notified at most
        // once per listen-start event.
        if (voiceInputListener != null && !mIVoiceInputListeners.contains(voiceInputListener)) {
            mIVoiceInputListeners.add(voiceInputListener);
        }
    }

    /**
     * Must set mVoiceManager; it runs from initSdk before the handlers are created, and
     * addErrorListener later casts the result to BaseVoiceManager when it is non-null.
     */
    protected abstract void createVoiceManager();
}
