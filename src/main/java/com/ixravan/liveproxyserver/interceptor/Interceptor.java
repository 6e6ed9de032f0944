/*
 * One stage of the proxy pipeline: it gets the chain and returns the response.
 */
package com.ixravan.liveproxyserver.interceptor;

import com.ixravan.liveproxyserver.HttpResponse;

/**
 * 代理请求拦截器，按顺序处理 request，最后一个拦截器负责连接真实服务器
 */
public interface Interceptor {
    HttpResponse intercept(InterceptorChain chain);
}
