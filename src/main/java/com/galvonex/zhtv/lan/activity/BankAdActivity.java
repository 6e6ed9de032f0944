/*
 * Runs a bank advertising screen from a MediaAdvertising object passed in the intent. When the
 * object is present, init loads the background and logo, queries the weather and sets the weekday.
 * It then starts a looping video playlist on one of two players, chosen by the player type, along
 * with an image banner and a red marquee. A broadcast receiver, registered from onStart to onStop,
 * refreshes the weather and stores the latest server time in mServerTime. A per-minute task,
 * restarted on each onResume, writes time, date and weekday from that value. onResume restarts the
 * video, banner and marquee, onPause stops them, and onDestroy stops both players and cancels the
 * clock task. Back is swallowed.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The ijk player's error, completion and prepared callbacks route to the overrides at the end of
 * this class. The platform VideoView uses anonymous listeners instead.
 */
public class BankAdActivity extends BaseActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener {

    private static final String TAG = "BankAdActivity";

    private String mLanguage;

    // 背景图
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    // LOGO
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    // 时间
    @BindView(R.id.tv_time)
    TextView tvTime;

    // 日期
    @BindView(R.id.tv_date)
    TextView tvDate;

    // 星期
    @BindView(R.id.tv_week)
    TextView tvWeek;

    // 天气
    @BindView(R.id.tv_weather)
    TextView tvWeather;

    // 温度
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    // 温度标记
    @BindView(R.id.tv_temperature_sign)
    TextView tvTemperatureSign;

    // 天气图标1
    @BindView(R.id.ic_weather_icon1)
    ImageView ivWeatherIcon1;

    // 天气图标2
    @BindView(R.id.ic_weather_icon2)
    ImageView ivWeatherIcon2;

    // 横幅广告宣传
    @BindView(R.id.banner_bank)
    Banner banner;

    @BindView(R.id.videoView)
    HomeVideoView videoView;

    @BindView(R.id.ijkVideoView)
    IjkVideoView ijkVideoView;

    // 跑马灯
    @BindView(R.id.tv_marquee)
    TvMarqueeText2 marqueeText;

