/*
 * Drives the heartbeat service against a HotelServer that serves a fixed heartbeat reply written
 * into a temporary folder. One test checks that a valid authorization leads to a heartbeat
 * carrying the device mac, and that a notice in the reply opens the notification screen. Another
 * checks that an expired authorization stops the service and reopens the launcher without any
 * request being made. The third checks that the expiry still holds after the service is created
 * again with a redelivered or null intent. Expiry times are epoch seconds, compared with a current
 * time that MyApp.serverTimeDiff shifts.
 */
package com.galvonex.zhtv.lan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.activity.NotificationActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.net.URLConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.hotelserver.HotelServer;

/** The heartbeat service, started with the launcher's intent after it has connected to the hotel server. */
@RunWith(RobolectricTestRunner.class)
public class HeartBeatServiceTest {
    /**
     * Each test gets a fresh folder, so one test's reply file and store never reach another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the reply as data/ApkInterface/heartbeat.json, which the server is expected to return
     * for the ApkInterface/heartbeat path. It then points URLConfig at this server so the
     * service's requests go there. This must run before the service starts.
     */
    private HotelServer serverWithHeartbeat(String data) throws Exception {
        File dir = new File(folder.getRoot(), "data/ApkInterface");
        dir.mkdirs();
        Files.write(new File(dir, "heartbeat.json").toPath(), data.getBytes(StandardCharsets.UTF_8));
        HotelServer server = new HotelServer(new File(folder.getRoot(), "data"), folder.newFolder("store"), 0);
        URLConfig.setConnectServerUrl(server.url());
        return server;
    }

    /**
     * Mirrors the launcher's intent: the heart beat action, the explicit service class, and
     * auth_expire_time in seconds.
     */
    private static ServiceController<HeartBeatService> startAsTheLauncherDoes(long expireTime) {
        Intent intent = new Intent("com.galvonex.action.heart.beat.data")
                .setClass(RuntimeEnvironment.getApplication(), HeartBeatService.class)
                .putExtra("auth_expire_time", expireTime);
        return Robolectric.buildService(HeartBeatService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void theHeartbeatReachesTheServerAndANoticeOpensTheNotificationScreen() throws Exception {
        try (HotelServer server = serverWithHeartbeat("{\"code\":200,\"message\":\"ok\",\"data\":{\"informs\":"
                + "{\"type\":\"1\",\"title\":\"Notice\",\"content\":\"Breakfast until ten\"}}}")) {
            // The expiry is now plus 3600 seconds, so the authorization is still valid for an
            // hour.
            ServiceController<HeartBeatService> service = startAsTheLauncherDoes(System.currentTimeMillis() / 1000 + 3600);
            Intent opened = null;
            long end = System.currentTimeMillis() + 20000;
            // Polls for up to 20 seconds because the heartbeat goes over the network off the main
            // thread. Each pass sleeps 50 ms on the real clock, then advances the main looper by
            // 100 ms so that posted callbacks and timers run before the next started activity is
            // read.
            while (opened == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Checked after the loop: the heartbeat must have reached the server carrying a mac
            // parameter, not just have produced a screen.
            assertNotNull(server.last("ApkInterface/heartbeat").params.get("mac"));
            assertNotNull("no screen opened", opened);
            assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
            // The content field of the notice JSON is expected to arrive unchanged as
            // EXTRA_NOTIFY_CONTENT.
            assertEquals("Breakfast until ten", opened.getStringExtra(ConstantValue.EXTRA_NOTIFY_CONTENT));
            service.destroy();
        }
    }

    @Test
    public void anExpiredAuthorizationStopsTheHeartbeatAndReturnsToTheLauncher() throws Exception {
        try (HotelServer server = serverWithHeartbeat("{\"code\":200,\"message\":\"ok\",\"data\":{}}")) {
            // The expiry is 60 seconds in the past, so the service should give up as soon as it
            // starts.
            ServiceController<HeartBeatService> service = startAsTheLauncherDoes(System.currentTimeMillis() / 1000 - 60);
            // Half a second of looper time runs the work posted at start. The null from
            // server.last below then shows that no heartbeat was sent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LancherActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(true, shadowOf(service.get()).isStoppedBySelf());
            assertNull(server.last("ApkInterface/heartbeat"));
            service.destroy();
        }
    }

    /** The system ends the service and starts it again as its start mode asks (a null intent when only sticky). */
    @Test
    public void theExpiryIsStillEnforcedAfterTheSystemRestartsTheService() {
        Intent intent = new Intent("com.galvonex.action.heart.beat.data")
                .putExtra("auth_expire_time", System.currentTimeMillis() / 1000 + 60);
        ServiceController<HeartBeatService> first = Robolectric.buildService(HeartBeatService.class, intent).create();
        // Records whether the service asks for its intent to be redelivered. If it does, the
        // restart below gets the same intent with START_FLAG_REDELIVERY; otherwise it gets a null
        // intent, as a merely sticky service would.
        boolean redeliver = first.get().onStartCommand(intent, 0, 1) == Service.START_REDELIVER_INTENT;
        first.destroy();
        // The expiry was 60 seconds ahead. Shifting the time difference by 120 puts the effective
        // now past that expiry, without waiting.
        MyApp.serverTimeDiff += 120; // meanwhile the expiry has passed
        try {
            ServiceController<HeartBeatService> again = Robolectric.buildService(HeartBeatService.class).create();
            // Start id 2 stands for the system's second start of the service. The restarted
            // instance must enforce the expiry from whatever intent it receives.
            again.get().onStartCommand(redeliver ? intent : null, redeliver ? Service.START_FLAG_REDELIVERY : 0, 2);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("the launcher was not opened again", opened);
            assertEquals(LancherActivity.class.getName(), opened.getComponent().getClassName());
            again.destroy();
        } finally {
            // Undone in finally because serverTimeDiff is a static field that every later test
            // would otherwise see shifted.
            MyApp.serverTimeDiff -= 120;
        }
    }
}
