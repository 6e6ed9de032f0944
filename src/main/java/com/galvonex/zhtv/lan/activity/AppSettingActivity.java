/*
 * Runs the settings screen of a TV app. On init it restores the server URLs and asks for storage
 * permission; a grant opens a read-only weather database. It also loads localized label beans on a
 * background task and then fills each row from those beans or from string resources. Rows change
 * value through clicks on arrow images or D-pad left/right on the focused row, and each change is
 * written back at once through MyApp or SPUtils. Other flows cover server address and room entry,
 * weather city picking, APK update download with a signature check, and a full reset. The address,
 * room and reset flows all end in relaunchApp, which stops the Linphone core and restarts the app
 * after a delay.
 */
package com.galvonex.zhtv.lan.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.permissionx.guolindev.PermissionX;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.about.AboutMachineActivity;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.AppUpdate;
import com.galvonex.zhtv.lan.bean.HomeMenuLanguage;
import com.galvonex.zhtv.lan.bean.JsonResult;
import com.galvonex.zhtv.lan.bean.PermissionLanguageBean;
import com.galvonex.zhtv.lan.bean.SettingLanguageBean;
import com.galvonex.zhtv.lan.bean.VideoSettingLanguageBean;
import com.galvonex.zhtv.lan.bean.Weather;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.greendao.helper.AdDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveItemDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.LiveTypeDbHelper;
import com.galvonex.zhtv.lan.greendao.helper.SettingDbHelper;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.net.callback.BaseSubscriber;
import com.galvonex.zhtv.lan.net.callback.RequestCallback;
import com.galvonex.zhtv.lan.net.request.BaseSchedulerTransformer;
import com.galvonex.zhtv.lan.net.request.RequestParams;
import com.galvonex.zhtv.lan.service.HeartBeatService;
import com.galvonex.zhtv.lan.service.LinphoneService;
import com.galvonex.zhtv.lan.utils.AndroidUtil;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GlideCacheUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.RegexUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ShellUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.galvonex.zhtv.lan.utils.WeatherBiz;
import com.galvonex.zhtv.lan.voip.LinphoneManager;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.DialogHelper;
import com.galvonex.zhtv.lan.widget.HProgressDialogUtils;
import com.galvonex.zhtv.lan.widget.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.linphone.core.Core;

