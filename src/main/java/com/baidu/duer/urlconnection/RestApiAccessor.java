/*
 * A lazily created singleton facade for REST calls. Public overloads funnel into private per-verb
 * helpers that build a request through DataRequest, optionally copy header entries onto it, and
 * then pick a path by isSync. The sync path returns the connector's response, or null on any
 * exception. The async path hands the request to HttpConnector and returns null at once, so
 * results arrive only through the callback. The static decode is a separate helper that turns
 * UTF-8 bytes into a String.
 */
package com.baidu.duer.urlconnection;

import com.baidu.duer.urlconnection.helper.DataRequest;
import com.baidu.duer.urlconnection.request.Delete;
import com.baidu.duer.common.http.request.Get;
import com.baidu.duer.common.http.request.HttpRequest;
import com.baidu.duer.common.http.request.Put;
import com.baidu.duer.urlconnection.response.Callback;
import com.baidu.duer.urlconnection.response.HttpResponse;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Map;
import java.util.logging.Logger;

public class RestApiAccessor {

    private static final Logger LOGGER = Logger.getLogger(RestApiAccessor.class.getSimpleName());
    /**
     * volatile makes sure a thread that sees a non-null reference also sees a fully constructed
     * instance, which the double-checked lock in getInstance relies on.
     */
    private static volatile RestApiAccessor apiAccessor;

