/*
 * Exercises the DTV API end to end: scanning, the channel list, playback, EPG, recording, channel
 * locks, the antenna motor, time conversion and teletext. Before every test, an automatic full
 * scan of the first cable network refills the channel list. Each test then works on that list by
 * index, so the expected channel count and order come from that scan.
 */
package com.huawei.dtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.dtv.commandexecutor.TimeCommandExecutor;
import com.huawei.dtv.hardware.LocalAntenna;
import com.huawei.dtv.play.LocalTeletextControl;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.Channel;
import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.channel.ChannelList;
import com.selnelor.dtv.channel.EnScrambleFilter;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.channel.EnTagType;
import com.selnelor.dtv.epg.EPGEvent;
import com.selnelor.dtv.hardware.LNBData;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Network;
import com.selnelor.dtv.network.ScanType;
import com.selnelor.dtv.play.EnPlayStatus;
import com.selnelor.dtv.play.Player;
import com.selnelor.dtv.record.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DtvTest {
    /**
     * The plugin URI passed to DTV.getInstance, used exactly as written.
     */
    private static final String PLUGIN =
            "dtv-live://plugin.libhidtv_multiroom_plugin.libhi_dtvfrm_plugin.libhipvr_plugin";
    /**
     * JUnit creates a new test instance for each test method, so this lookup runs again for every
     * test.
     */
    private final DTV dtv = DTV.getInstance(PLUGIN);
    private ChannelList channels;

    /**
     * Runs before each test so every test sees a freshly scanned channel list.
     */
    @Before
    public void autoScan() {
        Network cable = dtv.getNetworkManager().getNetworks(EnNetworkType.CABLE).get(0);
        ScanType type = new ScanType();
        type.setBaseType(ScanType.EnBaseScanType.AUTO_FULL);
        type.setFTAFilter(EnScrambleFilter.ALL);
        type.setTVRadioFilter(EnTVRadioFilter.TV);
        // A scan counts as successful only when startScan returns 0.
        assertEquals(0, cable.startScan(type));
        // An empty ChannelFilter, with nothing set, is the filter every test's channel list comes
        // from.
        channels = dtv.getChannelManager().getChannelList(new ChannelFilter());
    }

    @Test
    public void autoScanFillsTheChannelList() {
        // The scan yields four channels, and index 0 carries the expected original service name.
        assertEquals(4, channels.getChannelCount());
        assertEquals("CCTV-1", channels.getChannelByIndex(0).getOrignalServiceName());
    }

    @Test
    public void eachNetworkIsListedOnce() {
        int cableId = dtv.getNetworkManager().getNetworks(EnNetworkType.CABLE).get(0).getID();
        // Among all supported networks, exactly one may carry the cable network's ID, so a
        // duplicated entry fails this count.
        assertEquals(1, dtv.getNetworkManager().getAllSupportNetworks().stream()
                .filter(n -> n.getID() == cableId).count());
    }

    @Test
    public void playsAChannel() {
        Player player = dtv.getPlayerManager().createPlayer();
        Channel second = channels.getChannelByIndex(1);
        // changeChannel returns 0 on success, after which the player reports that channel and the
        // PLAY status.
        assertEquals(0, player.changeChannel(second));
        assertEquals(second.getChannelID(), player.getCurrentChannel().getChannelID());
        assertEquals(EnPlayStatus.PLAY, player.getStatus());
    }

    @Test
    public void readsTheEpgEventsOfAChannel() {
        Channel channel = channels.getChannelByIndex(0);
        EPGEvent present = dtv.getEPG().getPresentEvent(channel);
        EPGEvent next = dtv.getEPG().getFollowEvent(channel);
        assertEquals("CCTV-1 1", present.getEventName());
        assertEquals("CCTV-1 2", next.getEventName());
        // The present and following events must be back to back: the first one's end time equals
        // the second one's start time.
        assertEquals(present.getEndTime(), next.getStartTime());
    }

    @Test
    public void startsAndStopsARecording() {
        Recorder recorder = dtv.getRecordManager().createRecorder();
        // The recorder is given a channel, a target file and the value 600, and must report
        // RUNNING once it starts.
        assertEquals(0, recorder.start(channels.getChannelByIndex(0), new File("/tmp/rec.ts"), 600));
        assertEquals(Recorder.EnStatus.RUNNING, recorder.getRecordStatus());
        assertEquals(0, recorder.stop());
        // After stop, any status other than RUNNING is accepted.
        assertFalse(Recorder.EnStatus.RUNNING == recorder.getRecordStatus());
        dtv.getRecordManager().destroyRecorder(recorder);
    }

    @Test
    public void parentalLockOfAChannelIsKept() {
        // The lock set on the channel at index 2 is read back through a fresh index lookup, while
        // the channel at index 3 stays unlocked.
        assertEquals(0, channels.getChannelByIndex(2).setTag(EnTagType.LOCK, true));
        assertTrue(channels.getChannelByIndex(2).getTag(EnTagType.LOCK));
        assertFalse(channels.getChannelByIndex(3).getTag(EnTagType.LOCK));
    }

    @Test
    public void commandsTheServiceRefusesReachTheCaller() {
        Recorder recorder = dtv.getRecordManager().createRecorder();
        assertEquals(0, recorder.start(channels.getChannelByIndex(0), new File("/tmp/a.ts"), 60));
        // the tuner is busy with the first recording
        Recorder second = dtv.getRecordManager().createRecorder();
        assertNotNull(second);
        // The second recorder can be created, but its start is refused with -1 while the first
        // recording holds the tuner, and that code reaches the caller.
        assertEquals(-1, second.start(channels.getChannelByIndex(1), new File("/tmp/b.ts"), 60));
        recorder.stop();
        dtv.getRecordManager().destroyRecorder(recorder);
        dtv.getRecordManager().destroyRecorder(second);
    }

    @Test
    public void dishGoesToTheSatellitesStoredPosition() {
        // Antenna 1 needs LNB data set before motor commands are issued.
        LocalAntenna antenna = new LocalAntenna(1);
        antenna.setLNBData(new LNBData());
        assertEquals(0, antenna.setMotorPositionID(5));
        assertEquals(0, antenna.gotoMotorPositionID(5));
        // The shadow's static motorPosition field records the position the antenna was last sent
        // to.
        assertEquals(5, ShadowHiDtvMediaPlayer.motorPosition);
    }

    @Test
    public void localDatesOfBothSeasonsConvertWithTheirOwnOffset() {
        TimeZone zone = TimeZone.getDefault();
        // Berlin uses a different UTC offset in winter than in summer, so the two instants check
        // both offsets. The default zone is restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            TimeCommandExecutor time = new TimeCommandExecutor();
            for (long ms : new long[] {1610000000000L, 1625000000000L}) { // January and June 2021
                // With false, the Date converts to plain epoch seconds.
                assertEquals(ms / 1000, time.timeDateToSecond(new Date(ms), false));
                // With true, the seconds convert back to the same instant.
                assertEquals(new Date(ms), time.timeSecondToDate((int) (ms / 1000), true));
                Date set = new Date(ms);
                time.timeSetTime(set); // shifts the date to the UTC fields it sends
                // timeSetTime moves the Date back by the zone's offset at that instant: 3600000 ms
                // for the first value and 7200000 ms for the second.
                assertEquals(ms - TimeZone.getDefault().getOffset(ms), set.getTime());
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void analogTeletextIsAvailableBeforeItIsShown() {
        // selectSource must return 0 before the teletext control is created.
        assertEquals(0, HitvManager.getInstance().getSourceManager().selectSource(0, 0)); // ATV
        LocalTeletextControl ttx = new LocalTeletextControl(LocalTeletextControl.ttxCtrlTypeAnalog);
        // Analog teletext is reported as available while it is not yet visible.
        assertFalse(ttx.isTTXVisible());
        assertTrue(ttx.isTTXAvailable());
    }
}
