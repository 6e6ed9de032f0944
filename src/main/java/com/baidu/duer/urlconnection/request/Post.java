/*
 * Request description preset to the POST method for the URL it is given.
 */
package com.baidu.duer.urlconnection.request;

import com.baidu.duer.common.http.request.HttpRequest;

public class Post extends HttpRequest {

    public Post(String url) {
        super.setMethod("POST");
        super.setUrl(url);
    }
}
