/*
 * Drives a hotel home screen with a row of focusable bottom menu items, a background image banner,
 * a clock, a weather line and a scrolling text ad, by filling in the hooks of
 * BaseLineMenuHomeActivity. init() builds the menu row from homeConfig and requests focus on it.
 * Custom entries are later written into the row children that follow the configured menus. The
 * banner is rebuilt on each onResume, and onPause stops its auto-play together with the marquee.
 * The ad query result either starts the marquee or hides it.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.util.List;

public class HotelXieZhuActivity extends BaseLineMenuHomeActivity {
    @BindView(R.id.iv_hotel_log)ImageView ivLog;
    @BindView(R.id.banner)Banner bgBanner;
    @BindView(R.id.tv_home_time) TextView tvTime;
    @BindView(R.id.tv_city) TextView tvCity;
    @BindView(R.id.tv_temperature) TextView tvTemperature;
    @BindView(R.id.tv_weather) TextView tvWeather;
    @BindView(R.id.bottom_menu)LinearLayout bottomMenu;
    @BindView(R.id.marqueeText)TvMarqueeText2 marqueeText;


    private int pIndex = 0;
    private static final String TAG = "HotelXieZhu";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_xie_zhu;
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "携住酒店";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "HotelXieZhu";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each item gets one sixth of the screen width left after subtracting the px540 dimension,
     * matching the 6 passed to addMenus. For example, on a 1280 px screen where that dimension is
     * 540 px, (1280 - 540) / 6 = 123 px, and integer division drops the remaining 2 px.
     */
    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        int width = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px540);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 6, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.px20);
        return layoutParams;
    }

    @Override
    protected void onMenuFocusChanged(View itemView, boolean hasFocus, int focusIndex) {
        View v = itemView.findViewById(R.id.ll_content);
        // Items whose layout has no ll_content keep their background. The others switch between
        // the solid and the translucent gold shape as focus moves.
        if(v != null)v.setBackgroundResource(hasFocus?R.drawable.shape_round_gold : R.drawable.shape_round_bg_gold_alpha);

    }

    @Override
    protected void updateCustomMenu(String menuName, Drawable drawable, int index) {
        // Custom entries sit after the configured menus in bottomMenu, so index is an offset from
        // homeConfig.menus.size(). With 4 configured menus, index 1 targets child 5, and it is
        // skipped unless the row has at least 6 children.
        if ((homeConfig.menus.size()+index) < bottomMenu.getChildCount()) {
            View v = bottomMenu.getChildAt(homeConfig.menus.size()+index);
            if (null != v) {
                ImageView iv = (ImageView) v.findViewById(R.id.iv_menu_icon);
                TextView tv = (TextView) v.findViewById(R.id.tv_menu_name);
                tv.setText(menuName);
                iv.setImageDrawable(drawable);
            }
        }
    }

    //初始化大菜单
    private void initBottomMenu() {
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_menu_icon);
        // The layout animation is attached after addMenus, so the row's items are the children it
        // animates.
        LayoutAnimationController fadeInController = AnimationUtils.loadLayoutAnimation(this, R.anim.anim_layout_bottom_in);
        bottomMenu.setLayoutAnimation(fadeInController);
        requestFocusDelayed(bottomMenu);
    }

    @Override
    protected void setLogo(String icon) {
        loadImage(homeConfig.logo, ivLog);
    }

    @Override
    public void init() {
        super.init();
        initBottomMenu();
        updateUI();
    }

    @Override
    protected void updateTime() {
        tvTime.setText(formatHourMinute(getCurrentTimeSeconds()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume because onPause stops its auto-play.
        initBanner();
    }

    private void updateUI() {

    }

    private void initBanner() {
        List<String> bannerUrls = homeConfig.bgimg;
        // With no configured background images, the banner is left untouched.
        if (bannerUrls != null && !bannerUrls.isEmpty())
            initBanner(bgBanner, bannerUrls);
    }

    @Override
    public void hideWifiInfo() {
    }

    @Override
    public void showWifiInfo(String ssid, String pwd) {
    }

    @Override
    public void updateWeatherState(String city, String weather, String temp) {
        tvCity.setText(city);
        tvTemperature.setText(temp);
        tvWeather.setText(weather);
    }

    @Override
    protected void onMenuClick(int focusIndex) {
        onMenuClickAt(focusIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the banner and the marquee here halts their scrolling while the screen is not
        // in front; onResume restarts the banner.
        bgBanner.stopAutoPlay();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }



    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE, unlike GONE, keeps the marquee's space in the layout, so the rest of the
        // screen does not shift.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean message) {
        showMarqueeAd(message,marqueeText);
    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String text, @DrawableRes int imageId, Drawable drawable) {
        // Inflating against bottomMenu without attaching gives the item layout parameters for that
        // parent, while leaving the insertion to the caller.
        View view = inflater.inflate(R.layout.item_menu_xiezhu, bottomMenu, false);
        TextView tvText = (TextView) view.findViewById(R.id.tv_menu_name);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_menu_icon);
        tvText.setText(text);
        // A positive resource id wins over the drawable. With neither, the icon keeps whatever
        // image its layout sets.
        if (imageId > 0) ivIcon.setImageResource(imageId);
        else if(drawable != null) ivIcon.setImageDrawable(drawable);
        // Focusable so that remote-control D-pad navigation can land on each item.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return view;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
