/*
 * Mutable record of one analogue channel's attributes: five ints, eight boolean flags and a
 * carrier frequency. It can be built empty and filled through setters, or built in one call with
 * all fourteen values. Nothing here checks ranges or links the flags to each other. toString
 * prints every field in declaration order.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Attributes of one analogue channel, in the order the program records carry them.
 */
public class TvChannelAttr {
    private int iVolComp;
    private int iAudioSys;
    private int iMtsMode;
    private int iColorSys;
    /**
     * Stored separately from iColorSys, so each keeps its own value; this class never copies one
     * into the other.
     */
    private int iColorSysOriginal;
    private boolean bAft;
    private boolean bSkip;
    private boolean bHide;
    private boolean bLock;
    private boolean bFavorite;
    /**
     * bAir and bCable are independent flags: both, either or neither may be true, because nothing
     * here enforces a choice.
     */
    private boolean bAir;
    private boolean bCable;
    private boolean bActive;
    private int iCarrierFreq;

    /**
     * Every int starts at 0 and every flag at false, the same as an attribute set that was
     * explicitly built with all zeros and falses.
     */
    public TvChannelAttr() {
    }

    /**
     * Parameter order equals field order: five ints, eight booleans, then iCarrierFreq. Swapping
     * two neighbouring booleans still compiles and silently sets the wrong flag, so callers must
     * keep this exact order, for example bSkip as the seventh argument and bHide as the eighth.
     */
    public TvChannelAttr(int iVolComp, int iAudioSys, int iMtsMode, int iColorSys, int iColorSysOriginal, boolean bAft, boolean bSkip, boolean bHide, boolean bLock, boolean bFavorite, boolean bAir, boolean bCable, boolean bActive, int iCarrierFreq) {
        this.iVolComp = iVolComp;
        this.iAudioSys = iAudioSys;
        this.iMtsMode = iMtsMode;
        this.iColorSys = iColorSys;
        this.iColorSysOriginal = iColorSysOriginal;
        this.bAft = bAft;
        this.bSkip = bSkip;
        this.bHide = bHide;
        this.bLock = bLock;
        this.bFavorite = bFavorite;
        this.bAir = bAir;
        this.bCable = bCable;
        this.bActive = bActive;
        // The last int, after the eight flags; an int argument placed among the booleans would not
        // compile, so only this one and the first five can be confused with each other.
        this.iCarrierFreq = iCarrierFreq;
    }

    public int getiVolComp() {
        return iVolComp;
    }

    public void setiVolComp(int iVolComp) {
        this.iVolComp = iVolComp;
    }

    public int getiAudioSys() {
        return iAudioSys;
    }

    public void setiAudioSys(int iAudioSys) {
        this.iAudioSys = iAudioSys;
    }

    public int getiMtsMode() {
        return iMtsMode;
    }

    public void setiMtsMode(int iMtsMode) {
        this.iMtsMode = iMtsMode;
    }

    public int getiColorSys() {
        return iColorSys;
    }

    public void setiColorSys(int iColorSys) {
        this.iColorSys = iColorSys;
    }

    public int getiColorSysOriginal() {
        return iColorSysOriginal;
    }

    public void setiColorSysOriginal(int iColorSysOriginal) {
        this.iColorSysOriginal = iColorSysOriginal;
    }

    public boolean isbAft() {
        return bAft;
    }

    public void setbAft(boolean bAft) {
        this.bAft = bAft;
    }

    public boolean isbSkip() {
        return bSkip;
    }

    public void setbSkip(boolean bSkip) {
        this.bSkip = bSkip;
    }

    public boolean isbHide() {
        return bHide;
    }

    public void setbHide(boolean bHide) {
        this.bHide = bHide;
    }

    public boolean isbLock() {
        return bLock;
    }

    public void setbLock(boolean bLock) {
        this.bLock = bLock;
    }

    public boolean isbFavorite() {
        return bFavorite;
    }

    public void setbFavorite(boolean bFavorite) {
        this.bFavorite = bFavorite;
    }

    public boolean isbAir() {
        return bAir;
    }

    public void setbAir(boolean bAir) {
        this.bAir = bAir;
    }

    public boolean isbCable() {
        return bCable;
    }

    public void setbCable(boolean bCable) {
        this.bCable = bCable;
    }

    public boolean isbActive() {
        return bActive;
    }

    public void setbActive(boolean bActive) {
        this.bActive = bActive;
    }

    public int getiCarrierFreq() {
        return iCarrierFreq;
    }

    public void setiCarrierFreq(int iCarrierFreq) {
        this.iCarrierFreq = iCarrierFreq;
    }

    @Override
    public String toString() {
        // Prints all fourteen fields in declaration order. TvProgram.toString nests this output
        // inside its own.
        return "TvChannelAttr [" + "iVolComp=" + iVolComp + ", " + "iAudioSys=" + iAudioSys + ", " + "iMtsMode=" + iMtsMode + ", " + "iColorSys=" + iColorSys + ", " + "iColorSysOriginal=" + iColorSysOriginal + ", " + "bAft=" + bAft + ", " + "bSkip=" + bSkip + ", " + "bHide=" + bHide + ", " + "bLock=" + bLock + ", " + "bFavorite=" + bFavorite + ", " + "bAir=" + bAir + ", " + "bCable=" + bCable + ", " + "bActive=" + bActive + ", " + "iCarrierFreq=" + iCarrierFreq + "]";
    }
}
