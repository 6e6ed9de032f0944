/*
 * Downloads and installs, one at a time, the third-party apps that the home-screen configuration
 * lists but the device lacks or has in an older version, then finishes with RESULT_OK. init parses
 * the configuration JSON passed in the Intent, shows the background and builds the queue in
 * lookupThirdApps. fetchOne and the Handler then drive the loop: MSG_FETCH starts a download, and
 * every way a download can end removes its queue entry and posts MSG_DOWNLOAD_COMPLETE, which
 * fetches the next entry or closes the screen. An install ends either through onActivityResult or
 * through an InstallAppEvent delivered by EventBus.
 */
package com.galvonex.zhtv.lan.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.event.InstallAppEvent;
import com.galvonex.zhtv.lan.utils.AppUtils;
import com.galvonex.zhtv.lan.utils.GsonUtil;
import com.galvonex.zhtv.lan.utils.PathUtils;
import com.galvonex.zhtv.lan.utils.ShellUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.UrlPathUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 开机自动下载配置的第三方应用
 */

public class BootDownloadThirdAppActivity extends BaseActivity {
    private final static String TAG = "BootDownloadThirdApp";

    @BindView(R.id.iv_download_bg)
    ImageView ivBg;
    @BindView(R.id.tv_app_count)
    TextView tvAppCount;
    @BindView(R.id.tv_download_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_download_progress)
    TextView tvProgress;
    @BindView(R.id.pb_download)
    ProgressBar progressBar;

    /**
     * Home configuration parsed from the Intent extra; init finishes the activity early if it is
     * null or has no menus.
     */
    private IntroduceAndHomeBean mDataBean;
    /**
     * Pending queue mapping the app's display name in the current language to its download URL.
     * Entries leave it only when their download or install ends, and two apps with the same
     * display name share one entry, the later URL winning.
     */
    private HashMap<String, String> apps;
    /**
     * Display name of the app whose install is under way, used as the queue key to remove once the
     * install result or event arrives.
     */
    private String mApkName;
    private String mLanguage;
    /**
     * Queue size when it was built, kept fixed so the screen can show "current / total" while the
     * queue shrinks.
     */
    private int mTotalApp;

    private final int MSG_FETCH = 0x10;
    private final int MSG_DOWNLOAD_COMPLETE = 0x11;
    private final int REQ_INSTALL = 0x12;
    private int mInstallingIndex = 1;

