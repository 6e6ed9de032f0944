/*
 * Wraps the TV middleware's picture-quality controls behind a process-wide singleton, turning each
 * Java call into a command sent through HitvManager. Scalar settings go through excuteCommandGet
 * or excuteCommandSet with a command id from EnumSystemCmd and up to two int arguments. Structured
 * data is exchanged by writing the command id and fields into a Parcel, calling invoke, and
 * reading the reply Parcel back in a fixed field order. Boolean states travel as ints: true is
 * sent as 1, and only a returned 1 is read as true. Setters return the status code from
 * HitvManager, or -1 when a required object argument is null, and every Parcel obtained is
 * recycled before its method returns.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.Picture;
import com.selnelor.android.tvapi.capture.CaptureInfo;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.AmbiLightInfo;
import com.selnelor.android.tvapi.vo.ColorRGBInfo;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.DimStrengthInfo;
import com.selnelor.android.tvapi.vo.DisplayInkAttr;
import com.selnelor.android.tvapi.vo.EuropeAmbiLightInfo;
import com.selnelor.android.tvapi.vo.EuropeColorRGBInfo;
import com.selnelor.android.tvapi.vo.HdrFixModeInfo;
import com.selnelor.android.tvapi.vo.HdrInfo;
import com.selnelor.android.tvapi.vo.ScopeInfo;

import java.util.ArrayList;

/**
 * Implements Picture by forwarding each call to HitvManager. It keeps no cached picture values in
 * fields, so every getter asks the middleware afresh.
 */
public class PictureImpl extends Picture {

    /**
     * Log tag passed to every HiMwLogTool call in this class.
     */
    private static final String TAG = "HiMW_PictureImpl";

    /**
     * Native handle copied from the HitvManager singleton when the instance is built. It is
     * assigned only in the constructor and never refreshed afterwards.
     */
    private long mNativeContext;

    /**
     * volatile makes a thread that sees a non-null reference in the unlocked check of getInstance
     * also see a fully constructed object. Without it, the double-checked locking could publish a
     * half-initialised instance.
     */
    private static volatile PictureImpl pictureImplinstance = null;

    /**
     * Private, so instances come only from getInstance. HitvManager must already be able to return
     * its native context by the time the first getInstance call arrives.
     */
    private PictureImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * @return instance of PictureImpl.
     */
    public static PictureImpl getInstance() {
        // This lock-free first check lets every call after initialisation skip the monitor
        // entirely.
        if (pictureImplinstance == null) {
            synchronized (PictureImpl.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building an instance; the later one finds the field set and
                // reuses it.
                if (pictureImplinstance == null) {
                    pictureImplinstance = new PictureImpl();
                }
            }
        }
        // Logs on every call, not only on creation, so each lookup adds one debug line.
        HiMwLogTool.d(TAG,"PictureImpl  :"+pictureImplinstance);
        return pictureImplinstance;
    }

    /**
     * Builds the log suffix for a status code: zero counts as success, and any other value,
     * negative or positive, counts as failure. For ret = -1 the result is ", execute failed   ret
     * = -1"; for 0 it is ", execute successed   ret = 0".
     */
    private String retStatu(int ret) {
        return ", execute " + (0 == ret ? "successed" : "failed") + "   ret = " + ret;
    }