    /**
     * Position in advertising.videos of the video now playing. It wraps back to 0 after the last
     * entry.
     */
    private int mVdIndex;
    private IntroduceAndHomeBean.MediaAdvertising advertising;
    /**
     * The same list object as advertising.videos. onResume uses it to restart playback from the
     * first entry.
     */
    private ArrayList<IntroduceAndHomeBean.MediaAdvertising.video> mVideoList;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            String action = intent.getAction();
            // Broadcasts without an action are ignored.
            if (TextUtils.isEmpty(action))
                return;
            switch (action) {
                case "com.galvonex.update.weather":
                    queryWeatherInfo(mLanguage);
                    break;
                case "com.galvonex.current.server.time":
                    // Once the views are unbound, time broadcasts are dropped.
                    if (tvTime == null)
                        return;
                    // A missing extra reads as 0, which means "no time", so the last known value
                    // is kept.
                    long tmpTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    if (tmpTime != 0) {
                        mServerTime = tmpTime;
                    }
                    break;
            }
        }
    };

    // 服务器同步的时间
    private long mServerTime;
    /**
     * The single periodic clock task. updateTimeAtFixRate replaces it, and onDestroy cancels it.
     */
    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    /**
     * 设置跑马灯
     */
    private void initMarqueeText() {
        // With no marquee text, the marquee is neither configured nor started.
        if (TextUtils.isEmpty(advertising.text))
            return;
        marqueeText.setText(advertising.text);
        marqueeText.setTextColor(Color.RED);
        marqueeText.setTextSize(35f);
        marqueeText.setInterval(10 * 1000);
        marqueeText.setVague(true);
        marqueeText.setPeriod(15);
        marqueeText.startMarquee();
    }

    private void initBanner() {
        ArrayList<String> images = advertising.images;
        // A null or empty image list leaves the banner unstarted.
        if (images == null || images.size() <= 0)
            return;
        List<String> list = new ArrayList<>();
        for (String url :
                images) {
            // Each URL goes through UrlPathUtils.validateUrl before the banner sees it.
            list.add(UrlPathUtils.validateUrl(url));
        }
        // 播放间隔
        int interval = advertising.interval;

        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        // The interval in the data is multiplied by 1000 for the banner delay. For example, 5
        // becomes 5000 ms, and 0 or a negative value falls back to 8000.
        banner.setImages(list)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Default)
                .setImageLoader(new GlideImageLoader(this)).setDelayTime(interval > 0 ? interval * 1000 : 8000)
                .isAutoPlay(true).start();
    }

    private void initVideoView() {
        // Type 2 shows the ijk player and type 1 shows VideoView. Any other value hides both, and
        // playVideo then drives videoView because the ijk view is not visible.
        int type = MyApp.getPlayerType();
        ijkVideoView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        videoView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        ijkVideoView.setAspectRatio(3);
        ijkVideoView.setOnErrorListener(this);
        ijkVideoView.setOnCompletionListener(this);
        ijkVideoView.setOnPreparedListener(this);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoCompletion();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.showShort("播放出错了！");
                return false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as the player is prepared.
                mp.start();
            }
        });

        mVideoList = advertising.videos;
        if (mVideoList == null || mVideoList.size() == 0)
            return;
        // Only the first video starts here. Each later one is started by onVideoCompletion.
        playVideo(mVideoList.get(0).url);
    }

    private void onVideoCompletion() {
        if (advertising.videos != null && advertising.videos.size() != 0) {
            mVdIndex++;
            // Wrap-around: with 3 videos, index 2 steps to 3, which is greater than 2, so it
            // resets to 0.
            if (mVdIndex > advertising.videos.size() - 1)
                mVdIndex = 0;
            playVideo(advertising.videos.get(mVdIndex).url);
        }
    }

    /**
     * Plays on whichever player is visible and stops the other one first, so only one player ever
     * runs.
     */
    private void playVideo(String url) {
        String tmpUrl = UrlPathUtils.validateUrl(url);
        if (ijkVideoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
            ijkVideoView.setVideoURI(Uri.parse(tmpUrl));
            ijkVideoView.start();
        } else {
            ijkVideoView.stopPlayback();
            videoView.setVideoURI(Uri.parse(tmpUrl));
            videoView.start();
        }
    }

    private void setupUI() {
        if (!TextUtils.isEmpty(advertising.bg)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(advertising.bg)).into(ivBg);
        }
        if (!TextUtils.isEmpty(advertising.logo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(advertising.logo)).into(ivLogo);
        }

        queryWeatherInfo(mLanguage);

        // Only "us" selects English weekday names; any other language, "zh" included, uses
        // Chinese.
        if ("us".equals(mLanguage)) {
            tvWeek.setText(DateUtil.getUSWeek(System.currentTimeMillis()));
        } else {
            tvWeek.setText(DateUtil.getChineseWeek(System.currentTimeMillis()));
        }
    }

    @Override
    public void updateWeatherState(String address, String state, String temperature) {
        // Takes the upper bound of a range. For example, "18~25℃" splits to "25℃" and then to
        // "25". A value without "~" is shown as given.
        if (!TextUtils.isEmpty(temperature) && temperature.contains("~")) {
            temperature = temperature.split("~")[1];
            if (temperature.contains("℃")) {
                temperature = temperature.split("℃")[0];
            }
        }

        if (TextUtils.isEmpty(temperature)) {
            // INVISIBLE rather than GONE, so the sign keeps its space when there is no
            // temperature.
            tvTemperatureSign.setVisibility(View.INVISIBLE);
        } else {
            tvTemperatureSign.setVisibility(View.VISIBLE);
        }

        tvWeather.setText(state);
        tvTemperature.setText(temperature);

        // Two drawable ids. A 0 means no icon, and that icon view is then removed from the layout.
        int[] iconIds = getWeaResourceIdByLanguage(mLanguage);
        if (iconIds[0] != 0) {
            ivWeatherIcon1.setImageDrawable(activity.getResources().getDrawable(iconIds[0]));
            ivWeatherIcon1.setVisibility(View.VISIBLE);
        } else {
            ivWeatherIcon1.setVisibility(View.GONE);
        }
        if (iconIds[1] != 0) {
            ivWeatherIcon2.setImageDrawable(activity.getResources().getDrawable(iconIds[1]));
            ivWeatherIcon2.setVisibility(View.VISIBLE);
        } else {
            ivWeatherIcon2.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes clock, date and weekday each minute from the last server time. Nothing is shown
     * until onStart or a time broadcast has set mServerTime above 0.
     */
    private void updateTimeAtFixRate() {
        // Cancels the earlier task so that repeated resumes do not stack several clock updaters.
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
        }
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The background step does nothing. The whole tick is the view update in
                // onSuccess.
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // Nothing is drawn while views are unbound or no server time is known.
                if (tvTime != null && tvDate != null && tvWeek != null && mServerTime > 0) {
                    tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                    if ("us".equals(mLanguage)) {
                        String date = DateUtil.getFormatDate(mServerTime, "yyyy-MM-dd");
                        tvDate.setText(date);
                        tvWeek.setText(DateUtil.getUSWeek(mServerTime * 1000));
                    } else {
                        String date = DateUtil.getFormatDate(mServerTime, "yyyy-MM-dd");
                        tvDate.setText(date);
                        tvWeek.setText(DateUtil.getChineseWeek(mServerTime * 1000));
                    }
                }
            }
        };
        // Repeats every minute, which matches the minute-level "HH:mm" clock format.
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1, TimeUnit.MINUTES);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_ad;
    }

    @Override
    public void init() {
        // setupUI and the init methods read advertising fields directly. Without the
        // KEY_MEDIA_ADVERTISING extra only a toast is shown and none of the views are set up.
        advertising = (IntroduceAndHomeBean.MediaAdvertising) getIntent().getSerializableExtra(ConstantValue.KEY_MEDIA_ADVERTISING);
        mLanguage = MyApp.getLanguage();
        // Replaced in onResume by another label.
        MyApp.LOCATION = mLanguage.equals("zh") ? "银行广告屏" : "Bank Ad";
        if (advertising == null) {
            ToastUtils.showLong("数据异常！");
            return;
        }
        // setupUI reads advertising.bg and advertising.logo, which is why the null check must come
        // first.
        setupUI();
        initVideoView();
        initBanner();
        initMarqueeText();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed, so the key never closes this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.update.weather");
        filter.addAction("com.galvonex.current.server.time");
        // Registered in each onStart and unregistered in the matching onStop. Keeping this pairing
        // matters, because unregistering a receiver that is not registered throws.
        registerReceiver(mReceiver, filter);
        // The receiver is off while stopped, so the stored server time is read again.
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This label overwrites the one set in init every time the screen resumes.
        MyApp.LOCATION = mLanguage.equals("zh") ? "多媒体广告屏（风格1）" : "MediaAdvertisingStyle1";
        // Weather data is requested again on each resume, in addition to the weather broadcasts.
        requestWeatherAddress();
        updateTimeAtFixRate();
        // Each resume restarts from the first video, and mVdIndex is reset to match.
        if (mVideoList != null && mVideoList.size() > 0) {
            mVdIndex = 0;
            playVideo(mVideoList.get(0).url);
        }
        if (advertising != null) {
            // The banner and marquee are rebuilt on each resume because onPause stops them.
            initBanner();
            initMarqueeText();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a visible player is stopped here. onDestroy stops both.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.stopPlayback();
        }
        if (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE) {
            ijkVideoView.stopPlayback();
        }
        // These calls dereference the views without a null check, so the bindings must still be in
        // place when the screen pauses.
        banner.stopAutoPlay();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }
        // Stops the per-minute updater so it no longer runs after the activity is gone.
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // The ijk player advances the playlist the same way as the VideoView listener does.
        onVideoCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: (" + what + ", " + extra + ")");
        ToastUtils.showShort("播放出错了！");
        // After an error, playback skips to the next video in the playlist rather than stopping.
        onCompletion(mp);
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // The ijk player also starts as soon as it is prepared.
        mp.start();
    }
}
