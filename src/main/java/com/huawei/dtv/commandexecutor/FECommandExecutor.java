/*
 * Wraps front-end operations for a DTV player: channel scans for cable, terrestrial, DTMB, ISDB-T,
 * ATSC and satellite networks, tuner lock and unlock, signal readings, LNB and DiSEqC settings,
 * and dish motor control. Simple operations go through the inherited executeCommand or
 * executeCommandGetInt with a command code and int arguments. Richer ones build a Parcel that
 * starts with the interface token and a command code and append int fields in a fixed order. That
 * Parcel is passed to invokeService, the first reply int is read as the status, and both parcels
 * are recycled. Most scan methods first send CMD_FE_SET_ANTENNA_TYPE for the network's type and
 * often setScanType for the filters. They then either lock one multiplex through feTunerLock and
 * start a NIT, SDT or manual scan, or send the whole multiplex list in one request, returning -2
 * when the list has the wrong size.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.hardware.EnModulation;
import com.selnelor.dtv.hardware.LNBData;
import com.selnelor.dtv.hardware.Motor;
import com.selnelor.dtv.network.DVBCChannelDot;
import com.selnelor.dtv.network.DVBSTransponder;
import com.selnelor.dtv.network.DVBTChannelDot;
import com.selnelor.dtv.network.EnNetworkType;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;
import com.huawei.dtv.network.ATSCC;
import com.huawei.dtv.network.ATSCT;
import com.huawei.dtv.network.Cable;
import com.huawei.dtv.network.DTMB;
import com.huawei.dtv.network.DVBCChannelDotImpl;
import com.huawei.dtv.network.DVBTChannelDotImpl;
import com.huawei.dtv.network.DVBTNetworkImpl;
import com.huawei.dtv.network.ISDBT;
import com.huawei.dtv.network.LocalATSCCChannelDot;
import com.huawei.dtv.network.LocalATSCTChannelDot;
import com.huawei.dtv.network.LocalDTMBChannelDot;
import com.huawei.dtv.network.LocalDVBCChannelDot;
import com.huawei.dtv.network.LocalDVBSTransponder;
import com.huawei.dtv.network.LocalDVBTChannelDot;
import com.huawei.dtv.network.LocalISDBTChannelDot;
import com.huawei.dtv.network.LocalScanStatus;
import com.huawei.dtv.network.Satellite;
import com.huawei.dtv.network.Terrestrial;

import java.util.ArrayList;
import java.util.List;

/**
 * front end command executor<br>
 * <br>
 */
public class FECommandExecutor extends CommandExecutor {
    /**
     * Log tag shared by every Log call in this class, so all front-end messages appear under one
     * tag.
     */
    private static final String TAG = "HiDtvMediaPlayer";

    /** disegc command type **/
    private static final int CMD_TYPE_SINGLE = 0;
 
    /**
     * Switch states as callers pass them; fe22KSwitchToLnb22k compares only against the ON value
     * 2, so every other state, OFF included, maps to the LNB off value.
     */
    private static final int DTV_SAT_22K_SWITCH_ON = 2;

    private static final int DTV_SAT_22K_SWITCH_OFF = 1;

    /**
     * Values written into the DiSEqC 1.0 request for the LNB 22K tone; fe22KSwitchToLnb22k
     * produces them.
     */
    private static final int DTV_SAT_LNB_22K_ON = 1;

    private static final int DTV_SAT_LNB_22K_OFF = 0;

    /**
     * Direction codes written by feMoveMotor: a west move writes 1 and an east move writes 0.
     */
    private static final int  DTV_SAT_DISEQC_MOVE_DIR_EAST    = 0;
    private static final int  DTV_SAT_DISEQC_MOVE_DIR_WEST    = 1;
    

    /**
     * Sends the whole multiplex list of an ISDB-T or DTMB network as one scan request and returns
     * the first reply int. It returns -2 without contacting the service when the list is null or
     * has fewer than two entries. It backs feDtmbMultiFreqScan and feIsdbtMultiFreqScan and,
     * unlike feDvbtMultiFreqScan, also carries the tuner ID, the network ID and the scan filters.
     */
    private int feMultiFreqScan(DVBTNetworkImpl dvbtNetworkImpl, ScanType scanType) {
        List<Multiplex> multiplexs = dvbtNetworkImpl.getScanMultiplexes();
        int ret = -2;

        if ((multiplexs == null) || (multiplexs.size() < 2)) {
            return ret;
        }

        // Switches the front end to this network's antenna type in a separate call before the scan
        // request is built; the return value of that call is not checked.
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                dvbtNetworkImpl.getNetworkType().getValue());
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // The service reads Parcel fields in sequence, so this order must not change: command code
        // 1352, tuner ID, network ID, NIT flag, FTA filter ordinal, TV/radio filter ordinal,
        // network type. The filters go out as enum ordinals, so reordering those enum constants
        // changes the values sent.
        parcelRequest.writeInt(1352);
        parcelRequest.writeInt(dvbtNetworkImpl.getTunerID());
        parcelRequest.writeInt(dvbtNetworkImpl.getID());
        parcelRequest.writeInt(scanType.isEnableNit() ? 1 : 0);
        parcelRequest.writeInt(scanType.getFTAFilter().ordinal());
        parcelRequest.writeInt(scanType.getTVRadioFilter().ordinal());
        parcelRequest.writeInt(dvbtNetworkImpl.getNetworkType().getValue());

        // Only ISDB-T requests get the extra transmission-type filter field, placed between the
        // network type and the entry count.
        if (dvbtNetworkImpl instanceof ISDBT) {
            parcelRequest.writeInt(scanType.getTransmissionTypeFilter().getValue());
        }

        // The entry count precedes the records, and each qualifying entry adds five ints: ID,
        // frequency, bandwidth, modulation value and version ordinal. For example, two DTMB
        // channel dots produce a count of 2 followed by ten ints.
        parcelRequest.writeInt(multiplexs.size());
        for (int i = 0; i < multiplexs.size(); i++) {
            if (((dvbtNetworkImpl instanceof ISDBT)
                    || (dvbtNetworkImpl instanceof DTMB))
                    && (multiplexs.get(i) instanceof DVBTChannelDotImpl)) {
                DVBTChannelDotImpl channelDotImpl = (DVBTChannelDotImpl) multiplexs.get(i);
                parcelRequest.writeInt(channelDotImpl.getID());
                parcelRequest.writeInt(channelDotImpl.getFrequency());
                parcelRequest.writeInt(channelDotImpl.getBandWidth());
                parcelRequest.writeInt(channelDotImpl.getModulation().getValue());
                parcelRequest.writeInt(channelDotImpl.getVersion().ordinal());
            } else {
                Log.e(TAG, "unknow network type");
            }
        }

