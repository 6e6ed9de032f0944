/*
 * GET request whose method and URL are set through HttpRequest's setters.
 */
package com.baidu.duer.common.http.request;

public class Get extends HttpRequest {

    public Get(String url) {
        setMethod("GET");
        setUrl(url);
    }
}
