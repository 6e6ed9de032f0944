/*
 * Runs the boot screen of the TV launcher: it plays a cached or freshly configured boot ad, logs
 * the device in against a list of servers, stores the returned home configuration and opens the
 * home page chosen by its view id. Control starts in onResume through checkCachedBootAd, which
 * either plays a cached ad or calls getServerIp; both post MSG_VERIFY_LOGIN to mHandler, whose
 * verifyLogin and requestVerifyLogin send the login request. Answers pass through setupVerifyData
 * and checkVerifyData, then setupVerifySuccessData, setupData and updateUI, and end in
 * startActivityByViewId and goToFunctionActivity. Shared fields such as mAdStatus, mVerifyData,
 * isRequesting and shouldStopRequest decide whether an answer is applied at once or held until the
 * ad ends. Lifecycle methods cancel timers, tasks, the HTTP call and queued messages so nothing
 * fires after the screen has gone.
 */
package com.galvonex.zhtv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zalmevik.hotel.IServicesReadyListener;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.activity.dialog.AuthenticatorDialog;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.base.IReceive2SettingActivity;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.LauncherLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper;
import com.galvonex.zhtv.lan.service.ServiceWaitThread;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.RequestRetryUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.zhy.http.okhttp.request.RequestCall;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.VerifyUtils;
import java.util.HashMap;
import android.net.Uri;
import com.galvonex.zhtv.lan.activity.AboutActivity;
import com.galvonex.zhtv.lan.activity.AppCenterActivity;
import com.galvonex.zhtv.lan.activity.AppCenterActivity2;
import com.galvonex.zhtv.lan.activity.AppListActivity;
import com.galvonex.zhtv.lan.activity.BankAboutActivity;
import com.galvonex.zhtv.lan.activity.BankAnnouncementActivity;
import com.galvonex.zhtv.lan.activity.BankMessageBoardActivity;
import com.galvonex.zhtv.lan.activity.BankNetMienActivity;
import com.galvonex.zhtv.lan.activity.BankNetSiteActivity;
import com.galvonex.zhtv.lan.activity.ConferenceLivingPlayActivity;
import com.galvonex.zhtv.lan.activity.EpgListActivity;
import com.galvonex.zhtv.lan.activity.FeedbackActivity;
import com.galvonex.zhtv.lan.activity.FunnyChatActivity;
import com.galvonex.zhtv.lan.activity.HospitalDoctorIntroduceActivity;
import com.galvonex.zhtv.lan.activity.HospitalIntroduceActivity;
import com.galvonex.zhtv.lan.activity.HospitalUrgentCallActivity;
import com.galvonex.zhtv.lan.activity.HospitalVodListActivity;
import com.galvonex.zhtv.lan.activity.ImageBannerActivity;
import com.galvonex.zhtv.lan.activity.LinboProjectionScreenActivity;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.LivePlayCustomerActivity;
import com.galvonex.zhtv.lan.activity.LiveXieZhuActivity;
import com.galvonex.zhtv.lan.activity.MultipleSurveillanceActivity;
import com.galvonex.zhtv.lan.activity.P2PVideoConferenceActivity;
import com.galvonex.zhtv.lan.activity.PlaySleepMusicActivity;
import com.galvonex.zhtv.lan.activity.RoomMultipleSurveillanceActivity;
import com.galvonex.zhtv.lan.activity.RoomSurveillanceVideoActivity;
import com.galvonex.zhtv.lan.activity.ScanControlActivity;
import com.galvonex.zhtv.lan.activity.ScanProjectionScreenActivity;
import com.galvonex.zhtv.lan.activity.ShoppingActivity;
import com.galvonex.zhtv.lan.activity.ShoppingActivity2;
import com.galvonex.zhtv.lan.activity.SmartControlGlmActivity;
import com.galvonex.zhtv.lan.activity.SmartControlKtActivity;
import com.galvonex.zhtv.lan.activity.SmartControlTaActivity;
import com.galvonex.zhtv.lan.activity.SurveillanceVideoActivity;
import com.galvonex.zhtv.lan.activity.ThirdProjectionScreenActivity;
import com.galvonex.zhtv.lan.activity.UserBillActivity;
import com.galvonex.zhtv.lan.activity.ViewRecordsActivity;
import com.galvonex.zhtv.lan.activity.VodHistoryActivity;
import com.galvonex.zhtv.lan.activity.VodJunJiaoNewsActivity;
import com.galvonex.zhtv.lan.activity.VodJunJiaoTheaterActivity;
import com.galvonex.zhtv.lan.activity.VodListActivity;
import com.galvonex.zhtv.lan.activity.VodListActivity2;
import com.galvonex.zhtv.lan.activity.VodListActivity3;
import com.galvonex.zhtv.lan.activity.VodListArmyActivity;
import com.galvonex.zhtv.lan.activity.VodListCustomerActivity;
import com.galvonex.zhtv.lan.activity.VodMultipleListActivity;
import com.galvonex.zhtv.lan.activity.VodRecordsArmyActivity;
import com.galvonex.zhtv.lan.activity.WakeupSettingActivity;
import com.galvonex.zhtv.lan.activity.WeMediaActivity;
import com.galvonex.zhtv.lan.activity.WebActivity;
import com.galvonex.zhtv.lan.activity.XieZhuIntroduceActivity;
import com.galvonex.zhtv.lan.activity.about.About2Activity;
import com.galvonex.zhtv.lan.activity.control.WasherReservationActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceXieZhuActivity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce10Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce11Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce7Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce8Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce9Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduceActivity;
import com.galvonex.zhtv.lan.activity.other.GalleryActivity;
import com.galvonex.zhtv.lan.activity.other.MonitorGroupActivity;
import com.galvonex.zhtv.lan.activity.other.MultiVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.QrCodeOrderActivity;
import com.galvonex.zhtv.lan.activity.other.SimpleSingleVideoActivity;
import com.galvonex.zhtv.lan.activity.other.SingleVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.VideoVodActivity;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.Prediction;
import android.graphics.Color;
import android.view.accessibility.AccessibilityManager;
import androidx.startup.AppInitializer;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.swan.SwanInitializer;
import com.baidu.voice.sdk.BaseSdkManager;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.activity.PwdActivity;
import com.galvonex.zhtv.lan.greendao.helper.LaunchLanguageDbHelper;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.utils.AccessibilityUtil;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.io.File;
import okhttp3.Call;
import okhttp3.Response;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.galvonex.zhtv.lan.activity.BankAdActivity;
import com.galvonex.zhtv.lan.activity.BootDownloadThirdAppActivity;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingBanner;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingStyle1;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingStyle2;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingStyle3;
import com.galvonex.zhtv.lan.activity.MobileTerminalActivity;
import com.galvonex.zhtv.lan.activity.RoomPriceActivity;
import com.galvonex.zhtv.lan.activity.advertising.MediaDaZhiMountainAdvertising;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.MenusBean;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean.ThirdAppUpGrade;
import com.galvonex.zhtv.lan.bean.PowerControlStatus;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.net.mq.MqttTopicManager;
import com.galvonex.zhtv.lan.service.HeartBeatService;
import com.galvonex.zhtv.lan.service.LinphoneService;
import com.galvonex.zhtv.lan.service.RefreshWeatherManager;
import com.galvonex.zhtv.lan.tvsystem.SelnelorTvHDMIUtils;
import com.galvonex.zhtv.lan.utils.TVPowerControlUtil;
import com.galvonex.zhtv.lan.utils.WifiParseUtils;
import com.galvonex.zhtv.lan.utils.WifiUtils;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import retrofit2.HttpException;
import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import com.zalmevik.hotel.HotelSystemManager;
import com.bellatra.tv.tvmanager.TpvTvSourceManager;
import com.galvonex.zhtv.lan.service.UdpBroadcastService;
import com.galvonex.zhtv.lan.tvsystem.HisenseTvSystemManager;
import com.galvonex.zhtv.lan.tvsystem.TclTvSystem;
import com.galvonex.zhtv.lan.tvsystem.TvSystemManagerUtil;
import com.galvonex.zhtv.lan.utils.ActivityUtils;
import com.galvonex.zhtv.lan.utils.DeviceUtils;

/**
 * Registered in init as a services-ready listener on one device family's TV system manager, which
 * then calls back allServicesReady.
 */
public class LancherActivity extends BaseActivity implements IReceive2SettingActivity, IServicesReadyListener {

    /**
     * Login servers, tried in order. verifyLogin fills it with the main address and, when set, the
     * standby address; requestVerifyLogin may append a manually set address after more than 100
     * requests; setupVerifyData trims it to the single address that answered, so later retries
     * stay on that server.
     */
    private final ArrayList<String> mRequestServeIpList = new ArrayList<>();
    /**
     * The login call in flight, kept so onDestroy can cancel it.
     */
    private RequestCall mCall;
    /**
     * Device MAC read once in init and shown in the version line on every error screen.
     */
    private String mMac;

    private static final String TAG = "Lancher";
    /**
     * Handler message that runs one login attempt. Several places post the literal 1, which is
     * this value, and check hasMessages first so at most one attempt is queued at a time.
     */
    private static final int MSG_VERIFY_LOGIN = 1;
    /**
     * Handler message for the per-second countdown before the home page opens; arg1 carries the
     * seconds left.
     */
    private static final int MSG_TIMER = 2;
    private static final int RETRY_DELAY = 5;

    /**
     * Plays the boot video ad, from the local cache file when present, otherwise streamed.
     */
    @BindView(R.id.ijk_video)
    IjkVideoView ijkVideoView;
    /**
     * Version line with name, code and MAC, shown next to each error message and hidden once a
     * configuration is applied.
     */
    @BindView(R.id.tv_apk_version)
    TextView tvApkVersion;
    /**
     * Status line: shows error texts, the no-network text and the ad countdown.
     */
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    /**
     * Background image, shown when no ad plays, when the cached ad is unusable and when the
     * network stays down.
     */
    @BindView(R.id.iv_launch_bg)
    ImageView ivBg;
    /**
     * Image carousel used for boot image ads.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Boot tip text, hidden together with the countdown when the ad asks for no countdown.
     */
    @BindView(R.id.tv_boot_tip)
    TextView tvBootTip;
    /**
     * Invisible overlay that catches the unlock gesture set up in initGesture.
     */
    @BindView(R.id.gesture)
    GestureOverlayView overlayView;
    /**
     * Image shown in power-off mode, when cmdValue is "02".
     */
    @BindView(R.id.iv_power_off)
    ImageView ivPowerOff;

    /**
     * 开机广告图片计时器
     */
    private CountDownTimer mPicTimer;
    /**
     * 开机广告视频计时器
     */
    private CountDownTimer mVideoTimer;
    /**
     * True when a usable boot ad was found in the cached bootAdJson at resume. The network
     * receiver then does not start a login, and updateUI skips a second ad and routes straight to
     * the home page.
     */
    private boolean hasCachedBootAd;
    /**
     * Set by updateUI once it starts handling a fresh boot ad, so a second updateUI call returns
     * early instead of starting another ad.
     */
    private boolean isAdRunning;

    /**
     * Per-language launcher texts loaded in queryLanguageData; the get...Text helpers prefer these
     * strings whenever the bean and the value exist.
     */
    private LauncherLanguageBean mNewLauncherLanguage;


    /**
     * Device name typed into the authenticator dialog, sent as the name login parameter when
     * non-empty.
     */
    private String mDeviceName;
    /**
     * Home configuration last accepted from a login or from the offline cache. MSG_TIMER routing,
     * onActivityResult and the saved instance state read it.
     */
    private IntroduceAndHomeBean mConfigData;
    /**
     * Whether the countdown text is drawn during a timed ad; each ad player sets it to true only
     * when the ad's noShowTime is 0.
     */
    private boolean mShowAdTime = true;
    private WifiManager wifiManager;
    /**
     * 0 默认， 1 开机广告图片，2 开机广告视频
     */
    private final int AD_STATUS_NORMAL = 0; // 默认状态
    private final int AD_STATUS_IMG = 1;    // 开机广告图片
    private final int AD_STATUS_VIDEO = 2;  // 开机广告视频
    private final int AD_STATUS_COMMON = 3; // 常规轮播广告
    /**
     * The code compares mAdStatus with the literals 0 to 3 that match these constants. 1 and 2 are
     * untimed ads that loop until a key press ends them, 3 is any timed ad, and a login answer
     * that arrives while the value is not 0 is only stored in mVerifyData.
     */
    private int mAdStatus = AD_STATUS_NORMAL; // 标记是开机广告图片还是视频

    /**
     * Interrupted and cleared in onStop while it is still alive.
     */
    private ServiceWaitThread serviceWaitThread;
    /**
     * elapsedRealtime taken in init; the no-network text appears only once more than 15000 ms have
     * passed since this moment.
     */
    private long mBootTime = 0;

    /**
     * Authentication code sent as auth_code. It starts empty, is set from the dialog, and is
     * emptied again when the server answers 1007 or 1008.
     */
    private String mAuthenticator = "";
    /**
     * Created on the first 1006, 1007 or 1008 answer and reused; any other answer code dismisses
     * it and drops the reference.
     */
    private AuthenticatorDialog mAuthDialog = null;
    /**
     * Server URL of the request in flight or last sent; verifyLogin and
     * checkTraversalServerNotComplete use its index in mRequestServeIpList to pick the next
     * server.
     */
    private String mCurrentRequestUrl;
    /**
     * Blocks overlapping login requests. Set in requestVerifyLogin and cleared on error, on an
     * unparsable answer, or after a parsed answer has been handled.
     */
    private boolean isRequesting;
    /**
     * Language query task, kept so onPause and onDestroy can cancel it.
     */
    private ThreadUtils.SimpleTask<ActivityLanguage.LaunchActivityBean> mQueryTask;

