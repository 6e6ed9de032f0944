/*
 * Exercises DcsLongConnectionService through its AIDL interface against a LongConnectionServer on
 * 127.0.0.1. The server's host, port and SSL setting are passed as system properties, which are
 * set before each test and cleared after it. bind() creates the service with Robolectric,
 * registers its binder so that bindService hands it back, and returns the interface. One test
 * connects, checks that the server's first message has cmd 1, and posts a type-18 message that
 * must reach the server with its data and sn, while the server's answer comes back to the post
 * listener. The other test stops the server first and expects both a disconnect report and a send
 * error carrying err_no -102.
 */
package com.baidu.speech.dcs.connection.aidl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.duer.dcs.cloud.LongConnectionServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DcsLongConnectionServiceTest {

    /**
     * A new server is created for each test, and its port is passed to the service through the
     * dcs.lc.port property.
     */
    private LongConnectionServer server;
    private ServiceController<DcsLongConnectionService> controller;

    @Before
    public void setUp() throws Exception {
        server = new LongConnectionServer();
        // These properties are set in setUp, before either test calls bind() to create the
        // service.
        System.setProperty("dcs.lc.host", "127.0.0.1");
        System.setProperty("dcs.lc.port", String.valueOf(server.port()));
        System.setProperty("dcs.lc.ssl", "0");
    }

    @After
    public void tearDown() throws InterruptedException {
        // controller is assigned only in bind(), and both tests call bind(), so it is set by the
        // time tearDown runs.
        controller.destroy();
        // its connect loop ends only at its next 100 ms poll, and its connection listener is static: let it end
        // before the next test, whose server it would otherwise reach and report to that test's listener
        Thread.sleep(500);
        // The server is stopped after the wait, so the service's last connect attempt cannot reach
        // a server started by the next test.
        server.stop();
        System.clearProperty("dcs.lc.host");
        System.clearProperty("dcs.lc.port");
        System.clearProperty("dcs.lc.ssl");
    }

    /** Events a listener hears, as "name|params|data". */
    private static ISocketMessageListener recorder(BlockingQueue<String> events) {
        return new ISocketMessageListener.Stub() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                // add on an ArrayBlockingQueue throws IllegalStateException when the queue is
                // full, so each caller sizes its queue for the events it expects.
                events.add(name + "|" + params + "|" + new String(data, StandardCharsets.UTF_8));
            }
        };
    }

    /** Binds the service the way a client does and returns its AIDL interface. */
    private ISocketServiceInterface bind() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, DcsLongConnectionService.class);
        // The service is only created, and onBind is called directly so that its binder can be
        // registered with the shadow application for bindService.
        controller = Robolectric.buildService(DcsLongConnectionService.class, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DcsLongConnectionService.class), controller.get().onBind(intent));
        // A one-element array carries the binder out of the anonymous connection, because a
        // captured local must be effectively final.
        IBinder[] bound = new IBinder[1];
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // Robolectric delivers onServiceConnected on the main looper, so without idling, bound[0]
        // would still be null here.
        shadowOf(Looper.getMainLooper()).idle();
        return ISocketServiceInterface.Stub.asInterface(bound[0]);
    }

    @Test
    public void boundClientConnectsAndPostGetsTheServersData() throws Exception {
        ISocketServiceInterface service = bind();
        BlockingQueue<String> connEvents = new ArrayBlockingQueue<>(100);
        // The connection listener is registered before dcsConnect, so the first connect or
        // disconnect report is not missed.
        service.addConnMessageListener(recorder(connEvents));
        service.dcsConnect();
        String connect = connEvents.poll(10, TimeUnit.SECONDS);
        // dcsConnect closes the old socket on a thread of its own: when that thread runs late, it closes the new
        // socket, a disconnect is reported, and the service connects again
        while (connect != null && connect.startsWith("lc.disconnect|")) {
            connect = connEvents.poll(10, TimeUnit.SECONDS);
        }
        assertTrue(connect, connect.startsWith("lc.connect|"));
        assertTrue(service.isConnected());
        // The server's first received message is the connect request, whose JSON has cmd 1.
        assertEquals(1, server.messages().get(0).json.getInt("cmd"));

        SocketMessage post = new SocketMessage();
        // Type 18 marks the message posted here, and the filter below uses that type to find it
        // among the server's messages.
        post.setType(18);
        post.setMessage(new JSONObject().put("sdk_data", new JSONObject().put("responseListenerkey", "k1")).toString());
        post.setData("hello".getBytes(StandardCharsets.UTF_8));
        // The server is given its answer before the post is sent, and the post listener must then
        // receive it as an lc.data event with empty params.
        server.answer("world".getBytes(StandardCharsets.UTF_8));
        BlockingQueue<String> postEvents = new ArrayBlockingQueue<>(10);
        service.postEvent(post, recorder(postEvents));

        assertEquals("lc.data||world", postEvents.poll(10, TimeUnit.SECONDS));
        // The type filter skips the earlier cmd 1 message, and findFirst().get() throws if no
        // type-18 message arrived.
        LongConnectionServer.Message received = server.messages().stream().filter(m -> m.type == 18).findFirst().get();
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), received.data);
        // The posted message is stamped with the service's connection sn, which is read through
        // the static getConnSn().
        assertEquals(DcsLongConnectionService.getConnSn(), received.json.getString("sn"));
    }

    @Test
    public void serverDownReportsDisconnectAndFailsPost() throws Exception {
        // The server is stopped before the service is even bound, so every connect attempt fails.
        server.stop();
        ISocketServiceInterface service = bind();
        // This queue is larger than the one in the first test, so that repeated disconnect reports
        // cannot fill it.
        BlockingQueue<String> connEvents = new ArrayBlockingQueue<>(1000);
        service.addConnMessageListener(recorder(connEvents));
        service.dcsConnect();
        String failure = connEvents.poll(10, TimeUnit.SECONDS);
        // The first event must be a disconnect whose params contain err_no -102.
        assertTrue(failure, failure.startsWith("lc.disconnect|") && failure.contains("\"err_no\":-102"));
        // split takes a regular expression, so the bar is escaped; element 1 is the params JSON,
        // whose sn must equal the connection sn.
        assertEquals(DcsLongConnectionService.getConnSn(), new JSONObject(failure.split("\\|")[1]).getString("sn"));
        assertFalse(service.isConnected());

        SocketMessage post = new SocketMessage();
        post.setType(18);
        post.setMessage(new JSONObject().put("sdk_data", new JSONObject().put("responseListenerkey", "k2")).toString());
        BlockingQueue<String> postEvents = new ArrayBlockingQueue<>(10);
        // With no connection, the post is answered with a send error on its own listener, not with
        // lc.data.
        service.postEvent(post, recorder(postEvents));
        String postFailure = postEvents.poll(10, TimeUnit.SECONDS);
        // The send error carries the same err_no -102 as the failed connect.
        assertTrue(postFailure, postFailure.startsWith("lc.senddata.error|") && postFailure.contains("\"err_no\":-102"));
    }
}
