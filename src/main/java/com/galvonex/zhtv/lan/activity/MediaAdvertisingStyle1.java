/*
 * Runs a full-screen advertising screen from the MediaAdvertising object passed in the launching
 * Intent: background and logo images, a weather block, a clock, an image carousel, a scrolling
 * text line and a looping video playlist. init reads the extra and builds each widget. onResume
 * restarts the playlist at the first video, runs the banner and marquee setup again, starts a
 * per-minute clock task and requests weather; onPause stops playback and animation. A receiver,
 * live between onStart and onStop, refreshes weather or stores a server time in mServerTime, which
 * the clock task formats into tvTime and tvDate.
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
 * 多媒体广告屏（风格1）
 */
public class MediaAdvertisingStyle1 extends BaseActivity
        implements IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener {

    private static final String TAG = "MediaAdvertisingStyle1";

    /**
     * The per-minute clock task; it is replaced on every onResume and cancelled in onDestroy.
     */
    private ThreadUtils.SimpleTask<Object> mWorkerTask;

    /**
     * Stays null when the Intent lacks the extra; init then only shows a toast, and no widget or
     * player listener is set up.
     */
    private IntroduceAndHomeBean.MediaAdvertising advertising;
    private String mLanguage;
    /**
     * Playlist taken from advertising.videos in initVideoView; mVdIndex is the position of the
     * video now playing and wraps back to 0.
     */
    private ArrayList<IntroduceAndHomeBean.MediaAdvertising.video> mVideoList;
    private int mVdIndex;  // 视频索引值

    /**
     * A value of 0 means no server time is known, and the clock task then draws nothing; it is
     * filled from SPUtils in onStart or from a broadcast.
     */
    private long mServerTime; // 服务器时间（按分更新显示）

    // widget ==========================================
    @BindView(R.id.ad1_logo)
    ImageView ivLog;
    @BindView(R.id.ad1_bg)
    ImageView ivBg;
    @BindView(R.id.ad1_marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.tv_ad1_city)
    TextView tvCity;
    @BindView(R.id.tv_ad1_temp)
    TextView tvTemp;
    @BindView(R.id.tv_ad1_weather)
    TextView tvWeather;
    @BindView(R.id.tv_ad1_date)
    TextView tvDate;
    @BindView(R.id.tv_ad1_time)
    TextView tvTime;
    @BindView(R.id.ad1_banner)
    Banner banner;
    @BindView(R.id.ad1_videoView)
    IjkVideoView videoView;
    // ==================================================

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_media_advertising_s1;
    }

    @Override
    public void init() {
        // The extra must be a Serializable MediaAdvertising stored under KEY_MEDIA_ADVERTISING;
        // every later step reads this object.
        advertising = (IntroduceAndHomeBean.MediaAdvertising) getIntent().getSerializableExtra(ConstantValue.KEY_MEDIA_ADVERTISING);
        if (advertising == null) {
            ToastUtils.showLong("数据异常！");
            return;
        }
        mLanguage = MyApp.getLanguage();
        // 初始化界面
        setupUI();
        // 初始化视频控件
        initVideoView();
        // 初始化Banner
        initBanner();
        // 初始化跑马灯文本控件
        initMarqueeText();
    }

    private void initBanner() {
        if(advertising == null) return;
        ArrayList<String> images = advertising.images;
        // With a null or empty image list the banner is never configured or started.
        if(images != null && images.size() > 0) {
            List<String> newImages = new ArrayList<>();
            for (String image : images) {
                // Each URL goes through validateUrl before the banner loads it through
                // GlideImageLoader.
                newImages.add(UrlPathUtils.validateUrl(image));
            }
            // The interval is read as seconds: for example, 5 gives a 5000 ms delay, while 0 or a
            // negative value falls back to 8000 ms.
            int time = advertising.interval;
            banner.setFocusable(true);
            banner.setFocusableInTouchMode(true);
            banner.setImages(newImages)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Default)    //设置切换动画
                    .setImageLoader(new GlideImageLoader(this)) //设置图片加载器
                    .setDelayTime(time > 0 ? (time * 1000) : (8*1000)) //设置轮播时间
                    .isAutoPlay(true)   //设置是否自动轮播
                    .start();           //开始轮播
        }
    }

    private void initMarqueeText() {
        // 初始化跑马灯文本控件
        if(advertising != null && !TextUtils.isEmpty(advertising.text)) {
            marqueeText.setText(advertising.text);
            marqueeText.setTextColor(Color.RED);
            marqueeText.setTextSize(35);
            marqueeText.setInterval(10000);
            marqueeText.setVague(true);
            marqueeText.setPeriod(15);
            marqueeText.startMarquee();
        }
    }

    private void initVideoView() {
        // videoView设置
        videoView.setAspectRatio(3);
        // The listeners are set before the first video starts, so its completion or error already
        // advances the playlist.
        videoView.setOnPreparedListener(this);  // 准备好了
        videoView.setOnErrorListener(this);     // 错误
        videoView.setOnCompletionListener(this); // 播放完成
        if(advertising != null) {
            mVideoList = advertising.videos;
        }
        if(mVideoList != null && mVideoList.size() != 0) {
            // Playback starts at index 0, matching the default value of mVdIndex.
            String url = mVideoList.get(0).url;
            playVideo(url);
        }
    }

    private void playVideo(String url) {
        videoView.setVideoURI(Uri.parse(UrlPathUtils.validateUrl(url)));
        videoView.start();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: (" + what + ", " + extra + ")");
        // An error is handled like a normal finish, so a video that fails is skipped and the next
        // one plays.
        onCompletion(mp);
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // 视频播放完毕后
        ArrayList<IntroduceAndHomeBean.MediaAdvertising.video> videos = advertising.videos;

        if(videos != null && videos.size() != 0) {
            // 取下一个索引
            if( ++mVdIndex > videos.size() -1 ) {
                mVdIndex = 0;
            }

            String url = videos.get(mVdIndex).url;
            playVideo(url);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下了返回键
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed, so it cannot close this screen; all other keys go to the
            // base handling.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 更新UI信息
     */
    private void setupUI() {
        // 设置背景
        if(advertising != null && !TextUtils.isEmpty(advertising.bg)) {
            // Background and logo load only when their URL is non-empty; otherwise the layout's
            // own image stays.
            Glide.with(this).load(UrlPathUtils.validateUrl(advertising.bg)).into(ivBg);
        }
        // 设置logo
        if(advertising != null && !TextUtils.isEmpty(advertising.logo)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(advertising.logo)).into(ivLog);
        }
        // 初始化天气
        queryWeatherInfo(mLanguage);
        // 初始化时间和日期
        tvTime.setText(DateUtil.getCurrentHourMinute());
        // The first clock text comes from the device clock. For "us" the date is MM/dd plus an
        // English weekday, and for any other language it is MM月dd日 plus a Chinese weekday.
        if ("us".equals(mLanguage)) {
            String currentDateUS = DateUtil.getFormatCurrentTime("MM/dd") + " " + DateUtil.getUSWeek(System.currentTimeMillis());
            tvDate.setText(currentDateUS);
        } else {
            String currentDateCH = DateUtil.getFormatCurrentTime("MM月dd日") + " " + DateUtil.getChineseWeek(System.currentTimeMillis());
            tvDate.setText(currentDateCH);
        }
    }

    /**
     * 更新界面上天气部分状态
     */
    @Override
    public void updateWeatherState(String city, String weather, String temp) {
        // Sets the three weather labels to the values passed in, with no formatting.
        tvCity.setText(city);
        tvWeather.setText(weather);
        tvTemp.setText(temp);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        // The first action triggers a weather query and the second carries a server time;
        // onReceive handles each one.
        intentFilter.addAction("com.galvonex.update.weather");
        intentFilter.addAction("com.galvonex.current.server.time");
        // Registered here and unregistered in onStop.
        registerReceiver(mReceiver, intentFilter);
        // The receiver is off while stopped, so the stored server time is read again.
        mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mLanguage is null when init returned early; that case takes the non-"zh" label.
        MyApp.LOCATION = ("zh".equals(mLanguage)) ? "多媒体广告屏（风格1）" : "MediaAdvertisingStyle1";
        // 初始化时间和日期
        updateTimeAtFixRate();
        // 查询天气
        requestWeatherAddress();
        // 播放视频
        if(mVideoList != null && mVideoList.size() > 0) {
            // The index is reset, so after every resume the playlist starts again from the first
            // video.
            mVdIndex = 0;
            String url = mVideoList.get(0).url;
            playVideo(url);
        }
        if(advertising != null) {
            // 初始化banner
            initBanner();
            // 展示文字滚动条
            initMarqueeText();
        }
    }

    /**
     * 创建一个每分钟执行的定时任务，用服务器时间更新时间和日期显示
     */
    private void updateTimeAtFixRate() {
        // Any earlier task is cancelled first, so only one fixed-rate clock task runs at a time.
        if (mWorkerTask != null && !mWorkerTask.isCanceled()) {
            mWorkerTask.cancel();
        }
        mWorkerTask = new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The background step does no work; onSuccess does the display update on each
                // period.
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // This does not advance mServerTime, so each tick redraws the last stored server
                // time until a broadcast or onStart brings a new one.
                if(mServerTime > 0 && tvTime != null) {
                    tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
                    if ("us".equals(mLanguage)) {
                        String currentDateUS = DateUtil.getFormatDate(mServerTime, "MM/dd") + " " + DateUtil.getUSWeek(mServerTime*1000);
                        tvDate.setText(currentDateUS);
                    } else {
                        String currentDateCH = DateUtil.getFormatDate(mServerTime, "MM月dd日") + " " + DateUtil.getChineseWeek(mServerTime*1000);
                        tvDate.setText(currentDateCH);
                    }
                }
            }
        };
        // Runs every 1 minute.
        ThreadUtils.executeBySingleAtFixRate(
                mWorkerTask, 1, TimeUnit.MINUTES);
    }

    // 广播接收器
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case "com.galvonex.update.weather":   // 更新天气信息
                    // 查询天气
                    queryWeatherInfo(mLanguage);
                    break;
                case "com.galvonex.current.server.time":     // 更新当前日期
                    if(tvTime != null) {
                        // 从接受到的Intent对象中，获取服务器时间信息
                        long serverTime = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
                        // A missing extra reads as 0. In that case the device clock is shown at
                        // once; a non-zero value is only stored and shown at the next tick.
                        if (serverTime != 0) {
                            // 当前是网络时间
                            mServerTime = serverTime;
                        } else {
                            // 本地时间
                            tvTime.setText(DateUtil.getCurrentHourMinute());
                            if ("us".equals(mLanguage)) {
                                String currentDateUS = DateUtil.getFormatCurrentTime("MM/dd") + " " + DateUtil.getUSWeek(System.currentTimeMillis());
                                tvDate.setText(currentDateUS);
                            } else {
                                String currentDateCH = DateUtil.getFormatCurrentTime("MM月dd日") + " " + DateUtil.getChineseWeek(System.currentTimeMillis());
                                tvDate.setText(currentDateCH);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing is enough here because onResume sets the URI again from the first video.
        videoView.pause();
        // 停止滚动
        banner.stopAutoPlay();
        // 停止跑马灯
        marqueeText.stopMarquee();
        // dismiss follows stopMarquee; onResume starts the marquee again through initMarqueeText.
        marqueeText.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(videoView != null) {
            // Playback is stopped here; in onPause the video was only paused.
            videoView.stopPlayback();
        }
        // Each onResume cancels the previous task, so only the latest one is left to cancel here.
        if(mWorkerTask != null) {
            if (!mWorkerTask.isCanceled())
                mWorkerTask.cancel();
        }
    }
}
