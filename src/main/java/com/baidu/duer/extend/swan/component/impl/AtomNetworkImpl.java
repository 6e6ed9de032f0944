/*
 * Bridges the atom library's network interface onto OkHttp. downloadFile saves a GET response in
 * the atomDownload folder under external storage. requestAsync and requestSync build a request
 * from a method name, a URL, optional headers and an optional streamed body, then convert the
 * OkHttp response into an AtomNetworkResponse. Download retries share the instance counter
 * mRetryCount, and general requests go through the mOkHttpUtil created in the constructor. Before
 * each download attempt, getFileName chooses the name of the saved file.
 */
package com.baidu.duer.extend.swan.component.impl;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.baidu.atomlibrary.network.AtomDownloadCallback;
import com.baidu.atomlibrary.network.AtomNetworkCallback;
import com.baidu.atomlibrary.network.AtomNetworkInterface;
import com.baidu.atomlibrary.network.AtomNetworkResponse;
import com.baidu.atomlibrary.util.FileUtils;
import com.baidu.atomlibrary.util.SdcardUtils;
import com.baidu.duer.extend.swan.component.OkHttpUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class AtomNetworkImpl implements AtomNetworkInterface {
    /**
     * Number of extra download attempts after transport failures before the callback's onFailure
     * is called.
     */
    public static final int MAX_RETRY_COUNT = 3;
    /**
     * Shared by every download made through this instance and incremented once per retry.
     */
    private int mRetryCount = 0;
    /**
     * Used by requestAsync and requestSync, while downloadFile builds its own client instead.
     */
    OkHttpUtil mOkHttpUtil;

    public AtomNetworkImpl(Context context) {
        mOkHttpUtil = new OkHttpUtil(context);
    }

    private String getFileName(String targetUrl) {
        String fileName = "";
        try {
            URL url = new URL(targetUrl);
            URLConnection conn = url.openConnection();
            if (conn == null) {
                return null;
            }
            Map<String, List<String>> hf = conn.getHeaderFields();
            if (hf == null) {
                return null;
            }
            Set<String> key = hf.keySet();
            if (key == null) {
                return null;
            }
            boolean flag = false;
            Iterator key_iter = key.iterator();
            while (key_iter.hasNext()) {
                String key_str = (String) key_iter.next();
                List<String> values = hf.get(key_str);
                for (Iterator value_iter = values.iterator(); value_iter.hasNext(); ) {
                    String value_str = (String) value_iter.next();
                    try {
                        // Re-decodes the header text's ISO-8859-1 bytes as GBK, so multi-byte
                        // names come out as real characters rather than one char per byte.
                        value_str = new String(value_str.getBytes("ISO-8859-1"), "GBK");
                        int location = value_str.indexOf("filename");
                        if (location >= 0) {
                            value_str = value_str.substring(location + 8);
                            fileName = value_str.substring(value_str.indexOf("=") + 1);
                            flag = true;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // Stops at the first header that contained "filename", but every later value of
                // that same header is still checked, and the last match wins.
                if (flag) {
                    break;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = targetUrl.substring(targetUrl.lastIndexOf("/") + 1);
        }
        return fileName;
    }

    @Override
    public void downloadFile(final String url, final AtomDownloadCallback callback) {
        // A null or empty name becomes the current time in milliseconds, so the saved file still
        // has a name.
        String fileName_tmp = getFileName(url);
        final String fileName = TextUtils.isEmpty(fileName_tmp) ? "" + System.currentTimeMillis() : fileName_tmp;

        // A fresh client is built per call with a 100 s connect timeout and a 150 s write timeout,
        // and the read timeout stays at OkHttp's default.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).
                writeTimeout(150, TimeUnit.SECONDS).build();
        Call downloadCall = client.newCall(new Request.Builder().get().url(url).build());
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("zyh", "download:" + e.toString() + "..........");
                // Each retry calls downloadFile again, which resolves the file name again and
                // builds a new client; once MAX_RETRY_COUNT retries are used, the error goes to
                // the callback.
                if (mRetryCount < MAX_RETRY_COUNT) {
                    mRetryCount++;
                    downloadFile(url, callback);
                } else {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null && response.body() != null && response.body().byteStream() != null) {
                    // HTTP error statuses are reported straight away and do not count as retries.
                    if (!response.isSuccessful()) {
                        callback.onFailure(new IOException("download failed with status " + response.code()));
                        return;
                    }
                    // Free space must be non-zero and at least the body length; OkHttp reports an
                    // unknown length as -1, which always passes this check.
                    if (SdcardUtils.getSDCardLeftSpace() != 0 && SdcardUtils.getSDCardLeftSpace() >= response
                            .body().contentLength()) {
                        File baiduFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                                "/atomDownload");
                        if (!baiduFile.exists()) {
                            baiduFile.mkdirs();
                        }
                        String targetPath = baiduFile.getPath() + "/" + fileName;
                        // Comparing canonical paths rejects a name that resolves outside
                        // atomDownload, such as one containing "../", before anything is written.
                        String basePath = baiduFile.getCanonicalPath() + File.separator;
                        if (!new File(targetPath).getCanonicalPath().startsWith(basePath)) {
                            callback.onFailure(new IOException("invalid file name: " + fileName));
                            return;
                        }
                        // 下载完成保存文件
                        FileUtils.saveFile(targetPath, response.body().byteStream());
                        callback.onSuccess();
                    } else {
                        callback.onFailure(new IOException("sdcard doesn't have enough space!!"));
                    }
                }
            }
        });
    }

    /**
     * Builds the request the same way as requestSync and hands it to mOkHttpUtil. The callback
     * gets either the transport error or a converted response, whatever the HTTP status is, and
     * key becomes the request tag.
     */
    @Override
    public void requestAsync(String methodName, String url, @Nullable Map<String, String> headers, @Nullable final
    String contentType, final @Nullable InputStream data,
                             Object key, final AtomNetworkCallback callback) {
        RequestBody body = null;
        if (data != null) {
            // The body reads data only when OkHttp writes the request, so the stream must stay
            // open until then; contentType is parsed each time OkHttp asks for it.
            body = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return MediaType.parse(contentType);
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    sink.writeAll(Okio.source(data));
                }
            };
        }
        // OkHttp's method() throws when a body is given for GET or HEAD, or when it is null for
        // methods that need one, such as POST.
        Request.Builder builder = new Request.Builder().url(url).method(methodName, body).tag(key);
        if (headers != null && !headers.isEmpty()) {
            // Headers.of replaces any headers already set on the builder.
            builder.headers(Headers.of(headers));
        }
        Request request = builder.build();
        mOkHttpUtil.enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                AtomNetworkResponse atomResponse = new AtomNetworkResponse();
                atomResponse.code = response.code();
                if (response.body() != null) {
                    if (response.body().contentType() != null) {
                        atomResponse.contentType = response.body().contentType().toString();
                    }
                    // The body stream is handed over unread and is not closed here, so whoever
                    // reads atomResponse.data drives and ends the transfer.
                    atomResponse.data = response.body().byteStream();
                }
                atomResponse.message = response.message();
                // Headers are flattened into a map, so for a repeated header name only the last
                // value is kept.
                Map<String, String> map = new HashMap<>();
                for (int i = 0; i < response.headers().size(); i++) {
                    map.put(response.headers().name(i), response.headers().value(i));
                }
                atomResponse.headers = map;
                callback.onResponse(atomResponse);
            }
        });
    }

    /**
     * Uses the same request building as requestAsync but blocks on mOkHttpUtil.execute, and
     * returns null when an IOException occurs.
     */
    @Override
    public AtomNetworkResponse requestSync(String methodName, String url, @Nullable Map<String, String> headers,
                                           @Nullable final String contentType, final @Nullable InputStream data,
                                           Object key) {

        RequestBody body = null;
        if (data != null) {
            body = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return MediaType.parse(contentType);
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    sink.writeAll(Okio.source(data));
                }
            };
        }
        Request.Builder builder = new Request.Builder().url(url).method(methodName, body).tag(key);
        if (headers != null && !headers.isEmpty()) {
            builder.headers(Headers.of(headers));
        }
        Request request = builder.build();
        Response response = null;
        try {
            response = mOkHttpUtil.execute(request);
            AtomNetworkResponse atomRes = new AtomNetworkResponse();
            atomRes.code = response.code();
            if (response.body().contentType() != null) {
                atomRes.contentType = response.body().contentType().toString();
            }
            atomRes.message = response.message();
            atomRes.data = response.body().byteStream();
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < response.headers().size(); i++) {
                map.put(response.headers().name(i), response.headers().value(i));
            }
            atomRes.headers = map;
            return atomRes;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
