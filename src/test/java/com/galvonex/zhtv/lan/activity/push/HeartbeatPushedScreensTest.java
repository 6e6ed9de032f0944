/*
 * Parameterized Robolectric test of what the heartbeat reply pushes. Each row gives a JSON
 * fragment, the screen it must open, a probe of that screen and the value the probe must reach.
 * The test writes the fragment into heartbeat.json on the server, starts HeartBeatService and
 * takes the next started intent. It builds that screen, polls the probe, then rewrites the reply
 * with nulls, advances the clock and waits for the screen to finish. startHeartbeat, nextScreen
 * and heartbeat are also used by the music and ad tests.
 */
package com.galvonex.zhtv.lan.activity.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.DirectorImageActivity;
import com.galvonex.zhtv.lan.activity.DirectorVideoActivity;
import com.galvonex.zhtv.lan.activity.ImageNotificationActivity;
import com.galvonex.zhtv.lan.activity.NotificationActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.net.URLConfig;
import com.galvonex.zhtv.lan.service.HeartBeatService;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.youth.banner.Banner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.BiFunction;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import standin.hotelserver.HotelServer;

/**
 * What the hotel pushes with the heartbeat reply: a notice, an image notice and the director's image
 * or video open full screen, show what was pushed, and close when the next reply withdraws it.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HeartbeatPushedScreensTest {
    /**
     * The image's path under the server's data folder, used both as the URL path in pushes and as
     * the file location the server serves.
     */
    private static final String IMAGE = "/ZHGXTV/Public/images/hotel.png";

    /**
     * "{1}" names each run after its screen class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static Collection<Object[]> pushes() {
        // Each probe takes the built screen and the server and returns a value compared with
        // equals(). An Integer 1 matches the banner's page count, and Boolean true matches the
        // image and video probes.
        BiFunction<Activity, HotelServer, Object> notice = (a, s) -> ((TextView) a.findViewById(R.id.tv_notification_content)).getText().toString();
        BiFunction<Activity, HotelServer, Object> banner = (a, s) -> ((Banner) a.findViewById(R.id.banner)).getPageCount();
        // the image is fetched from the hotel server for the screen's image view
        BiFunction<Activity, HotelServer, Object> image = (a, s) -> s.last(IMAGE) != null;
        BiFunction<Activity, HotelServer, Object> video = (a, s) -> ((IjkVideoView) a.findViewById(R.id.ijkVideoView)).isPlaying();
        // In the second row the content is JSON inside a JSON string, so its quotes are escaped
        // twice, once for Java and once for the outer JSON.
        return Arrays.asList(new Object[][]{
                {"\"informs\": {\"type\": \"1\", \"title\": \"Notice\", \"content\": \"The pool is closed today\"}",
                        NotificationActivity.class, notice, "The pool is closed today"},
                {"\"informs\": {\"type\": \"2\", \"title\": \"\", \"content\": \"{\\\"interval\\\": 5, \\\"url\\\": [\\\"" + IMAGE + "\\\"]}\"}",
                        ImageNotificationActivity.class, banner, 1},
                {"\"director\": {\"url\": \"" + IMAGE + "\", \"type\": 1, \"decode\": 0, \"version\": 7}",
                        DirectorImageActivity.class, image, true},
                {"\"director\": {\"url\": \"/ZHGXTV/Public/videos/lobby.mp4\", \"type\": 0, \"decode\": 1, \"version\": 8}",
                        DirectorVideoActivity.class, video, true},
        });
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The row's reply fragment, screen class, probe and expected value, set once by the
     * constructor.
     */
    private final String pushed;
    private final Class<? extends Activity> screen;
    private final BiFunction<Activity, HotelServer, Object> shown;
    private final Object expected;

    public HeartbeatPushedScreensTest(String pushed, Class<? extends Activity> screen, BiFunction<Activity, HotelServer, Object> shown,
                                      Object expected) {
        this.pushed = pushed;
        this.screen = screen;
        this.shown = shown;
        this.expected = expected;
    }

    @Test
    public void opensWhatTheHeartbeatPushesAndClosesWhenItIsWithdrawn() throws Exception {
        // A fresh data folder, so the server serves only the files this test writes there.
        File data = new File(folder.getRoot(), "data");
        try (HotelServer server = new HotelServer(data, folder.newFolder("store"), 0)) {
            File image = new File(data, IMAGE);
            image.getParentFile().mkdirs();
            // Copies the image from the server's default data, so the pushed image URL can
            // actually be fetched.
            Files.copy(new File(HotelServer.defaultData(), IMAGE).toPath(), image.toPath());
            ServiceController<HeartBeatService> service = startHeartbeat(server, pushed);

            Intent opened = nextScreen();
            assertEquals(screen.getName(), opened.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, opened).setup().get();
            // Images and video load in the background, so the probe is polled until it equals the
            // expected value.
            HotelScreens.await(() -> expected.equals(shown.apply(activity, server)));

            // The next reply sends null for both pushes, which must close the open screen.
            heartbeat(data, "\"informs\": null, \"director\": null");
            // Advances 60 s of main-looper time, so that the service's next timed heartbeat can
            // run and read the new reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            HotelScreens.await(activity::isFinishing);
            // Proves that at least one heartbeat request reached the server.
            assertNotNull(server.last("ApkInterface/heartbeat"));
            // Stops the service so it does not keep polling once the server is closed.
            service.destroy();
        }
    }

    /** Serves {@code pushed} in the heartbeat reply and starts the service as the launcher does after login. */
    public static ServiceController<HeartBeatService> startHeartbeat(HotelServer server, String pushed) throws Exception {
        // The reply is written before the service starts, so the very first beat reads it.
        heartbeat(server.dataFolder(), pushed);
        URLConfig.setConnectServerUrl(server.url());
        Intent start = new Intent("com.galvonex.action.heart.beat.data")
                .setClass(RuntimeEnvironment.getApplication(), HeartBeatService.class);
        // Start command with flags 0 and start id 1.
        return Robolectric.buildService(HeartBeatService.class, start).create().startCommand(0, 1);
    }

    /** The next screen the app opens, waiting for it while replies arrive. */
    public static Intent nextScreen() throws InterruptedException {
        // One-slot array, because the lambda cannot assign a local variable.
        Intent[] opened = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so this returns the oldest
        // intent not yet taken.
        HotelScreens.await(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return opened[0];
    }

    /**
     * Writes ApkInterface/heartbeat.json, the file behind the "ApkInterface/heartbeat" request.
     * The fragment must be comma-joined members: for example "\"informs\": null" gives {"code":
     * 200, "message": "ok", "data": {"screen": false, "informs": null}}.
     */
    static void heartbeat(File data, String pushed) throws Exception {
        File dir = new File(data, "ApkInterface");
        dir.mkdirs();
        Files.write(new File(dir, "heartbeat.json").toPath(),
                ("{\"code\": 200, \"message\": \"ok\", \"data\": {\"screen\": false, " + pushed + "}}")
                        .getBytes(StandardCharsets.UTF_8));
    }
}
