/*
 * Runs a home screen with a background banner, clock, weather, a scrolling text ad and one line of
 * menu items, on top of BaseMultiLineMenuHomeActivity, which supplies the helpers used here. init
 * runs the base setup, starts FloatWindowServiceBank with the home config and then builds the
 * bottom menu. The banner is set up from homeConfig.bgimg in onResume and its autoplay stopped in
 * onPause, so it runs only while the screen is in front. Wifi details are not shown, because both
 * wifi hooks do nothing.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseMultiLineMenuHomeActivity;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.service.FloatWindowServiceBank;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.io.File;
import java.util.List;

/**
 * 银行首页
 */
public class BankHomeActivity extends BaseMultiLineMenuHomeActivity {
    private static final String TAG = "BankHomeActivity";
    @BindView(R.id.iv_home_log)
    ImageView ivLogo;//酒店log
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_temperature_sign)
    TextView tvTemperatureSign;
    @BindView(R.id.iv_weather_icon1)
    ImageView ivWeatherIcon1;
    @BindView(R.id.iv_weather_icon2)
    ImageView ivWeatherIcon2;
    @BindView(R.id.banner)
    Banner bgBanner;
    @BindView(R.id.bottom_menu)
    LinearLayout menuLayout;
    @BindView(R.id.tv_marquee_text)
    TvMarqueeText2 marqueeText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bank_home;
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "银行首页";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "Bank Home";
    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPass) {

    }

    @Override
    public void hideWifiInfo() {

    }

    /**
     * Hands the queried ad to the base class's marquee routine.
     */
    @Override
    public void onQueryAdSuccess(TextAD.TextADBean ad) {
        showMarqueeAd(ad, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE rather than GONE keeps the marquee's space in the layout.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    private void initBanner() {
        List<String> bgimg = homeConfig.bgimg;
        // No images means no banner setup at all.
        if (bgimg == null || bgimg.isEmpty()) return;
        initBanner(bgBanner, bgimg);

    }


    private void initBottomMenu() {
        // Makes sure the ZhHome folder under the app's internal files exists; mkdir creates only
        // that last level, and its result is only logged.
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
        File file = new File(path);
        if (!file.exists()) {
            boolean mkdir = file.mkdir();
            Log.d(TAG, "创建桌面资源缓存目录结果：" + mkdir);
        }
        // Passes the configured menus, placeholder and language to the base class to fill
        // menuLayout, then asks for focus on it.
        layoutDefaultMenuLines(homeConfig.menus,1, homeConfig.placeholder, 6, language, R.id.iv_menu_icon, menuLayout);
        requestFocusDelayed(menuLayout);
    }

    private void startFloatWindowService() {
        // The service receives the home config, plus the float window layout and its root view id
        // under the keys layoutResId and rootLayoutId.
        Intent service = new Intent(BankHomeActivity.this, FloatWindowServiceBank.class);
        service.putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
        service.putExtra("layoutResId", R.layout.float_window_bank);
        service.putExtra("rootLayoutId", R.id.bank_float_window_layout);

        startService(service);
    }

    @Override
    protected View createMenuView(String text, int defaultResId, Drawable customDrawable, int index) {
        View view = inflater.inflate(R.layout.item_bank_home_menu, menuLayout, false);
        ImageView ivIcon = view.findViewById(R.id.iv_menu_icon);
        TextView tvName = view.findViewById(R.id.tv_menu_name);
        tvName.setText(text);

        // A custom drawable wins over the built-in icon resource.
        if (customDrawable != null) {
            ivIcon.setImageDrawable(customDrawable);
        } else {
            ivIcon.setImageResource(defaultResId);
        }

        // Focusable in both key and touch mode, so the item can hold focus either way.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return view;
    }

    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int columns) {
        // The screen width minus the px300 dimension is split into six: with a 1920-pixel screen
        // and 300 pixels of padding, each item gets 270 pixels.
        int screenWidth = ScreenUtils.getScreenWidth();
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.px300);
        int width = screenWidth - padding;
        // always six items per line, whatever the line asks for
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width / 6, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    @Override
    protected void setLogo(String url) {
        // Uses homeConfig.logo, not the url argument, and skips loading when it is empty.
        if (!TextUtils.isEmpty(homeConfig.logo)) loadImage(homeConfig.logo, ivLogo);
    }

    @Override
    protected void updateTime() {
        // One timestamp feeds all three fields, so time, date and weekday agree.
        long currentTimeSeconds = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(currentTimeSeconds));
        tvDate.setText(formatDate(currentTimeSeconds, "yyyy-MM-dd"));
        tvWeek.setText(formatTimeText(currentTimeSeconds));
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bgBanner.stopAutoPlay();
    }

    @Override
    protected void onMenuClick(int position) {
        onMenuClickAt(position);
    }

    @Override
    protected void updateCustomMenuItem(String name, Drawable drawable, int index, int position) {
        // Indexes beyond the current children are ignored.
        if (index < menuLayout.getChildCount()) {
            View child = menuLayout.getChildAt(index);
            TextView tvMenuName = (TextView) child.findViewById(R.id.tv_menu_name);
            ImageView ivMenuIcon = (ImageView) child.findViewById(R.id.iv_menu_icon);
            tvMenuName.setText(name);
            ivMenuIcon.setImageDrawable(drawable);
        }
    }

    @Override
    public void init() {
        super.init();
        startFloatWindowService();
        updateUI();
        initBottomMenu();
    }

    @Override
    public void updateWeatherState(String weatherCode, String weather, String temperature) {
        // Strips the degree sign and anything after it, so "26℃" shows as "26" beside the separate
        // sign view.
        if (temperature.contains("℃")) {
            temperature = temperature.split("℃")[0];
        }

        // The sign is hidden when no number is left, with INVISIBLE so the layout does not shift.
        if (TextUtils.isEmpty(temperature)) {
            tvTemperatureSign.setVisibility(View.INVISIBLE);
        } else {
            tvTemperatureSign.setVisibility(View.VISIBLE);
        }
        tvWeather.setText(weather);
        tvTemperature.setText(temperature);
        // Two icon ids for the current language; a zero id hides that icon with GONE.
        int[] resIds = getWeaResourceIdByLanguage(language);
        if (resIds[0] != 0) {
            ivWeatherIcon1.setImageDrawable(activity.getResources().getDrawable(resIds[0]));
            ivWeatherIcon1.setVisibility(View.VISIBLE);
        } else {
            ivWeatherIcon1.setVisibility(View.GONE);
        }
        if (resIds[1] != 0) {
            ivWeatherIcon2.setImageDrawable(activity.getResources().getDrawable(resIds[1]));
            ivWeatherIcon2.setVisibility(View.VISIBLE);
        } else {
            ivWeatherIcon2.setVisibility(View.GONE);
        }
    }

    private void updateUI() {

    }
}
