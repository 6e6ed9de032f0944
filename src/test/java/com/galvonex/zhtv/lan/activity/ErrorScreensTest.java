/*
 * Checks the two error pages: one built from the intent the app starts after a thread dies, one
 * from an intent carrying errorMsg. Each page must show its text, and after back sends a whole
 * BACK press it must not be finishing.
 */
package com.galvonex.zhtv.lan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The error pages: a crash shows its log, a unit error its message; neither can be left with BACK. */
@RunWith(RobolectricTestRunner.class)
public class ErrorScreensTest {
    @Test
    public void aCrashShowsItsLogOnTheExceptionPage() throws Exception {
        // A named worker thread that dies with an uncaught exception; join waits for it to end
        // before the started activity is read.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("EPG parse failed");
        }, "epg");
        worker.start();
        worker.join();
        // The page the crash opened is taken from the application's started activities and built
        // from that same intent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        Activity page = Robolectric.buildActivity(UncaughtExceptionActivity.class, opened).setup().get();
        String shown = ((TextView) page.findViewById(R.id.tv_uncaught_exception)).getText().toString();
        // The shown log must contain the exception's class name and message.
        assertTrue(shown, shown.contains("IllegalStateException: EPG parse failed"));
        back(page);
        assertFalse(page.isFinishing());
    }

    @Test
    public void aUnitErrorShowsItsMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitExceptionActivity.class)
                .putExtra("errorMsg", "MAC address not readable");
        Activity page = Robolectric.buildActivity(UnitExceptionActivity.class, intent).setup().get();
        // The page shows a fixed prefix followed by errorMsg as given.
        assertEquals("设备异常：MAC address not readable", ((TextView) page.findViewById(R.id.tv_exception)).getText().toString());
        back(page);
        assertFalse(page.isFinishing());
    }

    private static void back(Activity activity) {
        // Down and then up are dispatched, so the page receives a whole press whichever of the two
        // events it handles.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
