/*
 * Runs TV manager singletons under Robolectric and checks source switching, scans, picture
 * settings, EPG and channel data, wired network details and hotel settings. The singletons, system
 * properties and customer settings live across tests in this class, so tests that change a lock or
 * a brand property set them back at their end. Scans finish asynchronously, so the scan tests poll
 * in 20 ms steps, at most 100 times, before asserting. The EPG, channel-name and DTV-name tests
 * first run scanCableAndSelectDtv, which runs a full cable scan and selects input source 1.
 */
package com.bellatra.tv.tvmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemProperties;

import com.bellatra.tv.tvmanager.tpvchannelsettingmgr.TpvTvChannelSettingMgr;
import com.bellatra.tv.tvmanager.tpvtvconfigmgr.SPictureImpl;
import com.bellatra.tv.tvmanager.tpvtvbrdcastmgr.TpvTvBrdcastMgr;
import com.bellatra.tv.tvmanager.tpvtvdatabasemgr.TpvTvDatabase;
import com.bellatra.tv.tvmanager.tpvtvepgmgr.TpvEpgEvent;
import com.bellatra.tv.tvmanager.tpvtvepgmgr.TpvTvEpgMgr;
import com.bellatra.tv.tvmanager.tpvtvinputmgr.TpvTvInputMgr;
import com.bellatra.tv.tvmanager.tpvtvpbsmgr.TpvTvPbsSettingMgr;
import com.bellatra.tv.tvmanager.tpvtvscanmgr.TvScanManager;
import com.huawei.dtv.ShadowHiDtvMediaPlayer;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.customer.CustomerSetImpl;
import com.selnelor.dtv.DTV;
import com.selnelor.dtv.channel.EnScrambleFilter;
import com.selnelor.dtv.channel.EnTVRadioFilter;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.ScanType;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BellatraManagersTest {
    /**
     * A single application instance, taken from RuntimeEnvironment, serves as the context for
     * every manager used in this class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void changeSourceAtBootStartsTheSourceChangeService() {
        // Source 13 must produce a service start intent whose extras carry the source as the
        // string "13", event_type 1 and the caller's name; the resume property is also set to
        // "false".
        TpvTvSourceManager.changeSource(app, 13, "com.galvonex.zhtv.lan");

        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals("com.xmic.sourcechangeservice.SourceChangeService", intent.getAction());
        assertEquals("com.xmic.sourcechangeservice", intent.getPackage());
        assertEquals("com.galvonex.zhtv.lan", intent.getStringExtra("name"));
        assertEquals(1, intent.getIntExtra("event_type", 0));
        assertEquals("13", intent.getStringExtra("source"));
        assertEquals("true", intent.getStringExtra("isgotolauncher"));
        assertEquals("false", SystemProperties.get("persist.sys.str.resumetvplay"));
    }

    @Test
    public void hotelSourceKeyLockDropsEverySourceButMedia() {
        // The lock needs the brand property, hotel PBS mode 1 and source key lock 1 all set; the
        // lock and the brand are restored at the end, while the PBS mode is left at 1.
        SystemProperties.set("ro.product.brand", "CITA");
        CustomerSetImpl.getInstance().setHotelPbsMode(1);
        CustomerSetImpl.getInstance().setHotelSourceKeyLock(1);

        TpvTvSourceManager.changeSource(app, 9, "launcher");
        // getNextStartedService returns null when nothing was started, so source 9 is dropped
        // under the lock, while source 13 still starts the service.
        assertNull(shadowOf(app).getNextStartedService());
        TpvTvSourceManager.changeSource(app, 13, "launcher");
        assertEquals("13", shadowOf(app).getNextStartedService().getStringExtra("source"));

        CustomerSetImpl.getInstance().setHotelSourceKeyLock(0);
        SystemProperties.set("ro.product.brand", "PHILIPS");
    }

    @Test
    public void inputManagerSelectsASource() {
        TpvTvInputMgr input = TpvTvInputMgr.getInstance(app);
        // The selected source must read back as 9, and the source list must not be empty.
        input.selectInputSource(9);
        assertEquals(9, input.getCurInputSource());
        assertTrue(input.getAllInputSource().size() > 0);
    }

    @Test
    public void analogAutoScanFillsTheProgramList() throws Exception {
        TvScanManager scan = TvScanManager.getInstance(app);
        // The loop waits up to 100 × 20 ms = 2 s for the private cmdHandler field to be set,
        // before any scan command is sent.
        for (int i = 0; i < 100 && ReflectionHelpers.getField(scan, "cmdHandler") == null; i++) {
            Thread.sleep(20);
        }
        TVScanParam param = new TVScanParam();
        param.dtmb = new TVScanParam.DTMB();
        // The first argument is 1 and the scan is analog only, with an empty DTMB parameter block.
        scan.TpvScanStartAutoChannelScan(1, TvInterface.ScanConfig.SCAN_ANALOG, param);

        // The loop waits up to 2 s for the analog program list to fill; the scan must then give
        // three programs, the first named "CH1".
        for (int i = 0; i < 100 && HitvManager.getInstance().getAtvChannel().getProgList().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("CH1", HitvManager.getInstance().getAtvChannel().getProgList().get(0).getStrName());
        assertEquals(3, HitvManager.getInstance().getAtvChannel().getProgList().size());
    }

    @Test
    public void combinedAutoScanAlsoRunsTheAnalogPass() throws Exception {
        TvScanManager scan = TvScanManager.getInstance(app);
        // dtvAutoScanInit is called before the combined digital and analog scan starts.
        scan.dtvAutoScanInit();
        TVScanParam param = new TVScanParam();
        param.dtmb = new TVScanParam.DTMB();
        scan.TpvScanStartAutoChannelScan(1, TvInterface.ScanConfig.SCAN_DIGITAL_ANALOG, param);

        for (int i = 0; i < 100 && HitvManager.getInstance().getAtvChannel().getProgList().isEmpty(); i++) {
            Thread.sleep(20);
        }
        // The combined scan must fill the analog list with the same three programs as the
        // analog-only scan.
        assertEquals(3, HitvManager.getInstance().getAtvChannel().getProgList().size());
    }

    @Test
    public void scanRequestRightAfterGetInstanceIsSent() {
        // Clearing the static instance makes getInstance build a new manager, and the scan request
        // is then sent at once, without waiting for cmdHandler.
        ReflectionHelpers.setStaticField(TvScanManager.class, "instance", null);
        TVScanParam param = new TVScanParam();
        param.dtmb = new TVScanParam.DTMB();
        TvScanManager scan = TvScanManager.getInstance(app);
        // A return value of 0 means the request made right after getInstance was accepted.
        assertEquals(0, scan.TpvScanStartAutoChannelScan(1, TvInterface.ScanConfig.SCAN_ANALOG, param));
    }

    @Test
    public void factoryResetAppliesThePictureDefaults() {
        // The cached config manager is cleared so the reset works on current state, and the
        // picture mode is set to 0 first so that the change to 5 shows.
        TpvFactoryResetMgr.clearTpvTvConfigMgrInstance();
        HitvManager.getInstance().getPicture().setPictureMode(0);
        TpvFactoryResetMgr.getInstance(app).restoreFactorySettings();
        // UI picture mode 1 is platform mode 5
        assertEquals(5, HitvManager.getInstance().getPicture().getPictureMode());
    }

    @Test
    public void lightSensorOnLowersThePictureModeEnergyCost() {
        SPictureImpl picture = SPictureImpl.getPictureMgrInstance(app);
        // With the light sensor on, the picture mode energy cost must read 30; the sensor is
        // turned off again so later tests do not see it.
        picture.setPictureLightSensor(1);
        assertEquals(30, picture.getPictureModeEnergyCost());
        picture.setPictureLightSensor(0);
    }

    @Test
    public void everyDatabaseTableHasItsOwnIndex() throws Exception {
        Set<Short> indices = new HashSet<>();
        // Every public field whose name ends in _IDX, except T_MAX_IDX, is read as a static short,
        // and Set.add returns false for a repeated value, which fails with that field's name.
        for (Field field : TpvTvDatabase.class.getFields()) {
            if (field.getName().endsWith("_IDX") && !field.getName().equals("T_MAX_IDX")) {
                assertTrue(field.getName(), indices.add(field.getShort(null)));
            }
        }
    }

    @Test
    public void epgManagerReadsThePresentEventOfAChannel() {
        scanCableAndSelectDtv();

        TpvTvEpgMgr epg = TpvTvEpgMgr.getInstance(app);
        epg.initDTV();
        // Present event of channel 3 after the scan: name "Music Radio 1" and a duration of 3600.
        TpvEpgEvent present = epg.getPresentEvent(3);
        assertEquals("Music Radio 1", present.strEventName);
        assertEquals(3600, present.duration);
    }

    @Test
    public void epgManagerGivesAnEmptyEventForAChannelWithoutEpgData() {
        scanCableAndSelectDtv();
        // The shadow's static program list is changed in place: the entry at index 2 gets epgStart
        // 0, after which channel 3 has no present or following event name.
        List<?> programs = ReflectionHelpers.getStaticField(ShadowHiDtvMediaPlayer.class, "programs");
        ReflectionHelpers.setField(programs.get(2), "epgStart", 0L);

        TpvTvEpgMgr epg = TpvTvEpgMgr.getInstance(app);
        epg.initDTV();
        assertNull(epg.getPresentEvent(3).strEventName);
        assertNull(epg.getFollowingEvent(3).strEventName);
    }

    @Test
    public void changeChannelByNameReturnsTheIndexOfTheMatch() {
        scanCableAndSelectDtv();

        TpvTvBrdcastMgr broadcast = TpvTvBrdcastMgr.getInstance(app);
        broadcast.initDTV();
        // A name lookup returns the index of the matching channel, which is 1 here.
        assertEquals(1, broadcast.ChangeChannelByName("CCTV-2"));
    }

    @Test
    public void dtvNamesListTheScannedChannels() {
        scanCableAndSelectDtv();

        List<String> names = TpvTvChannelSettingMgr.getInstance(app).getAllDTVName();
        assertEquals("CCTV-1", names.get(0));
        // The cable scan must list six DTV names, with the first of them matching the name checked
        // above.
        assertEquals(6, names.size());
    }

    @Test
    public void ethernetDetailsWithTheCableUnpluggedAreMarkedNA() {
        WiredManager wired = WiredManager.getInstance(app);
        // With no cable plugged in, both the IP address and the DNS come back as "NA".
        assertEquals("NA", wired.getEthernetIpAddress(app));
        assertEquals("NA", wired.getEthernetDns(app));
    }

    @Test
    public void pbsHotelModeIsStoredAndMirroredToProperties() {
        TpvTvPbsSettingMgr pbs = TpvTvPbsSettingMgr.getInstance(app);
        // The switch-on mode 2 and PBS mode 1 are stored in the customer settings and mirrored as
        // strings to persist properties.
        pbs.setHotelSwitchOnMode(2);
        pbs.setHotelPbsMode(1);

        assertEquals(1, CustomerSetImpl.getInstance().getHotelPbsMode());
        assertEquals("1", SystemProperties.get("persist.sys.PBSMode"));
        assertEquals("2", SystemProperties.get("persist.sys.switchonmode"));
    }

    private void scanCableAndSelectDtv() {
        // The DTV instance is opened from a plugin URI, the first cable network is scanned with
        // AUTO_FULL and no scramble or TV/radio filter, and then input source 1 is selected.
        DTV dtv = DTV.getInstance("dtv-live://plugin.libhidtv_multiroom_plugin.libhi_dtvfrm_plugin.libhipvr_plugin");
        ScanType type = new ScanType();
        type.setBaseType(ScanType.EnBaseScanType.AUTO_FULL);
        type.setFTAFilter(EnScrambleFilter.ALL);
        type.setTVRadioFilter(EnTVRadioFilter.ALL);
        dtv.getNetworkManager().getNetworks(EnNetworkType.CABLE).get(0).startScan(type);
        TpvTvInputMgr.getInstance(app).selectInputSource(1);
    }
}
