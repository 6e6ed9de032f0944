/*
 * Exposes an HTTP response: its status code, headers, body, the request that produced it, and a
 * success flag.
 */
package com.baidu.duer.dcs.util.http;

import com.baidu.duer.dcs.util.proguard.KeepClassAll;

import java.util.Map;

@KeepClassAll
public interface IHttpResponse {
    String header(String name);

    Map<String, String> headers();

    int code();

    IHttpRequest request();

    IResponseBody body();

    boolean isSuccessful();
}
