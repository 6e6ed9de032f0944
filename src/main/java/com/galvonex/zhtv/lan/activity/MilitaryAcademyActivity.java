/*
 * Builds a home screen on BaseIrregularMenuHomeActivity with up to four menu tiles, a background,
 * a scene name, a clock and a scrolling text ad. init runs the base setup and then setupUI.
 * setupUI loads the background and shows the time, then groups each tile's frame, label and icon.
 * It chooses which tiles are visible and hands the groups, with the menu data, to bindMenus. The
 * overrides supply image loading, click handling, clock refresh and ad display, while weather
 * updates are turned off and the weather and Wi-Fi callbacks do nothing.
 */
package com.galvonex.zhtv.lan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseIrregularMenuHomeActivity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.util.ArrayList;
import java.util.List;

public class MilitaryAcademyActivity extends BaseIrregularMenuHomeActivity {
    private static final String TAG = "MilitaryAcademy";
    @BindView(R.id.iv_bg) ImageView ivBg;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_academy_name) TextView tvName;
    @BindView(R.id.marqueeText) TvMarqueeText2 marqueeText;

    @BindView(R.id.fl_academy_tv) FrameLayout tvLayout;
    @BindView(R.id.fl_academy_video) FrameLayout videoLayout;
    @BindView(R.id.fl_academy_vod) FrameLayout vodLayout;
    @BindView(R.id.ll_right) LinearLayout rightLayout;
    @BindView(R.id.fl_conference_live) FrameLayout conferenceLiveLayout;

    @BindView(R.id.tv_live) TextView tvLive;
    @BindView(R.id.tv_academy_video) TextView tvVideo;
    @BindView(R.id.tv_multiple_vod) TextView tvMultipleVod;
    @BindView(R.id.tv_conference_live) TextView tvConferenceLive;

    @BindView(R.id.iv_live) ImageView ivTv;
    @BindView(R.id.iv_academy_video) ImageView ivVideo;
    @BindView(R.id.iv_vod) ImageView ivVod;
    @BindView(R.id.iv_conference_live) ImageView ivConferenceLive;

    /**
     * Shows the right-hand column when either the third or fourth tile is visible, so hiding both
     * removes the whole column instead of leaving it empty.
     */
    private void setMenusVisibility(int visibility1, int visibility2,
                                  int visibility3, int visibility4) {
        tvLayout.setVisibility(visibility1);
        videoLayout.setVisibility(visibility2);
        rightLayout.setVisibility(visibility3 == View.VISIBLE
                || visibility4 == View.VISIBLE ? View.VISIBLE : View.GONE);
        vodLayout.setVisibility(visibility3);
        conferenceLiveLayout.setVisibility(visibility4);
    }

    private void setupUI() {

        // 加载背景
        List<String> bgimg = homeConfig.bgimg;
        // A configured background list uses its first entry through getBgImageSource(0); a null or
        // empty list falls back to the built-in drawable.
        if (bgimg != null && !bgimg.isEmpty()) {
            Object source = getBgImageSource(0);
            Glide.with(this).load(source).into(ivBg);
        } else {
            Glide.with(this).load(R.drawable.img_bg_military_academy).into(ivBg);
        }

        tvName.setText(homeConfig.user_info.scene);
        // 设置当前时间
        tvTime.setText(formatHourMinute(getCurrentTimeSeconds()));
        List<IntroduceAndHomeBean.MenusBean> menus = homeConfig.menus;

        // With no menus the method stops here, so tile visibility stays as the layout defines it
        // and no tile gets focus.
        if (menus == null || menus.size() == 0) return;
        // 根据配置设置导航
        List<List<Object>> positions = new ArrayList<>();
        // Each group holds one tile's frame, label and icon in that order, and the groups follow
        // tile order from first to fourth.
        List<Object> menu1 = new ArrayList<>();
        menu1.add(tvLayout);
        menu1.add(tvLive);
        menu1.add(ivTv);
        positions.add(menu1);
        // Focus goes to the first tile, which every visibility branch below keeps visible.
        requestFocusView(tvLayout);

        List<Object> menu2 = new ArrayList<>();
        menu2.add(videoLayout);
        menu2.add(tvVideo);
        menu2.add(ivVideo);
        positions.add(menu2);

        List<Object> menu3 = new ArrayList<>();
        menu3.add(vodLayout);
        menu3.add(tvMultipleVod);
        menu3.add(ivVod);
        positions.add(menu3);

        List<Object> menu4 = new ArrayList<>();
        menu4.add(conferenceLiveLayout);
        menu4.add(tvConferenceLive);
        menu4.add(ivConferenceLive);
        positions.add(menu4);

        int placeholder = homeConfig.placeholder;
        // Placeholder 1 or 2, or more than three menus, shows all four tiles; otherwise the menu
        // count decides. Three menus show tiles one to three, two menus show the first two, and
        // one menu shows only the first; once the third and fourth tiles are both hidden, the
        // right column disappears too.
        if (placeholder == 1
                || placeholder == 2
                || menus.size() > 3) {
            setMenusVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
        } else {
            if (menus.size() > 2) {
                setMenusVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
            } else if (menus.size() > 1){
                setMenusVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
            } else {
                setMenusVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
            }
        }

        bindMenus(positions,
                menus,
                0,
                0,
                homeConfig.placeholder,
                0,
                this.language);
    }

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "军事学院";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "MilitaryAcademy";
    }

    @Override
    public void init() {
        super.init();
        setupUI();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_military_academy;
    }

    @Override
    protected void loadImage(String url, ImageView imageView) {
        // Does nothing for an empty URL or a null view. Otherwise it validates the URL and loads
        // it with a GlideRoundTransform of radius 4.
        if (TextUtils.isEmpty(url)
                || imageView == null) return;
        url = UrlPathUtils.validateUrl(url);
        Glide.with(this).load(url)
                .transform(new GlideRoundTransform(this, 4))
                .into(imageView);
    }

    @Override
    protected void openMenuItem(int index) {
        // Passes the tile index straight to the base class's click handling.
        onMenuClickAt(index);
    }

    @Override
    protected boolean isNeedUpdateWeather() {
        // Returns false to turn off weather updates for this page; the weather and Wi-Fi callbacks
        // below are left empty.
        return false;
    }

    @Override
    public void updateWeatherState(String city, String state, String tmp) {

    }

    @Override
    public void showWifiInfo(String ssid, String password) {

    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    protected void updateTime() {
        // Redraws the clock in hour and minute form from getCurrentTimeSeconds, the same way
        // setupUI first sets it.
        tvTime.setText(formatHourMinute(getCurrentTimeSeconds()));
    }

    @Override
    protected void onMenuFocusChanged(View menuView, boolean hasFocus, int index) {
        
    }

    // region 广告业务处理
    @Override
    protected void onPause() {
        super.onPause();
        // Stops and dismisses the marquee when the page leaves the foreground.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        // Hands the ad and this page's marquee to the shared showMarqueeAd helper.
        showMarqueeAd(textADBean, marqueeText);
    }

    @Override
    public void onQueryAdFail() {
        // Stops the marquee and makes it invisible, which keeps its space in the layout instead of
        // collapsing it.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }
    // endregion 广告业务处理

}
