/*
 * A background thread that opens a TCP connection, writes one request string, logs the first line
 * of the reply, and closes the socket. Each instance sends once when started. Nothing is returned
 * to the caller, and any failure only reaches the log.
 */
package com.garnelor.dlna.videorender;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * 把一条事件请求（如 /eventMirrorStart、/eventStopByUser）发给投屏发送端，读取其应答后关闭
 */
class EventSender extends Thread {
    private final String ip;
    private final int port;
    private final String request;

    EventSender(MyAirdpsPlayer player, String ip, int port, String request) {
        this.ip = ip;
        this.port = port;
        this.request = request;
    }

    @Override
    public void run() {
        try (Socket socket = new Socket()) {
            // Both connecting and each read are limited to 3000 ms, so an unreachable or silent
            // peer ends the thread within a few seconds.
            socket.connect(new InetSocketAddress(ip, port), 3000);
            socket.setSoTimeout(3000);
            OutputStream out = socket.getOutputStream();
            // The request is written byte for byte, so the caller must supply the complete request
            // text, including any line endings the peer expects.
            out.write(request.getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            StringBuilder status = new StringBuilder();
            int c;
            while ((c = in.read()) != -1 && c != '\n') status.append((char) c);
            Log.i("EventSender", "event response: " + status.toString().trim());
        } catch (Exception e) {
            Log.e("EventSender", "send event failed: " + e);
        }
    }
}
