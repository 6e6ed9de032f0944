/*
 * Script-callable image download. download rejects empty URLs, skips URLs already recorded, picks
 * a fresh file name in the public external directory named by FOLDER_NAME, and streams the HTTP
 * response body into that file through OkHttpUtil. The outcome goes back to the script callback as
 * "1" or "0", and on success the media scanner is asked to index the file. The synchronized
 * uploadList holds URLs that are in flight or already done; a failure removes its URL so it can be
 * tried again, and onDestroy clears the list.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.wrapper.Wrapper;
import com.baidu.duer.extend.swan.component.OkHttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 下载图片到本地
 */
public class DownloadWrapper extends Wrapper {
    private static String TAG = "DownloadWrapper";

    private static String FOLDER_NAME = "atom";

    private OkHttpUtil mOkHttpUtil;
    /**
     * Weak reference so this wrapper does not keep the context alive; the gallery scan is skipped
     * once the context has been collected.
     */
    private WeakReference<Context> mContextRef;

    public DownloadWrapper(Context context) {
        this.mOkHttpUtil = new OkHttpUtil(context);
        this.mContextRef = new WeakReference<>(context);
    }

    /**
     * Native层下载文件工具
     *
     * @param url      下载链接
     * @param filePath 存放文件:绝对路径
     */
    private void nativeDownloadFile(final String url, final String filePath,
                                    final DownloaderCallback callback) {
        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i(TAG, "onFailed", e);
                callback.onFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // The target file may not exist yet at this point; removeTargetFile deletes it
                    // only if it does.
                    removeTargetFile(filePath);
                    callback.onFailed(
                            new RuntimeException("http execute failed, code:" + response.code()
                                    + ", message:" + response.message()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[8192];
                int len = 0;
                OutputStream fos = null;
                try {
                    File file = new File(filePath);
                    // The result of createNewFile is ignored, since FileOutputStream creates or
                    // truncates the file either way.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    // read returns -1 at end of stream; a zero-length read writes nothing and the
                    // loop simply continues.
                    while ((len = is.read(buf)) > -1) {
                        fos.write(buf, 0, len);
                    }
                    // onSucceed runs before the finally block closes the streams, so the script
                    // callback and the gallery scan start while the output stream is still open.
                    callback.onSucceed();
                } catch (IOException exception) {
                    // A partially written file is deleted when reading or writing fails.
                    removeTargetFile(filePath);
                    callback.onFailed(exception);
                } finally {
                    // Closing happens on both paths; an IOException thrown by close propagates out
                    // of onResponse.
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }

            }
        };

        mOkHttpUtil.getResponseFromServer(url, responseCallback);
    }


    /**
     * 通知系统图库更新
     *
     * @param filePath 文件路径
     */
    private void notifySystemUpdateImageGallery(String filePath) {
        // The scan needs a live context, so the update is skipped silently when there is none.
        if (mContextRef == null || mContextRef.get() == null) return;
        MediaScannerConnection.scanFile(
                mContextRef.get(),
                new String[]{ filePath },
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    private void removeTargetFile(String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                // The result of delete and any exception are ignored, so cleanup can never turn
                // into a second failure callback.
                file.delete();
            }
        } catch (Exception e) {
            // ignored exception
        }
    }

    @AtomMethod("download")
    public void download(final String url, String filePath, final Executor.Callback callback) {
        if (TextUtils.isEmpty(url)) {
            LogUtils.i(TAG, "url is empty");
            // The callback answers with string flags: "1" means succeeded or already requested,
            // and "0" means failed or empty URL.
            callback.call("0");
            return;
        }
        // A url is not requested again once it succeeded or while it is in progress; a failed
        // url is removed so it can be retried.
        if (uploadList.contains(url)) {
            LogUtils.i(TAG, "url contains");
            callback.call("1");
            return;
        }
        uploadList.add(url);
        //尝试后缀名，若无则自动添加
        filePath = rebuildFinalTargetPath(url, filePath);
        LogUtils.i(TAG, "DownloadWrapper download " + url + " to => " + filePath);

        final String finalPath = filePath;
        nativeDownloadFile(url, finalPath, new DownloaderCallback() {
            @Override
            public void onFailed(Exception e) {
                LogUtils.e(TAG, "DownloadWrapper download " + url + " result => failed", e);
                uploadList.remove(url);
                callback.call("0");
            }

            @Override
            public void onSucceed() {
                LogUtils.i(TAG, "DownloadWrapper download " + url + " result => succeed");
                callback.call("1");
                // The scan runs after the script has already been told about the success.
                notifySystemUpdateImageGallery(finalPath);
            }
        });

    }

    /**
     * Although declared after download, this field is initialized when the instance is
     * constructed, before any method can run.
     */
    private List<String> uploadList = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void onDestroy() {
        uploadList.clear();
        super.onDestroy();
    }

    public String rebuildFinalTargetPath(String url, String targetPath) {
        String finalTargetPath;
        String postfix = ".jpg";
        // 只在最后一段路径中查找后缀，避免把域名中的点当作后缀
        String lastSegment = url.substring(url.lastIndexOf("/") + 1);
        if (lastSegment.contains(".")) {
            postfix = lastSegment.substring(lastSegment.lastIndexOf("."));
        }
        // Creates the directory if it is missing; the result of mkdirs is not checked.
        File gallery = Environment.getExternalStoragePublicDirectory(FOLDER_NAME);
        if (!gallery.exists()) {
            gallery.mkdirs();
        }
        // A random UUID name means repeated downloads, even of the same URL, write to different
        // files.
        String maybeImage = UUID.randomUUID().toString() + postfix;
        finalTargetPath = new File(gallery, maybeImage).getAbsolutePath();
        return finalTargetPath;
    }

    public interface DownloaderCallback {
        void onFailed(Exception e);

        void onSucceed();
    }
}
