package com.galvonex.zhtv.lan.activity.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.activity.push.HeartbeatPushedScreensTest;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.service.HeartBeatService;
import com.galvonex.zhtv.lan.utils.TVPowerControlUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import standin.hotelserver.HotelServer;

/**
 * Power control as far as the tree holds it: outside a control period the control screen ends at once
 * and the heartbeat reports the device back without waiting for its interval. (The login data carries
 * only is_shutdown_control; no schedule, countdown time or standby call exists to test.)
 */
@RunWith(RobolectricTestRunner.class)
public class PowerControlActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void outsideAControlPeriodTheScreenEndsAndTheHeartbeatReportsAtOnce() throws Exception {
        try (HotelServer server = new HotelServer(folder.newFolder("data"), folder.newFolder("store"), 0)) {
            ServiceController<HeartBeatService> service = HeartbeatPushedScreensTest.startHeartbeat(server, "\"informs\": null");
            HotelScreens.await(() -> beats(server) == 1);
            LancherActivity launcher = Robolectric.buildActivity(LancherActivity.class).create().get();
            TVPowerControlUtil.startPowerControl(launcher);
            Intent opened = shadowOf(launcher).getNextStartedActivity();
            assertEquals(PowerControlActivity.class.getName(), opened.getComponent().getClassName());

            PowerControlActivity control = Robolectric.buildActivity(PowerControlActivity.class, opened).setup().get();
            assertTrue(control.isFinishing());
            // the looper's clock stands still: only the report at once can come, not the next interval's
            HotelScreens.awaitWithClockStill(() -> beats(server) >= 2);
            assertEquals(2, beats(server));
            service.destroy();
        }
    }

    private static long beats(HotelServer server) {
        return server.requests().stream().filter(r -> r.path.endsWith("ApkInterface/heartbeat")).count();
    }
}
