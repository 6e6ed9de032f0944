/*
 * Shares the crash directory with CrashHandler and uploads the files there. uploadLog reads the
 * upload URL from SPUtils and, if one is set, runs upload on ThreadUtils' cached pool. upload
 * posts each file as multipart form data along with the device MAC, and deletes it only after a
 * successful response. A file that fails stays on disk and is sent again on the next call.
 */
package com.galvonex.zhtv.lan.crash;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ThreadUtils;
import com.galvonex.zhtv.lan.utils.Utils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 崩溃日志：保存在应用目录 crash 下，登录 MQTT 成功后上传到服务器下发的 log_url，上传成功的删除。
 */
public class CrashLogManager {
    private static final String TAG = "CrashLogManager";

    /**
     * Lives under the app's internal files directory; CrashHandler writes here and upload reads
     * here.
     */
    public static File getCrashLogDir(Context context) {
        return new File(context.getFilesDir(), "crash");
    }

    public void uploadLog() {
        final String logUrl = SPUtils.getInstance().getString(ConstantValue.SP_LOG_URL);
        // With no stored URL, nothing is uploaded and the files stay.
        if (TextUtils.isEmpty(logUrl)) {
            return;
        }
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() throws Throwable {
                // upload makes blocking network calls, so it runs in the background task rather
                // than on the caller's thread.
                return upload(logUrl);
            }

            @Override
            public void onSuccess(Integer result) {
                Log.i(TAG, "uploaded crash logs: " + result);
            }
        });
    }

    /**
     * 逐个上传日志文件，返回成功上传（并已删除）的数量
     */
    int upload(String logUrl) {
        // listFiles returns null when the directory does not exist or cannot be read, and the
        // check below turns that into 0.
        File[] files = getCrashLogDir(Utils.getApp()).listFiles();
        if (files == null) {
            return 0;
        }
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).build();
        int count = 0;
        for (File file : files) {
            // Subdirectories are skipped; only plain files are sent.
            if (!file.isFile()) {
                continue;
            }
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("mac", MyApp.getDeviceMac())
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("text/plain"), file))
                    .build();
            Request request = new Request.Builder().url(logUrl).post(body).build();
            // execute is synchronous, and try-with-resources closes the response and its body.
            try (Response response = client.newCall(request).execute()) {
                // A file counts only if the server accepts it and the delete succeeds; for
                // example, with 3 files where one gets an HTTP 500, the result is 2 and that file
                // remains.
                if (response.isSuccessful() && file.delete()) {
                    count++;
                }
            } catch (Exception e) {
                // An exception on one file is logged and the loop continues with the next file.
                Log.e(TAG, "upload " + file.getName() + " failed", e);
            }
        }
        return count;
    }
}
