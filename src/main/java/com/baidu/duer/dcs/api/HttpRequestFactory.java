/*
 * Returns the shared HttpAgent instance typed as IHttpAgent, so callers depend only on the
 * interface.
 */
package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.http.HttpAgent;
import com.baidu.duer.dcs.util.http.IHttpAgent;

/**
 * 取得与云端通信的IHttpAgent
 */
public class HttpRequestFactory {
    public static IHttpAgent getHttpAgent() {
        return HttpAgent.getInstance();
    }
}
