package com.galvonex.zhtv;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.startup.AppInitializer;

import butterknife.BindView;
import com.baidu.duer.framework.AssistantApi;
import com.baidu.duer.swan.SwanInitializer;
import com.baidu.voice.sdk.BaseSdkManager;
import com.zalmevik.hotel.IServicesReadyListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.activity.PwdActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.base.IReceive2SettingActivity;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.LauncherLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LaunchLanguageDbHelper;
import com.galvonex.zhtv.lan.tvsystem.TvControl;
import com.galvonex.zhtv.lan.utils.AccessibilityUtil;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Launcher screen: plays the boot ad as images or video, verifies the login against the server
 * list with retries, and opens PwdActivity on a hidden gesture.
 */
public class LancherActivity extends BaseActivity implements IReceive2SettingActivity, IServicesReadyListener {
    private GestureLibrary mGLibrary;
    private String mLanguage;
    private String mMac;

    private RequestCall mCall;
    private IntroduceAndHomeBean mConfigData;
    private JsonResult mVerifyData;

    @BindView(R.id.iv_launch_bg)
    ImageView ivBg;
    @BindView(R.id.ijk_video)
    IjkVideoView ijkVideoView;
    @BindView(R.id.banner)
    Banner banner;
    private CountDownTimer mPicTimer;
    private CountDownTimer mVideoTimer;
    private boolean mShowAdTime = true;
    private long mAdStartPlayTime;
    private long mForcePlayTime;
    private int mAdStatus;  // 广告播放状态，0：无；1：循环轮播图片；2：循环播放视频；3：按时长播放
    private String mCurrentRequestUrl;
    private boolean isRequesting;
    private final ArrayList<String> mRequestServeIpList;
    private boolean shouldStopRequest;
    private int requestCount;
    private Handler mHandler;
    private LauncherLanguageBean mNewLauncherLanguage;
    private ActivityLanguage.LaunchActivityBean mLaunchLanguage;
    private ThreadUtils.SimpleTask<ActivityLanguage.LaunchActivityBean> mQueryTask;
    @BindView(R.id.gesture)
    android.gesture.GestureOverlayView overlayView;
    @BindView(R.id.tv_apk_version)
    TextView tvApkVersion;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_boot_tip)
    TextView tvBootTip;
    private String mVersionName;
    private int mVersionCode;

    /**
     * time is the total seconds spread across all images.
     */
    private void initBanner(int time, List<Object> imagePathList) {
        if (ivBg != null) {
            ivBg.setVisibility(View.GONE);
        }
        if (banner == null) {
            Log.w("Lancher", "initBanner: banner == null");
            return;
        }
        // Integer division, so an empty list throws ArithmeticException. With time 10 and 4 images
        // each stays 2 s. With time 3 and 4 images, or the loop value -1, the result is at most 0
        // and falls back to 2000 ms.
        int delayTime = time / imagePathList.size();
        if (delayTime <= 0) {
            delayTime = 2000;
        } else {
            delayTime *= 1000;
        }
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

    private void initGesture() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                if (mGLibrary == null) {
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
        // Strokes are invisible: transparent and zero width. Strokes drawn before the 2 s fade
        // join into one gesture.
        overlayView.setGestureStrokeType(android.gesture.GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        overlayView.setFadeOffset(2000);
        overlayView.setGestureColor(Color.TRANSPARENT);
        overlayView.setGestureStrokeWidth(0);
        overlayView.addOnGesturePerformedListener(new android.gesture.GestureOverlayView.OnGesturePerformedListener() {
            @Override
            public void onGesturePerformed(android.gesture.GestureOverlayView overlay, Gesture gesture) {
                // Gestures drawn before the library is created are ignored.
                if (mGLibrary == null) {
                    return;
                }
                // 从手势库中识别这个手指滑动动作
                ArrayList<Prediction> geatureLists = mGLibrary.recognize(gesture);
                // Only the best prediction counts. It must be named "zhgxGesture" and score at
                // least 0.5 to open PwdActivity.
                if (geatureLists.size() > 0) {
                    Prediction prediction = geatureLists.get(0);
                    // 比对分数，大于等于0.5说明比对成功
                    if (prediction.score >= 0.5) {
                        String result = prediction.name;
                        if (result.equals("zhgxGesture")) {
                            startActivity(PwdActivity.class);
                        }
                    }
                }
            }
        });
    }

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

    private void onAdPlayFinish(int adStatus) {
        Log.i("Lancher", "onAdPlayFinish status ： " + adStatus);
        // This is cleared before the follow-up steps, because the request error path does nothing
        // while mAdStatus is non-zero.
        mAdStatus = 0;
        if (mShowAdTime) {
            tvProgress.setVisibility(View.GONE);
            tvBootTip.setVisibility(View.GONE);
        }
        // Only a video finish stops playback. An image finish leaves the banner alone.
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
            checkVerifyData(mVerifyData, false);
        }
    }

    private void openAccessibilityService() {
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
     * playTime is in seconds: -1 loops the video, 0 skips it, and any other value starts a
     * countdown.
     */
    private void playCachedAdVideo(String adPath, int playTime, int showCountDown) {
        // An empty path or a play time of 0 skips the ad and goes straight to the server lookup.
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
        ijkVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Resuming on completion makes the video loop until the timer or the data flow
                // stops it.
                if (ijkVideoView != null) {
                    ijkVideoView.resume();
                }
            }
        });
        ijkVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                // Only the error pair (-10000, 0) resumes playback without a toast. Every other
                // error shows its codes.
                if (i == -10000 && i1 == 0) {
                    if (ijkVideoView != null) {
                        ijkVideoView.resume();
                        return false;
                    }
                }
                ToastUtils.showLong(getPlayVideoFailText(i + ", " + i1));
                return false;
            }
        });
        String videoPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhBoot";
        // The file name is the text after the last '/'. With no '/', it is the whole path.
        String fileName = adPath.substring(adPath.lastIndexOf("/") + 1);
        File pathFile = new File(videoPath, fileName);
        mAdStartPlayTime = System.currentTimeMillis();
        // The cached copy under ZhBoot is used only if it exists and is non-empty. Otherwise the
        // URL is streamed.
        if (pathFile.exists() && pathFile.length() > 0) {
            Log.i("Lancher", "playAdVideo: 播放本地缓存的广告视频");
            Uri parse = Uri.fromFile(pathFile);
            ijkVideoView.setVideoURI(parse);
        } else {
            Log.i("Lancher", "playAdVideo: 播放在线广告视频");
            ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(adPath));
        }
        if (playTime == -1) {
            // 循环播放广告视频，直到所有的数据返回并准备初始化完毕，再停止播放
            mAdStatus = 2;
        } else {
            mAdStatus = 3;
            // The cast to long comes before the multiply, so a large playTime cannot overflow int.
            // The extra second lets the first tick show the full count: playTime 5 gives 6000 ms,
            // ticking 5, 4, and so on.
            long countdown = ((long)playTime + 1) * 1000;
            // The countdown text shows only when showCountDown is 0.
            mShowAdTime = showCountDown == 0;
            // A forced time of at least playTime seconds is widened to the whole countdown. For
            // example, playTime 5 with mForcePlayTime 5000 becomes 6000, so no skip text ever
            // shows.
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
                    // The -1 value shows a plain countdown. A positive value counts down to the
                    // end of the forced window: with countdown 6000 and force 3000, a tick at 5000
                    // remaining has 1000 elapsed and shows 2. Once elapsed passes the forced time,
                    // the skip countdown shows instead.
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
        // No answer yet, so queue message 1, the same message the error path uses for retries,
        // unless one is already pending. The request then runs while the ad plays.
        if (mVerifyData == null) {
            if (mHandler != null && !mHandler.hasMessages(1)) {
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Plays the boot images, preferring cached files over URLs. countdownTime -1 loops the banner,
     * and any other value starts a timed countdown.
     */
    private void playImageAd(List<String> bootAdList, int countdownTime, IntroduceAndHomeBean.BootAdBean bootAdBean) {
        // 优先使用本地缓存的图片
        String prefix = PathUtils.getInternalAppFilesPath() + File.separator + "ZhBoot";
        List<Object> adImagePaths = new ArrayList<>();
        for (int i = 0; i < bootAdList.size(); i++) {
            String url = bootAdList.get(i);
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            File filePath = new File(prefix, fileName);
            if (filePath.exists() && filePath.length() > 0) {
                adImagePaths.add(filePath);
            } else {
                adImagePaths.add(UrlPathUtils.validateUrl(url));
            }
        }
        Log.i("Lancher", "init: 轮播缓存的开机广告图片。");
        initBanner(countdownTime, adImagePaths);
        mAdStartPlayTime = System.currentTimeMillis();
        // In loop mode initBanner gets -1, so each image shows for 2000 ms.
        if (countdownTime == -1) {
            // 将开机图片循环轮播，并不再关闭展示，直至所有的数据返回并准备初始化完毕
            mAdStatus = 1;
        } else {
            mAdStatus = 3;
            long bootAdTime = ((long) countdownTime + 1) * 1000;
            // bootAdBean is read only in timed mode, so a loop call may pass null.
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

    private void queryLanguageData() {
        mQueryTask = new ThreadUtils.SimpleTask<ActivityLanguage.LaunchActivityBean>() {

            @Override
            public ActivityLanguage.LaunchActivityBean doInBackground() throws Throwable {
                mNewLauncherLanguage = LanguageUtil.INSTANCE.getLauncherLanguage(mLanguage);
                return LaunchLanguageDbHelper.getInstance().query();
            }

            @Override
            public void onSuccess(ActivityLanguage.LaunchActivityBean result) {
                // A null result keeps the previous mLaunchLanguage.
                if (result == null) {
                    return;
                }
                mLaunchLanguage = result;
            }
        };
        ThreadUtils.executeBySingle(mQueryTask);
    }

    /**
     * Posts the login to baseUrl. A failure retries through message 1 or falls back to cached
     * data.
     */
    private void requestVerifyLogin(String baseUrl) {
        Log.i("Lancher", "verifyLogin: ");
        // Only one login request runs at a time. The error callback clears the flag.
        if (isRequesting) {
            Log.i("Lancher", "verifyLogin: isRequesting=true, return.....");
            return;
        }
        mCurrentRequestUrl = baseUrl;
        isRequesting = true;
        requestCount++;

        mCall = OkHttpUtils.post()
                .url(baseUrl + "/ZHGXTV/index.php/Admin/app_operation/login")
                .params(createLoginParams())
                .build();
        mCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                isRequesting = false;
                boolean isCertified = SPUtils.getInstance().getBoolean("certification", false);
                Log.i("Lancher", "onError: 请求异常，是否开启托管逃生=" + isCertified);
                // When this returns true, this callback neither falls back nor retries.
                if (checkTraversalServerNotComplete()) {
                    return;
                }
                // While an ad is still showing, errors are not handled here. onAdPlayFinish clears
                // mAdStatus and then either restarts the server lookup or uses mVerifyData.
                if (mAdStatus != 0) {
                    return;
                }
                // In certified mode a failed request never retries. It shows cached home data, or
                // an error and the version text when that cache cannot be parsed.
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
                    // The hot IP is still added before this stop check, but no retry is scheduled.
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
                setupVerifyData(response);
            }
        });
    }

    private void setVoice(int volume) {
        // Negative volumes are ignored, and 0 is applied.
        if (volume >= 0) {
            TvControl.setTvPercentVolume(volume);
        }
    }

}
