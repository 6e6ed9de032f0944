package com.galvonex.zhtv;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import com.zalmevik.hotel.HotelSystemManager;
import com.zalmevik.hotel.IServicesReadyListener;
import com.bellatra.tv.tvmanager.TpvTvSourceManager;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.base.IReceive2SettingActivity;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.service.RefreshWeatherManager;
import com.galvonex.zhtv.lan.service.ServiceWaitThread;
import com.galvonex.zhtv.lan.service.UdpBroadcastService;
import com.galvonex.zhtv.lan.tvsystem.HisenseTvSystemManager;
import com.galvonex.zhtv.lan.tvsystem.TclTvSystem;
import com.galvonex.zhtv.lan.tvsystem.TvSystemManagerUtil;
import com.galvonex.zhtv.lan.utils.ActivityUtils;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.DeviceUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.zhy.http.okhttp.request.RequestCall;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LancherActivity extends BaseActivity implements IReceive2SettingActivity, IServicesReadyListener {

	private static final String TAG = "Lancher";

	@BindView(R.id.banner) Banner banner;
	@BindView(R.id.tv_apk_version)
	TextView tvApkVersion;
	@BindView(R.id.ijk_video) IjkVideoView ijkVideoView;
	@BindView(R.id.iv_launch_bg) ImageView ivBg;

	private WifiManager wifiManager;

	private String mCmdValue;
	private String mMac;

	private boolean hasCachedBootAd;
	private boolean isAdRunning;
	private CountDownTimer mVideoTimer;// 视频倒计时
	private int mAdStatus;
	// 强制播放广告时间，播放时间超过播放时间才可以跳过广告
	private long mForcePlayTime;
	private long mAdStartPlayTime;// 广告开始播放时间
	private ServiceWaitThread serviceWaitThread;
	private CountDownTimer mPicTimer;
	private ThreadUtils.SimpleTask<ActivityLanguage.LaunchActivityBean> mQueryTask;
	private long mBootTime;
	private IntroduceAndHomeBean mConfigData;
	private boolean isRequesting;
	private boolean shouldStopRequest;
	private BroadcastReceiver mReceiver;
	private Handler mHandler;
	private RequestCall mCall;
	private final ArrayList<String> mRequestServeIpList;
	private String mCurrentRequestUrl;
	private String mLanguage;
	private int mVersionCode;
	private String mVersionName;

	/**
	 * 请求login接口，依次使用主服务器地址和备用服务器地址：当前地址不在列表中或已是最后一个时从第一个地址开始，
	 * 否则请求下一个地址
	 */
	private void verifyLogin() {
		// 正在请求时不再请求，防止多次请求
		if (isRequesting) {
			return;
		}

		// The list is built only once. The standby address is added only when it is non-empty and
		// differs from main.
		if (mRequestServeIpList.isEmpty()) {
			String mainServerAddress = URLConfig.getMainServerAddress();
			if (!mRequestServeIpList.contains(mainServerAddress)) {
				mRequestServeIpList.add(mainServerAddress);
			}
			String standbyServerAddress = URLConfig.getStandbyServerAddress();
			if (!TextUtils.isEmpty(standbyServerAddress) && !mRequestServeIpList.contains(standbyServerAddress)) {
				mRequestServeIpList.add(standbyServerAddress);
			}
			Log.i(TAG, "init server list: " + mRequestServeIpList);
		}

		// Rotate through the servers. With [main, standby], a null or unknown current URL picks
		// main, main picks standby, and standby wraps to main. With a single entry, index 0 is
		// always used.
		int index = mRequestServeIpList.indexOf(mCurrentRequestUrl);
		if (index == -1 || index == mRequestServeIpList.size() - 1) {
			index = 0;
			requestVerifyLogin(mRequestServeIpList.get(index));
		} else {
			index++;
			requestVerifyLogin(mRequestServeIpList.get(index));
		}
	}

	private void tclChangeSource(int source) {
		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.TV");
			Bundle bundle = new Bundle();
			bundle.putInt("targetSourceId", source);
			// Only sources 1, 2, 3, 8 and 9 get a sourcetype; any other value sends only
			// targetSourceId.
			if (source == 1) {
				bundle.putString("sourcetype", "ATV");
			}
			if (source == 2) {
				bundle.putString("sourcetype", "DTV");
			}
			if (source == 3) {
				bundle.putString("sourcetype", "AV");
			}

			if (source == 8) {
				bundle.putString("sourcetype", "HDMI");
			}
			if (source == 9) {
				bundle.putString("sourcetype", "HDMI2");
			}
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateSystemTime(String data) {
		if (!TextUtils.isEmpty(data) && data.contains("system_time")) {
			try {
				JSONObject jsonObject = new JSONObject(data);
				// A missing code or any code other than 200 leaves the existing diff unchanged.
				if (!jsonObject.has("code") || jsonObject.getInt("code") != 200) {
					return;
				}
				JSONObject dataObject = jsonObject.getJSONObject("data");
				JSONObject userObject = dataObject.getJSONObject("user_info");
				long systemTime = userObject.getLong("system_time"); // s
				if (systemTime > 0) {
					Log.i(TAG, "update system time");
					// The diff is in seconds. For example, system_time 1000 with a local clock of
					// 998500 ms gives 998 s, so the diff is 2.
					MyApp.serverTimeDiff = systemTime - System.currentTimeMillis() / 1000;
				}
			} catch (Exception e) {
				Log.e(TAG, "parse data error: " + e.getMessage());
			}
		}
	}

	private void updateUI(@NonNull IntroduceAndHomeBean mConfigInfo) {
		MyApp.isStartupCompleted = true;
		if (tvApkVersion != null) {
			tvApkVersion.setVisibility(View.GONE);
		}

		// With a cached boot ad the ad here is skipped and the target page opens directly.
		if (hasCachedBootAd) {
			startActivityByViewId(mConfigInfo, mConfigInfo.viewid);
		} else {
			if (isAdRunning) {
				Log.i(TAG, "updateUI: isAdRunning=true, return.....");
				return;
			}
			// Guards against starting a second ad when updateUI is called again while one runs.
			isAdRunning = true;
			IntroduceAndHomeBean.BootAdBean bootAdInfo = mConfigInfo.bootAd;
			SPUtils.getInstance().put("bootAdJson", GsonUtil.toJson(mConfigInfo.bootAd));
			if (bootAdInfo != null) {
				ivBg.setVisibility(View.GONE);
				// 广告时间
				int time = bootAdInfo.time;
				// 强制播放多少秒
				int forceTime = bootAdInfo.forceTime;
				// A negative forceTime is stored as -1, which onKeyDown treats as its own case.
				if (forceTime >= 0) {
					// 转换为毫秒
					mForcePlayTime = forceTime * 1000L;
				} else {
					mForcePlayTime = -1;
				}
				//开机视频广告
				if (!TextUtils.isEmpty(bootAdInfo.videoUrl) && time > 0 && !MyApp.sVideoAdPlaying) {
					playCachedAdVideo(bootAdInfo.videoUrl, bootAdInfo.time, bootAdInfo.noShowTime);
					return;
				}
				//开机图片广告
				List<String> imgs = bootAdInfo.imgs;
				if (time > 0 && imgs != null && !imgs.isEmpty()) {
					playImageAd(imgs, time, bootAdInfo);
					return;
				}
				Log.i(TAG, "updateUI: 开机广告图片为空，直接进欢迎页。");
				startActivityByViewId(mConfigInfo, mConfigInfo.viewid);
			} else {
				Log.i(TAG, "updateUI: 广告数据为空，进入欢迎页。");
				startActivityByViewId(mConfigInfo, mConfigInfo.viewid);
			}
		}
	}

	@Override
	public void init() {
		MyApp.isStartupCompleted = false;
		Intent intent = getIntent();
		boolean isAppLogin = intent != null && intent.getBooleanExtra("app_login", false);

		// On TCL devices a second launch that is not an app login closes itself. Otherwise this
		// activity becomes the only one left.
		if (ActivityUtils.activities.size() > 1) {
			if (TclTvSystem.Companion.isTclDevice() && !isAppLogin) {
				finish();
				return;
			}
			ActivityUtils.finishAllButThis(this);
		}

		RefreshWeatherManager.Companion.release();

		mBootTime = SystemClock.elapsedRealtime();
		if (intent != null) {
			mCmdValue = intent.getStringExtra("cmdValue");
			// A cmdValue of "02" marks the device as powered off.
			MyApp.isPowerOff = "02".equals(mCmdValue);
		}
		URLConfig.initServerUrl();
		mVersionName = AppUtils.getAppVersionName();
		mVersionCode = AppUtils.getAppVersionCode();
		mMac = MyApp.getDeviceMac();
		mLanguage = MyApp.getLanguage();

		wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		initGesture();

		if (HisenseTvSystemManager.isHisenseDevice()) {
			try {
				HotelSystemManager hotelSystemManager = (HotelSystemManager) TvSystemManagerUtil.getTvSystemManager(this)
					.getSystemManagerInstance();
				hotelSystemManager.addServiceReadyListener(LancherActivity.this);
			} catch (Exception e) {
				ToastUtils.showLong(getSdkMismatchText());
			}
		}

		// These values are reset on every startup.
		SPUtils.getInstance().put("socketOpen", 0);
		SPUtils.getInstance().put(ConstantValue.AD_VERSION, 0L);
		SPUtils.getInstance().put("p2pSipRegister", false);

		queryLanguageData();
		//启动udp广播服务
		startService(new Intent(this, UdpBroadcastService.class));
		//清空简单单视频参数
		SPUtils.getInstance("sp_group_simple_single_video").clear();
		checkCacheVoice();
		//无障碍服务
		openAccessibilityService();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 4 falls back to the saved home JSON when no config is held in memory.
		if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
			if (mConfigData != null) {
				updateUI(mConfigData);
				return;
			}

			IntroduceAndHomeBean configInfo = GsonUtil.fromJson(SPUtils.getInstance()
				.getString(ConstantValue.HOME_DATA_JSON), IntroduceAndHomeBean.class);
			if (configInfo != null) {
				updateUI(configInfo);
				return;
			}

			Log.e(TAG, "onActivityResult: 解析数据异常。");
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		mLanguage = MyApp.getLanguage();
		MyApp.LOCATION = mLanguage.equals("zh") ? "启动界面" : "LaunchActivity";

		shouldStopRequest = false;
		if (banner != null) {
			banner.startAutoPlay();
		}
		// Only check the cached ad when no ad is currently showing.
		if (isActivityVisibility() && mAdStatus == 0) {
			checkCachedBootAd();
		}

		// TPV设备切换信号源
		if (DeviceUtils.getManufacturer().contains("TPV")) {
			try {
				TpvTvSourceManager.changeSource(this, 13, getPackageName());
			} catch (Throwable e) {
				if (e instanceof ExceptionInInitializerError) {
					Log.e(TAG, "init error : " + e.getMessage() + ", message = " + e.getCause());
				} else {
					Log.e(TAG, "error : " + e.getMessage());
				}
			}
		}
	}

	@Override
	protected void onPause() {
		// Set before super so that in-flight requests see the stop flag.
		shouldStopRequest = true;
		super.onPause();
		if (ijkVideoView != null && ijkVideoView.isPlaying()) {
			ijkVideoView.stopPlayback();
		}
		if (mVideoTimer != null) {
			mVideoTimer.cancel();
		}
		if (mQueryTask != null) {
			mQueryTask.cancel();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// 网络改变监听
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(mReceiver, mIntentFilter);
	}

	@Override
	protected void onStop() {
		shouldStopRequest = true;
		if (banner != null) {
			banner.stopAutoPlay();
		}
		if (mPicTimer != null) {
			mPicTimer.cancel();
		}
		if (mVideoTimer != null) {
			mVideoTimer.cancel();
		}
		if (serviceWaitThread != null && serviceWaitThread.isAlive()) {
			try {
				serviceWaitThread.interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Cleared even if interrupting fails, so a fresh thread is created later.
				serviceWaitThread = null;
			}
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		shouldStopRequest = true;
		if (banner != null) {
			banner.releaseBanner();
		}

		if (mQueryTask != null) {
			mQueryTask.cancel();
		}

		if (mCall != null) {
			mCall.cancel();
		}

		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}

		if (mReceiver != null) {
			try {
				unregisterReceiver(mReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Skip the ad on any key once it is allowed. mAdStatus 0 means no ad is showing. In status
		// 3 a negative mForcePlayTime means the ad can never be skipped. Otherwise a zero force
		// time skips at once, and any other value needs more elapsed time than that. For example,
		// forceTime 5 gives 5000 ms, so a key pressed 6000 ms after mAdStartPlayTime skips. In
		// other statuses a force time of -1 lets every key skip.
		if (mAdStatus != 0 && ((mAdStatus != 3 || mForcePlayTime >= 0)) && (mForcePlayTime == 0
			|| (System.currentTimeMillis() - mAdStartPlayTime > mForcePlayTime))) {
			onAdPlayFinish(mAdStatus);
			return true;
		}

		// Back is always consumed, so this screen cannot be left with the back key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_launch;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the config across recreation so onActivityResult can still use mConfigData.
		outState.putSerializable(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			mConfigData = (IntroduceAndHomeBean) savedInstanceState.getSerializable(ConstantValue.KEY_HOME_CONGFIG);
		}
	}

	@Override
	public void allServicesReady() {
		if (HisenseTvSystemManager.isHisenseDevice()) {
			// 设置启动信号源
			TvSystemManagerUtil.getTvSystemManager(this).setStartupInputSource(this);
		}
	}
}
