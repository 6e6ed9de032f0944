/*
 * Runs the welcome screen of the confinement-center flow. init reads the home config from the
 * launching intent, may attach a screensaver, and draws the blurred background, title font and
 * enter button. onResume then (re)starts the clock, the image carousel, the auto-advance
 * countdown, the background music and a once-a-minute clock refresh. Every exit goes through
 * startActivityByStyle, which stops the carousel, countdown and player before opening
 * ConfinementCenterActivity. Music loops this way: onPrepared starts a track, and onCompletion
 * advances pIndex and schedules playNextMusic, which reuses the one player.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ScreensaverManager;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 月子中心——欢迎页面
 */
public class WelcomeConfinementActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {

  @BindView(R.id.iv_bg)
  ImageView ivBg;


  @BindView(R.id.tv_welcome_title)
  TextView tvTitle;

  @BindView(R.id.tv_welcome)
  TextView tvWelcome;

  @BindView(R.id.tv_time)
  TextView tvTime;

  @BindView(R.id.tv_date)
  TextView tvDate;

  @BindView(R.id.tv_temperature)
  TextView tvTemperature;

  @BindView(R.id.iv_weather)
  ImageView ivWeatherIcon;

  @BindView(R.id.btn_ok)
  Button btnEnter;


  /**
   * 轮播
   */
  @BindView(R.id.welcome_banner)
  Banner welcomeBanner;


  /**
   * Home configuration taken from the intent; most of the page reads from it, and init returns
   * early when its welcome section is null.
   */
  private IntroduceAndHomeBean config;

  private static final String TAG = "WelcomeConfinement";

  /**
   * 倒计时
   */
  private CountDownTimer countDownTimer;


  /**
   * Language code from MyApp, refreshed in onResume; "zh" selects the Chinese toast and location
   * text, and "us" selects the US weekday name.
   */
  private String mLanguage;

  private ScreensaverManager mScreensaverManager;

  /**
   * Repeating clock task created in onResume; any previous one is cancelled first, and again in
   * onDestroy, so only one runs.
   */
  private ThreadUtils.SimpleTask<Object> mWorkTask;
  //定时刷新服务器时间
  private long mServerTime;


  /**
   * 轮播音乐
   */
  private List<String> mMusicUrls = new LinkedList<>();
  /**
   * Single player shared by initMusicPlayer, playNextMusic and the lifecycle methods;
   * startActivityByStyle and onDestroy set it to null, which ends the playlist loop in
   * playNextMusic.
   */
  private IjkMediaPlayer mediaPlayer;
  /**
   * Wraps to 0 past the last url in onCompletion, so with 3 urls it runs 0, 1, 2, 0.
   */
  private int pIndex = 0;   //当前播放的索引

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_welcome_confinement;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Any touch counts as user activity for the screensaver before normal dispatch.
    onPageOperate();
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void init() {
    config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
    mLanguage = MyApp.getLanguage();

    if (null != config) {
      // The manager is attached as a lifecycle observer only when the screensaver has status 1 or
      // the config has a gallery menu; otherwise it stays null and onPageOperate does nothing.
      if((null!=config.screensaver&&config.screensaver.status==1)||hasGalleryMenu(config)) {
        mScreensaverManager = new ScreensaverManager(config.screensaver);
        getLifecycle().addObserver(mScreensaverManager);
      }
    }
    if (null == config.welcome) {
            /*错误的配置文件*/
      showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
      return;

    }
    // Only a non-empty bgmusic list replaces the default empty list, so mMusicUrls.size() > 0 in
    // onResume tells whether any music exists.
    if (null != config.welcome.bgmusic && config.welcome.bgmusic.size() > 0) {
      mMusicUrls = config.welcome.bgmusic;
    }
    setUpUI();
  }

  private void initBanner() {
    List<String> adList = config.welcome != null ? config.welcome.bg : null;
    if (null != adList && adList.size() > 0) {
      List resources = new ArrayList();

      List<File> localFileList = new ArrayList<>();

      // Cached copies are looked up by the url's last path segment in this directory, e.g.
      // ".../img/a.jpg" maps to ZhWelcome/a.jpg.
      String dir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";

      for (String path : adList) {
        resources.add(UrlPathUtils.validateUrl(path));
        String name = path.substring(path.lastIndexOf("/") + 1);
        File file = new File(dir, name);
        if (file.exists() && file.length() > 0) {
          localFileList.add(file);
        }
      }
      int delayTime = config.welcome.bg_interval;

      welcomeBanner.setFocusable(false);
      welcomeBanner.setFocusableInTouchMode(false);

      // If any cached file exists, only the cached files are shown, even when some urls have no
      // cache; otherwise all validated urls are used. bg_interval is in seconds: 8 gives 8000 ms,
      // and 0 or less falls back to 5000 ms.
      welcomeBanner.setImages(localFileList.size() > 0 ? localFileList : resources)
          .setBannerStyle(BannerConfig.NOT_INDICATOR)

          .setBannerAnimation(Transformer.Default)
          .setImageLoader(new GlideImageLoader(this))
          .setDelayTime(delayTime > 0 ? delayTime * 1000 : 5000)
          .isAutoPlay(true)
          .start();
    }
  }

