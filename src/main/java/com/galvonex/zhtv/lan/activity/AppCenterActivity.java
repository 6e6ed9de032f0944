/*
 * Shows a grid of menu entries decoded from a JSON intent extra and, when one is clicked, routes
 * on its numeric viewId to another screen, an installed app, a TV input source or a dialog. Values
 * read once from the intent (room number, guest, logo URL, scene, background image, gateway id and
 * hosts) are kept in fields and forwarded as extras to the chosen screen. For third-party entries
 * the app is launched when installed; otherwise its APK is downloaded, with progress shown in that
 * grid cell, then installed and, on the silent path, launched. A ratings dialog fetches items from
 * the server, keeps one score per item name in a shared map and posts that map back. A service
 * dialog sends a message through the Retrofit service, and Back returns to the home page when the
 * screen was opened at boot.
 */
package com.galvonex.zhtv.lan.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.ActivityLanguage;
import com.galvonex.zhtv.lan.bean.Appraise;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.entity.ThirdPartyApp;
import com.galvonex.zhtv.lan.greendao.helper.AppCenterLanguageDbHelper;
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
import com.galvonex.zhtv.lan.utils.ShellUtils;
import com.galvonex.zhtv.lan.utils.SizeUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.voip.dialer.DialerActivity;
import com.galvonex.zhtv.lan.widget.CustomRatingBar;
import com.galvonex.zhtv.lan.widget.SimpleDialog;
import com.galvonex.zhtv.lan.widget.TvProgressBar;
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

/**
 * Grid screen that is also its grid's item-click listener; initEvent registers it, and each click
 * flows through onItemClick into onAppItemClick.
 */
