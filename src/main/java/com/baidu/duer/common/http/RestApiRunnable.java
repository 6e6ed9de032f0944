/*
 * Abstract Runnable that stores the URL it was built with for getUrl; subclasses supply run.
 */
package com.baidu.duer.common.http;

public abstract class RestApiRunnable implements Runnable {
    private final String url;

    public RestApiRunnable(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
