/*
 * Checks TvControl's volume keys on a device without a vendor API. Volume up and down move the
 * music stream by a step that depends on the stream's maximum, and a volume key clears a mute. A
 * second test binds a fake TCL customer API for the action.tvcustomer.api intent. It checks that
 * TclTvSystem reports the screen on in fast-boot mode 3 until the sound box standby property is
 * set.
 */
package com.galvonex.zhtv.lan.tvsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.tcl.customerapi.ICustomerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** TvControl on a plain device: the volume keys go to the music stream of AudioManager. */
@RunWith(RobolectricTestRunner.class)
public class TvControlTest {

    @Test
    public void volumeUpDownAndMuteOnAPlainDevice() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The volume starts at 6 with no flags, so the expected values below are exact.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        // The expected step is 5 when the music stream has more than 15 levels, and 2 otherwise.
        // For example, with a maximum of 15 the step is 2, so volume up goes from 6 to 8 and
        // volume down returns to 6.
        int step = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) > 15 ? 5 : 2;

        TvControl.increaseTvVolume();
        assertEquals(6 + step, TvControl.getCurrentVolume());
        TvControl.reduceTvVolume();
        assertEquals(6, TvControl.getCurrentVolume());

        TvControl.setTvMute(true);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        // a volume key unmutes
        TvControl.increaseTvVolume();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    /** A TCL set in fast-boot 3: the screen is off only while the sound box is in standby. */
    @Test
    public void aTclSetInFastboot3IsOffOnlyInSoundBoxStandby() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the methods that TclTvSystem is expected to call are given bodies: fast-boot 3,
        // with the screen reported as on and displaying.
        ICustomerApi api = new ICustomerApi.Stub() {
            public int getFastboot() { return 3; }
            public void setFastboot(int mode) { }
            public boolean getScreenStatus() { return true; }
            public boolean getScreenDisplay() { return true; }
            public void setScreenDisplay(boolean on) { }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent("action.tvcustomer.api").setPackage("com.tcl.customerapi"),
                new ComponentName("com.tcl.customerapi", "Api"), api.asBinder());
        TclTvSystem tcl = new TclTvSystem();
        // The first call's result is ignored. Idling the main looper next lets the bind to the
        // fake API complete before the call whose result is checked.
        tcl.isScreenOn(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tcl.isScreenOn(app));
        // With fast-boot 3, setting the sound box state property to "1" is expected to make
        // isScreenOn return false.
        ShadowSystemProperties.override("com.tcl.AI.soundbox.state", "1");
        assertFalse(tcl.isScreenOn(app));
    }
}
