/*
 * Front for HTTP calls. It builds Get, Post, Put and Delete requests through DataRequest, copies
 * any extra headers onto them and passes them to the HttpConnector singleton. Every public
 * overload funnels into one private helper per method. Each helper's isSync flag chooses
 * httpSyncExecute, which blocks and returns the response, or httpAsyncExecute, which queues the
 * work and returns null. Results and errors reach the caller through the Callback; synchronous
 * GETs also return the response.
 */
package com.baidu.duer.common.http;

import android.util.Log;

import com.baidu.duer.common.http.helper.DataRequest;
import com.baidu.duer.common.http.request.Delete;
import com.baidu.duer.common.http.request.Get;
import com.baidu.duer.common.http.request.HttpRequest;
import com.baidu.duer.common.http.request.Post;
import com.baidu.duer.common.http.request.Put;
import com.baidu.duer.common.http.response.Callback;
import com.baidu.duer.common.http.response.HttpResponse;
import com.baidu.duer.common.util.Logs;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Map;

public class RestApiAccessor {
    private final static String TAG = "RestApiAccessor";


    private RestApiAccessor() {
    }

    /**
     * Holder idiom: the instance is created when Holder is first loaded, which the JVM does once,
     * on the first getInstance call.
     */
    private static final class Holder {
        static final RestApiAccessor INSTANCE = new RestApiAccessor();
    }

    public static RestApiAccessor getInstance() {
        return RestApiAccessor.Holder.INSTANCE;
    }


    /****************************************** public *******************************************************/
    public void httpAsyncPut(final String url, Callback<?> callback) {
        httpPut(url, null, null, callback, false);
    }

    public void httpAsyncPut(final String url, final Object obj, Callback<?> callback) {
        Logs.i(TAG, "httpAsyncPut request url: " + url);
        httpPut(url, obj, null, callback, false);
    }

    /**
     * The synchronous PUT and POST overloads return nothing, so the outcome is only observable
     * through a callback.
     */
    public void httpSyncPut(final String url, Object obj) {
        httpPut(url, obj, null, null, true);
    }


    public void httpSyncPut(final String url, Object obj, Type type) {
        httpPut(url, obj, type, null, true);
    }

    public void httpSyncPut(final String url, Object obj, Callback<?> callback) {
        httpPut(url, obj, null, callback, true);
    }


    public void httpAsyncPost(final String url, Callback<?> cb) {
        httpPost(url, null, null, cb, null, false);
    }

