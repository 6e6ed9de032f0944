/*
 * A Runnable base that carries the URL it works on, fixed at construction, while subclasses supply
 * run.
 */
package com.baidu.duer.urlconnection;

public abstract class RestApiRunnable implements Runnable {
    private String url;

    public RestApiRunnable(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
