/*
 * Declares the HTTP operations used to talk to the cloud. These are generic requests with either
 * an int or a string method, string posts, event posts given as JSON or as a request body with an
 * optional utterance for logging, a multipart event carrying an input stream, directive fetching
 * with a timeout, and ping. Requests can be cancelled by tag, and HeartBeat relies on that tag
 * cancellation to stop its ping.
 */
package com.baidu.duer.dcs.util.http;

import com.baidu.duer.dcs.util.http.callback.DcsCallback;
import com.baidu.duer.dcs.util.http.callback.ResponseCallback;
import com.baidu.duer.dcs.util.http.callback.SimpleCallback;
import com.baidu.duer.dcs.util.message.DcsRequestBody;
import com.baidu.duer.dcs.util.proguard.KeepClassAll;

import java.io.InputStream;
import java.util.Map;

/**
 * 该类，主要用来处理与DCS云端的HTTP通信交互
 */
@KeepClassAll
public interface IHttpAgent {
    void simpleRequest(Object tag, String url, int method, int timeout, String contentType,
                       Map<String, String> headers, Map<String, String> body, byte[] uploadData,
                       SimpleCallback simpleCallback);

    void simpleRequest(String httpUrl, String method, Map<String, String> headers, byte[] body,
            SimpleCallback callback);

    void postString(String httpUrl, String jsonEvent, Object tag, ResponseCallback callback);

    void postEvent(String jsonEvent, DcsCallback callback);

    void postEvent(String jsonEvent, DcsCallback callback, String logUtterance);

    void postEvent(DcsRequestBody dcsRequestBody, DcsCallback callback);

    void postEvent(DcsRequestBody dcsRequestBody, DcsCallback callback, String logUtterance);

    void postMultipartEvent(DcsRequestBody dcsRequestBody, InputStream inputStream,
            DcsCallback callback);

    void getDirectives(long timeout, DcsCallback callback);

    void getPing(DcsRequestBody dcsRequestBody, DcsCallback callback);

    void cancelRequest(Object tag);
}
