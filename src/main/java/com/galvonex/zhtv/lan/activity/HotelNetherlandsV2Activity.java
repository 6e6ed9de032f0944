/*
 * Runs a hotel home screen with a background banner, a scene line, a scrolling text ad, Wi-Fi name
 * and password lines with icons and a divider, and a row of menu tiles. The clock and weather are
 * switched off: updateTime and updateWeatherState do nothing, and isNeedUpdateWeather returns
 * false. init does the base setup, builds the menu row, and then sets the scene text. showWifiInfo
 * and hideWifiInfo change the visibility of all five Wi-Fi views together. onResume reloads the
 * banner, and onPause stops the banner and the marquee.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class HotelNetherlandsV2Activity extends BaseLineMenuHomeActivity {
    private static final String TAG = "HotelNetherlandsV2";

    @BindView(R.id.banner_bg)
    Banner bgBanner;
    @BindView(R.id.tv_scene)
    TextView tvScene;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.iv_wifi_name)
    ImageView ivWifiName;
    @BindView(R.id.iv_wifi_pwd)
    ImageView ivWifiPwd;
    @BindView(R.id.view_wifi)
    View divider;
    @BindView(R.id.ll_menu)
    LinearLayout menuLayout;

    private void initBanner() {
        // If the background list is null or empty, bgBanner is left unchanged.
        if (null != homeConfig.bgimg && !homeConfig.bgimg.isEmpty()) {
            initBanner(bgBanner, homeConfig.bgimg);
        }
    }

    private void initMenu() {
        // R.id.iv_menu_icon must match the icon id used in createMenuView and updateCustomMenu.
        addMenus(homeConfig, menuLayout, 4, language, R.id.iv_menu_icon);
        requestFocusDelayed(menuLayout);
    }

    private void updateUI() {
        // A null or empty scene keeps the layout's default text. homeConfig.user_info must not be
        // null here.
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }
    }

    @Override
    protected boolean isNeedUpdateWeather() {
        // No weather views are bound in this layout, and updateWeatherState below ignores its
        // arguments.
        return false;
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Each tile is one fifth of the screen width, as tall as its content, and centred
        // vertically in the row. It gets a 10dp margin on the right only, so the first tile has no
        // left gap.
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                ScreenUtils.getScreenWidth() / 5,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        itemLayoutParams.rightMargin = SizeUtils.dp2px(10);
        return itemLayoutParams;
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "荷兰v2";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "Netherlands V2";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_netherlands_v2;
    }

    @Override
    protected void updateCustomMenu(String name, Drawable icon, int idx) {
        // Custom menu idx sits after the homeConfig.menus items. For example, 2 server menus with
        // idx 0 targets child 2. Out-of-range positions are skipped.
        if (homeConfig.menus.size() + idx < menuLayout.getChildCount()) {
            View child = menuLayout.getChildAt(homeConfig.menus.size() + idx);
            if (child != null) {
                ImageView iv = child.findViewById(R.id.iv_menu_icon);
                TextView tv = child.findViewById(R.id.tv_menu_name);
                tv.setText(name);
                iv.setImageDrawable(icon);
            }
        }
    }

    @Override
    public void hideWifiInfo() {
        // The icons and the divider are hidden along with the texts, so no empty icon or separator
        // is left behind.
        tvWifiName.setVisibility(View.GONE);
        ivWifiName.setVisibility(View.GONE);
        tvWifiPwd.setVisibility(View.GONE);
        ivWifiPwd.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    @Override
    protected void updateTime() {}

    @Override
    public void init() {
        // The menu row is built before the scene text is set, the reverse of
        // HotelNetherlandsActivity.
        super.init();
        initMenu();
        updateUI();
    }

    @Override
    protected void onMenuClick(int absPos) {
        onMenuClickAt(absPos);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textAD) {
        showMarqueeAd(textAD, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPwd) {
        setWifiTexts(tvWifiName, getString(R.string.home_netherlands_wifi_title), wifiName,
                tvWifiPwd, getString(R.string.home_wifi_pwd_title), wifiPwd);
        // All five views are made visible again here because hideWifiInfo may have set them to
        // GONE.
        ivWifiName.setVisibility(View.VISIBLE);
        tvWifiName.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        ivWifiPwd.setVisibility(View.VISIBLE);
        tvWifiPwd.setVisibility(View.VISIBLE);
    }

    /**
     * Ignored on purpose, since this layout shows no weather.
     */
    @Override
    public void updateWeatherState(String city, String weather, String temperature) {}

    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String name, @DrawableRes int iconId,
                                  Drawable icon) {
        // Inflated without attaching to the row, so the caller decides where the tile goes. A
        // positive iconId wins over the drawable.
        View menuView = inflater.inflate(R.layout.item_hotel_menu_netherlands_v2,
                menuLayout, false);
        TextView menuNameView = menuView.findViewById(R.id.tv_menu_name);
        ImageView menuIconView = menuView.findViewById(R.id.iv_menu_icon);
        menuNameView.setText(name);
        if (iconId > 0) {
            menuIconView.setImageResource(iconId);
        } else if (null != icon) {
            menuIconView.setImageDrawable(icon);
        }
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        return menuView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the banner on every resume, so new background images take effect.
        initBanner(); //更新相关信息
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner's autoplay and the marquee both stop while the screen is not in the
        // foreground.
        bgBanner.stopAutoPlay();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

}
