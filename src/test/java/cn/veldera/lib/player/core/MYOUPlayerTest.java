/*
 * Robolectric tests of MYOUPlayer's service start against a local CastingCloudServer. Each test
 * first calls startCloud, which builds the server with a given secret and points the "dps.api.url"
 * system property at it. startService then runs StartService and blocks until it gets either a
 * result or an error. A matching secret must give a StartUpResult, a QR URL, one install and one
 * online player, and Close must clear them again. A different secret must give an error and leave
 * no QR URL and no online player. tearDown closes the player before stopping the server and clears
 * the property.
 */
package cn.veldera.lib.player.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cn.veldera.lib.wozapi.RxApkHttpClientTest.waitFor;

import android.app.Application;

import cn.veldera.lib.cloud.CastingCloudServer;
import cn.veldera.lib.wozapi.model.StartUpResult;
import cn.veldera.lib.wozkit.WozStorage;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MYOUPlayerTest {
    private Application app;
    private CastingCloudServer cloud;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Wipes stored data so a registration kept by an earlier test cannot make StartService
        // succeed without going through the server.
        WozStorage.of(app).clear();
    }

    @After
    public void tearDown() {
        // The player is closed while the server is still running; stopping the server first would
        // leave the close with nothing to reach.
        MYOUPlayer.of(app).Close();
        cloud.stop();
        // Cleared so the next test, which starts a server on its own URL, cannot pick up this one.
        System.clearProperty("dps.api.url");
    }

    private void startCloud(String secret) throws Exception {
        // The fourth argument is the secret the server expects; the first test passes "s3cret" and
        // succeeds, the second passes another value and is refused.
        cloud = new CastingCloudServer("player", "pw", "dps-app-1", secret, app.getFilesDir());
        System.setProperty("dps.api.url", cloud.baseUrl());
    }

    /** as ScanProjectionScreenActivity.getAuth does it */
    private Object startService(String playerName) {
        StartUpCfg cfg = new StartUpCfg();
        cfg.PlayerName = playerName;
        AtomicReference<Object> outcome = new AtomicReference<>();
        // Both success and error go into the same reference, so waitFor ends on either one, and
        // the caller tells them apart with instanceof. If neither comes within 20 s, waitFor
        // throws.
        MYOUPlayer.of(app).StartService(cfg).subscribe(outcome::set, outcome::set);
        waitFor(() -> outcome.get() != null, 20000);
        return outcome.get();
    }

    @Test
    public void startServiceRegistersAndGivesTheQrUrlThenCloseEndsIt() throws Exception {
        startCloud("s3cret");
        assertTrue(startService("H1-305") instanceof StartUpResult);

        String qrUrl = MYOUPlayer.of(app).GetQrUrl();
        // The URL is passed as the assertion message, so a failure shows the actual value.
        assertTrue(qrUrl, qrUrl.startsWith(cloud.baseUrl() + "cast?device="));
        assertTrue(qrUrl, qrUrl.endsWith("&name=H1-305"));
        assertEquals(1, cloud.installs().size());
        assertEquals(1, cloud.onlinePlayers().size());

        MYOUPlayer.of(app).Close();
        assertNull(MYOUPlayer.of(app).GetQrUrl());
        // Going offline happens asynchronously after Close, so the test polls for it instead of
        // asserting at once.
        waitFor(() -> cloud.onlinePlayers().isEmpty(), 20000);
    }

    @Test
    public void refusedRegistrationEndsInAnErrorAndNoQrUrl() throws Exception {
        startCloud("another-secret");
        assertTrue(startService("H1-305") instanceof Throwable);
        assertNull(MYOUPlayer.of(app).GetQrUrl());
        assertTrue(cloud.onlinePlayers().isEmpty());
    }
}
