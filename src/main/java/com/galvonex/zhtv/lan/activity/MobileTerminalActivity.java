/*
 * Runs a home screen that shows a rotating background banner and a grid of menu tiles, both built
 * from the inherited homeConfig. Tile clicks open other screens, launch installed apps, or start
 * an APK download-and-install flow. init runs initBanner and then initMenu. initMenu copies and
 * pads the menu list, sizes and fills the grid, wires the listeners through initMenuListener, and
 * then moves focus to the first tile. Clicks split on viewId: -1 is ignored, -2 is a custom app
 * slot, and every other value goes to onMenuClick, whose lock check and switch pick the target.
 * openApp, showDownloadTipDialog and downloadApp form the chain for apps that are missing or need
 * a fresh install.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.about.About2Activity;
import com.galvonex.zhtv.lan.activity.control.WasherReservationActivity;
import com.galvonex.zhtv.lan.activity.home.BaseGridMenuHomeActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduceActivity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce10Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce11Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce6Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce7Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce8Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduce9Activity;
import com.galvonex.zhtv.lan.activity.introduce.other.OtherIntroduceActivity;
import com.galvonex.zhtv.lan.activity.other.GalleryActivity;
import com.galvonex.zhtv.lan.activity.other.MonitorGroupActivity;
import com.galvonex.zhtv.lan.activity.other.MultiVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.QrCodeOrderActivity;
import com.galvonex.zhtv.lan.activity.other.SimpleSingleVideoActivity;
import com.galvonex.zhtv.lan.activity.other.SingleVideoListActivity;
import com.galvonex.zhtv.lan.activity.other.VideoVodActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.BaseQuickAdapter;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.TextAD;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideBgImageLoader;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ShellUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.view.dialog.HotelServiceDialog;
import com.galvonex.zhtv.lan.widget.HProgressDialogUtils;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only layout, naming, banner and grid behaviour are defined here; homeConfig, language,
 * homeMenuLanguage, activity and the putExtra/startActivity(Class) helpers come from the base
 * class hierarchy.
 */
public class MobileTerminalActivity extends BaseGridMenuHomeActivity {

    private static final String TAG = "MobileTerminalActivity";

    /**
     * The banner and grid are bound by ButterKnife from the layout returned by getLayoutResId, so
     * both must exist in activity_mobile_terminal.
     */
    @BindView(R.id.banner_bg)
    Banner bgBanner;
    @BindView(R.id.gv_menu_list)
    GridView gridView;

