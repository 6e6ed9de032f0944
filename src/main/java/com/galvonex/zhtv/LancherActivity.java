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

public class LancherActivity extends BaseActivity implements IReceive2SettingActivity, IServicesReadyListener {

    /**
     * Server addresses tried in order by the login traversal. The last entry ends it.
     */
    private final ArrayList<String> mRequestServeIpList = new ArrayList<>();
    private RequestCall mCall;
    private String mMac;

    private static final String TAG = "Lancher";
    private static final int MSG_VERIFY_LOGIN = 1;
    private static final int MSG_TIMER = 2;
    private static final int RETRY_DELAY = 5;

    @BindView(R.id.ijk_video)
    IjkVideoView ijkVideoView;
    @BindView(R.id.tv_apk_version)
    TextView tvApkVersion;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.iv_launch_bg)
    ImageView ivBg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_boot_tip)
    TextView tvBootTip;
    @BindView(R.id.gesture)
    GestureOverlayView overlayView;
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
     * True only while a usable cached boot ad exists. It suppresses logins triggered by network
     * changes.
     */
    private boolean hasCachedBootAd;
    private boolean isAdRunning;

    private LauncherLanguageBean mNewLauncherLanguage;


    private String mDeviceName;
    private IntroduceAndHomeBean mConfigData;
    private boolean mShowAdTime = true;
    private WifiManager wifiManager;
    /**
     * 0 默认， 1 开机广告图片，2 开机广告视频
     */
    private final int AD_STATUS_NORMAL = 0; // 默认状态
    private final int AD_STATUS_IMG = 1;    // 开机广告图片
    private final int AD_STATUS_VIDEO = 2;  // 开机广告视频
    private final int AD_STATUS_COMMON = 3; // 常规轮播广告
    private int mAdStatus = AD_STATUS_NORMAL; // 标记是开机广告图片还是视频

    private ServiceWaitThread serviceWaitThread;
    private long mBootTime = 0;

    private String mAuthenticator = "";
    private AuthenticatorDialog mAuthDialog = null;
    private String mCurrentRequestUrl;
    private boolean isRequesting;
    private ThreadUtils.SimpleTask<ActivityLanguage.LaunchActivityBean> mQueryTask;

    private JsonResult mVerifyData;
    private String mCmdValue;

    /**
     * -1 means no forced play time. Otherwise it holds milliseconds taken from the cached boot ad.
     */
    private long mForcePlayTime = -1;
    private long mAdStartPlayTime = 0;
    private boolean shouldStopRequest;


    private GestureLibrary mGLibrary;

    private String mLanguage;

    private ActivityLanguage.LaunchActivityBean mLaunchLanguage;

    private static final int REQ_DOWNLOAD = 4;

    private String mVersionName;
    private int mVersionCode;

    /*登录请求计数*/
    private int requestCount;
    private RequestRetryUtil mRequestRetryUtil;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 holds the seconds still to count. Starting at 3, the screen shows 2, 1, 0
                // one second apart, and the next tick opens the home page three seconds after the
                // first message. mConfigData must be set before arg1 reaches 0, and mLanguage
                // before any tick.
                case MSG_TIMER://更新倒计时显示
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

                        Message msg1 = Message.obtain();
                        msg1.what = MSG_TIMER;
                        msg1.arg1 = i;
                        mHandler.sendMessageDelayed(msg1, 1000);
                    }
                    break;

                case MSG_VERIFY_LOGIN:
                    boolean isCertificate = SPUtils.getInstance().getBoolean("certification", false);
                    if (isCertificate || NetworkUtils.isConnected()) {
                        verifyLogin();
                    } else {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // mBootTime is compared against elapsedRealtime(), so it must come
                                // from the same clock. The no-network text is held back for the
                                // first 15 seconds after it.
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
                                // The guard keeps at most one MSG_VERIFY_LOGIN queued, so without
                                // a network this loops about every 2 seconds instead of piling up
                                // messages.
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
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                //获取当前网络状态
                boolean isAvailable = NetworkUtils.isConnected();
                Log.i(TAG, "onReceive: 收到网络连接变化的通知，shouldStopRequest=" + shouldStopRequest);
                if (isAvailable) {
                    // "02" puts the device in the power-off state. The power-off image is shown
                    // and only the heartbeat runs, with no login.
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
                            if (mHandler != null && !mHandler.hasMessages(MSG_VERIFY_LOGIN)) {
                                Log.i(TAG, "onReceive: 监听网络连接状态，延迟5秒发起验证请求。");
                                mHandler.sendEmptyMessageDelayed(MSG_VERIFY_LOGIN, getRetryDelay());
                            }
                        }
                    }
                } else {
                    if (mHandler != null) {
                        // The check runs 15 seconds after the drop and shows the message only if
                        // the device has been up more than 15 seconds by then. A reconnect in
                        // between does not cancel it.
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
     * Returns true when servers remain and verifyLogin() has been started again for them. Returns
     * false only once the current URL is the last entry.
     */
    private boolean checkTraversalServerNotComplete() {
        // indexOf gives -1 for a URL missing from the list, and with an empty list size() - 1 is
        // also -1. So an empty list ends the traversal at once, while a missing URL with a
        // non-empty list starts another verifyLogin(). A URL listed twice counts at its first
        // position.
        if (mRequestServeIpList.indexOf(mCurrentRequestUrl) == mRequestServeIpList.size() - 1)
            return false;
        else {
            verifyLogin();
        }
        return true;
    }

    private void checkVerifyData(JsonResult jsonResult, boolean keepData) {
        // Codes 1006 to 1008 still ask for an authenticator, so the dialog stays open only for
        // them. Any other reply closes it.
        if (jsonResult.code != 1006 && jsonResult.code != 1007 && jsonResult.code != 1008) {
            if (mAuthDialog != null && mAuthDialog.isShowing()) {
                mAuthDialog.dismiss();
                mAuthDialog = null;
            }
        }
        switch (jsonResult.code) {
            case 200:
                // Parsing runs off the main thread. A null result is ignored and a failure only
                // logged, with no retry scheduled.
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
                        if (data != null) {
                            setupVerifySuccessData(dataJson, data, keepData);
                        }
                    }
                });
                break;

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

            case 1006:
            case 1007:
            case 1008:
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

                // The dialog is built once and reused while the server keeps asking, so its
                // listener outlives a single reply.
                if (mAuthDialog == null)
                    mAuthDialog = new AuthenticatorDialog(this, new AuthenticatorDialog.OnInputAuthenticatorListener() {
                        @Override
                        public void onInputFinish(String authenticator, String changeRoom, String deviceName) {
                            mAuthenticator = authenticator;
                            if (!TextUtils.isEmpty(changeRoom)) {
                                SPUtils.getInstance().put(ConstantValue.CHANGE_ROOM, changeRoom);
                            }
                            mDeviceName = deviceName;
                            if (mHandler != null) {
                                // Removing the queued retry first makes the new code go out now
                                // instead of waiting up to a minute, and keeps a single verify
                                // message in the queue.
                                if (mHandler.hasMessages(MSG_VERIFY_LOGIN)) { // 必须先删除原来的消息
                                    mHandler.removeMessages(MSG_VERIFY_LOGIN);
                                }
                                mHandler.sendEmptyMessage(MSG_VERIFY_LOGIN);
                            }
                        }

                        @Override
                        public void onScanQrCodeFinish() {
                            if (mHandler != null) {
                                if (mHandler.hasMessages(MSG_VERIFY_LOGIN)) { // 必须先删除原来的消息
                                    mHandler.removeMessages(MSG_VERIFY_LOGIN);
                                }
                                mHandler.sendEmptyMessage(MSG_VERIFY_LOGIN);
                            }
                        }
                    });

                mAuthDialog.updateQrCode(jsonResult.url);

                // 1007 and 1008 reject the entered code, so the field is emptied. 1006 keeps what
                // the user typed.
                if (jsonResult.code != 1006) {
                    mAuthDialog.clearAuthenticator();
                }

                if (!mAuthDialog.isShowing()) {
                    mAuthDialog.show();
                }

                //每分钟重试
                if (mHandler != null && !mHandler.hasMessages(MSG_VERIFY_LOGIN)) {
                    mHandler.sendEmptyMessageDelayed(MSG_VERIFY_LOGIN, 60 * 1000);
                }
                break;

            // No retry is scheduled for unknown codes. Login stays stopped until something else
            // queues MSG_VERIFY_LOGIN.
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


    private void checkCacheVoice() {
        // 从缓存中读取数据
        String configJson = SPUtils.getInstance().getString(ConstantValue.HOME_DATA_JSON);
        // The contains() test skips JSON parsing when the key is absent. optInt yields 0 for a
        // value that is not a number. Malformed JSON is logged and the volume is left unchanged.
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

    private void checkCachedBootAd() {
        String jsonString = SPUtils.getInstance().getString("bootAdJson");
        // Reset so an earlier value never carries over. Below, it ends as forceTime in
        // milliseconds, or -1 when forceTime is negative.
        mForcePlayTime = 0;
        if (!TextUtils.isEmpty(jsonString)) {
            Log.i(TAG, "checkCachedBootAd: 有缓存的开机广告 \n" + jsonString);
            // This runs for any non-empty cache, even one that then fails to parse. Pending login
            // retries and countdown ticks are dropped here, and the fallback paths start over
            // through getServerIp().
            mHandler.removeCallbacksAndMessages(null);
            IntroduceAndHomeBean.BootAdBean bootAdBean = GsonUtil.fromJson(jsonString, IntroduceAndHomeBean.BootAdBean.class);
            // hasCachedBootAd is set only here and in the empty-cache branch. An unparsable cache
            // leaves it as it was.
            if (bootAdBean != null && ((bootAdBean.imgs != null && !bootAdBean.imgs.isEmpty()) || (!TextUtils.isEmpty(bootAdBean.videoUrl)))) {
                hasCachedBootAd = true;
                ivBg.setVisibility(View.GONE);
                // 强播时间
                int forceTime = bootAdBean.forceTime;
                if (forceTime >= 0) {
                    // 需要强播，获取强播时长
                    mForcePlayTime = forceTime * 1000L;
                } else {
                    mForcePlayTime = -1L;
                }
                // A video URL wins over images when both are present.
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

    private void checkSetMeal(IntroduceAndHomeBean data) {
        // The cached home data is read now, before the new data can replace it, so the comparison
        // is old config against new. An empty cache, as on first boot, clears nothing.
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
                                // A changed config invalidates the stored live data. The saved
                                // version is dropped and the live type table emptied, so neither
                                // the old version nor the old types remain.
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


}
