/*
 * Wraps the static HiAtvInterface calls for analogue TV behind instance methods, mostly as
 * one-line forwards that return the interface's status code or value. The added logic turns an RF
 * object's scan multiplex list into start and end frequencies for auto, manual and fine scans. It
 * also builds a Multiplex for the current frequency and maps the EnStopType enum to and from the
 * boolean change-mode switch. No state is kept between calls.
 */
package com.huawei.dtv.commandexecutor;

import android.view.SurfaceHolder;

import com.selnelor.dtv.channel.ChannelFilter;
import com.selnelor.dtv.network.Multiplex;
import com.selnelor.dtv.network.ScanType;
import com.selnelor.dtv.play.EnCMDCode;
import com.selnelor.dtv.play.EnStopType;
import com.selnelor.dtv.play.EnTTXRegion;
import com.huawei.dtv.channel.AtvChannelNode;
import com.huawei.dtv.hal.HiAtvInterface;
import com.huawei.dtv.network.LocalRFChannelDot;
import com.huawei.dtv.network.RF;

import java.util.List;

public class ATVCommandExecutor extends CommandExecutor {

    /**
     * A range scan is used only when the RF holds exactly two multiplexes, with the first as the
     * start frequency and the second as the end frequency. A null list or any other size, such as
     * one or three entries, falls back to the parameterless full auto scan.
     */
    public int atvAutoScan(RF rf, ScanType scanType) {
        List<Multiplex> scanChannellist = rf.getScanMultiplexes();
        if(scanChannellist != null && scanChannellist.size() == 2) {
            LocalRFChannelDot startChannel  = (LocalRFChannelDot)scanChannellist.get(0);
            LocalRFChannelDot endChannel  = (LocalRFChannelDot)scanChannellist.get(1);
            return HiAtvInterface.autoScan(startChannel.getFrequency(), endChannel.getFrequency());
        } else {
            return HiAtvInterface.autoScan();
        }
    }

    public int atvDelete(int channelId) {
        return HiAtvInterface.delete(channelId);
    }

    public int atvDeleteAll() {
        return HiAtvInterface.clearAll();
    }

    public int atvEnableAFT(boolean enable) {
        return HiAtvInterface.enableAFT(enable);
    }

    public int atvEnableFreeze(boolean enable) {
        return HiAtvInterface.enableFreeze(enable);
    }

    public int atvFavorite(int channelId, boolean isFavorite) {
        return HiAtvInterface.favorite(channelId, isFavorite);
    }

    /**
     * Needs exactly one multiplex, and it must be a LocalRFChannelDot; the scan fine-tunes at that
     * entry's frequency. Otherwise the method returns -2 without calling the interface, so a list
     * of two entries is rejected rather than trimmed.
     */
    public int atvFineScan(RF rf, ScanType scanType) {
        List<Multiplex> scanChannellist = rf.getScanMultiplexes();
        if(scanChannellist == null || scanChannellist.size() != 1 || !(scanChannellist.get(0) instanceof LocalRFChannelDot)) {
            return -2;
        } else {
            LocalRFChannelDot channelDot = (LocalRFChannelDot) scanChannellist.get(0);
            return HiAtvInterface.fineTune(channelDot.getFrequency());
        }
    }

    public int atvGetColorSystem() {
        return HiAtvInterface.getColorSystem();
    }

    /**
     * Builds a fresh RF(0, "RF", false) and a new LocalRFChannelDot on each call. The returned
     * object holds only the current frequency and is never the same instance as any entry in a
     * scan list.
     */
    public Multiplex atvGetCurrentMultiplexe() {
        RF rf = new RF(0, "RF", false);
        return new LocalRFChannelDot(rf, HiAtvInterface.getCurrentFrequency());
    }

    public int atvGetCurrentProgId() {

        return HiAtvInterface.getCurProgNumber();
    }

    public int atvGetMaxTuneFreq() {

        return HiAtvInterface.getMaxTuneFreq();
    }

    public int atvGetMinTuneFreq() {
        return HiAtvInterface.getMinTuneFreq();
    }

    public int atvGetOriginalColorSystem() {
        return HiAtvInterface.getOriginalColorSystem();
    }

    public int atvGetProgCount() {
        return HiAtvInterface.getAvailProgCount();
    }

    public AtvChannelNode atvGetProgInfo(int channelId) {
        return HiAtvInterface.getProgInfo(channelId);
    }

    /**
     * Requests every programme by passing offset 0 and the count from atvGetProgCount. If the
     * count changes between the two calls, the number of programmes asked for changes with it.
     */
    public List<AtvChannelNode> atvGetProgList(ChannelFilter filter) {

        return HiAtvInterface.getProgList(filter, 0, atvGetProgCount());
    }

