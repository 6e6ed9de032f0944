/*
 * Drives a home screen that shows the room scene, time, weather, WiFi details, a scrolling text
 * ad, a background banner, a clickable ad banner and a bottom row of menu items. The base home
 * activity supplies homeConfig, the inflater, language and the time, weather, WiFi and ad
 * callbacks, and this class answers each callback by writing into its bound views. init fills in
 * the scene and builds the menu once. onResume rebuilds both banners from homeConfig every time
 * the screen returns, and onPause stops the marquee. Menu items built here are later found again
 * by their child index in bottomMenu.
 */
package com.galvonex.zhtv.lan.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.home.BaseLineMenuHomeActivity;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HotelLondonActivity extends BaseLineMenuHomeActivity {
    private static final String TAG = "HotelLondonActivity";
    @BindView(R.id.banner_bg)
    Banner bgBanner;
    @BindView(R.id.banner_ad)
    Banner adBanner;
    @BindView(R.id.tv_hotel_scene)
    TextView tvScene;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_wifi)
    LinearLayout wifiLayout;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_wifi_pwd)
    TextView tvWifiPwd;
    @BindView(R.id.tv_wifi_name_tip)
    TextView tvWifiNameTip;
    @BindView(R.id.tv_wifi_pwd_tip)
    TextView tvWifiPwdTip;

    @BindView(R.id.marqueeText)
    TvMarqueeText2 marqueeText;

    @BindView(R.id.bottom_menu)
    LinearLayout bottomMenu;

    @NonNull
    @Override
    public String chineseHomePageName() {
        return "酒店伦敦";
    }

    @NonNull
    @Override
    public String englishHomePageName() {
        return "HotelLondon";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_london;
    }

    @Override
    public void init() {
        super.init();
        updateUI();
        initBottomMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banners are rebuilt on every resume, so changes to the images or ads in homeConfig
        // appear when the screen returns.
        initBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        marqueeText.stopMarquee();
        marqueeText.dismiss();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void updateTime() {
        // One timestamp feeds both views so the clock and the date line agree; tvDate gets the
        // date and the time text joined by a single space.
        long currentSeconds = getCurrentTimeSeconds();
        tvTime.setText(formatHourMinute(currentSeconds));
        tvDate.setText(formatHomeDate(currentSeconds) + " " + formatTimeText(currentSeconds));
    }

    @Override
    public void updateWeatherState(String city, String desc, String temperature) {
        // Only the description and temperature are shown, because this layout binds no city view.
        tvWeather.setText(desc);
        tvTemperature.setText(temperature);
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        // 设置menu item布局
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 6, LinearLayout.LayoutParams.MATCH_PARENT);
        // Each item is a sixth of the screen width, e.g. 320 px on a 1920 px wide screen. It fills
        // the row height minus 5 dp above and below and keeps 10 dp on its right.
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.topMargin = SizeUtils.dp2px(5);
        layoutParams.bottomMargin = SizeUtils.dp2px(5);
        layoutParams.rightMargin = SizeUtils.dp2px(10);
        return layoutParams;
    }

    @Override
    @SuppressLint("ResourceType")
    protected View createMenuView(String name, @DrawableRes int id, Drawable icon) {
        // Inflated against bottomMenu so the item gets LinearLayout params, but attachToRoot is
        // false, so adding it to the row is left to the caller.
        View item = inflater.inflate(R.layout.item_hotel_menu, bottomMenu, false);

        TextView tvTitle = item.findViewById(R.id.tv_hotel_menu_title);
        ImageView ivIcon = item.findViewById(R.id.iv_hotel_menu_icon);

        tvTitle.setText(name);
        // A resource id above zero takes precedence over the drawable; with neither, the icon
        // keeps whatever the item layout sets.
        if (id > 0) {
            ivIcon.setImageResource(id);
        } else if (icon != null) {
            ivIcon.setImageDrawable(icon);
        }

        item.setFocusable(true);
        item.setFocusableInTouchMode(true);
        return item;
    }


    @Override
    protected void updateCustomMenu(String name, Drawable icon, int position) {
        // Custom items come after the configured menus, so position is offset by the size of
        // homeConfig.menus: with 5 configured menus, custom position 0 maps to child 5. Positions
        // past the last child are ignored.
        position = homeConfig.menus.size() + position;
        if (position < bottomMenu.getChildCount()) {
            View item = bottomMenu.getChildAt(position);
            if (item != null) {
                ImageView ivIcon = item.findViewById(R.id.iv_hotel_menu_icon);
                TextView tvTitle = item.findViewById(R.id.tv_hotel_menu_title);
                tvTitle.setText(name);
                ivIcon.setImageDrawable(icon);
            }
        }
    }

    @Override
    public void showWifiInfo(final String homeWiFiAccount, String homeWiFiPassword) {
        //wifi 名称前缀
        String wifiNameTitle = getWifiTitle(getString(R.string.home_london_wifi_title));
        tvWifiNameTip.setText(wifiNameTitle);
        // Name and password text come from homeConfig.wifi. The password view is written only when
        // that password is non-empty; otherwise it keeps its earlier text.
        tvWifiName.setText(homeConfig.wifi.wifiAccount);
        //wifi 密码前缀
        String wifiPwdTitle = getWifiPwdTitle(getString(R.string.home_london_wifi_pwd_title));
        tvWifiPwdTip.setText(wifiPwdTitle);
        if (!TextUtils.isEmpty(homeConfig.wifi.wifiPassword)) {
            tvWifiPwd.setText(homeConfig.wifi.wifiPassword);
        }
    }

    @Override
    public void hideWifiInfo() {
        // GONE removes the WiFi block from the layout entirely. The failed-ad case below uses
        // INVISIBLE instead, which keeps the space.
        wifiLayout.setVisibility(View.GONE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean textADBean) {
        showMarqueeAd(textADBean, marqueeText);
    }


    @Override
    public void onQueryAdFail() {
        marqueeText.stopMarquee();
        marqueeText.dismiss();
        marqueeText.setVisibility(View.INVISIBLE);
    }

    private void initBanner() {

        // Background images are optional; with none configured, the background banner is left
        // untouched.
        List<String> images = homeConfig.bgimg;
        if (images != null && !images.isEmpty()) {
            initBanner(bgBanner, images);
        }

        // The ad banner is hidden, and nothing else is set up, when ads, ad1 or its image list is
        // missing or empty.
        if (homeConfig.ads == null) {
            //广告
            adBanner.setVisibility(View.GONE);
            return;
        }

        if (homeConfig.ads.ad1 == null || homeConfig.ads.ad1.imgs == null || homeConfig.ads.ad1.imgs.size() <= 0) {
            // 无广告
            adBanner.setVisibility(View.GONE);
            return;
        }

        adBanner.setVisibility(View.VISIBLE);

        // Focus effect that grows the focused ad by 5% around its centre over 200 ms; fillAfter
        // keeps it enlarged until clearAnimation runs on focus loss.
        final ScaleAnimation animation = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);

        IntroduceAndHomeBean.AdsBean.Ad1Bean ad1Bean = homeConfig.ads.ad1;
        // timeGap is in seconds: 5 gives a 5000 ms delay, and 0 or less falls back to 10000 ms.
        final int timeGap = ad1Bean.timeGap;
        final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> adImgBeans = ad1Bean.imgs;
        if (adImgBeans != null && adImgBeans.size() > 0) {
            List<String> adImgLinks = new ArrayList<>();
            List<File> adImages = new ArrayList<>();
            final List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> cachedImgBeans = new ArrayList<>();
            // A local copy is looked up in the ZhHome folder under the app files path, using the
            // last segment of the URL. For example, an imgurl ending in /ads/a.jpg maps to
            // ZhHome/a.jpg. Only files that exist and are non-empty count as cached.
            String cachePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
            for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean bean : adImgBeans) {
                adImgLinks.add(UrlPathUtils.validateUrl(bean.imgurl));
                String tmp = bean.imgurl;
                String fileName = tmp.substring(tmp.lastIndexOf("/") + 1);
                File file = new File(cachePath, fileName);
                if (file.exists() && file.length() > 0) {
                    adImages.add(file);
                    // cachedImgBeans is kept in the same order as adImages, so banner index i on
                    // the cached images matches bean i.
                    cachedImgBeans.add(bean);
                }

            }

            adBanner.setFocusable(true);
            adBanner.setFocusableInTouchMode(true);
            // If at least one image is cached, only the cached files are shown, even if some
            // images are missing; otherwise all validated links are loaded.
            adBanner.setImages(adImages.size() > 0? adImages:adImgLinks)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setBannerAnimation(Transformer.CubeOut)
                    .setImageLoader(new GlideImageLoader(this))
                    .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
                    .isAutoPlay(true)
                    .start();

            adBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    // Picks the bean list that matches what the banner is showing, so the clicked
                    // index lines up with the displayed image.
                    IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean bean = (cachedImgBeans.isEmpty() ? adImgBeans : cachedImgBeans).get(i);
                    if (TextUtils.isEmpty(bean.link)) return;
                    // Links starting with http open in WebActivity through the webUrl extra. Any
                    // other value is treated as a package name and launched only if that app is
                    // installed.
                    if (bean.link.startsWith("http")) {
                        putExtra("webUrl", bean.link);
                        startActivity(WebActivity.class);
                        return;
                    }
                    if (AppUtils.isAppInstalled(bean.link)) {
                        AppUtils.launchApp(bean.link);
                    }
                }
            });

            adBanner.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                @Override
                public void onBannerFocusChange(View view, boolean hasFocus, int position) {
                    if (hasFocus) {
                        view.startAnimation(animation);
                    } else {
                        view.clearAnimation();
                    }
                }
            });
        }
    }

    private void initBottomMenu() {
        // Focus is requested only after addMenus has filled the row, so there are items to receive
        // it.
        addMenus(homeConfig, bottomMenu, 4, language, R.id.iv_hotel_menu_icon);
        requestFocusDelayed(bottomMenu);
    }


    private void updateUI() {
        // The scene line keeps its layout text unless user_info.scene is non-empty.
        if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
            tvScene.setText(homeConfig.user_info.scene);
        }

    }


    @Override
    protected void onMenuClick(int position) {
        onMenuClickAt(position);
    }
}
