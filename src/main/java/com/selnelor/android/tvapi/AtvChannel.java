/*
 * Declares the abstract operations for analog TV channels: scanning and tuning, color and audio
 * system, MTS mode, and a program list addressed by an int program number. Most calls return an
 * int result; the list calls return TvProgram objects or ArrayLists, and some flags come back as
 * booleans. No state or call order is fixed at this level, so any sequencing rules belong to the
 * implementing subclass.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.TvProgram;

import java.util.ArrayList;

public abstract class AtvChannel {
    public AtvChannel() {}

    /* atv channel manual(auto) scan */
    public abstract int autoScan();
    /**
     * manualScan is overloaded: one form takes only a step-mode flag, the other a start frequency,
     * step size and direction. autoScan likewise has a no-argument form and a start/step form near
     * the end of the class.
     */
    public abstract int manualScan(boolean isAutoStep);
    public abstract int manualScan(long startFreq, long stepFreq, boolean downDir);
    public abstract int fineTune(long freq);
    public abstract int pauseScan();
    public abstract int resumeScan();
    public abstract int exitScan();
    public abstract int getScanStatus();
    /**
     * Frequencies go in as long (manualScan, fineTune, getCurBand) but come back as int here and
     * from getMaxTuneFreq and getMinTuneFreq, so a caller comparing them must widen the int.
     */
    public abstract int getCurrentFrequency();
    public abstract int endManualScan();

    public abstract int getColorSystem();
    public abstract int setColorSystem(int system);

    /* atv channel audio system manager */
    public abstract int getAudioSystem();
    public abstract int setAudioSystem(int system);

    /* atv channel audio mtsmode manager */
    public abstract int getMtsMode();
    public abstract int setMtsMode(int mode);
    /**
     * The modes come back as boxed Integers in an ArrayList, and they unbox to int when passed to
     * setMtsMode.
     */
    public abstract ArrayList<Integer> getMtsModeList();

    /* atv channel basic operation */
    public abstract int getChnSwitchMode();
    public abstract int setChnSwitchMode(int mode);
    public abstract int selectProg();
    /**
     * One form takes no argument and the other takes a program number, the same int key that
     * getProgInfo, delete, rename, enableLock, favorite, skip and the volume offset calls use.
     */
    public abstract int selectProg(int progNum);
    public abstract int progUp();
    public abstract int progDown();
    public abstract int progReturn();
    public abstract int getAvailProgCount();
    public abstract TvProgram getProgInfo(int progNum);
    public abstract TvProgram getSelFavoriteInfo(int flag);
    public abstract int getFavoriteCount();
    public abstract TvProgram getUnSkipInfo(int progNum);
    public abstract int getUnSkipCount();
    public abstract ArrayList<TvProgram> getProgList();
    public abstract int clearAll();
    public abstract int getCurProgNumber();
    public abstract int delete(int progNum);
    public abstract int rename(int progNum, String progName);
    public abstract int swap(int srcProgNum, int dstProgNum);
    public abstract int getSortIndex(int progNum);
    public abstract int setSortIndex(int progNum, int newIdx);
    public abstract int enableChangeMode(boolean bEnable);
    public abstract boolean isChangeModeEnable();
    public abstract int enableLock(int progNum, boolean flag);
    public abstract boolean isLockEnable(int progNum);
    public abstract int favorite(int progNum, boolean flag);
    public abstract int skip(int progNum, boolean flag);
    public abstract int setTunerMode(boolean isReverse);
    public abstract boolean getTunerMode();    /* get true: Reverse; get false: Negative */

    public abstract int enableAFT(boolean enable);
    public abstract boolean isAFTEnable();

    public abstract int getCurBand(long Freq);
    public abstract int getMaxTuneFreq();
    public abstract int getMinTuneFreq();

    public abstract int enableStandbyAutoScan(boolean enable);
    public abstract boolean isStandbyAutoScanEnable();

    public abstract int autoScan(long startFreq, long stepFreq);

    public abstract int setVolOffset(int progNum, int offset);
    public abstract int getVolOffset(int progNum);
}
