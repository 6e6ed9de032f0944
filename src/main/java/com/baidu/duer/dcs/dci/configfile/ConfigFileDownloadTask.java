/*
 * Downloads a config file over HTTP and saves it under a given private path and file name.
 * download sends a tagged GET; on a successful response the body stream is written to the file and
 * the callback receives it only if the file then exists. Failed responses, a missing file and
 * thrown exceptions all end without a callback.
 */
package com.baidu.duer.dcs.dci.configfile;

import com.baidu.duer.dcs.http.HttpAgent;
import com.baidu.duer.dcs.http.HttpCall;
import com.baidu.duer.dcs.http.HttpRequestParams;
import com.baidu.duer.dcs.http.HttpResponse;
import com.baidu.duer.dcs.http.callback.SimpleHttpCallback;
import com.baidu.duer.dcs.util.util.FileUtil;
import com.baidu.duer.dcs.util.util.LogUtil;

import java.io.File;
import java.io.InputStream;

public class ConfigFileDownloadTask {

    /**
     * Every instance uses this one tag, so cancel stops any pending request carrying it, including
     * ones started by another instance.
     */
    private static final String QUEST_TAG = "dci_down_config_file";

    private String path;

    private String name;

    public ConfigFileDownloadTask(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public void cancel() {
        HttpAgent.getInstance().cancelRequest(QUEST_TAG);
    }

    /**
     * 开始下载
     *
     * @param url                    配置文件地址
     * @param configDownloadCallback 下载完成回调
     */
    public void download(String url, final IConfigDownloadCallback configDownloadCallback) {
        final HttpRequestParams params = new HttpRequestParams.Builder()
                .url(url)
                .tag(QUEST_TAG)
                .build();

        HttpAgent.getInstance().get(params, new SimpleHttpCallback() {
            @Override
            public void onResponse(HttpCall call, HttpResponse response) {
                // A response that is not successful is dropped with no callback and no log.
                if (response.isSuccessful()) {
                    try {
                        LogUtil.ec("dci", "config file path: " + path + name);
                        InputStream inputStream = response.byteStream();
                        // The stream is closed only after this write returns; if the write throws,
                        // the catch below handles it and the callback is skipped.
                        File file = FileUtil.write2PrivateFiles(path, name, inputStream);
                        inputStream.close();
                        // 下载文件不存在
                        if (file == null || !file.exists()) {
                            return;
                        }
                        if (configDownloadCallback != null) {
                            configDownloadCallback.onComplete(file);
                        }
                    } catch (Exception e) {
                        // Errors are only printed, so the caller cannot tell a failure from a
                        // request still in progress.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public interface IConfigDownloadCallback {
        void onComplete(File file);
    }
}
