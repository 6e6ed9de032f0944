/*
 * Singleton implementation of SourceManager that turns source, window, closed-caption, teletext,
 * MHL and display-surface requests into middleware commands sent through HitvManager. Simple
 * scalar settings and queries go through excuteCommandSet or excuteCommandGet with a command id
 * and one or two int arguments. Calls with several arguments or structured results build a request
 * Parcel whose first int is the command id, followed by the arguments. They send it with invoke
 * and read the reply Parcel's ints in a fixed order that must match what the native side writes.
 * Surface methods check the holder or surface before handing it to a native HitvManager call. Most
 * outcomes are logged through retStatu.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.SourceManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;

import java.util.ArrayList;

public class SourceManagerImpl extends SourceManager {
    private static final String TAG = "HiMW_SourceManagerImpl";

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile SourceManagerImpl sourceManagerImplinstance = null;

    /**
     * Native context handle copied from HitvManager once, when the singleton is built; it is not
     * refreshed afterwards.
     */
    private long mNativeContext;

    /**
     * Private so the only instance comes from getInstance; construction requires
     * HitvManager.getInstance() to succeed first.
     */
    private SourceManagerImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, made under the
     * class lock, stops two threads that both saw null from creating two instances. The debug log
     * runs on every call, not only the first.
     */
    public static SourceManagerImpl getInstance() {
        if (null == sourceManagerImplinstance) {
            synchronized (SourceManagerImpl.class) {
                if (null == sourceManagerImplinstance) {
                    sourceManagerImplinstance = new SourceManagerImpl();
                }
            }
        }
        HiMwLogTool.d(TAG, "SourceManagerImpl  :" + sourceManagerImplinstance);
        return sourceManagerImplinstance;
    }

    /**
     * Builds the suffix appended to log lines; zero reads as success and any other value as
     * failure. For example, ret = -1 gives ", execute failed   ret = -1".
     */
    private String retStatu(int ret) {
        String status = "successed";
        if (0 != ret) {
            status = "failed";
        }
        return (", execute " + status + "   ret = " + ret);
    }

    @Override
    public int clearVideoDisplay(SurfaceHolder holder) {
        int ret = -1;
        if (null != holder) {
            Surface surface = holder.getSurface();
            if (surface == null) {
                HiMwLogTool.e(TAG, "surface is null! ");
                return ret;
            }
            if (!surface.isValid()) {
                HiMwLogTool.e(TAG, "surface if invalid, ignore it.");
                return ret;
            }
            HiMwLogTool.i(TAG, "surface valid");
            // The success code is set before the native call, so the return value reflects only
            // the checks above.
            ret = 0;
            HitvManager.getInstance().native_clearVideoDisplay(surface);
        } else {
            HiMwLogTool.e(TAG, "surfaceHolder is null! ");
            return ret;
        }
        return ret;
    }

    @Override
    public int deselectSource(int srcId, boolean bSubSignal) {
        Parcel p = null;
        Parcel rp = null;
        int ret = 0;
        p = Parcel.obtain();
        rp = Parcel.obtain();
        p.writeInt(EnumSystemCmd.CMD_SOURCE_DESELECTSOURCE);
        p.writeInt(srcId);
        p.writeInt(bSubSignal ? 1 : 0);
        ret = HitvManager.getInstance().invoke(p, rp);
        // Both Parcels go back to the pool once invoke has returned; they must not be touched
        // afterwards.
        p.recycle();
        rp.recycle();
        HiMwLogTool.i(TAG, "srcId:" + srcId + ", destroy:" + bSubSignal + retStatu(ret));
        return ret;
    }

    @Override
    public int enableDualDisplay(boolean enable) {
        int ret = 0;
        int par1 = (enable ? 1 : 0);
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SETDUALDISPLAY, par1);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public ArrayList<Integer> getAvailSourceList() {
        ArrayList<Integer> AvailSourceList = new ArrayList<Integer>();
        Parcel p = null;
        Parcel rp = null;
        int length = 0;

        HitvManager em = HitvManager.getInstance();
        p = Parcel.obtain();
        rp = Parcel.obtain();
        p.writeInt(EnumSystemCmd.CMD_SOURCE_GETAVAILSOURCELIST);
        int ret = em.invoke(p, rp);
        // Parcel.dataAvail counts remaining bytes and each readInt consumes four. A reply with 12
        // bytes left therefore yields three entries before the loop stops.
        while (0 != rp.dataAvail()) {
            AvailSourceList.add(rp.readInt());
            HiMwLogTool.i(TAG, "source[" + length + "]:" + AvailSourceList.get(length));
            length++;
        }
        HiMwLogTool.i(TAG, "length:" + length + retStatu(ret));
        p.recycle();
        rp.recycle();
        return AvailSourceList;
    }

    @Override
    public int getBootSource() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETBOOTSOURCE);
        HiMwLogTool.i(TAG, "SourceId:" + ret);
        return ret;

    }

    @Override
    public int getCcChannel() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETCCCHANNEL);
        HiMwLogTool.i(TAG, "channel:" + ret);
        return ret;

    }

    @Override
    public int getCcEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETENABLECC);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return ret;
    }

    @Override
    public ArrayList<Integer> getCcVchipInfo() {
        ArrayList<Integer> ccVchipList = new ArrayList<Integer>();

        Parcel p = null;
        Parcel rp = null;

        p = Parcel.obtain();
        rp = Parcel.obtain();
        p.writeInt(EnumSystemCmd.CMD_SOURCE_GETCCVCHIP);
        int ret = HitvManager.getInstance().invoke(p, rp);
        if (0 == ret) {
            for (int i = 0; i < 3; i++) {
                ccVchipList.add(rp.readInt());
            }
            HiMwLogTool.i(TAG, "ccVchipList:" + ccVchipList);
        }
        p.recycle();
        rp.recycle();
        return ccVchipList;
    }

    @Override
    public int getCurSourceId(int mainWindow) {
        int SourceId = -1;
        Parcel p = null;
        Parcel rp = null;
        p = Parcel.obtain();
        rp = Parcel.obtain();
        p.writeInt(EnumSystemCmd.CMD_SOURCE_GETCURSOURCEID);
        p.writeInt(mainWindow);
        HitvManager.getInstance().invoke(p, rp);
        SourceId = rp.readInt();
        HiMwLogTool.i(TAG, "mainWindow:" + mainWindow + ", SourceId:" + SourceId);
        return SourceId;
    }

    @Override
    public boolean getGraphicMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETGRAPHICMODE);
        HiMwLogTool.i(TAG, "" + (1 == ret ? "yes" : "no"));
        return (1 == ret) ? true : false;
    }

    @Override
    public boolean getMhlCbusStatus() {
        // Same 1-means-true mapping, applied to the MHL CBUS status.
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETMHLCBUSSTATUS);
        HiMwLogTool.i(TAG, "Cbus Status:" + (1 == ret ? "yes" : "no"));
        return (1 == ret) ? true : false;
    }

    @Override
    public int getMhlSignalStatus() {
        // Returns the raw signal status integer unchanged; no mapping is applied here.
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETMHLSIGNALSTATUS);
        HiMwLogTool.i(TAG, "SignalStatus:" + ret);
        return ret;
    }

    @Override
    public int getScartInput() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETSCARTINPUT);
        HiMwLogTool.i(TAG, "scartInput:" + ret);
        return ret;
    }

    @Override
    public int getScartPreSource() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETSCARTPRESRC);
        HiMwLogTool.i(TAG, "scartPreSource:" + ret);
        return ret;
    }

    @Override
    public int getSelectSourceId() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETSELECTSOURCEID);
        HiMwLogTool.i(TAG, "SourceId:" + ret);
        return ret;
    }

    @Override
    public int getSignalStatus() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETSIGNALSTATUS);
        HiMwLogTool.i(TAG, "SignalStatus:" + ret);
        return ret;
    }

    @Override
    public ArrayList<Integer> getSourceList() {
        ArrayList<Integer> SourceList = new ArrayList<Integer>();
        Parcel p = null;
        Parcel rp = null;
        int length = 0;

        HitvManager em = HitvManager.getInstance();
        p = Parcel.obtain();
        rp = Parcel.obtain();
        p.writeInt(EnumSystemCmd.CMD_SOURCE_GETSOURCELIST);
        int ret = em.invoke(p, rp);
        length = rp.readInt();
        if (length < 0) {
            HiMwLogTool.i(TAG, "getSource list length is invalid: %d!" + length);
        } else {
            HiMwLogTool.i(TAG, "length:" + length + retStatu(ret));
            for (int i = 0; i < length; i++) {
                SourceList.add(rp.readInt());
            }
        }
        p.recycle();
        rp.recycle();
        return SourceList;
    }

    @Override
    public int getTTXLanguage() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETTTXLANGUAGE);
        HiMwLogTool.i(TAG, "language:" + ret);
        return ret;

    }

    @Override
    public TimingInfo getTimingInfo() {
        TimingInfo timingInfo = new TimingInfo();
        int ret = 0;
        Parcel p = null;
        Parcel rp = null;

        p = Parcel.obtain();
        rp = Parcel.obtain();
        p.writeInt(EnumSystemCmd.CMD_SOURCE_GETTIMMINGINFO);
        ret = HitvManager.getInstance().invoke(p, rp);
        timingInfo.setiWidth(rp.readInt());
        timingInfo.setiHeight(rp.readInt());
        timingInfo.setiFrame(rp.readInt());
        // A flag counts as set only when exactly 1; any other value gives false. The same rule
        // applies to the MHL flag below.
        timingInfo.setbInterlace((1 == rp.readInt()) ? true : false);
        timingInfo.setiHDMIFmt(rp.readInt());
        timingInfo.setI3dFmt(rp.readInt());
        timingInfo.setiColorSpace(rp.readInt());
        timingInfo.setbMHL((1 == rp.readInt()) ? true : false);

        HiMwLogTool.i(TAG, timingInfo.toString() + retStatu(ret));
        p.recycle();
        rp.recycle();
        return timingInfo;
    }

    @Override
    public int getVideoDefinition() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETVIDEODEFINITION);
        HiMwLogTool.i(TAG, "" + ret);
        return ret;
    }

    @Override
    public RectInfo getWindowRect(int mainWindow) {
        RectInfo windowRect = new RectInfo();
        Parcel p = null;
        Parcel rp = null;
        p = Parcel.obtain();
        rp = Parcel.obtain();
        p.writeInt(EnumSystemCmd.CMD_SOURCE_GETWINDOWRECT);
        p.writeInt(mainWindow);
        int ret = HitvManager.getInstance().invoke(p, rp);
        windowRect.setX(rp.readInt());
        windowRect.setY(rp.readInt());
        windowRect.setW(rp.readInt());
        windowRect.setH(rp.readInt());
        HiMwLogTool.i(TAG, "Window:" + mainWindow + windowRect.toString() + retStatu(ret));
        p.recycle();
        rp.recycle();
        return windowRect;

    }

    @Override
    public boolean isCcVisible() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_ISCCVISIBLE);
        HiMwLogTool.i(TAG, "visible:" + (1 == ret));
        return (1 == ret);
    }

    @Override
    public boolean isDVIMode() {
        int par1 = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETDVIMODE);
        HiMwLogTool.i(TAG, "" + (1 == par1 ? "yes" : "no"));
        return (1 == par1) ? true : false;
    }

    @Override
    public boolean isMHLPortInUse() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETMHLINUSE);
        HiMwLogTool.i(TAG, "" + (1 == ret ? "yes" : "no"));
        return (1 == ret) ? true : false;
    }

    @Override
    public boolean isMHLStatus() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETMHLSTATUS);
        HiMwLogTool.i(TAG, "" + (1 == ret ? "yes" : "no"));
        return (1 == ret) ? true : false;
    }

    @Override
    public boolean isTTXAvailable() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_GETCURTTXAVAILABLE);
        HiMwLogTool.i(TAG, "" + (1 == ret ? "yes" : "no"));
        return (1 == ret) ? true : false;
    }

    @Override
    public boolean isTTXVisible() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_ISTELETEXTVISIBLE);
        HiMwLogTool.i(TAG, "" + (1 == ret ? "yes" : "no"));
        return (1 == ret) ? true : false;
    }

    @Override
    public int selectSource(int srcId, int mainWindow) {

        return selectSource(srcId, mainWindow, -1);
    }

    @Override
    public int selectSource(int srcId, int mainWindow, int atvChannelId) {
        int ret = 0;
        Parcel p = null;
        Parcel rp = null;
        p = Parcel.obtain();
        rp = Parcel.obtain();
        p.writeInt(EnumSystemCmd.CMD_SOURCE_SELECTSOURCE);
        p.writeInt(srcId);
        p.writeInt(mainWindow);
        p.writeInt(atvChannelId);
        ret = HitvManager.getInstance().invoke(p, rp);
        p.recycle();
        rp.recycle();
        HiMwLogTool.i(TAG, "srcId:" + srcId + ", mainWindow:" + mainWindow + ", atvChannelId:" + atvChannelId
                + retStatu(ret));
        return ret;
    }

    @Override
    public int sendRcpKey(int keyCode, boolean bPress) {
        int ret = 0;
        // Map the Android key code to the MHL RCP key value expected by the middleware
        int par1;
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_CENTER:
            par1 = 0;
            break;
        case KeyEvent.KEYCODE_DPAD_UP:
            par1 = 1;
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            par1 = 2;
            break;
        case KeyEvent.KEYCODE_DPAD_LEFT:
            par1 = 3;
            break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
            par1 = 4;
            break;
        case KeyEvent.KEYCODE_MENU:
            par1 = 5;
            break;
        case KeyEvent.KEYCODE_BACK:
            par1 = 6;
            break;
        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            par1 = 7;
            break;
        case KeyEvent.KEYCODE_MEDIA_STOP:
            par1 = 8;
            break;
        case KeyEvent.KEYCODE_MEDIA_REWIND:
            par1 = 10;
            break;
        case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            par1 = 11;
            break;
        // Any key code not listed above, such as KEYCODE_HOME, is sent as 12.
        default:
            par1 = 12;
            break;
        }
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SENDRCPKEY, par1);
        HiMwLogTool.i(TAG, "MHL: KeyValue:" + par1 + retStatu(ret));
        return ret;
    }

    @Override
    public int setBootSource(int SourceId) {
        int ret = 0;
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SETBOOTSOURCE, SourceId);
        HiMwLogTool.i(TAG, "SourceId:" + SourceId + retStatu(ret));
        return ret;
    }

    @Override
    public int setCcChannel(int channel) {
        int ret = 0;
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SETCCCHANNEL, channel);
        HiMwLogTool.i(TAG, "channel:" + channel + retStatu(ret));
        return ret;

    }

    @Override
    public int setCcEnable(int nCCEnabe) {
        int ret = 0;
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SETENABLECC, nCCEnabe);
        HiMwLogTool.i(TAG, "type:" + nCCEnabe + retStatu(ret));
        return ret;

    }

    @Override
    public int setCcSurface(SurfaceHolder holder) {
        int ret = -1;
        if (null != holder) {
            Surface surface = holder.getSurface();
            if (surface == null) {
                HiMwLogTool.e(TAG, "surface is null! ");
                return ret;
            }
            if (!surface.isValid()) {
                HiMwLogTool.e(TAG, "surface if invalid, ignore it.");
                return ret;
            }
            HiMwLogTool.i(TAG, "surface valid");
            ret = HitvManager.getInstance().native_setCCSurface(surface);
            HiMwLogTool.i(TAG, "" + ret);
        } else {
            HiMwLogTool.e(TAG, "surfaceHolder is null! ");
            return ret;
        }
        return ret;
    }

    @Override
    public int setDisplayOnLeft(boolean was_true, int mainWindow) {
        int ret = 0;
        int par1 = (was_true ? 1 : 0);
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SETDISPLAYONLEFT, par1, mainWindow);
        HiMwLogTool.i(TAG, "left:" + was_true + ", mainWindow:" + mainWindow + retStatu(ret));
        return ret;
    }

    @Override
    public int setFocusWindow(int mainWindow) {
        int ret = 0;
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SETFOCUSWINDOW, mainWindow);
        HiMwLogTool.i(TAG, "mainWindow:" + mainWindow + retStatu(ret));
        return ret;
    }

    @Override
    public int setScartInput(int nInput) {
        int ret = 0;
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SETSCARTINPUT, nInput);
        HiMwLogTool.i(TAG, "scartInput:" + nInput + retStatu(ret));
        return ret;
    }

    @Override
    public int setTTXCommand(int command) {
        int ret = 0;
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SETTELETEXTCOMMAND, command);
        HiMwLogTool.i(TAG, "command:" + command + retStatu(ret));
        return ret;
    }

    @Override
    public int setTTXLanguage(int language) {
        int ret = 0;
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SETTTXLANGUAGE, language);
        HiMwLogTool.i(TAG, "language:" + language + retStatu(ret));
        return ret;
    }

    @Override
    public int setTTXSurface(SurfaceHolder holder) {
        int ret = -1;
        if (null != holder) {
            Surface surface = holder.getSurface();
            if (surface == null) {
                HiMwLogTool.e(TAG, "surface is null! ");
                return ret;
            }
            if (!surface.isValid()) {
                HiMwLogTool.e(TAG, "surface if invalid, ignore it.");
                return ret;
            }
            HiMwLogTool.i(TAG, "surface valid");
            ret = HitvManager.getInstance().native_setTTXSurface(surface);
            HiMwLogTool.i(TAG, "" + ret);
        } else {
            HiMwLogTool.e(TAG, "surfaceHolder is null! ");
            return ret;
        }
        return ret;
    }

    @Override
    public int setVideoDisplay(SurfaceHolder holder) {
        int ret = -1;
        if (null != holder) {
            Surface surface = holder.getSurface();
            if (surface == null) {
                HiMwLogTool.e(TAG, "surface is null! ");
                return ret;
            }
            if (!surface.isValid()) {
                HiMwLogTool.e(TAG, "surface if invalid, ignore it.");
                return ret;
            }
            HiMwLogTool.i(TAG, "surface valid");
            ret = 0;
            HitvManager.getInstance().native_setVideoDisplay(surface);
        } else {
            HiMwLogTool.e(TAG, "surfaceHolder is null! ");
            return ret;
        }
        return ret;
    }

    @Override
    public int setWindowRect(RectInfo windowRect, int mainWindow, boolean bFullSize) {
        int ret = -1;
        if (null != windowRect) {
            Parcel p = null;
            Parcel rp = null;
            p = Parcel.obtain();
            rp = Parcel.obtain();
            p.writeInt(EnumSystemCmd.CMD_SOURCE_SETWINDOWRECT);
            p.writeInt(windowRect.getX());
            p.writeInt(windowRect.getY());
            p.writeInt(windowRect.getW());
            p.writeInt(windowRect.getH());
            p.writeInt(mainWindow);
            // Field order here must match what the native side reads, just as getWindowRect's
            // reply order matches what it writes.
            p.writeInt(bFullSize ? 1 : 0);

            ret = HitvManager.getInstance().invoke(p, rp);
            HiMwLogTool.i(TAG, "Window:" + mainWindow + windowRect.toString() + retStatu(ret));
            p.recycle();
            rp.recycle();
        } else {
            HiMwLogTool.e(TAG, "rectInfo is null");
        }
        return ret;
    }

    @Override
    public int showCc(int show) {
        int ret = 0;
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SHOWCC, show);
        HiMwLogTool.i(TAG, "show:" + show + retStatu(ret));
        return ret;
    }

    @Override
    public int showSubtitle() {
        int ret = HitvManager.getInstance().excuteCommandGet(EnumSystemCmd.CMD_SOURCE_SHOWSUBTITLE);
        HiMwLogTool.i(TAG, "" + ret);
        return ret;
    }

    @Override
    public int showTTX(int show) {
        int ret = 0;
        ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_SOURCE_SHOWTELETEXT, show);
        HiMwLogTool.i(TAG, "show:" + show + retStatu(ret));
        return ret;
    }

    @Override
    public int clearVideoDisplay(Surface surface) {
        int ret = -1;
        if (null != surface) {
            if (!surface.isValid()) {
                HiMwLogTool.e(TAG, "surface if invalid, ignore it.");
                return ret;
            }
            HiMwLogTool.i(TAG, "surface valid");
            ret = 0;
            HitvManager.getInstance().native_clearVideoDisplay(surface);
        } else {
            HiMwLogTool.e(TAG, "surface is null! ");
            return ret;
        }
        return ret;
    }

    @Override
    public int setVideoDisplay(Surface surface) {
        int ret = -1;
        if (null != surface) {
            if (!surface.isValid()) {
                HiMwLogTool.e(TAG, "surface if invalid, ignore it.");
                return ret;
            }
            HiMwLogTool.i(TAG, "surface valid");
            ret = 0;
            HitvManager.getInstance().native_setVideoDisplay(surface);
        } else {
            HiMwLogTool.e(TAG, "surface is null! ");
            return ret;
        }
        return ret;
    }

    @Override
    public int setTTXSurface(Surface surface) {
        int ret = -1;
        if (null != surface) {
            if (!surface.isValid()) {
                HiMwLogTool.e(TAG, "surface if invalid, ignore it.");
                return ret;
            }
            HiMwLogTool.i(TAG, "surface valid");
            ret = HitvManager.getInstance().native_setTTXSurface(surface);
            HiMwLogTool.i(TAG, "" + ret);
        } else {
            HiMwLogTool.e(TAG, "surface is null! ");
            return ret;
        }
        return ret;
    }

}
