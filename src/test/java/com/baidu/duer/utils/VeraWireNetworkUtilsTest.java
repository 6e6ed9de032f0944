/*
 * Registers a wire listener with VeraWireNetworkUtils that records each change and removes itself
 * from inside its own onChanged call. Two connectivity broadcasts are then sent, and the main
 * looper is drained after each one. Exactly one notification must be heard, which shows the
 * removal takes effect for later broadcasts without breaking the delivery in progress.
 */
package com.baidu.duer.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A wire listener hears each connectivity change; a one-shot listener removes itself from its
 * callback.
 */
@RunWith(RobolectricTestRunner.class)
public class VeraWireNetworkUtilsTest {

    @Test
    public void oneShotWireListenerMayRemoveItselfInItsCallback() {
        Application app = ApplicationProvider.getApplicationContext();
        List<Boolean> heard = new ArrayList<>();
        // The listener calls removeWireChangedListener while it is being notified, so the removal
        // happens during delivery.
        VeraWireNetworkUtils.addWireChangedListener(app, new VeraWireNetworkUtils.OnWireChangedListener() {
            @Override
            public void onChanged(boolean isWireAvailable) {
                heard.add(isWireAvailable);
                VeraWireNetworkUtils.removeWireChangedListener(app, this);
            }
        });

        // Each broadcast is followed by idling the main looper, so its receivers have run before
        // the next broadcast is sent.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // A size of 1 means the second broadcast found no listener, and a size of 2 would mean the
        // removal did not take effect.
        assertEquals(1, heard.size());
    }
}
