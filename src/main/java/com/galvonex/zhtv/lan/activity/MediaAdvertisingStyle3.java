/*
 * Runs a full-screen advertising page from a MediaAdvertising object passed in the launching
 * intent: a background and logo, three auto-playing image banners, a looping video playlist, a
 * scrolling text line and a weather, date and clock header. The lifecycle drives it in steps. init
 * loads the data and plays the first video. onStart registers a receiver for weather and
 * server-time broadcasts. onResume starts a minute clock task and restarts the playlist, banners
 * and marquee, and onPause and onStop undo these. The receiver, onStart and the clock task share
 * the server time in mServerTime.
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
import com.youth.banner.BannerConfig;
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
 * Acts as its own player listener, so the playlist is advanced in onCompletion and onError.
 */
public class MediaAdvertisingStyle3 extends BaseActivity
        implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener {
    private static final String TAG = "MediaAdvertisingStyle3";

    @BindView(R.id.ad3_logo)
    ImageView ivLog;
    @BindView(R.id.ad3_bg)
    ImageView ivBg;
    @BindView(R.id.ad3_marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.tv_ad3_city)
    TextView tvCity;
    @BindView(R.id.tv_ad3_temp)
    TextView tvTemp;
    @BindView(R.id.tv_ad3_weather)
    TextView tvWeather;
    @BindView(R.id.tv_ad3_date)
    TextView tvDate;
    @BindView(R.id.tv_ad3_time)
    TextView tvTime;
    @BindView(R.id.ad3_banner1)
    Banner banner1;
    @BindView(R.id.ad3_banner2)
    Banner banner2;
    @BindView(R.id.ad3_banner_bottom)
    Banner bottomBanner;
    @BindView(R.id.ad3_videoView)
    IjkVideoView videoView;

    /**
     * Stays null when the intent extra is missing; init then stops early, and onResume skips the
     * banners and marquee.
     */
    private IntroduceAndHomeBean.MediaAdvertising advertising;

    private String mLanguage;

    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    /**
     * Set from advertising.videos in initVideoView; while it is null or empty, onResume plays
     * nothing.
     */
    private ArrayList<IntroduceAndHomeBean.MediaAdvertising.video> mVideoList;

    /**
     * Index of the playing video; onResume resets it to 0, and it wraps back to 0 after the last
     * video.
     */
    private int mVdIndex;

    /**
     * Server time in seconds: the clock task multiplies it by 1000 for the week helpers, which
     * elsewhere get System.currentTimeMillis. A value of 0 means no time is known yet.
     */
    private long mServerTime;

    /**
     * Handles two broadcasts while registered between onStart and onStop: a weather refresh
     * request and a server-time update.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "com.galvonex.update.weather":
                    queryWeatherInfo(mLanguage);
                    break;
                case "com.galvonex.current.server.time":
                    // Skips the update while the time view is not bound.
                    if (tvTime == null) return;
                    long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                    // A nonzero time is only stored here, and the clock task shows it on its next
                    // tick. A zero or missing extra instead shows the device clock right away, in
                    // the same formats as setupUI.
                    if (serverTime != 0) {
                        mServerTime = serverTime;
                    } else {
                        // 更新时间信息
                        tvTime.setText(DateUtil.getCurrentHourMinute());
                        if ("us".equals(mLanguage)) {
                            String str = DateUtil.getFormatCurrentTime("MM/dd") + " "
                                    + DateUtil.getUSWeek(System.currentTimeMillis());
                            tvDate.setText(str);
                        } else {
                            String date = DateUtil.getFormatCurrentTime("MM月dd日")
                                    + " " + DateUtil.getChineseWeek(System.currentTimeMillis());
                            tvDate.setText(date);
                        }
                    }

                    break;
            }
        }
    };

    @Override
    public void updateWeatherState(String city, String state, String tmp) {
        tvCity.setText(city);
        tvWeather.setText(state);
        tvTemp.setText(tmp);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_media_advertising_s3;
    }


    @Override
    public void init() {

        advertising = (IntroduceAndHomeBean.MediaAdvertising)
                getIntent().getSerializableExtra(ConstantValue.KEY_MEDIA_ADVERTISING);
        if (advertising == null) {
            ToastUtils.showLong("数据异常！");
            return;
        }
        mLanguage = MyApp.getLanguage();

        setupUI();

        initVideoView();
    }

    /**
     * Loads the background and logo only when their URLs are non-empty, then queries the weather
     * and shows the device time and date. The "us" language gets MM/dd with an English weekday;
     * any other language gets a Chinese month-day pattern and weekday.
     */
    private void setupUI() {
        // 设置背景
        if (advertising != null && !TextUtils.isEmpty(advertising.bg)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(advertising.bg))
                    .into(ivBg);
        }

        if (advertising != null && !TextUtils.isEmpty(advertising.logo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(advertising.logo))
                    .into(ivLog);
        }

        // 更新天气信息
        queryWeatherInfo(mLanguage);
        // 初始化时间信息
        tvTime.setText(DateUtil.getCurrentHourMinute());
        if ("us".equals(mLanguage)) {
            String str = DateUtil.getFormatCurrentTime("MM/dd") + " "
                    + DateUtil.getUSWeek(System.currentTimeMillis());
            tvDate.setText(str);
        } else {
            String date = DateUtil.getFormatCurrentTime("MM月dd日")
                    + " " + DateUtil.getChineseWeek(System.currentTimeMillis());
            tvDate.setText(date);
        }
    }

    // region video handle

    private void initVideoView() {
        videoView.setAspectRatio(3);
        // Registers this activity for prepared, error and completion events before any URI is set,
        // so the end of the first video already advances the playlist.
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
        if (advertising != null) {
            mVideoList = advertising.videos;
        }

        // With no videos, nothing is played.
        if (mVideoList == null || mVideoList.size() == 0) return;
        playVideo(mVideoList.get(0).url);
    }

    private void playVideo(String url) {
        // Every URL goes through validateUrl before it is parsed into a URI.
        url = UrlPathUtils.validateUrl(url);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {

    }

    /**
     * Moves to the next video and wraps around. With three videos, index 2 becomes 3, which is
     * past the last index, so it resets to 0 and the first video plays again.
     */
    @Override
    public void onCompletion(IMediaPlayer mp) {
        ArrayList<IntroduceAndHomeBean.MediaAdvertising.video> videos = advertising.videos;
        if (videos == null || videos.size() == 0) return;
        mVdIndex++;
        if (mVdIndex > videos.size() - 1) {
            mVdIndex = 0;
        }
        playVideo(videos.get(mVdIndex).url);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: (" + what + ", " + extra + ")");

        onCompletion(mp);
        return false;
    }


    // endregion video handle

    private void updateTimeAtFixRate() {
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                // Skips while no server time is known, which leaves the device-clock text in
                // place. It shows the last stored value, and only the receiver and onStart change
                // that value.
                if (mServerTime > 0 && tvTime != null) {
                    tvTime.setText(
                            DateUtil.getFormatDate(mServerTime, "HH:mm"));
                    if ("us".equals(mLanguage)) {
                        String str = DateUtil.getFormatDate(mServerTime, "MM/dd")
                                + " " + DateUtil.getUSWeek(mServerTime * 1000);
                        tvDate.setText(str);
                    } else {
                        String date = DateUtil.getFormatDate(mServerTime, "MM月dd日")
                                + " " + DateUtil.getChineseWeek(mServerTime * 1000);
                        tvDate.setText(date);
                    }
                }
            }
        };

        ThreadUtils.executeBySingleAtFixRate(mWorkerTask,
                1, TimeUnit.MINUTES);
    }

    private void initMarqueeText() {
        // Requires advertising to be non-null, which onResume checks. An empty text leaves the
        // marquee unstarted.
        if (TextUtils.isEmpty(advertising.text)) return;
        marqueeText.setText(advertising.text);
        marqueeText.setTextColor(Color.RED);
        marqueeText.setTextSize(35);
        marqueeText.setInterval(10000);
        marqueeText.setVague(true);
        marqueeText.setPeriod(15);
        marqueeText.startMarquee();
    }


    /**
     * Sets up each of the three banners only when its image list is non-empty; each banner has its
     * own interval field and fallback delay.
     */
    private void initBanner() {
        if (advertising == null) return;
        ArrayList<String> images = advertising.images;
        ArrayList<String> images1 = advertising.images1;
        ArrayList<String> images2 = advertising.images2;

        if (images != null && images.size() > 0) {
            // URLs are validated into a new list, so the lists in advertising are left unchanged.
            List<String> path = new ArrayList<>();
            for (String url : images) {
                url = UrlPathUtils.validateUrl(url);
                path.add(url);
            }
            int interval = advertising.interval;
            // The banners are made non-focusable so remote-control focus cannot land on them.
            banner1.setFocusable(false);
            banner1.setFocusableInTouchMode(false);
            // The delay is the interval in seconds times 1000: an interval of 3 gives 3000 ms, and
            // 0 or a negative value falls back to 5000 ms. The second and bottom banners fall back
            // to 8000 and 12000 ms.
            banner1.setImages(path)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideImageLoader(this))
                    .setDelayTime(interval > 0 ? interval * 1000 : 5000)
                    .isAutoPlay(true)
                    .start();
        }

        if (images1 != null && images1.size() > 0) {
            List<String> path = new ArrayList<>();
            for (String url : images1) {
                url = UrlPathUtils.validateUrl(url);
                path.add(url);
            }
            int interval1 = advertising.interval1;
            banner2.setFocusable(false);
            banner2.setFocusableInTouchMode(false);
            banner2.setImages(path)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideImageLoader(this))
                    .setDelayTime(interval1 > 0 ? interval1 * 1000 : 8000)
                    .isAutoPlay(true)
                    .start();
        }

        if (images2 != null && images2.size() > 0) {
            List<String> path = new ArrayList<>();
            for (String url : images2) {
                url = UrlPathUtils.validateUrl(url);
                path.add(url);
            }
            int interval2 = advertising.interval2;
            bottomBanner.setFocusable(false);
            bottomBanner.setFocusableInTouchMode(false);
            bottomBanner.setImages(path)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideImageLoader(this))
                    .setDelayTime(interval2 > 0 ? interval2 * 1000 : 12000)
                    .isAutoPlay(true)
                    .start();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes the Chinese page name only for "zh"; every other language gets the English
        // name.
        MyApp.LOCATION = "zh".equals(mLanguage)
                ? "多媒体广告屏（风格3）" : "MediaAdvertisingStyle3";
        // 请求天气地址信息
        requestWeatherAddress();

        // Starts a new clock task and replays the playlist from its first video on every resume,
        // because onPause stops both.
        updateTimeAtFixRate();

        if (mVideoList != null && mVideoList.size() > 0) {
            mVdIndex = 0;
            playVideo(mVideoList.get(0).url);
        }

        if (advertising != null) {
            initBanner();
            initMarqueeText();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consumes the back key so it cannot leave the page; all other keys go to the base
            // class.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();

        // Cancels the clock task and nulls the field, so the next onResume creates a fresh task
        // and onDestroy skips the cancel.
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }

        banner1.stopAutoPlay();
        banner2.stopAutoPlay();
        bottomBanner.stopAutoPlay();

        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and drops the view reference; the task is also cancelled here if it is
        // still live.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
            mWorkerTask = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galvonex.update.weather");
        filter.addAction("com.galvonex.current.server.time");

        // Paired with unregisterReceiver in onStop, so broadcasts are handled only while the page
        // is started.
        registerReceiver(mReceiver, filter);
        // The receiver is off while stopped, so the stored server time is read again.
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(mReceiver);
    }
}