    /**
     * The adapter wraps the padded copy built in initMenu, not homeConfig.menus itself, so grid
     * positions always index that copy.
     */
    private QuickAdapter<IntroduceAndHomeBean.MenusBean> mMenuAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mobile_terminal;
    }

    @Override
    @NonNull
    public String chineseHomePageName() {
        // The Chinese and English page names are handed to the base class through these two
        // overrides, and both are annotated as never null.
        return "移动终端";
    }

    @Override
    @NonNull
    public String englishHomePageName() {
        return "MobileTerminalActivity";
    }

    @Override
    public void init() {
        // super.init runs before the banner and grid are built, and both builders read homeConfig
        // without checking it for null.
        super.init();
        initBanner();
        initMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Auto-play is stopped when the screen leaves view, and nothing in onResume here starts it
        // again.
        bgBanner.stopAutoPlay();
    }

    @Override
    protected boolean isAdQueryEnabled() {
        // Ad queries and weather updates are switched off for this screen, and the matching
        // callbacks below ignore whatever they receive.
        return false;
    }

    @Override
    public void onQueryAdSuccess(TextAD.TextADBean text) {

    }

    @Override
    public void onQueryAdFail() {

    }

    @Override
    protected boolean isNeedUpdateWeather() {
        return false;
    }

    @Override
    public void updateWeatherState(String weather, String temperature, String icon) {

    }

    /**
     * The clock and Wi-Fi hooks are also left empty, so the values the base class passes in are
     * dropped.
     */
    @Override
    protected void updateTime() {

    }

    @Override
    public void showWifiInfo(String ssid, String ip) {
        
    }

    @Override
    public void hideWifiInfo() {
        
    }

    /**
     * Without background images the banner is never configured. Otherwise it cycles every
     * bg_interval seconds, for example 8 gives 8 * 1000 = 8000 ms, and a value of 0 or below falls
     * back to 5000 ms.
     */
    private void initBanner() {
        List<String> bgImages = homeConfig.bgimg;
        if (bgImages != null && bgImages.size() > 0) {
            int switchInterval = homeConfig.bg_interval;
            // The banner is made unfocusable so remote-control D-pad focus can only land on the
            // menu grid.
            bgBanner.setFocusable(false);
            bgBanner.setFocusableInTouchMode(false);
            bgBanner.setImages(bgImages)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Default)
                    .setImageLoader(new GlideBgImageLoader(this))
                    .setDelayTime(switchInterval > 0 ? switchInterval * 1000 : 5000)
                    .isAutoPlay(true)
                    .start();
        }
    }

    private void initMenu() {
        List<IntroduceAndHomeBean.MenusBean> menus;
        // If there are no menus, an empty list is created only when placeholder is 1 or
        // paintDuration is 2, so padding can still make slots. In any other case the method
        // returns before any adapter or listener is set.
        if (homeConfig.menus == null) {
            if (homeConfig.placeholder == 1 || homeConfig.paintDuration == 2) {
                homeConfig.menus = new ArrayList<>();
            } else {
                return;
            }
        }

        menus = homeConfig.menus;
        // The copy receives any padding fillMenuList adds, so homeConfig.menus keeps only the
        // configured entries. The returned value is used as the column count, and 5 and 10 are
        // passed to it as they stand.
        final ArrayList<IntroduceAndHomeBean.MenusBean> menuList = new ArrayList<>(menus);
        int columnNum = fillMenuList(menus, menuList, homeConfig.placeholder, 5, 10);

        gridView.setNumColumns(columnNum);
        // The available width is the screen width minus the px500 dimension.
        int mGridViewWidth = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px500);
        // The grid takes columnNum fifths of the available width. For example, with 1420 px
        // available and 3 columns, 1420 * 3 / 5 = 852 px, and the float result is cut to an int.
        gridView.getLayoutParams().width = (int) (mGridViewWidth * 1.0f * columnNum / 5);

        mMenuAdapter = new QuickAdapter<IntroduceAndHomeBean.MenusBean>(
                activity, R.layout.item_family_dream_menu, menuList) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean item) {
                // The title uses en_zh only when language is exactly "zh" and en_us in every other
                // case.
                helper.setText(R.id.tv_dream_menu_title, language.equals("zh") ?
                        item.name.en_zh : item.name.en_us);
                // viewId -2 is a custom app slot: it shows the stored app icon drawable once a
                // package is set, or the add icon while it is empty. -1 always shows the add icon,
                // and any other value loads a logo URL.
                switch (item.viewId) {
                    case -2:
                        if (!TextUtils.isEmpty(item.pakageName)) {
                            helper.setImageDrawable(R.id.iv_dream_menu_icon, item.customAppIcon);
                        } else {
                            helper.setImageResource(R.id.iv_dream_menu_icon, R.drawable.ic_app_add);
                        }
                        break;
                    case -1:
                        helper.setImageResource(R.id.iv_dream_menu_icon, R.drawable.ic_app_add);
                        break;
                    default:
                        if (!TextUtils.isEmpty(item.gain_logo)) {
                            // gain_logo is the image for a focused tile. It is used only when it
                            // is non-empty and the item is marked focused, so without it the plain
                            // logo shows in both states.
                            helper.setImageUrl(R.id.iv_dream_menu_icon, item.focused ? item.gain_logo : item.logo);
                        } else {
                            helper.setImageUrl(R.id.iv_dream_menu_icon, item.logo);
                        }
                        break;
                }
            }
        };
        gridView.setAdapter(mMenuAdapter);
        initMenuListener(menuList);

        // Focus is set after 100 ms because the GridView has no child views until it has been laid
        // out, so getChildCount is still 0 right after setAdapter.
        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable runs later, so the bound view is checked again before use.
                if (gridView == null) {
                    return;
                }
                if (gridView.getChildCount() > 0) {
                    gridView.setSelection(0);
                    gridView.getChildAt(0).requestFocus();
                    // After another 100 ms, if focus has landed on a view with id gv_menu, a
                    // synthesized DPAD_LEFT key press moves it one step left.
                    gridView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (gridView != null && gridView.findFocus() != null && gridView.findFocus().getId() == R.id.gv_menu) {
                                simulateKeystroke(KeyEvent.KEYCODE_DPAD_LEFT);
                            }
                        }
                    }, 100);
                }
            }
        }, 100);
    }

    /**
     * 根据菜单viewId进入不同功能
     */
    private void initMenuListener(final ArrayList<IntroduceAndHomeBean.MenusBean> menuList) {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes menuList, the same padded list the adapter draws, so
                // placeholder tiles are handled here too.
                IntroduceAndHomeBean.MenusBean bean = menuList.get(position);
                switch (bean.viewId) {
                    case -1:
                        break;
                    case -2:
                        // An empty custom slot opens the app picker, and the result of
                        // countCustomMenus for this position is passed as its argument. A filled
                        // slot launches its package, and any exception from the launch becomes a
                        // toast.
                        if (TextUtils.isEmpty(bean.pakageName)) {
                            showCustomAppPicker(countCustomMenus(position));
                        } else {
                            try {
                                AppUtils.launchApp(bean.pakageName);
                            } catch (Exception e) {
                                showNotOpenAppToast();
                            }
                        }
                        break;
                    // viewId -1 taps do nothing, and all configured menu types go to onMenuClick.
                    default:
                        onMenuClick(bean, position);
                        break;
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                IntroduceAndHomeBean.MenusBean bean = menuList.get(position);
                // A long press on a custom slot opens the picker whether the slot is filled or
                // not. Returning true consumes the press, and false leaves every other tile's long
                // press unhandled.
                if (bean.viewId == -2) {
                    showCustomAppPicker(countCustomMenus(position));
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 菜单点击回调
     */
    private void onMenuClick(IntroduceAndHomeBean.MenusBean bean, int position) {
        // A locked menu opens only when MyApp reports lock permission. Otherwise the password
        // check runs with smart_home, and the method returns without opening anything, even if
        // homeConfig is null.
        if (bean.is_lock == 1) {
            if (!MyApp.checkMenuLockPermission()) {
                //菜单无权限，需要进行密码验证
                if (homeConfig != null) {
                    checkMenuLock(this, homeConfig.smart_home);
                }
                return;
            }
        }
        Intent intent;
        switch (bean.viewId) {
            case 101://直播
                // A livelock of 0 means no channel is passed, so LivePlayActivity3 starts without
                // a forced channel id.
                int livelock = homeConfig.livelock;
                if (livelock != 0) {
                    putExtra(ConstantValue.FLAG_LIVE_CHANNEL_ID, livelock);
                }
                startActivity(LivePlayActivity3.class);
                break;
            case 104://酒店介绍
                startActivity(HotelIntroduceActivity.class);
                break;
            case 105://关于
                startActivity(AboutActivity.class);
                break;
            case 106://酒店服务
                showHotelServiceDialog(homeConfig, position);
                break;
            case 107:
                openApp(bean);
                break;
            case 109:
                // The web page first opens in WebActivity with webUrl. If that throws, the URL
                // goes to an ACTION_VIEW intent, and if that also fails a toast is shown.
                try {
                    putExtra("webUrl", bean.url);
                    startActivity(WebActivity.class);
                } catch (Exception e) {
                    Uri uri = Uri.parse(bean.url);
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(viewIntent);
                    } catch (Exception e1) {
                        showNotOpenAppToast();
                    }
                }
                break;
            case 112:
            // 112 and 118 share one path: the menu url is passed as the video type to
            // VodListActivity3.
            case 118:
                putExtra(ConstantValue.VIDEO_TYPE, bean.url);
                startActivity(VodListActivity3.class);
                break;
            case 114://应用中心
                startActivity(AppListActivity.class);
                break;
            case 116:

                // The menu's app list is serialized to JSON with GsonUtil. The guest name is added
                // only when welcome exists, but user_info is read directly.
                putExtra(ConstantValue.KEY_APPS_JSON, GsonUtil.toJson(bean.apps));
                if (homeConfig.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, homeConfig.welcome.guest);
                }
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                startActivity(AppCenterActivity.class);
                break;
            case 119:
                if (homeConfig.welcome != null) {
                    putExtra(ConstantValue.KEY_GUEST, homeConfig.welcome.guest);
                }
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                startActivity(UserBillActivity.class);
                break;
            case 120:
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                startActivity(ShoppingActivity.class);
                break;
            case 122:
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                putExtra(ConstantValue.ROOM_NUM, homeConfig.user_info.home);
                startActivity(OtherIntroduceActivity.class);
                break;
            case 132:
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                startActivity(PlaySleepMusicActivity.class);
                break;
            case 133: //医疗点播
                putExtra(ConstantValue.HOTEL_LOG_URL, homeConfig.logo);
                // The scene is passed only when it is non-empty, so HospitalVodListActivity must
                // handle its absence.
                if (!TextUtils.isEmpty(homeConfig.user_info.scene)) {
                    putExtra("scene", homeConfig.user_info.scene);
                }
                startActivity(HospitalVodListActivity.class);
                break;
            case 134:
                startActivity(HotelIntroduce2Activity.class);
                break;
            case 135:// 旅游景点
                startActivity(OtherIntroduce2Activity.class);
                break;
            case 136:// 健身课程
                startActivity(OtherIntroduce3Activity.class);
                break;
            case 137:// 自定义其他剧集
                putExtra(ConstantValue.VIDEO_TYPE, bean.url);
                // The menu name here is picked by comparing language with
                // ConstantValue.LANGUAGE_1_NAME, not with the literal "zh" used for tile titles.
                putExtra("menuName", language.equals(ConstantValue.LANGUAGE_1_NAME) ? bean.name.en_zh : bean.name.en_us);
                startActivity(VodListCustomerActivity.class);
                break;
            case 138:// 闲聊呱·儿童陪伴
                startActivity(FunnyChatActivity.class);
                break;
            case 139:// 扫码闪控
                startActivity(ScanControlActivity.class);
                break;
            case 140:// 酒店介绍3.0
                startActivity(HotelIntroduce3Activity.class);
                break;
            case 141:// 自助商城
                putExtra(ConstantValue.KEY_SCENE, homeConfig.user_info.scene);
                startActivity(ShoppingActivity2.class);
                break;
            case 142:// 意见反馈
                startActivity(FeedbackActivity.class);
                break;
            case 143:// 语音唤醒
                putExtra("menuName", language.equals(ConstantValue.LANGUAGE_1_NAME) ? bean.name.en_zh : bean.name.en_us);
                // The server time extra is always 0 from this screen.
                putExtra(ConstantValue.SERVER_TIME, 0);
                startActivity(WakeupSettingActivity.class);
                break;
            case 144:// 自定义直播焦点
                putExtra(ConstantValue.KEY_CUSTOMER_LIVE_URL, bean.url);
                startActivity(LivePlayCustomerActivity.class);
                break;
            // From 183 onward most cases pass the whole homeConfig plus the menu url under "type",
            // and the target screen reads whichever of these it needs.
            case 183:
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce4Activity.class);
                break;
            case 184://关于酒店，简装版
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(About2Activity.class);
                break;
            case 185://房态
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce5Activity.class);
                break;
            case 186: //床品订单
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(QrCodeOrderActivity.class);
                break;
            case 187:
                // 187 and 188 build explicit intents instead of using the helpers, and they pass
                // bean.name, the two-language name object, not a picked string.
                intent = new Intent(this, SingleVideoListActivity.class);//其他剧集，1，有数据
                intent.putExtra(ConstantValue.MENU_NAME, bean.name);
                intent.putExtra("type", bean.url);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(intent);
                break;
            case 188:
                intent = new Intent(this, MultiVideoListActivity.class);//其他剧集，2，无数据
                intent.putExtra(ConstantValue.MENU_NAME, bean.name);
                intent.putExtra("type", bean.url);
                intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(intent);
                break;
            case 189://旅游景点,全二级无三级
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce6Activity.class);
                break;
            case 190: //相册
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(GalleryActivity.class);
                break;
            case 192: //自定义视频，本地播放
                // 192 and 195 pass the same four extras (parameter as video type, url, menu id and
                // homeConfig) and differ only in the screen they open.
                putExtra(ConstantValue.VIDEO_TYPE, bean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, bean.url);
                putExtra(ConstantValue.MENU_ID, bean.id);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(SimpleSingleVideoActivity.class);
                break;
            case 193://监控组
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(MonitorGroupActivity.class);
                break;
            case 194://旅游展示
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce7Activity.class);
                break;
            case 195://自定义视频，点播
                putExtra(ConstantValue.VIDEO_TYPE, bean.parameter);
                putExtra(ConstantValue.KEY_VIDEO_URL, bean.url);
                putExtra(ConstantValue.MENU_ID, bean.id);
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(VideoVodActivity.class);
                break;
            case 196://无解锁码打开软件
                // 196 launches an app straight from the url field, with no lock, install check or
                // download.
                AppUtils.launchAppForName(bean.url);
                break;
            case 197://投洗管理
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(WasherReservationActivity.class);
                break;
            case 198://影视列表
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce8Activity.class);
                break;
            case 203://服务列表
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                putExtra(ConstantValue.MENU_NAME, bean.name);
                startActivity(OtherIntroduce9Activity.class);
                break;
            case 204://服务预约
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                startActivity(OtherIntroduce10Activity.class);
                break;
            case 205://服务订单
                putExtra(ConstantValue.KEY_HOME_CONGFIG, homeConfig);
                putExtra("type", bean.url);
                startActivity(OtherIntroduce11Activity.class);
                break;
            default:
                // Any viewId not listed above, including placeholder ids other than -1 and -2,
                // ends in the not-found toast.
                showNotFoundMenuToast();
                break;
        }
    }

    private void openApp(IntroduceAndHomeBean.MenusBean bean) {
        String appPackageName = bean.pakageName;//应用的包名
        // Nothing can be done when there is no download url and the target is either this app's
        // own package or not installed. For example, an uninstalled package with an empty url only
        // logs an error.
        if (TextUtils.isEmpty(bean.url) && ("com.galvonex.zhtv.lan".equals(appPackageName) || !AppUtils.isAppInstalled(appPackageName))) {
            Log.e(TAG, "openApp: 待下载apk地址为空。");
            return;
        }

        // This app's own package is always downloaded and installed again, never launched, so it
        // needs a non-empty url (checked above).
        if (appPackageName.equals("com.galvonex.zhtv.lan")) {
            downloadApp(bean);
            return;
        }

        // A missing app gets a confirmation dialog before any download, and an installed one is
        // launched.
        if (!AppUtils.isAppInstalled(appPackageName)) {
            showDownloadTipDialog(bean);
        } else {
            // This package is launched through its own launch intent. The intent carries four
            // values read from the JSON parameter, plus the device MAC.
            if ("com.uvsnake.cibn".equals(appPackageName)) {
                String parameter = bean.parameter;
                if (TextUtils.isEmpty(parameter)) {
                    showParamsEmptyToast();
                    return;
                }
                try {
                    JSONObject params = new JSONObject(parameter);
                    // getString throws JSONException if any of the four keys is missing. The catch
                    // below then only prints the trace, and nothing launches.
                    String hotelId = params.getString("hotelId");
                    String hotelName = params.getString("hotelName");
                    String roomId = params.getString("roomId");
                    String channel = params.getString("channel");
                    Intent appLaunchIntent = activity.getPackageManager().getLaunchIntentForPackage(appPackageName);
                    if (appLaunchIntent != null) {
                        appLaunchIntent.putExtra("mac", MyApp.getDeviceMac());
                        appLaunchIntent.putExtra("hotelId", hotelId);
                        appLaunchIntent.putExtra("hotelName", hotelName);
                        appLaunchIntent.putExtra("roomId", roomId);
                        appLaunchIntent.putExtra("channel", channel);
                        startActivity(appLaunchIntent);
                        // LOCATION is updated only after the launch intent is started.
                        MyApp.LOCATION = "当前正在使用：CIBN";
                    } else {
                        Log.e(TAG, "openApp: launch intent is null");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // LOCATION is set before launching, using the app label when AppUtils finds
                    // one and the package name otherwise, including when the lookup throws.
                    AppUtils.AppInfo apkInfo = AppUtils.getApkInfo(appPackageName);
                    if (apkInfo != null) {
                        MyApp.LOCATION = "当前正在使用：" + apkInfo.getName();
                    } else {
                        MyApp.LOCATION = "当前正在使用：" + appPackageName;
                    }
                } catch (Exception e) {
                    MyApp.LOCATION = "当前正在使用：" + appPackageName;
                }
                try {
                    AppUtils.launchApp(appPackageName);
                } catch (Exception e) {
                    showNotOpenAppToast();
                }
            }
        }
    }

    /**
     * 显示apk下载提示框
     */
    private void showDownloadTipDialog(final IntroduceAndHomeBean.MenusBean bean) {
        String apkTitle;
        String apkContent;
        String apkConfirm;
        String apkCancel;
        // Dialog texts come from homeMenuLanguage when it is loaded, and from string resources
        // otherwise.
        if (homeMenuLanguage != null) {
            apkTitle = homeMenuLanguage.getTipDownloadApkTitle();
            apkContent = homeMenuLanguage.getTipDownloadApkContent();
            apkConfirm = homeMenuLanguage.getTipDownloadApkConfirm();
            apkCancel = homeMenuLanguage.getTipDownloadApkCancel();
        } else {
            apkTitle = getString(R.string.tip_download_apk_title);
            apkContent = getString(R.string.tip_download_apk_content);
            apkConfirm = getString(R.string.tip_download_confirm);
            apkCancel = getString(R.string.tip_download_cancel);
        }
        Dialog dialog = SimpleDialog.builder(
                activity,
                apkTitle,
                apkContent,
                apkConfirm,
                apkCancel,
                new YiBaseDialog.OnButtonClickListener2() {
                    @Override
                    public void onClick(YiBaseDialog dialog, YiBaseDialog.BtnType btnType) {
                        dialog.dismiss();
                        // Every button dismisses the dialog, and only the LEFT button starts
                        // downloadApp. Because the dialog is not cancelable, a button press is the
                        // only way out.
                        if (btnType == YiBaseDialog.BtnType.LEFT) {
                            downloadApp(bean);
                        }
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 下载apk
     */
    private void downloadApp(IntroduceAndHomeBean.MenusBean bean) {
        String targetPath = PathUtils.getInternalAppFilesPath();
        // The file name is taken from the url, and any old file with that name is deleted so
        // FileCallBack writes a fresh copy into targetPath.
        String apkName = AppUtils.getApkName(bean.url);
        File apkFile = new File(targetPath, apkName);
        if (apkFile.exists()) {
            apkFile.delete();
        }
        OkHttpUtils.get()
                .url(UrlPathUtils.validateUrl(bean.url))
                .build()
                .execute(new FileCallBack(targetPath, apkName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress is a fraction and is turned into a whole percent, for example
                        // 0.375 * 100 = 37.5, which rounds to 38.
                        HProgressDialogUtils.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        HProgressDialogUtils.showHorizontalProgressDialog(activity, getDownloadProgressText(), false);
                        // The start broadcast is sent when the request begins, and both onError
                        // and onResponse send the matching end broadcast, so each download is
                        // bracketed by one start and one end.
                        sendBroadcast(new Intent("com.galvonex.main.operate.start"));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        sendBroadcast(new Intent("com.galvonex.main.operate.end"));
                        HProgressDialogUtils.cancel();
                        showDownloadErrorToast(e.toString());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        HProgressDialogUtils.cancel();
                        sendBroadcast(new Intent("com.galvonex.main.operate.end"));
                        {
                            // chmod 644 gives the owner read and write and everyone else read
                            // only, so another process can read the downloaded APK.
                            String cmd = "chmod 644 " + response.getAbsolutePath();
                            ShellUtils.execCmd(cmd, false);
                        }
                        // An install way of "1" means a silent install, then launching the menu's
                        // package only if it succeeded. Any other value goes to the
                        // BUILD_TYPE_SYSTEM check, which chooses between silentInstallation and
                        // the normal installApp.
                        if (MyApp.getApkInstallWay().equals("1")) {
                            //静默安装
                            boolean isSuccess = AppUtils.installAppSilent(response);
                            MyApp.getLanguage();
                            if (isSuccess) {
                                AppUtils.launchApp(bean.pakageName);
                            } else {
                                showInstallErrorToast();
                            }
                        } else {
                            if (ConstantValue.BUILD_TYPE_SYSTEM == "release") {
                                AppUtils.silentInstallation(MobileTerminalActivity.this, response);
                            } else {
                                AppUtils.installApp(response);
                            }
                        }
                    }
                });
    }

    /**
     * 显示酒店服务弹窗
     */
    private void showHotelServiceDialog(IntroduceAndHomeBean bean, int position) {
        // Without welcome data there is no guest name to show, so no dialog opens.
        if (bean.welcome == null) {
            return;
        }
        // The menu name comes from bean.menus at the tapped position, and both language versions
        // are passed so the dialog can pick one through homeMenuLanguage.
        IntroduceAndHomeBean.MenusBean menusBean = bean.menus.get(position);
        new HotelServiceDialog(this,
                bean.welcome.guest,
                menusBean.name.en_zh,
                menusBean.name.en_us,
                homeMenuLanguage).show();
    }

    /**
     * 自定义app菜单改变回调
     */
    @Override
    protected void onCustomMenuChanged(int customNum) {
        ((BaseQuickAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

}
