/*
 * Bridges JS network calls to AtomNetwork and reports results through an Executor.Callback.
 * request turns the options object into a method, headers and a UTF-8 body, and the response body
 * is read fully into a string before the callback runs. download reports only success or failure,
 * and getCookie reads the WebView cookie store.
 */
package com.baidu.atomlibrary.wrapper.ability;

import android.webkit.CookieManager;

import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.network.AtomDownloadCallback;
import com.baidu.atomlibrary.network.AtomNetwork;
import com.baidu.atomlibrary.network.AtomNetworkCallback;
import com.baidu.atomlibrary.network.AtomNetworkResponse;
import com.baidu.atomlibrary.util.InputStreamUtil;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP for JS through the host's AtomNetwork. request options: url, method (GET), header (object),
 * data (string body), contentType. The callback gets {statusCode, data, header} or {error}.
 */
public class NetWorkWrapper extends Wrapper {

    public void request(ATOMObject options, final Executor.Callback callback) {
        String url = options.getString("url");
        // The method defaults to GET and is upper-cased, so "post" is sent as POST.
        String method = options.containsKey("method") ? options.getString("method").toUpperCase() : "GET";
        Map<String, String> headers = new HashMap<>();
        ATOMObject header = options.getATOMObject("header");
        if (header != null) {
            for (Map.Entry<String, Object> e : header.entrySet()) {
                // Header values of any type are sent in their string form, so the number 3 becomes
                // "3".
                headers.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        String data = options.getString("data");
        // Without data the body is null, and contentType is passed through as given, which is null
        // when it is absent.
        AtomNetwork.requestAsync(method, url, headers, options.getString("contentType"),
                data == null ? null : new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8)), this,
                new AtomNetworkCallback() {
                    @Override
                    public void onResponse(AtomNetworkResponse response) throws IOException {
                        // The whole body is read here as UTF-8, and a null data stream gives a
                        // null data field.
                        callback.call("statusCode", response.code, "data", InputStreamUtil.inputStream2String(response.data),
                                "header", response.headers);
                    }

                    @Override
                    public void onFailure(IOException e) {
                        // A failure without a message reports the string "null" as its error.
                        callback.call("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    public void download(String url, final Executor.Callback callback) {
        AtomNetwork.downloadFile(url, new AtomDownloadCallback() {
            @Override
            public void onSuccess() {
                callback.call("success", true);
            }

            @Override
            public void onFailure(IOException e) {
                callback.call("success", false, "error", String.valueOf(e.getMessage()));
            }
        });
    }

    public void getCookie(String url, Executor.Callback callback) {
        // CookieManager returns null for a URL that has no cookies, and that null is handed to the
        // callback.
        callback.call("cookie", CookieManager.getInstance().getCookie(url));
    }
}
