/*
 * WebSocket transport for the atom devtool, built on OkHttp. connect opens the socket
 * asynchronously and forwards open, message, failure and close events to the library's WSListener.
 * The socket handle is stored only once the connection opens, so isOpen, sendMessage and close do
 * nothing before then.
 */
package com.baidu.duer.swan.debugger;

import android.util.Log;

import com.baidu.atomlibrary.devtool.IWebSocketClient;
import com.baidu.atomlibrary.devtool.WSListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class CustomWebSocketClient implements IWebSocketClient {
    private WebSocket ws;

    @Override
    public void close() {
        if (ws != null) {
            // Code 1000 is the standard WebSocket normal-closure status.
            ws.close(1000, "Normal closure");
        }
    }

    @Override
    public void connect(String wsUrl, final WSListener listener) {
        try {
            // Each connect builds its own client with 5-second connect, read and write timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(5, TimeUnit.SECONDS)//设置写的超时时间
                    .build();

            Request request = new Request.Builder()
                    .url(wsUrl)
                    .build();

            WebSocketListener webSocketListener = new WebSocketListener() {
                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    super.onClosed(webSocket, code, reason);
                    listener.onClose();
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    // Not forwarded; the listener hears only the final onClosed.
                    super.onClosing(webSocket, code, reason);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    super.onFailure(webSocket, t, response);
                    listener.onFailure(t);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    super.onMessage(webSocket, text);
                    listener.onMessage(text);
                }

                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    super.onOpen(webSocket, response);
                    ws = webSocket;
                    listener.onOpen();
                }
            };
            // Returns at once; the outcome arrives later through the listener callbacks on
            // OkHttp's threads.
            client.newWebSocket(request, webSocketListener);
        } catch (Exception e) {
            // Errors thrown during setup, such as an invalid URL rejected by Request.Builder, are
            // only logged, and the listener is not called.
            Log.e("CustomWebSocketClient", "socket exception--", e);
        }
    }

    @Override
    public boolean isOpen() {
        return ws != null;
    }

    @Override
    public void sendMessage(int id, String message) {
        // The message id is not sent; only the text goes out.
        if (ws != null) {
            ws.send(message);
        }
    }

}
