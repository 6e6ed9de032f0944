/*
 * Runs a hotel TV home screen: three image carousels (background, top and bottom ads), a scrolling
 * text ad, Wi‑Fi details, a six-slot bottom menu and a video area. The video area holds three
 * players; initVideoView shows one of them from the home player type, and every playback routine
 * sends its call to whichever is visible. Video comes from the configured vd list, or else from
 * the last channel saved in preferences and looked up in the channel database. Completion
 * callbacks from all three players join in onVideoCompletion, which uses the shared mVdIndex,
 * mLoopIndex and mLoopVideos to choose the next clip.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.LiveInfo;
import com.galvonex.zhtv.lan.bean.LoopVideo;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 文件描述：酒店三屏版本2首页
 */
public class Hotel3ScreenV2Activity extends BaseLineMenuHomeActivity
		implements IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {

	@BindView(R.id.banner_bg)
	Banner bgBanner;

	@BindView(R.id.banner_top)
	Banner topBanner;

	@BindView(R.id.banner_bottom)
	Banner bottomBanner;

	private static final String TAG = "Hotel3ScreenV2Activity";

	@BindView(R.id.marqueeText)
	TvMarqueeText2 marqueeText;

	@BindView(R.id.iv_indicator_left)
	ImageView ivIndicatorLeft;
	@BindView(R.id.iv_indicator_right)
	ImageView ivIndicatorRight;
	@BindView(R.id.iv_wifi_name_icon)
	ImageView wifiIcon;
	@BindView(R.id.iv_wifi_pwd_icon)
	ImageView wifiPwdIcon;

	@BindView(R.id.tv_wifi_name)
	TextView tvWifiName;
	@BindView(R.id.tv_wifi_pwd)
	TextView tvWifiPwd;
	@BindView(R.id.tv_scene)
	TextView tvScene;

	@BindView(R.id.videoView_container)
	FrameLayout videoContainer;
	// 原生播放器
	@BindView(R.id.videoView)
	HomeVideoView myVideoView;
	// VLC播放器
	@BindView(R.id.vlc_video_player)
	VLCVideoView vlcVideoView;
	// ijkplayer播放器
	@BindView(R.id.home_player)
	IjkVideoView ijkVideoView;


	@BindView(R.id.ll_menu)
	LinearLayout bottomMenu;

	@BindView(R.id.divider_wifi)
	View dividerWifi;

	private int mLoopIndex, mVdIndex;  // 视频循环的播放index
	private LoopVideo mLoopVideos;     // 轮播视频列表
	/**
	 * Set on the first menu focus gain so that the players are made focusable at most once, and
	 * not before a menu item has had focus.
	 */
	private boolean mOnlyOnce;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_hotel_3screen_v2;
	}

	@Override
	protected boolean isNeedUpdateWeather() {
		return false;
	}

	/**
	 * Left empty, like updateWeatherState below, because this layout shows no clock or weather;
	 * isNeedUpdateWeather already returns false.
	 */
	@Override
	protected void updateTime() {
	}

	@Override
	public void updateWeatherState(String weatherDesc, String weatherTemp, String weatherHandUrl) {}

	@Override
	@NonNull
	public String chineseHomePageName() {
		return "酒店三屏V2";
	}

	@Override
	@NonNull
	public String englishHomePageName() {
		return "Hotel 3Screen V2";
	}

	/**
	 * Builds the menu before the players are set up, and initVideoView sets the player visibility
	 * that playVideo, playVideoLoop and onPause later test.
	 */
	@Override
	public void init() {
		super.init();

		initMenu();
		updateUI();
		initVideoView();
	}

	@Override
	public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
		showMarqueeAd(textADBean, marqueeText);
	}

	/**
	 * INVISIBLE, not GONE, so the marquee's space in the layout is kept.
	 */
	@Override
	public void onQueryAdFail() {
		marqueeText.stopMarquee();
		marqueeText.dismiss();
		marqueeText.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showWifiInfo(String ssid, String password) {
		// The Wi‑Fi views are shown only when the config's wifi status is 1; with any other status
		// they keep their earlier visibility.
		if (homeConfig.wifi.status == 1) {
			tvWifiName.setText(ssid);
			// An empty password leaves whatever text the password view already had.
			if (!TextUtils.isEmpty(password)) {
				tvWifiPwd.setText(password);
			}
			tvWifiName.setVisibility(View.VISIBLE);
			tvWifiPwd.setVisibility(View.VISIBLE);
			wifiIcon.setVisibility(View.VISIBLE);
			wifiPwdIcon.setVisibility(View.VISIBLE);
			dividerWifi.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideWifiInfo() {
		tvWifiName.setVisibility(View.GONE);
		tvWifiPwd.setVisibility(View.GONE);
		wifiIcon.setVisibility(View.GONE);
		wifiPwdIcon.setVisibility(View.GONE);
		dividerWifi.setVisibility(View.GONE);
	}

	/**
	 * 更新界面
	 */
	private void updateUI() {
		// Without a scene the view keeps its layout text.
		if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
			tvScene.setText(homeConfig.user_info.scene);
		}
	}

	/**
	 * Runs on every onResume, so each carousel is rebuilt and its listeners set again. A missing
	 * ads block stops after the background, leaving top and bottom carousels untouched.
	 */
	private void initBanner() {
		// 设置背景图
		List<String> bgConfigImages = homeConfig.bgimg;
		if (bgConfigImages != null && !bgConfigImages.isEmpty()) {
			initBanner(bgBanner, bgConfigImages);
		}

		if (homeConfig.ads == null) {
			return;
		}

		// A single animation is shared by both ad carousels: it scales the focused item to 105%
		// about its centre in 200 ms, and fillAfter keeps it enlarged until focus leaves and
		// clearAnimation resets it.
		final ScaleAnimation animation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(200);
		animation.setInterpolator(new LinearInterpolator());
		animation.setFillAfter(true);

		IntroduceAndHomeBean.AdsBean.Ad1Bean ad1 = homeConfig.ads.ad1;
		if (ad1 != null) {
			final int gap1 = ad1.timeGap;
			List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = ad1.imgs;
			if (imgs != null && imgs.size() > 0) {
				List<String> urls = new ArrayList<>();
				List<File> files = new ArrayList<>();
				String pathStr = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
				for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean : imgs) {
					urls.add(UrlPathUtils.validateUrl(imgsBean.imgurl));

					int index = imgsBean.imgurl.lastIndexOf("/");
					String fileName = imgsBean.imgurl.substring(index + 1);
					File ads1File = new File(pathStr, fileName);
					// Empty files don't count as cached.
					if (ads1File.exists() && ads1File.length() > 0) {
						files.add(ads1File);
					}
				}

				// timeGap is in seconds: a gap of 5 gives a 5000 ms delay, and 0 or less falls
				// back to 10 s here and 15 s for the bottom carousel.
				topBanner.setFocusable(true);
				topBanner.setFocusableInTouchMode(true);
				// Cached files are shown only when every image is cached. Otherwise the URLs are
				// used.
				topBanner.setImages(files.size() == imgs.size() ? files : urls)
						.setBannerStyle(0)
						.setBannerAnimation(Transformer.Default)
						.setImageLoader(new GlideImageLoader(this))
						.setDelayTime(gap1 > 0 ?  gap1 * 1000 : 10000)
						.isAutoPlay(true)
						.start();

				// The listener keeps imgs, so position indexes the same list whether the carousel
				// shows files or URLs; both have one entry per image once files is chosen.
				topBanner.setOnBannerListener(new OnBannerListener() {
					@Override
					public void OnBannerClick(int position) {
						onBanner1ClickAndJump(imgs, position);
					}
				});

				topBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
					@Override
					public void onBannerFocusChange(View view, boolean isFocus, int position) {
						if (isFocus) {
							view.startAnimation(animation);
						} else {
							view.clearAnimation();
						}
					}
				});
			}
		}

		IntroduceAndHomeBean.AdsBean.Ad2Bean ad2 = homeConfig.ads.ad2;
		if (ad2 != null) {
			final int gap2 = ad2.timeGap;
			List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs = ad2.imgs;
			if (imgs != null && imgs.size() > 0) {
				List<String> urls = new ArrayList<>();
				List<File> files = new ArrayList<>();
				String pathStr = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
				for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX imgsBean : imgs) {
					urls.add(UrlPathUtils.validateUrl(imgsBean.imgurl));

					int index = imgsBean.imgurl.lastIndexOf("/");
					String fileName = imgsBean.imgurl.substring(index + 1);
					File ads2File = new File(pathStr, fileName);
					if (ads2File.exists() && ads2File.length() > 0) {
						files.add(ads2File);
					}
				}

				bottomBanner.setFocusable(true);
				bottomBanner.setFocusableInTouchMode(true);
				// Same all-or-nothing cache rule as the top carousel.
				bottomBanner.setImages(files.size() == imgs.size() ? files : urls)
						.setBannerStyle(0)
						.setBannerAnimation(Transformer.Default)
						.setImageLoader(new GlideImageLoader(this))
						.setDelayTime(gap2 > 0 ? gap2 * 1000 : 15000)
						.isAutoPlay(true)
						.start();

				bottomBanner.setOnBannerListener(new OnBannerListener() {
					@Override
					public void OnBannerClick(int position) {
						onBanner2ClickAndJump(imgs, position);
					}
				});

				bottomBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
					@Override
					public void onBannerFocusChange(View view, boolean isFocus, int position) {
						if (isFocus) {
							view.startAnimation(animation);
						} else {
							view.clearAnimation();
						}
					}
				});
			}
		}
	}

	/**
	 * 第1个banner的广告点击逻辑
	 */
	private void onBanner1ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs, int position) {
		// An empty link makes the item do nothing when clicked. A link starting with "http" (which
		// includes "https") opens WebActivity; any other link is passed to AppUtils and launched
		// only if isAppInstalled returns true.
		IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgInfo = imgs.get(position);
		if (TextUtils.isEmpty(imgInfo.link)) {
			return;
		}
		if (imgInfo.link.startsWith("http")) {
			putExtra("webUrl", imgInfo.link);
			startActivity(WebActivity.class);
		} else {
			boolean enable = AppUtils.isAppInstalled(imgInfo.link);
			if (enable) {
				AppUtils.launchApp(imgInfo.link);
			}
		}
	}

	/**
	 * 第2个banner的广告点击逻辑
	 */
	private void onBanner2ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs, int position) {
		IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX imgInfo = imgs.get(position);
		if (TextUtils.isEmpty(imgInfo.link)) {
			return;
		}
		if (imgInfo.link.startsWith("http")) {
			putExtra("webUrl", imgInfo.link);
			startActivity(WebActivity.class);
		} else {
			boolean enable = AppUtils.isAppInstalled(imgInfo.link);
			if (enable) {
				AppUtils.launchApp(imgInfo.link);
			}
		}
	}

	private void initMenu() {
		// The 6 slots match the divisor in createItemLayoutParams, so each item's width is fixed
		// by that divisor.
		addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_menu_icon);
		requestFocusDelayed(bottomMenu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initBanner();
		// The carousels are rebuilt every time, but video restarts only while isActivityVisibility
		// is true.
		if (isActivityVisibility()) {
			setupVideoView();
		}
	}

	/**
	 * 设置视频源
	 */
	private void setupVideoView() {
		// Clearing the loop schedule makes playVideoLoop parse it again from the database, and
		// mVdIndex restarts at 0, so each resume starts playback from the beginning.
		if (mLoopVideos != null) {
			mLoopVideos = null;
		}

		List<String> vd = homeConfig.vd;
		if (vd != null && vd.size() > 0) {
			mVdIndex = 0;
			playVideo(vd.get(0));
		} else {
			// With no vd list the last channel is used: type 2 plays the first of its
			// '#'-separated URLs ("a#b" gives "a"), and type 1 is a timed loop schedule. Other
			// types play nothing.
			int newChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
			Log.d(TAG, "initVideoView: queryByChannelId lastChannelId is " + newChannelId);
			LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(newChannelId);
			if (liveBean != null) {
				if (liveBean.type == 2) {
					String[] urlLists = liveBean.urllist.contains("#") ? liveBean.urllist.split("#") : new String[]{liveBean.urllist};
					playVideo(urlLists[0]);
				}

				if (liveBean.type == 1) {
					playVideoLoop(liveBean);
				}

			} else {
				Log.d(TAG, "initVideoView: queryByChannelId liveBean is null");
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the visible player is paused; the hidden ones were stopped when playback last
		// started.
		if (ijkVideoView.getVisibility() == View.VISIBLE) {
			ijkVideoView.pause();
		} else if (vlcVideoView.getVisibility() == View.VISIBLE) {
			vlcVideoView.pause();
		} else {
			myVideoView.pause();
		}

		// Auto-play and the marquee are halted here; onResume restarts the carousels through
		// initBanner.
		bgBanner.stopAutoPlay();
		topBanner.stopAutoPlay();
		bottomBanner.stopAutoPlay();
		marqueeText.stopMarquee();
		marqueeText.dismiss();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Each player is stopped and its field set to null after super.onDestroy.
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
	}

	@Override
	protected void onMenuClick(int menuIndex) {
		dispatchMenuClick(menuIndex, true, ijkVideoView, myVideoView, vlcVideoView);
	}

	@Override
	protected void onMenuFocusChanged(View view, boolean isFocus, int position) {
		// Focus on any menu item after the first also updates the edge arrows: with 6 items,
		// position 0 hides the left arrow and position 5 hides the right one.
		if (!mOnlyOnce && isFocus) {
			ijkVideoView.setFocusable(true);
			vlcVideoView.setFocusable(true);
			videoContainer.setFocusable(true);
			myVideoView.setFocusable(true);
			mOnlyOnce = true;
		}

		if (isFocus) {
			ivIndicatorLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
			ivIndicatorRight.setVisibility(position == bottomMenu.getChildCount() - 1 ? View.INVISIBLE : View.VISIBLE);
		}
	}

	@Override
	protected void updateCustomMenu(String title, Drawable drawable, int index) {
		// Custom entries come after the configured menus: with 4 menus, index 1 targets child 5,
		// and only if the menu has more than 5 children.
		if (homeConfig.menus.size() + index < bottomMenu.getChildCount()) {
			View menuItem = bottomMenu.getChildAt(homeConfig.menus.size() + index);
			if (menuItem != null) {
				ImageView imageView = (ImageView) menuItem.findViewById(R.id.iv_menu_icon);
				TextView textView = (TextView) menuItem.findViewById(R.id.tv_menu_title);
				textView.setText(title);
				imageView.setImageDrawable(drawable);
			}
		}
	}

	@SuppressLint("ResourceType")
	@Override
	protected View createMenuView(String title, @DrawableRes int resId, Drawable drawable) {
		View view = inflater.inflate(R.layout.item_hotel_3screen_v2_menu, bottomMenu, false);

		TextView titleTv = (TextView) view.findViewById(R.id.tv_menu_title);
		ImageView iconIv = (ImageView) view.findViewById(R.id.iv_menu_icon);

		titleTv.setText(title);
		// A positive resource id wins over the drawable; with neither, the layout's own icon
		// stays.
		if (resId > 0) {
			iconIv.setImageResource(resId);
		} else if (drawable != null) {
			iconIv.setImageDrawable(drawable);
		}
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);

		return view;
	}

	@Override
	protected LinearLayout.LayoutParams createItemLayoutParams() {
		int w = ScreenUtils.getScreenWidth();
		int rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.px180);
		// Screen width minus the px180 margin is split over six items, each also given a px20
		// right margin; if px180 came to 180 px on a 1920-wide screen, each item would be 290 px
		// wide.
		int itemWidth = (w - rightMargin) / 6;

		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		int marginRight = activity.getResources().getDimensionPixelSize(R.dimen.px20);
		itemParams.rightMargin = marginRight;
		return itemParams;
	}

	/**
	 * Plays a type-1 channel whose urllist is JSON listing clips with durations, joining the loop
	 * where the server clock says it should be now.
	 */
	public void playVideoLoop(LiveInfo.LiveBean liveBean) {
		String urllist = liveBean.urllist;

		// An empty urllist shows a toast and pauses the visible player.
		if (TextUtils.isEmpty(urllist)) {
			showVideoUrlEmptyToast();
			if (ijkVideoView.getVisibility() == View.VISIBLE) {
				ijkVideoView.pause();
			} else if (vlcVideoView.getVisibility() == View.VISIBLE) {
				vlcVideoView.pause();
			} else {
				myVideoView.pause();
			}
			return;
		}
		// If parsing throws, mLoopVideos keeps its old value; both callers in this class reach
		// here with it null, so the check below then pauses and returns.
		ObjectMapper objectMapper = new ObjectMapper();
		try {
			if (urllist.startsWith("\uFEFF")) {//去掉BOM头
				mLoopVideos = objectMapper.readValue(urllist.substring(1), LoopVideo.class);
			} else {
				mLoopVideos = objectMapper.readValue(urllist, LoopVideo.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (ijkVideoView.getVisibility() == View.VISIBLE) {
				ijkVideoView.pause();
			} else {
				myVideoView.pause();
			}
		}

		if (mLoopVideos == null) {
			if (ijkVideoView.getVisibility() == View.VISIBLE) {
				ijkVideoView.pause();
			} else if (vlcVideoView.getVisibility() == View.VISIBLE) {
				vlcVideoView.pause();
			} else {
				myVideoView.pause();
			}
			return;
		}

		ArrayList<LoopVideo.urlInfo> urlInfoArray = mLoopVideos.urlInfo;
		// A zero sizetime would make the modulo below divide by zero, so it stops here with the
		// empty clip list.
		if (urlInfoArray == null || urlInfoArray.size() == 0 || mLoopVideos.sizetime == 0) {
			if (ijkVideoView.getVisibility() == View.VISIBLE) {
				ijkVideoView.pause();
			} else if (vlcVideoView.getVisibility() == View.VISIBLE) {
				vlcVideoView.pause();
			} else {
				myVideoView.pause();
			}
			return;
		}
		//准备播放，按服务器时间计算轮播的位置
		int delta;
		// The offset into the loop is the time since the schedule's start, wrapped by its total
		// length, and is read as seconds since it is multiplied by 1000 for seekTo. Example: time
		// 1000, sizetime 100, serverTime 1250 gives 250 % 100 = 50. Without a server time,
		// playback starts at the first clip.
		if (serverTime > 0) {
			delta = (int) ((serverTime - mLoopVideos.time) % mLoopVideos.sizetime);
		} else {
			delta = 0;
		}
		//首先确定该从第几个文件播放，同时确定具体的位置
		mLoopIndex = 0;
		// Subtracts clip durations until the offset fits in one clip. With durations 30, 40, 30
		// and delta 50: 50 > 30 leaves 20, then 20 <= 40 picks clip 1 at 20 s.
		for (int ii = 0; ii < urlInfoArray.size(); ii++) {
			if (delta <= urlInfoArray.get(ii).time) {
				mLoopIndex = ii;
				break;
			} else {
				delta -= urlInfoArray.get(ii).time;
			}
		}

		int progress = delta * 1000;
		String videoUrl = urlInfoArray.get(mLoopIndex).name;
		if (!TextUtils.isEmpty(videoUrl)) {
			try {
				videoUrl = URLEncoder.encode(videoUrl, "utf-8")
						.replaceAll("\\+", "%20")
						.replaceAll("%3A", ":")
						.replaceAll("%2F", "/");
			} catch (Exception e) {
				e.printStackTrace();
				videoUrl = urlInfoArray.get(mLoopIndex).name;
			}

			videoUrl = UrlPathUtils.validateUrl(videoUrl);

			// The other two players are stopped before the visible one gets the source, the offset
			// and start.
			if (ijkVideoView.getVisibility() == View.VISIBLE) {
				myVideoView.stopPlayback();
				vlcVideoView.stopPlayback();
				ijkVideoView.setVideoURI(Uri.parse(videoUrl));
				ijkVideoView.seekTo(progress);
				ijkVideoView.start();
			} else if (vlcVideoView.getVisibility() == View.VISIBLE) {
				myVideoView.stopPlayback();
				ijkVideoView.stopPlayback();
				vlcVideoView.setVideoURI(Uri.parse(videoUrl));
				vlcVideoView.seekTo(progress);
				vlcVideoView.start();
			} else {
				ijkVideoView.stopPlayback();
				vlcVideoView.stopPlayback();
				myVideoView.setVideoURI(Uri.parse(videoUrl));
				myVideoView.seekTo(progress);
				myVideoView.start();
			}
		}
	}

	private void initVideoView() {
		int homePlayType = MyApp.getHomePlayerType();
		// Player type 1 shows the native player and its container, 2 shows VLC and 3 shows
		// ijkplayer. With any other value all are hidden, and the if-chains elsewhere fall through
		// to the native player.
		vlcVideoView.setVisibility(homePlayType == 2 ? View.VISIBLE : View.GONE);
		ijkVideoView.setVisibility(homePlayType == 3 ? View.VISIBLE : View.GONE);
		videoContainer.setVisibility(homePlayType == 1 ? View.VISIBLE : View.GONE);
		myVideoView.setVisibility(homePlayType == 1 ? View.VISIBLE : View.GONE);

		ijkVideoView.setAspectRatio(3);
		ijkVideoView.setOnErrorListener(this);
		ijkVideoView.setOnCompletionListener(this);
		// Clicking a player stops it and opens LivePlayActivity3 with the server time, plus the
		// livelock channel id only when it is non-zero.
		ijkVideoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ijkVideoView.stopPlayback();
				if (homeConfig.livelock != 0) {
					putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
				}
				putExtra(ConstantValue.SERVER_TIME, serverTime);
				startActivity(LivePlayActivity3.class);
			}
		});

		// The native player's completion joins the shared onVideoCompletion path.
		myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				onVideoCompletion();
			}
		});

		myVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
				return false;
			}
		});

		videoContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myVideoView.stopPlayback();
				if (homeConfig.livelock != 0) {
					putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
				}
				putExtra(ConstantValue.SERVER_TIME, serverTime);
				startActivity(LivePlayActivity3.class);
			}
		});

		vlcVideoView.setAspectRatio(3);
		// VLC errors are handled like completion, so a failing clip moves on to the next one.
		vlcVideoView.setOnErrorListener(event -> {
			onVideoCompletion();
		});
		vlcVideoView.setOnCompletionListener(event -> {
			onVideoCompletion();
		});
		vlcVideoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				vlcVideoView.stopPlayback();
				if (homeConfig.livelock != 0) {
					putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, homeConfig.livelock);
				}
				putExtra(ConstantValue.SERVER_TIME, serverTime);
				startActivity(LivePlayActivity3.class);
			}
		});
	}

	@Override
	public void onCompletion(IMediaPlayer iMediaPlayer) {
		onVideoCompletion();
	}

	/**
	 * An ijkplayer error is handled as a completion, moving on to the next source, and the method
	 * returns false.
	 */
	@Override
	public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
		onCompletion(iMediaPlayer);

		return false;
	}

	/**
	 * Steps through the configured vd list. Past its end, play_type 1 starts the list again and
	 * play_type 0 falls back to the last channel. Any other play_type stops. With an empty vd list
	 * a last channel that loops goes on to its next clip.
	 */
	private void onVideoCompletion() {
		List<String> vd = homeConfig.vd;
		if (vd != null && vd.size() > 0) {
			// Pre-incremented, so with 3 entries finishing index 2 gives 3, which is past the end.
			++mVdIndex;
			if (mVdIndex <= vd.size() - 1) {
				playVideo(vd.get(mVdIndex));
			} else {
				// With play_type 0, mVdIndex stays past the end, so every later completion comes
				// back here and plays the last channel again.
				if (homeConfig.play_type == 1) {
					mVdIndex = 0;
					playVideo(vd.get(0));
				}

				if (homeConfig.play_type == 0) {
					playLastVideo();
				}
			}
		} else if (mLoopVideos != null) {
			// With no vd list only a loop channel sets mLoopVideos, so a finished type-2 channel
			// is not followed by another clip.
			playLastVideo();
		}
	}

	/**
	 * 播放上一次的视频或直播
	 */
	private void playLastVideo() {
		// Reads the same saved channel id as setupVideoView; when no channel is found, the visible
		// player is stopped.
		int newChannelId = SPUtils.getInstance().getInt(ConstantValue.LAST_CHANNEL_ID);
		LiveInfo.LiveBean liveBean = LiveItemDbHelper.getInstance().queryByChannelId(newChannelId);

		if (liveBean != null) {
			if (liveBean.type == 2) {
				String videoUrl = liveBean.urllist;
				// Only the first '#'-separated URL is played.
				if (videoUrl.contains("#")) {
					videoUrl = videoUrl.split("#")[0];
				}
				playVideo(videoUrl);
			}

			if (liveBean.type == 1) {
				// The first call on a loop channel parses and seeks by server time; later calls
				// step to the next clip and wrap: with 3 clips, index 2 goes back to 0. These
				// clips start from their beginning, not from a server-time offset.
				if (mLoopVideos == null) {
					playVideoLoop(liveBean);
				} else {
					ArrayList<LoopVideo.urlInfo> urlInfoArray = mLoopVideos.urlInfo;
					if (urlInfoArray != null && urlInfoArray.size() > 0) {
						++mLoopIndex;
						if (mLoopIndex > urlInfoArray.size() - 1) {
							mLoopIndex = 0;
						}
						String videoUrl = urlInfoArray.get(mLoopIndex).name;
						try {
							// Same encoding as in playVideoLoop; on failure the raw name is used.
							videoUrl = URLEncoder.encode(videoUrl, "utf-8").replaceAll("\\+", "%20").replaceAll("%3A", ":").replaceAll("%2F", "/");
						} catch (Exception e) {
							videoUrl = urlInfoArray.get(mLoopIndex).name;
						}

						playVideo(videoUrl);
					}
				}
			}
		} else {
			if (ijkVideoView.getVisibility() == View.VISIBLE) {
				ijkVideoView.stopPlayback();
			} else if (vlcVideoView.getVisibility() == View.VISIBLE) {
				vlcVideoView.stopPlayback();
			} else {
				myVideoView.stopPlayback();
			}
		}
	}

	private void playVideo(String videoUrl) {
		String pathStr = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
		int index = videoUrl.lastIndexOf("/");
		String fileName = videoUrl.substring(index + 1);
		File videoFile = new File(pathStr, fileName);
		// A cached file is played through a file Uri; otherwise the URL goes through
		// UrlPathUtils.validateUrl and setVideoPath. In both branches the two hidden players are
		// stopped first.
		if (videoFile.exists() && videoFile.length() > 0) {
			Log.i(TAG, "playVideo: 播放缓存的视频");
			Uri uri = Uri.fromFile(videoFile);
			if (ijkVideoView.getVisibility() == View.VISIBLE) {
				myVideoView.stopPlayback();
				vlcVideoView.stopPlayback();
				ijkVideoView.setVideoURI(uri);
				ijkVideoView.start();
			} else if (vlcVideoView.getVisibility() == View.VISIBLE) {
				myVideoView.stopPlayback();
				ijkVideoView.stopPlayback();
				vlcVideoView.setVideoURI(uri);
				vlcVideoView.start();
			} else {
				ijkVideoView.stopPlayback();
				vlcVideoView.stopPlayback();
				myVideoView.setVideoURI(uri);
				myVideoView.start();
			}
		} else {
			Log.i(TAG, "playVideo: 播放在线视频");
			if (ijkVideoView.getVisibility() == View.VISIBLE) {
				myVideoView.stopPlayback();
				vlcVideoView.stopPlayback();
				ijkVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
				ijkVideoView.start();
			} else if (vlcVideoView.getVisibility() == View.VISIBLE) {
				myVideoView.stopPlayback();
				ijkVideoView.stopPlayback();
				vlcVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
				vlcVideoView.start();
			} else {
				ijkVideoView.stopPlayback();
				vlcVideoView.stopPlayback();
				myVideoView.setVideoPath(UrlPathUtils.validateUrl(videoUrl));
				myVideoView.start();
			}
		}
	}
}
