package com.baidu.duer.urlconnection.request;

public class Post extends HttpRequest {

    public Post(String url) {
        super.setMethod("POST");
        super.setUrl(url);
    }
}
