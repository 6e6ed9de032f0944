/*
 * POST request; its JSON body is set separately, as DataRequest.getPost does.
 */
package com.baidu.duer.common.http.request;

public class Post extends HttpRequest {

    public Post(String url) {
        setMethod("POST");
        setUrl(url);
    }
}
