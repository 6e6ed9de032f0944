/*
 * Shows a welcome screen built from the IntroduceAndHomeBean carried by the launching intent: a
 * rotating background banner, a logo, a title and body text in one of two languages, and optional
 * looping background music. init reads the intent and fills the text, onResume starts the banner,
 * the music and an optional countdown, and onPause and onDestroy stop or free them. The countdown
 * ending, DPAD center and a click on either language label all go through startActivityByStyle,
 * which stops playback and hands the config to the StylePage chosen by the home-style extra. Left
 * and right keys swap the shown language and save the choice, and touches are reported to the
 * screensaver manager.
 */
package com.galvonex.zhtv.lan.activity;

import android.media.AudioManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.style.StylePage;
import com.galvonex.zhtv.lan.activity.style.StylePageManager;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreensaverManager;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WelcomeParseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 索菲亚欢迎页
 */
public class WelcomeSofiaActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, View.OnClickListener {
	private final static String TAG = "WelcomeSofia";
	@BindView(R.id.banner_bg)
	Banner bgBanner;
	@BindView(R.id.iv_welcome_log)
	ImageView ivLog;
	@BindView(R.id.tv_welcome_title)
	TextView tvTitle;
	@BindView(R.id.tv_welcome_content)
	TextView tvContent;
	@BindView(R.id.sv_welcome_content)
	ScrollView scrollView;

	@BindView(R.id.tv_language1)
	TextView tvLanguage1;
	@BindView(R.id.tv_language2)
	TextView tvLanguage2;

	/**
	 * Set once in init from the intent and read by almost every other method.
	 */
	private IntroduceAndHomeBean config;
	private String mLanguage;

	private int mHomeStyle;

	private ScreensaverManager mScreensaverManager;
	/**
	 * Starts as an empty list so the size check in onResume needs no null test; init replaces it
	 * with the config's list only when that list is non-empty.
	 */
	private List<String> mMusicUrls = new LinkedList<>();
	/**
	 * Index of the next track to play; onCompletion advances it and wraps it back to 0 past the
	 * last entry.
	 */
	private int pIndex = 0;

	private CountDownTimer countDownTimer;

	private IjkMediaPlayer mediaPlayer;

	private void initBanner() {
		//设置背景集合
		List<String> backgrounds = config.welcome != null ? config.welcome.bg : null;

		if (backgrounds != null && backgrounds.size() > 0) {

			List<String> pathList = new ArrayList<>();
			List<File> localList = new ArrayList<>();

			// A background counts as cached when a file with the same name exists here with
			// non-zero length.
			String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
			for (String mUrl : backgrounds) {
				String validMUrl = UrlPathUtils.validateUrl(mUrl);// 校正url
				pathList.add(validMUrl);

				// Takes the last path segment of the raw URL, e.g. "a/b/c.jpg" gives "c.jpg".
				String mFileName = mUrl.substring(mUrl.lastIndexOf("/") + 1);
				File mFile = new File(cachePath, mFileName);
				if (mFile.exists() && mFile.length() > 0) {
					localList.add(mFile);
				}
			}

			// Seconds between slides, e.g. 8 gives 8000 ms, while 0 or a negative value falls back
			// to 5000 ms.
			int interval = config.welcome.bg_interval;
			// Keeps DPAD focus off the banner so it stays on the language labels.
			bgBanner.setFocusable(false);
			bgBanner.setFocusableInTouchMode(false);
			// If even one background is cached, only the cached files are shown and uncached URLs
			// are dropped rather than mixed in.
			bgBanner.setImages(localList.size() > 0 ? localList : pathList)
					.setBannerStyle(BannerConfig.NOT_INDICATOR)
					.setBannerAnimation(Transformer.Default)
					.setImageLoader(new GlideBgImageLoader(this))
					.setDelayTime(interval > 0 ? interval * 1000 : 5 * 1000)
					.isAutoPlay(true)
					.start();
		}
	}

