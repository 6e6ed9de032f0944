/*
 * Works out where a proxied request really goes. A RealHostParam value in the url wins and is
 * saved in a static field that every instance shares. A request aimed at this proxy itself falls
 * back to that saved value. The chosen host:port is put in a RealHostPort header for the connect
 * stage and is also set as the request host.
 */
package com.ixravan.liveproxyserver.interceptor;

import com.ixravan.liveproxyserver.HttpRequest;
import com.ixravan.liveproxyserver.HttpResponse;

/**
 * 找出真实的 host:port：取 url 中的 RealHostParam；请求若只指向本代理（如 m3u8 中的相对分片），
 * 沿用上一次的真实 host。结果写入 Host 与 RealHostPort 头
 */
public class HostFilterInterceptor implements Interceptor {
    private static final String PARAM = "RealHostParam=";
    private static volatile String sLastHostPort;
    private final int localPort;

    public HostFilterInterceptor(int localPort) {
        this.localPort = localPort;
    }

    @Override
    public HttpResponse intercept(InterceptorChain chain) {
        HttpRequest request = chain.request();
        String url = request.getUrl();
        String hostPort = null;
        int index = url.indexOf(PARAM);
        if (index != -1) {
            int end = url.indexOf('&', index);
            // The value runs to the next '&' or to the end of the url, so
            // "...?RealHostParam=cdn.example.com:8080&a=1" gives "cdn.example.com:8080".
            hostPort = end == -1 ? url.substring(index + PARAM.length()) : url.substring(index + PARAM.length(), end);
            sLastHostPort = hostPort;
        } else if (isLocal(request.getHost())) {
            hostPort = sLastHostPort;
        }
        if (hostPort == null || hostPort.isEmpty()) {
            return HttpResponse.error(400, "Bad Request");
        }
        // A bare host gets port 80, so "cdn.example.com" becomes "cdn.example.com:80", and the
        // Host value drops ":80" again.
        if (!hostPort.contains(":")) hostPort = hostPort + ":80";
        request.getHeaders().put("RealHostPort", hostPort);
        request.setHost(hostPort.endsWith(":80") ? hostPort.substring(0, hostPort.length() - 3) : hostPort);
        return chain.proceed(request);
    }

    private boolean isLocal(String host) {
        // A null host counts as local, so such a request also reuses the last saved target.
        return host == null || host.equals("127.0.0.1:" + localPort) || host.equals("localhost:" + localPort);
    }
}
