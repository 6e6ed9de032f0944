/*
 * Runs OkHttpUtils GET and POST requests against an in-process HttpServer that echoes each request
 * back as text, then checks what arrived and which callback fired. @Before gives each test a fresh
 * server on a free local port, and @After stops it. Result records the StringCallback outcome,
 * which is delivered through the main looper, so await idles that looper while it waits. An
 * interceptor added to the shared OkHttpUtils instance puts a header on the requests made after
 * it.
 */
package com.zhy.http.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.callback.StringCallback;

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

import okhttp3.Call;
import okhttp3.Response;

/** okhttputils as the launcher calls it (login POST with params, GET with params, errors). */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // echoes method, query and body; /fail answers 500
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            // The echo is the method, raw query, body and lang-code header, separated by spaces; a
            // missing query or header appears as the text null.
            String answer = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery()
                    + " " + body.toString("UTF-8") + " " + exchange.getRequestHeaders().getFirst("lang-code");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // Only the /fail path gets status 500, with the same echo body; every other path gets
            // 200.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs the call and waits for its callback on the main looper. */
    private static class Result extends StringCallback {
        String body;
        Response errorResponse;
        Exception error;
        boolean done;

        @Override
        public void onError(Call call, Response response, Exception e, int id) {
            errorResponse = response;
            error = e;
            done = true;
        }

        @Override
        public void onResponse(String response, int id) {
            body = response;
            done = true;
        }

        Result await() throws InterruptedException {
            // Polls up to 500 times at 10 ms, about 5 s; if no callback comes, await still
            // returns, with done false and the fields unset.
            for (int i = 0; i < 500 && !done; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    @Test
    public void getAndPostWithParamsReachTheServer() throws Exception {
        // The interceptor is added before either request, so both echoes end in zh.
        OkHttpUtils.getInstance().addInterceptor(chain ->
                chain.proceed(chain.request().newBuilder().header("lang-code", "zh").build()));
        Result get = new Result();
        OkHttpUtils.get().url(base + "/api").addParam("mac", "00:11").addParam("room", "8 1").build().execute(get);
        // The GET puts params in the query, with the colon and the space escaped, and sends an
        // empty body, which is why two spaces come before zh.
        assertEquals("GET mac=00%3A11&room=8%201  zh", get.await().body);

        Result post = new Result();
        OkHttpUtils.post().url(base + "/login").addParam("mac", "00:11").addParam("version", "3").build().execute(post);
        // The POST sends the params as the form body instead, so the raw query is null.
        assertEquals("POST null mac=00%3A11&version=3 zh", post.await().body);
    }

    @Test
    public void failuresReachOnErrorWithTheResponseWhenThereIsOne() throws Exception {
        Result status = new Result();
        OkHttpUtils.get().url(base + "/fail").build().execute(status);
        // A 500 status goes to onError along with the response, and onResponse is not called.
        assertEquals(500, status.await().errorResponse.code());
        assertNull(status.body);

        // With the server stopped, the connection fails, so onError gets an exception and no
        // response.
        server.stop(0);
        Result refused = new Result();
        OkHttpUtils.post().url(base + "/login").addParam("mac", "1").build().execute(refused);
        assertNotNull(refused.await().error);
        assertNull(refused.errorResponse);
    }
}