public class AppSettingActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    /**
     * Also used as the tag on the version-check and room-number HTTP requests, so onDestroy can
     * cancel those requests by this value.
     */
    private static final String TAG = "SettingActivity";
    /**
     * Language code copied from MyApp in init; requestWeather compares it with "us" to decide
     * whether the English city and weather fields are shown.
     */
    private String language;
    @BindView(R.id.tv_setting_title)
    TextView mTvSettingTitle;
    @BindView(R.id.app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_scan_change_room)
    TextView mTvScanChangeRoom;
    @BindView(R.id.tv_scan_change_room_hint)
    TextView mTvScanChangeRoomHint;
    @BindView(R.id.tv_about_machine_hint)
    TextView mTvAboutMachineHint;
    @BindView(R.id.tv_about_machine)
    TextView mTvAboutMachine;
    @BindView(R.id.tv_clear_cache)
    TextView mTvClearCache;
    @BindView(R.id.tv_clear_cache_hint)
    TextView mTvClearCacheHint;
    @BindView(R.id.set_server_ip)
    TextView setServerIpTip;
    @BindView(R.id.click_set)
    TextView clickSetTip;
    @BindView(R.id.set_weather)
    TextView setWeatherTip;
    @BindView(R.id.set_video_scale)
    TextView setScaleTip;
    @BindView(R.id.lr_key_set)
    AutoMarqueeTextView lrKeySetTip;
    @BindView(R.id.ud_key_set)
    AutoMarqueeTextView udKeySetTip;
    @BindView(R.id.advance_setting)
    TextView advanceSettingTip;
    @BindView(R.id.app_update)
    TextView appUpdateTip;
    @BindView(R.id.click_update)
    TextView clickUpdateTip;
    @BindView(R.id.listen_boot)
    TextView listenBootTip;

    @BindView(R.id.ll_scan_change_room)
    LinearLayout changeRoomLayout;
    /**
     * Popup that holds the installed-app grid built by showAllAppPopupWindow; it is kept in a
     * field so an item click can close it through disMissPop.
     */
    private PopupWindow mPopupWindow;

    @BindView(R.id.ll_set_server_ip)
    LinearLayout ipLayout;
    @BindView(R.id.ll_set_weather)
    LinearLayout weatherLayout;
    /**
     * Weather result views, looked up from the weather dialog layout in showWeatherDialog before
     * that dialog is shown and written only by requestWeather, so requestWeather depends on the
     * dialog having been built first.
     */
    private TextView cityText;
    private TextView weatherInfo;
    private TextView tempText;
    private ImageView infoImage1;
    private ImageView infoImage2;
    /**
     * Cursors over the provinces table and over the cities of the currently chosen province; the
     * city cursor is replaced each time a province is picked.
     */
    private Cursor provinceCursor;
    private Cursor cityCursor;
    private TextView province;
    private TextView tvCityName;
    private ListView provinceList;
    private ListView cityList;
    /**
     * List positions last picked in each dropdown, restored with setSelection when a dropdown
     * reopens; citySelection goes back to 0 whenever a new province is chosen.
     */
    private int provinceSelection;
    private int citySelection;

    private CursorAdapter provinceAdapter;
    private CursorAdapter cityAdapter;
    /**
     * Opened read-only by openWeatherDatabase, and only after storage permission is granted; while
     * it is null, showWeatherDialog returns without showing anything. It is closed in onDestroy.
     */
    private SQLiteDatabase mWeatherDatabase;
    private Dialog mWeatherDialog;
    private String mLastCity;
    /**
     * One PopupWindow shared by the province and city dropdowns; its content view is swapped
     * between provinceList and cityList each time one of them opens.
     */
    private PopupWindow popup;

    // 多语言字段
    private SettingLanguageBean mSettingLanguage;
    /**
     * These beans and mSettingLanguage are filled by querySettingLanguage on a background task and
     * may stay null; each label helper checks its bean and falls back to a string resource when
     * the bean is null.
     */
    private VideoSettingLanguageBean mVideoSettingLanguage;
    private PermissionLanguageBean mPermissionLanguage;
    private HomeMenuLanguage mHomeLanguage;

    // 检查应用更新
    private void checkAppVersion() {
        // A saved upgrade path from preferences wins; otherwise a fixed JSON path is used. Either
        // way the value is appended to URLConfig.BASE_URL, so the stored value is treated as a
        // path under the server base rather than a full URL.
        String urlPath = SPUtils.getInstance().getString(ConstantValue.URL_GET_APK_UPGRADE);
        String urlUpdate;
        if (!TextUtils.isEmpty(urlPath)) {
            urlUpdate = URLConfig.BASE_URL + urlPath;
        } else {
            urlUpdate = URLConfig.BASE_URL + "/ZHGXTV/Public/json/new_apk_updata_data.json";
        }
        // Tagging with TAG lets onDestroy's cancelTag drop this check if the screen closes before
        // the server answers.
        OkHttpUtils.get()
                .tag(TAG)
                .url(urlUpdate)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        showRequestExceptionToast();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body gets its own toast, separate from a network error and from
                        // a parse failure.
                        if (TextUtils.isEmpty(response)) {
                            showNoDataToast();
                            return;
                        }
                        // GsonUtil.fromJson returning null is treated as a parse failure, logged
                        // and shown as a toast.
                        AppUpdate appUpdate = GsonUtil.fromJson(response, AppUpdate.class);
                        if (appUpdate == null) {
                            showDataParseExceptionToast();
                            Log.e(TAG, "onResponse: 解析数据出错！");
                            return;
                        }
                        // Only a strictly higher server verCode offers the update. For example,
                        // server 25 against installed 24 opens the dialog, while 24 against 24
                        // shows the not-update toast.
                        if (appUpdate.verCode > AndroidUtil.getCurrentAppVersionCode(activity)) {
                            showUpdateApkDialog(appUpdate);
                        } else {
                            showNotUpdateToast();
                        }
                    }
                });
    }


    /**
     * Checks for null first because the popup exists only after the app grid has been opened once,
     * and checks isShowing so a hidden popup is not dismissed again.
     */
    private void disMissPop() {
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    }

    /**
     * Value 0 shows the system-install label and 1 shows the silent-install label;
     * setApkInstallWay mirrors it into MyApp as the string "0" or "1".
     */
    private int apkInstallWayIndex;

    /**
     * 自定义一个弹窗来显示其他应用程序的信息（图标和名字）
     */
    private void showAllAppPopupWindow() {
        //自定义布局文件
        View layout = inflater.inflate(R.layout.pop_all_app, null);
        //找到控件
        GridView gvAppList = (GridView) layout.findViewById(R.id.gv_all_apps);
        //绑定适配器
        gvAppList.setAdapter(new QuickAdapter<AppUtils.AppInfo>(activity, R.layout.item_system_app, mAppList) {
            // Each grid cell shows the icon and name held in an AppUtils.AppInfo entry of
            // mAppList.
            @Override
            protected void convert(BaseAdapterHelper helper, AppUtils.AppInfo item) {
                helper.setImageDrawable(R.id.app_icon, item.getIcon());
                helper.setText(R.id.app_name, item.getName());
            }
        });
        //GridView点击事件
        gvAppList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The popup is closed before launching, so it does not stay over the launched app
                // or over the error toast.
                disMissPop();

                //获取每个条目的位置,去集合拿对应的实体类
                String packageName = mAppList.get(i).getPackageName();
                // Position i indexes mAppList, the same list the adapter renders, so it names the
                // tapped app. An empty package name shows a toast, and a launch that throws is
                // caught and shown as a toast instead of ending the settings screen.
                if (!TextUtils.isEmpty(packageName)) {
                    try {
                        AppUtils.launchApp(packageName);
                    } catch (Exception e) {
                        showNotOpenAppToast();
                        e.printStackTrace();
                    }
                } else {
                    showAppPackageNameEmptyToast();
                }
            }
        });
        //实例化pop对象
        mPopupWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 2, true);
        //设置PopupWindow的背景（透明）
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        //点击外部可关闭PopupWindow
        mPopupWindow.setOutsideTouchable(true);
        //居中显示
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Optional live-decode labels read by setDecode, which uses them only when the array holds
     * more than two entries.
     */
    private String[] mDecodeArray = new String[0];

    /**
     * Flips udIndex between 0 and 1; any value other than 0 becomes 0. It then refreshes the label
     * and persists the value under FLAG_UD_KEY, which both UI fills read back with a default of 0.
     */
    private void setUdFunction() {
        if (udIndex == 0) {
            udIndex = 1;
        } else {
            udIndex = 0;
        }
        setUdText.setText(matchUdFunction(udIndex));
        // 持久化保存
        SPUtils.getInstance().put(ConstantValue.FLAG_UD_KEY, udIndex);
    }

    /**
     * Left/right key mode: 0 shows the switch-video-source label and 1 shows the switch-voice
     * label; persisted under FLAG_LR_KEY with a default of 0.
     */
    private int lrIndex;

    /**
     * Same two-state toggle as setUdFunction: 0 becomes 1 and anything else becomes 0, then the
     * label is refreshed and the value is persisted immediately.
     */
    private void setLrFunction() {
        if (lrIndex == 0) {
            lrIndex = 1;
        } else {
            lrIndex = 0;
        }
        setLrText.setText(matchLrFunction(lrIndex));
        // 持久化保存
        SPUtils.getInstance().put(ConstantValue.FLAG_LR_KEY, lrIndex);
    }

    /**
     * Toggles the install way and writes it to MyApp as a string right away, so the choice
     * survives without a separate save step; the label follows through matchApkInstall.
     */
    private void setApkInstallWay() {
        if (apkInstallWayIndex == 0) {
            apkInstallWayIndex = 1;
            MyApp.setApkInstallWay("1");
        } else {
            apkInstallWayIndex = 0;
            MyApp.setApkInstallWay("0");
        }
        tvApkInstallWay.setText(matchApkInstall(apkInstallWayIndex));
    }

    /**
     * Starts at 1, the open state, but is overwritten from MyApp.getBootStart whenever updateUI or
     * updateUIDefault runs.
     */
    private int bootIndex = 1;

    /**
     * Index 1 means boot start is on. The new state goes to MyApp.setBootStart before the label
     * changes, so the stored flag and the label shown always agree after a toggle.
     */
    private void setBootStartFunction() {
        if (bootIndex == 0) {
            bootIndex = 1;
            MyApp.setBootStart(true);
        } else {
            bootIndex = 0;
            MyApp.setBootStart(false);
        }
        tvBoot.setText(matchBootFunction(bootIndex));
    }

    @BindView(R.id.iv_setting_bg)
    ImageView ivBg;
    @BindView(R.id.iv_set_decode_left)
    ImageView ivDecodeLeft;
    @BindView(R.id.iv_set_decode_right)
    ImageView ivDecodeRight;
    @BindView(R.id.iv_set_vod_decode_left)
    ImageView ivVodDecodeLeft;
    @BindView(R.id.iv_set_vod_decode_right)
    ImageView ivVodDecodeRight;

    @BindView(R.id.set_scalor)
    LinearLayout scaleLayout;
    @BindView(R.id.set_scale_left)
    ImageView ivScaleLeft;
    @BindView(R.id.set_scale_right)
    ImageView ivScaleRight;

    @BindView(R.id.set_lr)
    LinearLayout lrKeyLayout;
    @BindView(R.id.set_lr_left)
    ImageView ivLRKeyLeft;
    @BindView(R.id.set_lr_right)
    ImageView ivLRKeyRight;

    @BindView(R.id.set_ud)
    LinearLayout udKeyLayout;
    @BindView(R.id.set_ud_left)
    ImageView ivUDLeft;
    @BindView(R.id.set_ud_right)
    ImageView ivUDRight;

    @BindView(R.id.set_boot_lr)
    LinearLayout bootStartLayout;
    @BindView(R.id.set_boot_left)
    ImageView ivBootClose;
    @BindView(R.id.set_boot_right)
    ImageView ivBootOpen;

    @BindView(R.id.iv_apk_left)
    ImageView ivApkLeft;
    @BindView(R.id.iv_apk_right)
    ImageView ivApkRight;

    @BindView(R.id.ll_set_video_decode)
    LinearLayout decodeLayout;
    @BindView(R.id.ll_set_vod_video_decode)
    LinearLayout vodDecodeLayout;
    @BindView(R.id.tv_decode)
    TextView tvDecode;
    @BindView(R.id.tv_vod_decode)
    TextView tvVodDecode;
    @BindView(R.id.tv_scale)
    TextView tvScale;

    @BindView(R.id.set_lr_tv)
    AutoMarqueeTextView setLrText;
    @BindView(R.id.set_ud_tv)
    AutoMarqueeTextView setUdText;
    @BindView(R.id.set_advanced)
    LinearLayout advanceLayout;
    @BindView(R.id.tv_set_weather)
    TextView tvSetWeather;
    @BindView(R.id.tv_set_video_decode)
    TextView tvSetDecode;
    @BindView(R.id.tv_set_vod_video_decode)
    TextView tvSetVodDecode;
    @BindView(R.id.set_advanced_tv)
    TextView setAdvanceTv;
    @BindView(R.id.set_apk_update)
    LinearLayout updateLayout;
    @BindView(R.id.set_boot_tv)
    TextView tvBoot;

    // APK安装方式
    @BindView(R.id.ll_apk_install)
    LinearLayout apkInstallLayout;
    @BindView(R.id.tv_apk_install_way)
    TextView tvApkInstallWay;
    @BindView(R.id.tv_apk_install_hint)
    TextView tvApkInstallHint;

    /**
     * Two-state and cycling rows get click listeners on their arrow images and a key listener on
     * the row container, so both touch and D-pad left/right work. Plain rows (server, weather,
     * advanced, update, room, about, clear cache) react to a click on the row itself. onClick and
     * onKey both dispatch by view id.
     */
    private void initEvent() {
        ipLayout.setOnClickListener(this);
        weatherLayout.setOnClickListener(this);
        advanceLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);

        ivScaleLeft.setOnClickListener(this);
        ivScaleRight.setOnClickListener(this);
        ivLRKeyLeft.setOnClickListener(this);
        ivLRKeyRight.setOnClickListener(this);
        ivUDLeft.setOnClickListener(this);
        ivUDRight.setOnClickListener(this);
        ivBootClose.setOnClickListener(this);
        ivBootOpen.setOnClickListener(this);
        ivDecodeLeft.setOnClickListener(this);
        ivVodDecodeLeft.setOnClickListener(this);
        ivDecodeRight.setOnClickListener(this);
        ivVodDecodeRight.setOnClickListener(this);

        ivApkLeft.setOnClickListener(this);
        ivApkRight.setOnClickListener(this);

        // Key listeners sit on the row containers because those containers take focus on a remote;
        // their ids are the cases handled in onKey.
        scaleLayout.setOnKeyListener(this);
        lrKeyLayout.setOnKeyListener(this);
        udKeyLayout.setOnKeyListener(this);
        decodeLayout.setOnKeyListener(this);
        vodDecodeLayout.setOnKeyListener(this);
        bootStartLayout.setOnKeyListener(this);
        apkInstallLayout.setOnKeyListener(this);
        changeRoomLayout.setOnClickListener(this);
        findViewById(R.id.ll_about_machine).setOnClickListener(this);
        findViewById(R.id.ll_clear_cache).setOnClickListener(this);
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory: children go first,
     * then the directory. listFiles returns null on an I/O error, and that case tries to delete
     * the directory directly. Each delete result is ignored, so a file that cannot be removed
     * silently leaves its parent directories in place.
     */
    public static void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                } else {
                    for (File f : files) {
                        deleteFile(f);
                    }
                    file.delete();
                }
            }
        }
    }


    /**
     * Runs only when a setting bean was loaded. It applies the bean labels and then reloads each
     * setting from storage. Unlike updateUIDefault, it goes through setScale, setDecode and
     * setVodDecode, which also write the values back, so a stored scale outside 0..5 is reset to 3
     * and saved.
     */
    @SuppressLint("SetTextI18n")
    private void updateUI() {
        if (mSettingLanguage != null) {
            mTvSettingTitle.setText(mSettingLanguage.getSystemSetting());

            // getCurrentVersion is a format template that receives the version name; for example,
            // a template "V%s" with "2.1.0" yields "V2.1.0".
            String currentAppVersionName = String.format(mSettingLanguage.getCurrentVersion(), AndroidUtil.getCurrentAppVersionName(activity));
            tvAppVersion.setText(currentAppVersionName);

            mTvScanChangeRoom.setText(mSettingLanguage.getLabelScanChangeRoom());
            mTvAboutMachine.setText(mSettingLanguage.getLabelAboutMachine());
            // The two clear-cache labels keep their layout text when the bean value is empty,
            // while the other labels here are set even if the bean value is empty.
            if (!TextUtils.isEmpty(mSettingLanguage.getLabelClearCache())) {
                mTvClearCache.setText(mSettingLanguage.getLabelClearCache());
            }
            if (!TextUtils.isEmpty(mSettingLanguage.getLabelClearCacheHint())) {
                mTvClearCacheHint.setText(mSettingLanguage.getLabelClearCacheHint());
            }

            mTvScanChangeRoomHint.setText(mSettingLanguage.getScanChangeRoomEnter());
            mTvAboutMachineHint.setText(mSettingLanguage.getScanChangeRoomEnter());
            setServerIpTip.setText(mSettingLanguage.getServerAddress());
            clickSetTip.setText(mSettingLanguage.getClickSet());
            setWeatherTip.setText(mSettingLanguage.getLabelWeatherSetting());

            // 天气信息
            String city = SPUtils.getInstance(ConstantValue.SP_WEATHER).getString(ConstantValue.CITY_CURRENT);
            // Shows the saved city name, or the generic click-to-set text while no city has been
            // stored in the weather preferences.
            tvSetWeather.setText(TextUtils.isEmpty(city) ? mSettingLanguage.getClickSet() : city);

            // 屏幕比例标签
            setScaleTip.setText(mSettingLanguage.getLabelLiveAspectRatio());
            lrKeySetTip.setText(mSettingLanguage.getLabelLeftRightKey());
            udKeySetTip.setText(mSettingLanguage.getLabelUpDownKey());

            advanceSettingTip.setText(mSettingLanguage.getLabelAdvanceSetting());
            setAdvanceTv.setText(mSettingLanguage.getClickSet());

            appUpdateTip.setText(mSettingLanguage.getLabelSystemUpdate());
            clickUpdateTip.setText(mSettingLanguage.getClickUpdate());

            listenBootTip.setText(mSettingLanguage.getLabelBootListener());

            // mScaleMode is set from MyApp before setScale, because setScale reads the field
            // instead of taking an argument.
            mScaleMode = MyApp.getScaleMode();
            setScale();

            lrIndex = SPUtils.getInstance().getInt(ConstantValue.FLAG_LR_KEY, 0);
            setLrText.setText(matchLrFunction(lrIndex));

            udIndex = SPUtils.getInstance().getInt(ConstantValue.FLAG_UD_KEY, 0);
            setUdText.setText(matchUdFunction(udIndex));

            tvSetDecode.setText(mSettingLanguage.getLabelHomeDecode());
            mDecodeMode = MyApp.getHomePlayerType();
            setDecode();

            tvSetVodDecode.setText(mSettingLanguage.getLabelVodDecode());
            mVodDecodeMode = MyApp.getVodPlayerType();
            setVodDecode();

            // The boot label index is derived from the stored boolean, so a fresh fill always
            // matches what MyApp holds.
            bootIndex = MyApp.getBootStart() ? 1 : 0;
            tvBoot.setText(matchBootFunction(bootIndex));

            tvApkInstallHint.setText(mSettingLanguage.getLabelApkInstall());
            // Any stored install way other than "1", including null, is shown as system install,
            // index 0.
            apkInstallWayIndex = "1".equals(MyApp.getApkInstallWay()) ? 1 : 0;
            tvApkInstallWay.setText(matchApkInstall(apkInstallWayIndex));
        }
    }

    /**
     * Fallback fill used when the setting bean is null or loading failed. It leaves the layout's
     * row titles as they are and sets only the value texts. Decode labels are set directly without
     * writing the modes back, and a mode other than 1 or 2 shows the third decode label.
     */
    private void updateUIDefault() {
        String currentAppVersionName = AndroidUtil.getCurrentAppVersionName(activity);
        String currentVersion = getVersionText(currentAppVersionName);
        tvAppVersion.setText(currentVersion);

        mScaleMode = MyApp.getScaleMode();
        setScale();

        lrIndex = SPUtils.getInstance().getInt(ConstantValue.FLAG_LR_KEY, 0);
        setLrText.setText(matchLrFunction(lrIndex));

        udIndex = SPUtils.getInstance().getInt(ConstantValue.FLAG_UD_KEY, 0);
        setUdText.setText(matchUdFunction(udIndex));

        mDecodeMode = MyApp.getHomePlayerType();
        if (mDecodeMode == 1) {
            tvDecode.setText(getHardDecodeText());
        } else if (mDecodeMode == 2) {
            tvDecode.setText(getSoftDecode1Text());
        } else {
            tvDecode.setText(getSoftDecode2Text());
        }

        mVodDecodeMode = MyApp.getVodPlayerType();
        if (mVodDecodeMode == 1) {
            tvVodDecode.setText(getHardDecodeText());
        } else if (mVodDecodeMode == 2) {
            tvVodDecode.setText(getSoftDecode1Text());
        } else {
            tvVodDecode.setText(getSoftDecode2Text());
        }

        bootIndex = MyApp.getBootStart() ? 1 : 0;
        tvBoot.setText(matchBootFunction(bootIndex));

        apkInstallWayIndex = "1".equals(MyApp.getApkInstallWay()) ? 1 : 0;
        tvApkInstallWay.setText(matchApkInstall(apkInstallWayIndex));
    }


    /**
     * The version template comes from the bean when present, otherwise from the resource string;
     * both receive the version name as their only argument.
     */
    private String getVersionText(String versionName) {
        if (mSettingLanguage != null) {
            return String.format(mSettingLanguage.getCurrentVersion(), versionName);
        } else {
            return String.format(getString(R.string.setting_version_text), versionName);
        }
    }

    /**
     * The ratio labels read mVideoSettingLanguage, not mSettingLanguage, so they can fall back to
     * resources independently of the other labels.
     */
    private String getVideoRatioAutoText() {
        if (mVideoSettingLanguage != null) {
            return mVideoSettingLanguage.getScaleRatioAuto();
        } else {
            return getString(R.string.video_setting_ratio_auto);
        }
    }

    private String getOpenText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getOpenFun();
        } else {
            return getString(R.string.setting_open_function);
        }
    }

    private String getCloseText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getCloseFun();
        } else {
            return getString(R.string.setting_close_function);
        }
    }

    private String getSystemInstallText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getInstallWaySystem();
        } else {
            return getString(R.string.setting_install_way_system);
        }
    }

    private String getSilentInstallText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getInstallWaySilent();
        } else {
            return getString(R.string.setting_install_way_silent);
        }
    }

    /**
     * Only 0 maps to the system-install text; any other status shows the silent-install text.
     */
    private String matchApkInstall(int status) {
        String result;
        if (status == 0) {
            result = getSystemInstallText();
        } else {
            result = getSilentInstallText();
        }
        return result;
    }

    /**
     * Only 0 maps to the close text; any other status, such as 1, shows the open text.
     */
    private String matchBootFunction(int status) {
        String result;
        if (status == 0) {
            result = getCloseText();
        } else {
            result = getOpenText();
        }
        return result;
    }

    /**
     * Only 0 shows the switch-source label; every other value shows the switch-voice label.
     */
    private String matchLrFunction(int status) {
        String result;
        if (status == 0) {
            result = getLeftRightKeyChangeSourceText();
        } else {
            result = getLeftRightKeyAdjustText();
        }
        return result;
    }

    /**
     * Only 0 shows the up-key label; every other value shows the down-key label.
     */
    private String matchUdFunction(int status) {
        String result;
        if (status == 0) {
            result = getUpKeyNexChannelText();
        } else {
            result = getDownKeyNextChannelText();
        }
        return result;
    }

    /**
     * The bean's decode list is used only when it holds at least three entries, so indexes 0 to 2
     * all exist. With two or fewer entries, or a null list, the resource string is used. The two
     * soft-decode helpers below apply the same size rule with indexes 1 and 2.
     */
    private String getHardDecodeText() {
        if (mVideoSettingLanguage != null) {
            return mVideoSettingLanguage.getDecodeWay() == null
                    || mVideoSettingLanguage.getDecodeWay().size() <= 2 ? getString(R.string.video_setting_decode_hard) : mVideoSettingLanguage.getDecodeWay().get(0);
        } else {
            return getString(R.string.video_setting_decode_hard);
        }
    }

    private String getSoftDecode1Text() {
        if (mVideoSettingLanguage != null) {
            return mVideoSettingLanguage.getDecodeWay() == null
                    || mVideoSettingLanguage.getDecodeWay().size() <= 2 ? getString(R.string.video_setting_decode_soft1) : mVideoSettingLanguage.getDecodeWay().get(1);
        } else {
            return getString(R.string.video_setting_decode_soft1);
        }
    }

    private String getSoftDecode2Text() {
        if (mVideoSettingLanguage != null) {
            return mVideoSettingLanguage.getDecodeWay() == null
                    || mVideoSettingLanguage.getDecodeWay().size() <= 2 ? getString(R.string.video_setting_decode_soft2) : mVideoSettingLanguage.getDecodeWay().get(2);
        } else {
            return getString(R.string.video_setting_decode_soft2);
        }
    }

    /**
     * URLConfig is set up first, before any request can build URLs. The permission request then
     * opens the weather database asynchronously, and language loading fills the labels later.
     * Listeners are attached right away, so a click that arrives before loading ends is answered
     * with the resource-string fallbacks.
     */
    @Override
    public void init() {
        URLConfig.initServerUrl();
        String language = MyApp.getLanguage();
        this.language = language;
        // MyApp.LOCATION gets a Chinese screen name when the language is "zh" and an English one
        // for any other code.
        MyApp.LOCATION = this.language.equals("zh") ? "设置界面" : "SettingActivity";
        requestStoragePermission();
        querySettingLanguage();
        initEvent();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_set_server_ip) {
            showServerSetDialog();
        } else if (v.getId() == R.id.set_advanced) {
            // If no activity handles the system settings intent, startActivity throws and the
            // screen falls back to a grid of installed apps built by queryAllApp.
            try {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            } catch (Exception e) {
                queryAllApp();
            }
        } else if (R.id.ll_set_weather == v.getId()) {
            showWeatherDialog();
        } else if (R.id.set_apk_update == v.getId()) {
            checkAppVersion();
        } else if (v.getId() == R.id.ll_scan_change_room) {
            startActivity(ScanChangeRoomActivity.class);
        } else if (v.getId() == R.id.ll_about_machine) {
            startActivity(AboutMachineActivity.class);
        } else if (v.getId() == R.id.ll_clear_cache) {
            // Full reset: restores the default server URL, clears four preference files, the
            // cached language data, the image file cache, four database tables, and the crash and
            // resource files. It then stops the heartbeat service and calls relaunchApp with null,
            // since there is no dialog to dismiss.
            URLConfig.resetServerUrl();
            SPUtils.getInstance().clear();
            SPUtils.getInstance("settingSPF").clear();
            SPUtils.getInstance(ConstantValue.SP_WEATHER).clear();
            SPUtils.getInstance("sp_group_simple_single_video").clear();
            LanguageUtil.INSTANCE.clear();
            GlideCacheUtils.clearFileCache();
            SettingDbHelper.getInstance().deleteAll();
            LiveItemDbHelper.getInstance().deleteAll();
            LiveTypeDbHelper.getInstance().deleteAll();
            AdDbHelper.getInstance().deleteAll();
            MyApp.deleteAppCrashFile();
            MyApp.deleteAppResource();

            // 停止心跳服务
            stopService(new Intent(this, HeartBeatService.class));

            relaunchApp(null);
        } else if (v.getId() == R.id.set_scale_left) {
            switchScaleLeft();
        } else if (v.getId() == R.id.set_scale_right) {
            switchScaleRight();
        } else if (v.getId() == R.id.iv_set_decode_left) {
            switchDecode(false);
        } else if (v.getId() == R.id.iv_set_decode_right) {
            switchDecode(true);
        } else if (v.getId() == R.id.iv_set_vod_decode_left) {
            switchVodDecode(false);
        } else if (v.getId() == R.id.iv_set_vod_decode_right) {
            switchVodDecode(true);
        } else if (v.getId() == R.id.iv_apk_left || v.getId() == R.id.iv_apk_right) {
            setApkInstallWay();
        } else if (v.getId() == R.id.set_lr_left || v.getId() == R.id.set_lr_right) {
            setLrFunction();
        } else if (v.getId() == R.id.set_ud_left || v.getId() == R.id.set_ud_right) {
            setUdFunction();
        } else if (v.getId() == R.id.set_boot_left || v.getId() == R.id.set_boot_right) {
            setBootStartFunction();
        }

    }

    /**
     * Steps forward through modes 0 to 5: from 5 the increment gives 6, which wraps to 0. setScale
     * then shows and stores the new mode.
     */
    private void switchScaleRight() {
        mScaleMode++;

        if (mScaleMode > 5) {
            mScaleMode = 0;
        }
        if (mScaleMode < 0) {
            mScaleMode = 5;
        }

        // 0~5 自动、居中、原始、填充、16:9、4:3
        setScale();
    }

    /**
     * Steps backward: from 0 the decrement gives -1, which wraps to 5; an out-of-range value above
     * 5 wraps to 0 first.
     */
    private void switchScaleLeft() {
        mScaleMode--;
        if (mScaleMode > 5) {
            mScaleMode = 0;
        }
        if (mScaleMode < 0) {
            mScaleMode = 5;
        }

        // 0~5 自动、居中、原始、填充、16:9、4:3
        setScale();
    }

    /**
     * Cycles modes 1 to 3. Right uses (m % 3) + 1, mapping 1→2, 2→3 and 3→1; an unexpected 0
     * becomes 1. Left decrements and wraps any result of 0 or below to 3, so 1→3.
     */
    private void switchDecode(boolean isRight) {
        if (isRight) {
            mDecodeMode = (mDecodeMode % 3) + 1;
        } else {
            mDecodeMode--;
            if (mDecodeMode <= 0) {
                mDecodeMode = 3;
            }
        }
        setDecode();
    }

    /**
     * Same cycling rules as switchDecode, applied to the on-demand decode mode.
     */
    private void switchVodDecode(boolean isRight) {
        if (isRight) {
            mVodDecodeMode = (mVodDecodeMode % 3) + 1;
        } else {
            mVodDecodeMode--;
            if (mVodDecodeMode <= 0) {
                mVodDecodeMode = 3;
            }
        }
        setVodDecode();
    }

    /**
     * Updates the label, then stores the mode through MyApp.setVodPlayerType. A mode other than 1
     * or 2 shows the third label but is stored unchanged.
     */
    private void setVodDecode() {
        if (mVodDecodeMode == 1) {
            tvVodDecode.setText(getHardDecodeText());
        } else if (mVodDecodeMode == 2) {
            tvVodDecode.setText(getSoftDecode1Text());
        } else {
            tvVodDecode.setText(getSoftDecode2Text());
        }
        MyApp.setVodPlayerType(mVodDecodeMode);
    }

    private String getUpdateTitleText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getTipUpdateTitle();
        } else {
            return getString(R.string.setting_tip_update_title);
        }
    }

    /**
     * Both templates receive verName, verCode and instruction in that order, so any bean or
     * resource template must use its placeholders in that sequence.
     */
    private String getUpdateContentText(String verName, int verCode, String instruction) {
        if (mSettingLanguage != null) {
            return String.format(mSettingLanguage.getTipUpdateContent(), verName, verCode, instruction);
        } else {
            return String.format(getString(R.string.setting_tip_update_content), verName, verCode, instruction);
        }
    }

    private String getUpdateCancelText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getTipUpdateBtnCancel();
        } else {
            return getString(R.string.setting_tip_update_cancel);
        }
    }

    private String getUpdateDownloadText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getTipUpdateBtnDownload();
        } else {
            return getString(R.string.setting_tip_update_download);
        }
    }

    /**
     * The APK URL is checked by UrlPathUtils.validateUrl when the dialog is built and captured for
     * the download button; the cancel button only closes the dialog.
     */
    private void showUpdateApkDialog(AppUpdate appUpdate) {
        String title = getUpdateTitleText();
        String content = getUpdateContentText(appUpdate.verName, appUpdate.verCode, appUpdate.instruction);
        final String url = UrlPathUtils.validateUrl(appUpdate.apkurl);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadApkAndInstall(url);
            }
        };

        DialogHelper.getConfirmDialog(this,
                title,
                content,
                getUpdateCancelText(),
                getUpdateDownloadText(),
                cancelListener,
                okListener).show();
    }

    /**
     * Sets MyApp.sApkUpdating before anything else; onError and onResponse both clear it. Any old
     * file of the same name is deleted so the download writes a new file. This request carries no
     * tag, so onDestroy's cancelTag does not stop it.
     */
    private void downloadApkAndInstall(String url) {
        MyApp.sApkUpdating = true;

        // 先把旧的删除掉
        String apkDir = PathUtils.getInternalAppFilesPath();
        File apkFile = new File(apkDir, "ZHGXTV.apk");
        if (apkFile.exists()) {
            apkFile.delete();
        }

        OkHttpUtils.get().url(url)
                .build()
                .execute(new FileCallBack(apkDir, "ZHGXTV.apk") {

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        MyApp.sApkUpdating = false;
                        HProgressDialogUtils.cancel();
                        // 提示下载失败了
                        showDownloadErrorToast(e.toString());
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Progress arrives as a fraction and is shown as a rounded percent; for
                        // example, 0.456 becomes 45.6 and is shown as 46.
                        HProgressDialogUtils.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // onBefore runs before the transfer starts, so the progress dialog exists
                        // before the first inProgress update tries to set it.
                        HProgressDialogUtils.showHorizontalProgressDialog(activity, getDownloadProgressText(), false);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        HProgressDialogUtils.cancel();
                        MyApp.sApkUpdating = false;
                        File file = response;
                        // The file is kept only if its set of signers matches the installed app's;
                        // otherwise it is deleted and a download-error toast reports the mismatch.
                        if (!hasSameSignatureAsApp(file)) {
                            file.delete();
                            showDownloadErrorToast("APK signature mismatch");
                            return;
                        }
                        // Sets the downloaded file to mode 644 through a shell command, giving the
                        // owner read-write access and everyone else read access, before it is
                        // handed to an installer.
                        ShellUtils.execCmd("chmod 644 " + file.getAbsolutePath(), false);
                        // 发布版静默安装，否则调用系统安装
                        if ("release" == ConstantValue.BUILD_TYPE_SYSTEM) {
                            AppUtils.silentInstallation(AppSettingActivity.this, file);
                        } else {
                            AppUtils.installApp(file);
                        }
                    }
                });
    }

    /**
     * Reads signatures from the downloaded archive and from the installed package. It returns
     * false when information is missing, when the archive has no signatures, or on any exception.
     * Comparing sets ignores order and duplicates. For example, installed {A} and archive {A}
     * gives true, while archive {A, B} gives false.
     */
    private boolean hasSameSignatureAsApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the name column of the provinces row with the given _id, or null when no row
     * matches; the cursor is closed on both paths.
     */
    private String getProvince(int id) {
        Cursor cursor = mWeatherDatabase.query("provinces", null, "_id = ? ", new String[]{"" + id}, null, null, null);
        String result = null;
        if (cursor.moveToFirst()) {
            int statusIndex = cursor.getColumnIndex("name");
            result = cursor.getString(statusIndex);
        }
        cursor.close();
        return result;
    }

    /**
     * Same lookup as getProvince, against the citys table.
     */
    private String getCity(int id) {
        Cursor cursor = mWeatherDatabase.query("citys", null, "_id = ? ", new String[]{"" + id}, null, null, null);
        String result = null;
        if (cursor.moveToFirst()) {
            int statusIndex = cursor.getColumnIndex("name");
            result = cursor.getString(statusIndex);
        }
        cursor.close();
        return result;
    }


    // 请求天气
    private void requestWeather(String city) {
        // A new loading dialog is created for each request; beforeRequest shows it, and
        // requestComplete or requestError dismisses it.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setLoadingMsg(getQueryingText());

        // The request sends the device mac, the model, the fixed method "weather" and the city
        // code; BaseSchedulerTransformer applies the project's thread scheduling before the
        // subscriber receives results.
        RetrofitManager.getInstance().getService()
                .getWeather(new RequestParams()
                        .add("mac", MyApp.getDeviceMac())
                        .add("unit", MyApp.getDeviceModel())
                        .add("method", "weather")
                        .add("city", city))
                .compose(new BaseSchedulerTransformer<>())
                .subscribe(new BaseSubscriber(new RequestCallback<JsonResult>() {
                    @Override
                    public void beforeRequest() {
                        loadingDialog.show();
                    }

                    @Override
                    public void requestComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void requestError(String msg) {
                        loadingDialog.dismiss();
                        showToastLong(msg);
                    }

                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void requestSuccess(JsonResult jsonResult) {

                        // The response can arrive after the screen has started closing, so success
                        // handling stops before touching the dialog's views.
                        if (isFinishing()) {
                            return;
                        }

                        if (isDestroyed()) {
                            return;
                        }

                        // Only code 200 with non-null data continues; every other response ends
                        // without a message to the user.
                        if (jsonResult.code != 200) {
                            return;
                        }
                        if (jsonResult.data == null) {
                            return;
                        }

                        // jsonResult.data is serialized back to JSON and parsed as Weather so its
                        // content can be read as typed fields; a null result or missing
                        // weatherinfo stops the update.
                        String json = GsonUtil.toJson(jsonResult.data);
                        Weather weather = GsonUtil.fromJson(json, Weather.class);
                        if (weather == null) {
                            return;
                        }

                        Weather.WeatherInfo info = weather.weatherinfo;
                        if (info == null) {
                            return;
                        }

                        String city = info.city;
                        String en_city = info.en_city;
                        String weatherStr = info.weather;
                        String en_weather = info.en_weather;
                        String temp1 = info.temp1;
                        String temp2 = info.temp2;

                        // English texts are shown only when the language is "us" and the English
                        // field is not empty; otherwise the default field is shown.
                        if (language.equals("us") && !TextUtils.isEmpty(en_city)) {
                            cityText.setText(en_city);
                        } else {
                            cityText.setText(city);
                        }

                        if (language.equals("us") && !TextUtils.isEmpty(en_weather)) {
                            weatherInfo.setText(en_weather);
                        } else {
                            weatherInfo.setText(weatherStr);
                        }

                        // The range is shown as temp2~temp1; for example, temp1 "30" and temp2
                        // "18" display as "18~30".
                        tempText.setText(temp2 + "~" + temp1);

                        // The icon lookup always uses the default weather text, even when the
                        // English text is shown; a resource id of 0 hides the matching image.
                        int[] resIdArray = WeatherBiz.getWeaResourceIdByWeather(weatherStr);
                        if (resIdArray[0] != 0) {
                            infoImage1.setImageResource(resIdArray[0]);
                            infoImage1.setVisibility(View.VISIBLE);
                        } else {
                            infoImage1.setVisibility(View.GONE);
                        }

                        if (resIdArray[1] != 0) {
                            infoImage2.setImageResource(resIdArray[1]);
                            infoImage2.setVisibility(View.VISIBLE);
                        } else {
                            infoImage2.setVisibility(View.GONE);
                        }

                        // 保存这些数据
                        saveWeatherInfo(info);

                    }
                }));
    }

    /**
     * Builds the weather dialog. The province and city texts open dropdown lists backed by cursors
     * on the read-only database. A pick stores ids and the city code in SP_WEATHER and calls
     * requestWeather, and showing the dialog queries weather for the saved city code. It returns
     * without any UI when the database was never opened.
     */
    private void showWeatherDialog() {
        if (mWeatherDatabase == null) {
            return;
        }

        provinceCursor = mWeatherDatabase.query("provinces", null, null, null, null, null, null);
        mWeatherDialog = new Dialog(this,
                R.style.ShoppingCartDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.setting_weather, null); // 加载天气设置布局
        Button submitBtn = (Button) v.findViewById(R.id.jump_dialog_ok);
        Button cancleBtn = (Button) v.findViewById(R.id.jump_dialog_cancel);

        // One popup sized px300 by px280 serves both dropdowns; it is focusable so D-pad input
        // reaches the list and touchable outside so it can be closed, and its background is
        // transparent.
        popup = new PopupWindow(activity);
        int width = getResources().getDimensionPixelSize(R.dimen.px300);
        int height = getResources().getDimensionPixelSize(R.dimen.px280);
        popup.setWidth(width);
        popup.setHeight(height);
        ColorDrawable dw = new ColorDrawable(0);
        popup.setBackgroundDrawable(dw);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        province = (TextView) v.findViewById(R.id.setting_weather_provice);
        tvCityName = (TextView) v.findViewById(R.id.setting_weather_city);
        SPUtils sp = SPUtils.getInstance(ConstantValue.SP_WEATHER);
        // Saved ids default to 1 when nothing is stored, so the first open shows row 1 of each
        // table.
        int provinceId = sp.getInt(ConstantValue.PROVINCE_ID, 1);
        province.setText(getProvince(provinceId));
        // The city label shows the saved city id's name, which is kept in mLastCity.
        mLastCity = getCity(sp.getInt(ConstantValue.CITY_ID, 1));
        tvCityName.setText(mLastCity);

        // The first city cursor is filtered by the saved province id, so the city dropdown matches
        // the province shown.
        cityCursor = mWeatherDatabase.query("citys", null, "province_id = ? ", new String[]{"" + provinceId}, null, null, null);

        provinceList = new ListView(activity);
        provinceList.setBackgroundColor(Color.parseColor("#4D4D4C"));
        // 从查询中创建一个信息列表

        provinceAdapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.type_details_submenu, provinceCursor, new String[]{"name"}, new int[]{R.id.sunmenu_text});

        provinceList.setAdapter(provinceAdapter);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
                // The id parameter is the row's _id column, which SimpleCursorAdapter requires, so
                // it is used directly as province_id in the city query below.
                provinceCursor.moveToPosition(position);
                String provider = provinceCursor.getString(provinceCursor.getColumnIndex("name"));
                province.setText(provider);
                provinceSelection = position;
                if (cityCursor != null) {
                    cityCursor.close();
                }
                cityCursor = mWeatherDatabase.query("citys", null, "province_id = ? ", new String[]{"" + id}, null, null, null);
                // Choosing a province resets the city to that province's first row and saves the
                // province id, city code and city id together. CITY_CURRENT is written only by the
                // city list.
                citySelection = 0;
                // changeCursor swaps the adapter onto the new city cursor, so the next city
                // dropdown lists the chosen province's cities.
                cityAdapter.changeCursor(cityCursor);
                cityCursor.moveToPosition(citySelection);

                String city = cityCursor.getString(cityCursor.getColumnIndex("name"));
                tvCityName.setText(city);
                tvSetWeather.setText(city);
                int pId = provinceCursor.getInt(provinceCursor.getColumnIndex("_id"));
                String cityNum = cityCursor.getString(cityCursor.getColumnIndex("city_num"));
                int cityId = cityCursor.getInt(cityCursor.getColumnIndex("_id"));
                SPUtils preferences = SPUtils.getInstance(ConstantValue.SP_WEATHER);
                preferences.put(ConstantValue.PROVINCE_ID, pId);
                preferences.put(ConstantValue.CITY_CODE, cityNum);
                preferences.put(ConstantValue.CITY_ID, cityId);
                popup.dismiss();

                requestWeather(cityNum);
            }
        });

        provinceList.setOnKeyListener(this);

        // 创建一个cityList控制对象
        cityList = new ListView(getBaseContext());
        cityList.setBackgroundColor(Color.parseColor("#4D4D4C"));
        // 从查询中创建一个信息列表
        cityAdapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.type_details_submenu, cityCursor, new String[]{"name"}, new int[]{R.id.sunmenu_text});

        cityList.setAdapter(cityAdapter);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
                // A city pick saves the code, id and name, updates both the dialog and the
                // settings row, closes the dropdown, and requests weather for the new code.
                cityCursor.moveToPosition(position);
                String city = cityCursor.getString(cityCursor.getColumnIndex("name"));
                tvCityName.setText(city);
                citySelection = position;
                String cityNum = cityCursor.getString(cityCursor.getColumnIndex("city_num"));
                int cityId = cityCursor.getInt(cityCursor.getColumnIndex("_id"));
                SPUtils preferences = SPUtils.getInstance(ConstantValue.SP_WEATHER);
                preferences.put(ConstantValue.CITY_CODE, cityNum);
                preferences.put(ConstantValue.CITY_ID, cityId);
                preferences.put(ConstantValue.CITY_CURRENT, city);
                tvSetWeather.setText(city);
                popup.dismiss();
                requestWeather(cityNum);
            }
        });

        cityList.setOnKeyListener(this);
        // 点击省份的时候

        province.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Restores the last picked position, then reattaches the popup under the province
                // text; passing -1 to update keeps the current width and height.
                provinceList.setSelection(provinceSelection);
                popup.setContentView(provinceList);
                popup.update(province, -1, -1);
                popup.showAsDropDown(province);
            }
        });
        // 点击city选择的时候
        tvCityName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same as the province handler, but swaps in the city list and anchors the popup
                // under the city text.
                cityList.setSelection(citySelection);
                popup.setContentView(cityList);
                popup.update(tvCityName, -1, -1);
                popup.showAsDropDown(tvCityName);
            }
        });

        infoImage1 = (ImageView) v.findViewById(R.id.weather_set_infoimage1);
        infoImage2 = (ImageView) v.findViewById(R.id.weather_set_infoimage2);
        cityText = (TextView) v.findViewById(R.id.citytext);
        weatherInfo = (TextView) v.findViewById(R.id.weatherytext);
        tempText = (TextView) v.findViewById(R.id.temptext);
        // Both buttons only close the dialog, because each pick was already saved the moment it
        // was made.
        submitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWeatherDialog.dismiss();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWeatherDialog.dismiss();
            }
        });

        // 弹框显示时查询已保存城市的天气
        mWeatherDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                SPUtils preferences = SPUtils.getInstance(ConstantValue.SP_WEATHER);
                String city = preferences.getString(ConstantValue.CITY_CODE, "101010100");

                requestWeather(city);
            }
        });

        // The content view is set after all lookups and listeners, and show() fires the
        // OnShowListener above.
        mWeatherDialog.setContentView(v); // 设置天气设置布局
        mWeatherDialog.show(); // 显示dialog
    }

    /**
     * Turns mScaleMode into its label, following the 0 to 5 order in the comment below; modes 4
     * and 5 are literal ratio strings. Any other value, such as a stored 9, is reset to 3 and
     * shown with the fill label.
     */
    public void setScale() {

        // 0~5 自动、居中、原始、填充、16:9、4:3
        switch (mScaleMode) {
            case 0:
                tvScale.setText(getVideoRatioAutoText());
                break;
            case 1:
                tvScale.setText(getVideoRatioCenterText());
                break;
            case 2:
                tvScale.setText(getVideoRatioOriginalText());
                break;
            case 3:
                tvScale.setText(getVideoRatioFullText());
                break;
            case 4:
                tvScale.setText("16:9");
                break;
            case 5:
                tvScale.setText("4:3");
                break;
            default:
                mScaleMode = 3;
                tvScale.setText(getVideoRatioFullText());
                break;
        }
        // The mode is stored on every call, so correcting an out-of-range value also writes the
        // corrected 3 back.
        MyApp.setScaleMode(mScaleMode);
    }

    private String getVideoRatioOriginalText() {
        if (mVideoSettingLanguage != null) {
            return mVideoSettingLanguage.getScaleRatioOriginal();
        } else {
            return getString(R.string.video_setting_ratio_original);
        }
    }

    private String getVideoRatioFullText() {
        if (mVideoSettingLanguage != null) {
            return mVideoSettingLanguage.getScaleRatioFull();
        } else {
            return getString(R.string.video_setting_ratio_full);
        }
    }

    private String getVideoRatioCenterText() {
        if (mVideoSettingLanguage != null) {
            return mVideoSettingLanguage.getScaleRatioCenter();
        } else {
            return getString(R.string.video_setting_ratio_center);
        }
    }

    private String getLeftRightKeyAdjustText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getLeftRightKeySwitchVoice();
        } else {
            return getString(R.string.setting_left_right_switch_voice);
        }
    }

    private String getLeftRightKeyChangeSourceText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getLeftRightKeySwitchSource();
        } else {
            return getString(R.string.setting_left_right_switch_video_source);
        }
    }

    private String getUpKeyNexChannelText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getUpSwitchChannelNext();
        } else {
            return getString(R.string.setting_up_switch_channel_next);
        }
    }

    private String getDownKeyNextChannelText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getDownSwitchChannelNext();
        } else {
            return getString(R.string.setting_down_switch_channel_next);
        }
    }

    /**
     * The Handler is bound to the calling thread's looper, and the restart runs after 2000 ms. A
     * non-null dialog is dismissed first.
     */
    private void relaunchApp(final Dialog progressDialog) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) progressDialog.dismiss();
                // 释放掉Linphone资源
                if (LinphoneService.isReady()) {
                    // The Linphone service is stopped only when it reports ready. A core, if one
                    // exists, has its auth info and proxy config cleared and is stopped before
                    // AppUtils restarts the app.
                    LinphoneService.instance().stopSelf();
                }
                Core core  = LinphoneManager.getCore();
                if (core != null) {
                    core.clearAllAuthInfo();
                    core.clearProxyConfig();
                    core.stop();
                }

                // 重启应用程序
                AppUtils.relaunchApp(true);
            }
        }, 2000);
    }

    /**
     * Shown in the server dialog's hint line while the delayed restart is pending.
     */
    private String getRebootingText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getTipRebooting();
        } else {
            return getString(R.string.setting_tip_rebooting);
        }
    }

    /**
     * Text for the loading dialog that requestWeather shows while a query runs.
     */
    private String getQueryingText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getTipQuerying();
        } else {
            return getString(R.string.setting_querying);
        }
    }

    /**
     * Closes the weather database and cancels requests tagged with TAG, which are the version
     * check and the room-number report; the APK download is untagged and keeps running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mWeatherDatabase != null) {
            mWeatherDatabase.close();
        }

        OkHttpUtils.getInstance().cancelTag(TAG);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_app_setting;
    }

    /**
     * Acts only on ACTION_DOWN for D-pad left or right; key repeats are also ACTION_DOWN, so
     * holding a key keeps stepping, and ACTION_UP is ignored. It always returns false, so the
     * event still gets default handling. provinceList and cityList also use this listener, but
     * they match no case.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        switch (v.getId()) {

            case R.id.set_boot_lr:
                if (((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                        || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT))
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    setBootStartFunction();
                }
                break;

            case R.id.ll_apk_install:
                if (((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                        || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT))
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    setApkInstallWay();
                }
                break;

            // Scale and the two decode rows are the only ones where direction matters; the
            // two-state rows flip on either key.
            case R.id.set_scalor: // 画面比例
                if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    switchScaleLeft();
                } else if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    switchScaleRight();
                }
                break;

            case R.id.set_lr: // 左右键功能
                if (((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                        || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT))
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    setLrFunction();
                }
                break;

            case R.id.set_ud: // 上下键切台方向
                if (((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                        || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT))
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    setUdFunction();
                }
                break;

            case R.id.ll_set_video_decode:
                if (((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                        || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT))
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The key direction is passed as a boolean, with right meaning forward, so one
                    // call covers both arrows.
                    switchDecode(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
                }
                break;

            case R.id.ll_set_vod_video_decode:
                if (((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                        || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT))
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    switchVodDecode(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
                }
                break;
        }
        return false;
    }

    private int udIndex;

    /**
     * Starts at 3, the same fill mode that setScale falls back to for out-of-range values.
     */
    private int mScaleMode = 3;

    /**
     * Labels come from mDecodeArray when it holds more than two entries, otherwise from the
     * decode-text helpers. Mode 1 picks the first label, mode 2 the second, and anything else the
     * third. The mode is then stored through MyApp.setHomePlayerType.
     */
    private void setDecode() {
        if (mDecodeArray.length > 2) {
            if (mDecodeMode == 1) {
                tvDecode.setText(mDecodeArray[0]);
            } else if (mDecodeMode == 2) {
                tvDecode.setText(mDecodeArray[1]);
            } else {
                tvDecode.setText(mDecodeArray[2]);
            }
        } else {
            if (mDecodeMode == 1) {
                tvDecode.setText(getHardDecodeText());
            } else if (mDecodeMode == 2) {
                tvDecode.setText(getSoftDecode1Text());
            } else {
                tvDecode.setText(getSoftDecode2Text());
            }
        }

        MyApp.setHomePlayerType(mDecodeMode);
    }

    /**
     * Refilled by queryAllApp and read by both the grid adapter and its click handler.
     */
    private List<AppUtils.AppInfo> mAppList = new LinkedList<>();
    /**
     * Decode modes range from 1 to 3 and start at 1 until a UI fill reads the stored values from
     * MyApp.
     */
    private int mDecodeMode = 1;
    private int mVodDecodeMode = 1;

    //获取系统中所有app的方法
    private void queryAllApp() {
        // Loads the installed apps through ThreadUtils instead of inline. An empty result only
        // shows a toast. Otherwise the list is cleared, so repeated opens do not duplicate
        // entries, refilled, and shown in the popup.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<AppUtils.AppInfo>>() {
            @Override
            public List<AppUtils.AppInfo> doInBackground() throws Throwable {
                return AppUtils.getAppsInfo();
            }

            @Override
            public void onSuccess(final List<AppUtils.AppInfo> result) {
                if (result.isEmpty()) {
                    showToastShort(getNotFoundSystemSettingText());
                    return;
                }
                if (!mAppList.isEmpty()) {
                    mAppList.clear();
                }
                for (AppUtils.AppInfo item : result) {
                    // 过滤掉本应用自身
                    if (activity.getPackageName().equals(item.getPackageName())) {
                        continue;
                    }
                    mAppList.add(item);
                }
                showAllAppPopupWindow();
            }
        }, 10);
    }

    private String getNotFoundSystemSettingText() {
        if (mSettingLanguage != null) {
            return mSettingLanguage.getTipNotFoundSystemSetting();
        } else {
            return getString(R.string.setting_tip_not_found_system_setting);
        }
    }

    /**
     * Download texts come from mHomeLanguage rather than from the setting bean.
     */
    private String getDownloadProgressText() {
        if (mHomeLanguage != null) {
            return mHomeLanguage.getTipDownloadApkProgress();
        } else {
            return getString(R.string.tip_download_progress);
        }
    }

    /**
     * The error text is passed into the template's placeholder; e.g. the exception's toString or
     * "APK signature mismatch".
     */
    private void showDownloadErrorToast(String error) {
        if (mHomeLanguage != null) {
            showToastShort(String.format(mHomeLanguage.getTipDownloadApkError(), error));
        } else {
            showToastShort(String.format(getString(R.string.tip_download_error), error));
        }
    }

    private void showNotUpdateToast() {
        if (mSettingLanguage != null) {
            showToastShort(mSettingLanguage.getTipNotUpdate());
        } else {
            showToastShort(R.string.setting_tip_not_update);
        }
    }

    /**
     * Builds the server and room dialog. Validation errors keep it open. Each accepted confirm
     * ends in relaunchApp, either directly or after reporting a changed room; a changed address
     * also wipes cached data first.
     */
    private void showServerSetDialog() {
        Dialog alertDialog = new Dialog(this,
                R.style.ShoppingCartDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.server_set, null);
        // serverSetTips用来显示提示
        final EditText etServerIp = (EditText) dialogView.findViewById(R.id.service_ip);
        final EditText etStandbyIp = (EditText) dialogView.findViewById(R.id.et_standby_service_ip);
        final EditText etRoomNumber = (EditText) dialogView.findViewById(R.id.et_room_number);
        final TextView serverSetTips = (TextView) dialogView.findViewById(R.id.server_set_hint);
        Button btnLogin = (Button) dialogView.findViewById(R.id.btn_confirm);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        // 添加多语言
        if (mSettingLanguage != null) {
            serverSetTips.setText(mSettingLanguage.getServerIpSubTitle());
            etServerIp.setHint(mSettingLanguage.getServerIpInputHint());
            etStandbyIp.setHint(mSettingLanguage.getServerStandbyIpInputHint());
            etRoomNumber.setHint(mSettingLanguage.getServerIpRoomHint());
            btnLogin.setText(mSettingLanguage.getServerIpBtn());
            tvTitle.setText(mSettingLanguage.getServerIpTitle());
        }

        // 填充房间号
        String oldRoomNum = SPUtils.getInstance().getString(ConstantValue.ROOM_NUM);
        // Prefills the stored room number and puts the cursor at its end; the length call expects
        // a non-null stored value.
        etRoomNumber.setText(oldRoomNum);
        etRoomNumber.setSelection(oldRoomNum.length());
        AndroidUtil.setEditTextInhibitInputSpeChat(etRoomNumber);

        // 填充IP地址
        String oldServerIp = URLConfig.getMainServerAddress();
        String oldStandbyServerIp = URLConfig.getStandbyServerAddress();
        // The addresses shown when the dialog opens are kept in final locals and compared after
        // confirm to detect a change.
        etServerIp.setText(oldServerIp);
        etServerIp.setSelection(oldServerIp.length());
        etStandbyIp.setText(oldStandbyServerIp);
        // Both address fields get the same input helper, and the room field gets its own.
        AndroidUtil.setEditTextIpInputSpeChat(etServerIp);
        AndroidUtil.setEditTextIpInputSpeChat(etStandbyIp);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String serverIp = etServerIp.getText().toString().trim();
                String roomNum = etRoomNumber.getEditableText().toString().trim();
                // An empty main address shows a hint in the dialog and stops there, so the user
                // can retry without reopening.
                if (TextUtils.isEmpty(serverIp)) {
                    // 提示编辑框不能为空
                    if (mSettingLanguage != null) {
                        serverSetTips.setText(mSettingLanguage.getServerIpEmptyHint());
                    } else {
                        serverSetTips.setText(getString(R.string.setting_server_ip_empty_hint));
                    }
                    return;
                }
                String standbyServerIp = etStandbyIp.getText().toString().trim();
                // The main address must pass isStrictIp or isHost. The standby address may be
                // empty; otherwise it must pass the same test. For example, a valid main address
                // with an empty standby passes, because only the main address is tested.
                if ((!RegexUtils.isStrictIp(serverIp) &&
                        !RegexUtils.isHost(serverIp)) ||
                        ((!TextUtils.isEmpty(standbyServerIp)) &&
                                (!RegexUtils.isStrictIp(standbyServerIp)) &&
                                (!RegexUtils.isHost(standbyServerIp)))) {
                    showServerIpErrorToast();
                    return;
                }

                Log.i(TAG, "onClick: ServerIp = " + serverIp
                        + ", standbyIp = " + standbyServerIp);

                // 保存地址到本地
                URLConfig.setMainServerAddress(serverIp);
                // Both addresses are saved and marked as manual before the change check; the
                // comparison below uses the values captured when the dialog opened.
                URLConfig.setStandbyServerAddress(standbyServerIp);
                // 标记手动修改了服务器地址
                MyApp.setServerIpManually(true);

                // Every path left after this point ends in relaunchApp, so the hint switches to
                // the rebooting text now.
                serverSetTips.setText(getRebootingText());

                SPUtils spUtils = SPUtils.getInstance();
                String currentRoomNum = SPUtils.getInstance().getString(ConstantValue.ROOM_NUM);
                // roomChanged is true whenever the typed room differs from the stored ROOM_NUM.
                // For example, with "1203" stored, typing "" or "1204" sets it and typing "1203"
                // does not. A changed value is stored under CHANGE_ROOM, and ROOM_NUM is left as
                // it was.
                boolean roomChanged = false;

                //判断房间号有没有变化
                if (TextUtils.isEmpty(roomNum) && !TextUtils.isEmpty(currentRoomNum)) {
                    roomChanged = true;
                } else if (!roomNum.equals(currentRoomNum)) {
                    roomChanged = true;
                }

                if (roomChanged) {
                    spUtils.put(ConstantValue.CHANGE_ROOM, roomNum);
                }

                // 服务器地址没有发生变化
                if (serverIp.equals(oldServerIp)
                        && standbyServerIp.equals(oldStandbyServerIp)) {
                    // With the same addresses, a changed room is reported through setRoomNumber,
                    // which relaunches when it finishes; an unchanged room relaunches at once.
                    if (roomChanged) {
                        setRoomNumber(alertDialog, roomNum, oldServerIp);
                        return;
                    }
                    relaunchApp(alertDialog);
                    return;
                }

                // 地址有变化，重置地址、版本号和缓存数据
                URLConfig.resetServerUrl();
                // A new address clears the boot ad JSON, sets the last channel to -1 and the live,
                // ad and language versions to 0. It then empties the image cache, database tables,
                // crash and resource files, and stops the heartbeat service. Room settings are not
                // touched.
                spUtils.put("bootAdJson", "");
                spUtils.put(ConstantValue.LAST_CHANNEL_ID, -1);
                spUtils.put(ConstantValue.LIVE_VERSION, 0L);
                spUtils.put(ConstantValue.AD_VERSION, 0L);
                spUtils.put(ConstantValue.LANGUAGE_VERSION, 0L);

                // 清空Glide图片缓存
                GlideCacheUtils.clearFileCache();
                SettingDbHelper.getInstance().deleteAll();
                LiveItemDbHelper.getInstance().deleteAll();
                LiveTypeDbHelper.getInstance().deleteAll();
                AdDbHelper.getInstance().deleteAll();

                // 删除崩溃日志
                MyApp.deleteAppCrashFile();

                // 删除保存下载的资源
                MyApp.deleteAppResource();

                // 停止心跳服务
                stopService(new Intent(AppSettingActivity.this, HeartBeatService.class));

                // 重启应用程序
                relaunchApp(alertDialog);
            }
        });

        // The dialog wraps its content but keeps at least the px600 width.
        int dialogWidth = this.activity.getResources().getDimensionPixelSize(R.dimen.px600);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView.setMinimumWidth(dialogWidth);
        alertDialog.setContentView(dialogView, params);
        alertDialog.show();
    }

    // 向服务器提交房间号，完成后重启应用
    private void setRoomNumber(final Dialog serverDialog, String roomNum, String serverIp) {
        // Reports the room to the address captured when the dialog opened, sending mac, unit and
        // room as query parameters. Success, a non-1000 code (only logged), bad JSON and a network
        // error all end in relaunchApp.
        String path = serverIp + "/ZHGXTV/index.php/Admin/ApkInterface/RoomNumberSettings";
        OkHttpUtils.get()
                .tag(TAG)
                .url(path)
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("unit", MyApp.getDeviceModel())
                .addParam("room", roomNum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.d(TAG, "onError: " + e.toString());

                        relaunchApp(serverDialog);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response);
                                int code = jsonObject.optInt("code");
                                if (code != 1000) {
                                    Log.d(TAG, "setRoomNumber onResponse: " + jsonObject.optString("msg"));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        relaunchApp(serverDialog);
                    }
                });
    }

    private void showServerIpErrorToast() {
        if (mSettingLanguage != null) {
            showToastShort(mSettingLanguage.getServerIpError());
        } else {
            showToastShort(getString(R.string.setting_server_ip_error));
        }
    }

    private void showAppPackageNameEmptyToast() {
        if (mSettingLanguage != null) {
            showToastShort(mSettingLanguage.getTipAppPackageNameEmpty());
        } else {
            showToastShort(getString(R.string.setting_tip_app_package_name_empty));
        }
    }

    private void showNotOpenAppToast() {
        if (mSettingLanguage != null) {
            showToastShort(mSettingLanguage.getTipNotOpenApp());
        } else {
            showToastShort(getString(R.string.setting_tip_not_open_app));
        }
    }


    /**
     * Loads all four language beans in doInBackground and returns null, so onSuccess chooses
     * updateUI or updateUIDefault by checking mSettingLanguage, not the result; a failure also
     * uses updateUIDefault.
     */
    private void querySettingLanguage() {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<SettingLanguageBean>() {
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                Log.d(TAG, "querySettingLanguage onFail: 界面设置默认语言");
                updateUIDefault();
            }

            @Override
            public SettingLanguageBean doInBackground() throws Throwable {
                String currentLanguage = MyApp.getLanguage();
                mSettingLanguage = LanguageUtil.INSTANCE.getSettingLanguage(currentLanguage);
                mVideoSettingLanguage = LanguageUtil.INSTANCE.getVideoSettingLanguage(currentLanguage);
                mPermissionLanguage = LanguageUtil.INSTANCE.getPermissionLanguage(currentLanguage);
                mHomeLanguage = LanguageUtil.INSTANCE.getHomeMenuLanguage(currentLanguage);
                return null;
            }

            @Override
            public void onSuccess(SettingLanguageBean result) {
                if (mSettingLanguage != null) {
                    Log.d(TAG, "onSuccess: querySettingLanguage, bean != null");
                    updateUI();
                } else {
                    Log.d(TAG, "onSuccess: querySettingLanguage, bean == null");
                    updateUIDefault();
                }

            }
        });
    }

    /**
     * Asks for read and write external storage; when asked to explain, a reason dialog uses the
     * permission texts. Any denial shows the storage text as a toast and leaves the weather
     * database closed. Because language loading runs at the same time, these texts may still be
     * the resource fallbacks.
     */
    private void requestStoragePermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList,
                            getPermissionStorageTitle(),
                            getPermissionStorageConfirm(),
                            getPermissionStorageCancel());
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        showToastShort(getPermissionStorageTitle());
                    } else {
                        // 打开天气数据库
                        openWeatherDatabase();
                    }
                });
    }

    /**
     * The database file is first copied in through WeatherBiz when it does not exist yet, then
     * opened read-only. Any exception is only printed, which leaves mWeatherDatabase null and
     * disables the weather dialog.
     */
    private void openWeatherDatabase() {
        File dbDir = activity.getDatabasePath("db_weather.db");
        try {
            if (!dbDir.exists()) {
                WeatherBiz.copyWeatherData(this);
            }
            mWeatherDatabase = SQLiteDatabase.openDatabase(dbDir.toString(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The permission texts fall back to resources whenever mPermissionLanguage has not been
     * loaded.
     */
    private String getPermissionStorageTitle() {
        if (mPermissionLanguage != null) {
            return  mPermissionLanguage.getStorageContent();
        } else {
            return getString(R.string.permission_storage_title);
        }
    }

    private String getPermissionStorageConfirm() {
        if (mPermissionLanguage != null) {
            return mPermissionLanguage.getBtnConfirm();
        } else {
            return getString(R.string.permission_btn_confirm);
        }
    }

    private String getPermissionStorageCancel() {
        if (mPermissionLanguage != null) {
            return mPermissionLanguage.getBtnCancel();
        } else {
            return getString(R.string.permission_btn_cancel);
        }
    }

    private void startInstallSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                Uri packageURI = Uri.parse("package:" + getPackageName());
                intent.setData(packageURI);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Log.e(TAG, "requestAlterPermission: 引导失败");
                    ToastUtils.showShort(MyApp.getLanguage().equals("zh") ? "引导失败，未找到相关设置!" : "Boot failed, relevant settings not found!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
