/*
 * Shows a menu screen built from a JSON list of app entries carried by the launch intent: init
 * sets the display language, getIntentData reads the intent and the stored config, and initMenu
 * lays entries out in a middle row plus two bottom corners. Every click goes to onMenuClick, which
 * switches on the entry's viewId to open a screen, launch or download an app, switch the input
 * source, or start a dialog flow. The rating flow runs requestAppraiseData, then
 * showAppraiseDialog, then subMitAppraise, sharing the score map and the dialog field. mLanguage
 * must be set first, because most labels and toasts branch on it.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.about.About2Activity;
import com.galvonex.zhtv.lan.activity.control.WasherReservationActivity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce2Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce3Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce4Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce5Activity;
import com.galvonex.zhtv.lan.activity.introduce.hotel.HotelIntroduce6Activity;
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
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.Appraise;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.ThirdPartyApp;
import com.galvonex.zhtv.lan.greendao.helper.ThirdPartAppDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.tvsystem.TvSystemManagerUtil;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ShellUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;
import com.galvonex.zhtv.lan.widget.CustomRatingBar;
import com.galvonex.zhtv.lan.widget.HProgressDialogUtils;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.YiBaseDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import static com.galvonex.zhtv.lan.constants.ConstantValue.*;

/**
 * 第二版的应用中心页面
 */
public class AppCenterActivity2 extends BaseActivity {

    private static final String TAG = "AppCenterActivity2";

    @BindView(R.id.iv_bg)//背景图
    ImageView ivBg;
    @BindView(R.id.ll_menu)//底部菜单容器
    LinearLayout menuLayout;

    @BindView(R.id.bottom_left)//左下角菜单
    RelativeLayout bottomLeftMenu;
    @BindView(R.id.iv_menu_left)//左下角菜单的图标
    ImageView leftMenuIcon;
    @BindView(R.id.tv_menu_name_left)//左下角菜单的名称
    TextView leftMenuName;
    @BindView(R.id.bottom_right)//右下角菜单
    RelativeLayout bottomRightMenu;
    @BindView(R.id.iv_menu_right)//右下角菜单的图标
    ImageView rightMenuIcon;
    @BindView(R.id.tv_menu_name_right)//右下角菜单的名称
    TextView rightMenuName;

    /**
     * Kept as a field so subMitAppraise can dismiss the rating dialog after a successful upload;
     * each showAppraiseDialog call replaces it with a newly built dialog.
     */
    private Dialog mAppraiseDialog;
    /**
     * Score per appraisal item, keyed by the item's name. It is filled with a default of 3 when
     * the dialog is built and updated on every star change. Its toString() form is what
     * subMitAppraise uploads. Items that share a name collapse into one key, so the score of the
     * last such item wins.
     */
    private HashMap<String, Integer> map = new HashMap<>();

    /**
     * Read from the intent only when mBootEnter is true, with -1 if the extra is absent; onKeyDown
     * hands it to backToHomePage so the back key returns to that home style.
     */
    private int mHomeId;//首页样式

    private String mHotelLog;//酒店logo图片url

    private String mGuest;//TV端订单--客人名字

    private String mRoomNum;//房号

    private String mScene;//场景 ID

    private String mBgImageUrl;//背景图片url

    private String mGwId;//智能控制的网关参数

    private String mServerHost;//智能控制的后台服务地址

    private String mTelNumber;//电话号码

    /**
     * Language code from MyApp, compared against "zh" to choose Chinese or English text. It is set
     * in init before getIntentData runs, and refilled in onResume if it is still empty.
     */
    private String mLanguage;
    //是否通过开机动画进入主页面
    private boolean mBootEnter;
    /**
     * Home configuration taken from the intent's serialized extra or, failing that, parsed from
     * the JSON stored in SPUtils; many onMenuClick branches read its fields directly.
     */
    private IntroduceAndHomeBean mConfigData;

    /**
     * The full parsed menu list, kept so the bottom corner click listeners can pick their entries
     * by position counted from the end.
     */
    private List<IntroduceAndHomeBean.MenusBean.AppBean> mAppList;

