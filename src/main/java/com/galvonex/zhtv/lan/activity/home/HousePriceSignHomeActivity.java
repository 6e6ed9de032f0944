/*
 * Home screen that shows a scrolling price table, a banner, a marquee text ad, Wi-Fi details, a
 * clock and weather, all driven by a serialized TradeCaravan config. getLayoutResId locks the
 * orientation and picks the layout from an intent extra. init merges the config with saved data
 * when fingerprints differ, creates the cache directory and attaches the hidden settings gesture;
 * only when a config exists does it call super.init, register the update receiver and render
 * through updateUi. updateUi runs again on each update broadcast and restarts two repeating tasks,
 * an NTP clock refresh every minute and a weather request every hour. onDestroy cancels both tasks
 * and unregisters the receiver.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.AppSettingsActivity;
import com.galvonex.zhtv.lan.adapter.HousePriceSignAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.bean.TradeCaravan;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.DateUtil;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.NtpTimeUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.WifiParseUtils;
import com.galvonex.zhtv.lan.widget.SmoothScrollRecyclerView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>描述：房价牌首页。</p>
 */
public class HousePriceSignHomeActivity extends BaseHomeActivity {

    private final String TAG = "HousePriceSign";

    /**
     * Hourly task that only triggers requestWeatherAddress. It is replaced whenever updateUi
     * enables weather.
     */
    private ThreadUtils.SimpleTask<Object> mWeatherTask;
    /**
     * Task that fetches NTP time in the background each minute and applies it on success.
     */
    private ThreadUtils.SimpleTask<Long> mTimeTask;
    private HousePriceSignAdapter mAdapter;
    private TradeCaravan mConfigData;
    /**
     * Read from the intent in getLayoutResId. ORIENTATION_LAND (0) is the default when the extra
     * is missing.
     */
    private int mOrientation;
    private final int ORIENTATION_LAND = 0;// 横屏
    private final int ORIENTATION_PORT = 1;// 竖屏
    /**
     * Becomes true only after registerReceiver, so onDestroy skips unregistering when init
     * returned early for lack of config.
     */
    private boolean mReceiverRegistered;

