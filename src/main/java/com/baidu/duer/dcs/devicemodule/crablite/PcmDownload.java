/*
 * Downloads one audio file over HTTP GET into the PCM directory and reports its location on the
 * main thread. Each instance owns a random HTTP tag, so cancel can abort its own request. Cancel
 * also sets a flag that stops the copy, deletes the partial file and suppresses the listener.
 * Errors are only logged and never reach the listener.
 */
package com.baidu.duer.dcs.devicemodule.crablite;

import android.os.Handler;
import android.os.Looper;

import com.baidu.duer.dcs.http.HttpAgent;
import com.baidu.duer.dcs.http.HttpCall;
import com.baidu.duer.dcs.http.HttpRequestParams;
import com.baidu.duer.dcs.http.HttpResponse;
import com.baidu.duer.dcs.http.callback.HttpCallback;
import com.baidu.duer.dcs.util.util.FileUtil;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

public class PcmDownload {
    /**
     * Random per-instance tag that links the request to this object, so cancelRequest affects only
     * this download.
     */
    private String httpTag;
    private static final String TAG = "PcmDownload";
    /**
     * Declared volatile so that a cancel from another thread is seen by the copy loop running in
     * onResponse.
     */
    private volatile boolean isCanceled;

    public PcmDownload() {
        this.httpTag = UUID.randomUUID().toString();
    }

    public void cancel() {
        isCanceled = true;
        HttpAgent.getInstance().cancelRequest(httpTag);
    }

    public void download(String downloadUrl, final OnSuccessListener listener) {
        LogUtil.ic(TAG, "下载url:" + downloadUrl);
        HttpRequestParams params = new HttpRequestParams.Builder()
                .url(downloadUrl)
                .tag(httpTag)
                .build();
        HttpAgent.getInstance().simpleRequest(false, "GET", params, new HttpCallback() {
            @Override
            public void onResponse(HttpCall httpCall, HttpResponse response) throws Exception {
                String pcmDirPath = FileUtil.getPcmDir();
                // Each download gets a random file name, so successive downloads do not overwrite
                // one another.
                String fileName = UUID.randomUUID().toString();
                File pcmFile = new File(pcmDirPath + "/" + fileName);
                LogUtil.ic(TAG, "存储位置:" + pcmFile.getAbsolutePath());
                FileOutputStream outputStream = new FileOutputStream(pcmFile);
                InputStream inputStream = response.byteStream();
                // Copies in 4096-byte chunks and checks the cancel flag before each write.
                byte[] buf = new byte[1024 * 4];
                int len;
                while ((len = inputStream.read(buf)) != -1) {
                    if (isCanceled) {
                        break;
                    }
                    outputStream.write(buf, 0, len);
                }
                outputStream.close();
                // A cancelled download leaves no file behind and does not call the listener.
                if (isCanceled) {
                    pcmFile.delete();
                    return;
                }
                if (listener != null) {
                    final String finalFileName = fileName;
                    // The listener is posted to the main looper, so it runs on the main thread
                    // whichever thread delivered the response.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(pcmDirPath, finalFileName);
                        }
                    });
                }
            }

            @Override
            public void onError(HttpCall httpCall, Exception e, int errorType) {
                LogUtil.ec(TAG, "下载失败:" + e);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public interface OnSuccessListener {
        /**
         * Called on the main thread with the directory and the generated file name of a completed
         * download.
         */
        void onSuccess(String pcmDirPath, String pcmFileName);
    }
}
