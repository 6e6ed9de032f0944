package com.galvonex.zhtv.lan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.SPUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The server address announced over UDP (port 19191), sent here from 127.0.0.1 to 127.0.0.1 only. */
@RunWith(RobolectricTestRunner.class)
public class UdpBroadcastServiceTest {

    @Test
    public void anAnnouncedServerIsStoredAndTheAppRelaunches() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().put(ConstantValue.LIVE_VERSION, 7L);
        ShadowProcess.clearKilledProcesses();
        Robolectric.buildService(UdpBroadcastService.class).create();

        byte[] packet = "{\"server_ip\": \"http://127.0.0.1:8080\"}".getBytes(StandardCharsets.UTF_8);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try (DatagramSocket sender = new DatagramSocket(0, loopback)) {
            // the service binds its port on its own thread: repeat until the setting changes
            HotelScreens.await(() -> {
                try {
                    sender.send(new DatagramPacket(packet, packet.length, loopback, 19191));
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
                return ShadowProcess.wasKilled(android.os.Process.myPid());
            });
        }

        assertEquals("http://127.0.0.1:8080",
                app.getSharedPreferences("settingSPF", Context.MODE_PRIVATE).getString("server", null));
        assertEquals(0L, SPUtils.getInstance().getLong(ConstantValue.LIVE_VERSION, -1L));
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LancherActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
