/*
 * Parses and prints an HTTP status line, throwing IOException when the protocol does not start
 * with HTTP/ or the code is not a number.
 */
package com.baidu.duer.dcs.util.http;

import java.io.IOException;

/**
 * HTTP状态行：HTTP/1.1 200 OK
 */
public class StatusLine {
    public String protocol;
    public int code;
    public String message;

    public static StatusLine parse(String line) throws IOException {
        String s = line.trim();
        // A limit of 3 keeps spaces inside the reason phrase: "HTTP/1.1 404 Not Found" gives
        // message "Not Found".
        String[] parts = s.split(" ", 3);
        if (parts.length < 2 || !parts[0].startsWith("HTTP/")) {
            throw new IOException("Unexpected status line: " + s);
        }
        StatusLine statusLine = new StatusLine();
        statusLine.protocol = parts[0];
        try {
            statusLine.code = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            throw new IOException("Unexpected status line: " + s);
        }
        // A line such as "HTTP/1.1 200" has no reason phrase, so message becomes empty.
        statusLine.message = parts.length > 2 ? parts[2] : "";
        return statusLine;
    }

    @Override
    public String toString() {
        return protocol + " " + code + " " + message;
    }
}
