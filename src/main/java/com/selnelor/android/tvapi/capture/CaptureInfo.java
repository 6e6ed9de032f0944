/*
 * Mutable holder for four int fields, w, h, phyaddr and type, each with its own getter and setter.
 * Setters store any int without checks.
 */
package com.selnelor.android.tvapi.capture;

public class CaptureInfo {
    private int w;
    private int h;
    private int phyaddr;
    private int type;
    
    public int getH() {
        return h;
    }
    public int getW() {
        return w;
    }
    public int getphyaddr() {
        return phyaddr;
    }
    public int gettype(){
        return type;
    }
    public void setH(int h) {
        this.h = h;
    }
    public void setW(int w) {
        this.w = w;
    }
    public void setphyaddr(int phyaddr) {
        this.phyaddr = phyaddr;
    }
    public void settype(int type){
        this.type = type;
    }
    @Override
    public String toString() {
        // The text lists w, h and phyaddr only, so two objects that differ only in type print the
        // same.
        return "CaptureInfo [w=" + w + ", h=" + h + ", phyaddr=" + phyaddr
                + "]";
    }

}