  private void initCountDownTimer() {
    int timeLiness = config.welcome != null ? config.welcome.timeLiness : 0;
    if (timeLiness > 0) {
      // onResume calls this each time, so an older timer is cancelled before a fresh one replaces
      // it.
      if (null != countDownTimer) {
        countDownTimer.cancel();
      }
      // One second is added to the count, so timeLiness 10 runs 11000 ms with 1000 ms ticks before
      // onFinish opens the next screen.
      countDownTimer = new CountDownTimer((++timeLiness) * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
          startActivityByStyle();
        }
      };

      countDownTimer.start();
    }
  }

  private void initMusicPlayer() {
    // Releases any previous player so that repeated onResume calls don't leave a second one
    // playing.
    if (null != mediaPlayer) {
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    String url = mMusicUrls.get(0);
    String name = url.substring(url.lastIndexOf("/") + 1);
    // Only the first url is tried here. A name without a dot returns before a player is created,
    // which leaves mediaPlayer null, so playNextMusic never continues the list.
    if (!name.contains(".")) {
      return;
    }
    try {
      mediaPlayer = new IjkMediaPlayer();
      //如果文件存在 优先读取本地文件
      String dir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
      File file = new File(dir, name);
      if (file.exists() && file.length() > 0) {
        Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
        Uri uri = Uri.fromFile(file);
        mediaPlayer.setDataSource(context, uri);
      } else {
        mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
      }
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setOnPreparedListener(this);
      mediaPlayer.setOnCompletionListener(this);
      // Preparation is asynchronous; playback starts in onPrepared.
      mediaPlayer.prepareAsync();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  private void onPageOperate() {
    if (mScreensaverManager != null) {
      mScreensaverManager.onPageOperate();
    }
  }

  private void setUpUI() {
    //绘制背景图
    List<String> bg = config.welcome.bg;
    if (null != bg && bg.size() > 0) {
      String url = bg.get(0);
      String dir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
      String name = url.substring(url.lastIndexOf("/") + 1);
      File file = new File(dir, name);
      // The first background image is drawn blurred with radius 20, using the local copy when
      // there is one.
      Glide.with(this)
          .load(file.exists() && file.length() > 0 ? (Object) file : (Object) UrlPathUtils.validateUrl(url))
          .transform(new BlurTransformation(20))
          .into(ivBg);
    }
    //根据当前语言动态绘制文字

    queryWeatherInfo(mLanguage);
    Typeface typefaceLF = Typeface.createFromAsset(getAssets(), "fonts/mini_block_letters.ttf");
    if (typefaceLF != null) {
      tvTitle.setTypeface(typefaceLF);
      tvWelcome.setTypeface(typefaceLF);
    }

    // A non-empty scene replaces the layout's title text.
    if (!TextUtils.isEmpty(config.user_info.scene)) {
      tvTitle.setText(config.user_info.scene);
    }
    btnEnter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivityByStyle();
      }
    });

    // Focus moves to the enter button after 2000 ms so that key navigation lands on it.
    btnEnter.postDelayed(new Runnable() {
      @Override
      public void run() {
        //获取焦点
        btnEnter.requestFocus();
        btnEnter.requestFocusFromTouch();
      }
    }, 2000);
  }

  private void startActivityByStyle() {

    // Both the enter button and the countdown call this, so each step checks for null before
    // stopping what this page started.
    if (null != welcomeBanner) {
      welcomeBanner.stopAutoPlay();
    }

    if (null != countDownTimer) {
      countDownTimer.cancel();
    }

    try {
      // The player is stopped and released here, whatever state it is in.
      if (mediaPlayer != null) {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // config is stored under the same key init reads it from, then ConfinementCenterActivity is
    // started.
    putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
    startActivity(ConfinementCenterActivity.class);
  }

  /**
   * 禁用返回键
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {

      // Back is consumed here and never reaches super, so the page can only be left through
      // startActivityByStyle.
      case KeyEvent.KEYCODE_BACK:
        return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (null != mediaPlayer) {
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    if (null != welcomeBanner) {
      welcomeBanner.releaseBanner();
    }
    if (null != mWorkTask && !mWorkTask.isCanceled()) {
      mWorkTask.cancel();
    }
    if (null != countDownTimer) {
      countDownTimer.cancel();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Carousel and music halt while hidden; onResume restarts the carousel and timer and makes a
    // new player on the first url.
    welcomeBanner.stopAutoPlay();
    try {
      if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Override
  public void onPrepared(IMediaPlayer iMediaPlayer) {
    iMediaPlayer.start();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mLanguage = MyApp.getLanguage();
    // MyApp.LOCATION records this page's name in the current language.
    MyApp.LOCATION = mLanguage.equals("zh") ? "月子中心欢迎页" : "WelcomeConfinement";
    //日期时间
    queryWeatherInfo(mLanguage);
    long serverTime = MyApp.getServerTime();
    tvTime.setText(DateUtil.getFormatDate(serverTime, "HH:mm"));
    String dateStr = "";
    if ("us".equals(mLanguage)) {
      // getFormatDate receives serverTime as is, while the weekday helpers receive it multiplied
      // by 1000; the text is the date, two spaces, then the weekday name.
      dateStr = DateUtil.getFormatDate(serverTime, "yyyy-MM-dd") + "  " + DateUtil.getUSWeek(serverTime * 1000);
    } else {
      dateStr = DateUtil.getFormatDate(serverTime, "yyyy-MM-dd") + "  " + DateUtil.getChineseWeek(serverTime * 1000);
    }
    tvDate.setText(dateStr);

    //开启轮播
    initBanner();

    //倒计时
    initCountDownTimer();

    //播放音乐
    if (null != config.welcome && config.welcome.on && mMusicUrls.size() > 0) {
      // Reached only with a welcome section whose on flag is set and at least one url.
      initMusicPlayer();
    }

    if (null != mWorkTask && !mWorkTask.isCanceled()) {
      mWorkTask.cancel();
    }
    // doInBackground does no work; the task serves as a timer whose onSuccess re-reads
    // MyApp.getServerTime every minute and redraws time and date when the value is positive.
    mWorkTask = new ThreadUtils.SimpleTask<Object>() {

      @Nullable
      @Override
      public Object doInBackground() throws Throwable {
        return null;
      }


      @Override
      public void onSuccess(@Nullable Object result) {
        // Skips the redraw once the bound views have been cleared.
        if (tvTime == null || tvDate == null) {
          return;
        }
        mServerTime = MyApp.getServerTime();
        if (mServerTime > 0) {
          tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
          String dateStr = "";
          if ("us".equals(mLanguage)) {
            dateStr = DateUtil.getFormatDate(mServerTime, "yyyy-MM-dd") + "  " + DateUtil.getUSWeek(mServerTime * 1000);
          } else {
            dateStr = DateUtil.getFormatDate(mServerTime, "yyyy-MM-dd") + "  " + DateUtil.getChineseWeek(mServerTime * 1000);
          }
          tvDate.setText(dateStr);
        }
      }
    };
    ThreadUtils.executeBySingleAtFixRate(mWorkTask, 1, TimeUnit.MINUTES);

  }

  @Override
  protected void onStart() {
    super.onStart();
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.galvonex.current.server.time");
    // Registered in onStart and unregistered in onStop, so the pair stays balanced across
    // visibility changes.
    registerReceiver(mReceiver, filter);
  }

  @Override
  public void onCompletion(IMediaPlayer iMediaPlayer) {
    pIndex += 1;
    if (pIndex > (mMusicUrls.size() - 1)) {
      pIndex = 0;
    }
    // The next track starts after a 2000 ms pause posted on ivBg, and is skipped when ivBg is
    // gone.
    if (ivBg != null) {
      ivBg.postDelayed(new Runnable() {
        @Override
        public void run() {
          playNextMusic();
        }
      }, 2000);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The player is only stopped here; onResume later replaces it through initMusicPlayer.
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      try {
        mediaPlayer.stop();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (mReceiver != null) {
      unregisterReceiver(mReceiver);
    }
  }

  public void playNextMusic() {
    // Returns when navigation or destroy has released the player, which ends the loop.
    if (mediaPlayer == null) return;
    String url = mMusicUrls.get(pIndex);
    String name = url.substring(url.lastIndexOf("/") + 1);
    if (!name.contains(".")) {
      return;
    }
    try {
      // The same player is reset and given the next source, local cache first as in
      // initMusicPlayer, then prepared again so onPrepared restarts playback.
      mediaPlayer.reset();
      //如果文件存在 优先读取本地文件
      String dir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
      File file = new File(dir, name);
      if (file.exists() && file.length() > 0) {
        Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");
        Uri uri = Uri.fromFile(file);
        mediaPlayer.setDataSource(context, uri);
      } else {
        mediaPlayer.setDataSource(UrlPathUtils.validateUrl(url));
      }
      mediaPlayer.prepareAsync();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (TextUtils.isEmpty(action)) {
        return;
      }
      if ("com.galvonex.current.server.time".equals(action)) {
        // A missing or zero extra leaves mServerTime unchanged; the minute task later overwrites
        // it from MyApp anyway.
        long time = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
        if (time > 0) {
          mServerTime = time;
        }
      }
    }
  };

  @Override
  public void updateWeatherState(String s, String s1, String temperatue) {
    // Only a range such as "18~25" updates the label, showing the part after the first "~", here
    // "25"; other strings leave it as it was.
    if (temperatue.contains("~")) {
      tvTemperature.setText(temperatue.split("~")[1]);
    }

    int[] resIds = getWeaResourceIdByLanguage(mLanguage);
    // The first entry is used when non-zero and the second only as a fallback; if both are zero
    // the icon is left untouched.
    if (resIds[0] != 0) {
      ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(resIds[0]));
    } else if (resIds[1] != 0) {
      ivWeatherIcon.setImageDrawable(context.getResources().getDrawable(resIds[1]));
    }
  }
}