public class AppCenterActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "AppCenterActivity";

    /**
     * Each cell's tag is expected to be the BaseAdapterHelper that bound it, because onItemClick
     * casts the tag to reach the cell's download icon and progress bar.
     */
    @BindView(R.id.gv_apps)
    GridView gridView;
    /**
     * Title and tip texts come from the stored language row when one exists, else from built-in
     * Chinese or English strings chosen by mLanguage in init.
     */
    @BindView(R.id.app_center_tip)
    TextView tvTip;
    @BindView(R.id.app_center)
    TextView tvTitle;

    /**
     * Stays null until getIntentData parses a non-null app list, which is why onResume checks it
     * before refreshing.
     */
    private QuickAdapter<IntroduceAndHomeBean.MenusBean.AppBean> mAdapter;
    /** 传递的首页模版类型 */
    private int mHomeId;
    /** 传递的Config数据 */
    private IntroduceAndHomeBean mConfigData;
    /** app列表数据 */
    private List<IntroduceAndHomeBean.MenusBean.AppBean> mAppList;
    /** 当前语言环境,中文或英文 */
    private String mLanguage;
    /**
     * Appraisal scores keyed by item name, holding 1 to 5 stars. It is cleared each time a new
     * appraisal dialog is built and sent as its toString form on submit. Items with the same name
     * share one key, so the last change for that name wins.
     */
    private HashMap<String, Integer> map = new HashMap<>();
    /** 是否为开机进入 */
    private boolean mBootEnter;
    /** 房号 */
    private String mRoomNum;
    /**
     * Logo URL from the intent; many switch cases forward it, most only when it is non-empty.
     */
    private String mHotelLog;
    /**
     * Guest name from the intent; it is forwarded to the bill screen and inserted into the service
     * dialog text.
     */
    private String mGuest;
    /**
     * The appraisal dialog most recently built; Cancel dismisses it, and so does a submit that
     * returns code 200.
     */
    private Dialog mAppraiseDialog;
    /** 场景表id */
    private String mScene;
    /** 电话号 */
    private String mTelNumber;
    /** 背景图片url */
    private String mBgImageUrl;
    /** 智能沙盘网关id */
    private String mGwId;
    /** 中控服务域名 */
    private String mServerHost;

    @Override
    protected int getLayoutResId() {
        // Layout inflated for this screen, holding the grid, the title and the tip text.
        return R.layout.activity_app_center;
    }

    @Override
    protected void onResume() {
        // Re-run on every return to this screen, so the grid is re-bound after the user comes back
        // from an installer or another app.
        super.onResume();
        // Fall back to the app language when init has not stored one yet, so the equals call below
        // has a value to work with.
        if (TextUtils.isEmpty(mLanguage)) {
            mLanguage = MyApp.getLanguage();
        }
        // Records the current place in the shared static MyApp.LOCATION. It is a Chinese label
        // when the language is "zh", otherwise the class name; openApp overwrites it when a
        // third-party app opens.
        MyApp.LOCATION = mLanguage.equals("zh") ? "应用中心" : "AppCenterActivity";

        /* 刷新列表 */
        if (mAdapter != null && mAppList.size() > 0) {
            // Re-setting the same list makes convert run again for each cell, so isAppInstalled is
            // checked afresh and the download icon hides for an app installed while the user was
            // away.
            mAdapter.set(mAppList);
        }
    }

    @Override
    public void init() {
        // Intent data comes first, because it creates the adapter that the grid and the click
        // listener work on.
        getIntentData();
        mLanguage = MyApp.getLanguage();
        // A null row means no stored translation exists, and the hard-coded texts below are used
        // instead.
        ActivityLanguage.AppCenterActivityBean bean = AppCenterLanguageDbHelper.getInstance().query();
        if (bean != null) {
            tvTitle.setText(bean.app_center);
            tvTip.setText(bean.app_center_tip);
        } else {
            tvTitle.setText(mLanguage.equals("zh") ? "应用中心" : "Application Center");
            tvTip.setText(mLanguage.equals("zh") ? "点击【OK】键打开或下载应用" : "Click OK key to open or download the application");
        }
        // The listener is attached after the adapter is set, and clicks index into mAppList, the
        // same list the adapter shows.
        initEvent();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // The whole menu arrives as one JSON string extra and is decoded further down with Gson.
        String appsJson = intent.getStringExtra(ConstantValue.KEY_APPS_JSON);
        // Home style and config are read only for a boot entry. Otherwise mHomeId stays 0 and
        // mConfigData stays null, which is why several switch cases read KEY_HOME_CONGFIG from the
        // intent again.
        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }
        mHotelLog = intent.getStringExtra(ConstantValue.HOTEL_LOG_URL);
        mGuest = intent.getStringExtra(ConstantValue.KEY_GUEST);
        mRoomNum = intent.getStringExtra(ConstantValue.ROOM_NUM);
        mScene = intent.getStringExtra(ConstantValue.KEY_SCENE);
        mBgImageUrl = intent.getStringExtra(ConstantValue.BG_IMAGE_URL);
        mGwId = intent.getStringExtra(ConstantValue.TIANAO_GWID);
        // Host for the control screen opened by viewId 1001; mGwId above is used only by viewId
        // 1000.
        mServerHost = intent.getStringExtra(ConstantValue.GLM_SERVER_HOST);
        mTelNumber = intent.getStringExtra(ConstantValue.TEL_NUMBER);
        // The TypeToken keeps the generic element type, so Gson builds AppBean objects rather than
        // maps. If it yields null, mAppList and mAdapter both stay null, the grid stays empty and
        // only an error is logged.
        List<IntroduceAndHomeBean.MenusBean.AppBean> appList = GsonUtil.fromJson(appsJson
                , new TypeToken<List<IntroduceAndHomeBean.MenusBean.AppBean>>() { });
        if (appList != null) {
            this.mAppList = appList;
            initAdapter(appList);
        } else {
            Log.e(TAG, "getIntentData: Gson解析数据为空。");
        }
    }

    private void initEvent() {
        // Clicks are handled by this activity's own onItemClick.
        gridView.setOnItemClickListener(this);
    }

    private void initAdapter(List<IntroduceAndHomeBean.MenusBean.AppBean> appList) {
        // The language is read once, when the adapter is built; item names keep that language
        // until a new adapter is created.
        final String language = MyApp.getLanguage();
        mAdapter = new QuickAdapter<IntroduceAndHomeBean.MenusBean.AppBean>(this
                , R.layout.item_app_center, appList) {
            @Override
            protected void convert(BaseAdapterHelper helper, IntroduceAndHomeBean.MenusBean.AppBean item) {
                // Icon loaded from the entry's logo URL.
                helper.setImageUrl(R.id.iv_app_icon, item.logo);
                // For "zh" the Chinese name field en_zh is shown; every other language uses en_us.
                helper.setText(R.id.tv_app_name, language.equals("zh") ? item.name.en_zh : item.name.en_us);

                ImageView ivDownload = helper.getView(R.id.iv_download);
                /* viewId为107的第三方应用未安装时显示下载图标 */
                if (item.viewId == 107 && !AppUtils.isAppInstalled(item.pakageName)) {
                    ivDownload.setVisibility(View.VISIBLE);
                } else {
                    ivDownload.setVisibility(View.GONE);
                }
            }
        };
        gridView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cell's own icon and progress bar are taken from its tag so the download can update
        // exactly the cell that was clicked.
        BaseAdapterHelper helper = (BaseAdapterHelper) view.getTag();
        ImageView ivDownload = helper.getView(R.id.iv_download);
        TvProgressBar progressBar = helper.getView(R.id.download_Progress);
        // position indexes mAppList, the list handed to the adapter, so it picks the clicked
        // entry.
        onAppItemClick(mAppList.get(position), ivDownload, progressBar);
    }

    private void onAppItemClick(IntroduceAndHomeBean.MenusBean.AppBean selectedApp, final ImageView ivDownload,
                                TvProgressBar progressBar) {
        // A locked entry (is_lock == 1) needs menu-lock permission. Without it the lock check runs
        // only when mConfigData exists, which happens only on boot entry; otherwise the click does
        // nothing.
        if (selectedApp.is_lock == 1 && !MyApp.checkMenuLockPermission()) {
            /* 菜单锁权限未开启 */
            if (mConfigData != null) {
                checkMenuLock(this, mConfigData.smart_home);
            }
        } else {
            int viewId = selectedApp.viewId;
            // Dispatch on the server-assigned viewId. Several ids reuse the entry's url field for
            // a non-URL value such as a video type, an input number or a package name. Ids not
            // listed fall to the default toast.
            switch (viewId) {
                case 101:
                    // Live playback gets the stored server time; 143 and 171 pass the same value.
                    putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                    startActivity(LivePlayActivity3.class);
                    break;
                case 104:
                    startActivity(HotelIntroduceActivity.class);
                    break;
                case 105:
                    startActivity(AboutActivity.class);
                    break;
                case 106:
                    // Opens a confirmation dialog instead of a screen; the service message is sent
                    // only when the user confirms.
                    showHotelServiceDialog(selectedApp);
                    break;
                case 107:
                    // Third-party app: launched when installed, downloaded otherwise.
                    openApp(selectedApp, ivDownload, progressBar);
                    break;
                case 108:
                    // The url field carries the video type handed to the list screen.
                    putExtra(ConstantValue.VIDEO_TYPE, selectedApp.url);
                    startActivity(VodListActivity.class);
                    break;
                case 109:
                    // The in-app web screen is tried first. If starting it throws, the URL goes to
                    // any activity that handles ACTION_VIEW, and a toast appears if none can.
                    try {
                        putExtra("webUrl", selectedApp.url);
                        startActivity(WebActivity.class);
                    } catch (Exception e) {
                        /* 如果打不开WebActivity,显示浏览器选择框 */
                        Uri uri = Uri.parse(selectedApp.url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e1) {
                            showToastShort("不能打开该应用！");
                        }
                    }
                    break;
                case 112:
                // 112 and 118 share one branch: both open the third VOD list with url as the video
                // type.
                case 118:
                    putExtra(ConstantValue.VIDEO_TYPE, selectedApp.url);
                    startActivity(VodListActivity3.class);
                    break;
                case 113:
                    startActivity(VodHistoryActivity.class);
                    break;
                case 114:
                    startActivity(AppListActivity.class);
                    break;
                case 119:
                    putExtra(ConstantValue.KEY_GUEST, mGuest);
                    putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                    startActivity(UserBillActivity.class);
                    break;
                case 120:
                    putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    startActivity(ShoppingActivity.class);
                    break;
                case 121:
                    try {
                        // The url must hold an integer input-source number. For example "23"
                        // becomes 23, while a non-numeric value throws NumberFormatException,
                        // which is caught and shown in the toast.
                        changeInputSource(this, Integer.valueOf(selectedApp.url));
                    } catch (Exception e) {
                        ToastUtils.showShort(mLanguage.equals("zh") ? "打开失败:" + e.getMessage() : "Open failed:" + e.getMessage());
                    }
                    break;
                case 122:
                    putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                    startActivity(OtherIntroduceActivity.class);
                    break;
                case 132:
                    putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    startActivity(PlaySleepMusicActivity.class);
                    break;
                case 133:
                    putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    // The scene extra is added only when one was passed in, so the target never
                    // gets an empty scene.
                    if (!TextUtils.isEmpty(mScene)) {
                        putExtra(ConstantValue.KEY_SCENE, mScene);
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
                    { /* 自定义点播菜单列表页面 */
                        putExtra(ConstantValue.VIDEO_TYPE, selectedApp.url);
                        // Menu name in the current language, which the custom VOD list screen
                        // receives.
                        putExtra("menuName", mLanguage.equals("zh") ?
                                selectedApp.name.en_zh : selectedApp.name.en_us);
                        startActivity(VodListCustomerActivity.class);
                    }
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
                    // Unlike the other cases, the scene is put here even when it is empty or null.
                    putExtra(ConstantValue.KEY_SCENE, mScene);
                    startActivity(ShoppingActivity2.class);
                    break;
                case 142:
                    startActivity(FeedbackActivity.class);
                    break;
                case 143:
                    putExtra("menuName", mLanguage.equals("zh") ?
                            selectedApp.name.en_zh : selectedApp.name.en_us);
                    putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                    startActivity(WakeupSettingActivity.class);
                    break;
                case 144:
                    putExtra(ConstantValue.KEY_CUSTOMER_LIVE_URL, selectedApp.url);
                    startActivity(LivePlayCustomerActivity.class);
                    break;
                case 145:
                    // Each optional value is forwarded only when non-empty, so the target can tell
                    // absent values from blank ones.
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    if (!TextUtils.isEmpty(mScene)) {
                        putExtra(ConstantValue.KEY_SCENE, mScene);
                    }
                    startActivity(VodListActivity2.class);
                    break;
                case 146:
                    if (!TextUtils.isEmpty(mScene)) {
                        putExtra(ConstantValue.KEY_SCENE, mScene);
                    }
                    if (!TextUtils.isEmpty(mRoomNum)) {
                        putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                    }
                    startActivity(ScanProjectionScreenActivity.class);
                    break;
                case 147:
                    // The url field holds a VOD sid here; it is passed only when set.
                    if (!TextUtils.isEmpty(selectedApp.url)) {
                        putExtra(ConstantValue.VOD_SID, selectedApp.url);
                    }
                    startActivity(VodMultipleListActivity.class);
                    break;
                case 148:
                    if (!TextUtils.isEmpty(selectedApp.url)) {
                        putExtra(ConstantValue.KEY_CONFERENCE_LIVE_URL, selectedApp.url);
                    }
                    startActivity(ConferenceLivingPlayActivity.class);
                    break;
                case 149:
                    { /* 监控 */
                        if (!TextUtils.isEmpty(selectedApp.url)) {
                            putExtra(ConstantValue.VIDEO_TYPE, selectedApp.url);
                        }
                        startActivity(SurveillanceVideoActivity.class);
                    }
                    break;
                case 150:
                    startActivity(EpgListActivity.class);
                    break;
                case 151:
                    startActivity(VodJunJiaoNewsActivity.class);
                    break;
                case 152:
                    if (!TextUtils.isEmpty(selectedApp.url)) {
                        putExtra(ConstantValue.VOD_SID, selectedApp.url);
                    }
                    startActivity(VodJunJiaoTheaterActivity.class);
                    break;
                case 154:
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    if (!TextUtils.isEmpty(mRoomNum)) {
                        putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                    }
                    if (!TextUtils.isEmpty(mTelNumber)) {
                        putExtra(ConstantValue.TEL_NUMBER, mTelNumber);
                    }
                    startActivity(HotelIntroduce4Activity.class);
                    break;
                case 155:
                    putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? selectedApp.name.en_zh
                            : selectedApp.name.en_us);
                    startActivity(ViewRecordsActivity.class);
                    break;
                case 156:
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    if (!TextUtils.isEmpty(mBgImageUrl)) {
                        putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                    }
                    startActivity(BankAboutActivity.class);
                    break;
                case 157:
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    if (!TextUtils.isEmpty(mBgImageUrl)) {
                        putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                    }
                    // KEY_METHOD picks the variant of the shared screen: BankAnnouncementActivity
                    // takes "notice", "notice2" or "notice3" (157, 165, 166), and
                    // BankNetSiteActivity takes "introduce", "introduce2" or "introduce3" (159,
                    // 163, 164).
                    putExtra(ConstantValue.KEY_METHOD, "notice");
                    startActivity(BankAnnouncementActivity.class);
                    break;
                case 158:
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    if (!TextUtils.isEmpty(mBgImageUrl)) {
                        putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                    }
                    startActivity(BankMessageBoardActivity.class);
                    break;
                case 159:
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    if (!TextUtils.isEmpty(mBgImageUrl)) {
                        putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                    }
                    putExtra(ConstantValue.KEY_METHOD, "introduce");
                    startActivity(BankNetSiteActivity.class);
                    break;
                case 160:
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    if (!TextUtils.isEmpty(mBgImageUrl)) {
                        putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                    }
                    startActivity(BankNetMienActivity.class);
                    break;
                case 161:
                    // The entry's own id goes along as MENU_ID; 162, 192 and 195 do the same.
                    putExtra(ConstantValue.MENU_ID, selectedApp.id);
                    if (!TextUtils.isEmpty(mBgImageUrl)) {
                        putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                    }
                    startActivity(LinboProjectionScreenActivity.class);
                    break;
                case 162:
                    putExtra(ConstantValue.MENU_ID, selectedApp.id);
                    if (!TextUtils.isEmpty(mBgImageUrl)) {
                        putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                    }
                    startActivity(ThirdProjectionScreenActivity.class);
                    break;
                case 163:
                    {
                        if (!TextUtils.isEmpty(mHotelLog)) {
                            putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                        }
                        if (!TextUtils.isEmpty(mBgImageUrl)) {
                            putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                        }
                        putExtra(ConstantValue.KEY_METHOD, "introduce2");
                        startActivity(BankNetSiteActivity.class);
                    }
                    break;
                case 164:
                    {
                        if (!TextUtils.isEmpty(mHotelLog)) {
                            putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                        }
                        if (!TextUtils.isEmpty(mBgImageUrl)) {
                            putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                        }
                        putExtra(ConstantValue.KEY_METHOD, "introduce3");
                        startActivity(BankNetSiteActivity.class);
                    }
                    break;
                case 165:
                    {
                        if (!TextUtils.isEmpty(mHotelLog)) {
                            putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                        }
                        if (!TextUtils.isEmpty(mBgImageUrl)) {
                            putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                        }
                        putExtra(ConstantValue.KEY_METHOD, "notice2");
                        startActivity(BankAnnouncementActivity.class);
                    }
                    break;
                case 166:
                    {
                        if (!TextUtils.isEmpty(mHotelLog)) {
                            putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                        }
                        if (!TextUtils.isEmpty(mBgImageUrl)) {
                            putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                        }
                        putExtra(ConstantValue.KEY_METHOD, "notice3");
                        startActivity(BankAnnouncementActivity.class);
                    }
                    break;
                case 167:
                    // 167, 168 and 169 all open XieZhuIntroduceActivity and differ only in this
                    // KEY_METHOD value: "specialty", "food_spotting" or "scenic_spots".
                    putExtra(ConstantValue.KEY_METHOD, "specialty");
                    if (!TextUtils.isEmpty(mRoomNum)) {
                        putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                    }
                    if (!TextUtils.isEmpty(mTelNumber)) {
                        putExtra(ConstantValue.TEL_NUMBER, mTelNumber);
                    }
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    startActivity(XieZhuIntroduceActivity.class);
                    break;
                case 168:
                    putExtra(ConstantValue.KEY_METHOD, "food_spotting");
                    if (!TextUtils.isEmpty(mRoomNum)) {
                        putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                    }
                    if (!TextUtils.isEmpty(mTelNumber)) {
                        putExtra(ConstantValue.TEL_NUMBER, mTelNumber);
                    }
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    startActivity(XieZhuIntroduceActivity.class);
                    break;
                case 169:
                    putExtra(ConstantValue.KEY_METHOD, "scenic_spots");
                    if (!TextUtils.isEmpty(mRoomNum)) {
                        putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                    }
                    if (!TextUtils.isEmpty(mTelNumber)) {
                        putExtra(ConstantValue.TEL_NUMBER, mTelNumber);
                    }
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    startActivity(XieZhuIntroduceActivity.class);
                    break;
                case 170:
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    if (!TextUtils.isEmpty(mRoomNum)) {
                        putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                    }
                    if (!TextUtils.isEmpty(mTelNumber)) {
                        putExtra(ConstantValue.TEL_NUMBER, mTelNumber);
                    }
                    // 170 and 171 open the same live screen, but 171 passes only the stored server
                    // time.
                    startActivity(LiveXieZhuActivity.class);
                    break;
                case 171:
                    putExtra(ConstantValue.SERVER_TIME, SPUtils.getInstance().getLong(ConstantValue.SERVER_TIME));
                    startActivity(LiveXieZhuActivity.class);
                    break;
                case 172:
                    { /* 自媒体 */
                        if (!TextUtils.isEmpty(mHotelLog)) {
                            putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                        }
                        putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ?
                                selectedApp.name.en_zh : selectedApp.name.en_us);
                        if (!TextUtils.isEmpty(mScene)) {
                            putExtra(ConstantValue.KEY_SCENE, mScene);
                        }
                        if (!TextUtils.isEmpty(mBgImageUrl)) {
                            putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                        }
                        startActivity(WeMediaActivity.class);
                    }
                    break;
                case 173:
                    {/* 房间监控列表 */
                        if (!TextUtils.isEmpty(mRoomNum)) {
                            putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                        }
                        startActivity(RoomSurveillanceVideoActivity.class);
                    }
                    break;
                case 174:
                    { /* 多画面监控页面 */
                        if (!TextUtils.isEmpty(selectedApp.url)) {
                            putExtra(ConstantValue.VIDEO_TYPE, selectedApp.url);
                        }
                        startActivity(MultipleSurveillanceActivity.class);
                    }
                    break;
                case 175:
                    {/* 房间多画面监控列表 */
                        if (!TextUtils.isEmpty(mRoomNum)) {
                            putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                        }
                        startActivity(RoomMultipleSurveillanceActivity.class);
                    }
                    break;
                case 176: {
                    if (!TextUtils.isEmpty(mBgImageUrl)) {
                        putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                    }
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    startActivity(HospitalIntroduceActivity.class);
                    break;
                }
                case 177: {
                    if (!TextUtils.isEmpty(mBgImageUrl)) {
                        putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                    }
                    if (!TextUtils.isEmpty(mRoomNum)) {
                        putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                    }
                    if (!TextUtils.isEmpty(selectedApp.bgImg)) {
                        // The entry's own background image is passed as the urgent-call image,
                        // apart from the screen-wide background above.
                        putExtra(ConstantValue.URGENT_CALL_IMAGE_URL, selectedApp.bgImg);
                    }
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    startActivity(HospitalUrgentCallActivity.class);
                    break;
                }
                case 178:
                    if (!TextUtils.isEmpty(mBgImageUrl)) {
                        putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                    }
                    // Here MENU_NAME carries the name object itself, not a string in one language;
                    // 187, 188, 199 and 203 do the same.
                    putExtra(ConstantValue.MENU_NAME, selectedApp.name);
                    startActivity(HospitalDoctorIntroduceActivity.class);
                    break;
                case 179:
                    // The appraisal dialog title is the Chinese name whatever the current
                    // language; data is fetched first and the dialog opens only if items come
                    // back.
                    requestAppraiseData(activity, selectedApp.name.en_zh);
                    break;
                case 180:
                    if (!TextUtils.isEmpty(selectedApp.url)) {
                        putExtra(ConstantValue.VOD_SID, selectedApp.url);
                    }
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    startActivity(VodListArmyActivity.class);
                    break;
                case 181: {
                    // Built as an explicit Intent because a string ArrayList extra and an interval
                    // go with it; the images list must be an ArrayList instance for the cast to
                    // hold.
                    Intent intent=new Intent(activity,ImageBannerActivity.class);
                    List<String> images=selectedApp.images;
                    if(images!=null&&images.size()>0){
                        intent.putStringArrayListExtra("imageList", (ArrayList<String>) selectedApp.images);
                        intent.putExtra("images_interval",selectedApp.images_interval);
                        startActivity(intent);
                    }else{
                        ToastUtils.showLong("数据为空，请检查后端APP菜单配置！");
                    }
                    break;
                }
                case 182:
                    startActivity(VodRecordsArmyActivity.class);
                    break;
                case 183:
                    // Used from here through 205: mConfigData is set only on boot entry, so
                    // otherwise the config is read again from the intent, and that extra may
                    // itself be absent.
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    // "type" carries the entry's url to the intro screen.
                    putExtra("type", selectedApp.url);
                    startActivity(OtherIntroduce4Activity.class);
                    break;
                case 184:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    putExtra("type", selectedApp.url);
                    startActivity(About2Activity.class);
                    break;
                case 185:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    putExtra("type", selectedApp.url);
                    startActivity(OtherIntroduce5Activity.class);
                    break;
                case 186:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    putExtra("type", selectedApp.url);
                    startActivity(QrCodeOrderActivity.class);
                    break;
                case 187: {
                    // 187 and 188 pass mConfigData directly, with no fallback to the intent extra,
                    // so the target gets null when this screen was not opened at boot.
                    Intent intent = new Intent(this, SingleVideoListActivity.class);
                    intent.putExtra(ConstantValue.MENU_NAME, selectedApp.name);
                    intent.putExtra("type", selectedApp.url);
                    intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    startActivity(intent);
                    break;
                }
                case 188: {
                    Intent intent = new Intent(this, MultiVideoListActivity.class);
                    intent.putExtra(ConstantValue.MENU_NAME, selectedApp.name);
                    intent.putExtra("type", selectedApp.url);
                    intent.putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    startActivity(intent);
                    break;
                }
                case 189:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    putExtra("type", selectedApp.url);
                    startActivity(OtherIntroduce6Activity.class);
                    break;
                case 190:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    startActivity(GalleryActivity.class);
                    break;
                case 192:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    // For 192 and 195 the parameter field carries the video type, url the video
                    // address and id the menu id.
                    putExtra(ConstantValue.VIDEO_TYPE, selectedApp.parameter);
                    putExtra(ConstantValue.KEY_VIDEO_URL, selectedApp.url);
                    putExtra(ConstantValue.MENU_ID, selectedApp.id);
                    startActivity(SimpleSingleVideoActivity.class);
                    break;
                case 193:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    startActivity(MonitorGroupActivity.class);
                    break;
                case 194:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    putExtra("type", selectedApp.url);
                    startActivity(OtherIntroduce7Activity.class);
                    break;
                case 195:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    putExtra(ConstantValue.VIDEO_TYPE, selectedApp.parameter);
                    putExtra(ConstantValue.KEY_VIDEO_URL, selectedApp.url);
                    putExtra(ConstantValue.MENU_ID, selectedApp.id);
                    startActivity(VideoVodActivity.class);
                    break;
                case 196:
                    // The url field names the app to launch; nothing else is passed.
                    AppUtils.launchAppForName(selectedApp.url);
                    break;
                case 197:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    startActivity(WasherReservationActivity.class);
                    break;
                case 198:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    putExtra("type", selectedApp.url);
                    startActivity(OtherIntroduce8Activity.class);
                    break;
                case 199: {
                    if (!TextUtils.isEmpty(mHotelLog)) {
                        putExtra(ConstantValue.HOTEL_LOG_URL, mHotelLog);
                    }
                    if (!TextUtils.isEmpty(mRoomNum)) {
                        putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                    }
                    if (!TextUtils.isEmpty(mTelNumber)) {
                        putExtra(ConstantValue.TEL_NUMBER, mTelNumber);
                    }
                    putExtra(ConstantValue.MENU_NAME, selectedApp.name);
                    startActivity(HotelIntroduce5Activity.class);
                    break;
                }
                case 200:
                    startActivity(DialerActivity.class);
                    break;
                case 201:
                    { /* 点对点视频会议 */
                        if(!TextUtils.isEmpty(mBgImageUrl)){
                            putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                        }
                        startActivity(P2PVideoConferenceActivity.class);
                    }
                    break;
                case 202:
                    try {
                        // Input source selected by the name string in url; any exception is
                        // printed and its message shown in the current language.
                        TvSystemManagerUtil.getTvSystemManager(activity).setCurrentInputSource(activity,selectedApp.url);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort(mLanguage.equals("zh") ? "打开失败:"+e.getMessage() : "Open failed:"+e.getMessage());
                    }
                    break;
                case 203:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    putExtra("type", selectedApp.url);
                    putExtra(ConstantValue.MENU_NAME, selectedApp.name);
                    startActivity(OtherIntroduce9Activity.class);
                    break;
                case 204:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    startActivity(OtherIntroduce10Activity.class);
                    break;
                case 205:
                    if (mConfigData == null) {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG,
                                (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG));
                    } else {
                        putExtra(ConstantValue.KEY_HOME_CONGFIG, mConfigData);
                    }
                    putExtra("type", selectedApp.url);
                    startActivity(OtherIntroduce11Activity.class);
                    break;
                case 206: {
                    // Same config fallback as the cases above, but only the first background image
                    // is taken. For example bgimg ["a.jpg","b.jpg"] passes "a.jpg", and a null or
                    // empty list passes none.
                    IntroduceAndHomeBean configData = mConfigData != null ? mConfigData
                            : (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
                    List<String> dataList = configData != null ? configData.bgimg : null;
                    if (dataList != null && !dataList.isEmpty()) {
                        putExtra(ConstantValue.BG_IMAGE_URL, dataList.get(0));
                    }
                    startActivity(HotelIntroduce6Activity.class);
                    break;
                }
                case 1000:
                    { /* 智能控制沙盘 */
                        // 1000, 1001 and 1002 open three control screens. Each gets the
                        // background, room number and localized menu name plus one connection
                        // value: the gateway id, the host from the intent, or the host from the
                        // entry's url.
                        if (!TextUtils.isEmpty(mBgImageUrl)) {
                            putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                        }
                        putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ?
                                selectedApp.name.en_zh : selectedApp.name.en_us);
                        if (!TextUtils.isEmpty(mRoomNum)) {
                            putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                        }
                        if (!TextUtils.isEmpty(mGwId)) {
                            putExtra(ConstantValue.TIANAO_GWID, mGwId);
                        }
                        startActivity(SmartControlTaActivity.class);
                    }
                    break;
                case 1001:
                    { /* 智能控制沙盘 */
                        if (!TextUtils.isEmpty(mBgImageUrl)) {
                            putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                        }
                        putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? selectedApp.name.en_zh
                                : selectedApp.name.en_us);
                        if (!TextUtils.isEmpty(mRoomNum)) {
                            putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                        }
                        if (!TextUtils.isEmpty(mServerHost)) {
                            putExtra(ConstantValue.GLM_SERVER_HOST, mServerHost);
                        }
                        startActivity(SmartControlGlmActivity.class);
                    }
                    break;
                case 1002:
                    { /* 智能控制沙盘 */
                        if (!TextUtils.isEmpty(mBgImageUrl)) {
                            putExtra(ConstantValue.BG_IMAGE_URL, mBgImageUrl);
                        }
                        if (!TextUtils.isEmpty(mRoomNum)) {
                            putExtra(ConstantValue.ROOM_NUM, mRoomNum);
                        }
                        if (!TextUtils.isEmpty(selectedApp.url)) {
                            putExtra(ConstantValue.KT_SERVER_HOST, selectedApp.url);
                        }
                        putExtra(ConstantValue.MENU_NAME, mLanguage.equals("zh") ? selectedApp.name.en_zh
                                : selectedApp.name.en_us);
                        startActivity(SmartControlKtActivity.class);
                    }
                    break;
                default:
                    // Shown for any viewId the switch does not know, including ids missing from
                    // the list, such as 102, 103, 110, 111, 153 and 191.
                    ToastUtils.showLong(mLanguage.equals("zh") ? "未识别的菜单！" : "Unrecognized menu");
                    break;
            }
        }
    }

    /**
     * 打开App
     */
    private void openApp(final IntroduceAndHomeBean.MenusBean.AppBean appInfo,
                         final ImageView ivDownload, TvProgressBar progressBar) {
        // The field is spelled pakageName in AppBean; this is the package that is checked and
        // launched.
        String packageName = appInfo.pakageName;
        String url = appInfo.url;
        Log.d(TAG, "openApp: packageName is "+packageName);
        // Not installed: hand over to the download path, which installs the app and may launch it.
        if (!AppUtils.isAppInstalled(packageName)) {
            downloadApp(appInfo, ivDownload, progressBar);
            return;
        }
        /*如果返回的包名是com.uvsnake.cibn 则挑转并将本机的mac作为参数传递*/
        if ("com.uvsnake.cibn".equals(packageName)) {
            /*mac,hotelId,hotelName,roomId,channel*/
            if (TextUtils.isEmpty(appInfo.parameter)) {
                // This package needs its parameter JSON; with none the launch stops here.
                showToastShort(mLanguage.equals("zh") ? "参数为空！" : "The parameter is null.");
                return;
            }
            try {
                String parameter = appInfo.parameter;
                // The regex "\\\\" matches one backslash, so every backslash is removed. For
                // example {\"hotelId\":\"12\"} becomes {"hotelId":"12"}, and hotelId then reads
                // "12".
                String replace = parameter.replaceAll("\\\\", "");
                JSONObject jsonObject = new JSONObject(replace);
                // optString gives an empty string for a missing key, so absent fields are passed
                // as "" rather than failing.
                String hotelId = jsonObject.optString("hotelId");
                String hotelName = jsonObject.optString("hotelName");
                String roomId = jsonObject.optString("roomId");
                String channel = jsonObject.optString("channel");
                // A null launch intent means the package has no launcher activity, and the else
                // branch shows "cannot open".
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent != null) {
                    MyApp.LOCATION = "CIBN";
                    /*记录第三方包名*/
                    ThirdPartyApp partyApp = new ThirdPartyApp();
                    partyApp.setPackageName(packageName);
                    partyApp.setOpenTime(System.currentTimeMillis());
                    ThirdPartAppDbHelper.getInstance().insert(partyApp);
                    // The MAC comes from SPUtils here, while the post-install path uses
                    // MyApp.getDeviceMac.
                    intent.putExtra("mac", SPUtils.getInstance().getString(ConstantValue.DEVICE_MAC));
                    intent.putExtra("hotelId", hotelId);
                    intent.putExtra("hotelName", hotelName);
                    intent.putExtra("roomId", roomId);
                    intent.putExtra("channel", channel);
                    startActivity(intent);
                } else {
                    ToastUtils.showLong(mLanguage.equals("zh") ? "不能打开该应用！" : "Cannot open");
                }

            } catch (Exception e) {
                ToastUtils.showLong(mLanguage.equals("zh") ? "不能打开该应用！" : "Cannot open");
                ThirdPartAppDbHelper.getInstance().delete(packageName);
            }
        } else if ("com.tl.film".equals(packageName)) {
            //如果此包名的第三方为极光TV，则将商户号100105作为参数跳转
            MyApp.LOCATION = "极光TV";
            /*记录第三方包名*/
            ThirdPartyApp partyApp = new ThirdPartyApp();
            partyApp.setPackageName(packageName);
            partyApp.setOpenTime(System.currentTimeMillis());
            ThirdPartAppDbHelper.getInstance().insert(partyApp);
            // This package is started on a fixed component with MAIN/LAUNCHER and a fixed
            // merchantCode extra. NEW_TASK with RESET_TASK_IF_NEEDED starts it as its own task,
            // bringing an existing task to the front.
            Intent intent = new Intent();
            intent.putExtra("merchantCode", "100105");
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setComponent(new ComponentName("com.tl.film",
                    "com.tl.film.activity.WelcomeActivity"));
            startActivity(intent);
        } else {
            // The screen label comes from the APK file name derived from the entry's url, not from
            // the package name.
            String appName = AppUtils.getApkName(url);
            MyApp.LOCATION = "第三方应用:" + appName;
            try {
                /*记录第三方包名*/
                ThirdPartyApp partyApp = new ThirdPartyApp();
                partyApp.setPackageName(packageName);
                partyApp.setOpenTime(System.currentTimeMillis());
                ThirdPartAppDbHelper.getInstance().insert(partyApp);
                // If recording or launching throws, the toast is shown and the record is removed,
                // so no failed launch stays in the table.
                AppUtils.launchApp(packageName);
            } catch (Exception e) {
                ToastUtils.showLong(mLanguage.equals("zh") ? "不能打开该应用！" : "Cannot open");
                ThirdPartAppDbHelper.getInstance().delete(packageName);
            }
        }
    }

    /**
     * 下载应用
     * @param selectedApp 待下载的应用
     * @param ivDownload app GridView的Item显示的下载图标
     * @param downloadProgress 下载的进度条
     */
    private void downloadApp(final IntroduceAndHomeBean.MenusBean.AppBean selectedApp, final ImageView ivDownload,
                             final TvProgressBar downloadProgress) {
        /* 如果该控件正在显示，直接返回 */
        if (downloadProgress.getVisibility() == View.VISIBLE) {
            // A visible bar means this cell is already downloading, so a repeat click is ignored
            // rather than starting a second download into the same file.
            return;
        }

        // The APK goes to the app's internal files directory, named from the download URL.
        final String fileDir = PathUtils.getInternalAppFilesPath();
        final String apkName = AppUtils.getApkName(selectedApp.url);
        File apkFile = new File(fileDir, apkName);
        if (apkFile.exists()) {
            // An old file of the same name is removed first so the new download does not meet
            // stale content.
            apkFile.delete();
        }

        /* 下载APK */
        OkHttpUtils.get().url(UrlPathUtils.validateUrl(selectedApp.url)).build()
                .execute(new FileCallBack(fileDir, apkName) {

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // The progress fraction becomes a whole percent; for example 0.456 × 100 =
                        // 45.6, which rounds to 46.
                        downloadProgress.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The bar restarts at 0 and replaces the download icon in this cell while
                        // the file is fetched.
                        downloadProgress.setProgress(0);
                        downloadProgress.setVisibility(View.VISIBLE);
                        ivDownload.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "下载apk失败，onError: " + e.toString());
                        // The download icon was hidden in onBefore and is not shown again here; it
                        // comes back when the grid is re-bound, as in onResume.
                        downloadProgress.setVisibility(View.GONE);
                        showToastShort(mLanguage.equals("zh") ? "下载失败！" : "Download failed");
                    }

                    @Override
                    public void onResponse(File apkFile, int id) {
                        downloadProgress.setVisibility(View.GONE);
                        Log.d(TAG, "apk下载完毕，文件路径：" + apkFile.getPath() +
                                ", 文件大小：" + apkFile.length());

                        /* 修改APK文件权限 */
                        ShellUtils.execCmd("chmod 644 " + apkFile.getAbsolutePath(), false);
                        // Install way "1" installs silently and then launches the app through the
                        // same three package branches as openApp. Other values only start an
                        // install, and launching is left to the user.
                        if (MyApp.getApkInstallWay().equals("1")) {
                            boolean success = AppUtils.installAppSilent(apkFile);
                            if (success) {
                                /*打开第三方应用*/
                                if ("com.uvsnake.cibn".equals(selectedApp.pakageName)) {
                                    /*mac,hotelId,hotelName,roomId,channel*/
                                    if (TextUtils.isEmpty(selectedApp.parameter)) {
                                        // The app stays installed; only the launch is skipped
                                        // because the parameter is missing.
                                        showToastShort(mLanguage.equals("zh") ? "参数为空！" : "The parameter is null.");
                                        return;
                                    }
                                    try {
                                        String parameter = selectedApp.parameter;
                                        String replace = parameter.replaceAll("\\\\", "");
                                        JSONObject jsonObject = new JSONObject(replace);
                                        String hotelId = jsonObject.optString("hotelId");
                                        String hotelName = jsonObject.optString("hotelName");
                                        String roomId = jsonObject.optString("roomId");
                                        String channel = jsonObject.optString("channel");
                                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(selectedApp.pakageName);
                                        if (intent != null) {
                                            MyApp.LOCATION = "CIBN";
                                            /*记录第三方包名*/
                                            ThirdPartyApp partyApp = new ThirdPartyApp();
                                            partyApp.setPackageName(selectedApp.pakageName);
                                            partyApp.setOpenTime(System.currentTimeMillis());
                                            ThirdPartAppDbHelper.getInstance().insert(partyApp);
                                            intent.putExtra("mac", MyApp.getDeviceMac());
                                            intent.putExtra("hotelId", hotelId);
                                            intent.putExtra("hotelName", hotelName);
                                            intent.putExtra("roomId", roomId);
                                            intent.putExtra("channel", channel);
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showLong(mLanguage.equals("zh") ? "不能打开该应用！" : "Cannot open");
                                        }
                                    } catch (Exception e) {
                                        ToastUtils.showLong(mLanguage.equals("zh") ? "不能打开该应用！" : "Cannot open");
                                        ThirdPartAppDbHelper.getInstance().delete(selectedApp.pakageName);
                                    }
                                } else if ("com.tl.film".equals(selectedApp.pakageName)) {
                                    /*如果此包名的第三方为极光TV，则将商户号100105作为参数跳转*/
                                    MyApp.LOCATION = "极光TV";
                                    /*记录第三方包名*/
                                    ThirdPartyApp partyApp = new ThirdPartyApp();
                                    partyApp.setPackageName(selectedApp.pakageName);
                                    partyApp.setOpenTime(System.currentTimeMillis());
                                    ThirdPartAppDbHelper.getInstance().insert(partyApp);
                                    Intent intent = new Intent();
                                    intent.putExtra("merchantCode", "100105");
                                    intent.setAction("android.intent.action.MAIN");
                                    intent.addCategory("android.intent.category.LAUNCHER");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                    intent.setComponent(new ComponentName("com.tl.film",
                                            "com.tl.film.activity.WelcomeActivity"));
                                    startActivity(intent);

                                } else {
                                    try {
                                        // The label uses the downloaded file name, as openApp does
                                        // for installed apps.
                                        MyApp.LOCATION = "第三方应用:" + apkName;
                                        /*记录第三方包名*/
                                        ThirdPartyApp partyApp = new ThirdPartyApp();
                                        partyApp.setPackageName(selectedApp.pakageName);
                                        partyApp.setOpenTime(System.currentTimeMillis());
                                        ThirdPartAppDbHelper.getInstance().insert(partyApp);
                                        AppUtils.launchApp(selectedApp.pakageName);
                                    } catch (Exception e) {
                                        ToastUtils.showLong(mLanguage.equals("zh") ? "不能打开该应用！" : "Cannot open");
                                        ThirdPartAppDbHelper.getInstance().delete(selectedApp.pakageName);
                                    }
                                }


                            } else {
                                // A failed silent install only shows a toast; the cell's icon
                                // stays hidden until the grid is re-bound.
                                ToastUtils.showShort(mLanguage.equals("zh") ? "安装失败！" : "install failure");
                            }
                        } else {
                            // Chooses between AppUtils.silentInstallation with this activity and
                            // the plain installApp call.
                            if (ConstantValue.BUILD_TYPE_SYSTEM == "release") {
                                AppUtils.silentInstallation(AppCenterActivity.this, apkFile);
                            } else {
                                AppUtils.installApp(apkFile);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clears the boot flag as the screen goes away, before the base class tears down.
        mBootEnter = false;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back at boot entry goes to the home page chosen by mHomeId and mConfigData and finishes
        // this screen, returning true so the default Back is skipped; otherwise the base handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBootEnter) {
            backToHomePage(mHomeId, mConfigData);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestAppraiseData(final Context context, final String title) {
        // Fetches the appraisal items, identifying this device by MAC and model.
        OkHttpUtils.get().url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/hospital")
                .addParam("method", "item_list")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // Network errors only show a toast; no dialog is built.
                ToastUtils.showShort("获取评价列表数据发生异常：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "requestAppraiseData onResponse: " + response);
                JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                // A null parse result or null data ends the callback silently.
                if (jsonResult == null) return;
                Object data = jsonResult.data;
                if (data == null) return;
                // data is declared as Object, so Gson gives it generic maps; converting to JSON
                // and back turns it into typed Appraise objects.
                List<Appraise> appraiseList = GsonUtil.fromJson(GsonUtil.toJson(data),
                        new TypeToken<List<Appraise>>(){});
                // The dialog opens only for a non-empty list.
                if (appraiseList != null && appraiseList.size() != 0) {
                    showAppraiseDialog(appraiseList, context, title);
                }
            }
        });
    }

    private void showAppraiseDialog(final List<Appraise> appraiseList, final Context context, final String title) {
        if (map.size() > 0) {
            // Scores from an earlier dialog are dropped so only this dialog's items are submitted.
            map.clear();
        }
        mAppraiseDialog = new Dialog(context, R.style.MyDialog);
        // The dialog width is the px1368 dimension and the height wraps the content; both are
        // applied through setContentView below.
        int width = context.getResources().getDimensionPixelSize(R.dimen.px1368);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hospital_appraise, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout llAppraise = (LinearLayout) view.findViewById(R.id.ll_appraise);
        final Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        final Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        tvTitle.setText(title);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the scores stay in the map until the next dialog clears
                // it.
                mAppraiseDialog.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit posts the whole map; the dialog stays open until the server replies with
                // code 200.
                subMitAppraise();
            }
        });
        for (int i = 0; i < appraiseList.size(); i++) {
            // The index is kept so the focus listener can tell whether this row is the last one.
            final int index = i;
            final Appraise appraise = appraiseList.get(i);
            /* 添加条目 */
            final View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_hospital_appraise, null);
            final TextView tvAppraiseName = (TextView) itemView.findViewById(R.id.tv_appraise_name);
            final TextView tvAppraiseGrade = (TextView) itemView.findViewById(R.id.tv_appraise_grade);
            final CustomRatingBar crBar = (CustomRatingBar) itemView.findViewById(R.id.rating_bar);
            tvAppraiseName.setText(appraise.name);
            // Every item starts at 3 stars labelled "一般", and that 3 is stored at once, so
            // untouched items are submitted as 3.
            crBar.setStar(3);
            tvAppraiseGrade.setText("一般");
            map.put(appraise.name, 3);
            crBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The item name turns orange while its rating bar has focus and white when it
                    // loses focus.
                    tvAppraiseName.setTextColor(hasFocus ? Color.parseColor("#FFA500") : Color.WHITE);
                    // The buttons are focusable only while focus is on or leaving the last row's
                    // bar. From earlier rows, D-pad moves cannot jump to the buttons; they become
                    // reachable after the last row.
                    if (index == appraiseList.size() - 1) {
                        btnSubmit.setFocusable(true);
                        btnCancel.setFocusable(true);
                    } else {
                        btnSubmit.setFocusable(false);
                        btnCancel.setFocusable(false);
                    }
                }
            });
            crBar.setOnStarChangeListener(new CustomRatingBar.OnChangeListener() {
                @Override
                public void onChange(int starNumber) {
                    Log.i(TAG, "onChange: 当前评分="+starNumber);
                    // Focus is pulled back to the bar so the focus rules above keep holding while
                    // the score changes.
                    crBar.requestFocus();
                    // Stars 1 to 5 map to the five labels; any other number leaves the label as it
                    // was but is still stored.
                    switch (starNumber) {
                        case 1:
                            tvAppraiseGrade.setText("极差");
                            break;
                        case 2:
                            tvAppraiseGrade.setText("差");
                            break;
                        case 3:
                            tvAppraiseGrade.setText("一般");
                            break;
                        case 4:
                            tvAppraiseGrade.setText("良好");
                            break;
                        case 5:
                            tvAppraiseGrade.setText("优秀");
                            break;
                    }
                    // Stores the new score under the item name; this map is what subMitAppraise
                    // sends.
                    map.put(appraise.name, starNumber);
                    Log.i(TAG, "onChange: map--->"+map.toString());
                }
            });
            LinearLayout.LayoutParams itemParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Rows are stacked with a 30 dp top margin each.
            itemParams.topMargin= SizeUtils.dp2px(30);
            llAppraise.addView(itemView,itemParams);
        }
        mAppraiseDialog.setContentView(view, params);
        mAppraiseDialog.show();
    }

    private void subMitAppraise() {
        // The room comes from SPUtils, not from mRoomNum read from the intent, and is sent as ""
        // when empty.
        String roomNum = SPUtils.getInstance().getString(ConstantValue.ROOM_NUM);
        OkHttpUtils.post().url(URLConfig.BASE_URL + "/ZHGXTV/index.php/Admin/app_resource/hospital")
                .addParam("method", "add_evaluate")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("room", TextUtils.isEmpty(roomNum) ? "" : roomNum)
                .addParam("data", map.toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                // Submit errors leave the dialog open so the user can try again.
                ToastUtils.showShort("提交异常：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i(TAG, "subMitAppraise onResponse: " + response);
                JsonResult jsonResult = GsonUtil.fromJson(response, JsonResult.class);
                if (jsonResult == null) {
                    ToastUtils.showShort("提交失败");
                } else {
                    // Only code 200 counts as success; a null parse or any other code shows a
                    // failure toast.
                    ToastUtils.showShort(jsonResult.code == 200 ? "提交成功" : "提交失败");
                }
                if (jsonResult != null &&  jsonResult.code == 200) {
                    // Dismissed only after a success, and only if the dialog is still showing.
                    if (mAppraiseDialog != null && mAppraiseDialog.isShowing()) {
                        mAppraiseDialog.dismiss();
                    }
                }
            }
        });
    }

    private void showHotelServiceDialog(IntroduceAndHomeBean.MenusBean.AppBean selectedApp) {
        // The language comes from SPUtils here rather than mLanguage; it must not be null, since
        // equals is called on it below.
        String language = SPUtils.getInstance().getString(ConstantValue.KEY_LANGUAGE);
        String title = "zh".equals(language) ? "酒店服务" : "Hotel Service";
        String menuName;
        String content;
        String ok;
        String cancel;
        if (language.equals("zh")) {
            menuName = selectedApp.name.en_zh;
            // The body text puts the guest name and the localized menu name in the message; the
            // name used here is also the one sent to the server.
            content = "    尊敬的贵宾:" + mGuest + "，您好！您的“" + menuName
                    + "”服务消息将会被发送到前台，我们会尽快安排服务人员为您服务，请耐心等待！谢谢配合！";
            ok = "确认发送";
            cancel = "取消发送";
        } else {
            menuName = selectedApp.name.en_us;
            content = "    Dear guest:" + mGuest + "，howdy！your“" + menuName + "”The service message will be sent" +
                    " to the reception desk. We will arrange the service staff to serve you as soon as possible. Please" +
                    " be patient! Thanks for your cooperation!";
            ok = "send";
            cancel = "cancel";
        }

        View view = inflater.inflate(R.layout.dialog_hotel_sevice, null);
        final TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        Button btnOK = (Button) view.findViewById(R.id.btn_confirm);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnOK.setText(ok);
        btnCancel.setText(cancel);

        // Fixed 400 dp width, and setCancelable(false) means only the two buttons close the
        // dialog.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(SizeUtils.dp2px(400), ViewGroup.LayoutParams.WRAP_CONTENT);
        final Dialog hotelDialog = new Dialog(activity, R.style.theme_welcome_dialog);
        hotelDialog.setContentView(view, params);
        hotelDialog.setCancelable(false);
        hotelDialog.show();

        // Copied into a final local so the click listener can read it.
        final String serviceName = menuName;
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotelDialog.dismiss();
                // The dialog is closed first, then the message is sent; the outcome is reported by
                // a separate dialog or a toast.
                sendServiceMessage(serviceName);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hotelDialog.dismiss();
            }
        });
    }

    /**
     * 发送服务消息
     * @param serviceName 服务名称
     */
    private void sendServiceMessage(String serviceName) {
        // The content sent is the menu name in the language chosen by the dialog, along with the
        // device MAC and model.
        RequestParams params = new RequestParams().add("mac", MyApp.getDeviceMac())
                .add("unit", MyApp.getDeviceModel()).add("content", serviceName);

        // Request built from the Retrofit service and composed with BaseSchedulerTransformer
        // before subscribing, with the callbacks below wrapped in a BaseSubscriber.
        RetrofitManager.getInstance().getService().systemService(params)
                .compose(new BaseSchedulerTransformer<ResponseBody>())
                .subscribe(new BaseSubscriber<>(new RequestCallback<ResponseBody>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void requestError(String errorCode) {
                        // Failures show the error code text as a toast.
                        showToastShort(errorCode);
                    }

                    @Override
                    public void requestSuccess(ResponseBody result) {
                        if (result == null) return;

                        try {
                            // The body can be read only once, so it is read into jsonStr and then
                            // parsed.
                            String jsonStr = result.string();
                            if (TextUtils.isEmpty(jsonStr)) return;

                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // status must be a JSON integer: a missing or non-integer value
                            // throws, is caught below, and no dialog appears.
                            int status = (Integer) jsonObject.opt("status");
                            // Only status 200 gives feedback, a confirmation dialog; other
                            // statuses end with no message.
                            if (status == 200) {
                                String language = MyApp.getLanguage();
                                String title = "zh".equals(language) ? "酒店服务" : "Hotel Service";
                                String content;
                                String ok;
                                if (language.equals("zh")) {
                                    content = "消息发送成功！";
                                    ok = "确认";
                                } else {
                                    content = "Message send success.";
                                    ok = "OK";
                                }

                                // The confirmation uses MyApp.getLanguage, not the stored language
                                // the first dialog used, and can be closed only by its button.
                                Dialog dialog = SimpleDialog.builder(activity, title, content, ok, new YiBaseDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick(YiBaseDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        } catch (Exception e) {
                            // Reading or parsing failures are only printed; the user sees nothing.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestComplete() {

                    }
                }));
    }


}
