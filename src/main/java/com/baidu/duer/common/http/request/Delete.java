/*
 * DELETE request whose method and URL are set through HttpRequest's setters.
 */
package com.baidu.duer.common.http.request;

public class Delete extends HttpRequest {

    public Delete(String url) {
        setMethod("DELETE");
        setUrl(url);
    }
}
