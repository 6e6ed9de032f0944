package com.baidu.duer.urlconnection.request;

public class Delete extends HttpRequest {

    public Delete(String url) {
        super.setMethod("DELETE");
        super.setUrl(url);
    }
}
