/*
 * Starts LancherActivity under Robolectric against a local HotelServer or a plain JDK HttpServer
 * and follows the login it makes. The server address goes into the settingSPF preferences before
 * the activity is built, since the launcher reads it when it starts. Replies come back on other
 * threads while the screen changes on the paused main looper, so awaitLogin and HotelScreens.await
 * keep advancing the looper until the expected request or screen state shows up. The KitKat test
 * changes SDK_INT and the security providers, both global, and puts them back in finally.
 */
package com.galvonex.zhtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.PwdActivity;
import com.galvonex.zhtv.lan.activity.dialog.AuthenticatorDialog;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.hotelserver.HotelServer;

/** The start: the launcher logs in to the hotel server, whose licence check refuses it. */
@RunWith(RobolectricTestRunner.class)
public class LancherActivityTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void loginIsRefusedAndTheAuthorizationDialogAsksForACode() throws Exception {
        // The server and its files live in the test's temporary folder, and try-with-resources
        // closes the server.
        try (HotelServer server = new HotelServer(HotelServer.defaultData(), store.getRoot(), 0)) {
            RuntimeEnvironment.getApplication().getSharedPreferences("settingSPF", Context.MODE_PRIVATE)
                    .edit().putString("server", server.url()).commit();
            Robolectric.buildActivity(LancherActivity.class).setup();

            // The first login must carry mac and version; the server's refusal leaves an
            // AuthenticatorDialog showing.
            HotelServer.Request login = awaitLogin(server, 1);
            assertNotNull(login.params.get("mac"));
            assertNotNull(login.params.get("version"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AuthenticatorDialog);
            assertTrue(dialog.isShowing());

            ((EditText) dialog.findViewById(R.id.et_authenticator)).setText("123456");
            // Confirming sends a second login carrying the typed code as auth_code.
            dialog.findViewById(R.id.btn_confirm).performClick();
            HotelServer.Request withCode = awaitLogin(server, 2);
            assertEquals("123456", withCode.params.get("auth_code"));
            // 1007: the code is refused, the dialog comes back with an empty field
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // After this refusal the latest dialog is showing with its code field emptied, and a
            // non-empty toast was shown.
            assertEquals("", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_authenticator)).getText().toString());
            assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        }
    }

    /** On Android 4.4 the start puts Conscrypt first before it builds the HTTP client, so the client's TLS is Conscrypt's. */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void onKitKatTheHttpClientUsesConscrypt() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed by reflection so the application's onCreate takes its KitKat path;
        // finally restores it and removes the Conscrypt provider so later tests keep the default
        // TLS.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        try {
            RuntimeEnvironment.getApplication().onCreate();
            // Checks by package name that OkHttp's socket factory is Conscrypt's.
            assertTrue(OkHttpUtils.getInstance().getOkHttpClient().sslSocketFactory().getClass().getName()
                    .startsWith("org.conscrypt."));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            Security.removeProvider("Conscrypt");
        }
    }

    /** A login reply that does not parse: the data-error message, then the login is tried again. */
    @Test
    public void aMalformedLoginReplyShowsTheDataErrorAndRetries() throws Exception {
        AtomicInteger logins = new AtomicInteger();
        // Loopback address and port 0, so the system picks a free port; only the login path is
        // answered.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ZHGXTV/index.php/Admin/app_operation/login", ex -> {
            logins.incrementAndGet();
            // The body stops after its first field and does not parse as JSON.
            byte[] body = "{\"code\":200,".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("settingSPF", Context.MODE_PRIVATE).edit()
                    .putString("server", "http://127.0.0.1:" + server.getAddress().getPort()).putString("server_standby", "").commit();
            LancherActivity launcher = Robolectric.buildActivity(LancherActivity.class).setup().get();
            TextView progress = launcher.findViewById(R.id.tv_progress);
            // First the progress text must show the data-error string, then a second login must
            // reach the server.
            HotelScreens.await(() -> launcher.getString(R.string.boot_login_data_exception).equals(progress.getText().toString()));
            HotelScreens.await(() -> logins.get() == 2);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theHiddenZOnTheBootScreenOpensThePasswordScreen() throws Exception {
        LancherActivity launcher = Robolectric.buildActivity(LancherActivity.class).setup().get();
        // Reads the same gestures resource the launcher loads and takes the first stroke of
        // zhgxGesture, whose points alternate x and y.
        GestureLibrary library = GestureLibraries.fromRawResource(launcher, R.raw.gestures);
        library.load();
        float[] z = library.getGestures("zhgxGesture").get(0).getStrokes().get(0).points; // x, y, x, y, ...
        View screen = launcher.getWindow().getDecorView();
        HotelScreens.await(() -> { // drawn again until the launcher's own library has loaded
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i < z.length; i += 2) {
                // First point ACTION_DOWN, last ACTION_UP, the rest ACTION_MOVE; i steps by 2, so
                // points are 100 ms apart (the third point, i = 4, is at t + 200).
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == z.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                // Each point is scaled by 3 and moved 100 pixels in, so the stroke is drawn large
                // inside the screen.
                screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, 100 + 3 * z[i], 100 + 3 * z[i + 1], 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // the stroke fades, then counts
            // Drains every started activity; any intent for PwdActivity ends the wait with
            // success.
            for (Intent next; (next = shadowOf(launcher).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && PwdActivity.class.getName().equals(next.getComponent().getClassName())) return true;
            }
            return false;
        });
    }

    /**
     * Polls for up to 20 seconds, advancing the main looper 200 ms per round, until the server has
     * recorded at least count login requests.
     */
    private static HotelServer.Request awaitLogin(HotelServer server, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            long logins = server.requests().stream().filter(r -> r.path.endsWith("app_operation/login")).count();
            // Any further login also meets the count, so the request returned is the latest login,
            // not necessarily number count.
            if (logins >= count) {
                // let the reply reach the screen
                for (int i = 0; i < 10; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                return server.last("app_operation/login");
            }
            Thread.sleep(50);
        }
        // Reached only when 20 seconds pass without enough logins.
        throw new AssertionError("no login request number " + count);
    }
}