    private RestApiAccessor() {

    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static RestApiAccessor getInstance() {
        if (apiAccessor == null) {
            synchronized (RestApiAccessor.class) {
                if (apiAccessor == null) {
                    apiAccessor = new RestApiAccessor();
                }
            }
        }
        return apiAccessor;
    }

    /**
     * This GET variant takes no header map and, unlike the header variant, logs nothing itself.
     */
    private HttpResponse httpGet(String url, Type type, Callback
            callback, boolean isSync) {
        HttpRequest request = DataRequest.getGet(url);
        // The async branch returns null immediately; the response is delivered only through the
        // callback.
        if (isSync) {
            return httpSyncExecute(request, type, callback);
        } else {
            httpAsyncExecute(request, callback);
            return null;
        }
    }

    private HttpResponse httpGet(String url, Type type, Callback callback, Map<String,String> headerParams, boolean isSync) {
        LOGGER.info("httpGet request url  " + url);
        HttpRequest request = DataRequest.getGet(url);
        // A null map means no extra headers. Otherwise each entry is set in the map's iteration
        // order.
        if(null != headerParams) {
            for(Map.Entry<String,String> entry: headerParams.entrySet()){
                request.setHeaders(entry.getKey(), entry.getValue());
            }
        }
        if(isSync) {
            return httpSyncExecute(request, type, callback);
        }else {
            httpAsyncExecute(request, callback);
            return null;
        }
    }

    /**
     * A null data object becomes an empty body inside DataRequest.getPost, not a JSON null.
     */
    private HttpResponse httpPost(String url, Object
            data, Type type, Callback callback, Map<String, String> headerParams, boolean isSync) {
        LOGGER.info("httpSyncPost  ------ request url  " + url);
        HttpRequest request = DataRequest.getPost(url, data);
        if(headerParams != null){
            for(Map.Entry<String, String> entry : headerParams.entrySet()){
               request.setHeaders(entry.getKey(), entry.getValue());
            }
        }
        if (isSync) {
            return httpSyncExecute(request, type, callback);
        } else {
            httpAsyncExecute(request, callback);
            return null;
        }
    }

    /**
     * PUT has no header parameter, so requests built here carry only what DataRequest sets.
     */
    private HttpResponse httpPut(String url, Object data, Type
            type, Callback callback, boolean isSync) {
        LOGGER.info("httpPut request url  " + url);
        HttpRequest request = DataRequest.getPut(url, data);
        if (isSync) {
            return httpSyncExecute(request, type, callback);
        } else {
            httpAsyncExecute(request, callback);
            return null;
        }
    }

    /**
     * The data is serialized to JSON as the DELETE body, or left empty when null.
     */
    private HttpResponse httpDelete(String url, Object data, Type
            type, Callback callback, boolean isSync) {
        LOGGER.info(" httpDelete request url  " + url);
        HttpRequest request = DataRequest.getDelete(url, data);
        if (isSync) {
            return httpSyncExecute(request, type, callback);
        } else {
            httpAsyncExecute(request, callback);
            return null;
        }
    }

    /**
     * Passing null for both type and callback leaves decoding and notification to HttpConnector's
     * handling of nulls.
     */
    public HttpResponse httpSyncGet(String url) {
        return httpGet(url, null, null, true);
    }

    public void httpAsyncGet(String url, Map<String,String> headParams, Callback callback) {
        LOGGER.info("httpAsyncGet request url  " + url);
        httpGet(url, null, callback, headParams, false);
    }

    public HttpResponse httpSyncGet(String url, Type type) {
        return httpGet(url, type, null, true);
    }

    public HttpResponse httpSyncGet(String url, Callback callback) {
        return httpGet(url, null, callback, true);
    }

    public void httpAsyncGet(String url, Callback callback) {
        httpGet(url, null, callback, false);
    }

    /**
     * The sync POST and PUT overloads return void, so the response from httpSyncExecute is dropped
     * and callers learn the outcome only through a callback, when one is given.
     */
    public void httpSyncPost(String url, Object data) {
        httpPost(url, data, null, null, null, true);
    }

    public void httpAsyncPost(String url, Object data, Map<String,String> headerParams, Callback callback) {
        httpPost(url, data, null, callback, headerParams, false);
    }

    public void httpSyncPost(String url, Object data, Callback callback, Map<String,String> headerParams) {
        LOGGER.info("httpSyncPost  ----- request url  " + url);
        httpPost(url, data, null, callback, headerParams, true);
    }

    public void httpSyncPost(String url, Object data, Type type) {
        httpPost(url, data, type, null, null, true);
    }

    public void httpAsyncPost(String url, Object data, Callback
            callback) {
        httpPost(url, data, null, callback, null, false);
    }

    public void httpSyncPost(String url, Object data, Callback
            callback) {
        httpPost(url, data, null, callback, null, true);
    }

    /**
     * With data null, the POST is sent with an empty string body.
     */
    public void httpAsyncPost(String url, Callback callback) {
        httpPost(url, null, null, callback, null, false);
    }

    public void httpSyncPut(String url, Object data) {
        httpPut(url, data, null, null, true);
    }

    public void httpAsyncPut(String url, Object data, Callback
            callback) {
        LOGGER.info("httpAsyncPut request url  " + url);
        httpPut(url, data, null, callback, false);
    }

    public void httpAsyncPut(String url, Callback callback) {
        httpPut(url, null, null, callback, false);
    }

    public void httpSyncPut(String url, Object data, Type type) {
        httpPut(url, data, type, null, true);
    }

    public void httpSyncPut(String url, Object data, Callback
            callback) {
        httpPut(url, data, null, callback, true);
    }

    public void httpAsyncDelete(String url, Callback callback) {
        LOGGER.info(" httpAsyncDelete request url  " + url);
        httpDelete(url, null, null, callback, false);
    }

    /**
     * Every async request goes through postAsyncExecute, whatever the HTTP verb of the request.
     */
    public void httpAsyncExecute(HttpRequest request, Callback callback) {

        LOGGER.info(" httpAsync request url  " + request.getUrl());
        HttpConnector.getInstance().postAsyncExecute(request, callback);
    }

    /**
     * Any exception from the connector is printed and logged, and then null is returned. A null
     * result therefore covers both failure and a connector that itself returned null.
     */
    public HttpResponse httpSyncExecute(HttpRequest request, Type type, Callback callback) {
        LOGGER.info(" httpsync request url  " + request.getUrl());
        try {
            return HttpConnector.getInstance().httpSyncExecute(request, type, callback);
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.info("======Exception==>"+e);
        }
        return null;
    }

    /**
     * The decoder from newDecoder reports malformed input rather than replacing it, so a lone 0xFF
     * byte throws and the method returns "". Decoding consumes the buffer from its position to its
     * limit, advancing the position.
     */
    public static String decode(ByteBuffer buf) {

        LOGGER.info(" buffer= " + buf );
        try {
            // CharsetDecoder对象读取数据
            CharsetDecoder decoder = Charset.forName("utf-8").newDecoder();
            // 类型转换，ByteBuffer转换为CharBuffer
            CharBuffer charBuffer = decoder.decode(buf);
            LOGGER.info(" charBuffer= " + charBuffer );
            LOGGER.info(charBuffer.toString());
            // 将CharBuffer转为String后返回
            return charBuffer.toString();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
