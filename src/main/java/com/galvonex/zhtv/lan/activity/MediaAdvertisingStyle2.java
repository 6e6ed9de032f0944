/*
 * Runs a full-screen advertising display that loops a list of videos, rotates two image carousels,
 * scrolls a line of text and shows a background, logo, weather, time and date, all taken from the
 * MediaAdvertising object passed in the launching intent. init reads that object and builds each
 * part once. onResume restarts playback from the first clip, the carousels, the marquee and a
 * one-minute clock task, and onPause halts the player, carousels and marquee. While the screen is
 * started, a broadcast receiver feeds in a server time, held in seconds, and weather-refresh
 * requests. The clock task only redraws from the last server time it holds.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * desc 多媒体广告屏（风格2）包含：视频、图片轮播1、文字、LOGO、城市、天气、温度、时间、日期、缩略图轮播2,背景；
 */
public class MediaAdvertisingStyle2 extends BaseActivity implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener {

    private static final String TAG = "MediaAdvertisingStyle2";

    @BindView(R.id.ad2_logo)
    ImageView ivLog;//LOGO
    @BindView(R.id.ad2_bg)
    ImageView ivBg;//背景
    @BindView(R.id.ad2_marqueeText)
    TvMarqueeText2 marqueeText;//滚动文字
    //城市 天气 温度 时间 日期
    @BindView(R.id.tv_ad2_city)
    TextView tvCity;
    @BindView(R.id.tv_ad2_temp)
    TextView tvTemp;
    @BindView(R.id.tv_ad2_weather)
    TextView tvWeather;
    @BindView(R.id.tv_ad2_date)
    TextView tvDate;
    @BindView(R.id.tv_ad2_time)
    TextView tvTime;
    @BindView(R.id.ad2_banner1)
    Banner banner1;//图片广告轮播
    @BindView(R.id.ad2_banner2)
    Banner banner2;//缩略图轮播
    @BindView(R.id.ad2_videoView)
    IjkVideoView videoView;//视频

    /**
     * Position in advertising.videos of the clip now playing; onCompletion advances it with
     * wraparound and onResume sets it back to 0.
     */
    private int mVdIndex;
    private String mLanguage;
    /**
     * Server time in seconds: it is multiplied by 1000 before going to the weekday helpers, which
     * elsewhere receive System.currentTimeMillis(). A value of 0 means no time is known, and the
     * clock task then leaves the views alone.
     */
    private long mServerTime;
    /**
     * Set only in init from the intent extra; it stays null when the extra is missing.
     */
    private IntroduceAndHomeBean.MediaAdvertising advertising;
    /**
     * Filled from advertising.videos in initVideoView; onResume checks it to decide whether to
     * restart playback.
     */
    private ArrayList<IntroduceAndHomeBean.MediaAdvertising.video> mVideoList;
    /**
     * Repeating clock task, kept so that each resume can replace it and onDestroy can cancel it.
     */
    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    /**
     * 初始化图片轮播
     */
    private void initBanner() {
        // Builds each carousel only when its list has entries; a null or empty list leaves that
        // carousel untouched. This runs from init and again from every onResume, so the carousels
        // are rebuilt after each pause.
        if (advertising == null) return;

        ArrayList<String> images = advertising.images;
        ArrayList<String> images1 = advertising.images1;

        if (null != images && images.size() > 0) {//轮播广告图
            List<String> imagesUrl = new ArrayList<>();
            for (String file : images) {
                imagesUrl.add(UrlPathUtils.validateUrl(file));
            }
            int interval = advertising.interval;//切换 秒

            banner1.setFocusable(false);//设置轮播不抢焦点
            banner1.setFocusableInTouchMode(false);

            // interval is in seconds: 5 gives 5000 ms between slides, while 0 or a negative value
            // falls back to 8000 ms.
            banner1.setImages(imagesUrl)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideImageLoader(this))
                    .setDelayTime(interval > 0 ? interval * 1000 : 8000)
                    .isAutoPlay(true)
                    .start();
        }