    /*
     * Get the picture mode
     */
    public int getPictureMode() {
        // Single round trip with no arguments. The raw int is returned unchanged, with no mapping
        // or range check in this method.
        int pictureMode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETPICTUREMODE);
        HiMwLogTool.i(TAG, "Mode:" + pictureMode);
        return pictureMode;
    }

    /*
     * Set the picture mode
     */
    public int setPictureMode(int mode) {
        // The mode is forwarded without validation. A rejected value shows only as a non-zero ret,
        // which callers must check because nothing here throws.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETPICTUREMODE,
                mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + retStatu(ret));
        return ret;
    }

    /*
     * Get the brightness
     */
    public int getBrightness() {
        // The int from excuteCommandGet is returned as the brightness itself; this method has no
        // separate status value to report.
        int brightness = HitvManager.getInstance()
                .excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETBRIGHTNESS);
        HiMwLogTool.i(TAG, "brightness:" + brightness);
        return brightness;
    }

    /*
     * Set the brightness
     */
    public int setBrightness(int brightness) {
        // The log combines the requested value with retStatu, so a failed set still records what
        // was asked for, e.g. "brightness:50, execute failed   ret = -1".
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETBRIGHTNESS,
                brightness);
        HiMwLogTool.i(TAG, "brightness:" + brightness + retStatu(ret));
        return ret;
    }

    /*
     * Get the contrast
     */
    public int getContrast() {
        int contrast = HitvManager.getInstance()
                .excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETCONTRAST);
        HiMwLogTool.i(TAG, "contrast:" + contrast);
        return contrast;
    }

    /*
     * Set the contrast
     */
    public int setContrast(int contrast) {
        // Same single-argument set pattern as setBrightness. The caller receives the raw status,
        // where zero means success as in retStatu.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETCONTRAST,
                contrast);
        HiMwLogTool.i(TAG, "contrast:" + contrast + retStatu(ret));
        return ret;
    }

    /*
     * Get the saturation
     */
    public int getSaturation() {
        int saturation = HitvManager.getInstance()
                .excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETSATURATION);
        HiMwLogTool.i(TAG, "saturation:" + saturation);
        return saturation;
    }

    /*
     * Set the saturation
     */
    public int setSaturation(int saturation) {
        // The value is not clamped or checked in Java before it is sent.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETSATURATION,
                saturation);
        HiMwLogTool.i(TAG, "saturation:" + saturation + retStatu(ret));
        return ret;
    }

    /*
     * Get the sharpness
     */
    public int getSharpness() {
        int sharpness = HitvManager.getInstance()
                .excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETSHARPNESS);
        HiMwLogTool.i(TAG, "sharpness:" + sharpness);
        return sharpness;
    }

    /*
     * Set the sharpness
     */
    public int setSharpness(int sharpness) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_PICTURE_SETSHARPNESS, sharpness);
        HiMwLogTool.i(TAG, "sharpness:" + sharpness + retStatu(ret));
        return ret;
    }

    /*
     * Get the hue
     */
    public int getHue() {
        int hue = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETHUE);
        HiMwLogTool.i(TAG, "hue:" + hue);
        return hue;
    }

    /*
     * Set the hue
     */
    public int setHue(int hue) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETHUE, hue);
        HiMwLogTool.i(TAG, "hue:" + hue + retStatu(ret));
        return ret;
    }

    /*
     * Get the color temperature
     */
    public int getColorTemp() {
        // Returns only the selected colour temperature as one int. The six gain and offset values
        // come from a different command, CMD_PICTURE_GETCOLORTEMPDATA, read in getColorTempPara.
        int colortemp = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETCOLORTEMP);
        HiMwLogTool.i(TAG, "colortemp:" + colortemp);
        return colortemp;
    }

    /*
     * Set the color temperature
     */
    public int setColorTemp(int colortemp) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETCOLORTEMP,
                colortemp);
        HiMwLogTool.i(TAG, "colortemp:" + colortemp + retStatu(ret));
        return ret;
    }

    /*
     * Get the color temperature parameters (gains and offsets)
     */
    public ColorTempInfo getColorTempPara() {
        // Both Parcels come from the shared pool and must be recycled exactly once. Here that
        // happens after all reads, because a recycled Parcel must not be read.
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        // The request carries only the command id; the reply is expected to hold six ints in a
        // fixed order.
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETCOLORTEMPDATA);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        // Created with -1 in all six fields, each of which is then overwritten by a reply read.
        // The reads happen whatever ret is, and the status is only logged, not returned to the
        // caller.
        ColorTempInfo stColorTemp = new ColorTempInfo(-1, -1, -1, -1, -1, -1);

        // Read order must mirror the write order in setColorTempPara: red, green and blue gain,
        // then red, green and blue offset. A Parcel carries no field names, so swapping two reads
        // would silently give one channel's value to another.
        stColorTemp.setrGain(p_reply.readInt());
        stColorTemp.setgGain(p_reply.readInt());
        stColorTemp.setbGain(p_reply.readInt());
        stColorTemp.setrOffset(p_reply.readInt());
        stColorTemp.setgOffset(p_reply.readInt());
        stColorTemp.setbOffset(p_reply.readInt());

        HiMwLogTool.i(TAG, stColorTemp.toString() + retStatu(ret));

        p_data.recycle();
        p_reply.recycle();
        return stColorTemp;
    }

    /*
     * Set the color temperature parameters (gains and offsets)
     */
    public int setColorTempPara(ColorTempInfo stColorTemp) {
        // A null argument is rejected with -1 before any Parcel is obtained, so nothing needs
        // recycling on this path.
        if (stColorTemp == null) {
            HiMwLogTool.e(TAG, "stColorTemp is null");
            return -1;
        }
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();

        // Layout sent is the command id followed by the six values in the same gain-then-offset
        // order that getColorTempPara reads: seven ints in total.
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_SETCOLORTEMPDATA);
        p_data.writeInt(stColorTemp.getrGain());
        p_data.writeInt(stColorTemp.getgGain());
        p_data.writeInt(stColorTemp.getbGain());
        p_data.writeInt(stColorTemp.getrOffset());
        p_data.writeInt(stColorTemp.getgOffset());
        p_data.writeInt(stColorTemp.getbOffset());

        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        HiMwLogTool.i(TAG, stColorTemp.toString() + retStatu(ret));

        p_data.recycle();
        p_reply.recycle();
        return ret;
    }

    /*
     * Get the color system
     */
    public int getColorSystem() {
        int colorSys = HitvManager.getInstance()
                .excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETCOLORSYSTEM);
        HiMwLogTool.i(TAG, "colorSys:" + colorSys);
        return colorSys;
    }

    /*
     * Set the color system
     */
    public int setColorSystem(int colorSys) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETCOLORSYSTEM,
                colorSys);
        HiMwLogTool.i(TAG, "colorSys:" + colorSys + retStatu(ret));
        return ret;
    }

    /*
     * Get the real color system
     */
    public int getRealColorSystem() {
        // Uses a command distinct from getColorSystem, and the value is only read; this class has
        // no matching setter.
        int realColorSys = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETREALCLRSYS);
        HiMwLogTool.i(TAG, "realColorSys:" + realColorSys);
        return realColorSys;
    }

    /*
     * Get the color gain
     */
    public int getColorGain() {
        int colorgain = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETCOLORGAIN);
        HiMwLogTool.i(TAG, "colorgain:" + colorgain);
        return colorgain;
    }

    /*
     * Set the color gain
     */
    public int setColorGain(int colorgain) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETCOLORGAIN,
                colorgain);
        HiMwLogTool.i(TAG, "colorgain:" + colorgain + retStatu(ret));
        return ret;
    }

    /*
     * Get the film mode
     */
    public int getFilmMode() {
        int filmmode = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETFILMMODE);
        HiMwLogTool.i(TAG, "filmmode:" + filmmode);
        return filmmode;
    }

    /*
     * Set the film mode
     */
    public int setFilmMode(int filmmode) {
        // Forwards the chosen film mode as given and returns the status. getFilmMode reads it back
        // with a separate command.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETFILMMODE,
                filmmode);
        HiMwLogTool.i(TAG, "filmmode:" + filmmode + retStatu(ret));
        return ret;
    }

    /*
     * Get the deblocking level
     */
    public int getDeBlocking() {
        int dbLevel = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETDEBLOCKING);
        HiMwLogTool.i(TAG, "dbLevel:" + dbLevel);
        return dbLevel;
    }

    /*
     * Set the deblocking level
     */
    public int setDeBlocking(int dbLevel) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETDEBLOCKING,
                dbLevel);
        HiMwLogTool.i(TAG, "dbLevel:" + dbLevel + retStatu(ret));
        return ret;
    }

    /*
     * Get the deringing level
     */
    public int getDeRinging() {
        int drLlevel = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETDERINGING);
        HiMwLogTool.i(TAG, "drLlevel:" + drLlevel);
        return drLlevel;
    }

    /*
     * Set the deringing level
     */
    public int setDeRinging(int drLlevel) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETDERINGING,
                drLlevel);
        HiMwLogTool.i(TAG, "drLlevel:" + drLlevel + retStatu(ret));
        return ret;
    }

    /*
     * Get the enable state of the given demo mode
     */
    public boolean getDemoMode(int dciDemo) {
        // The demo mode id is sent as the command's argument, and the reply is its enable flag.
        // Only a reply of exactly 1 gives true, so 0, -1 or 2 all read as disabled.
        int demomodeEnable = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETDEMOMODE, dciDemo);
        HiMwLogTool.i(TAG, "demomode:" + dciDemo + ", enable:" + demomodeEnable);
        return (1 == demomodeEnable);
    }

    /*
     * Set the enable state of the given demo mode
     */
    public int setDemoMode(int dciDemo, boolean enable) {
        // Two arguments follow the command: the demo mode id first, then 1 or 0 for the flag. The
        // order matters because both are plain ints and nothing tags which is which.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETDEMOMODE, dciDemo,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "demomode:" + dciDemo + ", enable:" + enable + retStatu(ret));
        return ret;
    }

    /*
     * Get the NR level
     */
    public int getNR() {
        int nr = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETNR);
        HiMwLogTool.i(TAG, "nr:" + nr);
        return nr;
    }

    /*
     * Set the NR level
     */
    public int setNR(int nr) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETNR, nr);
        HiMwLogTool.i(TAG, "nr:" + nr + retStatu(ret));
        return ret;
    }

    /*
     * Get the flesh tone level
     */
    public int getFleshTone() {
        int fleshtone = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETFLESHTONE);
        HiMwLogTool.i(TAG, "fleshtone:" + fleshtone);
        return fleshtone;
    }

    /*
     * Set the flesh tone level
     */
    public int setFleshTone(int fleshtone) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETFLESHTONE, fleshtone);
        HiMwLogTool.i(TAG, "fleshtone:" + fleshtone + retStatu(ret));
        return ret;
    }

    /*
     * Get the enable state of the given PQ module
     */
    public boolean getPQModule(int pqModule) {
        // Same query-by-id shape as getDemoMode, with the PQ module id as the argument. The log
        // prints the converted boolean rather than the raw reply.
        int pqmoduleEnable = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETPQMODULE, pqModule);
        HiMwLogTool.i(TAG, "pqmodule:" + pqModule + ", enable:" + (1 == pqmoduleEnable));
        return (1 == pqmoduleEnable);
    }

    /*
     * Set the enable state of the given PQ module
     */
    public int setPQModule(int pqModule, boolean enable) {
        // Sends module id then flag, e.g. setPQModule(3, true) passes 3 and then 1 after
        // CMD_PICTURE_SETPQMODULE.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETPQMODULE, pqModule,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "pqmodule:" + pqModule + ", enable:" + enable + retStatu(ret));
        return ret;
    }

    /*
     * Get the MEMC level
     */
    public int getMEMCLevel() {
        int memclevel = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETMEMCLEVEL);
        HiMwLogTool.i(TAG, "memclevel:" + memclevel);
        return memclevel;
    }

    /*
     * Set the MEMC level
     */
    public int setMEMCLevel(int memclevel) {
        // The MEMC level is forwarded as one int with no range limit applied in Java.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETMEMCLEVEL,
                memclevel);
        HiMwLogTool.i(TAG, "memclevel:" + memclevel + retStatu(ret));
        return ret;
    }

    /*
     * Get the backlight enable state
     */
    public boolean isBacklightEnable() {
        // A raw value other than 1, such as 2 or -1, is reported as disabled.
        int enable = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETBACKLIGHTENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    /*
     * Enable or disable the backlight
     */
    public int enableBacklight(boolean enable) {
        // Toggles only the on/off state; the numeric value is written through a different command
        // in setBacklight.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETBACKLIGHTENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /*
     * Set the backlight value
     */
    public int setBacklight(int backlight) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETBACKLIGHT,
                backlight);
        HiMwLogTool.i(TAG, "backlight:" + backlight + retStatu(ret));
        return ret;
    }

    /*
     * Get the backlight value
     */
    public int getBacklight() {
        // Unlike most getters here, this one returns the reply without logging it, so backlight
        // reads leave no trace in the log.
        return HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETBACKLIGHT);
    }

    /*
     * Get the blue extend enable state
     */
    public boolean isBlueExtendEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETBLEXTENDENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    /*
     * Enable or disable blue extend
     */
    public int enableBlueExtend(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETBLEXTENDENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /*
     * Get the DCI enable state
     */
    public boolean isDCIEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETDCIENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    /*
     * Enable or disable DCI
     */
    public int enableDCI(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETDCIENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /*
     * Get the dynamic backlight enable state
     */
    public boolean isDynamicBLEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETDYNAMICBLENABLE);
        HiMwLogTool.i(TAG, "enable:" + (enable == 1));
        return (1 == enable);
    }

    /*
     * Enable or disable dynamic backlight
     */
    public int enableDynamicBL(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETDYNAMICBLENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /*
     * Get the overscan enable state
     */
    public boolean isOverscanEnable() {
        // The log prints the raw int here, not the boolean. A reply such as 2 therefore shows as 2
        // while the method returns false.
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETOVERSCANENABLE);
        HiMwLogTool.i(TAG, "enable:" + enable);
        return (1 == enable);
    }

    /*
     * Enable or disable overscan
     */
    public int enableOverscan(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETOVERSCANENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /*
     * Get the zoom aspect ratio
     */
    public int getAspect() {
        int aspect = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETASPECT);
        HiMwLogTool.i(TAG, "aspect:" + aspect);
        return aspect;
    }

    /*
     * Set the zoom aspect ratio
     */
    public int setAspect(int aspect, boolean enmute) {
        // The enmute flag travels as 1 or 0 beside the aspect value, so both go in a single
        // command.
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETASPECT, aspect,
                enmute ? 1 : 0);
        HiMwLogTool.i(TAG, "aspect:" + aspect + ", mute:" + enmute + retStatu(ret));
        return ret;
    }

    /*
     * Get available zoom aspect ratios
     */
    public ArrayList<Integer> getAvailAspectList() {
        // The list is created before the call, so a failed invoke yields an empty list rather than
        // null.
        ArrayList<Integer> aspectList = new ArrayList<Integer>();
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETAVAILASPECT);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        // The reply is parsed only on status 0; for any other status its contents are ignored.
        if (ret == 0) {
            int idx = 0;
            // Reads ints until the reply has no unread bytes, so the reply size sets the number of
            // aspects; there is no count field. Each readInt consumes four bytes, so a 12-byte
            // reply gives three entries at idx 0, 1 and 2.
            while (p_reply.dataAvail() != 0) {
                int aspect = p_reply.readInt();
                aspectList.add(aspect);

                HiMwLogTool.i(TAG, "aspect[" + idx + "]:" + aspect);
                idx++;
            }
        }
        // Recycling runs on both the success and failure paths, since neither branch returns
        // early.
        p_data.recycle();
        p_reply.recycle();
        return aspectList;
    }

    /*
     * Get the average brightness of the current frame
     */
    public int getAvrBrightness() {
        // Read-only frame statistic; this class has no setter for it.
        int brightness = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETAVRBRIGHTNESS);
        HiMwLogTool.i(TAG, "brightness:" + brightness);
        return brightness;
    }

    /**
     * Reads a count-prefixed reply, unlike getHistgram, which reads until the data runs out. A
     * count of 0 or a negative count leaves the list empty, because the loop condition fails at
     * once.
     */
    public ArrayList<Integer> getBrightnessHistogram() {
        ArrayList<Integer> viHistogramBuff = new ArrayList<Integer>();
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETBRIGHTNESSHISTOGRAM);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        if (ret == 0) {
            int idx = 0;
            // the reply starts with the number of values that follow
            int valNum = p_reply.readInt();
            while (idx < valNum) {
                int val = p_reply.readInt();
                // Entries are not logged one by one here, unlike in getPixNumDistr.
                viHistogramBuff.add(val);
                idx++;
            }
        }

        p_data.recycle();
        p_reply.recycle();
        return viHistogramBuff;
    }

    /*
     * Get the source HDR Information
     */
    public HdrInfo getSrcHdrInfo() {
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETHDRINFO);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        // Java evaluates constructor arguments left to right, so the first reply int goes to
        // HdrInfo's first parameter and the second to its second. The reads run even when ret is
        // non-zero.
        HdrInfo stHdrInfo = new HdrInfo(p_reply.readInt(), p_reply.readInt());

        HiMwLogTool.i(TAG, stHdrInfo.toString() + retStatu(ret));

        p_data.recycle();
        p_reply.recycle();
        return stHdrInfo;
    }

    /*
     * Get HDR enable/disable status
     */
    public boolean getHdrEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETHDRENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    /*
     * Set HDR enable/disable status
     */
    public int setHdrEnable(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETHDRENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /*
     * Get the current HDR type
     */
    public int getHdrType() {
        int pqHdrType = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETHDRTYPE);
        HiMwLogTool.i(TAG, "Type:" + pqHdrType);
        return pqHdrType;
    }

    /*
     * Get the HDR fix mode
     */
    public HdrFixModeInfo getHdrFixMode() {
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETHDRFIXMODE);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        // Three ints are read in order. The first becomes the fixed flag, true only when it equals
        // 1, and the next two are passed in order to HdrInfo. The outer constructor's first
        // argument is evaluated before the nested HdrInfo is built, which keeps the flag read
        // first.
        HdrFixModeInfo stHdrFixMode = new HdrFixModeInfo(1 == p_reply.readInt(),
                new HdrInfo(p_reply.readInt(), p_reply.readInt()));

        HiMwLogTool.i(TAG, stHdrFixMode.toString() + retStatu(ret));

        p_data.recycle();
        p_reply.recycle();
        return stHdrFixMode;
    }

    /*
     * Set the HDR fix mode
     */
    public int setHdrFixMode(HdrFixModeInfo stHdrFixMode) {
        if (stHdrFixMode == null) {
            HiMwLogTool.e(TAG, "stHdrFixMode is null");
            return -1;
        }
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_SETHDRFIXMODE);
        // Writes the flag first as 1 or 0, then colour space and gamma type from the nested
        // HdrInfo. This matches the three-int layout getHdrFixMode reads back.
        p_data.writeInt(stHdrFixMode.getFixed() ? 1 : 0);
        p_data.writeInt(stHdrFixMode.getHdrInfo().getColorSpace());
        p_data.writeInt(stHdrFixMode.getHdrInfo().getGammaType());

        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        HiMwLogTool.i(TAG, stHdrFixMode.toString() + ",  " + stHdrFixMode.getHdrInfo().toString() + retStatu(ret));

        p_data.recycle();
        p_reply.recycle();
        return ret;
    }

    /*
     * Get the scope
     */
    public ScopeInfo getScope() {
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETSCOPE);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        // The reply's four ints are passed to ScopeInfo in order. setScope writes horizontal
        // position, vertical position, horizontal range and vertical range in that sequence.
        ScopeInfo stScope = new ScopeInfo(p_reply.readInt(), p_reply.readInt(), p_reply.readInt(),
                p_reply.readInt());

        HiMwLogTool.i(TAG, stScope.toString() + retStatu(ret));

        p_data.recycle();
        p_reply.recycle();
        return stScope;
    }

    /*
     * Set the scope
     */
    public int setScope(ScopeInfo stScope) {
        if (stScope == null) {
            HiMwLogTool.e(TAG, "stScope is null");
            return -1;
        }
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        // Sends five ints: the command id, then the position pair before the range pair.
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_SETSCOPE);
        p_data.writeInt(stScope.getHorPos());
        p_data.writeInt(stScope.getVerPos());
        p_data.writeInt(stScope.getHorRange());
        p_data.writeInt(stScope.getVerRange());

        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        HiMwLogTool.i(TAG, stScope.toString() + retStatu(ret));

        p_data.recycle();
        p_reply.recycle();
        return ret;
    }

    /**
     * @ingroup pq_picture
     * @brief Obtain the average RGB of the Europe ambilight regions.
     */
    public EuropeColorRGBInfo getEuropeRegionAvrRgb(int u32Num) {
        // Allocated up front with its default contents, so a failed invoke returns this default
        // object rather than null.
        EuropeColorRGBInfo stEuropeColorInfo = new EuropeColorRGBInfo();
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETEUROPEREGIONAVRRGB);
        // u32Num is sent with the command, but the number of ints read back does not depend on it.
        p_data.writeInt(u32Num);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        if (ret == 0) {
            // A successful reply must hold 20 × 32 × 3 = 1920 ints, three consecutive ints per
            // entry as red, green, blue. The outer counter (0..19) is passed as the second index
            // and the inner counter (0..31) as the first, so the 32-step index varies fastest. For
            // example, the fourth triple read lands at setEuropeColorInfo(3, 0, r, g, b).
            for (int u8Index = 0; u8Index < 20; u8Index++){
                for (int u8Loop = 0; u8Loop < 32; u8Loop++) {
                    int r = p_reply.readInt();
                    int g = p_reply.readInt();
                    int b = p_reply.readInt();
                    stEuropeColorInfo.setEuropeColorInfo(u8Loop, u8Index, r, g, b);
                }
            }
        }
        p_data.recycle();
        p_reply.recycle();
        return stEuropeColorInfo;
    }

    /*
     * Get the dynamic curve data
     */
    public ArrayList<Integer> getDynamicCurveData() {
        ArrayList<Integer> dci_curve = new ArrayList<Integer>();
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETDYNAMICVURVEDATA);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        if (ret == 0) {
            int idx = 0;
            // Same read-until-empty pattern as getAvailAspectList, with each value logged next to
            // its position.
            while (p_reply.dataAvail() != 0) {
                int val = p_reply.readInt();
                dci_curve.add(val);

                HiMwLogTool.i(TAG, "DynamicCurveData[" + idx + "]:" + val);
                idx++;
            }
        }
        p_data.recycle();
        p_reply.recycle();
        return dci_curve;
    }

    /*
     * Get the HDMI colour range
     */
    public int getHDMIColorRange() {
        int val = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETHDMICOLORRANGE);
        HiMwLogTool.i(TAG, "val:" + val);
        return val;
    }

    /*
     * Set the HDMI colour range
     */
    public int setHDMIColorRange(int val) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETHDMICOLORRANGE, val);
        HiMwLogTool.i(TAG, "val:" + val + retStatu(ret));
        return ret;
    }

    /*
     * Get the histogram information
     */
    public ArrayList<Integer> getHistgram() {
        ArrayList<Integer> histgram = new ArrayList<Integer>();
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETHISTGRAM);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        if (ret == 0) {
            int idx = 0;
            // The length comes from the reply size, so a histogram with any number of bins is
            // accepted without change here.
            while (p_reply.dataAvail() != 0) {
                int val = p_reply.readInt();
                histgram.add(val);

                HiMwLogTool.i(TAG, "Histgram[" + idx + "]:" + val);
                idx++;
            }
        }
        p_data.recycle();
        p_reply.recycle();
        return histgram;
    }

    /*
     * Get HDR10+ enable/disable status
     */
    public boolean getHdr10PLUSEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETHDR10PLUSENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    /*
     * Set HDR10+ enable/disable status
     */
    public int setHdr10PLUSEnable(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETHDR10PLUSENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /*
     * Get the micro dimming data
     */
    public ArrayList<Integer> getMicroDimmingData(int moduN, int time) {
        ArrayList<Integer> dimming = new ArrayList<Integer>();
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        // moduN and time follow the command id in that order; the reply is then read until empty.
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETMICRODIMDATA);
        p_data.writeInt(moduN);
        p_data.writeInt(time);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        if (ret == 0) {
            int idx = 0;
            while (p_reply.dataAvail() != 0) {
                int val = p_reply.readInt();
                dimming.add(val);
                HiMwLogTool.i(TAG, "data[" + idx + "]:" + val);
                idx++;
            }
        }
        p_data.recycle();
        p_reply.recycle();
        return dimming;
    }

    /*
     * Get the local dimming data
     */
    public ArrayList<Integer> getLocalDimmingData() {
        ArrayList<Integer> dimming = new ArrayList<Integer>();
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETLOCALDIMMINGDATA);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        if (ret == 0) {
            int idx = 0;
            while (p_reply.dataAvail() != 0) {
                int val = p_reply.readInt();
                dimming.add(val);
                HiMwLogTool.i(TAG, "data[" + idx + "]:" + val);
                idx++;
            }
        }
        p_data.recycle();
        p_reply.recycle();
        return dimming;
    }

    /*
     * Set input CSC type
     */
    public int setInputCscType(int type) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                    EnumSystemCmd.CMD_PICTURE_SETINPUTCSCTYPE, type);
        HiMwLogTool.i(TAG, "type:" + type + retStatu(ret));
        return ret;
    }

    /*
     * Get the average RGB of a region
     */
    public ColorRGBInfo getRegionAvrRgb(int u32Num) {
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETREGIONAVRRGB);
        // The region number follows the command id. The reply is read as three ints for
        // ColorRGBInfo whatever the status.
        p_data.writeInt(u32Num);

        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        ColorRGBInfo stColorRGBInfo = new ColorRGBInfo(p_reply.readInt(), p_reply.readInt(), p_reply.readInt());

        HiMwLogTool.i(TAG, "Region:" + u32Num + stColorRGBInfo.toString() + retStatu(ret));
        p_data.recycle();
        p_reply.recycle();
        return stColorRGBInfo;
    }

    /*
     * Get the RGB of a pixel at the given ink position
     */
    public ColorRGBInfo getPixelRgbInfo(DisplayInkAttr disInkAttr) {
        // Null input returns null, not -1, because the result is an object; callers must
        // null-check the result.
        if (disInkAttr == null) {
            HiMwLogTool.e(TAG, "DisInkAttr is null");
            return null;
        }
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETPIXELRGBINFO);
        // Ink position, then x, then y follow the command id. The reply is three ints for
        // ColorRGBInfo.
        p_data.writeInt(disInkAttr.getInkPos());
        p_data.writeInt(disInkAttr.getX());
        p_data.writeInt(disInkAttr.getY());

        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        ColorRGBInfo stColorRGBInfo = new ColorRGBInfo(p_reply.readInt(), p_reply.readInt(), p_reply.readInt());

        HiMwLogTool.i(TAG, stColorRGBInfo.toString() + retStatu(ret));
        p_data.recycle();
        p_reply.recycle();
        return stColorRGBInfo;
    }

    /*
     * Get the OD enable state
     */
    public boolean isOdEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETODENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    /*
     * Set OD enable
     */
    public int enableOd(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETODENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /*
     * Get the ambilight settings of a region
     */
    public AmbiLightInfo getAmbiLight(int u32Region) {
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETAMBILIGHT);
        // The region id selects which area is read. The reply is one flag int followed by four
        // more ints.
        p_data.writeInt(u32Region);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        // Only a flag of exactly 1 becomes true. The four following ints are passed positionally,
        // and setAmbiLight writes x, y, width and height in that order.
        AmbiLightInfo AmbiData = new AmbiLightInfo(1 == p_reply.readInt(), p_reply.readInt(), p_reply.readInt(), p_reply.readInt(),p_reply.readInt());

        HiMwLogTool.i(TAG, AmbiData.toString() + retStatu(ret));
        p_data.recycle();
        p_reply.recycle();
        return AmbiData;
    }

    /**
     * Rejects a null AmbiData with -1 before any Parcel is obtained. Otherwise it sends seven
     * ints: command id, region, enable as 1 or 0, then x, y, width and height.
     */
    public int setAmbiLight(int u32Region, AmbiLightInfo AmbiData) {
        if (AmbiData == null) {
            HiMwLogTool.e(TAG, "AmbilightData is null");
            return -1;
        }
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_SETAMBILIGHT);
        p_data.writeInt(u32Region);
        p_data.writeInt(AmbiData.getEnable() ? 1 : 0);
        p_data.writeInt(AmbiData.getX());
        p_data.writeInt(AmbiData.getY());
        p_data.writeInt(AmbiData.getWidth());
        p_data.writeInt(AmbiData.getHeight());
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        HiMwLogTool.i(TAG, "Region:" + u32Region + AmbiData.toString() + retStatu(ret));
        p_data.recycle();
        p_reply.recycle();
        return ret;
    }

    /*
     * Get the value of an LSADC channel
     */
    public int getLSADCChannelValue(int u32Num) {
        // The channel number is passed as the get argument, and the reply is returned directly as
        // the value.
        int value = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETLSADCCHANNELVALUE, u32Num);
        HiMwLogTool.i(TAG, "channel:" + u32Num + ", value:" + value);
        return value;
    }

    /**
     * Count-prefixed like getBrightnessHistogram, but here every entry is also logged with its
     * index.
     */
    public ArrayList<Integer> getPixNumDistr() {
        ArrayList<Integer> viPixNumDistr = new ArrayList<Integer>();
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETPIXNUMDISTR);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        if (ret == 0) {
            int idx = 0;
            // the reply starts with the number of values that follow
            int valNum = p_reply.readInt();
            while (idx < valNum) {
                int val = p_reply.readInt();
                viPixNumDistr.add(val);

                HiMwLogTool.i(TAG, "pixnumdistr[" + idx + "]:" + val);
                idx++;
            }
        }
        p_data.recycle();
        p_reply.recycle();
        return viPixNumDistr;
    }

    /**
     * Sends only the on/off flag; the capture type, size and address go through setCapture.
     */
    public int setCaptureEn(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETCAPTUREEN,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * A null argument returns -1 before any Parcel is obtained. Otherwise the request is five
     * ints: the command id, then type, width, height and the physical address as one int.
     */
    public int setCapture(CaptureInfo stCaptureInfo) {
        if (stCaptureInfo == null) {
            HiMwLogTool.e(TAG, "stCaptureInfo is null");
            return -1;
        }
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_SETCAPTURE);
        p_data.writeInt(stCaptureInfo.gettype());
        p_data.writeInt(stCaptureInfo.getW());
        p_data.writeInt(stCaptureInfo.getH());
        p_data.writeInt(stCaptureInfo.getphyaddr());
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        HiMwLogTool.i(TAG, stCaptureInfo.toString() + retStatu(ret));
        p_data.recycle();
        p_reply.recycle();
        return ret;
    }

    /**
     * Sends six ints: command id, the Enble flag as 1 or 0, type, then R, G and B. No range check
     * is applied to the colour components, and the enable flag is left out of the log line.
     */
    public int setPixelPicture(boolean Enble, int type, int R, int G, int B) {
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_SETPIXELPICTURE);
        p_data.writeInt(Enble ? 1 : 0);
        p_data.writeInt(type);
        p_data.writeInt(R);
        p_data.writeInt(G);
        p_data.writeInt(B);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        HiMwLogTool.i(TAG, "type:" + type + ", red:" + R + ", green:" + G + ", blue:" + B + retStatu(ret));
        p_data.recycle();
        p_reply.recycle();
        return ret;
    }

    /*
     * Get the freeze image status
     */
    public boolean isFreezeEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETFREEZE);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    /*
     * Freeze or unfreeze the current image
     */
    public int enableFreeze(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETFREEZE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /*
     * Get the WSS enable state
     */
    public boolean isWssEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETWSSENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    /*
     * Enable or disable WSS
     */
    public int enableWss(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETWSSENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * @ingroup pq_picture
     * @brief Obtain the matrix backlight status.
     */
    public boolean getMatrixBacklight() {
        int enable = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_PICTURE_GETMATRIXBACKLIGHT);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    /**
     * @ingroup pq_picture
     * @brief Set the matrix backlight status.
     */
    public int setMatrixBacklight(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETMATRIXBACKLIGHT,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * @ingroup pq_picture
     * @brief Obtain the DimStrengthLevel preference.
     */
    public int getDimStrengthLevel() {
        int level = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETDIMSTRENGTHLEVEL);
        HiMwLogTool.i(TAG, "level:" + level);
        return level;
    }

    /**
     * @ingroup pq_picture
     * @brief Set the DimStrengthLevel preference.
     */
    public int setDimStrengthLevel(int level) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETDIMSTRENGTHLEVEL, level);
        HiMwLogTool.i(TAG, "level:" + level + retStatu(ret));
        return ret;
    }

    /**
     * @ingroup pq_picture
     * @brief Obtain the DimStrengthInfo preference.
     */
    public DimStrengthInfo getDimStrengthInfo() {
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETDIMSTRENGTHINFO);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        // The three reply ints are passed to DimStrengthInfo in reply order. This class has no
        // setter for the structure; setDimStrengthLevel writes only the single level.
        DimStrengthInfo stDimStrengthInfo = new DimStrengthInfo(p_reply.readInt(),
            p_reply.readInt(), p_reply.readInt());

        HiMwLogTool.i(TAG, stDimStrengthInfo.toString() + retStatu(ret));
        p_data.recycle();
        p_reply.recycle();
        return stDimStrengthInfo;
    }

    /**
     * @ingroup pq_picture
     * @brief Obtain the local dimming demo mode.
     */
    public int getLocalDimmingDemoMode() {
        int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETLOCALDIMMINGDEMOMODE);
        HiMwLogTool.i(TAG, "mode:" + mode);
        return mode;
    }

    /**
     * @ingroup pq_picture
     * @brief Set the local dimming demo mode.
     */
    public int setLocalDimmingDemoMode(int mode) {
        // The mode is forwarded unchanged. As with the other setters, failure comes back as a
        // non-zero return rather than an exception.
        int ret = HitvManager.getInstance().excuteCommandSet(
            EnumSystemCmd.CMD_PICTURE_SETLOCALDIMMINGDEMOMODE, mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    /*
     * Get the local dimming enable state
     */
    public boolean isLocalDimmingEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETLOCALDIMMINGENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    /*
     * Enable or disable local dimming
     */
    public int enableLocalDimming(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETLOCALDIMMINGENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * The reply is a flag int followed by six ints, two more than getAmbiLight reads.
     * setEuropeAmbiLight writes x, y, width, height, Hnum and Vnum in that sequence.
     */
    public EuropeAmbiLightInfo getEuropeAmbiLight(int u32Region) {
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETEUROPEAMBILIGHT);
        p_data.writeInt(u32Region);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        // The flag is true only for exactly 1. The remaining six reads are positional, so changing
        // their count or order here needs the same change wherever the reply is written.
        EuropeAmbiLightInfo AmbiData = new EuropeAmbiLightInfo(1 == p_reply.readInt(),
                p_reply.readInt(), p_reply.readInt(), p_reply.readInt(), p_reply.readInt(),
                p_reply.readInt(), p_reply.readInt());

        HiMwLogTool.i(TAG, AmbiData.toString() + retStatu(ret));
        p_data.recycle();
        p_reply.recycle();
        return AmbiData;
    }

    /**
     * Sends nine ints: command id, region, flag, x, y, width, height, Hnum and Vnum.
     */
    public int setEuropeAmbiLight(int u32Region, EuropeAmbiLightInfo AmbiData) {
        if (AmbiData == null) {
            HiMwLogTool.e(TAG, "AmbilightData is null");
            return -1;
        }
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_SETEUROPEAMBILIGHT);
        p_data.writeInt(u32Region);
        p_data.writeInt(AmbiData.getEnable() ? 1 : 0);
        p_data.writeInt(AmbiData.getX());
        p_data.writeInt(AmbiData.getY());
        p_data.writeInt(AmbiData.getWidth());
        p_data.writeInt(AmbiData.getHeight());
        p_data.writeInt(AmbiData.getHnum());
        p_data.writeInt(AmbiData.getVnum());

        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        HiMwLogTool.i(TAG, "Region:" + u32Region + AmbiData.toString() + retStatu(ret));
        p_data.recycle();
        p_reply.recycle();
        return ret;
    }

    public int getMemcDelay() {
        int time = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETMEMCDELAY);
        HiMwLogTool.i(TAG, "time:" + time);
        return time;
    }

    public int setMemcDelay(int time) {
        int ret = HitvManager.getInstance()
                .excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETMEMCDELAY, time);
        HiMwLogTool.i(TAG, "time:" + time + retStatu(ret));
        return ret;
     }

     /**
      * Both offsets go in one request, X before Y, so they change together in a single call rather
      * than through two commands.
      */
     public int setDisplayOffset(int X, int Y) {
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_SETDISPLAYOFFSET);
        p_data.writeInt(X);
        p_data.writeInt(Y);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        HiMwLogTool.i(TAG, "XOffset:" + X + ", YOffset:" + Y + retStatu(ret));
        p_data.recycle();
        p_reply.recycle();
        return ret;
    }

    public int getPcMode() {
        int mode = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETPCMODE);
        HiMwLogTool.i(TAG, "mode:" + mode);
        return mode;
    }

    public int setPcMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETPCMODE, mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    /**
     * Shares CMD_PICTURE_GETPCMODE with getPcMode but reports the int as a flag. It is true only
     * when the value is 1, so a mode value of 2 reads as false here.
     */
    public boolean isGraphicsMode() {
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETPCMODE);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    /**
     * Writes through the same command as setPcMode, so setGraphicsMode(true) sends the same
     * request as setPcMode(1) and setGraphicsMode(false) the same as setPcMode(0).
     */
    public int setGraphicsMode(boolean enable) {
        int ret = HitvManager.getInstance()
                .excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETPCMODE, enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    public boolean isGameModeEnable() {
        int enable = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETGAMEMODEENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == enable));
        return (1 == enable);
    }

    public int enableGameMode(boolean enable) {
        int ret = HitvManager.getInstance()
                .excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETGAMEMODEENABLE, enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    public int getSRLevel() {
        int srlevel = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_PICTURE_GETSRLEVEL);
        HiMwLogTool.i(TAG, "srlevel:" + srlevel);
        return srlevel;
    }

    public int setSRLevel(int srlevel) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_PICTURE_SETSRLEVEL, srlevel);
        HiMwLogTool.i(TAG, "srlevel:" + srlevel + retStatu(ret));
        return ret;
    }

    /**
     * Reads a variable-length curve until the reply is exhausted, logging each point. A non-zero
     * status yields an empty list.
     */
    public ArrayList<Integer> getDciCfHeBsCurve() {
        ArrayList<Integer> dcicfhebscurve = new ArrayList<Integer>();
        Parcel p_data = Parcel.obtain();
        Parcel p_reply = Parcel.obtain();
        p_data.writeInt(EnumSystemCmd.CMD_PICTURE_GETDCIHEBSCURVE);
        int ret = HitvManager.getInstance().invoke(p_data, p_reply);
        if (ret == 0) {
            int idx = 0;
            while (p_reply.dataAvail() != 0) {
                int val = p_reply.readInt();
                dcicfhebscurve.add(val);

                HiMwLogTool.i(TAG, "DciCfHeBsCurve[" + idx + "]:" + val);
                idx++;
            }
        }
        p_data.recycle();
        p_reply.recycle();
        return dcicfhebscurve;
    }
}
