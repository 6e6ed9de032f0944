/*
 * Starts a JDK HttpServer on a free loopback port before each test and stops it after. Its /echo
 * context replies with an Echo in JSON holding the request method and body. One test fires GET,
 * POST, PUT, DELETE and a request to an unregistered path through the RestApiAccessor singleton,
 * then pumps the main looper until five callbacks have been recorded. The other test round-trips
 * an Echo through com.baidu.duer.json.JsonUtil.
 */
package com.baidu.duer.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.duer.common.http.exception.BaseError;
import com.baidu.duer.common.http.response.Callback;
import com.baidu.duer.common.http.response.HttpResponse;
import com.baidu.duer.common.json.JsonUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * common.http against a local server: each method's request reaches it and the parsed answer
 * comes back on the UI thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RestApiAccessorTest {
    /**
     * Shape of the server's reply and of the POST/PUT bodies. The sent object leaves method null,
     * and the expected body {"body":"房间 8201"} shows null fields are left out of the JSON.
     */
    public static class Echo {
        String method;
        String body;
    }

    private HttpServer server;
    private String base;
    private final List<String> results = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and base is built from the port actually bound.
        // Backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads the whole request body. GET and DELETE send none, so their echo.body is "" and
            // the results read "GET " and "DELETE ".
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            Echo echo = new Echo();
            echo.method = exchange.getRequestMethod();
            // Decoded as UTF-8 so the Chinese text survives the round trip.
            echo.body = body.toString("UTF-8");
            byte[] answer = JsonUtil.toJson(echo).getBytes(StandardCharsets.UTF_8);
            // The exact byte length is declared before the body is written.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void eachMethodAnswersOnTheUiThread() {
        Echo sent = new Echo();
        sent.body = "房间 8201";
        RestApiAccessor api = RestApiAccessor.getInstance();
        // All five calls are asynchronous and may finish in any order, so the test checks
        // membership rather than order.
        api.httpAsyncGet(base + "/echo", new Recorder());
        api.httpAsyncPost(base + "/echo", sent, new Recorder());
        api.httpAsyncPut(base + "/echo", sent, new Recorder());
        api.httpAsyncDelete(base + "/echo", new Recorder());
        // No context is registered for /missing, so the server answers 404 and onFailed gets that
        // code.
        api.httpAsyncGet(base + "/missing", new Recorder());
        long end = System.currentTimeMillis() + 10000;
        // Waits until five results arrive or 10 s pass. Each idle runs callbacks posted to the
        // main looper.
        while (results.size() < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early; the size assert then reports how many results
                // arrived.
                break;
            }
        }
        assertEquals(5, results.size());
        assertTrue(results.contains("GET "));
        // the body is the caller's object as JSON, read back by the server
        assertTrue(results.contains("POST {\"body\":\"房间 8201\"}"));
        assertTrue(results.contains("PUT {\"body\":\"房间 8201\"}"));
        assertTrue(results.contains("DELETE "));
        assertTrue(results.contains("failed 404"));
    }

    @Test
    public void jsonRoundTripKeepsTheFields() {
        Echo echo = new Echo();
        echo.method = "PUT";
        echo.body = "房间 8201";
        // This JsonUtil is from com.baidu.duer.json, not the com.baidu.duer.common.json one
        // imported above.
        String json = com.baidu.duer.json.JsonUtil.toJson(echo);
        Echo back = com.baidu.duer.json.JsonUtil.toObject(
                java.nio.ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8)), Echo.class);
        assertEquals("PUT", back.method);
        assertEquals("房间 8201", back.body);
    }

    private class Recorder extends Callback<Echo> {
        @Override
        public void onSucceed(HttpResponse<Echo> response) {
            // Each callback checks that it is delivered on the main looper.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            Echo echo = response.getObj();
            results.add(echo.method + " " + echo.body);
        }

        @Override
        public void onFailed(BaseError error) {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            results.add("failed " + error.code);
        }
    }
}