        if (null != images1 && images1.size() > 0) {//轮播缩略图
            List<String> imagesUrl = new ArrayList<>();
            for (String file : images1) {
                imagesUrl.add(UrlPathUtils.validateUrl(file));
            }

            int interval = advertising.interval1;//切换 秒

            banner2.setFocusable(false);//设置轮播不抢焦点
            banner2.setFocusableInTouchMode(false);

            // Built the same way as the first carousel, but a missing or non-positive interval1
            // falls back to 15000 ms (0 gives 15000, 4 gives 4000).
            banner2.setImages(imagesUrl)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideImageLoader(this))
                    .setDelayTime(interval > 0 ? interval * 1000 : 15000)
                    .isAutoPlay(true)
                    .start();
        }
    }

    /**
     * 设置 文字滚动
     */
    private void initMarqueeText() {
        // Nothing is shown or started when the text is null or empty; the colour, size and timing
        // are fixed here, not read from the data.
        if (advertising != null && !TextUtils.isEmpty(advertising.text)) {
            marqueeText.setText(advertising.text);
            marqueeText.setTextColor(Color.RED);
            marqueeText.setTextSize(35);
            marqueeText.setInterval(10000L);
            marqueeText.setVague(true);//文字模糊
            marqueeText.setPeriod(15);
            marqueeText.startMarquee();//开启
        }
    }

    /**
     * 视频播放
     */
    private void initVideoView() {
        videoView.setAspectRatio(3);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
        if (advertising != null) {
            mVideoList = advertising.videos;
        }
        // With a null or empty video list the view stays idle and no clip ever plays.
        if (mVideoList == null || mVideoList.size() == 0) {
            return;
        }
        // Starts with the first clip; completion and error events then walk the list through
        // onCompletion.
        playVideo(mVideoList.get(0).url);
    }

    /**
     * 视频播放
     */
    private void playVideo(String vd_url) {
        // Each URL passes through UrlPathUtils.validateUrl first, like every image, background and
        // logo URL in this class.
        videoView.setVideoURI(Uri.parse(UrlPathUtils.validateUrl(vd_url)));
        videoView.start();
    }

    /**
     * 设置 背景 LOGO 天气 时间 日期
     */
    private void setupUI() {
        //1.设置 背景
        if (advertising != null && !TextUtils.isEmpty(advertising.bg)) {
            String bg_url = advertising.bg;
            // The background and logo are loaded only when their URL strings are non-empty;
            // otherwise each view is left as the layout set it.
            Glide.with(this).load(UrlPathUtils.validateUrl(bg_url)).into(ivBg);
        }

        //2.设置 LOGO
        if (advertising != null && !TextUtils.isEmpty(advertising.logo)) {
            String logo_url = advertising.logo;
            Glide.with(this).load(UrlPathUtils.validateUrl(logo_url)).into(ivLog);
        }

        //3.设置 天气
        queryWeatherInfo(mLanguage);

        //4.设置 时间：
        tvTime.setText(DateUtil.getCurrentHourMinute());

        //5.设置 日期：中文/英文
        if ("us".equals(mLanguage)) {
            // Only the exact code "us" gets the month/day form with an English weekday, and every
            // other language, including null, gets the Chinese form. This first paint uses the
            // device clock, and the server-time task overwrites it later.
            String date = DateUtil.getFormatCurrentTime("MM/dd") + " " + DateUtil.getUSWeek(System.currentTimeMillis());
            tvDate.setText(date);
        } else {
            String date = DateUtil.getFormatCurrentTime("MM月dd日") + " " + DateUtil.getChineseWeek(System.currentTimeMillis());
            tvDate.setText(date);
        }
    }

    /**
     * 按服务器时间刷新时间和日期，每 1 分钟
     */
    private void updateTimeAtFixRate() {
        // Cancels the task from an earlier resume so that repeated resumes don't leave several
        // timers running.
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
        }
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                // No background work is done; each tick's effect lies entirely in onSuccess.
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                // Redraws from mServerTime as last stored. The value isn't advanced here, so
                // between broadcasts every tick shows the same time. The tick is skipped while the
                // time is 0 or the views have been unbound.
                if (mServerTime > 0 && tvTime != null) {
                    tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                    if ("us".equals(mLanguage)) {
                        // getFormatDate takes the seconds value directly, while the weekday
                        // helpers take milliseconds, hence the ×1000: 60 s becomes 60000 ms.
                        String date = DateUtil.getFormatDate(mServerTime, "MM/dd") + " " + DateUtil.getUSWeek(mServerTime * 1000);
                        tvDate.setText(date);
                    } else {
                        String date = DateUtil.getFormatDate(mServerTime, "MM月dd日") + " " + DateUtil.getChineseWeek(mServerTime * 1000);
                        tvDate.setText(date);
                    }
                }
            }
        };
        //定时刷新 1 分钟
        ThreadUtils.executeBySingleAtFixRate(mWorkerTask, 1, TimeUnit.MINUTES);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_media_advertising_s2;
    }

    @Override
    public void init() {
        // Without the extra, a toast is shown and none of the parts below are built.
        advertising = (IntroduceAndHomeBean.MediaAdvertising) getIntent().getSerializableExtra(ConstantValue.KEY_MEDIA_ADVERTISING);
        if (advertising == null) {
            ToastUtils.showLong("数据异常！");
            return;
        }
        mLanguage = MyApp.getLanguage();
        // mLanguage is read first because setupUI picks the date format from it; initVideoView
        // also fills mVideoList, which onResume checks.
        setupUI();
        initVideoView();//播放视频
        initBanner();
        initMarqueeText();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Logs the codes and moves to the next clip as if the failed one had finished, so one bad
        // URL does not stop the loop.
        Log.e(TAG, "onError: (" + what + ", " + extra + ")");
        onCompletion(iMediaPlayer);
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        ArrayList<IntroduceAndHomeBean.MediaAdvertising.video> videoList = advertising.videos;
        if (videoList == null || videoList.size() == 0) {
            return;
        }
        // Wraps to the start after the last clip: with 3 clips, index 2 becomes 3, which is above
        // 2, so it resets to 0. With a single clip, the same clip replays.
        mVdIndex++;
        if (mVdIndex > videoList.size() - 1) {
            mVdIndex = 0;
        }
        //循环播放
        playVideo(videoList.get(mVdIndex).url);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Releases playback and the repeating clock task, which onPause leaves running.
            videoView.stopPlayback();
        }
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back so it cannot leave the ad screen; every other key goes to the normal
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player, carousels and marquee are stopped here, and onResume restarts each from the
        // beginning rather than where it stopped. The clock task keeps running until the next
        // resume replaces it.
        videoView.pause();
        banner1.stopAutoPlay();
        banner2.stopAutoPlay();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is Chinese only for "zh" and English for any other language, whereas the date
        // format tests for "us".
        MyApp.LOCATION = "zh".equals(mLanguage) ? "多媒体广告屏（风格2）" : "MediaAdvertisingStyle2";
        requestWeatherAddress();//请求更新天气
        updateTimeAtFixRate();//刷新时间
        // Resuming always restarts the first clip, and mVdIndex is reset to match.
        if (mVideoList != null && mVideoList.size() > 0) {
            mVdIndex = 0;
            playVideo(mVideoList.get(0).url);
        }
        // Rebuilds the carousels and marquee from the same data after a pause.
        if (advertising != null) {
            initBanner();
            initMarqueeText();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.update.weather");
        filter.addAction("com.galvonex.current.server.time");
        // Unregistered in onStop.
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
    public void updateWeatherState(String city, String weather, String tempStr) {
        // Writes the three weather strings exactly as given, with no formatting or null handling.
        tvCity.setText(city);
        tvWeather.setText(weather);
        tvTemp.setText(tempStr);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.galvonex.current.server.time":
                    if (tvTime != null) {
                        long sTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                        // A nonzero server time is only stored for the next clock tick. A missing
                        // or 0 extra instead repaints the time and date from the device clock
                        // straight away.
                        if (sTime != 0) {
                            mServerTime = sTime;
                        } else {
                            tvTime.setText(DateUtil.getCurrentHourMinute());
                            if ("us".equals(mLanguage)) {
                                String date = DateUtil.getFormatCurrentTime("MM/dd") + " " + DateUtil.getUSWeek(System.currentTimeMillis());
                                tvDate.setText(date);
                            } else {
                                String date = DateUtil.getFormatCurrentTime("MM月dd日") + " " + DateUtil.getChineseWeek(System.currentTimeMillis());
                                tvDate.setText(date);
                            }
                        }
                    }
                    break;
                case "com.galvonex.update.weather":
                    // A weather-refresh broadcast re-runs the query with the current language.
                    queryWeatherInfo(mLanguage);
                    break;
            }
        }
    };
}
