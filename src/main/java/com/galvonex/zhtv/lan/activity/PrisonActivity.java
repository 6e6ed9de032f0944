/*
 * Runs a TV home screen with a background image banner, a logo, a scrolling text ad and one
 * horizontal row of menu items. init has the base class build the menu row from homeConfig.menus;
 * the base class calls createMenuView and getLineLayoutParams below for the items, and the row
 * then slides in and takes focus. onResume starts the banner from homeConfig.bgimg and onPause
 * stops it along with the marquee, so the two pair up across each visible period. The weather and
 * Wi-Fi hooks have empty bodies.
 */
package com.galvonex.zhtv.lan.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseMultiLineMenuHomeActivity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.util.List;

public class PrisonActivity extends BaseMultiLineMenuHomeActivity {
    private static final String TAG = "PrisonActivity";
    @BindView(R.id.bgBanner)
    Banner bgBanner;
    @BindView(R.id.iv_log)
    ImageView ivLog;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;
    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;
    @BindView(R.id.hs_bottom)
    HorizontalScrollView hScrollView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_prison;
    }

    @Override
    protected boolean isNeedUpdateWeather() {
        return false;
    }

    /**
     * Empty body, so nothing happens on this screen when a time update is requested.
     */
    @Override
    protected void updateTime() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping playback here pairs with initBanner in onResume, which sets the banner up again
        // when the screen returns.
        bgBanner.stopAutoPlay();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    public void showWifiInfo(String wifiName, String signal) {

    }

    @Override
    protected void setLogo(String path) {
        // A null or empty path leaves the logo view as it is; otherwise the path goes through
        // UrlPathUtils.validateUrl before Glide loads it.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(UrlPathUtils.validateUrl(path)).into(ivLog);
        }
    }

    @Override
    protected void onMenuClick(int index) {
        onMenuClickAt(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner stopped in onPause is set up again.
        initBanner();
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE rather than GONE keeps the marquee's space in the layout, so the views around
        // it do not shift.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    private void initBanner() {
        List<String> banner = homeConfig.bgimg;
        // A null or empty image list leaves the banner untouched.
        if (banner != null && !banner.isEmpty()) {
            initBanner(bgBanner, banner);
        }
    }

    @Override
    public void updateWeatherState(String avatar, String state, String temp) {

    }

    @Override
    public void init() {
        super.init();
        updateUI();
    }

    private void updateUI() {
        List<IntroduceAndHomeBean.MenusBean> menus = homeConfig.menus;
        // With no menus the row is never built and the slide-in never runs, so nothing here
        // requests focus.
        if (menus == null || menus.size() == 0)
            return;
        // The 5 passed here matches the width / 5 split in getLineLayoutParams.
        layoutDefaultMenuLines(menus, 1, homeConfig.placeholder, 5, language, R.id.iv_menu_icon,
                bottomMenu);

        // slide the menu bar in from the right, then give it focus
        Animation animation = AnimationUtils.
                loadAnimation(activity, R.anim.from_right_in);
        // 3000 ms with a linear interpolator moves the row at a constant speed for three seconds.
        animation.setDuration(3000);
        animation.setInterpolator(new LinearInterpolator());
        hScrollView.startAnimation(animation);
        // The listener is attached right after startAnimation; the animation only begins on the
        // view's next draw, where onAnimationStart fires.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                hScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Focus moves to the menu only after the slide has finished.
                bottomMenu.setVisibility(View.VISIBLE);
                bottomMenu.requestFocus();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected View createMenuView(String name, int placeholder, Drawable iconFile, int position) {
        // Passing bottomMenu with attachToRoot false gives the item LinearLayout params without
        // adding it to bottomMenu here.
        View menuView = inflater.inflate(R.layout.item_prison_menu, bottomMenu, false);
        TextView menuNameView = menuView.findViewById(R.id.tv_menu_name);
        ImageView iconView = menuView.findViewById(R.id.iv_menu_icon);
        menuNameView.setText(name);
        // A null drawable falls back to the placeholder resource id.
        if (iconFile != null) {
            iconView.setImageDrawable(iconFile);
        } else {
            iconView.setImageResource(placeholder);
        }
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        // Items start at 40% opacity; onMenuFocusChanged raises the focused one to full and drops
        // it back to 0.4 when focus leaves.
        menuView.setAlpha(0.4f);
        return menuView;
    }


    @Override
    @NonNull
    public String chineseHomePageName() {
        return "监狱首页";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "Prison Home";
    }


    @Override
    protected LinearLayout.LayoutParams getLineLayoutParams(int index) {
        // Example: on a 1920 px wide screen, if px356 resolves to 356 px, width is 1564, each item
        // gets 1564 / 5 = 312 px (integer division), plus a 5 dp right margin.
        int width = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px356);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 5, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = SizeUtils.dp2px(5f);
        return layoutParams;
    }

    @Override
    protected void onMenuFocusChanged(View focusView, boolean hasFocus, int column, int row) {
        super.onMenuFocusChanged(focusView, hasFocus, column, row);
        focusView.setAlpha(hasFocus ? 1 : 0.4f);
    }

    @Override
    protected void updateCustomMenuItem(String path, Drawable drawable, int column, int row) {
        // Only column picks the item because the menu is one row; a column at or past the child
        // count is ignored instead of throwing.
        if (column < bottomMenu.getChildCount()) {
            View menuView = bottomMenu.getChildAt(column);
            TextView menuNameView = menuView.findViewById(R.id.tv_menu_name);
            ImageView iconView = menuView.findViewById(R.id.iv_menu_icon);
            // The path argument is written as the item's label text.
            menuNameView.setText(path);
            iconView.setImageDrawable(drawable);
        }

    }
}
