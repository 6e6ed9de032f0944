/*
 * Opens the mirroring player activity against a local casting-cloud server and checks that a
 * projection is recorded while the activity is open and removed after it is destroyed. It also
 * starts and stops the RAOP server and checks its ports. Setup clears stored state and points the
 * player at the cloud server through system properties. Teardown removes those properties again.
 */
package com.garnelor.dlna.videorender;

import static cn.veldera.lib.wozapi.RxApkHttpClientTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import cn.veldera.lib.cloud.CastingCloudServer;
import cn.veldera.lib.playerCore.R;
import cn.veldera.lib.wozkit.WozStorage;

import com.mirolix.airdps.RaopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyAirdpsPlayerTest {
    private CastingCloudServer cloud;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears anything stored by earlier tests before the player reads it.
        WozStorage.of(app).clear();
        cloud = new CastingCloudServer("player", "pw", "dps-app-1", "s3cret", app.getFilesDir());
        // The player finds the cloud server's address and login through these properties, so they
        // must be set before the activity is built.
        System.setProperty("dps.api.url", cloud.baseUrl());
        System.setProperty("dps.api.user", "player");
        System.setProperty("dps.api.password", "pw");
    }

    @After
    public void tearDown() {
        cloud.stop();
        // Clears the properties so later tests in the same JVM do not reach a server that has
        // already stopped.
        System.clearProperty("dps.api.url");
        System.clearProperty("dps.api.user");
        System.clearProperty("dps.api.password");
    }

    @Test
    public void opensRecordsTheProjectionAndEndsItOnClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAirdpsPlayer.class)
                .putExtra("client_event_url", "raopMirror");
        // setup() drives the activity through create, start and resume.
        ActivityController<MyAirdpsPlayer> controller = Robolectric.buildActivity(MyAirdpsPlayer.class, intent).setup();
        MyAirdpsPlayer player = controller.get();

        assertEquals("数字媒体渲染器", ((TextView) player.findViewById(R.id.txt_status)).getText().toString());
        assertEquals("缓冲中", ((TextView) player.findViewById(R.id.txt_rtmp_status)).getText().toString());
        // The projection is recorded asynchronously, so the test polls for up to 10000 ms until
        // the cloud holds exactly one.
        waitFor(() -> cloud.projections().size() == 1, 10000);

        controller.pause().stop().destroy();
        // Pausing, stopping and destroying the activity must remove the projection, again checked
        // by polling.
        waitFor(() -> cloud.projections().isEmpty(), 10000);
    }

    @Test
    public void raopServerStartsAndStops() {
        RaopServer server = new RaopServer();
        // Before start, and again after stop, getPort() reports 0.
        assertEquals(0, server.getPort());
        server.startServer();
        assertTrue(server.getPort() > 0);
        assertTrue(server.getAirPort() > 0);
        server.stopServer();
        assertEquals(0, server.getPort());
        assertEquals(0, RaopServer.toDisconnectClient());
    }
}