	private void initCountDownTimer() {
		int countTime = 0;
		IntroduceAndHomeBean.WelcomeBean welcomeBean = config.welcome;
		if (welcomeBean != null) {
			countTime = welcomeBean.timeLiness;
		}

		if (countTime > 0) {
			// onResume calls this on every resume, so an older timer is cancelled first; otherwise
			// both would fire and navigate twice. Each resume restarts the full countdown.
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			// The timer runs one second longer than timeLiness, e.g. 10 gives 11000 ms, and only
			// onFinish does anything.
			countDownTimer = new CountDownTimer((1 + countTime) * 1000, 1000) {
				@Override
				public void onTick(long l) {
				}

				@Override
				public void onFinish() {
					startActivityByStyle();
				}
			};
			countDownTimer.start();
		}
	}

	/**
	 * Always starts from the first URL, whatever pIndex holds.
	 */
	private void initMusicPlayer() {
		//第一个音频文件地址
		String mUrl = mMusicUrls.get(0);
		String mFileName = mUrl.substring(mUrl.lastIndexOf("/") + 1);
		// With no dot in the name, no player is created and mediaPlayer stays null, so the next
		// onResume tries again.
		if (!mFileName.contains(".")) {
			return;
		}

		try {
			//初始化mediaPlayer
			mediaPlayer = new IjkMediaPlayer();

			//播放本地音频文件
			String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
			File mFile = new File(cachePath, mFileName);
			if (mFile.exists() && mFile.length() > 0) {//存在，并且文件有效
				Log.i(TAG, "initMusicPlayer: 播放本地缓存的音频文件");

				Uri uri = Uri.fromFile(mFile);
				mediaPlayer.setDataSource(context, uri);
			} else {//不存在，或文件无效
				mediaPlayer.setDataSource(UrlPathUtils.validateUrl(mUrl));//设置音频播放数据源（网络地址）
			}

			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//音频流的类型
			mediaPlayer.setOnPreparedListener(this);//注册一个监听器,播放准备
			mediaPlayer.setOnCompletionListener(this);//注册一个监听器，播放完成
			// Playback starts in onPrepared. Completion then drives the loop through onCompletion
			// and playNextMusic.
			mediaPlayer.prepareAsync();//准备播放(异步操作)
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//点选择语言1
	private void onChoseLanguage1() {
		// parseString's result holds the content at index 0 and the title at index 1. The choice
		// is saved to SPUtils, but mLanguage is not changed and the page stays open.
		if (config.welcome != null && config.welcome.content != null) {
			SpannableStringBuilder[] spilts = WelcomeParseUtils.parseString(this, config, "zh");
			tvTitle.setText(spilts[1]);
			tvContent.setText(spilts[0]);

			tvLanguage1.setTextColor(ContextCompat.getColor(context, R.color.orange));
			tvLanguage2.setTextColor(ContextCompat.getColor(context, R.color.white));

			SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
		}
	}

	//点选择语言2
	private void onChoseLanguage2() {
		if (config.welcome != null && config.welcome.content != null) {
			SpannableStringBuilder[] spilts = WelcomeParseUtils.parseString(this, config, "us");
			tvTitle.setText(spilts[1]);
			tvContent.setText(spilts[0]);

			tvLanguage1.setTextColor(ContextCompat.getColor(context, R.color.white));
			tvLanguage2.setTextColor(ContextCompat.getColor(context, R.color.orange));

			SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
		}
	}

	private void onPageOperate() {
		// The manager exists only if init created it.
		if (mScreensaverManager != null) {
			mScreensaverManager.onPageOperate();
		}
	}

	/**
	 * Callers must ensure config.welcome is non-null; init checks this before calling.
	 */
	private void setupUI() {
		//logo
		if (!TextUtils.isEmpty(config.welcome.hotelLogo))
			loadImage(config.welcome.hotelLogo, ivLog);

		IntroduceAndHomeBean.WelcomeBean.ContentBean contentBean = config.welcome.content;
		String hotelName_zh = contentBean.en_zh;
		String hotelName_us = contentBean.en_us;

		// "zh" selects Chinese and any other value selects English, both for the text and the
		// highlighted label.
		if (mLanguage.equals("zh")) {
			SpannableStringBuilder[] spilts = WelcomeParseUtils.parseString(this, config, "zh");
			tvTitle.setText(spilts[1]);
			tvContent.setText(spilts[0]);

			tvLanguage1.setTextColor(ContextCompat.getColor(context, R.color.orange));
			tvLanguage2.setTextColor(ContextCompat.getColor(context, R.color.white));
		} else {
			SpannableStringBuilder[] spilts = WelcomeParseUtils.parseString(this, config, "us");
			tvTitle.setText(spilts[1]);
			tvContent.setText(spilts[0]);

			tvLanguage1.setTextColor(ContextCompat.getColor(context, R.color.white));
			tvLanguage2.setTextColor(ContextCompat.getColor(context, R.color.orange));
		}

		// 监听点击和焦点事件
		tvLanguage1.setOnClickListener(this);
		tvLanguage2.setOnClickListener(this);

		// This listener and the two below all scroll the content back to the top when their view
		// gains focus.
		scrollView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if (b) {
					scrollView.smoothScrollTo(0, 0);
				}
			}
		});