        // The service status is the first int of the reply; both parcels are recycled right after
        // it is read and must not be used afterwards.
        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);
        ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * Puts the front end into standby by closing A/V output, aborting any scan and disconnecting
     * the tuner, in that order. The command results are ignored and 0 is always returned.
     */
    public int commOnStandby() {
        Log.d(TAG, "dtv commOnStandby");

        executeCommand(HiDtvMediaPlayer.CMD_AV_CLOSE);
        executeCommand(HiDtvMediaPlayer.CMD_FE_ABORT_SCAN);
        executeCommand(HiDtvMediaPlayer.CMD_FE_DISCONNECT);

        return 0;
    }

    /**
     * DVB-C auto-search<br>
     * <br>
     * 
     * @param network
     *            cable network
     * @param scanType
     *            scan type
     * @return int OK:0 FAIL:others
     */
    public int feDvbcAutoScan(Cable network, ScanType scanType) {
        Log.d(TAG, "feDvbcAutoScan");
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());
        setScanType(scanType);
        // Returns the result of the auto-scan command; the antenna-type and filter calls above are
        // not checked.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_AOTO_SCAN);
    }

    /**
     * DVB-C auto-search<br>
     * <br>
     * 
     * @param network
     *            cable network
     * @param scanType
     *            scan type
     * @return int OK:0 FAIL:others
     */
    public int feDvbcAutoScanFirstFreq(Cable network, ScanType scanType) {
        Log.d(TAG, "feDvbcAutoScanFirstFreq");
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());
        setScanType(scanType);
        // Unlike feDvbcAutoScan, this passes the NIT and SDT flags as 1 or 0 arguments; for
        // example, NIT on and SDT off gives arguments 1 and 0.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_AUTO_SCAN_FIRST,
                scanType.isEnableNit() ? 1 : 0, scanType.isEnableSdt() ? 1 : 0);
    }

    /**
     * DVB-C multiplex<br>
     * <br>
     * 
     * @param network
     *            dvbc network
     * @param scanType
     *            scan type
     * @return int OK:0 FAIL:others
     */
    public int feDvbcMultilFreqScan(Cable network, ScanType scanType) {
        Log.d(TAG, "feDvbcMultilFreqScan(:ScanType(" + scanType);
        List<Multiplex> multiplexs = network.getScanMultiplexes();
        int ret = -2;

        // A list with fewer than two entries returns -2 before any command is sent; a list of
        // exactly one entry is what feDvbcSingleFreqScan accepts.
        if ((multiplexs == null) || (multiplexs.size() < 2)) {
            return ret;
        }

        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // The header has the same layout as in feMultiFreqScan but without the ISDB-T
        // transmission-type field, so the entry count follows the network type directly.
        parcelRequest.writeInt(1352);
        parcelRequest.writeInt(network.getTunerID());
        parcelRequest.writeInt(network.getID());
        parcelRequest.writeInt(scanType.isEnableNit() ? 1 : 0);
        parcelRequest.writeInt(scanType.getFTAFilter().ordinal());
        parcelRequest.writeInt(scanType.getTVRadioFilter().ordinal());
        parcelRequest.writeInt(network.getNetworkType().getValue());
        parcelRequest.writeInt(multiplexs.size());

        for (int i = 0; i < multiplexs.size(); i++) {
            // Each entry must be a LocalDVBCChannelDot or the cast throws ClassCastException. Each
            // record is five ints: ID, frequency, symbol rate, modulation value and version
            // ordinal.
            DVBCChannelDotImpl channelDotImpl = (LocalDVBCChannelDot) multiplexs.get(i);
            parcelRequest.writeInt(channelDotImpl.getID());
            parcelRequest.writeInt(channelDotImpl.getFrequency());
            parcelRequest.writeInt(channelDotImpl.getSymbolRate());
            parcelRequest.writeInt(channelDotImpl.getModulation().getValue());
            parcelRequest.writeInt(channelDotImpl.getVersion().ordinal());
        }

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);
        ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * DVB-C stepping scanf<br>
     * <br>
     * 
     * @param network
     *            dvbc network
     * @param scanType
     *            scan type
     * @return int OK:0 FAIL:others
     */
    public int feDvbcSteppingScan(Cable network, ScanType scanType) {
        Log.d(TAG, "feDvbcSteppingScan(:ScanType(" + scanType);
        List<Multiplex> multiplexs = network.getScanMultiplexes();
        int startFreq;
        int endFreq;

        // Requires exactly two LocalDVBCChannelDot entries, with index 0 as the start point and
        // index 1 as the end point; anything else returns -2 before any command is sent.
        if (multiplexs == null || multiplexs.size() != 2
                || !(multiplexs.get(0) instanceof LocalDVBCChannelDot)
                || !(multiplexs.get(1) instanceof LocalDVBCChannelDot)) {
            return -2;
        }

        // Both casts follow the instanceof checks above, so they cannot throw here.
        DVBCChannelDotImpl startDVBCChannelDotImpl = (LocalDVBCChannelDot) multiplexs.get(0);
        DVBCChannelDotImpl endDVBCChannelDotImpl = (LocalDVBCChannelDot) multiplexs.get(1);
        startFreq = startDVBCChannelDotImpl.getFrequency();
        endFreq = endDVBCChannelDotImpl.getFrequency();
        // A zero step or a start frequency above the end frequency also returns -2; equal start
        // and end frequencies pass this check.
        if (scanType.getFrequencyStep() == 0 || startFreq > endFreq) {
            return -2;
        }

        Log.e(TAG, "error parameters,the scan tiplist param errror,startFreq =" + startFreq
                + " end =" + endFreq + " " + scanType.getFrequencyStep());
        Log.e(TAG, "getNetworkType =" + network.getNetworkType().getValue());
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());
        setScanType(scanType);
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // Unlike the list scans, this request carries no tuner or network ID. It holds the network
        // type; the start point's frequency, symbol rate, modulation and version; then only the
        // end point's frequency and the step.
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_STEP_SCAN);
        parcelRequest.writeInt(network.getNetworkType().getValue());
        parcelRequest.writeInt(startDVBCChannelDotImpl.getFrequency());
        parcelRequest.writeInt(startDVBCChannelDotImpl.getSymbolRate());
        parcelRequest.writeInt(startDVBCChannelDotImpl.getModulation().getValue());
        parcelRequest.writeInt(startDVBCChannelDotImpl.getVersion().ordinal());
        parcelRequest.writeInt(endDVBCChannelDotImpl.getFrequency());
        // The step is divided by 1000 with integer division, which truncates: a step of 8000 is
        // sent as 8 and 1500 as 1.
        parcelRequest.writeInt(scanType.getFrequencyStep() / 1000);

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);
        int rst = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return rst;
    }

    /**
     * DVB-C signal type Search<br>
     * <br>
     * @param network
     *          :cable network
     * @param scanType
     *          :scan type
     * @return int: OK:0 FAIL:others
     */
    public int feDvbcSingleFreqScan(Cable network, ScanType scanType) {
        List<Multiplex> multiplexs = network.getScanMultiplexes();
        Log.d(TAG, "DvbcSingleFreqScan isEnableNit = " + scanType.isEnableNit());
        int rst = -2;

        // Exactly one entry is required; otherwise -2 is returned and no command is sent.
        if ((multiplexs == null) || (multiplexs.size() != 1)) {
            return rst;
        }

        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());
        setScanType(scanType);
        LocalDVBCChannelDot channelDotImpl = (LocalDVBCChannelDot) multiplexs.get(0);
        // Locks the tuner on the single entry with command type 0; the lock result is not checked
        // before the scan command below is chosen and sent.
        feTunerLock(network.getTunerID(), channelDotImpl, 0, 0, false);

        // NIT takes precedence over SDT: with both flags set a NIT scan runs, and with neither set
        // a manual scan runs.
        if (scanType.isEnableNit()) {
            return executeCommand(HiDtvMediaPlayer.CMD_FE_NIT_SCAN);
        } else {
            if (scanType.isEnableSdt()) {
                return executeCommand(HiDtvMediaPlayer.CMD_FE_SDT_SCAN);
            } else {
                return executeCommand(HiDtvMediaPlayer.CMD_FE_MANUAL_SCAN);
            }
        }
    }

    /**
     * set searchType<br>
     * @param scanType
     */
    public void setScanType(ScanType scanType) {
        // Sends the FTA filter and the TV/radio filter as enum ordinals, so both values depend on
        // the declaration order of those enum constants. Every scan method that calls this does so
        // before its scan command.
        int nParam1 = scanType.getFTAFilter().ordinal();
        int nParam2 = scanType.getTVRadioFilter().ordinal();
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_SCAN_ATTR, nParam1, nParam2);
    }

    /**
     * Sends no command and returns -1 for every tuner and state.
     */
    public int feSet12VSwitch(int iTunerID, int iState) {
        return -1;
    }
    
    /**
     * scan information auto-search<br>
     * <br>
     * @param network
     *          :terrestrial network type
     * @param scanType
     *          :scan type
     * @return int: OK:0 FAIL:others
     */
    public int feDvbtAutoScan(Terrestrial network, ScanType scanType) {
        Log.d(TAG, "feDvbtAutoScan(:ScanType(" + scanType);
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());
        setScanType(scanType);
        // Same sequence as feDvbcAutoScan: antenna type, then filters, then the auto-scan command,
        // whose result is returned.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_AOTO_SCAN);
    }

    /**
     * DVB-T multiplex<br>
     * <br>
     * @param network
     *          :terrestrial network type
     * @param scanType
     *          :scan type          
     * @return ret int : OK:0 FAIL:others
     */
    public int feDvbtMultiFreqScan(Terrestrial network, ScanType scanType) {
        Log.d(TAG, "feDvbtMultiFreqScan(:ScanType(" + scanType);
        List<Multiplex> multiplexs = network.getScanMultiplexes();
        int ret = -2;

        // Unlike the cable, DTMB and ISDB-T list scans, a single entry is enough here; only a null
        // or empty list returns -2.
        if ((multiplexs == null) || (multiplexs.size() == 0)) {
            return ret;
        }

        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // This request carries no tuner ID, no network ID and no filters, and setScanType is not
        // called, so only the count and the entries are written.
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_MULTI_FREQUENCY_SCAN);
        parcelRequest.writeInt(multiplexs.size());

        for (int i = 0; i < multiplexs.size(); i++) {
            // Each entry must be a LocalDVBTChannelDot or the cast throws. Each record is three
            // ints taken from the entry itself: its own network type value, its frequency and its
            // bandwidth.
            LocalDVBTChannelDot channelDot = (LocalDVBTChannelDot) multiplexs.get(i);
            parcelRequest.writeInt(channelDot.getNetworkType().getValue());
            parcelRequest.writeInt(channelDot.getFrequency());
            parcelRequest.writeInt(channelDot.getBandWidth());
        }

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);
        ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * scan information - signle frequency point<br>
     * <br>
     * 
     * @param network
     *            :terrestrial network
     * @param scanType
     *            :scan type
     * @return OK:0 FAIL:others
     */
    public int feDvbtSingleFreqScan(Terrestrial network, ScanType scanType) {
        Log.d(TAG, "feDvbtSingleFreqScan(:ScanType(" + scanType);
        List<Multiplex> freqPoints = network.getScanMultiplexes();
        int rst = -2;

        // Exactly one entry is required; any other size returns -2 before any command is sent.
        if ((freqPoints == null) || (freqPoints.size() != 1)) {
            return rst;
        }

        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());
        setScanType(scanType);
        LocalDVBTChannelDot channelDot = (LocalDVBTChannelDot) freqPoints.get(0);
        feTunerLock(network.getTunerID(), channelDot, 0, 0, false);

        // Unlike the DVB-C single scan, there is no SDT branch: NIT on runs a NIT scan, and
        // anything else runs a manual scan.
        if (scanType.isEnableNit()) {
            return executeCommand(HiDtvMediaPlayer.CMD_FE_NIT_SCAN);
        } else {
            return executeCommand(HiDtvMediaPlayer.CMD_FE_MANUAL_SCAN);
        }
    }

    /**
     * DVB-S setTPScan<br>
     * <br>
     * 
     * @param network
     *            :satellite network
     * @param scanType
     *            :scan type
     * @return OK:0 FAIL:others
     */
    public int feSatelliteTPScan(Satellite network, ScanType scanType) {
        List<Multiplex> transponders = network.getScanMultiplexes();
        int ret = -2;

        // A null or empty transponder list returns -2 before any command is sent.
        if ((transponders == null) || (transponders.size() == 0)) {
            return ret;
        }

        LocalDVBSTransponder transponder;
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());
        // After the antenna type is set, the satellite is selected by its network ID with
        // CMD_FE_SET_SAT before the scan request is sent.
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_SAT, network.getID());
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_SATELLITE_MANUAL_SCAN);
        parcelRequest.writeInt(network.getTunerID());
        parcelRequest.writeInt(network.getID());
        parcelRequest.writeInt(scanType.isEnableNit() ? 1 : 0);
        parcelRequest.writeInt(scanType.getFTAFilter().ordinal());
        parcelRequest.writeInt(scanType.getTVRadioFilter().ordinal());
        parcelRequest.writeInt(network.getNetworkType().getValue());
        Log.i(TAG, "=== " + network.getNetworkType() + ",index=" + network.getNetworkType().getValue());
        Log.i(TAG, "=== size=" + transponders.size());
        // The header order matches feMultiFreqScan, with the satellite manual-scan command code in
        // place of 1352; the count written here is the full list size.
        parcelRequest.writeInt(transponders.size());

        for (int i = 0; i < transponders.size(); i++) {
            // Only LocalDVBSTransponder entries add a record. Each record is six ints: transponder
            // ID, the network's type value (not the transponder's), frequency, symbol rate,
            // polarity ordinal and a trailing 0.
            if (transponders.get(i) instanceof LocalDVBSTransponder) {
                transponder = (LocalDVBSTransponder) transponders.get(i);
                parcelRequest.writeInt(transponder.getID());
                parcelRequest.writeInt(network.getNetworkType().getValue());
                parcelRequest.writeInt(transponder.getFrequency());
                parcelRequest.writeInt(transponder.getSymbolRate());
                parcelRequest.writeInt(transponder.getPolarity().ordinal());
                parcelRequest.writeInt(0);
                Log.i(TAG, "=== f=" + transponder.getFrequency() + ",r="
                        + transponder.getSymbolRate() + ",p" + transponder.getPolarity());
            }
        }

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);
        ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * single ransponder blind scan<br>
     * <br>
     * 
     * @param satellite
     *            :satellite network
     * @param scanType
     *            :scan type
     * @return OK:0 FAIL:others
     */
    public int feSingleSatBlindScan(Satellite satellite, ScanType scanType) {
        Log.d(TAG, "feSingleSatBlindScan(" + satellite.getID() + ")");
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                satellite.getNetworkType().getValue());
        // No transponder list is sent: the request holds the tuner ID, satellite ID, NIT flag and
        // the two filter ordinals, and no CMD_FE_SET_SAT or setScanType call precedes it.
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_SATELLITE_BLIND_SCAN);
        parcelRequest.writeInt(satellite.getTunerID());
        parcelRequest.writeInt(satellite.getID());
        parcelRequest.writeInt(scanType.isEnableNit() ? 1 : 0);
        parcelRequest.writeInt(scanType.getFTAFilter().ordinal());
        parcelRequest.writeInt(scanType.getTVRadioFilter().ordinal());
        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);
        int rst = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();
        Log.d(TAG, "feSingleSatBlindScan = " + rst);
        return rst;
    }

    /**
     * ATSC auto-search<br>
     * <br>
     * 
     * @return OK:0 FAIL:others
     */
    public int feATSCAutoScan() {
        // Sends only the auto-scan command; this method sets neither the antenna type nor the scan
        // filters.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_AOTO_SCAN);
    }

    /**
     * fe Dtmb Auto-search<br>
     * <br>
     * 
     * @param network
     *           :dtmb network
     * @param scanType
     *           :scan type     
     * @return int OK:0 FAIL:others
     */
    public int feDtmbAutoScan(DTMB network, ScanType scanType) {
        // Filters are sent before the antenna type here, the reverse of the order in the DVB-C and
        // DVB-T auto scans.
        setScanType(scanType);
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());
        return executeCommand(HiDtvMediaPlayer.CMD_FE_AOTO_SCAN);
    }

    /**
     * DTMB multiplex<br>
     * <br>
     * @param network
     *          : dtmb network type
     * @param scanType
     *          : scan type      
     * @return ret int : OK:0 FAIL:others
     */
    public int feDtmbMultiFreqScan(DTMB network, ScanType scanType) {
        // Sends setScanType on top of the filter fields that feMultiFreqScan writes into its own
        // request. It runs even when feMultiFreqScan then returns -2 for a short list, and
        // feIsdbtMultiFreqScan skips this call.
        setScanType(scanType);
        return feMultiFreqScan(network, scanType);
    }

    /**
     * DTMB signal type Search<br>
     * <br>
     * @param network
     *          :dtmb network
     * @param scanType
     *          :scan type
     * @return int: OK:0 FAIL:others
     */
    public int feDtmbSingleFreqScan(DTMB network, ScanType scanType) {
        Log.d(TAG, "feDtmbSingleFreqScan(:ScanType(" + scanType);
        // setScanType runs before the size check, so the filter command is sent even when -2 is
        // returned.
        setScanType(scanType);
        List<Multiplex> dtmbMultiplexes = network.getScanMultiplexes();
        int rst = -2;

        if ((dtmbMultiplexes == null) || (dtmbMultiplexes.size() != 1)) {
            return rst;
        }

        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());
        LocalDTMBChannelDot dtmbChannelDot = (LocalDTMBChannelDot) dtmbMultiplexes.get(0);
        // The lock result is not checked; NIT on then runs a NIT scan, and anything else runs a
        // manual scan.
        feTunerLock(network.getTunerID(), dtmbChannelDot, 0, 0, false);

        if (scanType.isEnableNit()) {
            return executeCommand(HiDtvMediaPlayer.CMD_FE_NIT_SCAN);
        } else {
            return executeCommand(HiDtvMediaPlayer.CMD_FE_MANUAL_SCAN);
        }
    }

    /**
     * Let the tuner pause search<br>
     * <br>
     * 
     * @return OK:0 FAIL:others
     */
    public int fePauseSearch() {
        Log.d(TAG, "pauseSearch");
        return executeCommand(HiDtvMediaPlayer.CMD_FE_PAUSE_SEARCH);
    }

    /**
     * Let the tuner resume search<br>
     * <br>
     * 
     * @return OK:0 FAIL:others
     */
    public int feResumeSearch() {
        Log.d(TAG, "feResumeSearch");
        return executeCommand(HiDtvMediaPlayer.CMD_FE_RESUME_SEARCH);
    }

    /**
     * Let the tuner stop search<br>
     * <br>
     * 
     * @param syncFlag
     *            :stop search mode
     * @return OK:0 FAIL:others
     */
    public int feStopSearch(boolean syncFlag) {
        Log.d(TAG, "feStopSearch:syncFlag(" + syncFlag + ")");
        // syncFlag goes out as 1 for true and 0 for false; it is the only argument, with no tuner
        // ID.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_ABORT_SCAN, syncFlag ? 1 : 0);
    }

    /**
     * Enter locator<br>
     * <br>
     * 
     * @param tunerID
     *            :the tuner ID
     * @param multiplex
     *            :locator object
     * @param cmdType
     *            :command type
     * @param unused1
     *            :reserved paramter
     * @param unused2
     *            :reserved paramter
     * @return int, OK:0 FAIL:others
     */
    public int feTunerLock(int tunerID, Multiplex multiplex, int cmdType, int unused1,
            boolean unused2) {
        // Every caller in this class passes cmdType 0 and locks the single entry of a one-entry
        // scan list.
        Log.d(TAG, "tunerLock:tunerID(" + tunerID + ")signalType("
                + multiplex.getNetworkType() + ")freq(" + multiplex.getFrequency() + ")version("
                + multiplex.getVersion() + ")");
        int networktype = multiplex.getNetworkType().getValue();
        // The antenna type comes from the multiplex itself and is set before the connect request,
        // so scan methods that already set it send the same command twice.
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE, networktype);
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // The header is command code, tuner ID, cmdType and network type; up to four type-specific
        // ints follow.
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_SET_CONNECT_PARAM);

        parcelRequest.writeInt(tunerID);
        parcelRequest.writeInt(cmdType);
        parcelRequest.writeInt(networktype);

        // Cable and ATSC cable multiplexes must implement DVBCChannelDot or the cast throws. They
        // add frequency, symbol rate, modulation value and version ordinal.
        if ((multiplex.getNetworkType() == EnNetworkType.CABLE)
                || (multiplex.getNetworkType() == EnNetworkType.ATSC_CAB)) {
            DVBCChannelDot channelDot = (DVBCChannelDot) multiplex;
            parcelRequest.writeInt(channelDot.getFrequency());
            parcelRequest.writeInt(channelDot.getSymbolRate());
            parcelRequest.writeInt(channelDot.getModulation().getValue());
            parcelRequest.writeInt(channelDot.getVersion().ordinal());
        } else if ((multiplex.getNetworkType() == EnNetworkType.TERRESTRIAL)
                || (multiplex.getNetworkType() == EnNetworkType.DTMB)
                || (multiplex.getNetworkType() == EnNetworkType.ISDB_TER)
                || (multiplex.getNetworkType() == EnNetworkType.ATSC_T)) {
            // DVB-T, DTMB, ISDB-T and ATSC terrestrial share one layout that carries bandwidth
            // where cable carries symbol rate; the multiplex must implement DVBTChannelDot.
            DVBTChannelDot channelDot = (DVBTChannelDot) multiplex;
            Log.d(TAG, "Frequency(" + channelDot.getFrequency() + ")BandWidth("
                    + channelDot.getBandWidth() + ")Version(" + channelDot.getVersion().ordinal()
                    + ")");
            parcelRequest.writeInt(channelDot.getFrequency());
            parcelRequest.writeInt(channelDot.getBandWidth());
            parcelRequest.writeInt(channelDot.getModulation().getValue());
            parcelRequest.writeInt(channelDot.getVersion().ordinal());
        } else if (multiplex.getNetworkType() == EnNetworkType.SATELLITE) {
            // A satellite multiplex that is not a DVBSTransponder adds no fields. Any other
            // network type only logs and also adds none, and the request is still sent with just
            // the header.
            if (multiplex instanceof DVBSTransponder) {
                DVBSTransponder transponder = (DVBSTransponder) multiplex;
                parcelRequest.writeInt(transponder.getFrequency());
                parcelRequest.writeInt(transponder.getSymbolRate());
                parcelRequest.writeInt(transponder.getPolarity().ordinal());
                parcelRequest.writeInt(transponder.getVersion().ordinal());
            }
        } else {
            Log.e(TAG, "unknown network type");
        }

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);
        // The first int of the reply is returned as the lock result.
        int ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * locker of the unlocked tuner
     * <br>
     * @param tunerID
     *          the tuner ID
     * @return OK:0 FAIL:others
     */
    public int feTunerUnlock(int tunerID) {
        Log.d(TAG, "tunerUnlock nTunerID(" + tunerID + ")");
        // Sends the disconnect command for the given tuner; commOnStandby sends the same command
        // without a tuner ID.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_DISCONNECT, tunerID);
    }

    /**
     * turner status<br>
     * @param tunerID:
     *            :the tuner ID
     * @return OK:0 FAIL:others
     */
    public int feGetTunerStatus(int tunerID) {
        Log.d(TAG, "getTunerStatus: tunerID (" + tunerID + ")");
        // Returns the int from the lock-status query for this tuner unchanged.
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_FE_GET_LOCK_STATUS, tunerID);
    }

    /**
     * signal type<br>
     * <br>
     * @param tunerID:
     *            :the tuner ID
     * @return the locked multiplex, or null on failure
     */
    public Multiplex feGetTunerLockMultiplexInfo(int tunerID) {
        Log.d(TAG, "getTunerLockMultiplexInfo:tunerID(" + tunerID + ")");
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // The request holds only the command code; tunerID is used just in the log line above.
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_GET_CONNECT_PARAM);
        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);
        Multiplex multiplex = null;

        // Nothing beyond the status is read unless it is 0. Four ints then follow in this order:
        // network type, frequency, symbol rate, and a value read as polarity for satellite and as
        // modulation otherwise.
        if (parcelReply.readInt() == 0) {
            int nNetWorkType = parcelReply.readInt();
            int nFreq = parcelReply.readInt();
            int nSymRate = parcelReply.readInt();
            int nModulationorPolar = parcelReply.readInt();

            // Builds the object that matches the reported type, and every branch passes the
            // literal 16 and null as first and last arguments. ATSC types and unknown values fall
            // to the log branch, so the method returns null for them, as it does for a non-zero
            // status.
            if (nNetWorkType == EnNetworkType.SATELLITE.getValue()) {
                DVBSTransponder.EnPolarity polar = DVBSTransponder.EnPolarity.valueOf(nModulationorPolar);
                multiplex = new LocalDVBSTransponder(null,16, nFreq, nSymRate, polar, null);
            } else if (nNetWorkType == EnNetworkType.CABLE.getValue()) {
                EnModulation enModulation = EnModulation.valueOf(nModulationorPolar);
                multiplex = new LocalDVBCChannelDot(null,16, nFreq, nSymRate, enModulation, null);
            } else if (nNetWorkType == EnNetworkType.TERRESTRIAL.getValue()) {
                EnModulation enModulation = EnModulation.valueOf(nModulationorPolar);
                // Terrestrial, DTMB and ISDB-T objects receive the third reply value in the same
                // argument position that the cable branch uses for symbol rate.
                multiplex = new LocalDVBTChannelDot(null,16, nFreq, nSymRate, enModulation, null);
            } else if (nNetWorkType == EnNetworkType.DTMB.getValue()) {
                EnModulation enModulation = EnModulation.valueOf(nModulationorPolar);
                multiplex = new LocalDTMBChannelDot(null,16, nFreq, nSymRate, enModulation, null);
            } else if (nNetWorkType == EnNetworkType.ISDB_TER.getValue()) {
                EnModulation enModulation = EnModulation.valueOf(nModulationorPolar);
                multiplex = new LocalISDBTChannelDot(null,16, nFreq, nSymRate, enModulation, null);
            } else {
                // not the right type ...
                Log.e(TAG, "get signal type error ,nType=" + nNetWorkType);
            }
        }

        // Both parcels are recycled on every path, including a failed status.
        parcelRequest.recycle();
        parcelReply.recycle();

        return multiplex;
    }

    /**
     * get lock tunit signal type(bit rate*center
     * frequency<br>
     * <br>
     * @param tunerID:
     *            :the tuner ID
     * @return OK:0 FAIL:others
     */
    public int feGetTunerLockSignalType(int tunerID) {
        Log.d(TAG, "getTunerLockSignalType: tunerID (" + tunerID + ")");
        // Queries CMD_FE_GET_ANTENNA_TYPE with the tuner ID and returns the int result unchanged.
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_FE_GET_ANTENNA_TYPE, tunerID);
    }

    /**
     * get signal modulation: 8VSB/256QAM...
     * <br>
     * <br>
     * @param tunerID:
     *            tuner ID
     * @return int :OK:0 FAIL:others
     */
    public int feGetTunerModulation(int tunerID) {
        Log.d(TAG, "getTunerModulation: tunerID (" + tunerID + ")");
        // No tuner ID is sent; tunerID appears only in the log line.
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_FE_GET_MODULATION);
    }

    /**
     * turner signal quality<br>
     * <br>
     * @param tunerID:
     *            :the tuner ID
     * @return int: OK:0 FAIL:others
     */
    public int feGetSignalQuality(int tunerID) {
        // Returns the int from the signal-quality query for this tuner unchanged; the strength and
        // SNR queries below follow the same pattern.
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_FE_GET_SIGNAL_QUALITY, tunerID);
    }

    /**
     * get signal strength<br>
     * <br>
     * @param tunerID:
     *            :the tuner ID
     * @return int : OK:0 FAIL:others
     */
    public int feGetSignalStrength(int tunerID) {
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_FE_GET_SIGNAL_STRENGTH, tunerID);
    }

    /**
     * get sigal SNR<br>
     * <br>
     * @param tunerID:
     *            :the tuner ID
     * @return int : OK:0 FAIL:others
     */
    public int feGetSignalSNR(int tunerID) {
        Log.d(TAG, "getSignalSNR: tunerID (" + tunerID + ")");
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_FE_GET_SIGNAL_SNR, tunerID);
    }

    /**
     * signal BER<br>
     * <br>
     * @param tunerID:
     *            :the tuner ID
     * @return list of three BER values, empty on failure
     */
    public ArrayList<Integer> feGetSignalBER(int tunerID) {
        Log.d(TAG, "getSignalSNR: tunerID (" + tunerID + ")");
        Parcel parcelRequest = Parcel.obtain();
        Parcel parcelReply = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // Only the command code is sent; tunerID appears only in the log line above.
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_GET_SIGNAL_BER);
        invokeService(parcelRequest, parcelReply);
        int ret = parcelReply.readInt();
        ArrayList<Integer> berList = new ArrayList<Integer>();

        // On status 0 exactly three ints are read in reply order; otherwise the list stays empty
        // but is never null, so callers must check its size before indexing.
        if (ret == 0) {
            berList.add(parcelReply.readInt());
            berList.add(parcelReply.readInt());
            berList.add(parcelReply.readInt());
        }

        parcelRequest.recycle();
        parcelReply.recycle();

        return berList;
    }

    /**
     * set LNB power<br>
     * 
     * @param tunerID
     *            :turner ID
     * @return int : OK:0 FAIL:others
     */
    public int feSetLNBPower(int unused, int tunerID, int powerSt) {
        Log.d(TAG, "setLNBPower:tunerID(" + tunerID + ")powerSt(" + powerSt + ")");

        // Only tunerID and powerSt are sent, as the two command arguments in that order.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_POWER, tunerID, powerSt);
    }

    /**
     * Get the status from the tuner ground antenna. (Active
     * antennas require 5V DC. Passive antennas generally do not require
     * powering.)<br>
     * 
     * @return int
     */
    public int feGetTerAntennaPower() {
        Log.d(TAG, "GET antennaStatus ");
        return executeCommand(HiDtvMediaPlayer.CMD_FE_GET_TER_ANTENNA_POWER);
    }
  
  /**
     * Set ground antenna (Active antennas need to open 5V
     * voltage .Passive antennas generally do not need to supply power.)<br>
     * 
     * @param antennaChoice
     *            :antenna menu number UI 1, antenna,
     *            2.an active antenna
     * @return int, 0: success ,others: fail.
     */
    public int feSetTerAntennaPower(int antennaChoice) {
        Log.d(TAG, "antennaChoice is" + antennaChoice);
        // antennaChoice is forwarded unchanged as the single command argument.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_SET_TER_ANTENNA_POWER, antennaChoice);
    }
    
    /**
     * command reset moter<br>
     * <br>
     * @param tunerID:
     *            tuner ID
     * @return OK:0 FAIL:others
     */
    public int feResetMotor(int tunerID) {
        Log.d(TAG, "ResetMotor(" + tunerID + ")");
        return executeCommand(HiDtvMediaPlayer.CMD_FE_RESET_MOTOR,
                tunerID);
    }

    /**
     * switch 22k signal<br>
     * <br>
     * @param tunerID:
     *            turner ID
     * @param switchState:
     *            :22k signal switching
     * @return int OK:0 FAIL:others
     */
    public int feSet22KSwitch(int tunerID, int switchState) {
        Log.d(TAG, "set22KSwitch:tunerID(" + tunerID + ")switch(" + switchState + ")");

        // switchState is passed through unchanged, unlike feSetDiSEqC10PortInfo, which first maps
        // it to an LNB 22K value.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_SET_SAT_22K_SWITCH, tunerID,
                switchState);
    }

    /**
     * DISEQCV1.0 command" setting<br>
     * <br>
     * @param tunerID
     *            :the tuner ID
     * @param port
     *            :port information
     * @param switchState
     *            22KHz switch state
     * @param polar
     *            Polar state
     * @return int .OK:0 FAIL:others
     */
    public int feSetDiSEqC10PortInfo(int tunerID, int port, int switchState, int polar) {
        Log.d(TAG, "setPort4Information:tunerID(" + tunerID + ")cmdType("
                + CMD_TYPE_SINGLE + ")port(" + port + ")polar" + polar
                + ")switch(" + switchState + ")");
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // Field order is tuner ID, port, polar, mapped 22K value, then a fixed 0. The DiSEqC 2.0
        // request below has the same layout but sends switchState unmapped and a fixed 1.
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_SET_DISEQC10);
        parcelRequest.writeInt(tunerID);
        parcelRequest.writeInt(port);
        parcelRequest.writeInt(polar);
        // Maps the caller's switch state: 2 becomes 1, and any other value, such as 1, 0 or 5,
        // becomes 0.
        parcelRequest.writeInt(fe22KSwitchToLnb22k(switchState));
        parcelRequest.writeInt(0);

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);

        int ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * DISEQC2.0 command settings<br>
     * 
     * @param tunerID
     *            :the tuner ID
     * @param port
     *            :port information
     * @param switchState
     *            22KHz switch state
     * @param polar
     *            Polar state
     * @return int .OK:0 FAIL:others
     */
    public int feSetDiSEqC20PortInfo(int tunerID, int port, int switchState, int polar) {
        Log.d(TAG, "setPort4Information:tunerID(" + tunerID + ")cmdType("
                + CMD_TYPE_SINGLE + ")port(" + port + ")polar" + polar
                + ")switch(" + switchState + ")");
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_SET_DISEQC20);
        parcelRequest.writeInt(tunerID);
        parcelRequest.writeInt(port);
        parcelRequest.writeInt(polar);
        // switchState is written without mapping, so a state of 2 goes out as 2, whereas the 1.0
        // request would send 1.
        parcelRequest.writeInt(switchState);
        parcelRequest.writeInt(1);

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);

        int ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * DISEQC1.1 port information settings<br>
     * <br>
     * @param tunerID:
     *            tuner ID
     * @param port
     *            :port information
     * @return OK:0 FAIL:others
     */
    public int feSetDiSEqC11PortInfo(int tunerID, int port) {
        Log.d(TAG, "setDiSEqC11PortInfo:tunerID(" + tunerID + ")cmdType("
                + CMD_TYPE_SINGLE + ")port(" + port + ")");
        // Sends the tuner ID, the port and CMD_TYPE_SINGLE (0) as the three command arguments.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_SET_DISEQC11,
                tunerID, port, CMD_TYPE_SINGLE);
    }

    /**
     * map the 22K switch state to the LNB 22K value<br>
     * <br>
     * @param switchState:
     *            Switching state
     * @return LNB 22K on:1, off:0
     */

    private int fe22KSwitchToLnb22k(int switchState) {
        // Only DTV_SAT_22K_SWITCH_ON (2) yields DTV_SAT_LNB_22K_ON (1). OFF (1) and any unexpected
        // value, such as 0 or 3, yield DTV_SAT_LNB_22K_OFF (0).
        int ret;

        if (switchState == DTV_SAT_22K_SWITCH_ON) {
            ret = DTV_SAT_LNB_22K_ON;
        } else {
            ret = DTV_SAT_LNB_22K_OFF;
        }

        return ret;
    }

    /**
     * set lnb<br>
     * <br>
     * @param tunerID:
     *            :the tuner ID
     * @param nLNB
     *            :lnb id
     * @param plnbData
     *            :lnb data structure pointer
     * @return int : OK:0 FAIL:others
     */
    public int feSetLNBParameter(int tunerID, int nLNB, LNBData plnbData) {
        // The request carries nLNB but not tunerID.
        Log.d(TAG, "setLNBParameter:tunerID(" + nLNB + ")");
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_SET_SAT_LNB_PARAMETER);
        parcelRequest.writeInt(nLNB);
        // Seven LNB fields follow nLNB in fixed order. LNBTYPE, LNBBAND, UNISCRNO and UNISATID go
        // out as enum ordinals, so their declaration order matters; the two LO values and
        // UNISCRFREQ go out as plain ints.
        parcelRequest.writeInt(plnbData.getLNBTYPE().ordinal()); // type ID
        parcelRequest.writeInt(plnbData.getLowLO());
        parcelRequest.writeInt(plnbData.getHighLO());
        parcelRequest.writeInt(plnbData.getLNBBAND().ordinal());
        parcelRequest.writeInt(plnbData.getUNISCRNO().ordinal());
        parcelRequest.writeInt(plnbData.getUNISCRFREQ());
        parcelRequest.writeInt(plnbData.getUNISATID().ordinal());

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);

        int ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * set local coordinates<br>
     * <br>
     * @param t
     *           : tuner ID
     * @param nLongitude
     *            : longitude
     * @param nLatitude
     *          :latitude
     * @return OK:0 FAIL:others
     */
    public int feSetLocalCoordinate(int t, int nLongitude, int nLatitude) {
        Log.d(TAG, "setLocalCoordinate:tunerID(" + t + ")longitude(" + nLongitude
                + ")latitude(" + nLatitude + ")");
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // Only longitude and latitude go into the request, in that order; the first method
        // argument is used only in the log line.
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_SET_LOCAL_COORDINATE);
        parcelRequest.writeInt(nLongitude);
        parcelRequest.writeInt(nLatitude);

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);

        int ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * Calculation<br>
     * <br>
     * @param nLongitude
     *           :longitude
     * @param isMoveToEast
     *           EAST direction
     * @return angle, -1 on failure
     */
    public int feCalcSatelliteAngle(int nLongitude, int isMoveToEast) {
        Log.d(TAG, "calcSatelliteAngle(" + nLongitude + ")longitude(" + isMoveToEast + ")");
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // Sends the longitude and then the east flag as ints; the angle is read only when the
        // first reply int is 0.
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_CAL_USA_LS_ANGLE);
        parcelRequest.writeInt(nLongitude);
        parcelRequest.writeInt(isMoveToEast);

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);

        // -1 is the failure value; on a successful reply the angle is returned as read, with no
        // range check.
        int angle = -1;

        if (parcelReply.readInt() == 0) {
            angle = parcelReply.readInt();
        }

        parcelRequest.recycle();
        parcelReply.recycle();

        return angle;
    }

    /**
     * set motor rotation limiting angle<br>
     * <br>
     * @param nTunerID:
     *            turner ID
     * @param nLimitType
     *           :the limiting angle type
     * @return OK:0 FAIL:others
     */
    public int feSetLimitPosition(int nTunerID, int nLimitType) {
        Log.d(TAG, "setLimitPosition:tunerID(" + nTunerID + "),nLimitType(" + nLimitType + ")");
        return executeCommand(HiDtvMediaPlayer.CMD_FE_SET_MOTOR_LIMIT_POSITION,
                nTunerID, nLimitType);
    }

    /**
     * go to motor position<br>
     * <br>
     * @param iTunerID
     *           :Tuner ID
     * @param iSatelliteID
     *          :the satelite ID
     * @return OK:0 FAIL:others
     */
    public int feGotoMotorPosition(int iTunerID, int iSatelliteID) {
        Log.d(TAG, "gotoSatellitePosition:tunerID(" + iTunerID + ")isVersion2("
                + CMD_TYPE_SINGLE + ")pose(" + iSatelliteID + ")");

        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // The request is tuner ID then satellite ID, and the first int of the reply is the result.
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_GOTO_SAT_POSITION);
        parcelRequest.writeInt(iTunerID);
        parcelRequest.writeInt(iSatelliteID);

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);

        int ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * store motor location <br>
     * <br>
     * @param iTunerID:
     *            :turner ID
     * @param iRecordID
     *           :record ID
     * @return OK:0 FAIL:others
     */
    public int feStoreMotorPosition(int iTunerID, int iRecordID) {
        Log.d(TAG, "storeMotorPosition(" + iTunerID + "),nPosition(" + iRecordID + ")");
        // Both IDs are forwarded unchanged as command arguments, tuner first.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_STORE_SAT_POSITION,
                iTunerID, iRecordID);
    }

    /**
     * set motor rotate mode<br>
     * <br>
     * @param iTunerID:
     *            :tuner ID
     * @param eMotorMoveType:
     *            motor move type
     * @param isMoveWest
     *            :moving orientation
     * @return OK:0 FAIL:others
     */
    public int feMoveMotor(int iTunerID, Motor.EnMotorMoveType eMotorMoveType, boolean isMoveWest) {
        Log.d(TAG, "moveMotor:tunerID(" + iTunerID + ")type(" + eMotorMoveType + ")isMoveWest("
                + isMoveWest + ")");
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_MOVE_MOTOR);
        parcelRequest.writeInt(iTunerID);
        // Direction comes before the move type: west writes 1 and east writes 0, followed by the
        // getValue() result of the move type.
        parcelRequest.writeInt(isMoveWest ? DTV_SAT_DISEQC_MOVE_DIR_WEST
                : DTV_SAT_DISEQC_MOVE_DIR_EAST);
        parcelRequest.writeInt(eMotorMoveType.getValue());

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);

        int ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * go to USALS angle <br>
     * <br>
     * @param iTunerID:
     *           tuner ID
     * @return OK:0 FAIL:others
     */
    public int feGotoUSALSAngle(int iTunerID, int iLongitude) {
        Log.d(TAG, "gotoUSALSAngle:tunerID(" + iTunerID + ")angle(" + iLongitude + ")");

        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        // The longitude argument is sent as the target value after the tuner ID.
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_GOTO_USA_LS_ANGLE);
        parcelRequest.writeInt(iTunerID);
        parcelRequest.writeInt(iLongitude);

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);

        int ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * recalculate motor location<br>
     * <br>
     * 
     * @param iTunerID
     *            : tuner ID
     * @param nLongitude
     *            :longitude
     * @param iStore
     *            :the store id
     * @param bEast
     *            east direction
     * @return always -1
     */
    public int feMotorRecalculate(int iTunerID, int nLongitude, int iStore, int bEast) {
        Log.d(TAG, "recalculateSatellitePosition:tunerID(" + iTunerID + ")nLongitude("
                + nLongitude + ")");
        // No request is sent; -1 is returned for every input.
        return -1;
    }

    /**
     * command stop motor<br>
     * <br>
     * @param iTunerID:
     *           :tuner id
     * @return OK:0 FAIL:others
     */
    public int feStopMoveMotor(int iTunerID) {
        Log.d(TAG, "stopMoveMotor:tunerID(" + iTunerID + ")");
        return executeCommand(HiDtvMediaPlayer.CMD_FE_STOP_MOTOR, iTunerID);
    }

    /**
     * set motor auto rotation switch<br>
     * <br>
     * @param iTunerID:
     *            :tuner ID
     * @return OK:0 FAIL:others
     */
    public int feSetMotorAutoRotationSwitch(int iTunerID, boolean bIsON) {
        Log.d(TAG, "setMotorAutoRotationSwitch:tunerID" + "(" + iTunerID + ")isAutoRolation("
                + bIsON + ")");

        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_SET_MOTOR_AUTO_ROTATION);
        parcelRequest.writeInt(iTunerID);
        // The switch is written as 1 for on and 0 for off.
        parcelRequest.writeInt(bIsON ? 1 : 0);

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);

        int ret = parcelReply.readInt();
        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * set tone burst switch<br>
     * <br>
     * @param iTunerID:
     *            tuner ID
     * @return OK:0 FAIL:others
     */
    public int feSetToneBurstSwitch(int iTunerID, int switchState) {
        Log.d(TAG, "setToneBurstSwitch:tunerID(" + iTunerID + ")switch(" + switchState + ")");
        // switchState is forwarded unchanged, with no mapping like the one in the DiSEqC 1.0
        // request.
        return executeCommand(HiDtvMediaPlayer.CMD_FE_SET_TONER_BURST_SWITCH,
                iTunerID, switchState);
    }

    /**
     * get search progress<br>
     * <br>
     * @param iTunerID
     *          : tuner id
     * @return search progress
     */
    public int feGetSearchProgress(int iTunerID) {
        Log.d(TAG, "getSearchProgress nTunerID=" + iTunerID);
        // No tuner ID is sent; iTunerID is only logged.
        return executeCommandGetInt(HiDtvMediaPlayer.CMD_FE_GET_SCAN_PROGRESS);
    }

    /**
     * Get auto-search scan status information.
     * 
     * @param iTunerID
     *            :Tuner ID
     * @param scanStatus
     *            :Scan status returned
     * @return int :OK:0 FAIL:others
     */

    public int feGetScanStatus(int iTunerID, LocalScanStatus scanStatus) {
        Log.d(TAG, "getScanStatus nTunerID=" + iTunerID);
        Parcel parcelRequest = Parcel.obtain();
        parcelRequest.writeInterfaceToken("hisi.dtv.IDTVService");
        parcelRequest.writeInt(HiDtvMediaPlayer.CMD_FE_GET_SCAN_INFO);

        Parcel parcelReply = Parcel.obtain();
        invokeService(parcelRequest, parcelReply);
        // The five status ints are read only when the first int is 0; otherwise scanStatus is left
        // untouched and the non-zero status is returned.
        int ret = parcelReply.readInt();

        if (ret == 0) {
            // Java evaluates arguments left to right, so the five readInt calls fill the setData
            // parameters in reply order. A null scanStatus throws NullPointerException only on
            // this success path.
            scanStatus.setData(parcelReply.readInt(), parcelReply.readInt(), parcelReply.readInt(),
                    parcelReply.readInt(), parcelReply.readInt());
        }

        parcelRequest.recycle();
        parcelReply.recycle();

        return ret;
    }

    /**
     * ISDBT auto search<br>
     * <br>
     * @param network
     *           : isdbt network
     * @param scanType
     *           : the scan type
     * @return OK:0 FAIL:others
     */
    public int feIsdbtAutoScan(ISDBT network, ScanType scanType) {
        // Sets the antenna type but, unlike the DVB-C, DVB-T and DTMB auto scans, sends no
        // setScanType; scanType is not read at all.
        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());

        return executeCommand(HiDtvMediaPlayer.CMD_FE_AOTO_SCAN);
    }

    /**
     * ISDBT list<br>
     * <br>
     * @param network:
     *          :isdbt network type
     * @return OK:0 FAIL:others
     */
    public int feIsdbtMultiFreqScan(ISDBT network, ScanType scanType) {
        // Delegates straight to feMultiFreqScan without setScanType; the filters reach the service
        // only as fields of that request.
        return feMultiFreqScan(network, scanType);
    }

    /**
     * ISDBT signal frequency<br>
     * <br>
     * @param network
     *           : isdbt network
     * @param scanType
     * @return OK:0 FAIL:others
     */
    public int feIsdbtSingleFreqScan(ISDBT network, ScanType scanType) {
        List<Multiplex> freqPoints = network.getScanMultiplexes();
        int rst = -2;

        if ((freqPoints == null) || (freqPoints.size() != 1)) {
            return rst;
        }

        executeCommand(HiDtvMediaPlayer.CMD_FE_SET_ANTENNA_TYPE,
                network.getNetworkType().getValue());

        // The lock is skipped when the entry is not a LocalISDBTChannelDot, yet the manual scan
        // below is still sent; the NIT flag is never consulted.
        if (freqPoints.get(0) instanceof LocalISDBTChannelDot) {
            LocalISDBTChannelDot channelDot = (LocalISDBTChannelDot) freqPoints.get(0);
            feTunerLock(network.getTunerID(), channelDot, 0, 0, false);
        }

        return executeCommand(HiDtvMediaPlayer.CMD_FE_MANUAL_SCAN);
    }

    /**
     * Maps an ATSC frequency table to the service code and sends it: AUTO gives 4, STD 1, HRC 2
     * and IRC 3. Any other table, null included, keeps the default 4, and the command result is
     * returned.
     */
    public int feATSCSetFreqTable(ScanType.EnFrequencyTable freTb) {

        // Starts at the AUTO code, so values that match no branch fall back to it.
        int nValue = 4;
        if (freTb == ScanType.EnFrequencyTable.ATSC_AUTO) {
            nValue = 4;
        } else if (freTb == ScanType.EnFrequencyTable.ATSC_STD) {
            nValue = 1;
        } else if (freTb == ScanType.EnFrequencyTable.ATSC_HRC) {
            nValue = 2;
        } else if (freTb == ScanType.EnFrequencyTable.ATSC_IRC) {
            nValue = 3;
        }
        return executeCommand(HiDtvMediaPlayer.CMD_FE_SET_FREQUENCY_TABLE, nValue);
    }

    /**
     * Single-frequency ATSC terrestrial scan. It needs exactly one entry (otherwise -2), and that
     * entry must be a LocalATSCTChannelDot or the cast throws. The tuner is locked on it and a
     * manual scan is started, whose result is returned.
     */
    public int feAtscFreqScan(ATSCT network) {
        List<Multiplex> freqPoints = network.getScanMultiplexes();
        int rst = -2;

        if ((freqPoints == null) || (freqPoints.size() != 1)) {
            return rst;
        }
        LocalATSCTChannelDot singlePoint = (LocalATSCTChannelDot)freqPoints.get(0);
        // No explicit antenna-type call is made here; feTunerLock sets it from the entry's own
        // network type before connecting.
        feTunerLock(network.getTunerID(), singlePoint, 0, 0, false);
        return executeCommand(HiDtvMediaPlayer.CMD_FE_MANUAL_SCAN);
    }

    /**
     * Same steps as feAtscFreqScan for an ATSC cable network: one LocalATSCCChannelDot entry, a
     * lock, then a manual scan; a list of the wrong size returns -2.
     */
    public int feAtscCFreqScan(ATSCC network) {
        List<Multiplex> freqPoints = network.getScanMultiplexes();
        int rst = -2;

        if ((freqPoints == null) || (freqPoints.size() != 1)) {
            return rst;
        }
        LocalATSCCChannelDot singlePoint = (LocalATSCCChannelDot)freqPoints.get(0);
        // feTunerLock picks the field layout from the entry's network type; an ATSC_CAB entry gets
        // the cable layout with symbol rate.
        feTunerLock(network.getTunerID(), singlePoint, 0, 0, false);
        return executeCommand(HiDtvMediaPlayer.CMD_FE_MANUAL_SCAN);
    }
}
