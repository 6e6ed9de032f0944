/*
 * Runs a home screen with a rotating image background, one row of menu items, clock, weather,
 * Wi-Fi, a scrolling text ad and the hotel manager's phone number. init lets the base class set
 * up, then builds the bottom menu and fills the phone text. The banner is rebuilt on every resume
 * and stopped on pause, together with the marquee. reloadLanguageViews sets the key hints and room
 * title from homeLanguage, or from string resources when homeLanguage is absent.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.util.List;

/**
 * 酒店罗马主页：图片背景 + 单行菜单
 */
public class HotelRomeActivity extends BaseLineMenuHomeActivity {

    private static final String TAG = "HotelRomeActivity";
    @BindView(R.id.banner)
    Banner bgBanner;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;
    @BindView(R.id.tv_weather_scene)
    TextView tvWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_rome;
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "\u9152\u5e97\u7f57\u9a6c";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "HotelRome";
    }

    @Override
    public void hideWifiInfo() {
        tvWifiName.setVisibility(View.GONE);
        tvWifiPwd.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        super.init();
        initBottomMenu();
        updateUI();
    }

    /**
     * 初始化图片背景
     */
    private void initBanner() {
        List<String> bgimg = homeConfig.bgimg;
        // A null or empty image list leaves the banner unset.
        if (bgimg != null && !bgimg.isEmpty()) {
            initBanner(bgBanner, bgimg);
        }
    }

    /**
     * 初始化底部菜单
     */
    private void initBottomMenu() {
        // Menus go into the single bottom row, and 6 is passed to the base helper. Focus then goes
        // to that row after a delay.
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(bottomMenu);
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Item width is a sixth of the screen less px180, with full row height. A 1920 px screen
        // with px180 resolving to 180 px gives 1740 / 6 = 290 px per item.
        int screenWidth = ScreenUtils.getScreenWidth();
        int width = screenWidth - activity.getResources().getDimensionPixelSize(R.dimen.px180);
        int itemWidth = width / 6;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        // The right and top margins come in addition to the computed width.
        params.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.px20);
        params.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.px10);
        return params;
    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String name, int iconRes, Drawable iconDrawable) {
        View itemView = inflater.inflate(R.layout.item_hotel_menu, bottomMenu, false);
        TextView tvTitle = itemView.findViewById(R.id.tv_hotel_menu_title);
        ImageView ivIcon = itemView.findViewById(R.id.iv_hotel_menu_icon);
        tvTitle.setText(name);
        // A positive resource id wins over the drawable, and with neither the icon from the layout
        // stays.
        if (iconRes > 0) {
            ivIcon.setImageResource(iconRes);
        } else if (iconDrawable != null) {
            ivIcon.setImageDrawable(iconDrawable);
        }
        itemView.setFocusable(true);
        itemView.setFocusableInTouchMode(true);
        return itemView;
    }

    @Override
    protected void updateCustomMenu(String name, Drawable drawable, int index) {
        // Custom items follow the configured menus in the same row, so the child index is
        // menus.size() + index. For example, with 4 menus index 1 maps to child 5, which is
        // updated only if more than 5 children exist.
        if (homeConfig.menus.size() + index < bottomMenu.getChildCount()) {
            View customView = bottomMenu.getChildAt(homeConfig.menus.size() + index);
            if (customView != null) {
                ImageView ivIcon = customView.findViewById(R.id.iv_hotel_menu_icon);
                TextView tvTitle = customView.findViewById(R.id.tv_hotel_menu_title);
                tvTitle.setText(name);
                ivIcon.setImageDrawable(drawable);
            }
        }
    }

    @Override
    public void showWifiInfo(String ssid, String pwd) {
        // Each value is combined with its title string by the base helper.
        setWifiTexts(tvWifiName, getString(R.string.home_wifi_title), ssid, tvWifiPwd, getString(R.string.home_berlin_wifi_pwd_title), pwd);
    }

    @Override
    public void updateWeatherState(String cityName, String weatherName, String tempString) {
        tvCity.setText(cityName);
        tvWeather.setText(weatherName);
        tvTemperature.setText(tempString);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean ad) {
        showMarqueeAd(ad, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    /**
     * 更新时间
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void updateTime() {
        // The hour-minute text goes to tvTime. tvDate gets the date and the formatTimeText value,
        // joined by one space.
        long curTimeNs = getCurrentTimeSeconds();
        String ymString = formatHourMinute(curTimeNs);
        tvTime.setText(ymString);
        String dayString = formatHomeDate(curTimeNs);
        tvDate.setText(dayString + " " + formatTimeText(curTimeNs));
    }

    /**
     * 设置酒店经理电话
     */
    private void updateUI() {
        if (homeConfig.welcome != null && homeConfig.welcome.HotelManager != null) {
            // When the language matches LANGUAGE_1_NAME the en_zh text is used, otherwise en_us.
            // Nothing is set when welcome or HotelManager is null.
            tvTel.setText(language.equals(ConstantValue.LANGUAGE_1_NAME) ? homeConfig.welcome.HotelManager.en_zh : homeConfig.welcome.HotelManager.en_us);
        }
    }

    @Override
    protected void setLogo(String logo) {
        // The logo is loaded from homeConfig.logo, not from the parameter.
        loadImage(homeConfig.logo, ivLog);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void reloadLanguageViews() {
        // A missing user_info gives an empty room number, so the room line shows only its title.
        String roomNo = homeConfig.user_info != null ? homeConfig.user_info.home : "";
        if (homeLanguage != null) {
            tvOrientation.setText(homeLanguage.getKeyOrientation());
            tvOk.setText(homeLanguage.getKeyOk());
            tvRoom.setText(homeLanguage.getRoomTitle() + roomNo);
        } else {
            tvOrientation.setText(getString(R.string.home_key_orientation));
            tvOk.setText(getString(R.string.home_key_ok));
            tvRoom.setText(getString(R.string.home_room_title) + roomNo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Banner auto-play stops here and the banner is built again by initBanner on the next
        // resume.
        bgBanner.stopAutoPlay();
        // 停止滚动消息，并释放资源
        onQueryAdFail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 底部菜单的点击事件
     *
     * @param position 点击的菜单位置
     */
    @Override
    protected void onMenuClick(int position) {
        onMenuClickAt(position);
    }
}
