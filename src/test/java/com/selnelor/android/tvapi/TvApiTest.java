/*
 * Exercises the HitvManager facade and its parts (audio, source manager, picture, factory, system
 * setting), together with the TvSourceManager and CustomerSetImpl singletons. Each test checks
 * that a value it sets reads back, and that commands return 0 on success and -1 on refusal. Source
 * selection, the source holder and full-window mode are set through TvSourceManager but read
 * through HitvManager's source manager, so the two must share state. The select-source completion
 * reaches the registered listener only after the main looper is idled.
 */
package com.selnelor.android.tvapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.os.Parcel;

import com.selnelor.android.tv.TvSourceManager;
import com.selnelor.android.tvapi.customer.CustomerSetImpl;
import com.selnelor.android.tvapi.listener.ITVListener;
import com.selnelor.android.tvapi.listener.TVMessage;
import com.selnelor.android.tvapi.vo.AcmGainInfo;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.Wakeup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TvApiTest {
    /**
     * getInstance gives the same manager to every test, so each test sets the values it later
     * reads rather than relying on defaults.
     */
    private final HitvManager tv = HitvManager.getInstance();

    @Test
    public void volumeAndMuteAreKeptPerSoundChannel() {
        Audio audio = tv.getAudio();
        // Channels are kept apart: volume 35 and mute on channel 0 leave channel 1 at volume 12
        // and unmuted.
        assertEquals(0, audio.setVolume(0, 35));
        audio.setVolume(1, 12);
        audio.setMute(0, true);
        assertEquals(35, audio.getVolume(0));
        assertEquals(12, audio.getVolume(1));
        assertTrue(audio.getMute(0));
        assertFalse(audio.getMute(1));
    }

    @Test
    public void sourceSelectedThroughTvSourceManagerIsReportedToTheListener() {
        List<Integer> completed = new ArrayList<>();
        // The listener reads the selected source id from the Parcel argument and ignores msg, ext1
        // and ext2.
        ITVListener listener = (msg, ext1, ext2, obj) -> completed.add(obj.readInt());
        tv.registerListener(TVMessage.HI_TV_EVT_SELECT_SOURCE_COMPLETE, listener);

        // Source 9 has to be in the list; the last test shows that an unknown id (99) is refused
        // with -1.
        assertTrue(tv.getSourceManager().getSourceList().contains(9));
        TvSourceManager.getInstance().setSourceHolder("HiTvLauncher");
        assertEquals(0, TvSourceManager.getInstance().selectSource(9, 0));
        // The completion message is queued, so the looper is idled before the listener's list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(9, tv.getSourceManager().getCurSourceId(0));
        assertEquals("HiTvLauncher", TvSourceManager.getInstance().getSourceHolder());
        assertEquals(List.of(9), completed);
        // Unregistering keeps this listener from collecting completions in later tests that use
        // the same manager.
        tv.unregisterListener(TVMessage.HI_TV_EVT_SELECT_SOURCE_COMPLETE, listener);
    }

    @Test
    public void hdmiWindowRectIsSetThenStretchedToFullWindow() {
        RectInfo rect = new RectInfo();
        rect.setX(120);
        rect.setY(70);
        rect.setW(760);
        rect.setH(410);
        // A non-empty 760x410 rect at (120,70) on window 0 is accepted with 0, and its height
        // reads back as 410.
        assertEquals(0, tv.getSourceManager().setWindowRect(rect, 0, false));
        assertEquals(410, tv.getSourceManager().getWindowRect(0).getH());

        // Full-window mode changes what getWindowRect reports: x becomes 0 and the width becomes
        // the display width from the system Resources, not the 760 set above.
        TvSourceManager.getInstance().setFullWindow(true);
        RectInfo full = tv.getSourceManager().getWindowRect(0);
        assertEquals(0, full.getX());
        assertEquals(Resources.getSystem().getDisplayMetrics().widthPixels, full.getW());
    }

    @Test
    public void pictureBrightnessReadsBackWhatWasSet() {
        tv.getPicture().setBrightness(64);
        assertEquals(64, tv.getPicture().getBrightness());
    }

    @Test
    public void acmGainReadsBackWhatWasSet() {
        AcmGainInfo gain = new AcmGainInfo();
        gain.SetLumGain(7);
        gain.SetHueGain(3);
        gain.SetSatGain(5);
        tv.getFactory().setAcmGain(gain);
        AcmGainInfo read = tv.getFactory().getAcmGain();
        assertEquals(7, read.getLumGain());
        assertEquals(3, read.getHueGain());
        assertEquals(5, read.getSatGain());
    }

    @Test
    public void standbyThenWakeUpRecordsTheWakeup() {
        SystemSetting system = tv.getSystemSetting();
        // The resume timer of 600 becomes the wakeup value, and the mode passed to resume (2)
        // becomes the wakeup mode.
        system.setResumeTimer(600);
        // suspend has to come first; the last test shows that resume without a standby returns -1.
        assertEquals(0, system.suspend());
        assertEquals(0, system.resume(2));
        Wakeup wakeup = system.getWakeup();
        assertEquals(2, wakeup.getWakeupMode());
        assertEquals(600, wakeup.getWakeupValue());
    }

    @Test
    public void serialNumberIsReadThroughCustomerSet() {
        CustomerSetImpl customer = CustomerSetImpl.getInstance();
        // The serial number is stored as text and read back both as a string and as an int;
        // 20261215 fits in an int.
        customer.setSerialNumber("20261215");
        assertEquals("20261215", customer.getCsmSerialNumber());
        assertEquals(20261215, customer.getSerialNumber());
    }

    @Test
    public void commandsTheDeviceRefusesReturnItsStatus() {
        // a source the TV lacks, a wake-up without standby, an empty window
        assertEquals(-1, TvSourceManager.getInstance().selectSource(99, 0));
        assertEquals(-1, tv.getSystemSetting().resume(0));
        // A RectInfo with nothing set is refused.
        assertEquals(-1, tv.getSourceManager().setWindowRect(new RectInfo(), 0, false));
    }
}
