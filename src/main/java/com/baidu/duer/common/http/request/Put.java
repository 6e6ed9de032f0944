/*
 * PUT request; its body is set afterwards, as DataRequest.getPut does.
 */
package com.baidu.duer.common.http.request;

public class Put extends HttpRequest {

    public Put(String url) {
        setMethod("PUT");
        setUrl(url);
    }
}