    /**
     * Last parsed login answer. While an ad plays it is stored without being acted on;
     * onAdPlayFinish then applies it, or starts a login when it is still null.
     */
    private JsonResult mVerifyData;
    /**
     * Launch command from the cmdValue intent extra; "02" puts the screen into power-off mode,
     * where only the heartbeat service is started.
     */
    private String mCmdValue;

    /**
     * Forced-play length of the ad in milliseconds: -1 means no forced part, 0 lets any key skip
     * at once, and a positive value blocks skipping until that much time has passed since
     * mAdStartPlayTime.
     */
    private long mForcePlayTime = -1;
    /**
     * Wall-clock start of the current ad, compared with mForcePlayTime in onKeyDown.
     */
    private long mAdStartPlayTime = 0;
    /**
     * True from onPause or onStop until the next onResume; the network receiver and the login
     * error path then stop scheduling new attempts.
     */
    private boolean shouldStopRequest;


    /**
     * Loaded on a background thread by initGesture; gestures made before loading finishes are
     * ignored.
     */
    private GestureLibrary mGLibrary;

    /**
     * Language code from MyApp; "zh" selects Chinese menu names and the 秒 unit, any other code the
     * English name and "S".
     */
    private String mLanguage;

    /**
     * Older launcher texts from the database; its tv_progress field holds several messages
     * separated by "#", read by index in the text helpers.
     */
    private ActivityLanguage.LaunchActivityBean mLaunchLanguage;

    /**
     * Request code for the third-party app download screen started from setupData and handled in
     * onActivityResult.
     */
    private static final int REQ_DOWNLOAD = 4;

    private String mVersionName;
    private int mVersionCode;

    /*登录请求计数*/
    private int requestCount;
    /**
     * Built on first use by getRetryDelay and reused for every later retry delay.
     */
    private RequestRetryUtil mRequestRetryUtil;
    /**
     * Main-thread handler for both messages. Returning false lets Handler also run its own
     * handleMessage, which does nothing for a plain Handler.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIMER://更新倒计时显示
                    // arg1 is the seconds left before this message and the text shows one less.
                    // For arg1 = 3 the screen shows 2, then 1, then 0 at one-second steps, and the
                    // next message, carrying 0, opens the home page three seconds after the first.
                    int i = msg.arg1;
                    if (i == 0) {
                        //跳转首页
                        if (tvProgress != null) {
                            tvProgress.setText("");
                            tvProgress.setVisibility(View.GONE);
                        }
                        //停止轮播广告
                        if (banner != null) {
                            banner.stopAutoPlay();
                        }
                        // mConfigData must be set before the countdown is started, since it is
                        // dereferenced here.
                        startActivityByViewId(mConfigData, mConfigData.viewid);
                    } else {
                        i--;
                        if (tvProgress != null) {
                            if (mLanguage.equals("zh")) {
                                tvProgress.setText(i + "秒");
                            } else {
                                tvProgress.setText(i + "S");
                            }
                            tvProgress.setVisibility(View.VISIBLE);
                        }

                        // A new Message is obtained for each step instead of resending msg, which
                        // is still being dispatched.
                        Message nextMsg = Message.obtain();
                        nextMsg.what = MSG_TIMER;
                        nextMsg.arg1 = i;
                        mHandler.sendMessageDelayed(nextMsg, 1000);
                    }
                    break;

                case MSG_VERIFY_LOGIN:
                    // With certification stored by an earlier login the request goes out even
                    // without a network, so its error path can fall back to the cached home data.
                    boolean isCertificate = SPUtils.getInstance().getBoolean("certification", false);
                    if (isCertificate || NetworkUtils.isConnected()) {
                        verifyLogin();
                    } else {
                        // Otherwise the network is polled every 2 seconds until it comes back.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The missing network is reported only 15 seconds after boot, so a
                                // slow network start does not flash an error.
                                if (SystemClock.elapsedRealtime() - mBootTime > 15000) {
                                    if (tvProgress != null) {
                                        tvProgress.setText(getNetworkUnavailableText());
                                        tvProgress.setVisibility(View.VISIBLE);
                                    }
                                    if (tvApkVersion != null) {
                                        tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                                        tvApkVersion.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Queue the next check at once, unless another path has already
                                // queued one.
                                if (!mHandler.hasMessages(MSG_VERIFY_LOGIN))
                                    mHandler.sendEmptyMessageDelayed(MSG_VERIFY_LOGIN, 0);
                            }
                        }, 2000);
                    }
                    break;

            }
            return false;
        }
    });
    /**
     * Reacts to connectivity broadcasts while registered, that is between onStart and onStop.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                //获取当前网络状态
                boolean isAvailable = NetworkUtils.isConnected();
                Log.i(TAG, "onReceive: 收到网络连接变化的通知，shouldStopRequest=" + shouldStopRequest);
                if (isAvailable) {
                    // In power-off mode a returning network only restarts the heartbeat; no login
                    // is sent.
                    if (!TextUtils.isEmpty(mCmdValue) && mCmdValue.equals("02")) {
                        //关机，息屏，只保持心跳连接
                        if (ivPowerOff != null) {
                            ivPowerOff.setVisibility(View.VISIBLE);
                        }
                        MyApp.LOCATION = "关机";
                        Log.d(TAG, "监听网络连接状态 onReceive: 关机，息屏，只保持心跳连接");
                        startHeartBeatService("", 0);
                    } else {
                        //当网络恢复之后，且当前没有缓存的开机广告时，再发起鉴权登录请求
                        if (!shouldStopRequest && !hasCachedBootAd) {
                            // hasMessages keeps this from stacking a second attempt on one already
                            // queued; the delay comes from getRetryDelay.
                            if (mHandler != null && !mHandler.hasMessages(MSG_VERIFY_LOGIN)) {
                                Log.i(TAG, "onReceive: 监听网络连接状态，延迟5秒发起验证请求。");
                                mHandler.sendEmptyMessageDelayed(MSG_VERIFY_LOGIN, getRetryDelay());
                            }
                        }
                    }
                } else {
                    if (mHandler != null) {
                        // When the network drops, wait 15 seconds and, if boot was more than 15
                        // seconds ago, show the no-network text, the background and the version
                        // line.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (SystemClock.elapsedRealtime() - mBootTime > 15000) {
                                    //15s 判定为无网络
                                    if (tvProgress != null) {
                                        tvProgress.setText(getNetworkUnavailableText());
                                        tvProgress.setVisibility(View.VISIBLE);
                                    }
                                    if (ivBg != null) {
                                        //无网络情况下，显示背景图
                                        ivBg.setVisibility(View.VISIBLE);
                                    }
                                    if (tvApkVersion != null) {
                                        tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                                        tvApkVersion.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }, 15000);
                    }
                }
            }
        }
    };

    /**
     * Returns false when the current URL is the last one in mRequestServeIpList; otherwise it
     * starts a request to the next server and returns true so the caller stops handling the
     * failure. Callers clear isRequesting first, because verifyLogin returns at once while it is
     * set. With a main and a standby server, a failure on the main tries the standby, and a
     * failure on the standby falls through to the error display.
     */
    private boolean checkTraversalServerNotComplete() {
        if (mRequestServeIpList.indexOf(mCurrentRequestUrl) == mRequestServeIpList.size() - 1)
            return false;
        else {
            verifyLogin();
        }
        return true;
    }

    /**
     * Acts on the answer code. keepData goes on to setupData as isParseConfigSuc: true, used for a
     * live answer, plays the boot ad through updateUI; false, used by onAdPlayFinish after an ad,
     * opens the home page straight away.
     */
    private void checkVerifyData(JsonResult jsonResult, boolean keepData) {
        // Any code outside 1006 to 1008 means the authenticator dialog is no longer needed.
        if (jsonResult.code != 1006 && jsonResult.code != 1007 && jsonResult.code != 1008) {
            if (mAuthDialog != null && mAuthDialog.isShowing()) {
                mAuthDialog.dismiss();
                mAuthDialog = null;
            }
        }
        switch (jsonResult.code) {
            case 200:
                // The data object is turned back into JSON and parsed on a single background
                // thread into IntroduceAndHomeBean; the same JSON string is what setupData stores
                // as the cached home data.
                final String dataJson = GsonUtil.toJson(jsonResult.data);

                ThreadUtils.executeBySingle(new ThreadUtils.Task<IntroduceAndHomeBean>() {
                    @Override
                    public void onCancel() {
                        Log.e(TAG, "setupVerifyData onCancel");
                    }

                    @Override
                    public void onFail(Throwable t) {
                        Log.e(TAG, "setupVerifyData onFail: " + t.getMessage());
                    }

                    @Override
                    @Nullable
                    public IntroduceAndHomeBean doInBackground() throws Throwable {
                        return JSON.parseObject(dataJson, IntroduceAndHomeBean.class);
                    }

                    @Override
                    public void onSuccess(@Nullable IntroduceAndHomeBean data) {
                        // A null parse result is dropped here and setupVerifySuccessData is not
                        // called.
                        if (data != null) {
                            setupVerifySuccessData(dataJson, data, keepData);
                        }
                    }
                });
                break;

            // Codes 101 and 201 to 205 each show their own text with the version line and then
            // queue a retry after getRetryDelay, unless one is already queued.
            case 101:
                if (tvProgress != null) {
                    tvProgress.setText(getFrequentRequestText());
                    tvProgress.setVisibility(View.VISIBLE);
                }
                if (tvApkVersion != null) {
                    tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                    tvApkVersion.setVisibility(View.VISIBLE);
                }
                //延迟进行重试
                if (mHandler != null && !mHandler.hasMessages(MSG_VERIFY_LOGIN)) {
                    mHandler.sendEmptyMessageDelayed(MSG_VERIFY_LOGIN, getRetryDelay());
                }

                break;

            // These three codes share the unauthorized text.
            case 204:
            case 205:
            case 201:
                if (tvProgress != null) {
                    tvProgress.setText(getUnauthorizedText());
                    tvProgress.setVisibility(View.VISIBLE);
                }
                if (tvApkVersion != null) {
                    tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                    tvApkVersion.setVisibility(View.VISIBLE);
                }
                //延迟进行重试
                if (mHandler != null && !mHandler.hasMessages(MSG_VERIFY_LOGIN)) {
                    mHandler.sendEmptyMessageDelayed(MSG_VERIFY_LOGIN, getRetryDelay());
                }

                break;

            // Both codes use the expired text.
            case 202:
            case 203:
                if (tvProgress != null) {
                    tvProgress.setText(getAuthExpiredText());
                    tvProgress.setVisibility(View.VISIBLE);
                }
                if (tvApkVersion != null) {
                    tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                    tvApkVersion.setVisibility(View.VISIBLE);
                }
                //延迟进行重试
                if (mHandler != null && !mHandler.hasMessages(MSG_VERIFY_LOGIN)) {
                    mHandler.sendEmptyMessageDelayed(MSG_VERIFY_LOGIN, getRetryDelay());
                }
                break;

            // These codes show the authenticator dialog with a QR code from jsonResult.url and, as
            // long as they keep coming back, retry once a minute.
            case 1006:
            case 1007:
            case 1008:
                // 1007 and 1008 empty the stored code so the next request sends an empty
                // auth_code; a server message is shown in preference to the local text.
                if (jsonResult.code == 1007) {
                    mAuthenticator = "";
                    if (!TextUtils.isEmpty(jsonResult.message)) {
                        ToastUtils.showShort(jsonResult.message);
                    } else {
                        ToastUtils.showShort(getInvalidAuthCodeText());
                    }
                }
                if (jsonResult.code == 1008) {
                    mAuthenticator = "";
                    if (!TextUtils.isEmpty(jsonResult.message)) {
                        ToastUtils.showShort(jsonResult.message);
                    } else {
                        ToastUtils.showShort(getAuthNotEnoughText());
                    }
                }
                tvProgress.setVisibility(View.GONE);
                tvApkVersion.setVisibility(View.GONE);

                // The dialog is built once; later answers only refresh its QR code and input.
                if (mAuthDialog == null)
                    mAuthDialog = new AuthenticatorDialog(this, new AuthenticatorDialog.OnInputAuthenticatorListener() {
                        @Override
                        public void onInputFinish(String authenticator, String changeRoom, String deviceName) {
                            // The typed code, the optional change-room number and the device name
                            // are stored for createLoginParams, then any delayed attempt is
                            // replaced by an immediate one.
                            mAuthenticator = authenticator;
                            if (!TextUtils.isEmpty(changeRoom)) {
                                SPUtils.getInstance().put(ConstantValue.CHANGE_ROOM, changeRoom);
                            }
                            mDeviceName = deviceName;
                            if (mHandler != null) {
                                if (mHandler.hasMessages(MSG_VERIFY_LOGIN)) { // 必须先删除原来的消息
                                    mHandler.removeMessages(MSG_VERIFY_LOGIN);
                                }
                                mHandler.sendEmptyMessage(MSG_VERIFY_LOGIN);
                            }
                        }

                        @Override
                        public void onScanQrCodeFinish() {
                            // A finished QR scan stores nothing; it only swaps the queued attempt
                            // for an immediate one.
                            if (mHandler != null) {
                                if (mHandler.hasMessages(MSG_VERIFY_LOGIN)) { // 必须先删除原来的消息
                                    mHandler.removeMessages(MSG_VERIFY_LOGIN);
                                }
                                mHandler.sendEmptyMessage(MSG_VERIFY_LOGIN);
                            }
                        }
                    });

                mAuthDialog.updateQrCode(jsonResult.url);

                // 1006 keeps whatever was typed; 1007 and 1008 clear the input.
                if (jsonResult.code != 1006) {
                    mAuthDialog.clearAuthenticator();
                }

                // Shown only when hidden, so repeated answers keep a single dialog on screen.
                if (!mAuthDialog.isShowing()) {
                    mAuthDialog.show();
                }

                //每分钟重试
                if (mHandler != null && !mHandler.hasMessages(MSG_VERIFY_LOGIN)) {
                    mHandler.sendEmptyMessageDelayed(MSG_VERIFY_LOGIN, 60 * 1000);
                }
                break;

            // Other codes put the code number into the failure text, or into a toast when the
            // status view is missing; no retry is queued here.
            default:
                if (tvProgress != null) {
                    tvProgress.setText(getLoginRequestFailText(jsonResult.code));
                    tvProgress.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showLong(getLoginRequestFailText(jsonResult.code));
                }
                break;
        }
    }


