/*
 * Downloads a URL into a directory on a background thread through one shared OkHttp client.
 * downloadFile checks its arguments and hands the work to ThreadUtils' cached pool, where download
 * runs the request synchronously. download streams the body into a name.tmp file beside the target
 * and moves it to the final name only after the whole body has been written, so a half-written
 * file never has that name. Success is only logged; no failure callback is overridden here.
 */
package com.galvonex.zhtv.lan.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台下载资源文件到指定目录，文件名取自地址的最后一段；先写临时文件，完成后改名。
 */
public final class DownloadUtils {
    private static final String TAG = "DownloadUtils";
    /**
     * volatile is what makes the double-checked locking in getInstance work: without it another
     * thread could see the reference before the instance is fully built.
     */
    private static volatile DownloadUtils sInstance;
    /**
     * One client serves every download, so OkHttp's connection pool and dispatcher are shared
     * rather than rebuilt per file.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private DownloadUtils() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static DownloadUtils getInstance() {
        if (sInstance == null) {
            synchronized (DownloadUtils.class) {
                if (sInstance == null) {
                    sInstance = new DownloadUtils();
                }
            }
        }
        return sInstance;
    }

    public void downloadFile(final String url, final String dirPath) {
        // Empty arguments or a URL with no slash return silently, because the file name is cut
        // from the text after the last slash.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dirPath) || !url.contains("/")) {
            return;
        }
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() throws Throwable {
                return download(url, dirPath);
            }

            @Override
            public void onSuccess(File result) {
                Log.i(TAG, "downloaded: " + result);
            }
        });
    }

    File download(String url, String dirPath) throws Exception {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dirPath);
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        File target = new File(dir, name);
        File temp = new File(dir, name + ".tmp");
        Request request = new Request.Builder().url(UrlPathUtils.validateUrl(url)).build();
        try (Response response = mClient.newCall(request).execute()) {
            // This throws before the temp file is opened, so an error status leaves no file
            // behind.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("HTTP " + response.code() + " for " + url);
            }
            // Both streams are closed by try-with-resources before the rename, so the temp file
            // holds the full body when it is moved.
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        }
        // An existing file with the same name is deleted first, so the rename never has to
        // overwrite a destination.
        if (target.exists() && !target.delete()) {
            throw new IllegalStateException("cannot replace " + target);
        }
        if (!temp.renameTo(target)) {
            throw new IllegalStateException("cannot rename " + temp);
        }
        return target;
    }
}