		tvLanguage1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if (b) {
					scrollView.smoothScrollTo(0, 0);
				}
			}
		});

		tvLanguage2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if (b) {
					scrollView.smoothScrollTo(0, 0);
				}
			}
		});

		//默认选中的语言
		if (mLanguage.equals("zh")) {
			// Focus is requested 500 ms later, and skipped if the activity is finishing.
			// requestFocusFromTouch also takes focus while in touch mode.
			tvLanguage1.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!isFinishing()) {
						tvLanguage1.requestFocus();
						tvLanguage1.requestFocusFromTouch();
					}
				}
			}, 500);
		} else {
			tvLanguage2.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!isFinishing()) {
						tvLanguage2.requestFocus();
						tvLanguage2.requestFocusFromTouch();
					}
				}
			}, 500);
		}
	}

	/**
	 * Stops the banner, timer and player before navigating so nothing keeps running behind the
	 * next screen.
	 */
	private void startActivityByStyle() {
		// 停止播放，释放资源
		if (bgBanner != null) {
			bgBanner.stopAutoPlay();
		}
		//取消定时
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		try {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				// Nulling the field makes onDestroy and playNextMusic skip the released player.
				mediaPlayer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If no StylePage matches mHomeStyle (for example -1 when the extra is missing), nothing
		// happens and this screen stays.
		StylePage stylePage = StylePageManager.getInstant(mHomeStyle);
		if (stylePage != null) {
			stylePage.welcome2Home(this, config);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch resets the screensaver idle tracking before normal dispatch.
		onPageOperate();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void init() {
		mHomeStyle = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);

		config = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
		mLanguage = MyApp.getLanguage();

		if (config != null) {
			// A screensaver manager is created when the screensaver status is 1 or when
			// hasGalleryMenu is true, and it is bound to this activity's lifecycle.
			if ((config.screensaver != null && config.screensaver.status == 1) || hasGalleryMenu(config)) {
				mScreensaverManager = new ScreensaverManager(config.screensaver);
				getLifecycle().addObserver(mScreensaverManager);
			}
		}

		// With no welcome data, only a toast is shown and setupUI is skipped.
		if (config.welcome == null) {
			//没有数据
			showToastShort(mLanguage.equals("zh") ? "没有数据！" : "No data");
			return;
		}

		List<String> bgmusic = config.welcome.bgmusic;
		if (bgmusic != null && bgmusic.size() > 0) {
			mMusicUrls = config.welcome.bgmusic;
		}
		setupUI();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_welcome_sofia;
	}


	@Override
	protected void onResume() {
		super.onResume();

		//如果是中文，ActivityLocation = 中文版索菲亚欢迎页
		//如果是英文，ActivityLocation = 英文版索菲亚欢迎页
		mLanguage = MyApp.getLanguage();
		// The location label is refreshed on every resume, since the saved language may have
		// changed.
		MyApp.LOCATION = mLanguage.equals("zh") ? "索菲亚欢迎页" : "WelcomeSofia";

		initBanner();

		//开始播放
		if (config.welcome != null && config.welcome.on)//和开关
			if (mMusicUrls.size() > 0) {
				// A player that already exists was only paused in onPause, so it is resumed;
				// otherwise one is created.
				if (mediaPlayer != null) {
					try {
						mediaPlayer.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					initMusicPlayer();
				}
			}

		initCountDownTimer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// initBanner rebuilds and restarts the banner on the next resume.
		bgBanner.stopAutoPlay();

		try {
			// Only a playing player is paused, and onResume's start call continues it.
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mediaPlayer != null) {
			// The player is reset before it is released, and each resource is nulled so later
			// callbacks find nothing to use.
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		if (bgBanner != null) {
			bgBanner.releaseBanner();
			bgBanner = null;
		}

		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is swallowed, so the screen is left only through the countdown, DPAD center or a
		// label click.
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				onChoseLanguage2();
				return true;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				onChoseLanguage1();
				return true;
			case KeyEvent.KEYCODE_BACK:
				return true;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				startActivityByStyle();
				return true;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPrepared(IMediaPlayer iMediaPlayer) {
		// Runs after both the first prepare and each prepare in playNextMusic.
		iMediaPlayer.start();//开始播放
	}

	//音频自动播放 下一首
	public void playNextMusic() {
		// The player may already be released by startActivityByStyle or onDestroy by the time the
		// delayed call runs.
		if (mediaPlayer == null) return;
		String mUrl = mMusicUrls.get(pIndex);
		String mFileName = mUrl.substring(mUrl.lastIndexOf("/") + 1);
		if (!mFileName.contains(".")) {
			return;
		}

		try {
			// reset returns the player to idle so that a new data source can be set.
			mediaPlayer.reset();

			//播放本地音频文件
			String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
			File mFile = new File(cachePath, mFileName);
			if (mFile.exists() && mFile.length() > 0) {//存在，并且文件有效
				Log.i(TAG, "playNextMusic: 播放本地缓存的音频文件");

				Uri uri = Uri.fromFile(mFile);
				mediaPlayer.setDataSource(context, uri);
			} else {//不存在，或文件无效
				mediaPlayer.setDataSource(UrlPathUtils.validateUrl(mUrl));//设置音频播放数据源（网络地址）
			}

			mediaPlayer.prepareAsync();//准备播放(异步操作)
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 播放完成（自动播放下一首）
	@Override
	public void onCompletion(IMediaPlayer iMediaPlayer) {
		// For example, with 3 tracks, after index 2 finishes pIndex becomes 3, which is greater
		// than 2, so it wraps to 0. With one track it always replays index 0.
		pIndex += 1;
		if (pIndex > (mMusicUrls.size() - 1)) {
			pIndex = 0;
		}

		//延迟2秒播放下一首
		if (ivLog != null) {
			// The delay is posted on ivLog; if that view is null, no next track is played.
			ivLog.postDelayed(new Runnable() {
				@Override
				public void run() {
					playNextMusic();
				}
			}, 2000);
		}
	}

	@Override
	public void onClick(View v) {
		// A click saves the label's language and leaves at once, unlike the DPAD left and right
		// keys, which only switch the text.
		switch (v.getId()) {
			case R.id.tv_language1:
				SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "zh");
				startActivityByStyle();
				break;
			case R.id.tv_language2:
				SPUtils.getInstance().put(ConstantValue.KEY_LANGUAGE, "us");
				startActivityByStyle();
				break;
			default:
				break;
		}
	}
}
