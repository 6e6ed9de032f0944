/*
 * Runs a welcome screen that loops a playlist of videos from config.vd in one of three players,
 * scrolls a welcome message in the chosen language, and shows the clock, weather and optional
 * Wi-Fi details. init reads the config passed in the Intent and wires focus, click and player
 * listeners, and onResume restarts the playlist, the marquee and a once-a-minute clock refresh.
 * Focusing a language button swaps the welcome text and saves that language. OK, or a button
 * click, stops every player and opens HotelParisActivity with the same config. mServerTime is fed
 * by the preferences, a broadcast receiver and the clock task, and is passed on when a player view
 * is clicked.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.WelcomeLanguageDbHelper;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreensaverManager;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class WelcomeParisActivity extends BaseActivity implements IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnErrorListener, View.OnClickListener {

  private static final String TAG = "WelcomeParis";
  @BindView(R.id.videoView)
  HomeVideoView myVideoView;

  @BindView(R.id.player)
  IjkVideoView ijkVideoView;
  @BindView(R.id.vlc_video_player)
  VLCVideoView vlcVideoView;

  @BindView(R.id.btn_language1)
  Button btnLanguage1;

  @BindView(R.id.btn_language2)
  Button btnLanguage2;

  @BindView(R.id.tv_welcome_text)
  TvMarqueeText2 welcomeText;
  @BindView(R.id.tv_ok_key_tip)
  TextView tvOkTip;
  @BindView(R.id.tv_temperature)
  TextView tvTemperature;
  @BindView(R.id.tv_city)
  TextView tvCity;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.ll_wifi)
  LinearLayout wifiLayout;
  @BindView(R.id.tv_wifi_name)
  TextView tvWifiName;
  @BindView(R.id.tv_wifi_pwd)
  TextView tvWifiPwd;
  /**
   * Home configuration taken from the launching Intent; most handlers read it without a null
   * check, so they rely on init having found it.
   */
  private IntroduceAndHomeBean config;
  /**
   * Position in config.vd of the video now playing; it wraps to 0 after the last entry and
   * onResume resets it.
   */
  private int mVdIndex;
  /**
   * Created only in init when the screensaver conditions hold, so callers null-check it.
   */
  private ScreensaverManager mScreensaverManager;
  /**
   * Latest server time in milliseconds, forwarded to LivePlayActivity3 when a player view is
   * clicked.
   */
  private long mServerTime;
  /**
   * Periodic clock-refresh task; replaced on each resume and cancelled on destroy.
   */
  private ThreadUtils.SimpleTask<Object> mTask;
  /**
   * Localized labels from the local database; when null, the code falls back to built-in Chinese
   * and English strings.
   */
  private ActivityLanguage.WelcomeActivityBean mLanguageBean;
  private String mContentUs;
  private String mContentZh;
  private String mLanguage;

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
          long timeServer = intent.getLongExtra(ConstantValue.SERVER_TIME, 0);
          // A zero extra is treated as missing, so it never overwrites a known time.
          if (timeServer != 0) {
            mServerTime = timeServer;
          }
          break;
      }
    }
  };

  private void initEvents() {

    btnLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          // Element 0 of the parsed result is the plain welcome text for the chosen language.
          SpannableStringBuilder[] ssb = WelcomeParseUtils
              .parseString(WelcomeParisActivity.this, config, "zh");
          welcomeText.setText(ssb[0].toString());
          // Tip text from the database wins; only the built-in fallback follows the focused
          // button.
          if (null == mLanguageBean) {
            tvOkTip.setText("按“OK”键进入系统主页");
          }
          // The language is saved as soon as a button gains focus, so pressing OK afterwards opens
          // the next screen in that language.
          SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
        }
      }
    });

    btnLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          SpannableStringBuilder[] ssb = WelcomeParseUtils
              .parseString(WelcomeParisActivity.this, config, "us");
          welcomeText.setText(ssb[0].toString());
          if (null == mLanguageBean) {
            tvOkTip.setText("Press OK to home page");
          }
          SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
        }
      }
    });
    // The saved language picks which button gets focus; the 2000 ms delay runs after layout, and
    // the isFinishing check skips it if the screen is already closing.
    if (mLanguage.equals("zh")) {
      btnLanguage1.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!isFinishing()) {
            btnLanguage1.requestFocus();
            btnLanguage1.requestFocusFromTouch();
          }
        }
      }, 2000);
    } else {
      btnLanguage2.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (!isFinishing()) {
            btnLanguage2.requestFocus();
            btnLanguage2.requestFocusFromTouch();
          }
        }
      }, 2000);
    }

    btnLanguage1.setOnClickListener(this);
    btnLanguage2.setOnClickListener(this);


  }

  /**
   * Restarts the marquee on each resume, because onPause stops and dismisses it.
   */
  private void initMarqueeText() {
    if (null != config && null != config.welcome) {
      IntroduceAndHomeBean.WelcomeBean.ContentBean contentBean = config.welcome.content;
      String content_zh = contentBean.en_zh;
      String content_us = contentBean.en_us;
      if (mLanguage.equals("zh")) {
        SpannableStringBuilder[] ssb = WelcomeParseUtils.parseString(this, config, "zh");
        welcomeText.setText(ssb[0].toString());
      } else {
        SpannableStringBuilder[] ssb = WelcomeParseUtils.parseString(this, config, "us");
        welcomeText.setText(ssb[0].toString());
      }
      welcomeText.setPeriod(20);
      welcomeText.setInterval(2000);
      welcomeText.startMarquee();
    }
  }

  private void initVideoView() {
    // Type 1 shows HomeVideoView, 2 VLC and 3 ijk; any other value hides all three, and
    // playVideo's final branch still drives myVideoView.
    int playerType = MyApp.getHomePlayerType();
    vlcVideoView.setVisibility(playerType == 2 ? View.VISIBLE : View.GONE);
    ijkVideoView.setVisibility(playerType == 3 ? View.VISIBLE : View.GONE);
    myVideoView.setVisibility(playerType == 1 ? View.VISIBLE : View.GONE);

    ijkVideoView.setAspectRatio(3);
    ijkVideoView.setOnErrorListener(this);
    ijkVideoView.setOnCompletionListener(this);
    // Clicking the playing video leaves the welcome screen for live TV and passes the locked
    // channel only when livelock is nonzero.
    ijkVideoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ijkVideoView.stopPlayback();

        if (config.livelock != 0) {
          putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, config.livelock);
        }
        putExtra(ConstantValue.SERVER_TIME, mServerTime);
        startActivity(LivePlayActivity3.class);
      }
    });

    myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // Advances and wraps the playlist: with three paths and index 2, the index becomes 3,
        // which is past the last slot 2, so it goes back to 0.
        List<String> videoPaths = config.vd;
        if (videoPaths == null || videoPaths.size() <= 0) {
          return;
        }
        mVdIndex++;
        if (mVdIndex > videoPaths.size() - 1) {
          mVdIndex = 0;
        }
        playVideo(videoPaths.get(mVdIndex));
      }
    });
    myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
        showToastShort(mLanguage.equals("zh")?"播放出错":"Play error.");
        return false;
      }
    });

    //VLC
    vlcVideoView.setAspectRatio(3);
    // VLC errors and completions both move on to the next playlist entry through the shared
    // onCompletion.
    vlcVideoView.setOnErrorListener(event -> {
      onCompletion(null);
    });
    vlcVideoView.setOnCompletionListener(event -> {
      onCompletion(null);
    });
    vlcVideoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        vlcVideoView.stopPlayback();

        if (config.livelock != 0) {
          putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, config.livelock);
        }
        putExtra(ConstantValue.SERVER_TIME, mServerTime);
        startActivity(LivePlayActivity3.class);
      }
    });
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Every touch counts as activity for the screensaver timer before normal dispatch.
    onPageOperate();
    return super.dispatchTouchEvent(ev);
  }

  private void onPageOperate() {
    if (mScreensaverManager != null) {
      mScreensaverManager.onPageOperate();
    }
  }

  /**
   * The screensaver is created when its status is 1 or hasGalleryMenu says so. Without
   * config.welcome this returns early: no listeners are attached and no video is started.
   */
  @Override
  public void init() {
    config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
    mLanguage = MyApp.getLanguage();
    mLanguageBean = WelcomeLanguageDbHelper.getInstance().query();

    if (null != config) {
      if (config.screensaver != null && config.screensaver.status == 1
          || hasGalleryMenu(config)) {
        mScreensaverManager = new ScreensaverManager(config.screensaver);
        // Registered as a lifecycle observer, so it follows this activity's lifecycle.
        getLifecycle().addObserver(mScreensaverManager);
      }
    }

    if (null == config || null == config.welcome) {
      showToastShort(mLanguage.equals("zh")?"没有数据！":"No data");
      return;
    }

    IntroduceAndHomeBean.WelcomeBean.ContentBean contentBean = config.welcome.content;
    mContentZh = contentBean.en_zh;
    mContentUs = contentBean.en_us;

    if (mLanguageBean != null) {
      tvOkTip.setText(mLanguageBean.ok_key_tip2);
      btnLanguage1.setText(mLanguageBean.btn_language1);
      btnLanguage2.setText(mLanguageBean.btn_language2);
    }else {
      btnLanguage1.setText("中文");
      btnLanguage2.setText("English");
      tvOkTip.setText(mLanguage.equals("zh")?"按“OK”键进入系统主页":"Press OK to home page");
    }

    long timeServer = MyApp.getServerTime();
    tvTime.setText(DateUtil.getFormatDate(timeServer, "HH:mm"));
    tvDate.setText(DateUtil.getFormatDate(timeServer, "yyyy-MM-dd"));

    // The Wi-Fi block is shown only when status is exactly 1.
    if(config.wifi != null && config.wifi.status == 1) {
      wifiLayout.setVisibility(View.VISIBLE);
      tvWifiName.setText(config.wifi.wifiAccount);
      tvWifiPwd.setText(config.wifi.wifiPassword);
    }else {
      wifiLayout.setVisibility(View.GONE);
    }

    // Listeners are attached only after config and mLanguage are set, since the handlers read
    // both.
    initEvents();
    initVideoView();

    List<String> videoPaths = config.vd;
    if (videoPaths == null || videoPaths.size() <= 0) {
      return;
    }
    // Playback starts at the first entry; onResume restarts it at index 0 as well.
    playVideo(videoPaths.get(0));
  }

  private void setupVideoView() {
    // Restarts the playlist from the first entry on each resume and does nothing if config or its
    // list is missing.
    List<String> videoPaths = null != config ? config.vd : null;
    if (videoPaths == null || videoPaths.size() <= 0) {
      return;
    }
    mVdIndex = 0;
    playVideo(videoPaths.get(0));
  }

  private void playVideo(String url) {
    // A cached copy is looked up by the URL's last path segment, for example "a/b/intro.mp4"
    // becomes ZhHome/intro.mp4 in the app's files directory.
    String localFilePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
    File file = new File(localFilePath,
        url.substring(url.lastIndexOf("/") + 1));
    // Only a non-empty cached file is used; otherwise the URL is played from the network after
    // validateUrl.
    if (file.exists() && file.length() > 0) {
      Log.i(TAG, "playVideo: 播放缓存的视频");
      Uri uri = Uri.fromFile(file);
      // The visible player plays and the other two are stopped; ijk is checked first, then VLC,
      // with HomeVideoView as the default.
      if(ijkVideoView.getVisibility() == View.VISIBLE) {
        myVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        ijkVideoView.setVideoURI(uri);
        ijkVideoView.start();
      }else if (vlcVideoView.getVisibility() == View.VISIBLE){
        ijkVideoView.stopPlayback();
        myVideoView.stopPlayback();
        vlcVideoView.setVideoURI(uri);
        vlcVideoView.start();
      } else {
        ijkVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        myVideoView.setVideoURI(uri);
        myVideoView.start();
      }
    }else {
      Log.i(TAG, "playVideo: 播放在线视频");
      if(ijkVideoView.getVisibility() == View.VISIBLE) {
        myVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
        ijkVideoView.start();
      }else if (vlcVideoView.getVisibility() == View.VISIBLE){
        ijkVideoView.stopPlayback();
        myVideoView.stopPlayback();
        vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
        vlcVideoView.start();
      }else {
        ijkVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        myVideoView.setVideoPath(UrlPathUtils.validateUrl(url));
        myVideoView.start();
      }
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_welcome_paris;
  }

  @Override
  public void onClick(View view) {
    // Both language buttons do the same thing, because the language was already saved when the
    // button got focus.
    switch (view.getId()) {
      case R.id.btn_language1:
      case R.id.btn_language2:
        ijkVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        myVideoView.stopPlayback();
        putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
        startActivity(HotelParisActivity.class);
        finish();
        break;
    }
  }

  @Override
  public void onCompletion(IMediaPlayer mp) {
    // Shared completion handler for the ijk and VLC players; it uses the same wrap-around rule as
    // HomeVideoView's listener.
    List<String> videoPaths = config.vd;
    if (videoPaths == null || videoPaths.size() <= 0) {
      return;
    }
    mVdIndex++;
    if (mVdIndex > videoPaths.size() - 1) {
      mVdIndex = 0;
    }
    playVideo(videoPaths.get(mVdIndex));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (ijkVideoView != null) {
      ijkVideoView.stopPlayback();
      ijkVideoView = null;
    }
    if (vlcVideoView != null) {
      vlcVideoView.stopPlayback();
      vlcVideoView = null;
    }
    if (myVideoView != null) {
      myVideoView.stopPlayback();
      myVideoView = null;
    }

    // Stops the once-a-minute clock refresh started in onResume.
    if (mTask != null) {
      mTask.cancel();
    }

  }

  @Override
  public boolean onError(IMediaPlayer mp, int what, int extra) {
    // An ijk error skips to the next video instead of stopping the playlist.
    onCompletion(mp);
    return false;
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    switch (keyCode) {
      // Back is consumed by returning true without calling super, so it does nothing on this
      // screen.
      case KeyEvent.KEYCODE_BACK:
        break;
      // Centre and Enter act like a language button click, using the language saved by focus.
      case KeyEvent.KEYCODE_DPAD_CENTER:
      case KeyEvent.KEYCODE_ENTER:
        ijkVideoView.stopPlayback();
        vlcVideoView.stopPlayback();
        myVideoView.stopPlayback();
        putExtra(ConstantValue.KEY_HOME_CONGFIG, config);
        startActivity(HotelParisActivity.class);
        finish();
        break;
      default:
        return super.onKeyUp(keyCode, event);
    }
    return true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pauses only the visible player, checked in the same order as playVideo.
    if(ijkVideoView.getVisibility() == View.VISIBLE) {
      ijkVideoView.pause();
    }else if (vlcVideoView.getVisibility() == View.VISIBLE){
      vlcVideoView.pause();
    }else {
      myVideoView.pause();
    }
    welcomeText.stopMarquee();
    welcomeText.dismiss();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Read again on each resume so the labels and the marquee follow a language changed elsewhere.
    mLanguage = MyApp.getLanguage();
    MyApp.LOCATION = mLanguage.equals("zh")?"巴黎欢迎页":"welcome page";
    setupVideoView();
    // Seeds the time from preferences; the broadcast receiver and the clock task update it later.
    mServerTime = SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME);
    requestWeatherAddress();
    initMarqueeText();

    String addressWeather = SPUtils.getInstance().getString(ConstantValue.WEATHER_ADDRESS);
    tvCity.setText(addressWeather);
    String temperature = SPUtils.getInstance().getString(ConstantValue.WEATHER_TEMPERATURE);
    tvTemperature.setText(temperature);
    // Cancelling the previous task first keeps a single refresh schedule running across pause and
    // resume.
    if (mTask != null) {
      mTask.cancel();
    }

    mTask = new ThreadUtils.SimpleTask<Object>() {
      @Nullable
      @Override
      public Object doInBackground() throws Throwable {
        // No background work; the task only uses onSuccess to refresh the clock on the fixed
        // schedule.
        return null;
      }

      @Override
      public void onSuccess(@Nullable Object result) {
        // The bound views may already be cleared when a late run fires, so it returns early.
        if (null == tvTime || null == tvDate) {
          return;
        }
        mServerTime = MyApp.getServerTime();
        // A non-positive time leaves the last displayed clock in place.
        if (mServerTime > 0) {
          tvTime.setText(DateUtil.getFormatDate(mServerTime, "HH:mm"));
          tvDate.setText(DateUtil.getFormatDate(mServerTime, "yyyy-MM-dd"));
        }
      }
    };
    ThreadUtils.executeBySingleAtFixRate(mTask, 1, TimeUnit.MINUTES);
  }

  @Override
  protected void onStart() {
    super.onStart();

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.galvonex.current.server.time");
    // Registered here and unregistered in onStop, so the time broadcast is received only while the
    // screen is started.
    registerReceiver(mReceiver, intentFilter);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Stopping all three players here means onResume must restart playback through setupVideoView.
    myVideoView.stopPlayback();
    ijkVideoView.stopPlayback();
    vlcVideoView.stopPlayback();
    if (mReceiver != null) {
      unregisterReceiver(mReceiver);
    }
  }
}
