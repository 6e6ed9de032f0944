/*
 * Models an HTTP response either read from an upstream socket or made up locally as an error.
 * parse consumes the status line and headers from the socket stream and leaves the body unread in
 * that same stream. getHeadText serializes the status line and headers back to wire format, so a
 * caller can write the head and then copy the content stream.
 */
package com.ixravan.liveproxyserver;

import com.ixravan.liveproxyserver.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表示一个http response：状态行、header 与内容流（来自真实服务器的 socket）
 */
public class HttpResponse {
    private String statusLine;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private InputStream content;
    /**
     * Null for responses built by error, whose content is also null.
     */
    private Socket socket;

    /**
     * 读取 socket 上的状态行与 header，其余部分作为内容流
     */
    public static HttpResponse parse(Socket socket) throws IOException {
        HttpResponse response = new HttpResponse();
        response.socket = socket;
        InputStream in = socket.getInputStream();
        String line;
        // The head ends at the first empty line. It also ends at end of stream, in which case the
        // content stream is already exhausted.
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            if (response.statusLine == null) {
                response.statusLine = line;
            } else {
                int colon = line.indexOf(':');
                // Lines with no name before a colon are dropped. A repeated header name replaces
                // the earlier value but keeps its first position in the map.
                if (colon > 0) {
                    response.headers.put(StringUtil.trimLR(line.substring(0, colon)), StringUtil.trimLR(line.substring(colon + 1)));
                }
            }
        }
        // A stream that ends before any line is read counts as an error instead of an empty
        // response.
        if (response.statusLine == null) {
            throw new IOException("empty response");
        }
        // The body is not buffered. The content is the socket's own stream, positioned just after
        // the blank line.
        response.content = in;
        return response;
    }

    /**
     * 代理自身给出的错误响应（无内容）
     */
    public static HttpResponse error(int code, String reason) {
        HttpResponse response = new HttpResponse();
        response.statusLine = "HTTP/1.1 " + code + " " + reason;
        response.headers.put("Content-Length", "0");
        response.headers.put("Connection", "close");
        return response;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder builder = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                int len = builder.length();
                // Both CRLF and bare LF endings are accepted. Each byte is cast straight to a
                // char, so non-ASCII header bytes are read as Latin-1.
                if (len > 0 && builder.charAt(len - 1) == '\r') builder.setLength(len - 1);
                return builder.toString();
            }
            builder.append((char) c);
        }
        // A final line with no newline is still returned. null means end of stream with nothing
        // read.
        return builder.length() == 0 ? null : builder.toString();
    }

    public String getHeadText() {
        // Always ends with an extra CRLF, which terminates the head.
        StringBuilder builder = new StringBuilder(statusLine).append("\r\n");
        for (Map.Entry<String, String> item : headers.entrySet()) {
            builder.append(item.getKey()).append(": ").append(item.getValue()).append("\r\n");
        }
        return builder.append("\r\n").toString();
    }

    public InputStream getContent() {
        return content;
    }

    public Socket getSocket() {
        return socket;
    }
}