    /**
     * The Handler is built with the Looper of the thread that constructs the activity, so each
     * fetch and completion step runs as a separate message on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_FETCH:
                    String appValue = (String) msg.obj;
                    // Splits the "name##url" string built in fetchOne back into the display name
                    // and the URL.
                    String name = appValue.split("##")[0];
                    String url = appValue.split("##")[1];
                    downloadThirdApp(name, url);
                    break;
                case MSG_DOWNLOAD_COMPLETE:
                    // Starts the next queued app, or, once the queue is empty, closes the screen
                    // with RESULT_OK.
                    boolean exists = fetchOne();
                    if (!exists) {
                        Intent data = new Intent();
                        setResult(RESULT_OK, data);
                        finish();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boot_download_third_app;
    }

    @Override
    public void init() {
        // Every exit from this screen, including bad data, sets RESULT_OK before finishing.
        String extraDataJson = getIntent().getStringExtra(ConstantValue.HOME_DATA_JSON);
        mDataBean = GsonUtil.fromJson(extraDataJson, IntroduceAndHomeBean.class);
        mLanguage = MyApp.getLanguage();
        if (mDataBean == null) {
            ToastUtils.showLong(mLanguage.equals("zh") ? "数据格式异常！" : "Data format anomaly.");
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
            return;
        }

        //1.设置背景
        if (mDataBean.bgimg != null && mDataBean.bgimg.size() > 0) {
            // Uses only the first configured background image and shows the local drawable if it
            // fails to load.
            Glide.with(BootDownloadThirdAppActivity.this).load(UrlPathUtils.validateUrl(mDataBean.bgimg.get(0))).error(R.drawable.local_movie_bg).into(ivBg);
        } else {
            Glide.with(BootDownloadThirdAppActivity.this).load(R.drawable.local_movie_bg).into(ivBg);
        }

        //若配置菜单为空
        if (mDataBean.menus == null || mDataBean.menus.size() == 0) {
            ToastUtils.showLong(mLanguage.equals("zh") ? "没有菜单数据，请检查网页端配置！" : "There is no menu data, please check the web side configuration");
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
            return;
        }

        // Registered only after the data checks pass, so install events are received only while a
        // queue is being processed.
        EventBus.getDefault().register(this);
        //2.查询配置的未下载的应用下载自动安装
        lookupThirdApps();
    }

    private void downloadThirdApp(String name, String url) {
        Log.d(TAG, "downloadThirdApp: 剩余待下载apk个数="+apps.size());
        Log.d(TAG, "downloadThirdApp: name="+name+", url="+url);
        String internalAppFilesPath = PathUtils.getInternalAppFilesPath();
        // The file name comes from the URL, and any earlier file with that name is deleted so the
        // download starts from an empty file.
        String apkName = AppUtils.getApkName(url);
        File apkFile = new File(internalAppFilesPath, apkName);
        if (apkFile.exists()) {
            boolean flag = apkFile.delete();
            Log.i(TAG, "downloadThirdApp: 存在该apk，下载之前先删除旧的apk-->" + flag);
        }
        OkHttpUtils.get().url(UrlPathUtils.validateUrl(url)).build()
                .execute(new FileCallBack(internalAppFilesPath, apkName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Turns the progress value into a whole percent, e.g. 0.456 becomes 46.
                        int sofar = Math.round(progress * 100);
                        tvProgress.setText(sofar + "%");
                        progressBar.setProgress(sofar);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // Position = 1 + apps already finished. With 3 queued and 2 still in the
                        // map this gives 1 + 3 - 2 = 2, shown as "2/3".
                        int i = 1;
                        if (mTotalApp != 1) {
                            i += mTotalApp - apps.size();
                        }
                        tvAppCount.setText(mLanguage.equals("zh") ? "应用安装进度：" + "当前第" + (i) + "个" + "/总共" + mTotalApp + "个" : "Installing application: " + (i) + "/" + mTotalApp);
                        tvAppName.setText(mLanguage.equals("zh") ? "正在下载：" + name : "Downloading: " + name);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "downloadThirdApp onError: " + e.toString());
                        // A failed download is dropped, not retried. The entry must be removed
                        // before the completion message, or fetchOne would pick the same app
                        // again.
                        apps.remove(name);
                        mHandler.sendEmptyMessage(MSG_DOWNLOAD_COMPLETE);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // An empty file is skipped the same way as a failed download.
                        if (response.length() == 0) {
                            //0字节文件，跳过
                            apps.remove(name);
                            mHandler.sendEmptyMessage(MSG_DOWNLOAD_COMPLETE);
                            return;
                        }

                        mApkName = name;
                        // Mode 644 makes the downloaded file readable by all users, not only by
                        // this app.
                        ShellUtils.execCmd("chmod 644 " + response.getAbsolutePath(), false);
                        // Two install paths: the silent path reports completion through
                        // InstallAppEvent, while installApp reports back through onActivityResult
                        // with REQ_INSTALL.
                        if (ConstantValue.BUILD_TYPE_SYSTEM == "release") {
                            tvAppName.setText(mLanguage.equals("zh") ? "正在安装：" + name : "Installing: " + name);
                            AppUtils.silentInstallation(BootDownloadThirdAppActivity.this, response, true);
                        } else {
                            AppUtils.installApp(BootDownloadThirdAppActivity.this, response, REQ_INSTALL);
                        }
                    }
                });
    }

    /**
     * 获取下一个应用
     */
    private boolean fetchOne() {
        // Takes whichever entry the HashMap yields first, so apps do not install in configuration
        // order. It does not remove the entry, and returns false only when the queue is empty.
        Iterator<Map.Entry<String, String>> iterator = apps.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            Message msg = Message.obtain();
            msg.what = MSG_FETCH;
            msg.obj = key + "##" + value;
            mHandler.sendMessage(msg);
            return true;
        }
        return false;
    }

    /**
     * 查询配置的未下载的应用下载自动安装
     */
    private void lookupThirdApps() {
        // Builds the queue from two sources. Menus are checked first, so an app missing from the
        // device is not queued a second time as an upgrade.
        apps = new HashMap<>();

        //1.收集未安装应用
        ArrayList<String> pgkNames = new ArrayList<>();
        for (IntroduceAndHomeBean.MenusBean menu : mDataBean.menus) {
            // Only menus with viewId 107 are considered. An entry is skipped unless its URL
            // contains "/" and its package name contains ".".
            if (menu.viewId == 107) {
                if (TextUtils.isEmpty(menu.url)
                        || !menu.url.contains("/")
                        || TextUtils.isEmpty(menu.pakageName)
                        || !menu.pakageName.contains(".")) {
                    continue;
                }

                boolean appInstalled = AppUtils.isAppInstalled(menu.pakageName);
                if (!appInstalled) {
                    // The display name follows the UI language: en_zh for "zh", en_us otherwise.
                    apps.put(mLanguage.equals("zh") ? menu.name.en_zh : menu.name.en_us, menu.url);
                    pgkNames.add(menu.pakageName);
                    Log.i(TAG, "lookupThirdApps: 桌面存在未下载的第三方应用：" + menu.pakageName);
                }
            }
        }

        //2.收集可更新应用
        List<IntroduceAndHomeBean.ThirdAppUpGrade> third_app_upgrades = mDataBean.third_app_upgrade;
        // An upgrade is queued only for an installed package that is not already queued and whose
        // configured version is higher than the installed version code, e.g. 6 against 5.
        if (third_app_upgrades != null && third_app_upgrades.size() > 0) {
            for (IntroduceAndHomeBean.ThirdAppUpGrade thirdAppUpgrade : third_app_upgrades) {
                if (TextUtils.isEmpty(thirdAppUpgrade.url)
                        || !thirdAppUpgrade.url.contains("/")
                        || TextUtils.isEmpty(thirdAppUpgrade.pakageName)
                        || !thirdAppUpgrade.pakageName.contains(".")) {
                    continue;
                }

                boolean appInstalled = AppUtils.isAppInstalled(thirdAppUpgrade.pakageName);
                int currentVersion = AppUtils.getAppVersionCode(thirdAppUpgrade.pakageName);
                if (appInstalled && !pgkNames.contains(thirdAppUpgrade.pakageName) && thirdAppUpgrade.versions > currentVersion) {
                    apps.put(mLanguage.equals("zh") ? thirdAppUpgrade.name.en_zh : thirdAppUpgrade.name.en_us, thirdAppUpgrade.url);
                    Log.i(TAG, "lookupThirdApps: 桌面配置的第三方应用有更新：" + thirdAppUpgrade.pakageName + ", 当前版本=" + currentVersion + ", 线上版本=" + thirdAppUpgrade.versions);
                }
            }
        }

        mTotalApp = apps.size();
        Log.d(TAG, "lookupThirdApps: mTotalApp size is " + apps.size());
        // With nothing to install, the screen closes at once with RESULT_OK.
        if (apps.size() == 0) {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();
            return;
        }

        fetchOne();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Any result code, including a cancelled install, counts as finished, so the loop moves on
        // either way.
        if (requestCode == REQ_INSTALL) {
            apps.remove(mApkName);
            mHandler.sendEmptyMessage(MSG_DOWNLOAD_COMPLETE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //下载安装过程中拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The Back key is swallowed so the user cannot leave while the queue is running.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveInstallAppEvent(InstallAppEvent event) {
        // Ignores events that arrive while the activity is closing, when the queue no longer needs
        // to advance.
        if (!isFinishing() && !isDestroyed()) {
            apps.remove(mApkName);
            mHandler.sendEmptyMessage(MSG_DOWNLOAD_COMPLETE);
        }
    }
}