    public List<AtvChannelNode> atvGetProgList(ChannelFilter filter, int offset, int size) {
        return HiAtvInterface.getProgList(filter, offset, size);
    }

    /**
     * The argument is ignored and the mode is read back from the change-mode switch: true gives
     * FREEZE and false gives BLACKSCREEN, the inverse of atvSetStopMode.
     */
    public EnStopType atvGetStopMode(int reserved) {
        return HiAtvInterface.isChangeModeEnable() ? EnStopType.FREEZE : EnStopType.BLACKSCREEN;
    }

    public EnTTXRegion atvGetTTXRegion() {
        return HiAtvInterface.atvGetTTXRegion();
    }

    public boolean atvIsFreezeEnable() {
        boolean isFreezeEn = HiAtvInterface.isFreezeEnable();
        return isFreezeEn;
    }

    public boolean atvIsTTXAvailable() {
        return HiAtvInterface.isAtvTTXAvailable();
    }

    public boolean atvIsTTXVisible() {
        return HiAtvInterface.isAtvTTXVisible();
    }

    public int atvLock(int channelId, boolean isLocked) {
        return HiAtvInterface.lock(channelId, isLocked);
    }

    /**
     * Both list entries must be LocalRFChannelDot for a ranged scan between their frequencies. Any
     * other list, including null, uses the direction-only manualScan overload; both branches take
     * the direction from scanType.isAtvScanForward().
     */
    public int atvManualScan(RF rf, ScanType scanType) {

        List<Multiplex> scanChannellist = rf.getScanMultiplexes();
        if (scanChannellist == null || scanChannellist.size() != 2 || !(scanChannellist.get(0) instanceof LocalRFChannelDot)
                || !(scanChannellist.get(1) instanceof LocalRFChannelDot)) {

            return HiAtvInterface.manualScan(scanType.isAtvScanForward());
        } else {

            LocalRFChannelDot startDot = (LocalRFChannelDot) scanChannellist.get(0);
            LocalRFChannelDot endDot = (LocalRFChannelDot) scanChannellist.get(1);
            return HiAtvInterface.manualScan(startDot.getFrequency(), endDot.getFrequency(), scanType.isAtvScanForward());
        }
    }

    public int atvPauseSearch() {
        return HiAtvInterface.pauseScan();
    }

    /**
     * Only channelId is used; the first argument never reaches the interface.
     */
    public int atvPlayById(int reserved, int channelId) {
        return HiAtvInterface.selectProg(channelId);
    }

    public int atvRename(int channelId, String name) {
        return HiAtvInterface.rename(channelId, name);
    }

    public int atvResumeSearch() {
        return HiAtvInterface.resumeScan();

    }

    public int atvSetAudioSystem(int expect) {
        return HiAtvInterface.setAudioSystem(expect);
    }

    public int atvSetColorSystem(int expect) {
        return HiAtvInterface.setColorSystem(expect);
    }

    public int atvSetMtsMode(int mtsMode) {
        return HiAtvInterface.setMtsMode(mtsMode);
    }

    public int atvSetSortTag(int channelId, int sortTag) {
        return HiAtvInterface.atvSetSortTag(channelId, sortTag);
    }

    public int atvSetStopMode(int reserved, EnStopType stopType) {
        // Any value other than FREEZE, including BLACKSCREEN or null, turns change mode off.
        return stopType == EnStopType.FREEZE ? HiAtvInterface.enableChangeMode(true) : HiAtvInterface.enableChangeMode(false);
    }

    public int atvSetTTXCommand(EnCMDCode OSDCode) {
        return HiAtvInterface.atvSetTTXCommand(OSDCode);
    }

    public int atvSetTTXLanguage(String language) {
        return HiAtvInterface.atvSetTTXLanguage(language);
    }

    public int atvSetTTXRegion(EnTTXRegion region) {
        return HiAtvInterface.atvSetTTXRegion(region);
    }

    public int atvSetTTXSurface(SurfaceHolder holder) {
        return HiAtvInterface.atvSetTTXSurface(holder);
    }

    public int atvShowTTX(boolean isShow) {
        return HiAtvInterface.atvShowTTX(isShow);
    }

    public int atvSkip(int channelId, boolean isSkip) {
        return HiAtvInterface.skip(channelId, isSkip);
    }

    public int atvStopSearch() {
        return HiAtvInterface.exitScan();
    }

    public int atvSwap(int channelId, int channelId2) {
        return HiAtvInterface.swap(channelId, channelId2);
    }

    public int atvUnSubScribeEvent(int listenerId) {
        return HiAtvInterface.unRegisterListener(listenerId);
    }
}
