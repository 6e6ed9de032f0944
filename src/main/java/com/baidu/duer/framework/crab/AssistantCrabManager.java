/*
 * Wraps the CrabLite crash and log reporting library behind ICrabManager. initialize logs build
 * details, starts CrabLite with the application context and sets its reporting options. Logs are
 * uploaded in one of two ways: the log folder is zipped and the archive sent, or a given path is
 * sent as is. Upload results are only logged.
 */
package com.baidu.duer.framework.crab;

import android.os.Build;

import com.baidu.crabsdk.lite.CrabLite;
import com.baidu.crabsdk.lite.OnUploadFilesCallback;
import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.common.util.ZipUtils;

import java.io.File;

public class AssistantCrabManager implements ICrabManager {

    public static final String TAG = "AssistantCrabManager";

    public void initialize(String appKey) {
        Logs.d(TAG, "versionName:" + "1.3.4");
        Logs.d(TAG, "versionCode:" + "10034");
        Logs.d(TAG, "CPU_ABI:" + Build.CPU_ABI);
        // Every CrabLite call in this class passes this same package name as its first argument.
        CrabLite.init(AppScope.getContext(), "YOUR_CRAB_APP_KEY", "com.baidu.duer",
                "1.3.4", "10034");
        CrabLite.appLife("com.baidu.duer");
        CrabLite.setCollectScreenshot("com.baidu.duer", false);
        CrabLite.setDebugMode("com.baidu.duer", false);
        CrabLite.setSendPrivacyInformation("com.baidu.duer", true);
        // The appKey parameter is applied here as the app id.
        CrabLite.setAppId("com.baidu.duer", appKey);
        // false allows crash uploads over any network, not only Wi-Fi.
        CrabLite.setUploadCrashOnlyWifi("com.baidu.duer", false);
        CrabLite.setUploadLimitOfSameCrashInOneday("com.baidu.duer", -1);
    }

    @Override
    public void setLogEnable(boolean enable) {
        CrabLite.setEnableLog("com.baidu.duer", enable);
        // Switches CrabLite's own logging and the app's Logs output together.
        Logs.setLogEnable(enable);
    }

    @Override
    public void uploadLog() {
        final String logPath = Logs.getLogPath();
        final String zipPath = Logs.getLogZipPath();
        // Upload starts only from the zip success callback, so a failed zip sends nothing and only
        // logs the error code.
        ZipUtils.zipFile(logPath, zipPath, new ZipUtils.ZipStateListener() {
            @Override
            public void onSuccess() {
                Logs.i(TAG, "onSuccess zip file");
                CrabLite.uploadLogs("com.baidu.duer", zipPath, new OnUploadFilesCallback() {
                    @Override
                    public void onFailed(String s) {
                        Logs.e(TAG, "fail upload file");
                    }

                    @Override
                    public void onSuccess() {
                        Logs.i(TAG, "onSuccess upload file");
                        try {
                            // The archive is deleted only after a successful upload, so a failed
                            // upload leaves it at zipPath.
                            new File(zipPath).delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFail(int errorCode) {
                Logs.e(TAG, "onFail zip file error code = " + errorCode);
            }
        });

    }

    @Override
    public void uploadLog(final String path) {
        // Sends the given path without zipping and never deletes it; both outcomes are only
        // logged.
        CrabLite.uploadLogs("com.baidu.duer", path, new OnUploadFilesCallback() {
            @Override
            public void onFailed(String s) {
                Logs.i(TAG, "fail upload file path = " + path);
            }

            @Override
            public void onSuccess() {
                Logs.i(TAG, "onSuccess upload file path = " + path);
            }
        });
    }

    public void release() {
        // Crab 没有需要释放的资源
    }

}