    /**
     * Applies the boot volume from the cached home JSON before any login. The contains check
     * avoids parsing when the key is absent; optInt gives 0 when the value is not a number, and
     * setVoice ignores negative values.
     */
    private void checkCacheVoice() {
        // 从缓存中读取数据
        String configJson = SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON);
        if (!TextUtils.isEmpty(configJson) && configJson.contains("boot_volume")) {
            try {
                JSONObject jsonObject = new JSONObject(configJson);
                int bootVol = jsonObject.optInt("boot_volume");
                setVoice(bootVol);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the boot sequence from onResume with the ad that the last successful login saved in
     * bootAdJson. A usable ad needs a video URL or at least one image; when the cache is empty,
     * unparsable or unusable, the background is shown and getServerIp starts the login directly.
     */
    private void checkCachedBootAd() {
        String jsonString = SPUtils.getInstance().getString("bootAdJson");
        // Reset first, so a missing or invalid cache leaves mForcePlayTime at 0, where any key
        // skips an ad.
        mForcePlayTime = 0;
        if (!TextUtils.isEmpty(jsonString)) {
            Log.i(TAG, "checkCachedBootAd: 有缓存的开机广告 \n" + jsonString);
            // Drops queued attempts and countdown messages; the ad player then posts its own login
            // message.
            mHandler.removeCallbacksAndMessages(null);
            IntroduceAndHomeBean.BootAdBean bootAdBean = GsonUtil.fromJson(jsonString, IntroduceAndHomeBean.BootAdBean.class);
            if (bootAdBean != null && ((bootAdBean.imgs != null && !bootAdBean.imgs.isEmpty()) || (!TextUtils.isEmpty(bootAdBean.videoUrl)))) {
                hasCachedBootAd = true;
                ivBg.setVisibility(View.GONE);
                // 强播时间
                int forceTime = bootAdBean.forceTime;
                // Example: forceTime 5 gives 5000 ms; a negative forceTime turns forced play off
                // with -1.
                if (forceTime >= 0) {
                    // 需要强播，获取强播时长
                    mForcePlayTime = forceTime * 1000L;
                } else {
                    mForcePlayTime = -1L;
                }
                // The video is preferred when both a video and images are present.
                if (TextUtils.isEmpty(bootAdBean.videoUrl)) {
                    // 没有视频信息，可能是图片，那就播放图片吧
                    ijkVideoView.setVisibility(View.GONE);
                    List<String> imgs = bootAdBean.imgs;
                    int time = bootAdBean.time;
                    if (imgs != null && !imgs.isEmpty()) {
                        playImageAd(imgs, time, bootAdBean);
                    } else {
                        ivBg.setVisibility(View.VISIBLE); // 缓存中这个视频的地址和图片地址都为空，
                        getServerIp(); // 获取开机后台的地址
                    }
                } else {
                    String videoUrl = bootAdBean.videoUrl;
                    int time = bootAdBean.time;
                    int noShowTime = bootAdBean.noShowTime;
                    Log.i(TAG, "init: 有缓存的开机广告视频数据。");
                    // noShowTime is passed as showCountDown, and 0 means the countdown is shown.
                    playCachedAdVideo(videoUrl, time, noShowTime);
                }
            } else {
                ivBg.setVisibility(View.VISIBLE);
                Log.w(TAG, "init: 解析开机广告数据异常，bootAdJson=" + jsonString);
                getServerIp(); // 获取开机后台的地址
            }
        } else {
            Log.i(TAG, "checkCachedBootAd: 没有缓存开机广告。");
            ivBg.setVisibility(View.VISIBLE);
            hasCachedBootAd = false;
            getServerIp(); // 获取开机后台的地址
        }
    }

    /**
     * Compares config in user_info of the previously cached home JSON with the new one and, when
     * they differ, removes the stored LIVE_VERSION and deletes all LiveTypeDbHelper rows.
     * setupData calls it before writing the new HOME_DATA_JSON, and json is read here
     * synchronously, so the background parse still sees the old data. With no cached JSON, as on a
     * first login, nothing happens.
     */
    private void checkSetMeal(IntroduceAndHomeBean data) {
        String json = SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON);
        if (!TextUtils.isEmpty(json)) {
            try {
                ThreadUtils.executeBySingle(new ThreadUtils.Task<IntroduceAndHomeBean>() {
                    @Override
                    public void onCancel() {
                        Log.e(TAG, "checkSetMeal parse data onCancel");
                    }

                    @Override
                    public void onFail(Throwable t) {
                        Log.e(TAG, "checkSetMeal parse data onFail: " + t.getMessage());
                    }

                    @Override
                    public IntroduceAndHomeBean doInBackground() throws Throwable {
                        return JSON.parseObject(json, IntroduceAndHomeBean.class);
                    }

                    @Override
                    public void onSuccess(@Nullable IntroduceAndHomeBean resultData) {
                        if (resultData != null) {
                            if (resultData.user_info != null && data.user_info != null) {
                                if (!resultData.user_info.config.equals(data.user_info.config)) {
                                    SPUtils.getInstance().remove(ConstantValue.LIVE_VERSION);
                                    LiveTypeDbHelper.getInstance().deleteAll();
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Each get...Text helper returns the value from mNewLauncherLanguage when the bean and value
     * exist, and otherwise the string resource; until queryLanguageData finishes the bean is null
     * and the resource is used.
     */
    private String getInvalidAuthCodeText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipInvalidAuthCode() != null) {
            return mNewLauncherLanguage.getTipInvalidAuthCode();
        }
        return getString(R.string.boot_tip_invalid_auth_code);
    }

    private String getDataParseErrorText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginDataParseError() != null) {
            return mNewLauncherLanguage.getLoginDataParseError();
        }
        return getString(R.string.boot_login_data_parse_error);
    }

    private String getDataExceptionText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginDataException() != null) {
            return mNewLauncherLanguage.getLoginDataException();
        }
        return getString(R.string.boot_login_data_exception);
    }

    private String getNoAccessPermissionText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginNoAccessPermission() != null) {
            return mNewLauncherLanguage.getLoginNoAccessPermission();
        }
        return getString(R.string.boot_login_no_access_permission);
    }

    private String getDataFormatErrorText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginDataFormatError() != null) {
            return mNewLauncherLanguage.getLoginDataFormatError();
        }
        return getString(R.string.boot_login_data_format_error);
    }