    @BindView(R.id.cl_wifi_container)
    ViewGroup mClWifiContainer;
    @BindView(R.id.cl_weather_container)
    ViewGroup mWeatherContainer;
    @BindView(R.id.recycler_house_price)
    SmoothScrollRecyclerView mRecyclerHousePrice;
    @BindView(R.id.tv_ad)
    TvMarqueeText2 mTvAd;
    @BindView(R.id.home_banner)
    Banner mBannerHome;
    @BindView(R.id.iv_home_logo)
    ImageView mIvHomeLogo;
    @BindView(R.id.iv_home_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_weather_icon)
    ImageView mIvWeatherIcon;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.tv_title1)
    TextView mTvPriceTitle1;
    @BindView(R.id.tv_title2)
    TextView mTvPriceTitle2;
    @BindView(R.id.tv_title3)
    TextView mTvPriceTitle3;
    @BindView(R.id.tv_title4)
    TextView mTvPriceTitle4;
    @BindView(R.id.tv_title5)
    TextView mTvPriceTitle5;
    @BindView(R.id.tv_title6)
    TextView mTvPriceTitle6;

    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.tv_home_date)
    TextView mTvHomeDate;
    @BindView(R.id.tv_home_time)
    TextView mTvHomeTime;
    @BindView(R.id.tv_wifi_name)
    TextView mTvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView mTvWifiPwd;

    /**
     * Overlay for the hidden gesture. init sets it up even when the config is missing.
     */
    @BindView(R.id.gesture)
    GestureOverlayView mOverlayView;

    /**
     * Cache directory under internal app files, built in init before updateUi passes it to
     * loadBackground and loadLogo.
     */
    private String mDirPath;

    /**
     * The adapter is created once here, and updateUi later refills it.
     */
    private void initView() {
        mRecyclerHousePrice.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HousePriceSignAdapter(R.layout.item_house_price);
        mRecyclerHousePrice.setAdapter(mAdapter);
    }

    /**
     * Sets header index from titles and uses empty text for a null or empty entry. An index past
     * the end leaves the view unchanged, and setupTitleVisibility removes it.
     */
    private void setPriceTitle(List<String> titles, TextView targetView, int index) {
        if (titles.size() > index) {
            String text = titles.get(index);
            if (!TextUtils.isEmpty(text)) {
                targetView.setText(text);
            } else {
                targetView.setText("");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setupTime(long ntpTime) {
        // A zero or negative time, such as a missing cached value, is replaced by the device clock
        // before formatting.
        if (ntpTime <= 0) ntpTime = System.currentTimeMillis();
        if (mTvHomeDate != null) {
            mTvHomeTime.setText(ntpTime > 0 ? DateUtil.getFormatDate(ntpTime, "HH:mm")
                    : DateUtil.getFormatCurrentTime("HH:mm"));
            // Shows the date as month/day, then a tab, then the week label from
            // DateUtil.getChineseWeek.
            mTvHomeDate.setText(DateUtil.getFormatDate(ntpTime, "MM/dd") + "\t"
                    + DateUtil.getChineseWeek(ntpTime));
        }
    }

    /**
     * Shows the first visibilityNum of the six headers. With a count of zero, header 1 becomes
     * INVISIBLE and keeps its space, while headers 2–6 become GONE. For example, a count of 3
     * shows headers 1–3 and removes 4–6.
     */
    private void setupTitleVisibility(int visibilityNum) {
        mTvPriceTitle1.setVisibility(visibilityNum > 0 ? View.VISIBLE : View.INVISIBLE);
        mTvPriceTitle2.setVisibility(visibilityNum > 1 ? View.VISIBLE : View.GONE);
        mTvPriceTitle3.setVisibility(visibilityNum > 2 ? View.VISIBLE : View.GONE);
        mTvPriceTitle4.setVisibility(visibilityNum > 3 ? View.VISIBLE : View.GONE);
        mTvPriceTitle5.setVisibility(visibilityNum > 4 ? View.VISIBLE : View.GONE);
        mTvPriceTitle6.setVisibility(visibilityNum > 5 ? View.VISIBLE : View.GONE);
    }

    private void updateTimeRegularly() {
        // The network lookup runs in doInBackground, and the result reaches setupTime through
        // onSuccess.
        mTimeTask = new ThreadUtils.SimpleTask<Long>() {
            @Nullable
            @Override
            public Long doInBackground() throws Throwable {
                long ntpServerTime = NtpTimeUtils.getTimeFromNtpServer();
                Log.i(TAG, "updateTimeRegularly doInBackground: ntpServerTime=" + ntpServerTime);
                return ntpServerTime;
            }

            @Override
            public void onSuccess(Long ntpServerTime) {
                setupTime(ntpServerTime);
            }
        };
        // Scheduled at a fixed rate of one minute through executeBySingleAtFixRate.
        ThreadUtils.executeBySingleAtFixRate(mTimeTask, 1, TimeUnit.MINUTES);
    }

    @SuppressLint("SetTextI18n")
    private void updateUi(TradeCaravan configData) {
        // home_ad entry 0 feeds the price table and its headers, and entry 1, if present, feeds
        // the banner. With a single entry the banner is left in its current state.
        loadBackground(configData, mIvBg, mDirPath);
        loadLogo(configData, mIvHomeLogo, mDirPath);
        if (configData.home_ad != null && configData.home_ad.size() > 0) {
            TradeCaravan.HomeAdBean homeAd = configData.home_ad.get(0);
            if (homeAd.title != null && homeAd.title.size() > 0) {
                // The adapter's show count is the number of titles. For example, 4 titles give a
                // count of 4 and make headers 1–4 visible.
                mAdapter.setShowCount(homeAd.title.size());
                mAdapter.setData(homeAd.file_content);
                mRecyclerHousePrice.startScroll();
                setPriceTitle(homeAd.title, mTvPriceTitle1, 0);
                setPriceTitle(homeAd.title, mTvPriceTitle2, 1);
                setPriceTitle(homeAd.title, mTvPriceTitle3, 2);
                setPriceTitle(homeAd.title, mTvPriceTitle4, 3);
                setPriceTitle(homeAd.title, mTvPriceTitle5, 4);
                setPriceTitle(homeAd.title, mTvPriceTitle6, 5);
                setupTitleVisibility(homeAd.title.size());
            } else {
                setupTitleVisibility(0);
                mAdapter.setShowCount(0);
                mAdapter.setData(null);
            }
            if (configData.home_ad.size() > 1) {
                TradeCaravan.HomeAdBean homeAdBean = configData.home_ad.get(1);
                if (homeAdBean != null && homeAdBean.content != null) {
                    initBanner(mBannerHome, homeAdBean.content);
                } else {
                    mBannerHome.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Wi-Fi details show only when wifi data exists and home_wfstatus is 1; otherwise the
        // block turns INVISIBLE.
        if (configData.wifi != null && configData.home_wfstatus == 1) {
            showWifiInfo(configData.wifi.name, configData.wifi.password);
        } else {
            hideWifiInfo();
        }
        // The clock and the weather share one switch and appear only when weather data exists and
        // home_WTstatus is 1.
        if (configData.weather != null && configData.home_WTstatus == 1) {
            // 先用本地缓存的NTP时间显示
            setupTime(SPUtils.getInstance().getLong(ConstantValue.NTP_TIME));
            // Cancels the old tasks before starting new ones, so repeated updateUi calls from
            // broadcasts do not pile up schedules.
            if (mTimeTask != null) mTimeTask.cancel();
            if (mWeatherTask != null) mWeatherTask.cancel();
            updateTimeRegularly();
            updateWeatherRegularly();
            mWeatherContainer.setVisibility(View.VISIBLE);
            mViewDivider.setVisibility(View.VISIBLE);
            mTvHomeDate.setVisibility(View.VISIBLE);
            mTvHomeTime.setVisibility(View.VISIBLE);
        } else {
            mWeatherContainer.setVisibility(View.GONE);
            mViewDivider.setVisibility(View.GONE);
            mTvHomeDate.setVisibility(View.GONE);
            mTvHomeTime.setVisibility(View.GONE);
            if (mTimeTask != null) mTimeTask.cancel();
            if (mWeatherTask != null) mWeatherTask.cancel();
        }
    }

    private void updateWeatherRegularly() {
        // The background step does nothing; the task only serves as an hourly timer that calls
        // requestWeatherAddress.
        mWeatherTask = new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                requestWeatherAddress();
            }
        };
        ThreadUtils.executeBySingleAtFixRate(mWeatherTask, 1, TimeUnit.HOURS);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected int getLayoutResId() {
        // Locks the orientation before returning the layout so the layout matches it. Any extra
        // value other than 0 selects portrait.
        mOrientation = getIntent().getIntExtra(ConstantValue.KEY_ORIENTATION, ORIENTATION_LAND);
        if (mOrientation == ORIENTATION_LAND) {// 横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            return R.layout.activity_house_price_sign;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return R.layout.activity_house_price_sign_port;
        }
    }

    @Override
    public void init() {
        mConfigData = (TradeCaravan) getIntent().getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
        String fingerPrint = SPUtils.getInstance().getString(ConstantValue.FINGER_PRINT);
        // When the passed config's fingerprint differs from the stored FINGER_PRINT, saved data is
        // parsed and merged in with WifiParseUtils.updateNewData.
        if (mConfigData != null && !mConfigData.fingerprint.equals(fingerPrint)) {
            // The key is itself read from preferences: the stored SERVER_IP value names the entry
            // that holds the saved JSON.
            String jsonData = SPUtils.getInstance().getString(SPUtils.getInstance().getString(ConstantValue.SERVER_IP));
            TradeCaravan savedData = GsonUtil.fromJson(jsonData, TradeCaravan.class);
            // 更新数据
            mConfigData = WifiParseUtils.updateNewData(mConfigData, savedData);
        }
        mDirPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File dir = new File(mDirPath);
        // 如果目录不存在，就创建
        if (!dir.exists()) {
            boolean mkdir = dir.mkdir();
            Log.d(TAG, "创建主页资源缓存目录结果：" + mkdir);
        }

        // Attached before the null check, so the settings screen stays reachable even without a
        // config.
        setupGesture(mOverlayView);
        // Without a config, init skips super.init, the receiver and all UI setup, leaving only the
        // toast.
        if (mConfigData == null) {// 【没有】本地数据
            ToastUtils.showLong(getResources().getString(R.string.toast_data_exception));
            return;
        }

        super.init();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galvonex.action.trade.caravan.data.update");
        // RECEIVER_NOT_EXPORTED stops other apps from delivering this action to the receiver.
        registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        mReceiverRegistered = true;
        initView();
        updateUi(mConfigData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both repeating tasks so they stop scheduling work after the activity is
        // destroyed.
        if (mTimeTask != null) mTimeTask.cancel();
        if (mWeatherTask != null) mWeatherTask.cancel();
        if (mReceiver != null && mReceiverRegistered) unregisterReceiver(mReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed when a config with welcome data exists and either open_menu is positive
        // or welcome_time is -1. A null config or null welcome goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mConfigData != null) {
                Log.i(TAG, "onKeyDown: open_menu=" + mConfigData.open_menu);
            } else {
                Log.i(TAG, "onKeyDown: mConfigData==null.");
            }
            if (mConfigData != null && mConfigData.welcome != null) {
                Log.i(TAG, "onKeyDown: welcome_time=" + mConfigData.welcome.welcome_time);
            }
            if (mConfigData != null && mConfigData.welcome != null
                    && (mConfigData.open_menu > 0 || mConfigData.welcome.welcome_time == -1)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On each update broadcast, merges the received data into mConfigData, which onKeyDown later
     * reads, and redraws the screen through updateUi with the received object.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.galvonex.action.trade.caravan.data.update".equals(action)) {
                Log.d(TAG, "onReceive: 主页收到数据变更的通知。");
                TradeCaravan receivedData = (TradeCaravan) intent.getSerializableExtra(ConstantValue.KEY_TRADE_CARAVAN);
                if (receivedData != null) {
                    mConfigData = WifiParseUtils.updateNewData(mConfigData, receivedData);
                    updateUi(receivedData);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the location label on every resume and reports it with both flags false.
        MyApp.LOCATION = "酒店_房价牌";
        Log.i(TAG, "onResume: ");
        reportLocation(MyApp.LOCATION, false, false);
    }

    /**
     * 隐藏手势：识别到 zhgxGesture 时打开 App 设置（与其它旧版页面相同）
     */
    private void setupGesture(GestureOverlayView overlayView) {
        // Loads the gesture definitions from R.raw.gestures, and a failed load is only logged.
        GestureLibrary library = GestureLibraries.fromRawResource(this, R.raw.gestures);
        if (!library.load()) Log.d(TAG, "GestureLibrary load failure.");
        // Allows multi-stroke gestures and clears the stroke after 2000 ms. The transparent,
        // zero-width stroke keeps the drawing hidden on screen.
        overlayView.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        overlayView.setFadeOffset(2000);
        overlayView.setGestureColor(Color.TRANSPARENT);
        overlayView.setGestureStrokeWidth(0f);
        overlayView.addOnGesturePerformedListener((overlay, gesture) -> {
            List<Prediction> predictions = library.recognize(gesture);
            // Opens settings only when the top prediction is named zhgxGesture and scores at least
            // 0.5.
            if (!predictions.isEmpty() && predictions.get(0).score >= 0.5
                    && "zhgxGesture".equals(predictions.get(0).name)) {
                startActivity(AppSettingsActivity.class);
            }
        });
    }

    /**
     * 基类每 30 秒及收到服务器时间时刷新
     */
    @Override
    protected void updateTime() {
        // Multiplies by 1000 because setupTime expects milliseconds, so 60 from getServerTimeOrNow
        // becomes 60000 ms.
        setupTime(getServerTimeOrNow() * 1000);
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "酒店_房价牌";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "酒店_房价牌";
    }

    @Override
    public void onQueryAdFail() {
        // On a failed ad query, stops the marquee before hiding it.
        mTvAd.stopMarquee();
        mTvAd.setVisibility(View.GONE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textAd) {
        showMarqueeAd(textAd, mTvAd);
    }

    @Override
    public void showWifiInfo(String account, String password) {
        // Prefixes each value with a full-width colon before showing it.
        mTvWifiName.setText("：" + account);
        mTvWifiPwd.setText("：" + password);
        mClWifiContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWifiInfo() {
        mClWifiContainer.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateWeatherState(String city, String description, String temperature) {
        // Takes the first element of the array from getWeaResourceIdByWeather as the icon. A value
        // of 0 means no drawable, and the previous icon stays.
        int weatherIcon = getWeaResourceIdByWeather(description)[0];
        Drawable drawable = weatherIcon != 0 ? ContextCompat.getDrawable(this, weatherIcon) : null;
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not change other
            // drawables loaded from the same resource.
            Drawable tint = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(tint, getResources().getColor(R.color.color329BA0));
            mIvWeatherIcon.setImageDrawable(tint);
        }
        mTvTemperature.setText(temperature + " " + description);
    }
}
