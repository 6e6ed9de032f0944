/*
 * Runs a local HTTP proxy on a random port. start opens a ServerSocket and a single-thread
 * executor runs the accept loop; each accepted socket goes to a 20-thread pool as a ProxyHandler.
 * A handler parses the request with HttpRequest.parse and passes it through a chain of three
 * interceptors built fresh per request. It then streams the response head and body back to the
 * client and closes both sockets. getLocalProxyUrl and getProxyUrl rewrite a source url to point
 * at the proxy, carrying the real host:port in a RealHostParam query parameter. destory stops
 * accepting and shuts the executors down; start re-creates them if needed.
 */
package com.ixravan.liveproxyserver;

import android.text.TextUtils;
import android.util.Log;

import com.ixravan.liveproxyserver.interceptor.ConnectInterceptor;
import com.ixravan.liveproxyserver.interceptor.HostFilterInterceptor;
import com.ixravan.liveproxyserver.interceptor.Interceptor;
import com.ixravan.liveproxyserver.interceptor.InterceptorChain;
import com.ixravan.liveproxyserver.interceptor.VideoTypeInterceptor;
import com.ixravan.liveproxyserver.util.CloseUtil;
import com.ixravan.liveproxyserver.util.Constant;
import com.ixravan.liveproxyserver.util.CustomURLEncode;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * cdn代理对外接口
 */
public class LiveProxyServer {
    private final String TAG = getClass().getSimpleName();
    /**
     * Runs only the accept loop; start replaces it after destory has shut it down.
     */
    private ExecutorService singleService = Executors.newSingleThreadExecutor();
    /**
     * 并发线程池
     */
    private ExecutorService pool = Executors.newFixedThreadPool(20);
    /**
     * socket 是否在服务中
     */
    private boolean isRunning = false;
    /**
     * 当前端口
     */
    private int curPort;
    /**
     * 当前监听的 socket
     */
    private ServerSocket serverSocket;

    public LiveProxyServer(String localIp, int remotePort) {

    }

