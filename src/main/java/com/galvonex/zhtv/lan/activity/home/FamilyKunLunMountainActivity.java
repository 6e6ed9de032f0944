/*
 * Builds a home screen from the shared homeConfig and reacts to remote-control focus and clicks.
 * init() first wires click listeners, then fills four text menus, six image menus, two ad banners
 * and a looping video playlist. Each menu view stores its zero-based menu index as its tag, and
 * onClick and onFocusChange read that tag back. The video view follows the activity lifecycle and
 * is released and nulled on destroy. Weather and Wi-Fi callbacks are empty or switched off, and
 * labels come from familyLanguage or from string resources.
 */
package com.galvonex.zhtv.lan.activity.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerFocusChangeListener;
import com.youth.banner.listener.OnBannerListener;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.LivePlayActivity3;
import com.galvonex.zhtv.lan.activity.WebActivity;
import com.galvonex.zhtv.lan.activity.appcenter.AppCenter3Activity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AndroidUtil;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideImageLoader;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.view.ZhVideoDataSource;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 昆仑山主页[系统设置，应用，用户信息，首页时钟时间，天气在LAN不需要]
 */
@SuppressWarnings("all")
public class FamilyKunLunMountainActivity extends BaseMenuHomeActivity implements View.OnClickListener,
        View.OnFocusChangeListener {
    @BindView(R.id.tv_system_setting)
    TextView mTvSystemSetting;
    @BindView(R.id.tv_application)
    TextView mTvApplication;
    @BindView(R.id.tv_user_info)
    TextView mTvUserInfo;
    @BindView(R.id.tv_menu1)
    TextView mTvMenu1;
    @BindView(R.id.tv_menu2)
    TextView mTvMenu2;
    @BindView(R.id.tv_menu3)
    TextView mTvMenu3;
    @BindView(R.id.tv_menu4)
    TextView mTvMenu4;
    @BindView(R.id.view_home_video)
    ZhHomeVideoView mPlayVideo;
    @BindView(R.id.tv_home_date)
    TextView mTvHomeDate;
    @BindView(R.id.tv_home_time)
    TextView mTvHomeTime;
    @BindView(R.id.iv_home_log)
    ImageView mIvHomeLog;
    @BindView(R.id.ll_marquee_container)
    ViewGroup mLlMarqueeContainer;
    @BindView(R.id.marqueeText)
    TvMarqueeText2 mMarqueeText;
    @BindView(R.id.tv_service_tel)
    TextView mTvServiceTel;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.iv_ad1)
    Banner mBannerAd1;
    @BindView(R.id.iv_menu5)
    ImageView mIvMenu5;
    @BindView(R.id.iv_menu6)
    ImageView mIvMenu6;
    @BindView(R.id.iv_menu7)
    ImageView mIvMenu7;
    @BindView(R.id.iv_menu8)
    ImageView mIvMenu8;
    @BindView(R.id.iv_menu9)
    ImageView mIvMenu9;
    @BindView(R.id.iv_ad2)
    Banner mBannerAd2;
    @BindView(R.id.iv_menu10)
    ImageView mIvMenu10;
    /**
     * Log tag, used only when the system settings screen fails to open.
     */
    private final String TAG = "KunLunActivity";

    @Override
    public void onQueryAdFail() {
        // Hides the whole marquee row when no text ad is available, so no empty strip is shown.
        mLlMarqueeContainer.setVisibility(View.GONE);
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean ad) {
        // The ad text is set before the row is made visible, so the row never appears blank.
        showMarqueeAd(ad, mMarqueeText);
        mLlMarqueeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * App selection from the base class menu has no effect on this screen.
     */
    @Override
    protected void onAppSelected(AppUtils.AppInfo appInfo, int i, int selectMenuId) {

    }

    @Override
    public void showWifiInfo(String ssid, String pwd) {

    }

    @Override
    protected void setLogo(String logo) {
        loadImage(logo, mIvHomeLog);
    }

    @Override
    public void hideWifiInfo() {

    }

    @Override
    protected void updateTime() {
        // One timestamp in seconds feeds both labels, so the date and time shown always agree.
        long now = getCurrentTimeSeconds();
        mTvHomeDate.setText(formatDate(now, "yyyy-MM-dd"));
        mTvHomeTime.setText(formatTimeText(now) + " " + formatHourMinute(now));
    }

    @Override
    public void updateWeatherState(String cityName, String weather, String temperature) {
        // 这个不需要更新天气
    }

    @Override
    protected boolean isNeedUpdateWeather() {
        // Opts out of weather refreshes; updateWeatherState is empty to match.
        return false;
    }

    @Override
    public void init() {
        super.init();
        // Listeners are attached before initUi, which may move focus to the first menu.
        initEvent();
        initUi();
    }

    private void initEvent() {
        mTvSystemSetting.setOnClickListener(this);
        mTvApplication.setOnClickListener(this);
        mTvUserInfo.setOnClickListener(this);
        mTvMenu1.setOnClickListener(this);
        mTvMenu2.setOnClickListener(this);
        mTvMenu3.setOnClickListener(this);
        mTvMenu4.setOnClickListener(this);
        mPlayVideo.setOnClickListener(this);

        // Moving to the next clip on completion and on error keeps the playlist going even when
        // one clip fails.
        mPlayVideo.setOnCompleteListener(() -> mPlayVideo.playNext());
        mPlayVideo.setOnErrorListener((code, msg) -> mPlayVideo.playNext());
    }

    @SuppressLint("SetTextI18n")
    private void initUi() {
        initBgBanner(mBanner);
        // Menu ids are one-based; ids 1–4 use text views and 5–10 use image views. Any id greater
        // than the number of menus is hidden.
        initTextMenu(1, mTvMenu1);
        initTextMenu(2, mTvMenu2);
        initTextMenu(3, mTvMenu3);
        initTextMenu(4, mTvMenu4);

        initImageMenu(5, mIvMenu5);
        initImageMenu(6, mIvMenu6);
        initImageMenu(7, mIvMenu7);
        initImageMenu(8, mIvMenu8);
        initImageMenu(9, mIvMenu9);
        initImageMenu(10, mIvMenu10);

        // Initial focus goes to the first text menu only when at least one menu exists; otherwise
        // focus is left alone.
        if (homeConfig.menus != null && !homeConfig.menus.isEmpty()) {
            requestFocusView(mTvMenu1);
        }

        initAd1();
        initAd2();

        List<String> vd = homeConfig.vd;
        if (vd != null && !vd.isEmpty()) {
            // Keys are playlist positions 0..n-1. LinkedHashMap keeps them in the same order as
            // homeConfig.vd.
            LinkedHashMap<Integer, String> map = new LinkedHashMap<>();
            for (int i = 0; i < homeConfig.vd.size(); i++) {
                map.put(i, homeConfig.vd.get(i));
            }
            ZhVideoDataSource dataSource = new ZhVideoDataSource(map);
            dataSource.setDownLoadDir(ConstantValue.CACHE_DIR_HOME);
            // Playback starts at entry 0, using the app-wide player type.
            mPlayVideo.setUp(dataSource, 0, MyApp.getHomePlayerType());
            mPlayVideo.setFocusable(true);
            mPlayVideo.setFocusableInTouchMode(true);
            mPlayVideo.startVideo();
        }
    }

    private void initAd1() {
        // With no ad1 config the banner is made INVISIBLE and keeps its layout space. With a
        // config but no images, it is made visible and never started.
        if (homeConfig.ads != null && homeConfig.ads.ad1 != null) {
            int timeGap = homeConfig.ads.ad1.timeGap;
            mBannerAd1.setVisibility(View.VISIBLE);
            List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs = homeConfig.ads.ad1.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> remoteUrlList = new ArrayList<>();
                List<File> localFileList = new ArrayList<>();
                // Cached ad images are looked up under the app's internal files directory, in the
                // "ZhHome" subfolder.
                String downDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";

                for (IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean : imgs) {
                    String remoteUrl = imgsBean.imgurl;
                    String validIconUrl = UrlPathUtils.validateUrl(remoteUrl);
                    remoteUrlList.add(validIconUrl);
                    File localFile = new File(downDir, remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1));
                    // Only existing, non-empty files count as cached, so a zero-length partial
                    // download forces remote URLs.
                    if (localFile.exists() && localFile.length() > 0)
                        localFileList.add(localFile);
                }

                mBannerAd1.setFocusable(true);
                mBannerAd1.setFocusableInTouchMode(true);
                // If every image is cached, the cached files are shown; otherwise all remote
                // URLs are. The delay converts seconds to milliseconds, e.g. timeGap 5 gives 5000;
                // zero or negative gives 10 s.
                mBannerAd1.setImages(localFileList.size() == imgs.size() ? localFileList : remoteUrlList)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
                        .isAutoPlay(true)
                        .start();
                mBannerAd1.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The position indexes imgs directly, since the banner shows images in the
                        // same order as imgs.
                        onBanner1ClickAndJump(imgs, position);
                    }
                });
                mBannerAd1.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View v, boolean hasFocus, int position) {
                        // Ties the banner's selected state to its focus, so a selector background
                        // can highlight it.
                        mBannerAd1.setSelected(hasFocus);
                    }
                });
            }
        } else {
            mBannerAd1.setVisibility(View.INVISIBLE);
        }
    }

    private void initAd2() {
        // Repeats initAd1 for the second banner, with the same visibility, caching and click
        // rules.
        if (homeConfig.ads != null && homeConfig.ads.ad2 != null) {
            int timeGap = homeConfig.ads.ad2.timeGap;
            mBannerAd2.setVisibility(View.VISIBLE);
            List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs = homeConfig.ads.ad2.imgs;
            if (imgs != null && imgs.size() > 0) {
                List<String> remoteUrlList = new ArrayList<>();
                List<File> localFileList = new ArrayList<>();

                String downDir = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";

                for (IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX imgsBean : imgs) {
                    String remoteUrl = imgsBean.imgurl;
                    String validIconUrl = UrlPathUtils.validateUrl(remoteUrl);
                    remoteUrlList.add(validIconUrl);
                    File localFile = new File(downDir, remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1));
                    if (localFile.exists() && localFile.length() > 0)
                        localFileList.add(localFile);
                }

                mBannerAd2.setFocusable(true);
                mBannerAd2.setFocusableInTouchMode(true);
                // Same rule as the first banner: local files only when every image is cached,
                // otherwise all remote URLs. The delay is timeGap seconds in milliseconds, or 10 s
                // when timeGap is zero or negative.
                mBannerAd2.setImages(localFileList.size() == imgs.size() ? localFileList : remoteUrlList)
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .setBannerAnimation(Transformer.Default)
                        .setImageLoader(new GlideImageLoader(this))
                        .setDelayTime(timeGap > 0 ? timeGap * 1000 : 10000)
                        .isAutoPlay(true)
                        .start();
                mBannerAd2.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        onBanner2ClickAndJump(imgs, position);
                    }
                });
                mBannerAd2.setOnBannerFocusChangeListener(new OnBannerFocusChangeListener() {
                    @Override
                    public void onBannerFocusChange(View v, boolean hasFocus, int position) {
                        mBannerAd2.setSelected(hasFocus);
                    }
                });
            }
        } else {
            mBannerAd2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An empty link does nothing. A link starting with "http" (which includes https) opens
     * WebActivity with the "webUrl" extra. Any other link is treated as a package name and
     * launched only if installed; otherwise the click does nothing.
     */
    private void onBanner1ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean> imgs, int position) {
        IntroduceAndHomeBean.AdsBean.Ad1Bean.ImgsBean imgsBean = imgs.get(position);
        if (TextUtils.isEmpty(imgsBean.link))
            return;
        if (imgsBean.link.startsWith("http")) {
            putExtra("webUrl", imgsBean.link);
            startActivity(WebActivity.class);
        } else {
            if (AppUtils.isAppInstalled(imgsBean.link)) {
                AppUtils.launchApp(imgsBean.link);
            }
        }
    }

    /**
     * Same dispatch as onBanner1ClickAndJump, for the second banner's item type.
     */
    private void onBanner2ClickAndJump(List<IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX> imgs, int position) {
        IntroduceAndHomeBean.AdsBean.Ad2Bean.ImgsBeanX imgsBean = imgs.get(position);
        if (TextUtils.isEmpty(imgsBean.link))
            return;
        if (imgsBean.link.startsWith("http")) {
            putExtra("webUrl", imgsBean.link);
            startActivity(WebActivity.class);
        } else {
            if (AppUtils.isAppInstalled(imgsBean.link)) {
                AppUtils.launchApp(imgsBean.link);
            }
        }
    }

    private void initImageMenu(int menuId, ImageView imageView) {
        // A menu exists only if the list is long enough; for example, menuId 7 needs at least 7
        // menus.
        if (null == homeConfig.menus || homeConfig.menus.size() < menuId) {
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        int menuIndex = menuId - 1;
        // Stores the zero-based index, e.g. menuId 5 stores 4, which onClick and onFocusChange
        // read back.
        imageView.setTag(menuIndex);
        imageView.setOnClickListener(this);
        // Image menus use the activity's own focus handler, which swaps the icon between focused
        // and unfocused states.
        imageView.setOnFocusChangeListener(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setFocusable(true);
        imageView.setFocusableInTouchMode(true);

        // Loads the icon through the base class, using the home cache directory.
        setMenuIcon(homeConfig.menus.get(menuIndex),
                imageView, ConstantValue.CACHE_DIR_HOME);
    }

    @SuppressLint("SetTextI18n")
    private void initTextMenu(int menuId, TextView textView) {
        // Same length check as initImageMenu; text menus are set VISIBLE explicitly when present.
        if (null == homeConfig.menus || homeConfig.menus.size() < menuId) {
            textView.setVisibility(View.INVISIBLE);
            return;
        }
        int menuIndex = menuId - 1;
        IntroduceAndHomeBean.MenusBean menu = homeConfig.menus.get(menuIndex);
        textView.setVisibility(View.VISIBLE);
        textView.setTag(menuIndex);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        // A menu without a name keeps the view's existing text. The "zh" language shows the en_zh
        // field; every other language shows en_us.
        if (null != menu.name) {
            if (language.equals("zh")) {
                textView.setText(menu.name.en_zh);
            } else {
                textView.setText(menu.name.en_us);
            }
        }

        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus starts an animation. Losing focus starts none here, so the
                // fill-after scale of 1.05 stays in place.
                if (hasFocus) {
                    ScaleAnimation scale = new ScaleAnimation(
                            1, 1.05f, 1, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    // 放大到原来的1.05倍，最后四个参数表示以自身中心为基准点放大。
                    scale.setDuration(300); // 动画时间300毫秒
                    scale.setInterpolator(new LinearInterpolator());
                    scale.setFillAfter(true); // 动画结束时，保持结束时的状态
                    v.startAnimation(scale);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_home_video:
                int livelock = homeConfig.livelock;
                // A livelock of zero means no fixed channel, so the extra is only added when it is
                // non-zero.
                if (livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, livelock);
                }
                // The server time is always passed to the live player, whether or not a channel is
                // given.
                putExtra(ConstantValue.SERVER_TIME, serverTime);
                startActivity(LivePlayActivity3.class);
                break;
            case R.id.tv_menu1:
            case R.id.tv_menu2:
            case R.id.tv_menu3:
            case R.id.tv_menu4:
            case R.id.iv_menu5:
            case R.id.iv_menu6:
            case R.id.iv_menu7:
            case R.id.iv_menu8:
            case R.id.iv_menu9:
            case R.id.iv_menu10:
                // The tag is the Integer menu index set by initTextMenu or initImageMenu.
                onMenuClickAt((Integer) v.getTag());
                break;
            case R.id.tv_system_setting:
                // Opening system settings is wrapped because the intent may have no matching
                // activity; the failure is only logged.
                try {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                } catch (Exception e) {
                    Log.e(TAG, "open setting error: " + e.getMessage());
                }
                break;
            case R.id.tv_user_info:
                showUserInfoDialog();
                break;
            case R.id.tv_application:
                startApplication();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hotel_kun_lun_mountain;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only image menus register this listener; text menus install their own scaling listener.
        if (view instanceof ImageView) {
            int index = (Integer) view.getTag();
            // Guards the tag index against a menu list that may since have become shorter.
            if (index < homeConfig.menus.size()) {
                updateMenuLogo(homeConfig.menus.get(index), (ImageView) view,
                        hasFocus, ConstantValue.CACHE_DIR_HOME);
            }
        }

    }

    @Override
    protected boolean useFamilyLanguage() {
        // Returning true makes the screen use familyLanguage labels, applied in
        // reloadLanguageViews.
        return true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void reloadLanguageViews() {
        // Without family language data, labels fall back to string resources. Both branches append
        // homeConfig.Hotline to the service phone label.
        if (familyLanguage != null) {
            mTvSystemSetting.setText(familyLanguage.getSystemSetting());
            mTvApplication.setText(familyLanguage.getApplication());
            mTvUserInfo.setText(familyLanguage.getUserInfo());
            mTvServiceTel.setText(familyLanguage.getServiceTel() + homeConfig.Hotline);
        } else {
            mTvSystemSetting.setText(getString(R.string.family_system_setting));
            mTvApplication.setText(getString(R.string.family_application));
            mTvUserInfo.setText(getString(R.string.family_user_info));
            mTvServiceTel.setText(getString(R.string.family_service_tel) + homeConfig.Hotline);
        }
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        // Chinese display name of this home page.
        return "昆仑山";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "KunLunMountain";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The video is only resumed while the activity is visible.
        if (mPlayVideo != null && isActivityVisibility()) {
            mPlayVideo.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayVideo != null) {
            mPlayVideo.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check protects against a second destroy; nulling the field makes the onPause
        // and onResume checks skip the released player.
        if (mPlayVideo != null) {
            mPlayVideo.reset();
            Jzvd.releaseAllVideos();
            mPlayVideo = null;
        }
    }

    private void showUserInfoDialog() {
        IntroduceAndHomeBean.UserInfoBean userInfo = homeConfig.user_info;
        // Without user info, a no-data toast is shown and no dialog opens.
        if (userInfo == null) {
            showNoDataToast();
            return;
        }
        List<String> userInfoTitles = new ArrayList<>();
        // deviceId holds MyApp.getDeviceMac() and is shown under the device-MAC label. The
        // device-id line shows userInfo.user_id instead.
        String deviceId = MyApp.getDeviceMac();
        String deviceModel = MyApp.getDeviceModel();
        String version = AndroidUtil.getCurrentAppVersionName(activity);
        userInfoTitles.add(getFamilyUser() + userInfo.name);
        userInfoTitles.add(getFamilyAddress() + userInfo.home);
        userInfoTitles.add(getFamilyPlan() + userInfo.config);
        userInfoTitles.add(getFamilyDeviceId() + userInfo.user_id);
        userInfoTitles.add(getFamilyDeviceMac() + deviceId);
        userInfoTitles.add(getFamilyCreateTime() + userInfo.create_time);
        userInfoTitles.add(getFamilyExpireTime() + userInfo.expire);
        userInfoTitles.add(getFamilyCurrentVersion() + version);
        userInfoTitles.add(getFamilyDeviceModel() + deviceModel);

        ListView lvUserInfo = new ListView(activity);
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(SizeUtils.dp2px(200), ViewGroup.LayoutParams.WRAP_CONTENT);
        lvUserInfo.setLayoutParams(params);
        // A transparent selector so focused rows are not highlighted.
        lvUserInfo.setSelector(new ColorDrawable(0));
        lvUserInfo.setAdapter(new QuickAdapter<String>(activity, R.layout.item_home_user_info, userInfoTitles) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.tv_item_user_info, item);
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShoppingCartDialog)
                .setView(lvUserInfo).create();
        dialog.show();
    }

    /**
     * 启动应用软件, 这里是跳转到应用的activity
     */
    private void startApplication() {
        // Opens AppCenter3Activity directly with an explicit intent.
        startActivity(new Intent(this, AppCenter3Activity.class));
    }
}
