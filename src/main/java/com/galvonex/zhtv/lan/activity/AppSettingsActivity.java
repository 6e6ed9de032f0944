/*
 * Runs a settings screen where the device either uses a fixed EAAS cloud server address or a
 * locally entered server address and room number, then saves the choice with SPUtils and restarts
 * the app. init registers the click and text listeners before setupUI fills the fields, so text
 * prefilled by setupUI already reaches mInputServerIp and mInputRoomNum. Picking the EAAS entry
 * hides the address and room inputs and shows a QR code of the device MAC; picking the other entry
 * does the reverse. Other buttons wipe cached preferences, image folders and the heartbeat log, or
 * open system settings with a fallback popup grid of installed apps.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.adapter.quick.BaseAdapterHelper;
import com.galvonex.zhtv.lan.adapter.quick.QuickAdapter;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.ActivityUtils;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.FastClickUtils;
import com.galvonex.zhtv.lan.utils.FileUtils;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.QRHelper;
import com.galvonex.zhtv.lan.utils.RegexUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ScreenUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.widget.SimpleTextWatcher;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class AppSettingsActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AppSettings";

    @BindView(R.id.tv_select_platform)
    TextView tvSelectPlatForm;
    @BindView(R.id.tv_device_mac_value)
    TextView tvDeviceMac;
    @BindView(R.id.tv_device_model_value)
    TextView tvDeviceModel;
    @BindView(R.id.tv_service_ip)
    TextView tvServerIp;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_app_version_value)
    TextView tvAppVersionName;
    @BindView(R.id.et_server_ip)
    EditText etServerIp;
    @BindView(R.id.et_room_number)
    EditText etRoomNum;
    @BindView(R.id.tv_scan_qr_code)
    TextView tvScanCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;
    @BindView(R.id.tv_hint_restart_app)
    TextView tvRestartAppHint;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_system_settings)
    Button btnSystemSettings;

    /**
     * 来自什么页面？
     */
    private String mFrom;
    /**
     * Two platform labels; every branch tells them apart only by whether the label starts with
     * "EAAS", so any new label with that prefix would be handled as the cloud platform.
     */
    private String[] mPlatforms = {"EAAS云", "本地"};
    /**
     * 服务器地址
     */
    private String mServerIp;
    /**
     * 输入服务器地址
     */
    private String mInputServerIp;
    /**
     * 输入房间号
     */
    private String mInputRoomNum;
    /**
     * 选择的平台
     */
    private String mPlatForm;
    /**
     * Created on the first platform popup and reused after that; its data list is what the item
     * click reads the chosen label from.
     */
    private QuickAdapter<String> mPlatformAdapter;
    /**
     * Built once in showChosePlatformPop and kept for later clicks.
     */
    private PopupWindow mPlatformPop;
    /**
     * Replaced by a new instance each time showAllAppPopupWindow runs; dismissPop only reaches the
     * latest one.
     */
    private PopupWindow mAllAppPop;
    /**
     * Installed apps minus this package, refilled by queryAllApp and shared with the grid adapter
     * and its click handler, which index it by position.
     */
    private List<AppUtils.AppInfo> mAppList = new LinkedList<>();


    /**
     * 关闭
     */
    private void dismissPop() {
        // Each popup is null-checked because either one may not have been created yet.
        if (mPlatformPop != null && mPlatformPop.isShowing()) {
            mPlatformPop.dismiss();
        }
        if (mAllAppPop != null && mAllAppPop.isShowing()) {
            mAllAppPop.dismiss();
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // 选择平台
        tvSelectPlatForm.setOnClickListener(this);
        btnSystemSettings.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        // 监听输入
        etServerIp.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mInputServerIp = s.toString().trim();
            }
        });
        etRoomNum.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only held here; onSaveAppSettings writes it to storage only when it is
                // non-empty.
                mInputRoomNum = s.toString().trim();
                Log.i(TAG, "afterTextChanged: mInputRoomNum=" + mInputRoomNum);
            }
        });
    }

    /**
     * 保存输入的App设置
     */
    private void onSaveAppSettings() {
        // 防止快速点击
        if (FastClickUtils.isFastClick()) {
            ToastUtils.showShort(getResources().getString(R.string.toast_fast_click));
            return;
        }
        // 选择的平台
        String platform = tvSelectPlatForm.getText().toString();
        // The platform is read from the label text rather than mPlatForm; setupUI and the platform
        // popup always set both together.
        if (platform.startsWith("EAAS")) {
            // EAAS云
            mServerIp = "eaas.example:9501";
        } else {
            // A saved local address passes this check without retyping, because setupUI's setText
            // fires the watcher that initEvent registered first.
            if (TextUtils.isEmpty(mInputServerIp)) {
                ToastUtils.showShort("请输入服务器IP地址！");
                return;
            }
            mServerIp = mInputServerIp;
        }
        // 判断有没有带 http:// 或 https://
        if (mServerIp.startsWith("http://") || mServerIp.startsWith("https://")) {
            String[] split = mServerIp.split("//", -1);
            mServerIp = split[1];
        }
        Log.i(TAG, "onSaveAppSettings: mServerIp=" + mServerIp);
        // The fixed EAAS address is accepted as is; any other value must pass the strict IP check
        // or the host check, otherwise nothing is saved and no restart happens.
        if (!mServerIp.equals("eaas.example:9501") &&
                !RegexUtils.isStrictIp(mServerIp) &&
                !RegexUtils.isHost(mServerIp)) {
            ToastUtils.showLong("服务器地址不合法，请检查！");
            return;
        }

        Log.i(TAG, "onSaveAppSettings: serverIp=" + mServerIp);
        // 检查配置是否有更改
        SPUtils spUtils = SPUtils.getInstance();
        String sp_serverIp = spUtils.getString(ConstantValue.SERVER_IP);
        // 服务器地址改了，就把签名清空
        if (!mServerIp.equals(sp_serverIp)) {
            spUtils.put(ConstantValue.SERVER_IP, mServerIp);
            // 清空签名，重新去获取
            spUtils.put(ConstantValue.CACHE_JSON, "");
            spUtils.put(ConstantValue.FINGER_PRINT, "123456");
            spUtils.put(ConstantValue.BOOT_IMAGE, "");

        }
        // An empty room field leaves the previously stored room number in place instead of erasing
        // it.
        if (!TextUtils.isEmpty(mInputRoomNum)) {
            spUtils.put(ConstantValue.ROOM_NUM, mInputRoomNum);
        }
        // 提示用户重启App
        tvRestartAppHint.setVisibility(View.VISIBLE);
        // 延迟 2 秒重启App
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 2000 ms after the restart hint appears; ActivityUtils.finishAll runs before
                // relaunchApp so the app comes back up reading the newly saved values.
                ActivityUtils.finishAll();
                AppUtils.relaunchApp(true);
            }
        }, 2000L);
    }

    /**
     * 查询所有App
     */
    private void queryAllApp() {
        // AppUtils.getAppsInfo runs in doInBackground and its list is handed to onSuccess, which
        // rebuilds mAppList and opens the grid popup.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<AppUtils.AppInfo>>() {
            @Override
            public List<AppUtils.AppInfo> doInBackground() throws Throwable {
                return AppUtils.getAppsInfo();
            }

            @Override
            public void onSuccess(List<AppUtils.AppInfo> result) {
                // An empty result only shows a toast; the popup is not opened and mAppList keeps
                // any earlier contents.
                if (result.size() == 0) {
                    showToastShort("未找到系统设置！");
                    return;
                }
                if (mAppList.size() > 0) {
                    mAppList.clear();
                }
                for (AppUtils.AppInfo appInfo : result) {
                    // 排除本应用
                    if (!context.getPackageName().equals(appInfo.getPackageName())) {
                        mAppList.add(appInfo);
                    }
                }
                showAllAppPopupWindow();
            }
        }, 10);
    }

    /**
     * Fills the device and version fields, derives the platform from the stored server address and
     * shows the matching inputs or QR code.
     */
    private void setupUI() {
        tvAppVersionName.setText(AppUtils.getAppVersionName());
        tvDeviceMac.setText(MyApp.getDeviceMac());
        tvDeviceModel.setText(MyApp.getDeviceModel());
        mServerIp = SPUtils.getInstance().getString(ConstantValue.SERVER_IP);
        // An unset address or the bare "eaas.example" host is normalized to the port-qualified
        // EAAS address, so a fresh install opens on EAAS; any other stored value is shown as the
        // local platform.
        if (TextUtils.isEmpty(mServerIp) || mServerIp.equals("eaas.example")) {
            mServerIp = "eaas.example:9501";
        }
        if (mServerIp.equals("eaas.example:9501")) {
            tvSelectPlatForm.setText("EAAS云");
            mPlatForm = "EAAS云";
        } else {
            tvSelectPlatForm.setText("本地");
            mPlatForm = "本地";
        }
        // 一开始默认是 EAAS云，所以这里这样判断，看是不是显示其他输入框
        if (mPlatForm.startsWith("EAAS")) {
            tvServerIp.setVisibility(View.GONE);
            etServerIp.setVisibility(View.GONE);
            tvRoomNum.setVisibility(View.GONE);
            etRoomNum.setVisibility(View.GONE);
            // 生成二维码
            int size = getResources().getDimensionPixelSize(R.dimen.px176);
            QRHelper qrHelper = new QRHelper();
            Bitmap bitmap = qrHelper.buildQRCode(
                    MyApp.getDeviceMac(), size, size);
            if (bitmap != null) {
                ivQRCode.setImageBitmap(bitmap);
            } else {
                Log.e(TAG, "setupUI: 生成二维码Bitmap为空。");
            }
            ivQRCode.setVisibility(View.VISIBLE);
        } else {
            ivQRCode.setVisibility(View.GONE);
            // 房间号
            String roomNumber = SPUtils.getInstance().getString(ConstantValue.ROOM_NUM);
            Log.i(TAG, "setupUI: roomNumber=" + roomNumber);
            // Setting the text fires the watchers from initEvent, which copy these values into
            // mInputServerIp and mInputRoomNum.
            etServerIp.setText(mServerIp);
            etRoomNum.setText(roomNumber);
            // 光标放最后
            etServerIp.setSelection(mServerIp.length());
            tvServerIp.setVisibility(View.VISIBLE);
            etServerIp.setVisibility(View.VISIBLE);
            tvRoomNum.setVisibility(View.VISIBLE);
            etRoomNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh grid popup over mAppList on each call; it is reached only from queryAllApp
     * after the list is refilled.
     */
    private void showAllAppPopupWindow() {
        View popView = inflater.inflate(R.layout.pop_all_app, null);
        GridView gvAllApps = popView.findViewById(R.id.gv_all_apps);
        // 适配器绑定数据
        gvAllApps.setAdapter(new QuickAdapter<AppUtils.AppInfo>(context, R.layout.item_system_app, mAppList) {
            @Override
            protected void convert(BaseAdapterHelper helper, AppUtils.AppInfo item) {
                helper.setImageDrawable(R.id.app_icon, item.getIcon());
                helper.setText(R.id.app_name, item.getName());
            }
        });
        gvAllApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissPop();
                // The position indexes mAppList directly because the adapter was built on that
                // same list.
                String packageName = mAppList.get(position).getPackageName();
                if (!TextUtils.isEmpty(packageName)) {
                    // A failing launchApp is caught and reported as a toast, so the settings
                    // screen stays open.
                    try {
                        AppUtils.launchApp(packageName);
                    } catch (Exception e) {
                        showToastShort("不能打开该应用！");
                        e.printStackTrace();
                    }
                } else {
                    showToastShort("应用包名为空！");
                }
            }
        });
        // Width and height are both half the screen width, so a 1920-pixel-wide screen gives a 960
        // by 960 square; the last argument makes the popup focusable.
        mAllAppPop = new PopupWindow(popView, ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 2, true);
        // The transparent background is set together with outside touch so a touch outside the
        // grid can close it.
        mAllAppPop.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        mAllAppPop.setOutsideTouchable(true);
        mAllAppPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 选择平台
     */
    private void showChosePlatformPop(List<String> sources) {
        // Popup, list and adapter are created only on the first call; later calls reuse them, so
        // the sources argument matters only the first time.
        if (mPlatformPop == null) {
            View contentView = inflater.inflate(R.layout.pop_lv_chose, null);
            ListView listView = contentView.findViewById(R.id.lv);
            mPlatformAdapter = new QuickAdapter<String>(context, R.layout.item_list_one_text, sources) {
                @Override
                protected void convert(BaseAdapterHelper helper, String s) {
                    helper.setText(R.id.tv_name, s);
                }
            };
            listView.setAdapter(mPlatformAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mPlatformPop.dismiss();
                    // The label comes from the adapter's data list, which holds the sources given
                    // when the popup was first built.
                    mPlatForm = mPlatformAdapter.getDataList().get(position);
                    tvSelectPlatForm.setText(mPlatForm);
                    // setupUI builds the QR bitmap only when the page opens on EAAS, so it is
                    // also built here when switching to EAAS.
                    if (mPlatForm.startsWith("EAAS")) {
                        int size = getResources().getDimensionPixelSize(R.dimen.px176);
                        Bitmap bitmap = new QRHelper().buildQRCode(MyApp.getDeviceMac(), size, size);
                        if (bitmap != null) {
                            ivQRCode.setImageBitmap(bitmap);
                        }
                        ivQRCode.setVisibility(View.VISIBLE);
                        tvServerIp.setVisibility(View.GONE);
                        etServerIp.setVisibility(View.GONE);
                        tvRoomNum.setVisibility(View.GONE);
                        etRoomNum.setVisibility(View.GONE);
                    } else {
                        ivQRCode.setVisibility(View.GONE);
                        tvServerIp.setVisibility(View.VISIBLE);
                        etServerIp.setVisibility(View.VISIBLE);
                        tvRoomNum.setVisibility(View.VISIBLE);
                        etRoomNum.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Width is the px400 dimension; height wraps the list content.
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.px400);
            mPlatformPop = new PopupWindow(contentView, dimensionPixelSize, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPlatformPop.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        }
        // Set before every show so the list receives key and focus events.
        mPlatformPop.setFocusable(true);
        mPlatformPop.showAsDropDown(tvSelectPlatForm);
    }

    @Override
    public void init() {
        // MyApp.LOCATION is the value onResume passes to reportLocation.
        MyApp.LOCATION = "APP设置页";

        // Read later in onKeyDown to decide whether Back is ignored.
        mFrom = getIntent().getStringExtra("from");
        // 下拉图标
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_triangular_down);
        if (drawable != null) {
            // Compound drawables need explicit bounds; here the arrow is 60 by 50 pixels on the
            // right of the platform label.
            drawable.setBounds(0, 0, 60, 50);
            tvSelectPlatForm.setCompoundDrawables(null, null, drawable, null);
        }
        // 初始化事件
        initEvent();
        // 初始化数据
        setupUI();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_platform:
                dismissPop();
                // Any open popup is closed first so the app grid and the platform list are never
                // shown together.
                showChosePlatformPop(Arrays.asList(mPlatforms));
                break;
            case R.id.btn_system_settings:
                // 打开系统设置
                try {
                    // If no activity handles ACTION_SETTINGS, startActivity throws and the catch
                    // falls back to listing installed apps.
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                } catch (Exception e) {
                    // 如果不能直接跳到系统设置页，就查询所有App
                    queryAllApp();
                }
                break;
            case R.id.btn_clear:
                // 清空所有缓存
                SPUtils spUtils = SPUtils.getInstance();
                // Checks keys custom_menu_0 through custom_menu_49 and rewrites only those with a
                // non-empty value to "".
                for (int i = 0; i < 50; i++) {
                    String key = "custom_menu_" + i;
                    String s = spUtils.getString(key);
                    if (!TextUtils.isEmpty(s)) {
                        spUtils.put(key, "");
                    }
                }
                spUtils.put(ConstantValue.KEY_CONFIG_ENTITY, "");
                // The fingerprint is reset to the same fixed value onSaveAppSettings writes when
                // the server changes.
                spUtils.put(ConstantValue.FINGER_PRINT, "123456");
                spUtils.put(ConstantValue.DEVICE_MAC, "");
                // 所有图片类型的缓存标识值都要清空
                spUtils.put(ConstantValue.CACHE_JSON, "");
                spUtils.put(ConstantValue.BOOT_IMAGE, "");
                spUtils.put(mServerIp, "");
                // 清空图片
                String bootPath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhBoot";
                String welcomePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhWelcome";
                String homePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhHome";
                String introducePath = PathUtils.getInternalAppFilesPath() + File.separator + "ZhIntroduce";

                File bootFile = new File(bootPath);
                if (bootFile.exists()) {
                    FileUtils.deleteAllInDir(bootFile);
                }
                File welcomeFile = new File(welcomePath);
                if (welcomeFile.exists()) {
                    FileUtils.deleteAllInDir(welcomeFile);
                }
                File homeFile = new File(homePath);
                if (homeFile.exists()) {
                    FileUtils.deleteAllInDir(homeFile);
                }
                File introduceFile = new File(introducePath);
                if (introduceFile.exists()) {
                    FileUtils.deleteAllInDir(introduceFile);
                }
                // 清空 log
                String sdPath = PathUtils.getExternalStoragePath();
                String logPath = "";
                // The heartbeat log is looked for on external storage when that path is non-empty,
                // otherwise under internal files; it is deleted only if it exists and is not
                // empty.
                if (!TextUtils.isEmpty(sdPath)) {
                    logPath = sdPath + File.separator + "wisdom_heartbeat_log.txt";
                } else {
                    logPath = PathUtils.getInternalAppFilesPath() + File.separator + "wisdom_heartbeat_log.txt";
                }
                File file = new File(logPath);
                if (file.exists()) {
                    if (file.length() > 0) {
                        file.delete();
                    }
                }
                ToastUtils.showShort("缓存数据已清空！");
                break;
            case R.id.btn_save:
                // Validates, stores and schedules the restart, or returns early with a toast.
                onSaveAppSettings();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 从开机页面跳到这个页面的，那么不响应返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is swallowed only when the screen was opened with from set to "launch"; a null
            // or any other value falls through to the default handling.
            if (!TextUtils.isEmpty(mFrom)) {
                if (mFrom.equals("launch")) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen's location on every resume, with both flags false.
        reportLocation(MyApp.LOCATION, false, false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_app_settings;
    }

}
