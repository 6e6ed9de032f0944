/*
 * Checks a remote endpoint for a newer app version and, after the user confirms, downloads and
 * installs it. checkApkVersion is the entry point: it allows at most one request per minute,
 * parses the JSON reply into CheckVersionBean, and either shows a confirm dialog or tells the
 * listener no upgrade is needed. Confirming goes to configUpgradeApk, which reuses an already
 * downloaded APK if its MD5 matches. Otherwise it asks for storage permission and downloads the
 * APK into the app's external download folder. The downloaded file is hashed once more without
 * retry, and a match starts installation.
 */
package com.galvonex.zhtv.lan.utils;

import android.Manifest;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.CheckVersionBean;
import com.galvonex.zhtv.lan.widget.DialogHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 版本更新
 */
public class UpgradeVersionUtils implements LifecycleEventObserver {
    private final String TAG = UpgradeVersionUtils.class.getSimpleName();
    private AppCompatActivity mActivity;
    /**
     * Ends with a slash; downloads are written here and configUpgradeApk looks here for a cached
     * APK.
     */
    private final String mNewVersionApkPath = PathUtils.getExternalAppFilesPath() + "/download/";
    private UpgradeVersionListener mUpgradeVersionListener;
    /**
     * Wall-clock time in milliseconds of the last request; 0 lets the first call through.
     */
    private long mLastCheckVersion = 0;

    public UpgradeVersionUtils(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Hashes apkFile on a single background thread and installs it only when the hash equals
     * bean's file_md5, ignoring case. On an empty or different hash, retryDownload true downloads
     * again (the cached-file case), while false stops without a message (the just-downloaded
     * case), so a bad download cannot loop forever.
     */
    private void checkApkMd5(CheckVersionBean bean, File apkFile, boolean retryDownload) {
        ThreadUtils.executeBySingle(new ThreadUtils.Task<String>() {
            @Override
            public void onFail(Throwable t) {
                Log.e(TAG, "checkApkMd5 onFail: " + t);
            }

            @Nullable
            @Override
            public String doInBackground() {
                return Md5Utils.getFileMd5(apkFile);
            }

            @Override
            public void onSuccess(@Nullable String md5) {
                Log.e(TAG, "checkApkMd5 onSuccess: " + md5);
                if (!TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(bean.getFile_md5())) {
                    installApi(apkFile);
                } else {
                    if (retryDownload) {
                        // Downloads again under the same name that configUpgradeApk checked.
                        checkDownloadPermission(bean, getNewVersionApkName(bean));
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Downloads only if WRITE_EXTERNAL_STORAGE is granted; a denial shows a toast and ends the
     * flow.
     */
    private void checkDownloadPermission(CheckVersionBean bean, String apkName) {
        PermissionX.init(mActivity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            downloadApk(bean, apkName);
                        } else {
                            ToastUtils.showShort("没有权限，下载失败");
                        }
                    }
                });
    }

    private void configUpgradeApk(CheckVersionBean bean) {
        String apkName = getNewVersionApkName(bean);
        File apkFile = new File(mNewVersionApkPath, apkName);
        // A zero-length file counts as absent and goes straight to download.
        if (apkFile.exists() && apkFile.length() > 0) {
            checkApkMd5(bean, apkFile, true);
        } else {
            checkDownloadPermission(bean, apkName);
        }
    }

    private void downloadApk(CheckVersionBean bean, String apkName) {
        // FileCallBack saves the response body as apkName inside mNewVersionApkPath.
        OkHttpUtils.get().url(bean.getDownload_url()).build().execute(new FileCallBack(mNewVersionApkPath, apkName) {
            @Override
            public void onError(Call call, Response response, Exception e, int id) {
                Log.e(TAG, "download new version onError: " + e.getMessage());
                ToastUtils.showShort("下载失败");
            }

            @Override
            public void onResponse(File response, int id) {
                Log.e(TAG, "download new version success ");
                // A missing or empty result ends the flow with only the log above.
                if (response != null && response.exists() && response.length() > 0) {
                    checkApkMd5(bean, response, false);
                }
            }
        });
    }

    private String getNewVersionApkName(CheckVersionBean bean) {
        // The name is version number, underscore, version name, e.g. 12 and "1.2.0" give
        // "12_1.2.0.apk"; taking getName keeps only the part after the last separator, so a
        // version name containing "/" cannot point outside the download folder.
        return new File(bean.getVersion_num() + "_" + bean.getVersion_name() + ".apk").getName();
    }

    private void installApi(File apkFile) {
        try {
            // Any exception from the installer is shown as a toast with its message.
            AppUtils.installApp(apkFile);
        } catch (Exception e) {
            ToastUtils.showShort("更新版本失败：" + e.getMessage());
        }
    }

    private void onDoNotNeedUpgrade() {
        if (mUpgradeVersionListener != null) {
            mUpgradeVersionListener.onDoNotNeedUpgrade();
        }
    }

    private void showUpgradeDialog(CheckVersionBean bean) {
        // The cancel button gets a null listener, so cancelling triggers no callback here and the
        // listener is not notified.
        DialogHelper.getConfirmDialog(mActivity,
                "检查到新版本: " + bean.getVersion_name(),
                bean.getUpdate_remark() + "\n" + "确认更新吗?",
                "更新", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        configUpgradeApk(bean);
                    }
                },
                null).show();
    }

    public void checkApkVersion(UpgradeVersionListener listener) {
        mUpgradeVersionListener = listener;
        // A call within 60000 ms of the last check returns at once; e.g. a call 30 s later does
        // nothing except replace the listener, which is then not called.
        if (System.currentTimeMillis() - this.mLastCheckVersion < 60 * 1000) {
            return;
        }
        // The timestamp is set before the request, so a failed request still counts toward the
        // one-minute limit.
        mLastCheckVersion = System.currentTimeMillis();
        OkHttpUtils.get().url("https://updates.example/v3/api/igs/player_update")
                .addParam("packageName", AppUtils.getAppPackageName())
                .addParam("versionNum", AppUtils.getAppVersionCode() + "")
                .addParam("mac", MyApp.getDeviceMac())
                .addParam("model", MyApp.getDeviceModel())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        Log.e(TAG, "checkApkVersion onError: " + e.getMessage());
                        onDoNotNeedUpgrade();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "checkApkVersion onResponse : " + response);
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                CheckVersionBean bean = new Gson().fromJson(response, CheckVersionBean.class);
                                // Upgrades only when the server version number is strictly greater
                                // than the installed version code; an equal number counts as up to
                                // date.
                                if (bean.getVersion_num() > AppUtils.getAppVersionCode()) {
                                    showUpgradeDialog(bean);
                                } else {
                                    onDoNotNeedUpgrade();
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "checkApkVersion onResponse parse error:  " + e.getMessage());
                                onDoNotNeedUpgrade();
                            }
                        } else {
                            onDoNotNeedUpgrade();
                        }
                    }
                });
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Drops the activity reference so this object does not keep a destroyed activity
        // reachable.
        if (event == Lifecycle.Event.ON_DESTROY) {
            mActivity = null;
        }
    }

    /**
     * onDoNotNeedUpgrade is called on every path that shows no upgrade dialog, including errors,
     * parse failures and empty replies, but not on the throttled early return.
     */
    public interface UpgradeVersionListener {
        void onDoNotNeedUpgrade();

        void onNeedUpgrade();

        void onProgress();
    }
}
