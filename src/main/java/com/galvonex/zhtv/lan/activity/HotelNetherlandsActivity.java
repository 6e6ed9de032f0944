/*
 * Runs a hotel home screen with a background banner, a logo, the guest's scene and room number,
 * Wi-Fi lines, a clock, weather, a row of menu tiles and a scrolling text ad.
 * BaseLineMenuHomeActivity supplies homeConfig, the inflater and helpers such as addMenus,
 * setWifiTexts and showMarqueeAd. This class supplies the layout, how each tile looks and how it
 * is sized, and fills its views when its update callbacks are called. init does the base setup,
 * then sets the scene text, then builds the menu row. onResume reloads the banner from
 * homeConfig.bgimg, and onPause stops the banner and the marquee.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.GlideRoundTransform;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.io.File;

public class HotelNetherlandsActivity extends BaseLineMenuHomeActivity {
    private static final String TAG = "HotelNetherlands";

    /**
     * These fields are filled by HotelNetherlandsActivity_ViewBinding using the ids in the
     * annotations. They are null before binding and after unbind.
     */
    @BindView(R.id.iv_hotel_log)
    ImageView ivLog;
    @BindView(R.id.banner)
    Banner bgBanner;
    @BindView(R.id.tv_hotel_scene)
    TextView tvScene;
    @BindView(R.id.tv_room_num)
    TextView tvRoom;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.tv_home_time)
    TextView tvTime;
    @BindView(R.id.tv_home_date)
    TextView tvDate;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_weather_scene)
    TextView tvWeather;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;

    @BindView(R.id.ll_menus)
    LinearLayout menuLayout;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    /**
     * If the image list is null or empty, bgBanner is left as it is.
     */
    private void initBanner() {
        if (null != homeConfig.bgimg && !homeConfig.bgimg.isEmpty()) {
            initBanner(bgBanner, homeConfig.bgimg);
        }
    }

    private void initMenu() {
        // R.id.iv_menu_bg is the icon id inside each tile. createMenuView and updateCustomMenu use
        // the same id, so addMenus can find the icon in each tile.
        addMenus(homeConfig, menuLayout, 4, language, R.id.iv_menu_bg);
        // Focus is requested only after the tiles have been added to the row.
        requestFocusDelayed(menuLayout);
    }

    private void updateTopUI() {
        // A null or empty scene keeps the layout's default text. homeConfig.user_info must not be
        // null.
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }
    }

    @Override
    public void init() {
        super.init();
        updateTopUI();
        initMenu();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_netherlands;
    }

    @Override
    protected void setLogo(String logoUrl) {
        // The image comes from homeConfig.logo, not from the logoUrl argument.
        loadLogoUrl(homeConfig.logo, ivLog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a changed homeConfig.bgimg shows up when the screen comes back.
        initBanner(); //更新相关信息
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void reloadLanguageViews() {
        if (null != homeLanguage) {
            // The room number is appended right after the label with no separator. The label comes
            // from homeLanguage when it is set, otherwise from the string resource.
            tvRoom.setText(homeLanguage.getRoomTitle() + homeConfig.user_info.home);
        } else {
            tvRoom.setText(getString(R.string.home_simple2_room_title) + homeConfig.user_info.home);
        }
    }

    @Override
    public void showWifiInfo(String wifiName, String wifiPwd) {
        // The name line uses the Netherlands Wi-Fi label and the password line uses the shared
        // password label. Each label is passed to setWifiTexts together with its value.
        setWifiTexts(tvWifiName, getString(R.string.home_netherlands_wifi_title), wifiName,
                tvWifiPwd, getString(R.string.home_wifi_pwd_title), wifiPwd);
    }

    @Override
    public void hideWifiInfo() {
        // GONE takes both lines out of the layout, so the views around them close the gap.
        tvWifiName.setVisibility(View.GONE);
        tvWifiPwd.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void updateTime() {
        // A single timestamp feeds all three formatters, so the time and date lines cannot
        // disagree across a second boundary. The date line is the formatted date, a space, and
        // then the formatTimeText result.
        long now = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(now));
        tvDate.setText(formatHomeDate(now) + " " + formatTimeText(now));
    }

    @Override
    protected void updateCustomMenu(String name, Drawable icon, int idx) {
        // Custom menus follow the homeConfig.menus entries in the row. For example, with 3 server
        // menus and idx 1 the target is child 4. An index past the last child is ignored.
        if (homeConfig.menus.size() + idx < menuLayout.getChildCount()) {
            View child = menuLayout.getChildAt(homeConfig.menus.size() + idx);
            if (child != null) {
                ImageView iv = child.findViewById(R.id.iv_menu_bg);
                TextView tv = child.findViewById(R.id.tv_menu_name);
                tv.setText(name);
                iv.setImageDrawable(icon);
            }
        }
    }

    @Override
    public void updateWeatherState(String city, String weather, String temperature) {
        // The strings are shown exactly as passed in. Any units or formatting must already be part
        // of them.
        tvCity.setText(city);
        tvWeather.setText(weather);
        tvTemperature.setText(temperature);
    }

    @SuppressLint("ResourceType")
    @Override
    protected View createMenuView(String name, @DrawableRes int iconId,
        Drawable icon) {
        // Inflating with menuLayout as parent but attachToRoot false gives the tile LinearLayout
        // params. The view is not added to the row; the caller decides when to add it.
        View menuView = inflater.inflate(R.layout.item_netherlands_hotel_menu,
                menuLayout, false);
        TextView menuNameView = menuView.findViewById(R.id.tv_menu_name);
        ImageView menuIconView = menuView.findViewById(R.id.iv_menu_bg);
        menuNameView.setText(name);
        // A resource id above zero wins over the drawable. If there is neither, the icon from the
        // item layout stays.
        if (iconId > 0) {
            menuIconView.setImageResource(iconId);
        } else if (null != icon) {
            menuIconView.setImageDrawable(icon);
        }
        // Each tile must be focusable so key navigation can move onto it.
        menuView.setFocusable(true);
        menuView.setFocusableInTouchMode(true);
        return menuView;
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // Each tile is one fifth of the screen width, using integer division, and as tall as the
        // row. For example, a 1920-pixel-wide screen gives 384-pixel tiles, plus 15dp of margin on
        // each side.
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                ScreenUtils.getScreenWidth() / 5,
                LinearLayout.LayoutParams.MATCH_PARENT);
        itemLayoutParams.leftMargin = SizeUtils.dp2px(15);
        itemLayoutParams.rightMargin = SizeUtils.dp2px(15);
        itemLayoutParams.topMargin = SizeUtils.dp2px(10);
        itemLayoutParams.bottomMargin = SizeUtils.dp2px(10);
        return itemLayoutParams;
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
        // INVISIBLE, not GONE, keeps the marquee's space in the layout after the ad is cleared.
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        return "酒店荷兰";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "HotelNetherlands";
    }

    @Override
    protected void setMenuIcon(IntroduceAndHomeBean.MenusBean bean, ImageView ivBg, String apkName) {
        // A menu with an empty logo keeps the icon already in its tile. Otherwise the current
        // drawable is the placeholder while Glide loads the image, then applies CenterCrop and
        // GlideRoundTransform.
        if (!TextUtils.isEmpty(bean.logo)) {
            Glide.with(context)
                    .load(UrlPathUtils.validateUrl(bean.logo))
                    .placeholder(ivBg.getDrawable())
                    .transform(new CenterCrop(), new GlideRoundTransform(context, 8))
                    .into(ivBg);
        }
    }


    @Override
    protected void loadLogoUrl(String logoUrl, ImageView iv) {
        // Uses the same placeholder and transforms as setMenuIcon. There is no empty check here,
        // so an empty URL is handed straight to Glide.
        Glide.with(context)
                .load(logoUrl)
                .placeholder(iv.getDrawable())
                .transform(new CenterCrop(), new GlideRoundTransform(context, 8))
                .into(iv);
    }

    @Override
    protected void loadLogoFile(File logoFile, ImageView iv) {
        // Same pipeline as loadLogoUrl, but reads the image from a local file.
        Glide.with(context)
                .load(logoFile)
                .placeholder(iv.getDrawable())
                .transform(new CenterCrop(), new GlideRoundTransform(context, 8))
                .into(iv);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner stops autoplaying and the marquee stops while the screen is paused. onResume
        // rebuilds the banner only when images exist.
        bgBanner.stopAutoPlay();

        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }
}