    //下载应用并安装
    private void downloadApp(final IntroduceAndHomeBean.MenusBean.AppBean data) {
        // Downloads the entry's apk into the app's internal files directory with OkHttpUtils,
        // showing a progress dialog, then installs it in one of three ways. Only after a
        // successful silent install does it launch the app, using the same per-package rules as
        // openApp. It is called from openApp when the package is not installed.
        String savePath = PathUtils.getInternalAppFilesPath();
        String apkName = AppUtils.getApkName(data.url);

        // FileCallBack writes to this same path, so a leftover file from an earlier download is
        // removed before the new bytes are saved.
        File appFile = new File(savePath, apkName);//apk 文件已经存在时，先删除再下载
        if (appFile.exists()) {
            appFile.delete();
        }

        // The URL is normalized through UrlPathUtils for the request, while the file name above
        // was derived from the raw data.url.
        String url = UrlPathUtils.validateUrl(data.url);
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(savePath, apkName) {
            @Override
            public void inProgress(float progress, long total, int unit) {
                // progress is a fraction from 0 to 1; multiplying by 100 and rounding gives a
                // whole percent for the bar, e.g. 0.456 becomes 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public void onBefore(Request request, int unit) {
                // onBefore runs before the request is sent, so the progress dialog is on screen
                // before the first inProgress update arrives.
                super.onBefore(request, unit);
                String showText = mLanguage.equals("zh") ? "下载进度" : "Download progress";
                HProgressDialogUtils.showHorizontalProgressDialog(activity, showText, false);
            }

            @Override
            public void onError(Call call, Response response, Exception e, int unit) {
                // On a network or write failure the progress dialog is closed and the exception
                // message is shown in the current language; nothing is installed.
                HProgressDialogUtils.cancel();
                ToastUtils.showShort(mLanguage.equals("zh") ? "下载失败：" + e.getMessage()
                        : "Download Failed: " + e.getMessage());
            }

            @Override
            public void onResponse(File response, int i) {
                HProgressDialogUtils.cancel();
                // chmod 644 leaves the file readable and writable by its owner and readable by
                // everyone else, so an installer running under another user can read the apk from
                // this app's private directory.
                ShellUtils.execCmd("chmod 644 " + response.getAbsolutePath(), false);
                // An install way of "1" means a silent install through AppUtils followed by an
                // immediate launch below. Any other value hands the file to one of the two
                // installers at the end and never launches the app from here.
                if (MyApp.getApkInstallWay().equals("1")) {
                    boolean flag = AppUtils.installAppSilent(response);
                    String language = MyApp.getLanguage();
                    if (flag) {
                        String pkgName = data.pakageName;
                        String parameter = data.parameter;
                        String failureText = "不能打开该应用！";
                        // The first special-cased package needs a JSON parameter string. An empty
                        // one stops with a toast before any launch or database record.
                        if ("com.uvsnake.cibn".equals(pkgName)) {//启动CIBN应用
                            if (TextUtils.isEmpty(parameter)) {
                                showToastShort(language.equals("zh") ? "参数为空！" : "The parameter is null.");
                                return;
                            }
                            try {
                                // Backslashes are stripped so a parameter stored with escaped
                                // quotes, such as {\"roomId\":\"8\"}, parses as plain JSON.
                                // optString then yields an empty string for any key that is
                                // absent, so missing keys are passed on as empty extras rather
                                // than failing.
                                String replace = parameter.replaceAll("\\\\", "");
                                JSONObject jsonObject = new JSONObject(replace);

                                String hotelId = jsonObject.optString("hotelId");
                                String hotelName = jsonObject.optString("hotelName");
                                String roomId = jsonObject.optString("roomId");
                                String channel = jsonObject.optString("channel");

                                // The launch intent comes from PackageManager. A null result means
                                // the package has no launchable activity, and only a toast is
                                // shown.
                                PackageManager packageManager = activity.getPackageManager();
                                Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
                                if (intent != null) {
                                    // A ThirdPartyApp row with the package name and the current
                                    // time is inserted before launching. If parsing or launching
                                    // throws, the catch below deletes the row again by package
                                    // name.
                                    ThirdPartyApp app = new ThirdPartyApp();
                                    app.setPackageName(data.pakageName);
                                    app.setOpenTime(System.currentTimeMillis());
                                    ThirdPartAppDbHelper.getInstance().insert(app);

                                    // MyApp.LOCATION is a global label for where the user
                                    // currently is; each launch branch sets its own value before
                                    // leaving this screen.
                                    MyApp.LOCATION = "CIBN";
                                    // Here the MAC comes from MyApp.getDeviceMac(), whereas the
                                    // matching branch in openApp reads it from SPUtils under
                                    // DEVICE_MAC.
                                    intent.putExtra("mac", MyApp.getDeviceMac());
                                    intent.putExtra("hotelId", hotelId);
                                    intent.putExtra("hotelName", hotelName);
                                    intent.putExtra("roomId", roomId);
                                    intent.putExtra("channel", channel);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showLong(language.equals("zh") ? "不能打开该应用！" : "Cannot open");
                                }
                            } catch (Exception e) {
                                ToastUtils.showLong(language.equals("zh") ? failureText : "Cannot open");
                                ThirdPartAppDbHelper.getInstance().delete(data.pakageName);
                            }
                        } else if ("com.tl.film".equals(pkgName)) {//极光TV（电影点播）启动应用
                            // The second special-cased package is started by an explicit component
                            // rather than by its launch intent. It carries a fixed merchantCode
                            // extra and NEW_TASK with RESET_TASK_IF_NEEDED flags, and a
                            // ThirdPartyApp row is recorded first.
                            ThirdPartyApp app = new ThirdPartyApp();
                            app.setPackageName(data.pakageName);
                            app.setOpenTime(System.currentTimeMillis());
                            ThirdPartAppDbHelper.getInstance().insert(app);

                            MyApp.LOCATION = "极光TV";
                            Intent intent = new Intent();
                            intent.putExtra("merchantCode", "100105");
                            intent.setAction("android.intent.action.MAIN");
                            intent.addCategory("android.intent.category.LAUNCHER");
                            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            ComponentName cn = new ComponentName("com.tl.film",
                                    "com.tl.film.activity.WelcomeActivity");
                            intent.setComponent(cn);
                            startActivity(intent);
                        } else {
                            // Any other package: the location label uses the apk file name, a row
                            // is recorded, and AppUtils.launchApp starts it. An exception from the
                            // launch is caught, shown as a toast, and the row is removed.
                            MyApp.LOCATION = "第三方应用:" + apkName;

                            ThirdPartyApp app = new ThirdPartyApp();
                            app.setPackageName(data.pakageName);
                            app.setOpenTime(System.currentTimeMillis());
                            ThirdPartAppDbHelper.getInstance().insert(app);
                            try {
                                AppUtils.launchApp(pkgName);
                            } catch (Exception e) {
                                ToastUtils.showLong(language.equals("zh") ? failureText : "Cannot open");
                                ThirdPartAppDbHelper.getInstance().delete(data.pakageName);
                            }
                        }

                    } else {
                        // The silent install reported failure, so only a toast appears and no
                        // launch is attempted.
                        ToastUtils.showShort(language.equals("zh") ? "安装失败！" : "install failure");
                    }
                } else {
                    // Non-silent path: the build-type constant picks between
                    // AppUtils.silentInstallation, which is given this activity, and the plain
                    // AppUtils.installApp.
                    if ("release" == ConstantValue.BUILD_TYPE_SYSTEM) {//系统版本静默安装
                        AppUtils.silentInstallation(AppCenterActivity2.this, response);
                    } else {
                        AppUtils.installApp(response);
                    }
                }
            }
        });
    }

    //获取Intent携带的数据
    private void getIntentData() {
        // Reads the menu JSON and the per-room values from the launch intent, then parses the menu
        // and builds it. It runs from init after mLanguage is set, because initMenu reads
        // mLanguage. If the JSON parses to null or to an empty list, no menu is laid out and only
        // an error is logged.
        Intent intent = getIntent();
        String jsonData = intent.getStringExtra(KEY_APPS_JSON);
        mHotelLog = intent.getStringExtra(HOTEL_LOG_URL);
        mGuest = intent.getStringExtra(KEY_GUEST);
        mRoomNum = intent.getStringExtra(ROOM_NUM);
        mScene = intent.getStringExtra(KEY_SCENE);
        mBgImageUrl = intent.getStringExtra(BG_IMAGE_URL);
        mGwId = intent.getStringExtra(TIANAO_GWID);//智能控制的参数gwId
        mServerHost = intent.getStringExtra(GLM_SERVER_HOST);//智能控制的数据服务器地址
        mTelNumber = intent.getStringExtra(TEL_NUMBER);

        //判断是否通过开机动画进入主页面
        mBootEnter = getIntent().getBooleanExtra(FLAG_BOOT_ENTER, false);
        // The home style id is taken only when the screen was entered from the boot animation;
        // otherwise mHomeId keeps its default of 0 and is never used.
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(KEY_HOME_STYLE, -1);
        }
        // Config precedence is the serialized extra first and the stored JSON second. If both are
        // absent, mConfigData stays null, while several branches of onMenuClick read its fields
        // without a null check.
        mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG);
        if (mConfigData == null) {
            mConfigData = GsonUtil.fromJson(SPUtils.getInstance().getString(HOME_DATA_JSON), IntroduceAndHomeBean.class);
        }
        // The anonymous TypeToken subclass carries the generic list type to Gson, so each element
        // becomes an AppBean rather than a generic map.
        List<IntroduceAndHomeBean.MenusBean.AppBean> dataList = GsonUtil.
                fromJson(jsonData, new TypeToken<List<IntroduceAndHomeBean.MenusBean.AppBean>>() {
                });
        if (dataList != null && dataList.size() > 0) {
            // mAppList is assigned before initMenu, so the corner listeners registered there read
            // the same list that was laid out.
            this.mAppList = dataList;
            initMenu(dataList);
        } else {
            Log.e(TAG, "getIntentData: Gson解析数据为空。");
        }
    }

    //底部菜单数据的初始化
    private void initMenu(final List<IntroduceAndHomeBean.MenusBean.AppBean> data) {
        //加载背景图片
        String bgUrl = UrlPathUtils.validateUrl(mBgImageUrl);
        // The background is loaded with Glide from the normalized URL; if loading fails, the
        // gradient drawable is shown instead.
        Glide.with(this)
                .load(bgUrl)
                .error(R.drawable.shape_bg_gradient)
                .into(ivBg);
        //取出显示在中间区域的菜单数据，最后两项显示在底部两侧
        final List<IntroduceAndHomeBean.MenusBean.AppBean> displayList = new ArrayList<>();
        // With fewer than 5 entries, at most the first three go into the middle: 3 entries all go
        // there, and with 4 entries the fourth goes to the bottom-left. With 5 or more, every
        // entry except the last two goes into the middle; for example, 7 entries put indexes 0 to
        // 4 in the middle, 5 at the bottom-left and 6 at the bottom-right. With 1 or 2 entries,
        // only the middle row is filled.
        if (data.size() < 5) {
            for (int i = 0; i <= 2 && i < data.size(); i++) {
                displayList.add(data.get(i));
            }
        } else {
            for (int i = 0; i < data.size() - 2; i++) {
                displayList.add(data.get(i));
            }
        }

        Log.d(TAG, "initMenu: data list size is " + displayList.size());

        for (int i = 0; i < displayList.size(); i++) {
            // attachToRoot is false, so the item is added below with explicit layout params
            // instead of the parent's defaults.
            View inflate = inflater.inflate(R.layout.item_app_center_v2, menuLayout, false);
            TextView tvName = inflate.findViewById(R.id.tv_menu_name);
            ImageView ivIcon = inflate.findViewById(R.id.iv_menu_icon);

            final IntroduceAndHomeBean.MenusBean.AppBean menuBean = displayList.get(i);
            loadImage(menuBean.logo, ivIcon);
            // en_zh is shown when the language is "zh", and en_us for any other language.
            tvName.setText(mLanguage.equals("zh") ? menuBean.name.en_zh : menuBean.name.en_us);

            // Focusable in both modes, so a remote's D-pad can move between items and the centre
            // key triggers the click listener.
            inflate.setFocusable(true);
            inflate.setFocusableInTouchMode(true);

            //屏幕宽度减去底部其余部分占用的宽度
            int parentWidth = ScreenUtils.getScreenWidth() - activity.getResources().getDimensionPixelSize(R.dimen.px766);
            //每个菜单的宽度 -- 可用宽度分三份
            int width = parentWidth / 3;
            // Each item gets one third of the screen width minus the reserved dimension. For
            // example, a 1920 px screen with 720 px reserved gives 1200 / 3 = 400 px per item,
            // plus the right margin. More than three middle items keep the same width each.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.px120);
            menuLayout.addView(inflate, params);

            // The loop index is copied into a final variable for the anonymous listener, which
            // looks the entry up in displayList at click time.
            final int finalI = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick(displayList.get(finalI));
                }
            });
        }


        // With exactly 4 entries, only the bottom-left slot is filled, with the last entry. The
        // right slot keeps whatever the layout defines, and its listener ignores clicks.
        if (data.size() == 4) {
            IntroduceAndHomeBean.MenusBean.AppBean bean = data.get(data.size() - 1);
            leftMenuName.setText(mLanguage.equals("zh") ? bean.name.en_zh : bean.name.en_us);
            Glide.with(this).load(UrlPathUtils.validateUrl(bean.logo)).into(leftMenuIcon);
        }

        // 最后两项数据
        if (data.size() >= 5) {
            // With 5 or more entries, the second-to-last entry goes bottom-left and the last goes
            // bottom-right, matching the cut made for the middle row above.
            IntroduceAndHomeBean.MenusBean.AppBean bean1 = data.get(data.size() - 2);
            leftMenuName.setText(mLanguage.equals("zh") ? bean1.name.en_zh : bean1.name.en_us);
            Glide.with(this).load(UrlPathUtils.validateUrl(bean1.logo)).into(leftMenuIcon);

            IntroduceAndHomeBean.MenusBean.AppBean bean2 = data.get(data.size() - 1);
            rightMenuName.setText(mLanguage.equals("zh") ? bean2.name.en_zh : bean2.name.en_us);
            Glide.with(this).load(UrlPathUtils.validateUrl(bean2.logo)).into(rightMenuIcon);
        }

        //菜单点击事件
        bottomLeftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same size rules as the corner labels above, reading mAppList: the last
                // entry when there are 4, otherwise the second-to-last. With fewer than 4 entries,
                // the click does nothing.
                if (mAppList != null && mAppList.size() >= 4) {
                    IntroduceAndHomeBean.MenusBean.AppBean bean = null;
                    if (mAppList.size() == 4) {
                        bean = mAppList.get(mAppList.size() - 1);
                    } else {
                        bean = mAppList.get(mAppList.size() - 2);
                    }


                    onMenuClick(bean);
                }
            }
        });

        //菜单点击事件
        bottomRightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right corner acts only when there are at least 5 entries, mirroring the
                // condition under which its label was filled.
                if (mAppList != null && mAppList.size() >= 5) {
                    IntroduceAndHomeBean.MenusBean.AppBean bean = mAppList.get(mAppList.size() - 1);
                    onMenuClick(bean);
                }
            }
        });
    }

    //菜单点击事件处理，根据菜单的viewId打开对应页面
    private void onMenuClick(IntroduceAndHomeBean.MenusBean.AppBean data) {
        //判断权限
        if (data.is_lock == 1) {
            // Entries with is_lock 1 open nothing unless MyApp reports the lock permission.
            // Without it, checkMenuLock is called with the config's smart_home value when the
            // config exists, and the click ends either way.
            if (!MyApp.checkMenuLockPermission()) {
                if (mConfigData != null) {
                    checkMenuLock(this, mConfigData.smart_home);
                }
                return;
            }
        }
        Uri uri;//Uri网络路径
        Intent intent;//意图
        // Dispatch on viewId. Most cases pass values with putExtra and open a screen through the
        // inherited startActivity(Class). Some build an explicit Intent, launch an app or call a
        // TV system API. Ids not listed fall through to the toast in default.
        switch (data.viewId) {
            case 101://单位直播
                startActivity(LivePlayActivity3.class);
                break;
            case 104:
                startActivity(HotelIntroduceActivity.class);
                break;
            case 105:
                startActivity(AboutActivity.class);
                break;
            case 106:
                // Asks the guest to confirm before a service message named after this entry is
                // sent.
                showHotelServiceDialog(data);
                break;
            case 107:
                // Launches the third-party app described by this entry, or downloads and installs
                // it when it is not installed.
                openApp(data);
                break;
            case 108:
                putExtra(VIDEO_TYPE, data.url);
                startActivity(VodListActivity.class);
                break;
            case 109:
                // Opens the entry's URL in WebActivity. If starting it throws, the URL is handed
                // to the system as ACTION_VIEW, and a toast appears when no handler can take it.
                // The break inside try ends the case on success.
                try {
                    putExtra("webUrl", data.url);
                    startActivity(WebActivity.class);
                    break;
                } catch (Exception e) {
                    uri = Uri.parse(data.url);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (Exception e1) {
                        showToastShort("不能打开该应用！");
                    }
                    break;
                }
            case 112:
            case 118:
                putExtra(VIDEO_TYPE, data.url);
                startActivity(VodListActivity3.class);
                break;
            case 113:
                startActivity(VodHistoryActivity.class);
                break;
            case 114:
                startActivity(AppListActivity.class);
                break;
            case 119:
                putExtra(KEY_GUEST, mGuest);
                putExtra(ROOM_NUM, mRoomNum);
                startActivity(UserBillActivity.class);
                break;
            case 120:
                putExtra(HOTEL_LOG_URL, mHotelLog);
                startActivity(ShoppingActivity.class);
                break;
            case 121:
                try {
                    // data.url must hold a decimal input-source number. A non-numeric value makes
                    // Integer.valueOf throw NumberFormatException, which is caught and shown with
                    // its message.
                    changeInputSource(this, Integer.valueOf(data.url));
                } catch (Exception e) {
                    ToastUtils.showShort((mLanguage.equals("zh") ? "打开失败:" : "Open failed:") + e.getMessage());
                }
                break;
            case 122:
                putExtra(HOTEL_LOG_URL, mHotelLog);
                putExtra(ROOM_NUM, mRoomNum);
                startActivity(OtherIntroduceActivity.class);
                break;
            case 132:
                putExtra(HOTEL_LOG_URL, mHotelLog);
                startActivity(PlaySleepMusicActivity.class);
                break;
            case 133:
                putExtra(HOTEL_LOG_URL, mHotelLog);
                if (!TextUtils.isEmpty(mScene)) {
                    putExtra(KEY_SCENE, mScene);
                }
                startActivity(HospitalVodListActivity.class);
                break;
            case 134:
                startActivity(HotelIntroduce2Activity.class);
                break;
            case 135:
                startActivity(OtherIntroduce2Activity.class);
                break;
            case 136:
                startActivity(OtherIntroduce3Activity.class);
                break;
            case 137:
                putExtra(VIDEO_TYPE, data.url);
                putExtra("menuName", (mLanguage.equals("zh") ? data.name.en_zh : data.name.en_us));
                startActivity(VodListCustomerActivity.class);
                break;
            case 138:
                startActivity(FunnyChatActivity.class);
                break;
            case 139:
                startActivity(ScanControlActivity.class);
                break;
            case 140:
                startActivity(HotelIntroduce3Activity.class);
                break;
            case 141:
                putExtra(KEY_SCENE, mScene);
                startActivity(ShoppingActivity2.class);
                break;
            case 142:
                startActivity(FeedbackActivity.class);
                break;
            case 143:
                putExtra("menuName", (mLanguage.equals("zh") ? data.name.en_zh : data.name.en_us));
                putExtra(SERVER_TIME, SPUtils.getInstance().getLong(SERVER_TIME));
                startActivity(WakeupSettingActivity.class);
                break;
            case 144:
                putExtra(KEY_CUSTOMER_LIVE_URL, data.url);
                startActivity(LivePlayCustomerActivity.class);
                break;
            case 145:
                if (!TextUtils.isEmpty(mHotelLog)) {
                    putExtra(HOTEL_LOG_URL, mHotelLog);
                }
                if (!TextUtils.isEmpty(mScene)) {
                    putExtra(KEY_SCENE, mScene);
                }
                startActivity(VodListActivity2.class);
                break;
            case 146:
                if (!TextUtils.isEmpty(mScene)) {
                    putExtra(KEY_SCENE, mScene);
                }
                if (!TextUtils.isEmpty(mRoomNum)) {
                    putExtra(ROOM_NUM, mRoomNum);
                }
                startActivity(ScanProjectionScreenActivity.class);
                break;
            case 147:
                if (!TextUtils.isEmpty(data.url)) {
                    putExtra(VOD_SID, data.url);
                }
                startActivity(VodMultipleListActivity.class);
                break;
            case 148:
                if (!TextUtils.isEmpty(data.url)) {
                    putExtra(KEY_CONFERENCE_LIVE_URL, data.url);
                }
                startActivity(ConferenceLivingPlayActivity.class);
                break;
            case 149:
                if (!TextUtils.isEmpty(data.url)) {
                    putExtra(VIDEO_TYPE, data.url);
                }
                startActivity(SurveillanceVideoActivity.class);
                break;
            case 150:
                startActivity(EpgListActivity.class);
                break;
            case 151:
                startActivity(VodJunJiaoNewsActivity.class);
                break;
            case 152:
                if (!TextUtils.isEmpty(data.url)) {
                    putExtra(VOD_SID, data.url);
                }
                startActivity(VodJunJiaoTheaterActivity.class);
                break;
            case 154:
                putExtra(HOTEL_LOG_URL, mHotelLog);
                putExtra(ROOM_NUM, mRoomNum);
                putExtra(TEL_NUMBER, mTelNumber);
                startActivity(HotelIntroduce4Activity.class);
                break;
            case 155:
                putExtra(MENU_NAME, (mLanguage.equals("zh") ? data.name.en_zh : data.name.en_us));
                startActivity(ViewRecordsActivity.class);
                break;
            case 156://银行-关于我们
                putExtra(HOTEL_LOG_URL, mHotelLog);
                // The bank screens receive the first configured background image when the list is
                // non-empty. mConfigData itself is dereferenced here without a null check, so
                // these cases expect getIntentData to have loaded it.
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                startActivity(BankAboutActivity.class);
                break;
            case 157://公告
                putExtra(HOTEL_LOG_URL, mHotelLog);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                // KEY_METHOD selects which content a shared target screen loads: notice, notice2
                // and notice3 share BankAnnouncementActivity, and the introduce variants share
                // BankNetSiteActivity.
                putExtra(KEY_METHOD, "notice");
                startActivity(BankAnnouncementActivity.class);
                break;
            case 158://银行-留言板
                putExtra(HOTEL_LOG_URL, mHotelLog);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                startActivity(BankMessageBoardActivity.class);
                break;
            case 159://银行-网点介绍
                putExtra(HOTEL_LOG_URL, mHotelLog);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(KEY_METHOD, "introduce");
                startActivity(BankNetSiteActivity.class);
                break;
            case 160://银行-网点风采
                putExtra(HOTEL_LOG_URL, mHotelLog);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                startActivity(BankNetMienActivity.class);
                break;
            case 161://投屏
                putExtra(MENU_ID, data.id);
                putExtra(BG_IMAGE_URL, data.bgImg);
                startActivity(LinboProjectionScreenActivity.class);
                break;
            case 162://第三方投屏
                putExtra(MENU_ID, data.id);
                putExtra(BG_IMAGE_URL, data.bgImg);
                startActivity(ThirdProjectionScreenActivity.class);
                break;
            case 163:
                putExtra(HOTEL_LOG_URL, mHotelLog);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(KEY_METHOD, "introduce2");
                startActivity(BankNetSiteActivity.class);
                break;
            case 164:
                putExtra(HOTEL_LOG_URL, mHotelLog);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(KEY_METHOD, "introduce3");
                startActivity(BankNetSiteActivity.class);
                break;
            case 165:
                putExtra(HOTEL_LOG_URL, mHotelLog);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(KEY_METHOD, "notice2");
                startActivity(BankAnnouncementActivity.class);
                break;
            case 166:
                putExtra(HOTEL_LOG_URL, mHotelLog);
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                putExtra(KEY_METHOD, "notice3");
                startActivity(BankAnnouncementActivity.class);
                break;
            case 167://特产
                putExtra(KEY_METHOD, "specialty");
                // Cases 167 to 169 open the same screen and differ only in KEY_METHOD. The room
                // comes from the config's user_info.home, the phone number from
                // welcome.HotelManager.en_zh when present, and the logo only when it is non-empty.
                putExtra(ROOM_NUM, mConfigData.user_info.home);
                if (mConfigData.welcome != null && mConfigData.welcome.HotelManager != null) {
                    putExtra(TEL_NUMBER, mConfigData.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(mConfigData.logo))
                    putExtra(HOTEL_LOG_URL, mConfigData.logo);
                startActivity(XieZhuIntroduceActivity.class);
                break;
            case 168://美食
                putExtra(KEY_METHOD, "food_spotting");
                putExtra(ROOM_NUM, mConfigData.user_info.home);
                if (mConfigData.welcome != null && mConfigData.welcome.HotelManager != null) {
                    putExtra(TEL_NUMBER, mConfigData.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(mConfigData.logo))
                    putExtra(HOTEL_LOG_URL, mConfigData.logo);
                startActivity(XieZhuIntroduceActivity.class);
                break;
            case 169://景点
                putExtra(KEY_METHOD, "scenic_spots");
                putExtra(ROOM_NUM, mConfigData.user_info.home);
                if (mConfigData.welcome != null && mConfigData.welcome.HotelManager != null) {
                    putExtra(TEL_NUMBER, mConfigData.welcome.HotelManager.en_zh);
                }
                if (!TextUtils.isEmpty(mConfigData.logo))
                    putExtra(HOTEL_LOG_URL, mConfigData.logo);
                startActivity(XieZhuIntroduceActivity.class);
                break;
            case 170:
                if (!TextUtils.isEmpty(mHotelLog)) {
                    putExtra(HOTEL_LOG_URL, mHotelLog);
                }
                if (!TextUtils.isEmpty(mRoomNum)) {
                    putExtra(ROOM_NUM, mRoomNum);
                }
                if (!TextUtils.isEmpty(mTelNumber)) {
                    putExtra(TEL_NUMBER, mTelNumber);
                }
                startActivity(LiveXieZhuActivity.class);
                break;
            case 171:
                // Passes the server time stored in SPUtils, read as a long, rather than reading
                // the clock here.
                putExtra(SERVER_TIME, SPUtils.getInstance().getLong(SERVER_TIME));
                startActivity(LiveXieZhuActivity.class);
                break;
            case 172://公众号
                putExtra(HOTEL_LOG_URL, mConfigData.logo);
                putExtra(MENU_NAME, mLanguage.equals("zh") ? data.name.en_zh : data.name.en_us);
                // The scene and the background come from the config, not from the intent fields
                // used by other cases.
                if (!TextUtils.isEmpty(mConfigData.user_info.scene)) {
                    putExtra(KEY_SCENE, mConfigData.user_info.scene);
                }
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                startActivity(WeMediaActivity.class);
                break;
            case 173://房间监控
                if (!TextUtils.isEmpty(mRoomNum)) {
                    putExtra(ROOM_NUM, mRoomNum);
                }
                startActivity(RoomSurveillanceVideoActivity.class);
                break;
            case 174://多屏监控
                if (!TextUtils.isEmpty(data.url)) {
                    putExtra(VIDEO_TYPE, data.url);
                }
                startActivity(MultipleSurveillanceActivity.class);
                break;
            case 175://房间多屏监控
                if (!TextUtils.isEmpty(mRoomNum)) {
                    putExtra(ROOM_NUM, mRoomNum);
                }
                startActivity(RoomMultipleSurveillanceActivity.class);
                break;
            case 176://医院介绍
                if (!TextUtils.isEmpty(mBgImageUrl)) {
                    putExtra(BG_IMAGE_URL, mBgImageUrl);
                }
                if (!TextUtils.isEmpty(mHotelLog)) {
                    putExtra(HOTEL_LOG_URL, mHotelLog);
                }
                startActivity(HospitalIntroduceActivity.class);
                break;
            case 177://紧急呼叫
                if (!TextUtils.isEmpty(mBgImageUrl)) {
                    putExtra(BG_IMAGE_URL, mBgImageUrl);
                }
                if (!TextUtils.isEmpty(mRoomNum)) {
                    putExtra(ROOM_NUM, mRoomNum);
                }
                if (!TextUtils.isEmpty(data.bgImg)) {
                    putExtra(URGENT_CALL_IMAGE_URL, data.bgImg);
                }
                if (!TextUtils.isEmpty(mHotelLog)) {
                    putExtra(HOTEL_LOG_URL, mHotelLog);
                }
                startActivity(HospitalUrgentCallActivity.class);
                break;
            case 178://医生介绍
                if (!TextUtils.isEmpty(mBgImageUrl)) {
                    putExtra(BG_IMAGE_URL, mBgImageUrl);
                }
                // Here the whole name object is passed, not one language's string, unlike the
                // cases that choose en_zh or en_us.
                putExtra(MENU_NAME, data.name);
                startActivity(HospitalDoctorIntroduceActivity.class);
                break;
            case 179://评价
                // Starts the rating flow: first the item list is fetched, then the dialog is shown
                // with this entry's Chinese name as its title.
                requestAppraiseData(activity, data.name.en_zh);
                break;
            case 180:
                if (!TextUtils.isEmpty(data.url)) {
                    putExtra(VOD_SID, data.url);
                }
                if (!TextUtils.isEmpty(mHotelLog)) {
                    putExtra(HOTEL_LOG_URL, mHotelLog);
                }
                startActivity(VodListArmyActivity.class);
                break;
            case 181://图片轮播
                intent = new Intent(activity, ImageBannerActivity.class);
                if (data.images != null && data.images.size() > 0) {
                    // The image list must be non-empty, or a toast asks for the menu configuration
                    // to be checked. The cast to ArrayList holds for lists Gson deserializes,
                    // because Gson builds an ArrayList for a List field. The interval is passed
                    // alongside.
                    intent.putStringArrayListExtra("imageList", (ArrayList<String>) data.images);
                    intent.putExtra("images_interval", data.images_interval);
                    startActivity(intent);
                } else {
                    ToastUtils.showLong("数据为空，请检查后端APP菜单配置！");
                }
                break;
            case 182:
                startActivity(VodRecordsArmyActivity.class);
                break;
            case 183:
                // From here on, the whole config is passed to the target screen. If the field is
                // null, the intent's serialized extra is read again and passed instead.
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                putExtra("type", data.url);
                startActivity(OtherIntroduce4Activity.class);
                break;
            case 184:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                putExtra("type", data.url);
                startActivity(About2Activity.class);
                break;
            case 185:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                putExtra("type", data.url);
                startActivity(OtherIntroduce5Activity.class);
                break;
            case 186://二维码点餐
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                putExtra("type", data.url);
                startActivity(QrCodeOrderActivity.class);
                break;
            case 187:
                // These two cases build explicit intents and put their extras on them directly
                // rather than using the putExtra helper.
                intent = new Intent(this, SingleVideoListActivity.class);
                intent.putExtra(MENU_NAME, data.name);
                intent.putExtra("type", data.url);
                intent.putExtra(KEY_HOME_CONGFIG, mConfigData);
                startActivity(intent);
                break;
            case 188:
                intent = new Intent(this, MultiVideoListActivity.class);
                intent.putExtra(MENU_NAME, data.name);
                intent.putExtra("type", data.url);
                intent.putExtra(KEY_HOME_CONGFIG, mConfigData);
                startActivity(intent);
                break;
            case 189:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                putExtra("type", data.url);
                startActivity(OtherIntroduce6Activity.class);
                break;
            case 190:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                startActivity(GalleryActivity.class);
                break;
            case 192:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                // The entry's parameter travels as the video tag, its url as the video address and
                // its id as the menu id.
                putExtra(VIDEO_TYPE, data.parameter);//VIDEO TAG
                putExtra(KEY_VIDEO_URL, data.url);
                putExtra(MENU_ID, data.id);
                startActivity(SimpleSingleVideoActivity.class);
                break;
            case 193:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                startActivity(MonitorGroupActivity.class);
                break;
            case 194:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                putExtra("type", data.url);
                startActivity(OtherIntroduce7Activity.class);
                break;
            case 195:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                putExtra(VIDEO_TYPE, data.parameter);//VIDEO TAG
                putExtra(KEY_VIDEO_URL, data.url);
                putExtra(MENU_ID, data.id);
                startActivity(VideoVodActivity.class);
                break;
            case 196:
                // Launches an installed app named by data.url through AppUtils; this case records
                // nothing and sets no location label.
                AppUtils.launchAppForName(data.url);
                break;
            case 197://洗衣机
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                startActivity(WasherReservationActivity.class);
                break;
            case 198:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                putExtra("type", data.url);
                startActivity(OtherIntroduce8Activity.class);
                break;
            case 199:
                putExtra(HOTEL_LOG_URL, mHotelLog);
                putExtra(ROOM_NUM, mRoomNum);
                putExtra(TEL_NUMBER, mTelNumber);
                putExtra(MENU_NAME, data.name);
                startActivity(HotelIntroduce5Activity.class);
                break;
            case 200:
                startActivity(DialerActivity.class);
                break;
            case 201://视频会议
                if (mConfigData.bgimg != null && mConfigData.bgimg.size() > 0) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                startActivity(P2PVideoConferenceActivity.class);
                break;
            case 202://切换信号源
                try {
                    // data.url is passed as the input-source string to the TV system manager. Any
                    // exception is printed and shown as a toast.
                    TvSystemManagerUtil.getTvSystemManager(activity).setCurrentInputSource(activity, data.url);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort((mLanguage.equals("zh") ? "打开失败:" : "Open failed:") + e.getMessage());
                }
                break;
            case 203:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                putExtra("type", data.url);
                putExtra(MENU_NAME, data.name);
                startActivity(OtherIntroduce9Activity.class);
                break;
            case 204:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                startActivity(OtherIntroduce10Activity.class);
                break;
            case 205:
                if (mConfigData == null) {
                    putExtra(KEY_HOME_CONGFIG, (IntroduceAndHomeBean) getIntent().getSerializableExtra(KEY_HOME_CONGFIG));
                } else {
                    putExtra(KEY_HOME_CONGFIG, mConfigData);
                }
                putExtra("type", data.url);
                startActivity(OtherIntroduce11Activity.class);
                break;
            case 206:
                if (mConfigData.bgimg != null && !mConfigData.bgimg.isEmpty()) {
                    putExtra(BG_IMAGE_URL, mConfigData.bgimg.get(0));
                }
                startActivity(HotelIntroduce6Activity.class);
                break;
            case 1000:
                // The smart-control cases pass the background, room and gateway or server values
                // only when they are non-empty. Case 1002 passes the room even when it is empty,
                // and takes its server host from data.url.
                if (!TextUtils.isEmpty(mBgImageUrl)) {
                    putExtra(BG_IMAGE_URL, mBgImageUrl);
                }
                putExtra(MENU_NAME, (mLanguage.equals("zh") ? data.name.en_zh : data.name.en_us));
                if (!TextUtils.isEmpty(mRoomNum)) {
                    putExtra(ROOM_NUM, mRoomNum);
                }
                if (!TextUtils.isEmpty(mGwId)) {
                    putExtra(TIANAO_GWID, mGwId);
                }
                startActivity(SmartControlTaActivity.class);
                break;
            case 1001:
                if (!TextUtils.isEmpty(mBgImageUrl)) {
                    putExtra(BG_IMAGE_URL, mBgImageUrl);
                }
                putExtra(MENU_NAME, (mLanguage.equals("zh") ? data.name.en_zh : data.name.en_us));
                if (!TextUtils.isEmpty(mRoomNum)) {
                    putExtra(ROOM_NUM, mRoomNum);
                }
                if (!TextUtils.isEmpty(mServerHost)) {
                    putExtra(GLM_SERVER_HOST, mServerHost);
                }
                startActivity(SmartControlGlmActivity.class);
                break;
            case 1002:
                if (!TextUtils.isEmpty(mBgImageUrl)) {
                    putExtra(BG_IMAGE_URL, mBgImageUrl);
                }
                putExtra(MENU_NAME, mLanguage.equals("zh") ? data.name.en_zh : data.name.en_us);
                putExtra(ROOM_NUM, mRoomNum);
                if (!TextUtils.isEmpty(data.url)) {
                    putExtra(KT_SERVER_HOST, data.url);
                }
                startActivity(SmartControlKtActivity.class);
                break;
            default:
                // Any viewId without a case above ends here with a toast and opens nothing.
                ToastUtils.showLong(mLanguage.equals("zh") ? "未识别的菜单！" : "Unrecognized menu");
                break;
        }
    }

    ///APP点击： 启动APP前，先检查是否安装。已安装则启动，否则下载并安装
    private void openApp(IntroduceAndHomeBean.MenusBean.AppBean data) {
        // Launches the entry's package if it is installed. Otherwise it hands off to downloadApp,
        // which installs it and, in silent mode, launches it. Each successful launch path records
        // a ThirdPartyApp row and sets MyApp.LOCATION before starting the app.
        String pkgName = data.pakageName;
        final String url = data.url;
        //如果为未安装
        if (!AppUtils.isAppInstalled(pkgName)) {
            downloadApp(data);
        } else {
            if ("com.uvsnake.cibn".equals(pkgName)) {//启动CIBN应用
                // An empty parameter returns before any database record is written or the location
                // label is changed.
                if (TextUtils.isEmpty(data.parameter)) {
                    showToastShort(mLanguage.equals("zh") ? "参数为空！" : "The parameter is null.");
                    return;
                }

                try {
                    String replace = data.parameter.replaceAll("\\\\", "");
                    JSONObject jsonObject = new JSONObject(replace);

                    String hotelId = jsonObject.optString("hotelId");
                    String hotelName = jsonObject.optString("hotelName");
                    String roomId = jsonObject.optString("roomId");
                    String channel = jsonObject.optString("channel");

                    PackageManager packageManager = activity.getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
                    if (intent != null) {
                        MyApp.LOCATION = "CIBN";
                        ThirdPartyApp app = new ThirdPartyApp();
                        app.setPackageName(data.pakageName);
                        app.setOpenTime(System.currentTimeMillis());
                        ThirdPartAppDbHelper.getInstance().insert(app);

                        // The MAC comes from SPUtils here, unlike the matching branch in
                        // downloadApp.
                        intent.putExtra("mac", SPUtils.getInstance().getString(DEVICE_MAC));
                        intent.putExtra("hotelId", hotelId);
                        intent.putExtra("hotelName", hotelName);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("channel", channel);
                        startActivity(intent);
                    } else {
                        // A null launch intent is only logged here, while the same case in
                        // downloadApp shows a toast.
                        Log.e(TAG, "openApp: launch intent is null");
                    }
                } catch (Exception e) {
                    ToastUtils.showLong(mLanguage.equals("zh") ? "不能打开该应用！" : "Cannot open");
                    ThirdPartAppDbHelper.getInstance().delete(data.pakageName);
                }
                //极光TV（电影点播）启动应用
            } else if ("com.tl.film".equals(pkgName)) {
                // Same explicit-component launch as in downloadApp: a fixed merchantCode extra and
                // new-task flags aimed at the package's welcome activity.
                MyApp.LOCATION = "极光TV";
                ThirdPartyApp app = new ThirdPartyApp();
                app.setPackageName(data.pakageName);
                app.setOpenTime(System.currentTimeMillis());
                ThirdPartAppDbHelper.getInstance().insert(app);

                Intent intent = new Intent();
                intent.putExtra("merchantCode", "100105");
                intent.setAction("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName("com.tl.film",
                        "com.tl.film.activity.WelcomeActivity");
                intent.setComponent(cn);
                startActivity(intent);
            } else {
                // The location label uses the apk file name derived from the entry's download URL.
                // If inserting the row or launching throws, the row is deleted and a toast is
                // shown.
                MyApp.LOCATION = "第三方应用:" + AppUtils.getApkName(url);
                try {
                    ThirdPartyApp app = new ThirdPartyApp();
                    app.setPackageName(data.pakageName);
                    app.setOpenTime(System.currentTimeMillis());
                    ThirdPartAppDbHelper.getInstance().insert(app);
                    AppUtils.launchApp(pkgName);
                } catch (Exception e) {
                    ToastUtils.showLong(mLanguage.equals("zh") ? "不能打开该应用！" : "Cannot open");
                    ThirdPartAppDbHelper.getInstance().delete(data.pakageName);
                }
            }
        }
    }

    //发送酒店服务消息
    private void sendServiceMessage(String shopName) {

        // Sends the device MAC, the device model and the chosen service name through the Retrofit
        // service, on the schedulers set by BaseSchedulerTransformer. A request error is shown as
        // a toast with its message.
        RetrofitManager.getInstance().getService()
                .systemService(new RequestParams().add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("content", shopName))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<ResponseBody>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String errorMsg) {
                        showToastShort(errorMsg);
                    }

                    @Override
                    public void requestComplete() {

                    }

                    @Override
                    public void requestSuccess(ResponseBody result) {

                        // A null body ends quietly with no dialog.
                        if (result == null) {
                            return;
                        }
                        try {
                            // ResponseBody.string() consumes the whole body once. status is read
                            // with opt and cast to int, so a missing or non-integer status throws
                            // inside the try, is only printed, and no dialog appears.
                            final String res = result.string();
                            if (!TextUtils.isEmpty(res)) {
                                JSONObject jsonObject = new JSONObject(res);
                                int status = (int) jsonObject.opt("status");
                                // Only status 200 shows the confirmation dialog; any other status
                                // ends without feedback.
                                if (status == 200) {
                                    String language = MyApp.getLanguage();
                                    String title = "zh".equals(language) ? "酒店服务" : "Hotel Service";
                                    String message = "";
                                    String positiveBtn = "";
                                    if (language.equals("zh")) {
                                        message = "消息发送成功！";
                                        positiveBtn = "确认";
                                    } else {
                                        message = "Message send success.";
                                        positiveBtn = "OK";
                                    }
                                    Dialog dialog = SimpleDialog.builder(activity, title,
                                            message, positiveBtn, new YiBaseDialog.OnButtonClickListener() {
                                                @Override
                                                public void onClick(YiBaseDialog dialog) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    // Not cancelable, so the back key does not close it; only the
                                    // button dismisses it.
                                    dialog.setCancelable(false);
                                    dialog.show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }


    /**
     * 展示评价页面
     */
    private void showAppraiseDialog(List<Appraise> appraises, final Context context, String title) {
        // Builds the rating dialog with one row per Appraise item, each with a star bar starting
        // at 3, records each score in map, and wires Submit to subMitAppraise. Clearing map first
        // keeps scores from an earlier dialog out of this upload.
        if (map.size() > 0) {
            map.clear();
        }
        mAppraiseDialog = new Dialog(context, R.style.MyDialog);
        // The width comes from the px1368 dimension and the height wraps the content.
        int width = context.getResources().getDimensionPixelSize(R.dimen.px1368);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hospital_appraise, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        LinearLayout llAppraise = view.findViewById(R.id.ll_appraise);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        final Button btnSubmit = view.findViewById(R.id.btn_submit);
        tvTitle.setText(title);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAppraiseDialog.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subMitAppraise();
            }
        });
        for (int i = 0; i < appraises.size(); i++) {
            final Appraise mAppraise = appraises.get(i);
            View appraiseItem = LayoutInflater.from(context).inflate(R.layout.item_list_hospital_appraise, null);
            final TextView tvAppraiseName = appraiseItem.findViewById(R.id.tv_appraise_name);
            final TextView tvGrade = appraiseItem.findViewById(R.id.tv_appraise_grade);
            final CustomRatingBar ratingBar = appraiseItem.findViewById(R.id.rating_bar);
            tvAppraiseName.setText(mAppraise.name);
            // Each item starts at 3 stars with the matching label and a map entry, so an item the
            // user never touches is still uploaded with 3.
            ratingBar.setStar(3);
            tvGrade.setText("一般");
            map.put(mAppraise.name, 3);
            final int finalI = i;
            ratingBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The item name turns orange while its rating bar has focus and white
                    // otherwise.
                    int color = hasFocus ? Color.parseColor("#FFA500") : Color.WHITE;
                    tvAppraiseName.setTextColor(color);
                    //只有最后一项获得焦点时，底部按钮才可获取焦点
                    if (finalI == appraises.size() - 1) {
                        btnSubmit.setFocusable(true);
                        btnCancel.setFocusable(true);
                    } else {
                        btnSubmit.setFocusable(false);
                        btnCancel.setFocusable(false);
                    }
                }
            });
            ratingBar.setOnStarChangeListener(new CustomRatingBar.OnChangeListener() {
                @Override
                public void onChange(int i) {
                    Log.i(TAG, "onChange: 当前评分=" + i);
                    // Focus is requested on the changed bar so it stays selected after the star
                    // change.
                    ratingBar.requestFocus();
                    // Scores 1 to 5 map to labels from worst to best. Any other value leaves the
                    // label unchanged but is still stored in map.
                    switch (i) {
                        case 1:
                            tvGrade.setText("极差");
                            break;
                        case 2:
                            tvGrade.setText("差");
                            break;
                        case 3:
                            tvGrade.setText("一般");
                            break;
                        case 4:
                            tvGrade.setText("良好");
                            break;
                        case 5:
                            tvGrade.setText("优秀");
                            break;
                    }
                    map.put(mAppraise.name, i);
                    Log.i(TAG, "onChange: map--->" + map.toString());
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.
                    MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 30 dp top margin is converted to pixels so rows are evenly spaced.
            params.topMargin = SizeUtils.dp2px(30);
            llAppraise.addView(appraiseItem, params);
        }
        mAppraiseDialog.setContentView(view, layoutParams);
        mAppraiseDialog.show();
    }

    //发送评价
    private void subMitAppraise() {
        // Uploads the ratings as a form POST to the hospital endpoint, with method add_evaluate,
        // device MAC and model, the stored room number (an empty string when none is stored) and
        // map.toString(). HashMap renders that as, for example, {Service=4, Hygiene=3}.
        String room = SPUtils.getInstance().getString(ROOM_NUM);
        OkHttpUtils
                .post()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/hospital")
                .addParam("method", "add_evaluate")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("room", TextUtils.isEmpty(room) ? "" : room)
                .addParam("data", map.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int i) {
                        // A network failure only shows a toast; the dialog stays open, so the user
                        // can submit again.
                        ToastUtils.showShort("提交异常：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i(TAG, "subMitAppraise onResponse: " + response);
                        // An unparseable response shows a failure toast. Code 200 shows success
                        // and dismisses the dialog if it is still showing. Any other code shows
                        // failure and leaves the dialog open for another attempt.
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null) {
                            ToastUtils.showShort("提交失败");
                            return;
                        }
                        ToastUtils.showShort(jsonResult.code == 200 ? "提交成功" : "提交失败");
                        if (jsonResult.code == 200) {
                            if (mAppraiseDialog != null && mAppraiseDialog.isShowing())
                                mAppraiseDialog.dismiss();
                        }
                    }
                });
    }

    //获取评价项列表
    private void requestAppraiseData(final Context context, final String title) {
        // Fetches the rating items with an item_list GET carrying the device MAC and model.
        // Network errors are shown as a toast. A null result, null data or an empty list end
        // quietly, so the dialog appears only when there is at least one item.
        OkHttpUtils
                .get()
                .url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/hospital")
                .addParam("method", "item_list")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Response response, Exception e, int i) {
                        ToastUtils.showShort("获取评价列表数据发生异常：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i(TAG, "requestAppraiseData onResponse: " + response);
                        JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                        if (jsonResult == null)
                            return;
                        if (jsonResult.data == null)
                            return;

                        // data is serialized to JSON and parsed again with a TypeToken, so its
                        // elements become Appraise objects whatever form Gson first gave them.
                        List<Appraise> appraises = GsonUtil.fromJson(GsonUtil.toJson(jsonResult.data), new TypeToken<List<Appraise>>() {
                        });
                        if (appraises == null || appraises.size() == 0)
                            return;
                        showAppraiseDialog(appraises, context, title);
                    }
                });
    }

    //酒店服务确认弹窗
    private void showHotelServiceDialog(final IntroduceAndHomeBean.MenusBean.AppBean data) {
        // Builds a confirmation dialog in the stored language; its text embeds the guest name and
        // the localized service name. Confirm dismisses the dialog and passes that same name to
        // sendServiceMessage; cancel only dismisses it.
        String content = "";
        // The language is read from SPUtils under KEY_LANGUAGE here, not from mLanguage.
        String language = SPUtils.getInstance().getString(KEY_LANGUAGE);
        String title = "zh".equals(language) ? "酒店服务" : "Hotel Service";

        String btnSend = "";
        String btnCancel = "";
        String name = "";

        if (language.equals("zh")) {
            btnSend = "确认发送";
            btnCancel = "取消发送";
            name = data.name.en_zh;
            // mGuest is joined by string concatenation, so a null guest appears as the text "null"
            // in the message.
            content = "    尊敬的贵宾:" + mGuest + "，您好！您的“" + name + "”服务消息将会被发送到前台，我们会尽快安排服务人员为您服务，请耐心等待！谢谢配合！";
        } else {
            btnSend = "send";
            btnCancel = "cancel";
            name = data.name.en_us;
            content = "    Dear guest:" + mGuest + "，howdy！your“" + name + "”The service message will be sent to the reception desk. We will arrange the service staff to serve you as soon as possible. Please be patient! Thanks for your cooperation!";
        }

        View inflate = inflater.inflate(R.layout.dialog_hotel_sevice, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_dialog_title);
        TextView tvContent = inflate.findViewById(R.id.tv_dialog_content);
        Button btnConfirm = inflate.findViewById(R.id.btn_confirm);
        Button btnCan = inflate.findViewById(R.id.btn_cancel);

        tvTitle.setText(title);
        tvContent.setText(content);
        btnConfirm.setText(btnSend);
        btnCan.setText(btnCancel);

        // A fixed width of 400 dp converted to pixels; the height wraps the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                SizeUtils.dp2px(400), ViewGroup.LayoutParams.WRAP_CONTENT);
        final Dialog dialog = new Dialog(activity, R.style.theme_welcome_dialog);
        dialog.setContentView(inflate, params);
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();
        // A final copy of the localized name, for use by the confirm listener.
        final String finalName = name;
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendServiceMessage(finalName);
            }
        });
        btnCan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void init() {
        // mLanguage is set before getIntentData because initMenu calls mLanguage.equals while
        // building the labels.
        mLanguage = MyApp.getLanguage();
        getIntentData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //当通过开机动画启动主页时，返回键回到主页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the screen came from the boot animation, back returns to the stored home style
            // with the config, finishes this activity and consumes the key. Every other key, and
            // back on a normal entry, gets the default handling.
            if (mBootEnter) {
                backToHomePage(mHomeId, mConfigData);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId() {
        // Layout that holds the background, the middle menu row and the two corner menus bound
        // above.
        return R.layout.activity_app_center_v2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills mLanguage if it is still empty, then sets the global location label to this
        // screen's name each time it returns to the foreground.
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = MyApp.getLanguage();
        }
        MyApp.LOCATION = mLanguage.equals("zh") ? "应用中心V2" : "AppCenterActivityV2";
    }
}