    /**
     * Uses the string itself as the body instead of building the request through DataRequest, and
     * always runs asynchronously.
     */
    public void httpAsyncPostStr(String url, String body, Map<String, String> headers, Callback<?> cb) {
        HttpRequest request = new Post(url);
        request.setData(body);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.setHeaders(entry.getKey(), entry.getValue());
            }
        }
        httpAsyncExecute(request, cb);
    }

    public void httpAsyncPost(final String url, final Object obj, Callback<?> cb) {
        httpPost(url, obj, null, cb, null, false);
    }


    public void httpAsyncPost(final String url, final Object obj, Map<String, String> header, Callback<?> cb) {
        httpPost(url, obj, null, cb, header, false);
    }

    public void httpSyncPost(String url, Object obj) {
        httpPost(url, obj, null, null, null, true);
    }


    public void httpSyncPost(String url, Object obj, Type type) {
        httpPost(url, obj, type, null, null, true);
    }


    public void httpSyncPost(String url, Object obj, Callback<?> callback) {
        httpPost(url, obj, null, callback, null, true);
    }


    public void httpSyncPost(String url, Object obj, Callback<?> callback, Map<String, String> header) {
        Log.i(TAG, "httpSyncPost ----- request url: " + url);
        httpPost(url, obj, null, callback, header, true);
    }


    /**
     * Sends no body: obj and type are passed as null.
     */
    public void httpAsyncDelete(String url, Callback<?> callback) {
        Logs.i(TAG, " httpAsyncDelete request url: " + url);
        httpDelete(url, null, null, callback, false);
    }


    // Get request
    public void httpAsyncGet(final String url, Callback<?> cb) {
        httpGet(url, null, cb, false);
    }

    public void httpAsyncGet(String url, Map<String, String> headers, Callback<?> callback) {
        Logs.i(TAG, "httpAsyncGet request url: " + url);
        httpGet(url, null, callback, headers, false);
    }

    /**
     * Only GET overloads return the response. It is null when the request failed or produced
     * nothing, since HttpConnector reports those cases through the callback.
     */
    public HttpResponse<?> httpSyncGet(String url) {
        return httpGet(url, null, null, true);
    }

    public HttpResponse<?> httpSyncGet(String url, Type resultType) {
        return httpGet(url, resultType, null, true);
    }

    public HttpResponse<?> httpSyncGet(String url, Callback<?> cb) {
        return httpGet(url, null, cb, true);
    }


    public void httpAsyncExecute(HttpRequest httpRequest, Callback<?> callback) {
        Logs.i(TAG, " httpAsync request url: " + httpRequest.getUrl());
        HttpConnector.getInstance().postAsyncExecute(httpRequest, callback);
    }

    /**
     * Returns null on failure; HttpConnector reports request errors through the callback rather
     * than throwing them here.
     */
    public HttpResponse<?> httpSyncExecute(HttpRequest request, Type type, Callback<?> callback) {
        Logs.i(TAG, " httpSync request url: " + request.getUrl());
        HttpResponse<?> httpResponse = null;
        try {
            httpResponse = HttpConnector.getInstance().httpSyncExecute(request, type, callback);
        } catch (Exception e) {
            e.printStackTrace();
            Logs.i(TAG, "======Exception==>" + e);
        }
        return httpResponse;
    }

    /**************************************  private *******************************************************************/

    private HttpResponse<?> httpGet(String url, Type type, Callback<?> callback, boolean isSync) {
        Get get = DataRequest.getGet(url);
        if (isSync)
            return httpSyncExecute(get, type, callback);
        else {
            // httpAsyncExecute takes no type, so on this path the conversion target comes only
            // from the callback's type field.
            httpAsyncExecute(get, callback);
            return null;
        }
    }

    /**
     * Like the four-argument httpGet, but first copies every header entry onto the request; a null
     * map adds none.
     */
    private HttpResponse<?> httpGet(String url, Type type, Callback<?> callback, Map<String, String> headers, boolean isSync) {
        Logs.i(TAG, "httpGet request url: " + url);
        HttpRequest request = DataRequest.getGet(url);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.setHeaders(entry.getKey(), entry.getValue());
            }
        }
        if (isSync)
            return httpSyncExecute(request, type, callback);
        else {
            httpAsyncExecute(request, callback);
            return null;
        }
    }

    private HttpResponse<?> httpPost(final String url, final Object obj, Type type, Callback<?> cb, Map<String, String> headers, boolean isSync) {
        Logs.i(TAG, "httpSyncPost ------ request url: " + url);
        // The body is built from obj by DataRequest.getPost, then any headers are copied on.
        HttpRequest request = DataRequest.getPost(url, obj);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.setHeaders(entry.getKey(), entry.getValue());
            }
        }
        // true blocks the caller for the connect attempt plus the 2000 ms delay after a failure;
        // false returns null immediately.
        if (isSync)
            return httpSyncExecute(request, type, cb);
        else {
            httpAsyncExecute(request, cb);
            return null;
        }
    }

    private HttpResponse<?> httpPut(String url, Object obj, Type type, Callback<?> callback, boolean isSync) {
        Logs.i(TAG, "httpPut request url: " + url);
        Put put = DataRequest.getPut(url, obj);
        if (isSync) {
            return httpSyncExecute(put, type, callback);
        } else {
            httpAsyncExecute(put, callback);
            return null;
        }
    }

    private HttpResponse<?> httpDelete(String url, Object obj, Type type, Callback<?> callback, boolean isSync) {
        Logs.i(TAG, " httpDelete request url: " + url);
        Delete delete = DataRequest.getDelete(url, obj);
        if (isSync)
            return httpSyncExecute(delete, type, callback);
        else {
            httpAsyncExecute(delete, callback);
            return null;
        }
    }

    /**
     * Decodes the bytes from position to limit strictly as UTF-8, which advances the buffer's
     * position to its limit, so a second decode of the same buffer yields an empty string.
     * Malformed input makes the decoder throw; the exception is printed and the empty string is
     * returned.
     */
    public static String decode(ByteBuffer bytebuffer) {
        Logs.i(TAG," buffer= "+bytebuffer);
        String strChar="";
        try {
            Charset cs = Charset.forName ("utf-8");
            CharsetDecoder cd=cs.newDecoder();
            CharBuffer cb = cd.decode (bytebuffer);
            Logs.i(TAG," charBuffer= "+cb);
            Logs.i(TAG,cb.toString());
            strChar=cb.toString();
        } catch (Exception e) {
            e.printStackTrace ();
        }
        return strChar;
    }

}
