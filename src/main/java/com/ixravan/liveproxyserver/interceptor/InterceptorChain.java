/*
 * Walks a list of interceptors. Each chain object holds the list, the request and a position.
 * proceed builds the chain for the next position and calls the interceptor at the current
 * position.
 */
package com.ixravan.liveproxyserver.interceptor;

import com.ixravan.liveproxyserver.HttpRequest;
import com.ixravan.liveproxyserver.HttpResponse;

import java.util.List;

/**
 * 拦截器链
 */
public class InterceptorChain {
    private final List<Interceptor> interceptors;
    private final HttpRequest request;
    private final int index;

    public InterceptorChain(List<Interceptor> interceptors, HttpRequest request, int index) {
        this.interceptors = interceptors;
        this.request = request;
        this.index = index;
    }

    public HttpRequest request() {
        return request;
    }

    /**
     * 交给下一个拦截器处理；链已走完时返回 502
     */
    public HttpResponse proceed(HttpRequest request) {
        if (index >= interceptors.size()) {
            return HttpResponse.error(502, "Bad Gateway");
        }
        // The request passed here may differ from the one this chain holds, and the new chain
        // carries it, so later stages see the change.
        InterceptorChain next = new InterceptorChain(interceptors, request, index + 1);
        return interceptors.get(index).intercept(next);
    }
}
