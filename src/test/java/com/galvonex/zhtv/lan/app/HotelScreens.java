package com.galvonex.zhtv.lan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.net.RetrofitManager;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.utils.HomeMenuDelegation;
import com.galvonex.zhtv.lan.utils.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import standin.hotelserver.HotelServer;

/**
 * Shared by the screen tests: the hotel server stand-in with the app's server setting pointing at it
 * (as an installer sets it), a screen's intent with the home data that the stand-in holds (the extras
 * the program passes behind the licence check), and running the main looper while replies arrive.
 */
public final class HotelScreens {
    private HotelScreens() {
    }

    /**
     * Starts the stand-in on a free port of 127.0.0.1 (close it), points `server` at it and connects
     * to it, as the launcher does after its login.
     */
    public static HotelServer startServer(File store) throws IOException {
        HotelServer server = new HotelServer(HotelServer.defaultData(), store, 0);
        RuntimeEnvironment.getApplication().getSharedPreferences("settingSPF", Context.MODE_PRIVATE)
                .edit().putString("server", server.url()).commit();
        return connect(server);
    }

    /** Connects to {@code server}, as the launcher does with the server that answered its login. */
    public static HotelServer connect(HotelServer server) {
        URLConfig.setConnectServerUrl(server.url());
        RetrofitManager.recreateInstance();
        return server;
    }

    /**
     * Connects to a server that passes each reply of {@code server} on only once {@code go} counts
     * down (until then it is on its way); count down and stop it when done.
     */
    public static HttpServer connectHeld(HotelServer server, CountDownLatch go) throws IOException {
        HttpServer held = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        held.createContext("/", ex -> {
            try (InputStream in = new URL(server.url() + ex.getRequestURI()).openStream()) {
                go.await();
                byte[] body = in.readAllBytes();
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                ex.close();
            }
        });
        held.setExecutor(Executors.newCachedThreadPool());
        held.start();
        URLConfig.setConnectServerUrl("http://127.0.0.1:" + held.getAddress().getPort());
        RetrofitManager.recreateInstance();
        return held;
    }

    /** The intent that opens {@code screen} with the stand-in's home data of {@code style}. */
    public static Intent withHomeData(Class<?> screen, HotelServer server, int style) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, screen);
        String home = server.homeData(style);
        if (home != null) {
            intent.putExtra("homeConfig", JSON.parseObject(home, IntroduceAndHomeBean.class));
            intent.putExtra("homeStyle", style);
        }
        return intent;
    }

    /** The intent that HomeMenuDelegation starts for a home menu of {@code viewId} with the operator's url. */
    public static Intent menuIntent(IntroduceAndHomeBean data, int viewId, String url) {
        return menuIntent(data, JSON.parseObject("{\"viewId\":" + viewId + ",\"url\":" + JSON.toJSONString(url)
                + ",\"name\":{\"en_zh\":\"菜单\",\"en_us\":\"Menu\"}}", IntroduceAndHomeBean.MenusBean.class));
    }

    /** The intent that HomeMenuDelegation starts for a home menu item as the operator set it up. */
    public static Intent menuIntent(IntroduceAndHomeBean data, IntroduceAndHomeBean.MenusBean menu) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeMenuDelegation.getInstance().onMenuClick(home, data, menu, 0, false, null, null, null, null, null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Runs the main looper for {@code ms} of real time, letting background threads deliver. */
    public static void run(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until {@code done} holds (at most 60 s of real time). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        await(done, false);
    }

    /**
     * Runs only the main looper's due messages, its clock standing still (nothing posted ahead runs),
     * until {@code done} holds (at most 60 s of real time).
     */
    public static void awaitWithClockStill(BooleanSupplier done) throws InterruptedException {
        await(done, true);
    }

    /** Runs the main looper until the tasks already queued on ThreadUtils' single background thread have run. */
    public static void awaitSingleThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                done.countDown();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
        await(() -> done.getCount() == 0);
    }

    private static void await(BooleanSupplier done, boolean clockStill) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            if (clockStill) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            } else {
                run(50);
            }
        }
    }
}
