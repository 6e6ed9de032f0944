/*
 * Saves a remote image into the public DCIM/Camera folder for a JS caller. download rejects empty
 * or already-accepted URLs, records the URL, and has Glide fetch the file. onResourceReady reads
 * only the image bounds to learn its MIME type and maps that to an extension. copyToDCIMFolder
 * then copies the cached file under a random UUID name and asks the media scanner to index it. JS
 * gets "1" for success or a duplicate and "0" for failure, and a failed URL is removed so it can
 * be retried.
 */
package com.baidu.duer.swan.wrapper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.wrapper.Wrapper;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DownloadWrapper extends Wrapper {
    private static final String FOLDER_NAME = "Camera";
    private static final String TAG = "DownloadWrapper";
    /**
     * URLs accepted by download. An entry stays after success, so a later call with the same URL
     * answers "1" without fetching again; it is removed only on failure or onDestroy.
     */
    private List<String> uploadList = new ArrayList<>();
    /**
     * Held weakly so this wrapper does not keep the Context alive; the media scan is skipped once
     * the Context has been collected.
     */
    private WeakReference<Context> mContextRef;

    public DownloadWrapper(Context context) {
        mContextRef = new WeakReference<>(context);
    }

    /**
     * Copies the whole of in through FileChannel.transferFrom, and try-with-resources closes both
     * channels. Any exception, such as a missing source or an unwritable target, is logged and
     * yields false.
     */
    private boolean copyFile(File in, File out) {
        Logs.d(TAG, "copyFile: " + in + ", to:" + out);
        try (FileChannel inChannel = new FileInputStream(in).getChannel();
                FileChannel outChannel = new FileOutputStream(out).getChannel()) {
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            return true;
        } catch (Exception e) {
            Logs.e(TAG, e, "copyFile: ");
        }
        return false;
    }

    /**
     * Maps a decoder MIME type to a file extension, defaulting to jpg for null, empty or unknown
     * types; for example "image/png" gives "png" and "image/tiff" gives "jpg".
     */
    private String mimeTypeMapping(String mimeType) {
        String imageFormat = "jpg";
        if (TextUtils.isEmpty(mimeType)) {
            Logs.d(TAG, "mimeTypeMapping: mimeType is empty");
            return imageFormat;
        }
        switch (mimeType) {
            case "image/jpeg":
                imageFormat = "jpg";
                break;
            case "image/png":
                imageFormat = "png";
                break;
            case "image/bmp":
                imageFormat = "bmp";
                break;
            case "image/gif":
                imageFormat = "gif";
                break;
            case "image/webp":
                imageFormat = "webp";
                break;
            default:
                break;
        }
        return imageFormat;
    }

    private void nativeDownloadFile(final String url, final DownloaderCallback callback) {
        Glide.with(SystemServiceManager.getAppContext())
                .downloadOnly()
                .load(url)
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        String path = resource.getPath();
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decoding bounds only fills outMimeType without allocating pixels; if the
                        // file cannot be decoded, outMimeType stays null and the jpg default
                        // applies.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        Logs.d(TAG, "options.outMimeType：" + options.outMimeType);
                        boolean result = copyToDCIMFolder(resource, mimeTypeMapping(options.outMimeType));
                        if (result) {
                            callback.onSucceed();
                        } else {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callback.onFailed();
                    }
                });
    }

    private void notifySystemUpdateImageGallery(final String filePath) {
        if (mContextRef != null && mContextRef.get() != null) {
            MediaScannerConnection.scanFile(mContextRef.get(), new String[]{filePath}, null,
                    (path, uri) -> {
                        if (uri != null) {
                            Logs.i(TAG, "scan path:" + path + " uri is:" +uri.toString());
                        }
                    });
        }
    }

    public boolean copyToDCIMFolder(File resource, String imageFormat) {
        // Without mounted external storage the copy is abandoned and the caller reports failure.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        File picturePath = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), FOLDER_NAME);
        if (!picturePath.exists()) {
            picturePath.mkdirs();
        }
        // A random UUID name keeps repeated saves of the same image from overwriting each other; a
        // PNG becomes <uuid>.png.
        String name = UUID.randomUUID().toString() + "." + imageFormat;
        File destFile = new File(picturePath, name);
        boolean result = copyFile(resource, destFile);
        if (result) {
            // The gallery is notified only after a successful copy, so failed copies never reach
            // the media scanner.
            notifySystemUpdateImageGallery(destFile.getAbsolutePath());
        }
        return result;
    }

    @AtomMethod("download")
    public void download(final String url, String packageName, final Executor.Callback cb) {
        if (TextUtils.isEmpty(url)) {
            Logs.i(TAG, "url is empty");
            cb.call("0");
            return;
        }
        // A URL already in uploadList answers "1" whether its download has succeeded or is still
        // running.
        if (uploadList.contains(url)) {
            Logs.i(TAG, "url contains");
            cb.call("1");
            return;
        }
        uploadList.add(url);
        Logs.i(TAG, "DownloadWrapper download " + url);
        nativeDownloadFile(url, new DownloaderCallback() {
            @Override
            public void onSucceed() {
                Logs.i(TAG, "DownloadWrapper download " + url + " result => succeed");
                cb.call("1");
            }

            @Override
            public void onFailed() {
                Logs.e(TAG, "DownloadWrapper download " + url + " result => failed");
                // Removing the URL lets a later download call with it try again.
                uploadList.remove(url);
                cb.call("0");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Forgets accepted URLs before the base teardown.
        uploadList.clear();
        super.onDestroy();
    }

    public interface DownloaderCallback {
        void onSucceed();

        void onFailed();
    }
}
