/*
 * Last stage of the proxy chain. It takes the target host:port that an earlier stage left in a
 * RealHostPort header, opens a socket to it, writes the rewritten request head and builds the
 * response from that socket. A missing target gives a 400 response, and any failure while
 * connecting or writing gives a 502 response.
 */
package com.ixravan.liveproxyserver.interceptor;

import android.util.Log;

import com.ixravan.liveproxyserver.HttpRequest;
import com.ixravan.liveproxyserver.HttpResponse;
import com.ixravan.liveproxyserver.ProxyCharset;
import com.ixravan.liveproxyserver.util.CloseUtil;
import com.ixravan.liveproxyserver.util.Constant;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 连接真实服务器：发送改写后的请求头，返回其响应（头与内容流）
 */
public class ConnectInterceptor implements Interceptor {
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 30000;

    @Override
    public HttpResponse intercept(InterceptorChain chain) {
        HttpRequest request = chain.request();
        // The header is removed, not just read, so this internal header is not part of the head
        // text sent to the real server.
        String hostPort = request.getHeaders().remove("RealHostPort");
        if (hostPort == null) {
            return HttpResponse.error(400, "Bad Request");
        }
        // Splits on the last colon, so "example.com:8080" gives host "example.com" and port 8080.
        int split = hostPort.lastIndexOf(':');
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(hostPort.substring(0, split),
                    Integer.parseInt(hostPort.substring(split + 1))), CONNECT_TIMEOUT);
            // A read from the server fails after 30 s without data instead of blocking forever.
            socket.setSoTimeout(READ_TIMEOUT);
            // 一次请求一个连接，响应内容读到对端关闭为止
            request.getHeaders().put("Connection", "close");
            OutputStream out = socket.getOutputStream();
            out.write(request.getHeadText().getBytes(ProxyCharset.CUR_CHARSET));
            out.flush();
            // The socket is not closed on this path, because the response is parsed from it.
            return HttpResponse.parse(socket);
        } catch (Exception e) {
            if (Constant.enableLog) Log.e("LiveProxy", "connect real server error: " + e);
            // Any failure closes the socket before the 502 answer, whether it is a 10 s connect
            // timeout, a port that does not parse or a failed write.
            CloseUtil.close(socket);
            return HttpResponse.error(502, "Bad Gateway");
        }
    }
}