    /**
     * 获取base的代理url
     *
     * @param sourceUrl 原始url
     * @param proxyHost server ip
     * @param port      端口号
     * @return 最终代理link
     */
    public static String getProxyUrl(String sourceUrl, String proxyHost, int port) {
        try {
            URL srcUrl = new URL(sourceUrl);
            String oldHost = srcUrl.getHost();
            int oldPort = srcUrl.getPort();
            // Port 80 is assumed when the url has none, so RealHostParam always has host:port
            // form.
            if (oldPort == -1) oldPort = 80;

            String newHost = proxyHost + ":" + port;
            String baseUrl = sourceUrl.replace("https", "http");
            if (baseUrl.contains(oldHost + ":" + oldPort)) {
                baseUrl = baseUrl.replace(oldHost + ":" + oldPort, newHost);
            } else {
                baseUrl = baseUrl.replace(oldHost, newHost);
            }
            baseUrl = baseUrl + (baseUrl.contains("?") ? "&" : "?")
                    + "RealHostParam" + "="
                    + oldHost + ":" + oldPort;
            return baseUrl;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // null signals a url that java.net.URL cannot parse.
        return null;
    }


    /**
     * Serves one accepted client connection on a pool thread and owns that socket, closing it in
     * run's finally block on every path.
     */
    public class ProxyHandler implements Runnable {
        private Socket realClientSocket;

        ProxyHandler(Socket realClientSocket) {
            this.realClientSocket = realClientSocket;
        }


        @Override
        public void run() {
            try {
                BufferedOutputStream realOutputStream = new BufferedOutputStream(realClientSocket.getOutputStream());
                BufferedInputStream realClientReader = new BufferedInputStream(realClientSocket.getInputStream());

                HttpRequest request = HttpRequest.parse(realClientReader);
                // The chain starts at index 0, so interceptors see the request in list order.
                HttpResponse response = getResponseWithInterceptorChain(request);
                writeResponseAndClose(response, realOutputStream);
            } catch (Exception e) {
                // Failures are only logged, and only when logging is enabled; the client socket is
                // still closed below.
                if (Constant.enableLog)
                    Log.e(TAG, "error proxy: " + e);
            } finally {
                CloseUtil.close(realClientSocket);
            }
        }

        /**
         * 拦截器方式获取response
         */
        private HttpResponse getResponseWithInterceptorChain(HttpRequest request) {
            // A new list and chain are built for each request, and the host-filter step receives
            // the port this server is listening on.
            List<Interceptor> interceptors = new ArrayList<>();
            interceptors.add(new VideoTypeInterceptor());
            interceptors.add(new HostFilterInterceptor(curPort));
            interceptors.add(new ConnectInterceptor());
            InterceptorChain chain = new InterceptorChain(interceptors, request, 0);
            return chain.proceed(request);
        }

        /**
         * 发送http response 到客户端
         *
         * @param response     当前response
         * @param clientOutStr 流
         */
        private void writeResponseAndClose(HttpResponse response, BufferedOutputStream clientOutStr) {
            try {
                // The head text is encoded with ProxyCharset.CUR_CHARSET, which is UTF-8.
                clientOutStr.write(response.getHeadText().getBytes(ProxyCharset.CUR_CHARSET));
                InputStream content = response.getContent();
                if (content != null) {
                    BufferedInputStream inputStream = new BufferedInputStream(content);
                    int bytesRead;
                    // 524288 bytes is a 512 KiB buffer, allocated once per response.
                    byte[] data = new byte[524288];
                    while ((bytesRead = inputStream.read(data, 0, data.length)) != -1) {
                        clientOutStr.write(data, 0, bytesRead);
                    }
                    clientOutStr.flush();
                } else {
                    // With no content, an extra CRLF is written; closing the buffered stream in
                    // finally flushes it.
                    clientOutStr.write("\r\n".getBytes(ProxyCharset.CUR_CHARSET));
                }
            } catch (IOException e) {
                if (Constant.enableLog)
                    Log.e("LiveProxy", "response to real server error :" + e);
            } finally {
                // Closing the buffered stream also closes the client socket's output stream. The
                // upstream content and socket are closed as well, on success or failure.
                CloseUtil.close(clientOutStr);
                CloseUtil.close(response.getContent());
                CloseUtil.close(response.getSocket());
            }
        }
    }


    /**
     * 停止接收新的连接
     */
    public void destory() {
        // Closing serverSocket makes a blocked accept throw, so the accept loop sees isRunning
        // false and exits. Shutdown lets handlers already submitted finish.
        isRunning = false;
        CloseUtil.close(serverSocket);
        singleService.shutdown();
        pool.shutdown();
    }

    /**
     * 若base包含chipher的url,则发一个代理url，并且里面包含真实的host
     *
     * @param url,legal Url
     * @return 返回代理的url
     */
    public String getLocalProxyUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Only urls containing streamCipher are proxied; others come back unchanged, and empty
        // input gives "".
        if (!url.contains("streamCipher")) {
            return url;
        }

        url = CustomURLEncode.urlEncode(url);
        try {
            URL srcUrl = new URL(url);
            String oldHost = srcUrl.getHost();
            int oldPort = srcUrl.getPort();
            if (oldPort == -1) oldPort = 80;

            // Points at the loopback address and the port chosen by the last start; before any
            // start curPort is 0.
            String newHost = "127.0.0.1:" + curPort;
            String baseUrl = url.replace("https", "http");
            if (baseUrl.contains(oldHost + ":" + oldPort)) {
                baseUrl = baseUrl.replace(oldHost + ":" + oldPort, newHost);
            } else {
                baseUrl = baseUrl.replace(oldHost, newHost);
            }
            // The original host:port travels as RealHostParam, e.g.
            // "...?streamCipher=X&RealHostParam=h:80".
            baseUrl = baseUrl + (baseUrl.contains("?") ? "&" : "?")
                    + "RealHostParam" + "="
                    + oldHost + ":" + oldPort;
            return baseUrl;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 开启代理服务
     *
     * @return 服务端口，开启失败时为 -1
     */
    public int start() {
        // Repeated calls while running return the same port without opening a second socket.
        if (isRunning) return curPort;
        // Executors shut down by destory cannot be reused, so fresh ones are created.
        if (pool.isShutdown()) {
            singleService = Executors.newSingleThreadExecutor();
            pool = Executors.newFixedThreadPool(20);
        }
        // nextInt(64511) gives 0 to 64510, so the port lies in 1024 to 65534.
        curPort = new Random().nextInt(64511) + 1024;
        try {
            // Held in a final local for the anonymous Runnable and in the field so destory can
            // close it.
            final ServerSocket serverSocket = this.serverSocket = new ServerSocket(curPort);
            // Set before the loop is submitted, so its condition holds on the first check.
            isRunning = true;
            singleService.submit(new Runnable() {
                @Override
                public void run() {
                    // Each iteration blocks in accept. Errors are logged and the loop continues,
                    // ending only once isRunning is false or the socket is closed.
                    while (isRunning && !serverSocket.isClosed()) {
                        try {
                            Socket socket = serverSocket.accept();
                            socket.setKeepAlive(true);
                            Log.i(TAG, "start service port = " + curPort);
                            // Handing the socket to the pool frees this thread to accept the next
                            // connection.
                            pool.submit(new ProxyHandler(socket));
                        } catch (IOException e) {
                            if (Constant.enableLog)
                                Log.e(TAG, "Exception accepting connection" + e);
                        } catch (Exception e) {
                            if (Constant.enableLog) Log.e(TAG, "Unexpected error" + e);
                        }
                    }

                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            // 只有端口被占用时换一个随机端口重试；其他失败（如没有网络权限）每次都会重现，返回 -1
            return e instanceof BindException ? start() : -1;
        }
        return curPort;
    }

}
