/*
 * Opens PwdActivity as the hidden gesture does, types a code into ip1 and confirms. The code 2324
 * must start AppSettingActivity and finish the screen; 1234 must start nothing, keep the screen
 * open and fill the hint text.
 */
package com.galvonex.zhtv.lan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galvonex.zhtv.lan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The hidden gesture's password screen: only "2324" opens the app settings. */
@RunWith(RobolectricTestRunner.class)
public class PwdActivityTest {

    private ActivityController<PwdActivity> openAsTheGestureDoes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PwdActivity.class);
        // The new-task flag matches how the gesture's start opens this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(PwdActivity.class, intent).setup();
    }

    @Test
    public void theRightCodeOpensAppSettings() {
        PwdActivity pwd = openAsTheGestureDoes().get();
        ((TextView) pwd.findViewById(R.id.ip1)).setText("2324");
        pwd.findViewById(R.id.confirm).performClick();

        Intent next = shadowOf(pwd).getNextStartedActivity();
        assertEquals(AppSettingActivity.class.getName(), next.getComponent().getClassName());
        // The screen finishes itself once the settings are opened.
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefused() {
        PwdActivity pwd = openAsTheGestureDoes().get();
        ((TextView) pwd.findViewById(R.id.ip1)).setText("1234");
        pwd.findViewById(R.id.confirm).performClick();

        // null means no activity was started at all.
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertFalse(pwd.isFinishing());
        assertFalse(((TextView) pwd.findViewById(R.id.hint_text)).getText().toString().isEmpty());
    }
}
