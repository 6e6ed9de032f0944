/*
 * Runs a hotel home screen whose bottom menu row switches the content area between fragments as
 * focus moves. Around it sit a background image, a logo, a clock with date and weekday, and a
 * scrolling text ad. init() loads the background and the logo with Glide, then builds the menu row
 * from homeConfig. Focus changes highlight the focused item. For configured menus with view id
 * 100, 101 or 146, they also replace or re-show a tagged fragment in fl_content that receives
 * homeConfig as an argument, and id 100 hides the header views. The weather and Wi-Fi callbacks do
 * nothing, and weather updates are turned off.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.fragment.XierdunHomeFragment;
import com.galvonex.zhtv.lan.fragment.XierdunLiveFragment;
import com.galvonex.zhtv.lan.fragment.XierdunScreenFragment;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.util.List;

public class HotelXierdunActivity extends BaseLineMenuHomeActivity  {
    @BindView(R.id.iv_home_bg) ImageView ivBg;
    @BindView(R.id.iv_home_log) ImageView ivLog;
    @BindView(R.id.marqueeText)TvMarqueeText2 marqueeText;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_week) TextView tvWeek;
    @BindView(R.id.ll_date) LinearLayout dateLayout;
    @BindView(R.id.divider) View dividerView;
    @BindView(R.id.hotel_bottom_menu) LinearLayout bottomMenu;
    @BindView(R.id.fl_content)FrameLayout fragmentContainer;
    private static final String TAG = "HotelXierdun";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_xierdun;
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "希尔顿";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "HotelXierdun";
    }

    @Override
    protected boolean isNeedUpdateWeather() {
        // Reports that this screen needs no weather updates, matching the empty updateWeatherState
        // below.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the container's views after super.onDestroy() drops any fragment views still
        // attached to it. The null check skips this when the field is no longer bound.
        if (fragmentContainer != null)
            fragmentContainer.removeAllViews();
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Each of the six items gets an equal share of the screen width minus the px288 dimension,
        // with no margin. For example, on a 1920 px screen where that dimension is 288 px, (1920 -
        // 288) / 6 = 272 px per item.
        int width = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px288);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width/6, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    @Override
    protected void onMenuFocusChanged(View itemView, boolean hasFocus, int focusIndex) {
        // A negative index means no item is focused, so nothing changes.
        if(focusIndex < 0) return;
        // The highlight is applied to the row's child at focusIndex rather than to itemView, and
        // indexes beyond the row's children skip it.
        if(focusIndex < bottomMenu.getChildCount()) {
            View it = bottomMenu.getChildAt(focusIndex);
            if (hasFocus)
                it.setBackgroundColor(Color.parseColor("#FF305092"));
            else
                it.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        }
        // Only configured menus, not the custom entries added after them, can switch the content
        // fragment; their viewId picks the case.
        if (focusIndex < homeConfig.menus.size()) {
            int actionId = homeConfig.menus.get(focusIndex).viewId;
            switch (actionId) {
                // Id 100 shows the home fragment over the whole area by hiding the logo, clock,
                // divider and date; the other cases show them again.
                case 100: {
                    if(hasFocus) {
                        ivLog.setVisibility(View.INVISIBLE);
                        tvTime.setVisibility(View.INVISIBLE);
                        dividerView.setVisibility(View.INVISIBLE);
                        dateLayout.setVisibility(View.INVISIBLE);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Fragment frag = fragmentManager.findFragmentByTag("home");
                        // A hidden fragment with this tag is simply shown. If none exists, or the
                        // existing one is already visible, a new fragment carrying homeConfig
                        // replaces whatever fl_content holds, so refocusing the same item rebuilds
                        // its fragment.
                        if (frag != null && frag.isHidden())
                            transaction.show(frag);
                        else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                            frag = new XierdunHomeFragment();
                            frag.setArguments(bundle);
                            transaction.replace(R.id.fl_content, frag, "home");
                        }
                        // commitAllowingStateLoss lets a focus change that comes after the
                        // activity's state is saved commit without throwing. The cost is that the
                        // change is lost if that state is restored.
                        transaction.commitAllowingStateLoss();
                    }
                    // Losing focus leaves the current fragment and header as they are until
                    // another item gains focus.
                    break;
                }
                case 101: {
                    if (hasFocus) {
                        ivLog.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                        dateLayout.setVisibility(View.VISIBLE);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Fragment frag = fragmentManager.findFragmentByTag("live");
                        // Same show-or-replace rule as the home case, under the tag live. Because
                        // replace removes the fragment previously in fl_content, only one of the
                        // three tagged fragments is there at a time.
                        if (frag != null && frag.isHidden())
                            transaction.show(frag);
                        else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                            frag = new XierdunLiveFragment();
                            frag.setArguments(bundle);
                            transaction.replace(R.id.fl_content, frag, "live");
                        }
                        transaction.commitAllowingStateLoss();
                    }
                    break;
                }
                // Works like case 101, but with the screen fragment and its tag.
                case 146: {
                    if (hasFocus) {
                        ivLog.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                        dateLayout.setVisibility(View.VISIBLE);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Fragment frag = fragmentManager.findFragmentByTag("screen");
                        if (frag != null && frag.isHidden())
                            transaction.show(frag);
                        else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                            frag = new XierdunScreenFragment();
                            frag.setArguments(bundle);
                            transaction.replace(R.id.fl_content, frag, "screen");
                        }
                        transaction.commitAllowingStateLoss();
                    }
                    break;
                }
                // Unlike the three cases above, this also runs on focus loss, and it only restores
                // the header.
                default:{
                    ivLog.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                    dividerView.setVisibility(View.VISIBLE);
                    dateLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    @Override
    protected void updateCustomMenu(String menuName, Drawable drawable, int index) {
        // Custom entries follow the configured menus in the row, so index is offset by
        // homeConfig.menus.size(). With 3 configured menus, index 0 writes child 3, but only if
        // the row has at least 4 children.
        if ((homeConfig.menus.size()+index) < bottomMenu.getChildCount()) {
            View v = bottomMenu.getChildAt(homeConfig.menus.size()+index);
            if (null != v) {
                ImageView iv = (ImageView) v.findViewById(R.id.iv_hotel_menu_icon);
                TextView tv = (TextView) v.findViewById(R.id.tv_hotel_menu_name);
                tv.setText(menuName);
                iv.setImageDrawable(drawable);
            }
        }
    }

    //初始化大菜单
    private void initBottomMenu() {
        addMenus(homeConfig, bottomMenu, 6, language, R.id.iv_hotel_menu_icon);
        // Focus is requested only when addMenus produced at least one item, so an empty
        // configuration leaves focus alone.
        if (bottomMenu.getChildCount() > 0) {
            requestFocusDelayed(bottomMenu);
        }
    }

    private void setupUIData() {
        List<String> bannerUrls = homeConfig.bgimg;
        if (bannerUrls != null && !bannerUrls.isEmpty()) {
            // Only the first background image is loaded, as a still image rather than a banner.
            Object urlString = getBgImageSource(0);
            Glide.with(this).load(urlString).into(ivBg);
        }
        if(!TextUtils.isEmpty(homeConfig.logo)){
            // The logo URL passes through UrlPathUtils.validateUrl before loading. An empty or
            // null logo leaves ivLog as the layout set it.
            String url = UrlPathUtils.validateUrl(homeConfig.logo);
            Glide.with(this).load(url).into(ivLog);
        }
    }

    @Override
    public void init() {
        super.init();
        setupUIData();
        initBottomMenu();

    }

    @Override
    protected void updateTime() {
        // One timestamp feeds all three fields, so the time, date and weekday cannot straddle a
        // day change.
        long time = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(time));
        // The pattern yields a four-digit year, a two-digit month and a two-digit day joined by
        // hyphens.
        tvDate.setText(formatDate(time, "yyyy-MM-dd"));
        tvWeek.setText(formatTimeText(time));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the clock as soon as the screen returns, instead of showing the values from
        // before the pause.
        updateTime();
    }

    @Override
    public void updateWeatherState(String city, String weather, String temp) {

    }

    @Override
    public void showWifiInfo(String ssid, String pwd) {

    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    protected void onMenuClick(int focusIndex) {
        onMenuClickAt(focusIndex);
    }

    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        // INVISIBLE keeps the marquee's space, so the header and menu do not move when no ad is
        // available.
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean message) {
        showMarqueeAd(message,marqueeText);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the marquee scrolling while the screen is not in front.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String text, @DrawableRes int imageId, Drawable drawable) {
        // Items use the item_hotel_vienna_menu layout, whose icon and name ids must match those
        // read in updateCustomMenu and passed to addMenus. Inflating against bottomMenu without
        // attaching gives each item that parent's layout parameters.
        View view = inflater.inflate(R.layout.item_hotel_vienna_menu, bottomMenu, false);
        TextView tvText = (TextView) view.findViewById(R.id.tv_hotel_menu_name);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_hotel_menu_icon);
        tvText.setText(text);
        // A positive resource id takes priority over the drawable; with neither, the icon keeps
        // its layout default.
        if (imageId > 0) ivIcon.setImageResource(imageId);
        else if(drawable != null) ivIcon.setImageDrawable(drawable);
        // Items must be focusable for D-pad focus to reach them.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return view;
    }
}