    private String getNotFoundHomePageText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginNotFoundHomePage() != null) {
            return mNewLauncherLanguage.getLoginNotFoundHomePage();
        }
        return getString(R.string.boot_login_not_found_home_page);
    }

    private String getJsonParseErrorText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginJsonParseError() != null) {
            return mNewLauncherLanguage.getLoginJsonParseError();
        }
        return getString(R.string.boot_login_json_parse_error);
    }

    private String getLoginNoDataText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginNoData() != null) {
            return mNewLauncherLanguage.getLoginNoData();
        }
        return getString(R.string.boot_login_no_data);
    }

    /**
     * Clears MyApp's language data whenever the home view id differs from the one stored in
     * last_view_id, then stores the new id. The default -1 makes the first login always clear it.
     */
    private void checkViewId(IntroduceAndHomeBean introduceAndHomeBean) {
        int viewId = introduceAndHomeBean.viewid;
        int lastViewId = SPUtils.getInstance().getInt("last_view_id", -1);
        if (lastViewId != viewId) {
            MyApp.clearLanguage();
            SPUtils.getInstance().put("last_view_id", viewId);
        }
    }

    /**
     * Falls back to the fourth "#" field of the older tv_progress text. Example: "a#b#c#d" splits
     * into four parts, so this returns "d"; with fewer than four parts the resource text stays.
     */
    private String getUnauthorizedText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginUnauthorized() != null) {
            return mNewLauncherLanguage.getLoginUnauthorized();
        }
        String error = getString(R.string.boot_login_unauthorized);
        if (mLaunchLanguage != null) {
            String tv_progress = mLaunchLanguage.tv_progress;
            if (!TextUtils.isEmpty(tv_progress) && tv_progress.contains("#")) {
                String[] list = tv_progress.split("#");
                if (list.length >= 4) {
                    error = tv_progress.split("#")[3];
                }
            }
        }
        return error;
    }


    /**
     * Uses the third "#" field: for "a#b#c#d" it returns "c", and it needs at least three parts.
     */
    private String getAuthExpiredText() {
        String error;
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginAuthExpired() != null) {
            return mNewLauncherLanguage.getLoginAuthExpired();
        }
        error = getString(R.string.boot_login_auth_expired);
        if (mLaunchLanguage != null) {
            String tv_progress = mLaunchLanguage.tv_progress;
            if (tv_progress != null && !TextUtils.isEmpty(tv_progress) && tv_progress.contains("#")) {
                String[] list = tv_progress.split("#");
                if (list.length >= 3) {
                    error = tv_progress.split("#")[2];
                }
            }
        }
        return error;
    }

    private String getNetNotConnectText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginNetworkNotConnected() != null) {
            return mNewLauncherLanguage.getLoginNetworkNotConnected();
        }
        return getString(R.string.boot_login_network_not_connected);
    }

    private String getNetworkUnavailableText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginNetworkUnavailable() != null) {
            return mNewLauncherLanguage.getLoginNetworkUnavailable();
        }
        return getString(R.string.boot_login_network_unavailable);
    }

    /**
     * The detail text is formatted into the language template; if that template throws while
     * formatting, the error is logged and the resource template is used instead.
     */
    private String getUnknownErrorText(String text) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getLoginUnknownError())) {
            try {
                return String.format(mNewLauncherLanguage.getLoginUnknownError(), text);
            } catch (Exception e) {
                Log.e(TAG, "format unknown error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_login_unknown_error), text);
    }

    /**
     * Builds the login form. sys_mac is sent only for devices MyApp accepts as having a correct
     * MAC, using the stored DEVICE_MAC when it passes checkMacAddress and the device MAC
     * otherwise. auth_code is always sent, empty until a code is entered; home and name are sent
     * only when a change-room number or a device name has been entered.
     */
    private HashMap<String, String> createLoginParams() {
        HashMap<String, String> params = new HashMap<>();
        if (MyApp.isCorrectMacDevice()) {
            params.put("mac", MyApp.getDeviceMac());
            String device_mac = SPUtils.getInstance().getString(ConstantValue.DEVICE_MAC);
            if (VerifyUtils.checkMacAddress(device_mac)) {
                params.put("sys_mac", device_mac);
            } else {
                params.put("sys_mac", MyApp.getDeviceMac());
            }
        } else {
            params.put("mac", MyApp.getDeviceMac());
        }
        params.put("unit", MyApp.getDeviceModel());
        params.put("ip", NetworkUtils.getIPAddress(true));
        params.put("version", AppUtils.getAppVersionName());
        params.put("auth_code", mAuthenticator);
        String changeRoomDevNum = SPUtils.getInstance().getString(ConstantValue.CHANGE_ROOM);
        if (!TextUtils.isEmpty(changeRoomDevNum)) {
            params.put("home", changeRoomDevNum);
        }
        if (!TextUtils.isEmpty(mDeviceName)) {
            params.put("name", mDeviceName);
        }
        return params;
    }

    /**
     * Three-step fallback: the language template formatted with name, code and MAC; then the older
     * label joined with the same values; then the resource template. A template that fails to
     * format is logged and the next step is used.
     */
    private String getCurrentVersionText(String versionName, int versionCode, String mac) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getTextCurrentVersion())) {
            try {
                return String.format(mNewLauncherLanguage.getTextCurrentVersion(), versionName, versionCode, mac);
            } catch (Exception e) {
                Log.e(TAG, "format current version error: " + e.getMessage());
            }
        }
        if (mLaunchLanguage != null && mLaunchLanguage.tv_apk_version != null) {
            return mLaunchLanguage.tv_apk_version + "：" + mVersionName + "-" + mVersionCode + ", MAC: " + mMac;
        }
        return String.format(getString(R.string.boot_app_version), versionName, versionCode, mac);
    }

    private String getOpenFailText(String boot_open) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getTipOpenFail())) {
            try {
                return String.format(mNewLauncherLanguage.getTipOpenFail(), boot_open);
            } catch (Exception e) {
                Log.e(TAG, "format open fail error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_tip_open_fail), boot_open);
    }

    /**
     * Uses the second "#" field: for "a#b#c#d" it returns "b", and it needs at least two parts.
     */
    private String getFrequentRequestText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginFrequentRequest() != null) {
            return mNewLauncherLanguage.getLoginFrequentRequest();
        }
        String error = getString(R.string.boot_login_frequent_request);
        if (mLaunchLanguage != null) {
            String tv_progress = mLaunchLanguage.tv_progress;
            if (!TextUtils.isEmpty(tv_progress) && tv_progress.contains("#")) {
                String[] list = tv_progress.split("#");
                if (list.length >= 2) {
                    error = tv_progress.split("#")[1];
                }
            }
        }
        return error;
    }

    private String getConnectServerFailText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginConnectServerFail() != null) {
            return mNewLauncherLanguage.getLoginConnectServerFail();
        }
        return getString(R.string.boot_login_connect_server_fail);
    }

    private String getMenuDataEmptyText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipMenuEmpty() != null) {
            return mNewLauncherLanguage.getTipMenuEmpty();
        }
        return getString(R.string.boot_tip_menu_empty);
    }

    private String getAuthNotEnoughText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipAuthNotEnough() != null) {
            return mNewLauncherLanguage.getTipAuthNotEnough();
        }
        return getString(R.string.boot_tip_auth_not_enough);
    }

    /**
     * The answer code is formatted into the template, so the screen shows which code failed.
     */
    private String getLoginRequestFailText(int code) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getLoginRequestFail())) {
            try {
                return String.format(mNewLauncherLanguage.getLoginRequestFail(), code);
            } catch (Exception e) {
                Log.e(TAG, "format login request fail error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_login_request_fail), code);
    }

    private String getSdkMismatchText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipSdkMismatch() != null) {
            return mNewLauncherLanguage.getTipSdkMismatch();
        }
        return getString(R.string.boot_tip_sdk_mismatch);
    }

    private String getConnectServerErrorText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginConnectServerError() != null) {
            return mNewLauncherLanguage.getLoginConnectServerError();
        }
        return getString(R.string.boot_login_connect_server_error);
    }

    private String getConnectionTimeoutText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginConnectionTimeout() != null) {
            return mNewLauncherLanguage.getLoginConnectionTimeout();
        }
        return getString(R.string.boot_login_connection_timeout);
    }

    private String getDomainErrorText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getLoginDomainError() != null) {
            return mNewLauncherLanguage.getLoginDomainError();
        }
        return getString(R.string.boot_login_domain_error);
    }

    /**
     * Seconds are passed as a string, so the template needs a string placeholder.
     */
    private String getAdCountDownText(long seconds) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getAdCountDown())) {
            try {
                return String.format(mNewLauncherLanguage.getAdCountDown(), seconds + "");
            } catch (Exception e) {
                Log.e(TAG, "format ad count down error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_ad_count_down), seconds + "");
    }

    /**
     * Same formatting as getAdCountDownText, with the text shown once the forced part of the ad is
     * over.
     */
    private String getAdJumpCountDownText(long seconds) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getAdJumpCountDown())) {
            try {
                return String.format(mNewLauncherLanguage.getAdJumpCountDown(), seconds + "");
            } catch (Exception e) {
                Log.e(TAG, "format ad count down error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_ad_jump_count_down), seconds + "");
    }

    private String getNotWifiPermissionText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipNotWifiPermission() != null) {
            return mNewLauncherLanguage.getTipNotWifiPermission();
        }
        return getString(R.string.boot_tip_not_wifi_permission);
    }

    /**
     * The same RequestRetryUtil instance serves every retry, so any state it keeps carries over
     * from one failed attempt to the next.
     */
    private long getRetryDelay() {
        if (mRequestRetryUtil == null) {
            mRequestRetryUtil = new RequestRetryUtil(5, 5, 180);
        }
        return mRequestRetryUtil.getRetryMillisTime();
    }

    /**
     * In power-off mode it only shows the power-off image and starts the heartbeat. Otherwise it
     * hides that image, asks for the weather location, syncs time, resumes the banner and queues a
     * login attempt unless one is already queued.
     */
    private void getServerIp() {
        if (!TextUtils.isEmpty(mCmdValue) && mCmdValue.equals("02")) {
            if (null != ivPowerOff) {
                ivPowerOff.setVisibility(View.VISIBLE);
            }
            MyApp.LOCATION = "关机";
            startHeartBeatService("", 0);
        } else {
            if (null != ivPowerOff) {
                ivPowerOff.setVisibility(View.GONE);
            }

            requestWeatherAddress();
            syncNtpTime();
            if (null != banner) {
                banner.startAutoPlay();
            }

            // 1 is MSG_VERIFY_LOGIN.
            if (null != mHandler && !mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    private String getUnableOpenBrowserText() {
        if (mNewLauncherLanguage != null && mNewLauncherLanguage.getTipUnableOpenBrowser() != null) {
            return mNewLauncherLanguage.getTipUnableOpenBrowser();
        }
        return getString(R.string.boot_tip_unable_open_browser);
    }

    /**
     * The player's error codes are formatted into the template.
     */
    private String getPlayVideoFailText(String video) {
        if (mNewLauncherLanguage != null && !TextUtils.isEmpty(mNewLauncherLanguage.getTipPlayVideoFail())) {
            try {
                return String.format(mNewLauncherLanguage.getTipPlayVideoFail(), video);
            } catch (Exception e) {
                Log.e(TAG, "format play video fail error: " + e.getMessage());
            }
        }
        return String.format(getString(R.string.boot_tip_play_video_fail), video);
    }

    // Opens the screen that belongs to the chosen home menu entry, keyed by its viewId.
    private void goToFunctionActivity(IntroduceAndHomeBean introduceAndHomeBean, IntroduceAndHomeBean.MenusBean menusBean, int style) {
        // menusBean is null when startActivityByViewId found no menu whose id matches open_menu;
        // then nothing opens.
        if (menusBean == null) {
            Log.e("Lancher", "goToFunctionActivity: menusBean == null");
            return;
        }
        switch (menusBean.viewId) {
            // Almost every branch sends FLAG_BOOT_ENTER, the home style (the page view id from
            // startActivityByViewId, not this menu's viewId) and the whole configuration, then
            // starts its screen and finishes the launcher.
            case 101:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                // livelock 0 means no fixed channel; any other value is passed on as the channel
                // id.
                if (introduceAndHomeBean.livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, introduceAndHomeBean.livelock);
                }
                // Passes the server time stored in SPUtils under SERVER_TIME.
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(LivePlayActivity3.class);
                finish();
                break;
            case 104:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(HotelIntroduceActivity.class);
                finish();
                break;
            case 105:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(AboutActivity.class);
                finish();
                break;
            case 108:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                startActivity(VodListActivity.class);
                finish();
                break;
            case 109:
                // Try the system browser first, fall back to the built-in web page.
                try {
                    // A failure, such as no app handling the view intent, falls through to the
                    // built-in WebActivity.
                    Uri uri = Uri.parse(menusBean.url);
                    startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    try {
                        putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                        putExtra(ConstantValue.KEY_HOME_STYLE, style);
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                        putExtra("webUrl", menusBean.url);
                        startActivity(WebActivity.class);
                    } catch (Exception e1) {
                        showToastShort(getUnableOpenBrowserText());
                    }
                }
                // finish runs however the link was opened, also when both attempts failed.
                finish();
                break;
            // Both ids open VodListActivity3 with the menu url as the video type.
            case 112:
            case 118:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                startActivity(VodListActivity3.class);
                finish();
                break;
            case 113:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // Menu names carry en_zh and en_us; the Chinese one is chosen only when mLanguage
                // is "zh".
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(VodHistoryActivity.class);
                finish();
                break;
            case 114:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(AppListActivity.class);
                finish();
                break;
            case 116:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // The menu's app list is passed as JSON text.
                putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(menusBean.apps));
                if (introduceAndHomeBean.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, introduceAndHomeBean.welcome.guest);
                }
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                // The same url value is passed under two keys.
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                // user_info must be non-null on this branch, since home and scene are read without
                // a check.
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                startActivity(AppCenterActivity.class);
                finish();
                break;
            case 119:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.KEY_GUEST, introduceAndHomeBean.user_info.name);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                startActivity(UserBillActivity.class);
                finish();
                break;
            case 120:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                startActivity(ShoppingActivity.class);
                finish();
                break;
            case 121:
                try {
                    // url must hold an integer source id; a non-number raises
                    // NumberFormatException, which shows the open-fail toast with the exception
                    // message. This branch does not finish the launcher.
                    changeInputSource(this, Integer.parseInt(menusBean.url));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(getOpenFailText(e.getMessage()));
                }
                break;
            case 122:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                startActivity(OtherIntroduceActivity.class);
                finish();
                break;
            case 132:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                startActivity(PlaySleepMusicActivity.class);
                finish();
                break;
            case 133:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.scene)) {
                    putExtra("scene", introduceAndHomeBean.user_info.scene);
                }
                startActivity(HospitalVodListActivity.class);
                finish();
                break;
            case 134:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(HotelIntroduce2Activity.class);
                finish();
                break;
            case 135:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(OtherIntroduce2Activity.class);
                finish();
                break;
            case 136:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(OtherIntroduce3Activity.class);
                finish();
                break;
            case 137:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                // This screen gets the localized name under the literal key menuName rather than
                // MENU_NAME.
                putExtra("menuName", mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(VodListCustomerActivity.class);
                finish();
                break;
            case 138:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(FunnyChatActivity.class);
                finish();
                break;
            case 139:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(ScanControlActivity.class);
                finish();
                break;
            case 140:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(HotelIntroduce3Activity.class);
                finish();
                break;
            case 141:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                startActivity(ShoppingActivity2.class);
                finish();
                break;
            case 142:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(FeedbackActivity.class);
                finish();
                break;
            case 143:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("menuName", mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(WakeupSettingActivity.class);
                finish();
                break;
            case 144:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.KEY_CUSTOMER_LIVE_URL, menusBean.url);
                startActivity(LivePlayCustomerActivity.class);
                finish();
                break;
            case 145:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.welcome != null && !TextUtils.isEmpty(introduceAndHomeBean.welcome.hotelLogo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.welcome.hotelLogo);
                }
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                }
                startActivity(VodListActivity2.class);
                finish();
                break;
            case 146:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                }
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                }
                startActivity(ScanProjectionScreenActivity.class);
                finish();
                break;
            case 147:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                startActivity(VodMultipleListActivity.class);
                finish();
                break;
            case 148:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.KEY_CONFERENCE_LIVE_URL, menusBean.url);
                }
                startActivity(ConferenceLivingPlayActivity.class);
                finish();
                break;
            case 149:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                }
                startActivity(SurveillanceVideoActivity.class);
                finish();
                break;
            case 150:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(EpgListActivity.class);
                finish();
                break;
            case 151:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(VodJunJiaoNewsActivity.class);
                finish();
                break;
            case 152:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                startActivity(VodJunJiaoTheaterActivity.class);
                finish();
                break;
            case 153:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(menusBean.apps));
                if (introduceAndHomeBean.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, introduceAndHomeBean.welcome.guest);
                }
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                }
                startActivity(AppCenterActivity2.class);
                finish();
                break;
            case 154:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (introduceAndHomeBean.welcome != null && introduceAndHomeBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, introduceAndHomeBean.welcome.HotelManager.en_zh);
                }
                startActivity(HotelIntroduce4Activity.class);
                finish();
                break;
            case 155:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                startActivity(ViewRecordsActivity.class);
                finish();
                break;
            case 156:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                startActivity(BankAboutActivity.class);
                finish();
                break;
            case 157:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                // BankAnnouncementActivity is reused with different KEY_METHOD values: notice
                // here, notice2 for 165 and notice3 for 166.
                putExtra(ConstantValue.KEY_METHOD, "notice");
                startActivity(BankAnnouncementActivity.class);
                finish();
                break;
            case 158:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                startActivity(BankMessageBoardActivity.class);
                finish();
                break;
            case 159:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                // BankNetSiteActivity likewise gets introduce here, introduce2 for 163 and
                // introduce3 for 164.
                putExtra(ConstantValue.KEY_METHOD, "introduce");
                startActivity(BankNetSiteActivity.class);
                finish();
                break;
            case 160:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                startActivity(BankNetMienActivity.class);
                finish();
                break;
            case 161:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // Projection screens get the menu's own id and background image instead of the
                // page background.
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                putExtra(ConstantValue.BG_IMAGE_URL, menusBean.bgImg);
                startActivity(LinboProjectionScreenActivity.class);
                finish();
                break;
            case 162:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                putExtra(ConstantValue.BG_IMAGE_URL, menusBean.bgImg);
                startActivity(ThirdProjectionScreenActivity.class);
                finish();
                break;
            case 163:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "introduce2");
                startActivity(BankNetSiteActivity.class);
                finish();
                break;
            case 164:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "introduce3");
                startActivity(BankNetSiteActivity.class);
                finish();
                break;
            case 165:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "notice2");
                startActivity(BankAnnouncementActivity.class);
                finish();
                break;
            case 166:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.KEY_METHOD, "notice3");
                startActivity(BankAnnouncementActivity.class);
                finish();
                break;
            case 167:
            case 168:
            case 169:
            {
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // Only the KEY_METHOD value tells these three ids apart; all of them open
                // XieZhuIntroduceActivity.
                switch (menusBean.viewId) {
                    case 167:
                        putExtra(ConstantValue.KEY_METHOD, "specialty");
                        break;
                    case 168:
                        putExtra(ConstantValue.KEY_METHOD, "food_spotting");
                        break;
                    case 169:
                        putExtra(ConstantValue.KEY_METHOD, "scenic_spots");
                        break;
                }
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                // HotelManager.en_zh is passed as the telephone number whatever the current
                // language.
                if (introduceAndHomeBean.welcome != null && introduceAndHomeBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, introduceAndHomeBean.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(introduceAndHomeBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                }
                startActivity(XieZhuIntroduceActivity.class);
                finish();
                break;
            }
            case 170:
            {
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(introduceAndHomeBean.logo)) {
                    putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                }
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (introduceAndHomeBean.welcome != null && introduceAndHomeBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, introduceAndHomeBean.welcome.HotelManager.en_zh);
                }
                startActivity(HotelIntroduceXieZhuActivity.class);
                finish();
                break;
            }
            case 171:
            {
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.livelock!=0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, introduceAndHomeBean.livelock);
                }
                putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                startActivity(LiveXieZhuActivity.class);
                finish();
                break;
            }
            case 172: {
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.scene)) {
                    putExtra(ConstantValue.KEY_SCENE, introduceAndHomeBean.user_info.scene);
                }
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                startActivity(WeMediaActivity.class);
                break;
            }
            case 173:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                }
                startActivity(RoomSurveillanceVideoActivity.class);
                finish();
                break;
            case 174:
                putExtra(ConstantValue.FLAG_BOOT_ENTER,true);
                putExtra(ConstantValue.KEY_HOME_STYLE,style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG,introduceAndHomeBean);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VIDEO_TYPE, menusBean.url);
                }
                startActivity(MultipleSurveillanceActivity.class);
                finish();
                break;
            case 175:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                }
                startActivity(RoomMultipleSurveillanceActivity.class);
                finish();
                break;
            case 176:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                startActivity(HospitalIntroduceActivity.class);
                break;
            case 177:{
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menusBean.bgImg)) {
                    putExtra(ConstantValue.URGENT_CALL_IMAGE_URL, menusBean.bgImg);
                }
                if (!TextUtils.isEmpty(introduceAndHomeBean.user_info.home)) {
                    putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                startActivity(HospitalUrgentCallActivity.class);
                break;}
            case 178:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                // Here the whole name object is passed, not a single-language string.
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                startActivity(HospitalDoctorIntroduceActivity.class);
                break;
            case 180:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.VOD_SID, menusBean.url);
                }
                startActivity(VodListArmyActivity.class);
                break;
            case 181: {
                // This branch builds its own Intent. The cast needs menusBean.images to be an
                // ArrayList; without images only a toast is shown.
                Intent intent = new Intent(mContext, ImageBannerActivity.class);
                if (menusBean.images != null && menusBean.images.size() > 0) {
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) menusBean.images);
                    intent.putExtra("images_interval", menusBean.images_interval);
                    startActivity(intent);
                    break;
                }
                ToastUtils.showLong(getMenuDataEmptyText());
                break;
            }
            case 182:
                // Starts the page with no extras.
                startActivity(VodRecordsArmyActivity.class);
                break;
            case 183:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce4Activity.class);
                finish();
                break;
            case 184:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(About2Activity.class);
                finish();
                break;
            case 185:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce5Activity.class);
                finish();
                break;
            case 186:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(QrCodeOrderActivity.class);
                finish();
                break;
            case 187:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                putExtra("type", menusBean.url);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(SingleVideoListActivity.class);
                break;
            case 188:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                putExtra("type", menusBean.url);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(MultiVideoListActivity.class);
                break;
            case 189:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce6Activity.class);
                finish();
                break;
            case 190:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(GalleryActivity.class);
                finish();
                break;
            case 192:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                // parameter goes under VIDEO_TYPE and url under KEY_VIDEO_URL, together with the
                // menu id.
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, menusBean.url);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                startActivity(SimpleSingleVideoActivity.class);
                finish();
                break;
            case 193:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(MonitorGroupActivity.class);
                finish();
                break;
            case 194:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce7Activity.class);
                finish();
                break;
            case 195:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.VIDEO_TYPE, menusBean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, menusBean.url);
                putExtra(ConstantValue.MENU_ID, menusBean.id);
                startActivity(VideoVodActivity.class);
                finish();
                break;
            case 197:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(WasherReservationActivity.class);
                finish();
                break;
            case 198:
                putExtra(ConstantValue.FLAG_BOOT_ENTER,true);
                putExtra(ConstantValue.KEY_HOME_STYLE,style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG,introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce8Activity.class);
                finish();
                break;
            case 199:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra(ConstantValue.HOTEL_LOG_URL, introduceAndHomeBean.logo);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (introduceAndHomeBean.welcome != null && introduceAndHomeBean.welcome.HotelManager != null) {
                    putExtra(ConstantValue.TEL_NUMBER, introduceAndHomeBean.welcome.HotelManager.en_zh);
                }
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                startActivity(HotelIntroduce5Activity.class);
                finish();
                break;
            case 200:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(DialerActivity.class);
                finish();
                break;
            case 201:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(P2PVideoConferenceActivity.class);
                finish();
                break;
            case 203:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                putExtra(ConstantValue.MENU_NAME, menusBean.name);
                startActivity(OtherIntroduce9Activity.class);
                finish();
                break;
            case 204:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                startActivity(OtherIntroduce10Activity.class);
                finish();
                break;
            case 205:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                putExtra("type", menusBean.url);
                startActivity(OtherIntroduce11Activity.class);
                finish();
                break;
            case 206:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && !introduceAndHomeBean.bgimg.isEmpty()) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                startActivity(HotelIntroduce6Activity.class);
                finish();
                break;
            // The three control ids each get the room number and the localized name; url becomes
            // the gateway id for 1000, the GLM host for 1001 and the KT host for 1002.
            case 1000:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.TIANAO_GWID, menusBean.url);
                }
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                startActivity(SmartControlTaActivity.class);
                finish();
                break;
            case 1001:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.GLM_SERVER_HOST, menusBean.url);
                }
                startActivity(SmartControlGlmActivity.class);
                finish();
                break;
            case 1002:
                putExtra(ConstantValue.FLAG_BOOT_ENTER, true);
                putExtra(ConstantValue.KEY_HOME_STYLE, style);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, introduceAndHomeBean);
                if (introduceAndHomeBean.bgimg != null && introduceAndHomeBean.bgimg.size() > 0) {
                    putExtra(ConstantValue.BG_IMAGE_URL, introduceAndHomeBean.bgimg.get(0));
                }
                putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? menusBean.name.en_zh : menusBean.name.en_us);
                putExtra(ConstantValue.ROOM_NUM, introduceAndHomeBean.user_info.home);
                if (!TextUtils.isEmpty(menusBean.url)) {
                    putExtra(ConstantValue.KT_SERVER_HOST, menusBean.url);
                }
                startActivity(SmartControlKtActivity.class);
                finish();
                break;
            default:
                // An unknown viewId leaves the launcher open with the not-found text and the
                // version line.
                if (tvProgress != null) {
                    tvProgress.setText(getNotFoundHomePageText());
                    tvProgress.setVisibility(View.VISIBLE);
                }
                if (tvApkVersion != null) {
                    tvApkVersion.setText(getCurrentVersionText(mVersionName,mVersionCode,mMac));
                    tvApkVersion.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Shows images in the banner with the interval spread over the ad time. imagePathList must be
     * non-empty, since its size divides time; both callers check this first.
     */
    private void initBanner(int time, List<Object> imagePathList) {
        if (ivBg != null) {
            ivBg.setVisibility(View.GONE);
        }
        if (banner == null) {
            Log.w("Lancher", "initBanner: banner == null");
            return;
        }
        // Example: time 10 with 4 images gives 10 / 4 = 2, so 2000 ms per image; time 3 with 4
        // images gives 0 and falls back to 2000 ms, as does time -1.
        int delayTime = time / imagePathList.size();
        if (delayTime <= 0) {
            delayTime = 2000;
        } else {
            delayTime *= 1000;
        }
        // The banner never takes focus, and it auto-plays only with more than one image.
        banner.setVisibility(View.VISIBLE);
        banner.setFocusable(false);
        banner.setFocusableInTouchMode(false);
        banner.setImages(imagePathList)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideBgImageLoader(this))
                .setDelayTime(delayTime)
                .isAutoPlay(imagePathList.size() > 1)
                .start();
    }

    /**
     * Loads the gesture library on a background thread and sets up an invisible overlay; a
     * recognized unlock gesture opens PwdActivity.
     */
    private void initGesture() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                if (mGLibrary == null) {
                    // Assigned here on the worker thread; onGesturePerformed returns early while
                    // it is still null.
                    mGLibrary = GestureLibraries.fromRawResource(activity, R.raw.gestures);
                    return mGLibrary.load();
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean result) {
                if (!result) {
                    Log.d("Lancher", "GestureLibrary load failure.");
                }
            }
        });
        // Multiple strokes make one gesture, and a transparent, zero-width stroke keeps the
        // drawing invisible.
        overlayView.setGestureStrokeType(android.gesture.GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        overlayView.setFadeOffset(2000);
        overlayView.setGestureColor(Color.TRANSPARENT);
        overlayView.setGestureStrokeWidth(0);
        overlayView.addOnGesturePerformedListener(new android.gesture.GestureOverlayView.OnGesturePerformedListener() {
            @Override
            public void onGesturePerformed(android.gesture.GestureOverlayView overlay, Gesture gesture) {
                if (mGLibrary == null) {
                    return;
                }
                // 从手势库中识别这个手指滑动动作
                ArrayList<Prediction> geatureLists = mGLibrary.recognize(gesture);
                // recognize returns predictions best first, so only the first one is checked.
                if (geatureLists.size() > 0) {
                    Prediction prediction = geatureLists.get(0);
                    // 比对分数，大于等于0.5说明比对成功
                    if (prediction.score >= 0.5) {
                        String result = prediction.name;
                        // Only the gesture stored under this name opens the password screen.
                        if (result.equals("zhgxGesture")) {
                            startActivity(PwdActivity.class);
                        }
                    }
                }
            }
        });
    }

    /**
     * Called by setupData when the configuration turns the voice assistant on. The
     * androidx.startup initializer returns a Boolean, and only on true is the SDK manager set up
     * and its floating voice bar hidden.
     */
    private void initXiaoDuSdk() {
        Log.d("Lancher", "initBaiduSdk: 初始化小度语音助手。。。。");
        Boolean isInitSdkSuccess = AppInitializer.getInstance(this)
                .initializeComponent(SwanInitializer.class);
        if (isInitSdkSuccess) {
            BaseSdkManager.getInstance().initSdk();
            // 取消显示百度语音助手悬浮球
            AssistantApi.getUiManager().hideVoiceBar();
        } else {
            Log.d("Lancher", "initBaiduSdk: 初始化小度语音SDK失败");
        }
    }

    /**
     * Ends the ad, whether its timer ran out or a key skipped it, and continues the boot with the
     * login answer held in mVerifyData.
     */
    private void onAdPlayFinish(int adStatus) {
        Log.i("Lancher", "onAdPlayFinish status ： " + adStatus);
        // Reset first: setupVerifyData and the request error path only act on answers while
        // mAdStatus is 0.
        mAdStatus = 0;
        if (mShowAdTime) {
            tvProgress.setVisibility(View.GONE);
            tvBootTip.setVisibility(View.GONE);
        }
        if (adStatus == 2) {
            if (ijkVideoView != null && ijkVideoView.isPlaying()) {
                ijkVideoView.stopPlayback();
            }
        }
        // 如果没有成功获取到服务器返回的数据
        if (mVerifyData == null) {
            Log.w("Lancher", "开机广告结束: 没有缓存的开机数据。");
            getServerIp();
        } else {
            Log.w("Lancher", "开机广告结束: 有缓存的开机数据。");
            // false makes a 200 answer open the home page at once, without playing the ad a second
            // time.
            checkVerifyData(mVerifyData, false);
        }
    }

    private void openAccessibilityService() {
        // Runs only when the build type constant compares equal to "release" and no accessibility
        // service is enabled.
        if (ConstantValue.BUILD_TYPE_SYSTEM == "release") {
            AccessibilityManager manager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (!manager.isEnabled()) {
                try {
                    AccessibilityUtil.autoOpenAccessibilityService(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Lancher", "open Accessibility error: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Plays the boot video ad for both the cached and the fresh path. playTime -1 loops until a
     * key ends it, any other non-zero value runs a countdown of playTime + 1 seconds, and an empty
     * path or playTime 0 skips straight to getServerIp.
     */
    private void playCachedAdVideo(String adPath, int playTime, int showCountDown) {
        if (TextUtils.isEmpty(adPath) || playTime == 0) {
            Log.i("Lancher", "playAdVideo: 广告视频路径为空或者播放时长设置为0，跳过播放。");
            getServerIp();
            return;
        }
        ijkVideoView.setVisibility(View.VISIBLE);
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mp.start();
            }
        });
        // Completion calls resume, so the video starts over for as long as the ad state lasts.
        ijkVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                if (ijkVideoView != null) {
                    ijkVideoView.resume();
                }
            }
        });
        ijkVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                // This one code pair resumes playback without a toast; any other error shows a
                // toast with both codes.
                if (what == -10000 && extra == 0) {
                    if (ijkVideoView != null) {
                        ijkVideoView.resume();
                        return false;
                    }
                }
                ToastUtils.showLong(getPlayVideoFailText(what + ", " + extra));
                return false;
            }
        });
        // Cached videos live in the ZhBoot folder of the app's internal files, named after the
        // last path segment of the URL; an existing non-empty file is played, otherwise the URL is
        // streamed.
        String videoPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhBoot";
        String fileName = adPath.substring(adPath.lastIndexOf("/") + 1);
        File pathFile = new File(videoPath, fileName);
        mAdStartPlayTime = System.currentTimeMillis();
        if (pathFile.exists() && pathFile.length() > 0) {
            Log.i("Lancher", "playAdVideo: 播放本地缓存的广告视频");
            ijkVideoView.setVideoURI(Uri.fromFile(pathFile));
        } else {
            Log.i("Lancher", "playAdVideo: 播放在线广告视频");
            ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(adPath));
        }
        if (playTime == -1) {
            // 循环播放广告视频，直到所有的数据返回并准备初始化完毕，再停止播放
            mAdStatus = 2;
        } else {
            mAdStatus = 3;
            // The extra second lets the first tick show the full time. Example: playTime 10 gives
            // an 11000 ms timer with a tick each second.
            long countdown = ((long)playTime + 1) * 1000;
            mShowAdTime = showCountDown == 0;
            // A forced length that reaches the timed part forces the whole ad. Example: countdown
            // 11000 and forceTime 12 gives 12000 >= 10000, so mForcePlayTime becomes 11000;
            // forceTime 5 keeps 5000.
            if (mForcePlayTime >= (countdown - 1000)) {
                mForcePlayTime = countdown;
            }
            mVideoTimer = new CountDownTimer(countdown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!mShowAdTime) {
                        tvProgress.setVisibility(View.GONE);
                        tvBootTip.setVisibility(View.GONE);
                        return;
                    }
                    // Example with countdown 11000 and mForcePlayTime 5000: at millisUntilFinished
                    // 9000, 2000 ms have passed, so the countdown text shows (5000 - 2000) / 1000
                    // = 3; after 5000 ms the skip text shows the remaining whole seconds. With no
                    // forced part the plain countdown shows; with 0 the skip text shows from the
                    // start.
                    if (mForcePlayTime == -1) {
                        tvProgress.setText(getAdCountDownText(millisUntilFinished / 1000));
                    } else if (mForcePlayTime > 0 && ((countdown - millisUntilFinished) <= mForcePlayTime)) {
                        tvProgress.setText(getAdCountDownText((mForcePlayTime - (countdown - millisUntilFinished)) / 1000));
                    } else {
                        tvProgress.setText(getAdJumpCountDownText(millisUntilFinished / 1000));
                    }
                    tvProgress.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    onAdPlayFinish(2);
                }
            }.start();
        }
        // The login runs alongside the ad when no answer is held yet; its answer waits in
        // mVerifyData until onAdPlayFinish.
        if (mVerifyData == null) {
            if (mHandler != null && !mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Same flow as playCachedAdVideo for images: countdownTime -1 sets status 1 and loops, any
     * other value runs a timer of countdownTime + 1 seconds with the same forced-play rules.
     */
    private void playImageAd(List<String> bootAdList, int countdownTime, IntroduceAndHomeBean.BootAdBean bootAdBean) {
        // 优先使用本地缓存的图片
        String prefix = PathUtils.getInternalAppFilesPath() + File.separator + "ZhBoot";
        List<Object> adImagePaths = new ArrayList<>();
        for (int i = 0; i < bootAdList.size(); i++) {
            String url = bootAdList.get(i);
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            File filePath = new File(prefix, fileName);
            // Each image uses its cached file in ZhBoot when that exists and is non-empty,
            // otherwise its validated URL, so the list may mix File and String entries.
            if (filePath.exists() && filePath.length() > 0) {
                adImagePaths.add(filePath);
            } else {
                adImagePaths.add(UrlPathUtils.validateUrl(url));
            }
        }
        Log.i("Lancher", "init: 轮播缓存的开机广告图片。");
        initBanner(countdownTime, adImagePaths);
        mAdStartPlayTime = System.currentTimeMillis();
        if (countdownTime == -1) {
            // 将开机图片循环轮播，并不再关闭展示，直至所有的数据返回并准备初始化完毕
            mAdStatus = 1;
        } else {
            mAdStatus = 3;
            // Example: countdownTime 8 gives a 9000 ms timer, and a forced length of 8000 ms or
            // more is raised to the full 9000.
            long bootAdTime = ((long) countdownTime + 1) * 1000;
            mShowAdTime = bootAdBean.noShowTime == 0;
            if (mForcePlayTime >= (bootAdTime - 1000)) {
                mForcePlayTime = bootAdTime;
            }
            mPicTimer = new CountDownTimer(bootAdTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!mShowAdTime) {
                        tvProgress.setVisibility(View.GONE);
                        tvBootTip.setVisibility(View.GONE);
                        return;
                    }
                    if (mForcePlayTime == -1) {
                        tvProgress.setText(getAdCountDownText(millisUntilFinished / 1000));
                    } else if (mForcePlayTime > 0 && ((bootAdTime - millisUntilFinished) <= mForcePlayTime)) {
                        tvProgress.setText(getAdCountDownText((mForcePlayTime - (bootAdTime - millisUntilFinished)) / 1000));
                    } else {
                        tvProgress.setText(getAdJumpCountDownText(millisUntilFinished / 1000));
                    }
                    tvProgress.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    onAdPlayFinish(1);
                }
            }.start();
        }
        if (mVerifyData == null) {
            if (mHandler != null && !mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Loads both language sources on a single background thread. mNewLauncherLanguage is assigned
     * on the worker thread, while mLaunchLanguage is set on success and only when the database
     * returned a row.
     */
    private void queryLanguageData() {
        mQueryTask = new ThreadUtils.SimpleTask<ActivityLanguage.LaunchActivityBean>() {

            @Override
            public ActivityLanguage.LaunchActivityBean doInBackground() throws Throwable {
                mNewLauncherLanguage = LanguageUtil.INSTANCE.getLauncherLanguage(mLanguage);
                return LaunchLanguageDbHelper.getInstance().query();
            }

            @Override
            public void onSuccess(ActivityLanguage.LaunchActivityBean result) {
                if (result == null) {
                    return;
                }
                mLaunchLanguage = result;
            }
        };
        ThreadUtils.executeBySingle(mQueryTask);
    }

    /**
     * Sends one login POST to baseUrl plus the fixed login path. The answer goes through
     * updateSystemTime and setupVerifyData; a failure either tries the next server, is dropped
     * while an ad runs, falls back to cached data in certified mode, or shows the error and
     * schedules a retry.
     */
    private void requestVerifyLogin(String baseUrl) {
        Log.i("Lancher", "verifyLogin: ");
        if (isRequesting) {
            Log.i("Lancher", "verifyLogin: isRequesting=true, return.....");
            return;
        }
        mCurrentRequestUrl = baseUrl;
        isRequesting = true;
        // Counts every request; the count triggers the hot-IP addition below once it passes 100.
        requestCount++;

        mCall = OkHttpUtils.post()
                .url(baseUrl + "/ZHGXTV/index.php/Admin/app_operation/login")
                .params(createLoginParams())
                .build();
        mCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // Cleared before checkTraversalServerNotComplete, which calls verifyLogin and
                // would otherwise return at once.
                isRequesting = false;
                boolean isCertified = SPUtils.getInstance().getBoolean("certification", false);
                Log.i("Lancher", "onError: 请求异常，是否开启托管逃生=" + isCertified);
                if (checkTraversalServerNotComplete()) {
                    return;
                }
                // While an ad plays the failure is not shown; onAdPlayFinish starts a new login
                // through getServerIp when mVerifyData is still null.
                if (mAdStatus != 0) {
                    return;
                }
                // Certified mode builds the home page from the cached HOME_DATA_JSON instead of
                // showing the error; no retry is queued on this path.
                if (isCertified) {
                    // 托管逃生模式下使用本地缓存的首页数据显示内容
                    String verifyJson = SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON);
                    Log.i("Lancher", "onError: 请求异常，开启了托管逃生，缓存数据：\n" + verifyJson);
                    IntroduceAndHomeBean introduceAndHomeBean = GsonUtil.fromJson(verifyJson, IntroduceAndHomeBean.class);
                    if (introduceAndHomeBean != null) {
                        mConfigData = introduceAndHomeBean;
                        updateUI(introduceAndHomeBean);
                    } else {
                        // 缓存的数据为空说明是第一次登陆就发生了异常
                        if (tvProgress != null) {
                            tvProgress.setText(getDataExceptionText());
                            tvProgress.setVisibility(View.VISIBLE);
                        }
                        if (tvApkVersion != null) {
                            tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                            tvApkVersion.setVisibility(View.VISIBLE);
                        }
                        Log.e("Lancher", "托管逃生模式: 解析缓存的数据为空！");
                    }
                } else {
                    showErrorMessage(e);
                    // 请求次数超过100次后，把手动设置的IP添加到遍历列表
                    if (requestCount > 100) {
                        requestCount = 0;
                        String ip = MyApp.getHotIp();
                        if (!TextUtils.isEmpty(ip)) {
                            if (!ip.contains("://")) {
                                ip = "http://" + ip;
                            }
                            if (!mRequestServeIpList.contains(ip)) {
                                mRequestServeIpList.add(ip);
                                Log.i("Lancher", "add server hot ip : " + ip);
                            }
                        }
                    }
                    // No retry is queued once the screen has been paused or stopped.
                    if (shouldStopRequest) {
                        return;
                    }
                    if (mHandler != null && !mHandler.hasMessages(1)) {
                        mHandler.sendEmptyMessageDelayed(1, getRetryDelay());
                    }
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // 更新系统时间
                updateSystemTime(response);
                Log.i("Lancher", "验证登录onResponse: \n" + response);
                // The body is handled even when it cannot be parsed; setupVerifyData then tries
                // the next server or retries.
                setupVerifyData(response);
            }
        });
    }

    /**
     * Negative volumes, such as the -1 some callers can pass, leave the volume unchanged.
     */
    private void setVoice(int volume) {
        if (volume >= 0) {
            TvControl.setTvPercentVolume(volume);
        }
    }

    /**
     * Applies an accepted configuration: it stores it for the next boot and for offline use,
     * starts the heartbeat, SIP, Wi-Fi hotspot and player setup, and checks third-party apps. It
     * then hands over to the download screen, to updateUI, or straight to startActivityByViewId.
     */
    private void setupData(@NonNull IntroduceAndHomeBean obj, String jsonData, boolean isParseConfigSuc) {
        boolean shouldStartThirdApp = false;

        if (tvApkVersion != null) {
            tvApkVersion.setVisibility(View.GONE);
        }

        TVPowerControlUtil.INSTANCE.init(obj);
        int viewId = obj.viewid;
        // For view ids 78 and 79 SelnelorTvHDMIUtils may rewrite the menus; when it reports a
        // change the JSON is rebuilt so the stored copy matches obj.
        if (viewId == 78 || viewId == 79) {
            if (SelnelorTvHDMIUtils.processHomeMenus(obj)) {
                jsonData = GsonUtil.toJson(obj);
            }
        }

        // The change-room number is sent with logins only until one succeeds.
        SPUtils.getInstance().put(ConstantValue.CHANGE_ROOM, "");

        // Must run before HOME_DATA_JSON is overwritten below, since it compares against the old
        // cached JSON.
        checkSetMeal(obj);

        Log.d("Lancher", "开机认证登录: 小度开关是否打开：" + obj.xd_status);
        // 是否打开小度设置
        if (obj.xd_status) {
            initXiaoDuSdk();
        }
        if (obj.is_update_live_list) {//更新直播频道列表
            SPUtils.getInstance().put(ConstantValue.LIVE_VERSION, 0L);
        }
        // mConfigData is the same object as obj here, set by setupVerifySuccessData just before
        // this call.
        checkViewId(mConfigData);
        //设置系统音量百分比
        if (obj.boot_volume >= 0) {
            TvControl.setTvPercentVolume(obj.boot_volume);
        }
        SPUtils instance = SPUtils.getInstance();
        instance.put(ConstantValue.LIVE_SOURCE, obj.liveSource);
        instance.put(ConstantValue.PAINT_DURATION,obj.paintDuration);
        instance.put(ConstantValue.KEY_HOME_STYLE, obj.viewid);
        // Read at the next boot: HOME_DATA_JSON by checkCacheVoice, checkSetMeal and the offline
        // path, bootAdJson by checkCachedBootAd.
        instance.put(ConstantValue.HOME_DATA_JSON, jsonData);
        instance.put("setting_key_lock", obj.openSettingKey);
        instance.put("bootAdJson", GsonUtil.toJson(obj.bootAd));

        // Without bind_pad all four keys are reset to 0, so values from an earlier configuration
        // do not remain.
        if (obj.bind_pad != null) {
            instance.put(ConstantValue.KEY_F1, obj.bind_pad.f1);
            instance.put(ConstantValue.KEY_F2, obj.bind_pad.f2);
            instance.put(ConstantValue.KEY_F3, obj.bind_pad.f3);
            instance.put(ConstantValue.KEY_F4, obj.bind_pad.f4);
        } else {
            instance.put(ConstantValue.KEY_F1, 0);
            instance.put(ConstantValue.KEY_F2, 0);
            instance.put(ConstantValue.KEY_F3, 0);
            instance.put(ConstantValue.KEY_F4, 0);
        }

        String roomNum = instance.getString(ConstantValue.ROOM_NUM);
        // Written only when user_info exists and its home differs from the stored room number.
        if (obj.user_info != null && !roomNum.equals(obj.user_info.home))
            instance.put(ConstantValue.ROOM_NUM, obj.user_info.home);

        Log.i("Lancher", "onResponse: 是否开启托管逃生：" + obj.certification);
        // Stored so later boots can use the cached data when the server cannot be reached.
        instance.put("certification", obj.certification);
        instance.put("live_loading",obj.live_loading);

        // A non-empty gw_code is stored and announced with a broadcast; MqttTopicManager is
        // initialised with it in every case.
        if (!TextUtils.isEmpty(obj.gw_code)) {
            instance.put("sp_gallery_code", obj.gw_code);
            Intent intent = new Intent("com.galvonex.update.gallery");
            sendBroadcast(intent);
        }

        MqttTopicManager.getInstance().init(obj.gw_code);

        long expireTime = 0;
        if (obj.user_info != null) {
            expireTime = obj.user_info.expire_time;
        }
        // The expire time is sent only when user_info is present and the value is positive.
        startHeartBeatService(obj.tcl_id, expireTime);
        if (obj.binding != null) {
            if (obj.binding.sip_phone != null) {
                // SIP credentials are taken only when no sipNumber is stored yet; with one stored,
                // registration is skipped.
                String s = instance.getString("sipNumber");
                if (TextUtils.isEmpty(s)) {
                    MyApp.sSipUserName = obj.binding.sip_phone.username;
                    MyApp.sSipPwd = obj.binding.sip_phone.password;
                    // A ready service gets the credentials at once through onServiceReady;
                    // otherwise the service is started and a waiting thread handles registration.
                    if (LinphoneService.isReady()) {
                        this.onServiceReady();
                    } else {
                        startService(new Intent().setClass(activity, LinphoneService.class));
                        //等待LinphoneService初始化完成再进行注册
                        initServiceWaitThreadAndStart();
                    }
                } else {
                    Log.d("Lancher", "onResponse: 点对点视频通话注册了SIP电话，这里跳过注册。");
                }
            }
        } else {
            Log.i("Lancher", "未绑定SIP分机。");
        }

        // The SSID and password are parsed into obj.wifi first; open == 1 turns the hotspot on and
        // stores its settings, any other value turns it off.
        if (obj.wifi != null) {
            String[] ssidAndPwd = WifiParseUtils.parseWifiInfo(obj);//解析wifi账号和密码
            obj.wifi.wifiAccount = ssidAndPwd[0];
            obj.wifi.wifiPassword = ssidAndPwd[1];
            if (obj.wifi.open == 1) {// 开wifi
                MyApp.sShouldOpenWifiAp = true;
                // Without CHANGE_WIFI_STATE the hotspot is not touched, a toast is shown and the
                // hotspot is marked as not opened.
                int checkResult = ContextCompat.checkSelfPermission(activity, "android.permission.CHANGE_WIFI_STATE");
                if (checkResult == PackageManager.PERMISSION_GRANTED) {
                    WifiUtils.setWifiHotspot(obj.wifi.wifiAccount, obj.wifi.wifiPassword, wifiManager);//开启WIFI热点功能
                    SPUtils.getInstance().put(ConstantValue.WIFI_NAME, obj.wifi.wifiAccount);
                    SPUtils.getInstance().put(ConstantValue.WIFI_PWD, obj.wifi.wifiPassword);
                    SPUtils.getInstance().put(ConstantValue.WIFI_VLAN, obj.wifi.vlan);
                    SPUtils.getInstance().put(ConstantValue.WIFI_WDS, obj.wifi.wds);
                } else {
                    showToastShort(getNotWifiPermissionText());
                    MyApp.sWifiApOpened = false;//没有权限，wifi打开失败
                }
            } else {
                WifiUtils.closeWifiAp(wifiManager);//关闭wifi热点
                MyApp.sShouldOpenWifiAp = false;
                MyApp.sWifiApOpened = false;
            }
        }

        MyApp.initPlayerType(obj);

        // 检查桌面配置的第三方应用是否已安装
        if (obj.menus != null && !obj.menus.isEmpty()) {
            // A menu with viewId 107, a package name containing "." and a url containing "/" whose
            // app is not installed triggers the download screen; the first such menu ends the
            // loop.
            for (MenusBean bean : obj.menus) {
                if (!TextUtils.isEmpty(bean.pakageName) && !TextUtils.isEmpty(bean.url)
                        && bean.pakageName.contains(".") && bean.url.contains("/")
                        && bean.viewId == 107) {
                    if (!AppUtils.isAppInstalled(bean.pakageName)) {
                        Log.i("Lancher", "onResponse: 桌面配置的第三方App有未下载的, 包名：" + bean.pakageName);
                        shouldStartThirdApp = true;
                        break;
                    }
                }
            }

            // 第三方App更新检查
            List<ThirdAppUpGrade> thirdAppUpgrades = obj.third_app_upgrade;
            if (thirdAppUpgrades != null && !thirdAppUpgrades.isEmpty()) {
                // Only installed apps are compared: a server version above the installed version
                // code triggers the download screen. This check runs only when the menu list is
                // non-empty.
                for (ThirdAppUpGrade appUpGrade : thirdAppUpgrades) {
                    if (!TextUtils.isEmpty(appUpGrade.pakageName) && !TextUtils.isEmpty(appUpGrade.url)
                            && appUpGrade.pakageName.contains(".") && appUpGrade.url.contains("/")) {
                        int versionCode = 0;
                        boolean isInstalled = AppUtils.isAppInstalled(appUpGrade.pakageName);
                        if (isInstalled) {
                            versionCode = AppUtils.getAppVersionCode(appUpGrade.pakageName);
                            if (appUpGrade.versions > versionCode) {
                                Log.i("Lancher", "onResponse: 有第三方App需要更新, 包名：" + appUpGrade.pakageName
                                        + ", 当前版本=" + versionCode + ", 线上版本=" + appUpGrade.versions);
                                shouldStartThirdApp = true;
                                break;
                            }
                        }
                    }
                }
            }

            Log.i("Lancher", "onResponse: 是否需要自动下载桌面配置的第三方应用：" + shouldStartThirdApp);
        }
        // The download page gets the same JSON and REQ_DOWNLOAD. Returning here leaves
        // isStartupCompleted unset and skips both updateUI and home-page routing.
        if (obj.appInstall == 1 && shouldStartThirdApp) {// 如果第三方应用需要下载则先启动下载页，否则继续开机流程
            putExtra(ConstantValue.HOME_DATA_JSON, jsonData);
            startActivityForResult(BootDownloadThirdAppActivity.class, REQ_DOWNLOAD);
            return;
        }

        // updateUI sets the same flag; it is set here for the direct routing path as well.
        MyApp.isStartupCompleted = true;
        // true for a live answer, which may play the fresh boot ad; false after an ad has already
        // played.
        if (isParseConfigSuc) {
            updateUI(obj);
        } else {
            startActivityByViewId(obj, obj.viewid);
        }
    }

    /**
     * Parses the raw answer. An unparsable body clears isRequesting and tries the next server, or
     * shows the data error and retries. A parsed answer fixes the server URL, rebuilds the
     * Retrofit client, and is acted on only when no ad is playing.
     */
    private void setupVerifyData(String str) {
        JsonResult result = GsonUtil.fromJson(str, JsonResult.class);
        if (result == null) {
            isRequesting = false;
            // 如果服务器列表未遍历完成则继续遍历
            if (checkTraversalServerNotComplete()) return;

            if (tvProgress != null) {
                tvProgress.setText(getDataExceptionText());
                tvProgress.setVisibility(View.VISIBLE);
            }
            if (tvApkVersion != null) {
                tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                tvApkVersion.setVisibility(View.VISIBLE);
            }
            if (mHandler != null && !mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessageDelayed(1, getRetryDelay());
            }
        } else {
            // Stored before the ad check, so onAdPlayFinish can act on it later.
            mVerifyData = result;

            URLConfig.setConnectServerUrl(mCurrentRequestUrl);

            // Every entry except the answering URL is removed through the iterator, which avoids a
            // ConcurrentModificationException. Example: [main, standby] with the standby answering
            // becomes [standby].
            Iterator<String> iterator = mRequestServeIpList.iterator();
            while (iterator.hasNext()) {
                String ip = iterator.next();
                if (!ip.equals(mCurrentRequestUrl)) {
                    iterator.remove();
                }
            }

            // Rebuilt after setConnectServerUrl so Retrofit requests use the server that answered.
            RetrofitManager.recreateInstance();// 刷新BASE_URL
            requestWeatherAddress();

            if (mAdStatus == 0) {
                checkVerifyData(result, true);
            }

            // Cleared only after checkVerifyData, so a login started while the answer is being
            // handled is turned away.
            isRequesting = false;
        }
    }

    /**
     * A null configuration shows the parse error and queues a retry; otherwise the configuration
     * becomes mConfigData and setupData applies it.
     */
    private void setupVerifySuccessData(String verifyData, IntroduceAndHomeBean config, boolean isParseConfigSuc) {
        if (config == null) {
            if (tvProgress != null) {
                tvProgress.setText(getDataParseErrorText());
                tvProgress.setVisibility(View.VISIBLE);
            }
            if (tvApkVersion != null) {
                tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                tvApkVersion.setVisibility(View.VISIBLE);
            }
            if (mHandler != null && !mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessageDelayed(1, getRetryDelay());
            }
        } else {
            mConfigData = config;
            setupData(config, verifyData, isParseConfigSuc);
        }
    }

    /**
     * Maps the request exception to a status text: HTTP 403 and 504 get their own texts, with 504
     * split by connectivity; other HTTP codes show the server's message; unknown host, timeout,
     * refused connection, JSON errors and null data each have a text; anything else shows its
     * message in the unknown-error template.
     */
    private void showErrorMessage(Exception e) {
        String msg = null;
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 403) {
                msg = getNoAccessPermissionText();
            } else if (code == 504) {
                if (!NetworkUtils.isConnected()) {
                    msg = getNetNotConnectText();
                } else {
                    msg = getConnectionTimeoutText();
                }
            } else {
                msg = ((HttpException) e).message();
            }
        } else if (e instanceof UnknownHostException) {
            msg = getDomainErrorText();
        } else if (e instanceof SocketTimeoutException) {
            // Timeouts and refused connections pick between two texts, depending on whether
            // BASE_URL equals one fixed address.
            if ("http://10.8.8.200".equals(URLConfig.BASE_URL)) {
                msg = getConnectServerErrorText();
            } else {
                msg = getConnectServerFailText();
            }
        } else if (e instanceof JsonParseException) {
            msg = getJsonParseErrorText();
        } else if (e instanceof ConnectException) {
            if ("http://10.8.8.200".equals(URLConfig.BASE_URL)) {
                msg = getConnectServerErrorText();
            } else {
                msg = getConnectServerFailText();
            }
        } else if (e instanceof NullPointerException) {
            msg = getLoginNoDataText();
        } else if (e instanceof MalformedJsonException) {
            msg = getDataFormatErrorText();
        } else {
            msg = getUnknownErrorText(e.getMessage());
        }

        if (tvProgress != null) {
            tvProgress.setText(msg);
            tvProgress.setVisibility(View.VISIBLE);
        }
        if (tvApkVersion != null) {
            tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
            tvApkVersion.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Ends the boot screen by opening the page for viewId. Power control comes first; a registered
     * StylePage handles the id next; a few fixed ids are handled here; any other id shows the
     * not-found text.
     */
    private void startActivityByViewId(IntroduceAndHomeBean result, int viewId) {

        Log.i("Lancher", "startActivityByViewId: viewId=" + viewId);

        if (banner != null) {// 暂停广告Banner
            banner.stopAutoPlay();
            banner.releaseBanner();
        }

        if (mHandler != null) {
            // Drops queued retries and countdown messages so none fire after routing.
            mHandler.removeCallbacksAndMessages(null);//停止重试消息
        }

        //判断是否需要开关机控制
        PowerControlStatus status = TVPowerControlUtil.INSTANCE.getControlStatus();
        // When the power-control data says control is needed and is active, its screen opens
        // instead of the home page.
        if (status.getNeedControl() && status.isControlling()) {
            TVPowerControlUtil.startPowerControl(this);
            finish();
            return;
        }

        MenusBean menusBean = null;
        // open_menu picks the menu that opens directly. Example: open_menu 7 selects the menu
        // whose id is 7; 0 or no match leaves menusBean null, which goToFunctionActivity ignores.
        if (result.open_menu != 0) {// 当前风格下的展开菜单
            for (int i = 0; i < result.menus.size(); i++) {
                MenusBean tmp = result.menus.get(i);
                if (result.open_menu == tmp.id) {
                    menusBean = tmp;
                    break;
                }
            }
        }

        StylePage stylePage = StylePageManager.getInstant(viewId);
        if (stylePage != null) {
            stylePage.initLanguage(this);
            // A true result means the style page opened the home page itself; otherwise the chosen
            // menu's screen is opened.
            if (stylePage.launcher2HomePage(this, viewId, result, menusBean)) {
                finish();
            } else {
                goToFunctionActivity(result, menusBean, viewId);
            }
            RefreshWeatherManager.Companion.checkWeatherRefresh();
            return;
        }

        switch (viewId) {
            case 3: {//直播
                putExtra(ConstantValue.FLAG_LIVE_ONLY, Boolean.TRUE);
                int liveLock = result.livelock;
                //livelock不为0时指定要播放的直播频道id，为0则不传，播放默认频道
                if (liveLock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, liveLock);
                }
                startActivity(LivePlayActivity3.class);
                finish();
                break;
            }
            case 6: {//房价
                //启动房价显示页面
                startActivity(RoomPriceActivity.class);
                finish();
                break;
            }
            case 11: {//广告1：多媒体
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(MediaAdvertisingStyle1.class);
                finish();
                break;
            }
            case 12: {//广告2：多媒体
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(MediaAdvertisingStyle2.class);
                finish();
                break;
            }
            case 13: {//广告3：多媒体
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(MediaAdvertisingStyle3.class);
                finish();
                break;
            }
            case 14: {//移动终端页面
                putExtra(ConstantValue.KEY_HOME_CONGFIG, result);
                startActivity(MobileTerminalActivity.class);
                finish();
                break;
            }
            case 44: {//银行广告
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(BankAdActivity.class);
                finish();
                break;
            }
            case 45: {//广告Banner
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(MediaAdvertisingBanner.class);
                finish();
                break;
            }
            case 70: {//多媒体广告
                putExtra(ConstantValue.KEY_HOME_CONGFIG, result);
                putExtra(ConstantValue.KEY_MEDIA_ADVERTISING, result.advertising);
                startActivity(MediaDaZhiMountainAdvertising.class);
                finish();
                break;
            }
            default: {
                if (tvProgress != null) {
                    tvProgress.setText(getNotFoundHomePageText());
                    tvProgress.setVisibility(View.VISIBLE);
                }
                if (tvApkVersion != null) {
                    tvApkVersion.setText(getCurrentVersionText(mVersionName, mVersionCode, mMac));
                    tvApkVersion.setVisibility(View.VISIBLE);
                }
                if (ivBg != null)
                    ivBg.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Starts the heartbeat service. Power-off mode adds type = true, a non-empty tcl_id is passed
     * under DEVICE_TYPE_TCL, and a positive expire time is passed as auth_expire_time.
     */
    private void startHeartBeatService(String tclId, long expireTime) {
        Intent intent = new Intent();
        intent.setAction("com.galvonex.action.heart.beat.data");
        intent.setClass(activity, HeartBeatService.class);
        if (!TextUtils.isEmpty(mCmdValue) && mCmdValue.equals("02"))
            intent.putExtra("type", true);
        if (!TextUtils.isEmpty(tclId)) {
            Log.i("Lancher", "准备初始化tcl设备");
            intent.putExtra(ConstantValue.DEVICE_TYPE_TCL, tclId);
        }
        if (expireTime > 0) {
            intent.putExtra("auth_expire_time", expireTime);
        }
        startService(intent);
    }

	/**
	 * 请求login接口，依次使用主服务器地址和备用服务器地址：当前地址不在列表中或已是最后一个时从第一个地址开始，
	 * 否则请求下一个地址
	 */
	private void verifyLogin() {
		// 正在请求时不再请求，防止多次请求
		if (isRequesting) {
			return;
		}

		// The list is built only while it is empty, so addresses pruned or added later are kept.
		if (mRequestServeIpList.isEmpty()) {
			String mainServerAddress = URLConfig.getMainServerAddress();
			if (!mRequestServeIpList.contains(mainServerAddress)) {
				mRequestServeIpList.add(mainServerAddress);
			}
			String standbyServerAddress = URLConfig.getStandbyServerAddress();
			if (!TextUtils.isEmpty(standbyServerAddress) && !mRequestServeIpList.contains(standbyServerAddress)) {
				mRequestServeIpList.add(standbyServerAddress);
			}
			Log.i(TAG, "init server list: " + mRequestServeIpList);
		}

		// Example with [main, standby]: no current URL gives index -1, so the main is used; after
		// the main the standby is next; after the standby the main comes round again.
		int index = mRequestServeIpList.indexOf(mCurrentRequestUrl);
		if (index == -1 || index == mRequestServeIpList.size() - 1) {
			index = 0;
			requestVerifyLogin(mRequestServeIpList.get(index));
		} else {
			index++;
			requestVerifyLogin(mRequestServeIpList.get(index));
		}
	}

	/**
	 * Asks the system TV activity to switch input. Ids 1, 2, 3, 8 and 9 also carry a sourcetype
	 * name, other ids only targetSourceId, and any failure to start the activity is only logged.
	 */
	private void tclChangeSource(int source) {
		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.TV");
			Bundle bundle = new Bundle();
			bundle.putInt("targetSourceId", source);
			if (source == 1) {
				bundle.putString("sourcetype", "ATV");
			}
			if (source == 2) {
				bundle.putString("sourcetype", "DTV");
			}
			if (source == 3) {
				bundle.putString("sourcetype", "AV");
			}

			if (source == 8) {
				bundle.putString("sourcetype", "HDMI");
			}
			if (source == 9) {
				bundle.putString("sourcetype", "HDMI2");
			}
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the offset between server and device time in seconds, taken from
	 * data.user_info.system_time of a 200 answer. Example: server 5000 s and device 4,990,000 ms
	 * give 4990 s, so the offset is 10. Missing keys throw and are only logged.
	 */
	private void updateSystemTime(String data) {
		if (!TextUtils.isEmpty(data) && data.contains("system_time")) {
			try {
				JSONObject jsonObject = new JSONObject(data);
				if (!jsonObject.has("code") || jsonObject.getInt("code") != 200) {
					return;
				}
				JSONObject dataObject = jsonObject.getJSONObject("data");
				JSONObject userObject = dataObject.getJSONObject("user_info");
				long systemTime = userObject.getLong("system_time"); // s
				if (systemTime > 0) {
					Log.i(TAG, "update system time");
					MyApp.serverTimeDiff = systemTime - System.currentTimeMillis() / 1000;
				}
			} catch (Exception e) {
				Log.e(TAG, "parse data error: " + e.getMessage());
			}
		}
	}

	/**
	 * Starts the fresh boot ad from the configuration, or routes straight to the home page when a
	 * cached ad already played at boot, when the ad data is empty, or when neither media kind
	 * qualifies.
	 */
	private void updateUI(@NonNull IntroduceAndHomeBean mConfigInfo) {
		MyApp.isStartupCompleted = true;
		if (tvApkVersion != null) {
			tvApkVersion.setVisibility(View.GONE);
		}

		// The cached ad has already been shown, so the new one is saved for the next boot but not
		// played.
		if (hasCachedBootAd) {
			startActivityByViewId(mConfigInfo, mConfigInfo.viewid);
		} else {
			if (isAdRunning) {
				Log.i(TAG, "updateUI: isAdRunning=true, return.....");
				return;
			}
			isAdRunning = true;
			IntroduceAndHomeBean.BootAdBean bootAdInfo = mConfigInfo.bootAd;
			// Saved before playing, so the next boot starts with this ad from checkCachedBootAd.
			SPUtils.getInstance().put("bootAdJson", GsonUtil.toJson(mConfigInfo.bootAd));
			if (bootAdInfo != null) {
				ivBg.setVisibility(View.GONE);
				// 广告时间
				int time = bootAdInfo.time;
				// 强制播放多少秒
				int forceTime = bootAdInfo.forceTime;
				// Same rule as the cached path: for example, forceTime 3 gives 3000 ms and a
				// negative value gives -1.
				if (forceTime >= 0) {
					// 转换为毫秒
					mForcePlayTime = forceTime * 1000L;
				} else {
					mForcePlayTime = -1;
				}
				//开机视频广告
				if (!TextUtils.isEmpty(bootAdInfo.videoUrl) && time > 0 && !MyApp.sVideoAdPlaying) {
					playCachedAdVideo(bootAdInfo.videoUrl, bootAdInfo.time, bootAdInfo.noShowTime);
					return;
				}
				//开机图片广告
				List<String> imgs = bootAdInfo.imgs;
				// Images also need a positive time.
				if (time > 0 && imgs != null && !imgs.isEmpty()) {
					playImageAd(imgs, time, bootAdInfo);
					return;
				}
				Log.i(TAG, "updateUI: 开机广告图片为空，直接进欢迎页。");
				startActivityByViewId(mConfigInfo, mConfigInfo.viewid);
			} else {
				Log.i(TAG, "updateUI: 广告数据为空，进入欢迎页。");
				startActivityByViewId(mConfigInfo, mConfigInfo.viewid);
			}
		}
	}

	/**
	 * Boot entry: finishes a second launcher on one device family unless launched with app_login,
	 * or closes every other activity; then records the boot time and power-off command, prepares
	 * the server URLs, gesture, language, services and cached volume. The login itself starts
	 * later from onResume.
	 */
	@Override
	public void init() {
		MyApp.isStartupCompleted = false;
		Intent intent = getIntent();
		boolean isAppLogin = intent != null && intent.getBooleanExtra("app_login", false);

		if (ActivityUtils.activities.size() > 1) {
			// With more than this activity open, one device family keeps the existing stack and
			// closes this launcher, unless it was opened for an app login.
			if (TclTvSystem.Companion.isTclDevice() && !isAppLogin) {
				finish();
				return;
			}
			ActivityUtils.finishAllButThis(this);
		}

		RefreshWeatherManager.Companion.release();

		mBootTime = SystemClock.elapsedRealtime();
		if (intent != null) {
			mCmdValue = intent.getStringExtra("cmdValue");
			MyApp.isPowerOff = "02".equals(mCmdValue);
		}
		// Server URLs are prepared here, before verifyLogin reads the main and standby addresses.
		URLConfig.initServerUrl();
		mVersionName = AppUtils.getAppVersionName();
		mVersionCode = AppUtils.getAppVersionCode();
		mMac = MyApp.getDeviceMac();
		mLanguage = MyApp.getLanguage();

		wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		initGesture();

		// On one device family the launcher listens for the TV system services; a cast or lookup
		// failure shows the SDK-mismatch toast instead.
		if (HisenseTvSystemManager.isHisenseDevice()) {
			try {
				HotelSystemManager hotelSystemManager = (HotelSystemManager) TvSystemManagerUtil.getTvSystemManager(this)
					.getSystemManagerInstance();
				hotelSystemManager.addServiceReadyListener(LancherActivity.this);
			} catch (Exception e) {
				ToastUtils.showLong(getSdkMismatchText());
			}
		}

		// Resets the socket flag, ad version and P2P SIP registration flag for this boot.
		SPUtils.getInstance().put("socketOpen", 0);
		SPUtils.getInstance().put(ConstantValue.AD_VERSION, 0L);
		SPUtils.getInstance().put("p2pSipRegister", false);

		queryLanguageData();
		//启动udp广播服务
		startService(new Intent(this, UdpBroadcastService.class));
		//清空简单单视频参数
		SPUtils.getInstance("sp_group_simple_single_video").clear();
		checkCacheVoice();
		//无障碍服务
		openAccessibilityService();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// REQ_DOWNLOAD falls back to the saved home JSON when no config is held in memory.
		if (requestCode == REQ_DOWNLOAD && resultCode == Activity.RESULT_OK) {
			// A result other than REQ_DOWNLOAD with RESULT_OK is ignored, and the launcher stays
			// on its current screen.
			if (mConfigData != null) {
				updateUI(mConfigData);
				return;
			}

			IntroduceAndHomeBean configInfo = GsonUtil.fromJson(SPUtils.getInstance()
				.getString(ConstantValue.HOME_DATA_JSON), IntroduceAndHomeBean.class);
			if (configInfo != null) {
				updateUI(configInfo);
				return;
			}

			Log.e(TAG, "onActivityResult: 解析数据异常。");
		}
	}


	/**
	 * Resumes the boot: it refreshes the language and location label, allows requests again, and
	 * restarts the sequence from checkCachedBootAd when visible and no ad is running.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mLanguage = MyApp.getLanguage();
		MyApp.LOCATION = mLanguage.equals("zh") ? "启动界面" : "LaunchActivity";

		shouldStopRequest = false;
		if (banner != null) {
			banner.startAutoPlay();
		}
		// mAdStatus 0 keeps a running ad from being restarted when the screen resumes.
		if (isActivityVisibility() && mAdStatus == 0) {
			checkCachedBootAd();
		}

		// TPV设备切换信号源
		if (DeviceUtils.getManufacturer().contains("TPV")) {
			try {
				// Throwable is caught because the source class can fail in its static initialiser,
				// which surfaces as ExceptionInInitializerError.
				TpvTvSourceManager.changeSource(this, 13, getPackageName());
			} catch (Throwable e) {
				if (e instanceof ExceptionInInitializerError) {
					Log.e(TAG, "init error : " + e.getMessage() + ", message = " + e.getCause());
				} else {
					Log.e(TAG, "error : " + e.getMessage());
				}
			}
		}
	}

	/**
	 * Marks requests as stopped before super and stops the video; cancelling the video timer also
	 * resets mAdStatus, so the next onResume runs checkCachedBootAd again.
	 */
	@Override
	protected void onPause() {
		shouldStopRequest = true;
		super.onPause();
		if (ijkVideoView != null && ijkVideoView.isPlaying()) {
			ijkVideoView.stopPlayback();
		}
		if (mVideoTimer != null) {
			mVideoTimer.cancel();
			mVideoTimer = null;
			mAdStatus = 0;
		}
		if (mQueryTask != null) {
			mQueryTask.cancel();
		}
	}

	/**
	 * The receiver is registered at each start and unregistered in onStop.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// 网络改变监听
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(mReceiver, mIntentFilter);
	}

	/**
	 * Stops the banner and timers and interrupts the SIP waiting thread. Only the image timer
	 * resets mAdStatus here; the receiver is unregistered inside try because it may already be
	 * unregistered.
	 */
	@Override
	protected void onStop() {
		shouldStopRequest = true;
		if (banner != null) {
			banner.stopAutoPlay();
		}
		if (mPicTimer != null) {
			mPicTimer.cancel();
			mPicTimer = null;
			mAdStatus = 0;
		}
		if (mVideoTimer != null) {
			mVideoTimer.cancel();
		}
		if (serviceWaitThread != null && serviceWaitThread.isAlive()) {
			try {
				serviceWaitThread.interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				serviceWaitThread = null;
			}
		}
		if (mReceiver != null) {
			try {
				unregisterReceiver(mReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onStop();
	}

	/**
	 * Cancels everything that could call back later: the language task, the HTTP call and every
	 * queued handler message.
	 */
	@Override
	protected void onDestroy() {
		shouldStopRequest = true;
		if (banner != null) {
			banner.releaseBanner();
		}

		if (mQueryTask != null) {
			mQueryTask.cancel();
		}

		if (mCall != null) {
			mCall.cancel();
		}

		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}

		super.onDestroy();
	}

	/**
	 * Skips an ad only when one is playing, it is not a timed ad without a forced part, and the
	 * forced part is over. Example: status 3 with 5000 ms forced is skipped 6 s in but not 3 s in;
	 * status 3 with -1 is never skipped by key; status 1 or 2 with -1 is skipped at once, since
	 * any elapsed time exceeds -1.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (mAdStatus != 0 && ((mAdStatus != 3 || mForcePlayTime >= 0)) && (mForcePlayTime == 0
			|| (System.currentTimeMillis() - mAdStartPlayTime > mForcePlayTime))) {
			if (mPicTimer != null) {
				mPicTimer.cancel();
			}
			if (mVideoTimer != null) {
				mVideoTimer.cancel();
			}
			onAdPlayFinish(mAdStatus);
			return true;
		}

		// Back is swallowed so the boot screen cannot be left with the remote.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_launch;
	}

	/**
	 * The configuration is kept across recreation; onActivityResult reads it when the download
	 * screen returns.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			mConfigData = (IntroduceAndHomeBean) savedInstanceState.getSerializable(ConstantValue.KEY_HOME_CONGFIG);
		}
	}

	/**
	 * On one device family, sets the startup input source once the TV system services report
	 * ready.
	 */
	@Override
	public void allServicesReady() {
		if (HisenseTvSystemManager.isHisenseDevice()) {
			// 设置启动信号源
			TvSystemManagerUtil.getTvSystemManager(this).setStartupInputSource(this);
		}
	}
}
