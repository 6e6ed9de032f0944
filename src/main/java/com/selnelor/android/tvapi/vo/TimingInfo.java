/*
 * Mutable holder for one input-signal timing. It has six ints and two booleans, created empty and
 * filled field by field through setters. toString prints every field in declaration order, so one
 * log line shows the whole timing.
 */
package com.selnelor.android.tvapi.vo;

/**
 * Timing of the current input signal, in the order the timing reply and event carry it:
 * width, height, frame rate, interlace, HDMI format, 3D format, colour space, MHL.
 */
public class TimingInfo {
    private int iWidth;
    private int iHeight;
    private int iFrame;
    /**
     * A boolean field, so it reads false until set; it cannot tell "not set" apart from false.
     */
    private boolean bInterlace;
    private int iHDMIFmt;
    private int i3dFmt;
    private int iColorSpace;
    private boolean bMHL;

    /**
     * Every int starts at 0 and both booleans start at false, so a timing that was never filled
     * reads as 0 by 0 at frame 0.
     */
    public TimingInfo() {
    }

    public int getiWidth() {
        return iWidth;
    }

    public void setiWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getiHeight() {
        return iHeight;
    }

    public void setiHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getiFrame() {
        return iFrame;
    }

    public void setiFrame(int iFrame) {
        this.iFrame = iFrame;
    }

    public boolean isbInterlace() {
        return bInterlace;
    }

    public void setbInterlace(boolean bInterlace) {
        this.bInterlace = bInterlace;
    }

    public int getiHDMIFmt() {
        return iHDMIFmt;
    }

    public void setiHDMIFmt(int iHDMIFmt) {
        this.iHDMIFmt = iHDMIFmt;
    }

    /**
     * This accessor and its setter use a capital I, unlike the other "geti…" accessors; callers
     * must use this spelling.
     */
    public int getI3dFmt() {
        return i3dFmt;
    }

    public void setI3dFmt(int i3dFmt) {
        this.i3dFmt = i3dFmt;
    }

    public int getiColorSpace() {
        return iColorSpace;
    }

    public void setiColorSpace(int iColorSpace) {
        this.iColorSpace = iColorSpace;
    }

    public boolean isbMHL() {
        return bMHL;
    }

    public void setbMHL(boolean bMHL) {
        this.bMHL = bMHL;
    }

    @Override
    public String toString() {
        // The booleans print as true or false and the ints as plain decimals, with no scaling or
        // units added.
        return "TimingInfo [" + "iWidth=" + iWidth + ", " + "iHeight=" + iHeight + ", " + "iFrame=" + iFrame + ", " + "bInterlace=" + bInterlace + ", " + "iHDMIFmt=" + iHDMIFmt + ", " + "i3dFmt=" + i3dFmt + ", " + "iColorSpace=" + iColorSpace + ", " + "bMHL=" + bMHL + "]";
    }
}
