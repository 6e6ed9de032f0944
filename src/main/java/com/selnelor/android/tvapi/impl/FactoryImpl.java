/*
 * Implements the factory-menu interface as one shared instance that turns each call into a
 * numbered command for HitvManager and passes back what comes back. Single values go through
 * HitvManager's excuteCommandGet and excuteCommandSet or their string forms. Calls that move
 * several values at once build a request Parcel with the command id first and the arguments after
 * it in a fixed order, call invoke, read the reply Parcel in the order the other side wrote it,
 * and then recycle both parcels. Setters return HitvManager's status, and retStatu logs 0 as
 * success and anything else as failure. The methods at the end return 0 without sending any
 * command.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;

import com.selnelor.android.tvapi.Factory;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.util.HiMwLogTool;
import com.selnelor.android.tvapi.vo.ADCCalibrationInfo;
import com.selnelor.android.tvapi.vo.ADCGainOffsetScope;
import com.selnelor.android.tvapi.vo.AcmGainInfo;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.DciGainInfo;
import com.selnelor.android.tvapi.vo.NLAPointInfo;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.SharpGainInfo;

import java.util.ArrayList;

public class FactoryImpl extends Factory{
    /**
     * Log tag shared by every HiMwLogTool call in this class, so all its output can be filtered
     * under one name.
     */
    private static final String TAG = "HiMW_FactoryImpl";
    /**
     * Customer command ids are built as offsets from this base. For example, 0xF100 + 0x7D =
     * 0xF17D (61821), which lies above every EnumSystemCmd id used in this class (the highest is
     * 37066).
     */
    private static final int CMD_CUSTOMER_START = 0xF100;
    /**
     * Offsets 0x7D through 0x81 give five consecutive ids, 61821 through 61825. The model-index
     * pair and the model-name command go through the string forms of excuteCommand rather than the
     * int forms.
     */
    private static final int CMD_CUSTOMER_SETPANELINDEXVALUE = CMD_CUSTOMER_START + 0x7D;
    private static final int CMD_CUSTOMER_GETPANELINDEXVALUE = CMD_CUSTOMER_START + 0x7E;
    /**
     * Id 0xF17F (61823), sent with a string argument by setModelIndex.
     */
    private static final int CMD_CUSTOMER_SETMODELINDEXVALUE = CMD_CUSTOMER_START + 0x7F;
    /**
     * Id 0xF180 (61824), read as a string by getModelIndex, so it pairs with the id above.
     */
    private static final int CMD_CUSTOMER_GETMODELINDEXVALUE = CMD_CUSTOMER_START + 0x80;
    /**
     * Id 0xF181 (61825), whose string reply getModelNameDescription splits on slashes.
     */
    private static final int CMD_CUSTOMER_GETMODELNAMEDESVALUE = CMD_CUSTOMER_START + 0x81;
    /**
     * The one shared instance. It is volatile so that a thread which sees a non-null reference in
     * the unlocked check of getInstance also sees the fully constructed object, not a half-built
     * one.
     */
    private static volatile FactoryImpl factoryImplinstance;
    /**
     * Value of HitvManager's getNativeContext, taken once when the single instance is built and
     * never refreshed afterwards.
     */
    private long mNativeContext;
    private ArrayList<String> demo = new ArrayList<String>();

    /**
     * Private, so getInstance is the only way to create the object. HitvManager's own singleton
     * must be reachable when the first getInstance call runs, because the constructor reads from
     * it.
     */
    private FactoryImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * Double-checked locking. The first null test skips the class lock once the instance exists.
     * The second test inside the lock stops two threads that both saw null from each building an
     * instance. Every call, including repeat calls after creation, writes the instance reference
     * to the debug log.
     */
    public static FactoryImpl getInstance() {
        if (null == factoryImplinstance) {
            synchronized (FactoryImpl.class) {
                if (null == factoryImplinstance) {
                    factoryImplinstance = new FactoryImpl();
                }
            }
        }
        HiMwLogTool.d(TAG,"FactoryImpl  :"+factoryImplinstance);
        return factoryImplinstance;
    }

    /**
     * Builds the suffix appended to most log lines, keeping the raw code. For example, ret 0 gives
     * ", execute successed   ret = 0" and ret -1 gives ", execute failed   ret = -1".
     */
    private String retStatu(int ret) {
        String retStatu = (ret == 0 ? (", execute successed") : (", execute failed"))+"   ret = "+ret;
        return retStatu;
    }

    /**
     * Fetches a two-value range in one invoke round trip. The reply holds the minimum and then the
     * maximum, and both are copied only when invoke returns 0. On any other status both slots stay
     * 0, so the caller receives {0, 0} and has no separate way to tell a failure from a real zero
     * range.
     */
    @Override
    public int[] GetPanelComVoltageRange() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETCOMVOLTAGERANGE;
        int minComVoltage = 0;
        int maxComVoltage = 0;
        int []result = new int[2];
        // Two pooled parcels: in carries the request and out receives the reply. Both go back to
        // the pool through recycle before the method returns.
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        // The command id goes first, and this request carries no other arguments.
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(in, out);
        // Reads must follow the reply's order, minimum first and then maximum. Reading them the
        // other way round would swap the bounds in the result.
        if (ret == 0) {
            minComVoltage = out.readInt();
            maxComVoltage = out.readInt();
        }
        result[0] = minComVoltage;
        result[1] = maxComVoltage;
        HiMwLogTool.i(TAG, "minComVoltage: " + minComVoltage
                + "maxComVoltage: " + maxComVoltage);

        // Recycled only after every read, because once a parcel is back in the pool another caller
        // may obtain it.
        in.recycle();
        out.recycle();
        return result;
    }

    /**
     * Same round trip as GetPanelComVoltageRange, using the drive-current range command. Index 0
     * holds the minimum and index 1 the maximum, and both are 0 when invoke fails.
     */
    @Override
    public int[] GetPanelDrvCurrentRange() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETDRVCURRENTRANGE;
        int minDrvCurrent = 0;
        int maxDrvCurrent = 0;
        int result[] = new int[2];
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(in, out);
        if (ret == 0) {
            minDrvCurrent = out.readInt();
            maxDrvCurrent = out.readInt();
        }
        result[0] = minDrvCurrent;
        result[1] = maxDrvCurrent;
        HiMwLogTool.i(TAG, "minDrvCurrent: " + minDrvCurrent
                + "maxDrvCurrent: " + maxDrvCurrent);

        in.recycle();
        out.recycle();
        return result;
    }

    /**
     * Returns {min, max} for emphasis. For example, a reply of 2 then 9 with status 0 yields {2,
     * 9}, while status -1 yields {0, 0} whatever the reply holds.
     */
    @Override
    public int[] GetPanelEmphasisRange() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETEMPHASISRANGE;
        int minEmphasis = 0;
        int maxEmphasis = 0;
        int result[] = new int[2];
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(in, out);
        if (ret == 0) {
            minEmphasis = out.readInt();
            maxEmphasis = out.readInt();
        }
        result[0] = minEmphasis;
        result[1] = maxEmphasis;
        HiMwLogTool.i(TAG, "minEmphasis: " + minEmphasis
                + "maxEmphasis: " + maxEmphasis);

        in.recycle();
        out.recycle();
        return result;
    }

    /**
     * The int from excuteCommandGet is returned directly as the interface type, so the caller gets
     * no separate status.
     */
    @Override
    public int GetPanelIntfType() {
        int ret = HitvManager.getInstance()
                .excuteCommandGet(
                        EnumSystemCmd.CMD_FACTORY_GETPANELINTFTYPE);
        HiMwLogTool.i(TAG, "panelIntfType:" + ret);
        return ret;
    }

    /**
     * The reply order is minimum spread frequency and then maximum. A failed invoke leaves both at
     * 0, as in the other range getters.
     */
    @Override
    public int[] GetPanelSpreadFreqRange() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETSPREADFREQRANGE;
        int minSpreadFreq = 0;
        int maxSpreadFreq = 0;
        int result[] = new int[2];
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(in, out);
        if (ret == 0) {
            minSpreadFreq = out.readInt();
            maxSpreadFreq = out.readInt();
        }
        result[0] = minSpreadFreq;
        result[1] = maxSpreadFreq;
        HiMwLogTool.i(TAG, "minSpreadFreq: " + minSpreadFreq
                + "maxSpreadFreq: " + maxSpreadFreq);

        in.recycle();
        out.recycle();
        return result;
    }

    /**
     * Uses the same layout and failure handling as the spread-frequency range, but for the spread
     * ratio.
     */
    @Override
    public int[] GetPanelSpreadRatioRange() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETSPREADRATIORANGE;
        int minSpreadRatio = 0;
        int maxSpreadRatio = 0;
        int result[] = new int[2];
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(in, out);
        if (ret == 0) {
            minSpreadRatio = out.readInt();
            maxSpreadRatio = out.readInt();
        }
        result[0] = minSpreadRatio;
        result[1] = maxSpreadRatio;
        HiMwLogTool.i(TAG, "minSpreadRatio: " + minSpreadRatio
                + "maxSpreadRatio: " + maxSpreadRatio);

        in.recycle();
        out.recycle();
        return result;
    }

    /**
     * Reads two ints from the reply into value and rem_value and keeps them in that order in the
     * returned array. Both are 0 unless invoke returns 0.
     */
    @Override
    public int[] GetSOCTemperature() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETSOCTEMPERATURE;
        int value = 0;
        int rem_value = 0;
        int[] result = new int[2];
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(in, out);
        if (ret == 0) {
            value = out.readInt();
            rem_value = out.readInt();
        }
        result[0] = value;
        result[1] = rem_value;
        HiMwLogTool.i(TAG, "GetSOCTemperature value: " + value + "" +
                "  rem_value: " + rem_value);

        in.recycle();
        out.recycle();
        return result;
    }

    /**
     * Sends a command with no argument, logs the status through retStatu, and returns the status
     * unchanged.
     */
    @Override
    public int autoCalibration() {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_AUTOCALIBRATION);
        HiMwLogTool.i(TAG, "" + retStatu(ret));
        return ret;
    }

    /**
     * Booleans travel as ints: true becomes 1 and false becomes 0. Unlike most setters here, the
     * status is returned without a log line.
     */
    @Override
    public int enableAef(boolean enable) {
        return HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETAEFENABLE,
                enable ? 1 : 0);
    }

    /**
     * Pairs with isAgingModeEnable, which reports true only when the value it reads is exactly 1,
     * the value sent here for true.
     */
    @Override
    public int enableAgingMode(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETAGINGMODE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * Sends 1 or 0 and returns the status without logging. isCiClkEnable reads the flag back.
     */
    @Override
    public int enableCiClk(boolean enable) {
        return HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETCICLKENABLE,
                enable ? 1 : 0);
    }

    /**
     * Read back through isDdrSpreadEnable. The spread frequency and ratio are set by separate
     * commands through setDdrSpreadFreq and setDdrSpreadRatio.
     */
    @Override
    public int enableDdrSpread(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETDDRSPREADENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * Same pattern as the DDR switch, for eMMC. The frequency and ratio have their own setters.
     */
    @Override
    public int enableEmmcSpread(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETEMMCSPREADENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * Sends the flag and returns the status without logging, like the other GMAC and USB3
     * switches.
     */
    @Override
    public int enableGmacClk(boolean enable) {
        return HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETGMACCLKENABLE,
                enable ? 1 : 0);
    }

    @Override
    public int enableGmacSpread(boolean enable) {
        return HitvManager
                .getInstance()
                .excuteCommandSet(
                        EnumSystemCmd.CMD_FACTORY_SETGMACSPREADENABLE,
                        enable ? 1 : 0);
    }

    /**
     * Sends two arguments after the command: the bus number, then 1 or 0 for the flag. isI2CEnable
     * reads the flag back for the same bus number, so each bus is switched on its own.
     */
    @Override
    public int enableI2C(int i2cnum, boolean bEnable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETI2CENABLE, i2cnum,
                bEnable ? 1 : 0);
        HiMwLogTool.i(TAG, "i2cnum:" + i2cnum + ", enable:" + bEnable + ret);
        return ret;
    }

    @Override
    public int enableLogRecord(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_SETLOGRECORD,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * The status from excuteCommandSet is returned as is. Only 0 is logged as success by retStatu.
     */
    @Override
    public int enableLvds(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETLVDSENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * Switch for LVDS spread. The frequency and ratio are set through setLvdsSpreadFreq and
     * setLvdsSpreadRatio.
     */
    @Override
    public int enableLvdsSpread(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETLVDSSPREADENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public int enablePLL(boolean bEnable) {
        return HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETPLLENABLE,
                bEnable ? 1 : 0);
    }

    /**
     * Switch for panel spread. The current values and their ranges are read by getPanelSpreadFreq,
     * getPanelSpreadRatio and the two range getters.
     */
    @Override
    public int enablePanelSpread(boolean bEnable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETSPREADENABLE,
                bEnable ? 1 : 0);
        HiMwLogTool.i(TAG, "bEnable:" + bEnable + retStatu(ret));
        return ret;
    }

    /**
     * Pairs with isPowerMusicEnable. The tune number and volume have their own setters,
     * setPowerMusicNo and setPowerMusicVol.
     */
    @Override
    public int enablePowerMusic(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETPOWERMUSIC,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public int enableTvdPedestal(boolean bEnable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETTVDPEDESTALENABLE,
                bEnable ? 1 : 0);
        HiMwLogTool.i(TAG, "bEnable:" + bEnable + retStatu(ret));
        return ret;
    }

    @Override
    public int enableUSB3Spread(boolean enable) {
        return HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETUSB3SPREADENABLE,
                enable ? 1 : 0);
    }

    /**
     * Switches the flag that isUartEnable reads. The debug switch below uses a different command.
     */
    @Override
    public int enableUart(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETUART,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * Uses a separate command from enableUart and is read back through isUartDebugEnable. The log
     * line starts with the text enableUart even though this is the debug switch.
     */
    @Override
    public int enableUartDebug(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETUARTDEBUG,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enableUart, enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * Clock switch for VBO. The spread switch and the spread values are separate commands.
     */
    @Override
    public int enableVBOClk(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETVBOCLKENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public int enableVBOSpread(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETVBOSPREADENABLE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public int enableVDAC(boolean enable) {
        return HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETVDACENABLE,
                enable ? 1 : 0);
    }

    /**
     * Only switches the watchdog on or off. Its timeout is a separate setting, set through
     * setWdgTime and read through getWdgTime.
     */
    @Override
    public int enableWdt(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETWATCHDOG,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "enable:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * Sends the source id after the command and fills an ADCCalibrationInfo from six reply ints.
     * The six reads happen whatever invoke returns, and the status only appears in the log.
     */
    @Override
    public ADCCalibrationInfo getADCGainOffset(int iSourceID) {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETADCGAINOFFSET;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(iSourceID);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        // The read order is red, green and blue gain, then red, green and blue offset. It matches
        // setADCGainOffset's write order, so a value read here can be written back unchanged.
        ADCCalibrationInfo caliInfo = new ADCCalibrationInfo();
        caliInfo.setrGain(out.readInt());
        caliInfo.setgGain(out.readInt());
        caliInfo.setbGain(out.readInt());
        caliInfo.setrOffset(out.readInt());
        caliInfo.setgOffset(out.readInt());
        caliInfo.setbOffset(out.readInt());
        HiMwLogTool.i(TAG, caliInfo.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return caliInfo;
    }

    /**
     * Reply layout: gain minimum, gain maximum, offset minimum, offset maximum. As with the
     * gain/offset getter, the fields are filled whatever invoke returns.
     */
    @Override
    public ADCGainOffsetScope getADCGainOffsetScope() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETADCSCOPE;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        ADCGainOffsetScope gainOffsetScope = new ADCGainOffsetScope();
        gainOffsetScope.setGainMin(out.readInt());
        gainOffsetScope.setGainMax(out.readInt());
        gainOffsetScope.setOffsetMin(out.readInt());
        gainOffsetScope.setOffsetMax(out.readInt());
        HiMwLogTool.i(TAG, gainOffsetScope.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return gainOffsetScope;
    }

    /**
     * Returns the int from excuteCommandGet as the channel number. setATVIniChn writes it.
     */
    @Override
    public int getATVIniChn() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETATVINITIALCHANNEL);
        HiMwLogTool.i(TAG, "number:" + ret);
        return ret;
    }

    @Override
    public int getAVCThreshold() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETAVCTHRESHOLD);
        HiMwLogTool.i(TAG, "level:" + ret);
        return ret;
    }

    /**
     * The command id here is the plain int 36980 rather than an EnumSystemCmd constant. The four
     * reply ints fill the Lum, Hue, Sat and Reserved fields in the same order setAcmGain writes
     * them.
     */
    @Override
    public AcmGainInfo getAcmGain() {
        int cmdId = 36980;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        AcmGainInfo caliInfo = new AcmGainInfo();
        caliInfo.SetLumGain(out.readInt());
        caliInfo.SetHueGain(out.readInt());
        caliInfo.SetSatGain(out.readInt());
        caliInfo.SetReserved(out.readInt());
        HiMwLogTool.i(TAG, caliInfo.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return caliInfo;
    }

    /**
     * The output type enOT selects which delay is read. The returned int is that delay, which the
     * log labels in milliseconds.
     */
    @Override
    public int getAudioOutputDelay(int enOT) {
        int ret = HitvManager.getInstance()
                .excuteCommandGet(
                        EnumSystemCmd.CMD_FACTORY_GETAUDIOOUTPUTDELAY, enOT);
        HiMwLogTool.i(TAG, "Type:" + enOT + ", DelayMs:" + ret);
        return ret;
    }

    /**
     * Takes a source id, so each source keeps its own value. setBriGain writes the gain for the
     * same id.
     */
    @Override
    public int getBriGain(int iSourceID) {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETBRIGAIN, iSourceID);
        HiMwLogTool.i(TAG, "type:" + iSourceID + ", gain:" + ret);
        return ret;
    }

    /**
     * Sends the source id and builds a ColorTempInfo directly from six reply ints.
     */
    @Override
    public ColorTempInfo getColorTemp(int iSourceID) {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETCOLORTEMP;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(iSourceID);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        // Java evaluates constructor arguments left to right, so the six readInt calls consume the
        // reply in order, matching the order setColorTemp writes.
        ColorTempInfo colorTempInfo = new ColorTempInfo(out.readInt(), out.readInt(), out.readInt(),
                out.readInt(), out.readInt(), out.readInt());
        HiMwLogTool.i(TAG, colorTempInfo.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return colorTempInfo;
    }

    /**
     * The color selector is the single argument, and setCtiGain takes the same selector before the
     * gain.
     */
    @Override
    public int getCtiGain(int color) {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETCTIGAIN, color);
        HiMwLogTool.i(TAG, "color:" + color + "gain:" + ret);
        return ret;
    }

    /**
     * Fills low, middle and high gain and a reserved int, in the same order setDciGain writes
     * them. The fields are read whatever invoke's result is.
     */
    @Override
    public DciGainInfo getDciGain() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETDCIGAIN;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        DciGainInfo caliInfo = new DciGainInfo();
        caliInfo.SetLowGain(out.readInt());
        caliInfo.SetMiddleGain(out.readInt());
        caliInfo.SetHighGain(out.readInt());
        caliInfo.SetReserved(out.readInt());
        HiMwLogTool.i(TAG, caliInfo.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return caliInfo;
    }

    /**
     * DDR spread frequency and ratio are read through separate commands, and each returns the raw
     * int.
     */
    @Override
    public int getDdrSpreadFreq() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETDDRSPREADFREQ);
        HiMwLogTool.i(TAG, "freq:" + ret);
        return ret;
    }

    @Override
    public int getDdrSpreadRatio() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETDDRSPREADRATIO);
        HiMwLogTool.i(TAG, "ratio:" + ret);
        return ret;
    }

    /**
     * Returned without logging, as are the GMAC and USB3 getters that follow.
     */
    @Override
    public int getEDIDType() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETEDIDTYPE);
    }

    @Override
    public int getEmmcSpreadFreq() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETEMMCSPREADFREQ);
        HiMwLogTool.i(TAG, "freq:" + ret);
        return ret;
    }

    @Override
    public int getEmmcSpreadRatio() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETEMMCSPREADRATIO);
        HiMwLogTool.i(TAG, "ratio:" + ret);
        return ret;
    }

    @Override
    public int getFrequencyOffset() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETFREQUENCYOFFSET);
        HiMwLogTool.i(TAG, "offSet:" + ret);
        return ret;
    }

    @Override
    public int getGamma() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETGAMMA);
        HiMwLogTool.i(TAG, "gamma:" + ret);
        return ret;
    }

    @Override
    public int getGmacDrvCur() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETGMACDRVCUR);
    }

    @Override
    public int getGmacSpreadFreq() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETGMACSPREADFREQ);
    }

    @Override
    public int getGmacSpreadRadio() {
        return HitvManager.getInstance()
                .excuteCommandGet(
                        EnumSystemCmd.CMD_FACTORY_GETGMACSPREADRATIO);
    }

    /**
     * Takes the type selector that setHueGain writes before the gain.
     */
    @Override
    public int getHueGain(int iSatType) {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETHUEGAIN, iSatType);
        HiMwLogTool.i(TAG, "SatType:" + iSatType + ", gain:" + ret);
        return ret;
    }

    /**
     * Returns the value that setLvdsBitMode writes, labelled bitWidth in the log.
     */
    @Override
    public int getLvdsBitMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETLVDSBITMODE);
        HiMwLogTool.i(TAG, "bitWidth:" + ret);
        return ret;
    }

    @Override
    public int getLvdsComVoltage() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETLVDSCOMVOLTAGE);
        HiMwLogTool.i(TAG, "voltage:" + ret);
        return ret;
    }

    @Override
    public int getLvdsDrvCurrent() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETLVDSDRVCURRENT);
        HiMwLogTool.i(TAG, "DrvCurrent:" + ret);
        return ret;
    }

    @Override
    public int getLvdsFormat() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETLVDSFORMAT);
        HiMwLogTool.i(TAG, "format:" + ret);
        return ret;
    }

    /**
     * The LVDS format, map and swap settings each have their own get and set pair, sent as single
     * ints.
     */
    @Override
    public int getLvdsMap() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETLVDSMAP);
        HiMwLogTool.i(TAG, "map:" + ret);
        return ret;
    }

    @Override
    public int getLvdsSpreadFreq() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETLVDSSPREADFREQ);
        HiMwLogTool.i(TAG, "SpreadFreq:" + ret);
        return ret;
    }

    @Override
    public int getLvdsSpreadRatio() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETLVDSSPREADRATIO);
        HiMwLogTool.i(TAG, "SpreadRatio:" + ret);
        return ret;
    }

    @Override
    public int getLvdsSwap() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETLVDSSWAP);
        HiMwLogTool.i(TAG, "swap:" + ret);
        return ret;
    }

    /**
     * Returns the string from excuteCommandGetStr without a null check or a log line.
     */
    @Override
    public String getMacAddress() {
        return HitvManager.getInstance().excuteCommandGetStr(
                EnumSystemCmd.CMD_FACTORY_GETMACADDRESS);
    }

    /**
     * Uses the customer id 61824 rather than an EnumSystemCmd value. setModelIndex writes through
     * 61823.
     */
    @Override
    public String getModelIndex() {
        String modelIndex = HitvManager.getInstance().excuteCommandGetStr(CMD_CUSTOMER_GETMODELINDEXVALUE);
        HiMwLogTool.i(TAG, "getModelIndex:" + modelIndex);
        return modelIndex;
    }

    /**
     * Reads the string reply on the customer id 61825 and splits it into parts.
     */
    @Override
    public String[] getModelNameDescription() {
        String modelNameDescription = HitvManager.getInstance().excuteCommandGetStr(CMD_CUSTOMER_GETMODELNAMEDESVALUE);
        HiMwLogTool.i(TAG, "getModelNameDescription, "+modelNameDescription);
        // A null reply becomes an empty string, so split never sees null. For example, "A/B/C"
        // gives three entries, "A//B" keeps an empty middle entry, "A/B/" drops the trailing empty
        // part, and an empty or null reply gives a single empty string.
        return (modelNameDescription != null ? modelNameDescription : "").split("/");
    }

    @Override
    public int getMplusMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETMPLUSMODE);
        HiMwLogTool.i(TAG, "Mode:" + ret);
        return ret;
    }

    /**
     * Returns the item that setNLAItem writes, as a raw int.
     */
    @Override
    public int getNLAItem() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETNLAITEM);
        HiMwLogTool.i(TAG, "NLAItem:" + ret);
        return ret;
    }

    /**
     * Sends the source id, then reads five values into X0, X25, X50, X75 and X100. setNLAPoint
     * writes them in this same order.
     */
    @Override
    public NLAPointInfo getNLAPoint(int iSourceID) {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETNLAPOINT;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(iSourceID);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        // The five reads run whatever invoke returns, and the status only reaches the log.
        NLAPointInfo caliInfo = new NLAPointInfo();
        caliInfo.setX0(out.readInt());
        caliInfo.setX25(out.readInt());
        caliInfo.setX50(out.readInt());
        caliInfo.setX75(out.readInt());
        caliInfo.setX100(out.readInt());
        HiMwLogTool.i(TAG, caliInfo.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return caliInfo;
    }

    @Override
    public int getNRThreshold() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETNRTHRESHOLD);
        HiMwLogTool.i(TAG, "level:" + ret);
        return ret;
    }

    @Override
    public int getNrGain(int iSourceID) {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETNRGAIN, iSourceID);
        HiMwLogTool.i(TAG, "type:" + iSourceID + ", gain:" + ret);
        return ret;
    }

    @Override
    public int getOverModulation() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETOVERMODULATION);
        HiMwLogTool.i(TAG, "OverModulation:" + ret);
        return ret;
    }

    /**
     * The reply holds X, Y, W and H in that order, and setOverscan sends them in the same order.
     */
    @Override
    public RectInfo getOverscan() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETOVERSCAN;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        RectInfo caliInfo = new RectInfo();
        caliInfo.setX(out.readInt());
        caliInfo.setY(out.readInt());
        caliInfo.setW(out.readInt());
        caliInfo.setH(out.readInt());
        HiMwLogTool.i(TAG, caliInfo.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return caliInfo;
    }

    /**
     * Starts from an empty string, so a failed invoke returns "" rather than null. The string is
     * read before the parcels are recycled.
     */
    @Override
    public String getPanelBinVersionInfo() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETBINVERSIONINFO;
        String version = "";
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        if (ret == 0) {
            version = out.readString();
        }
        in.recycle();
        out.recycle();
        HiMwLogTool.i(TAG, "version:" + version);
        return version;
    }

    /**
     * Returns the current value. GetPanelComVoltageRange reports the range separately.
     */
    @Override
    public int getPanelComVoltage() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETCOMVOLTAGE);
        HiMwLogTool.i(TAG, "voltage:" + ret);
        return ret;
    }

    /**
     * Applies the same null-to-empty handling and slash split as getModelNameDescription, using
     * the panel description command.
     */
    @Override
    public String[] getPanelDescription() {
        String panelDescription = HitvManager.getInstance().excuteCommandGetStr(
                EnumSystemCmd.CMD_FACTORY_GETPANELDESC);
        HiMwLogTool.i(TAG,""+ panelDescription);
        return (panelDescription != null ? panelDescription : "").split("/");
    }

    @Override
    public int getPanelDivisionType() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETPANELDIVISION);
        HiMwLogTool.i(TAG, "getPanelDivision :" + ret);
        return ret;
    }

    @Override
    public int getPanelDrvCurrent() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETDRVCURRENT);
        HiMwLogTool.i(TAG, "DrvCurrent:" + ret);
        return ret;
    }

    @Override
    public int getPanelEmphasis() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETEMPHASIS);
        HiMwLogTool.i(TAG, "Emphasis:" + ret);
        return ret;
    }

    @Override
    public int getPanelFlipMirror() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETPANELFLIPMIRROR);
        HiMwLogTool.i(TAG, "mirrormode:" + ret);
        return ret;
    }

    /**
     * Returns {index, total}. The reply's first int is the current index and the second is the
     * count, which the log labels total. Both are 0 when invoke fails, and setPanelIndex sends
     * only the index.
     */
    @Override
    public int[] getPanelIndex() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETPANELINDEX;
        int value = 0;
        int total = 0;
        int[] result = new int[2];
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        if (ret == 0) {
            value = out.readInt();
            total = out.readInt();
        }
        result[0] = value;
        result[1] = total;
        HiMwLogTool.i(TAG, "index: " + value + " " + "total: " + total);

        in.recycle();
        out.recycle();
        return result;
    }

    @Override
    public int getPanelSpreadFreq() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETSPREADFREQ);
        HiMwLogTool.i(TAG, "FreqValue:" + ret);
        return ret;
    }

    @Override
    public int getPanelSpreadRatio() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETSPREADRATIO);
        HiMwLogTool.i(TAG, "RatioValue:" + ret);
        return ret;
    }

    /**
     * The power music number and volume are separate ints, each with its own setter.
     */
    @Override
    public int getPowerMusicNo() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETPOWERMUSICNO);
        HiMwLogTool.i(TAG, "no:" + ret);
        return ret;
    }

    @Override
    public int getPowerMusicVol() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETPOWERMUSICVOL);
        HiMwLogTool.i(TAG, "val:" + ret);
        return ret;
    }

    @Override
    public int getPoweronMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETPOWERMODE);
        HiMwLogTool.i(TAG, "mode:" + ret);
        return ret;
    }

    @Override
    public int getSatGain(int iSatType) {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETSATGAIN, iSatType);
        HiMwLogTool.i(TAG, "type:" + iSatType + ", gain:" + ret);
        return ret;
    }

    /**
     * Reads LtiGain, hPeakRatio, vPeakRatio and dPeakRatio in the order setSharpGain writes them.
     * The fields are filled whatever invoke returns.
     */
    @Override
    public SharpGainInfo getSharpGain() {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETSHARPGAIN;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        SharpGainInfo caliInfo = new SharpGainInfo();
        caliInfo.SetLtiGain(out.readInt());
        caliInfo.SethPeakRatio(out.readInt());
        caliInfo.SetvPeakRatio(out.readInt());
        caliInfo.SetdPeakRatio(out.readInt());
        HiMwLogTool.i(TAG, caliInfo.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return caliInfo;
    }

    @Override
    public int getSinkDelay() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETSINKDELAY);
        HiMwLogTool.i(TAG, "u32DelayMs:" + ret);
        return ret;
    }

    @Override
    public int getSuspendMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETSUSPENDMODE);
        HiMwLogTool.i(TAG, "mode:" + ret);
        return ret;
    }

    @Override
    public int getTestPattern() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETTESTPATTERN);
        HiMwLogTool.i(TAG, "index:" + ret);
        return ret;
    }

    /**
     * Maps the int to a boolean that is true only for exactly 1. Values 0, 2 or -1 all give false.
     */
    @Override
    public boolean getTpvBTTestSwitch() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETBTTESTSWITCH);
        HiMwLogTool.i(TAG, "getTpvBTTestSwitch:" + (1 == ret));
        return ret == 1;
    }

    /**
     * Same exact-1 rule. setTpvBurnInMode sends 1 for true, so a value written there reads back as
     * true.
     */
    @Override
    public boolean getTpvBurnInMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETTPVBURNINMODE);
        HiMwLogTool.i(TAG, "getTpvBurnInMode, enable:" + (1 == ret));
        return ret == 1;
    }

    @Override
    public boolean getTpvOOBEMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETTPVOOBEMODE);
        HiMwLogTool.i(TAG, "getTpvOOBEMode:" + (1 == ret));
        return ret == 1;
    }

    /**
     * Returned as a raw int, unlike the boolean Tpv getters above. setTpvWifiStateMode also takes
     * an int.
     */
    @Override
    public int getTpvWifiStateMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETTPVWIFISTATEMODE);
        HiMwLogTool.i(TAG, "getTpvWifiStateMode, enable:" + ret);
        return ret;
    }

    @Override
    public int getTpvWifiTestMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETTPVWIFITESTMODE);
        HiMwLogTool.i(TAG, "getTpvWifiTestMode, enable:" + ret);
        return ret;
    }

    /**
     * Returns the value setTunerBandwidth writes, without conversion.
     */
    @Override
    public int getTunerBandwidth() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETTUNERBANDWIDTH);
        HiMwLogTool.i(TAG, "bandwidth:" + ret);
        return ret;
    }

    @Override
    public int getUSB3DrvCur() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETUSB3DRVCUR);
    }

    @Override
    public int getUSB3SpreadFreq() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETUSB3SPREADFREQ);
    }

    @Override
    public int getUSB3SpreadRadio() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETUSB3SPREADRATIO);
    }

    /**
     * Requests u32Size values. Only when invoke returns 0 does it copy that many reply ints into
     * pu8Data, so pu8Data must hold at least u32Size entries. On any other status the buffer is
     * left as it was and the status is returned.
     */
    @Override
    public int getUartData(byte[] pu8Data, int u32Size) {
        int cmdId = EnumSystemCmd.CMD_FACTORY_GETUARTDATA;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(u32Size);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        if (ret == 0) {
            for (int i = 0; i < u32Size; i++) {
                // Each value is logged as it is read, so a large u32Size writes as many log lines.
                int tmp = out.readInt();
                HiMwLogTool.i(TAG, String.valueOf(tmp));
                // byteValue keeps only the low 8 bits. For example, 65 stays 65, 255 becomes -1
                // and 300 becomes 44.
                pu8Data[i] = new Integer(tmp).byteValue();
            }
        }
        in.recycle();
        out.recycle();
        return ret;
    }

    @Override
    public int getUartVgaDdcMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETUARTVGADDCMODE);
        HiMwLogTool.i(TAG, "mode:" + ret);
        return ret;
    }

    @Override
    public int getVBODrvCur() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETVBODRVCUR);
        HiMwLogTool.i(TAG, "DrvCur:" + ret);
        return ret;
    }

    @Override
    public int getVBOEmphasis() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETVBOEMPHASIS);
        HiMwLogTool.i(TAG, "emphasis:" + ret);
        return ret;
    }

    @Override
    public int getVBOSpreadFreq() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETVBOSPREADFREQ);
        HiMwLogTool.i(TAG, "freq:" + ret);
        return ret;
    }

    @Override
    public int getVBOSpreadRadio() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETVBOSPREADRATIO);
        HiMwLogTool.i(TAG, "ratio:" + ret);
        return ret;
    }

    /**
     * Returns the value setWdgTime writes. The watchdog's on/off state is read separately through
     * isWdtEnable.
     */
    @Override
    public int getWdgTime() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETWATCHDOGTIME);
        HiMwLogTool.i(TAG, "time:" + ret);
        return ret;
    }

    @Override
    public int getWindowRotation() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETWINDOWROTATION);
        HiMwLogTool.i(TAG, "Rotation:" + ret);
        return ret;
    }

    @Override
    public int getWolMode() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETWOLMODE);
        HiMwLogTool.i(TAG, "mode:" + ret);
        return ret;
    }

    /**
     * True only when the value read is exactly 1, which is what enableAgingMode sends for true.
     * Every other value, including error codes, reads as false.
     */
    @Override
    public boolean isAgingModeEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETAGINGMODE);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return 1 == ret;
    }

    @Override
    public boolean isCiClkEnable() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETCICLKENABLE) == 1;
    }

    @Override
    public boolean isDdrSpreadEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETDDRSPREADENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return 1 == ret;
    }

    @Override
    public boolean isEmmcSpreadEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETEMMCSPREADENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return 1 == ret;
    }

    @Override
    public boolean isGmacClkEnable() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETGMACCLKENABLE) == 1;
    }

    @Override
    public boolean isGmacSpreadEnable() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETGMACSPREADENABLE) == 1;
    }

    /**
     * The bus number selects which bus is queried, matching enableI2C's first argument.
     */
    @Override
    public boolean isI2CEnable(int i2cnum) {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETI2CENABLE, i2cnum);
        HiMwLogTool.i(TAG, "i2cnum:" + i2cnum + ", enable:" + (1 == ret));
        return ret == 1;
    }

    /**
     * Reads the log-record flag with the same exact-1 rule as the other boolean getters.
     */
    @Override
    public boolean isLogRecordable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETLOGRECORD);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return 1 == ret;
    }

    @Override
    public boolean isLvdsEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETLVDSENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return 1 == ret;
    }

    @Override
    public boolean isLvdsSpreadEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETLVDSSPREADENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return 1 == ret;
    }

    @Override
    public boolean isPLLEnable() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETPLLENABLE) == 1;
    }

    @Override
    public boolean isPanelSpreadEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETSPREADENABLE);
        HiMwLogTool.i(TAG, "bEnable:" + (1 == ret));
        return 1 == ret;
    }

    @Override
    public boolean isPowerMusicEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETPOWERMUSIC);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return 1 == ret;
    }

    @Override
    public boolean isTvdPedestalEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETTVDPEDESTALENABLE);
        HiMwLogTool.i(TAG, "bEnable:" + (1 == ret));
        return 1 == ret;
    }

    @Override
    public boolean isUSB3SpreadEnable() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETUSB3SPREADENABLE) == 1;
    }

    /**
     * Reads the debug flag set by enableUartDebug, which is separate from the flag read by
     * isUartEnable. The log line starts with the text isUartEnable.
     */
    @Override
    public boolean isUartDebugEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETUARTDEBUG);
        HiMwLogTool.i(TAG, "isUartEnable, enable:" + (1 == ret));
        return 1 == ret;
    }

    @Override
    public boolean isUartEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETUART);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return 1 == ret;
    }

    @Override
    public boolean isVBOClkEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETVBOCLKENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return ret == 1;
    }

    @Override
    public boolean isVBOSpreadEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETVBOSPREADENABLE);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return ret == 1;
    }

    @Override
    public boolean isVDACEnable() {
        return HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETVDACENABLE) == 1;
    }

    /**
     * Exact-1 rule again. Only the on/off state is read here, and the timeout comes from
     * getWdgTime.
     */
    @Override
    public boolean isWdtEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(
                EnumSystemCmd.CMD_FACTORY_GETWATCHDOG);
        HiMwLogTool.i(TAG, "enable:" + (1 == ret));
        return 1 == ret;
    }

    /**
     * No-argument command. The status is logged through retStatu and returned unchanged.
     */
    @Override
    public int resetLvdsSetting() {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_RESETLVDSSETTING);
        HiMwLogTool.i(TAG, retStatu(ret));
        return ret;
    }

    /**
     * No-argument command handled the same way as resetLvdsSetting: the status is logged and
     * passed back.
     */
    @Override
    public int resetNVM() {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_RESETNVM);
        HiMwLogTool.i(TAG, "" + retStatu(ret));
        return ret;
    }

    /**
     * A null caliInfo is rejected with -1 before any parcel is obtained, so nothing is sent and
     * nothing needs recycling.
     */
    @Override
    public int setADCGainOffset(int iSourceID, ADCCalibrationInfo caliInfo) {
        if (caliInfo == null) {
            HiMwLogTool.e(TAG, "caliInfo is null");
            return -1;
        }
        int cmdId = EnumSystemCmd.CMD_FACTORY_SETADCGAINOFFSET;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        // The request is the command, the source id, and then the six values in the order
        // getADCGainOffset reads them. Only the status comes back.
        in.writeInt(cmdId);
        in.writeInt(iSourceID);
        in.writeInt(caliInfo.getrGain());
        in.writeInt(caliInfo.getgGain());
        in.writeInt(caliInfo.getbGain());
        in.writeInt(caliInfo.getrOffset());
        in.writeInt(caliInfo.getgOffset());
        in.writeInt(caliInfo.getbOffset());
        int ret = HitvManager.getInstance().invoke(
                in, out);
        HiMwLogTool.i(TAG, caliInfo.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return ret;
    }

    /**
     * Sends the channel number as given. getATVIniChn reads it back.
     */
    @Override
    public int setATVIniChn(int number) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETATVINITIALCHANNEL, number);
        HiMwLogTool.i(TAG, "number:" + number + retStatu(ret));
        return ret;
    }

    @Override
    public int setAVCThreshold(int level) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETAVCTHRESHOLD, level);
        HiMwLogTool.i(TAG, "level:" + level + retStatu(ret));
        return ret;
    }

    /**
     * Returns -1 for null without contacting HitvManager. Otherwise the four fields are written in
     * the order getAcmGain reads them.
     */
    @Override
    public int setAcmGain(AcmGainInfo stAcmGain) {
        if (stAcmGain == null) {
            HiMwLogTool.e(TAG, "stAcmGain is null");
            return -1;
        }
        int cmdId = EnumSystemCmd.CMD_FACTORY_SETACMGAIN;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(stAcmGain.getLumGain());
        in.writeInt(stAcmGain.getHueGain());
        in.writeInt(stAcmGain.getSatGain());
        in.writeInt(stAcmGain.getReserved());
        int ret = HitvManager.getInstance().invoke(
                in, out);
        HiMwLogTool.i(TAG, stAcmGain.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return ret;
    }

    /**
     * Two arguments follow the command: the output type first, then the delay. getAudioOutputDelay
     * takes the same type.
     */
    @Override
    public int setAudioOutputDelay(int enOT, int u32DelayMs) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETAUDIOOUTPUTDELAY, enOT,
                u32DelayMs);
        HiMwLogTool.i(TAG, "Type:" + enOT + ", DelayMs:" + u32DelayMs + retStatu(ret));
        return ret;
    }

    /**
     * Source id first, then the gain. getBriGain reads it back for the same id.
     */
    @Override
    public int setBriGain(int iSourceID, int gain) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETBRIGAIN, iSourceID, gain);
        HiMwLogTool.i(TAG, "type:" + iSourceID + ", gain:" + gain + retStatu(ret));
        return ret;
    }

    /**
     * A null info returns -1 with nothing sent. Otherwise the source id and six values follow the
     * command in the order getColorTemp reads them.
     */
    @Override
    public int setColorTemp(int iSourceID, ColorTempInfo info) {
        if (info == null) {
            HiMwLogTool.e(TAG, "info is null");
            return -1;
        }
        int cmdId = EnumSystemCmd.CMD_FACTORY_SETCOLORTEMP;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(iSourceID);
        in.writeInt(info.getrGain());
        in.writeInt(info.getgGain());
        in.writeInt(info.getbGain());
        in.writeInt(info.getrOffset());
        in.writeInt(info.getgOffset());
        in.writeInt(info.getbOffset());
        int ret = HitvManager.getInstance().invoke(
                in, out);
        HiMwLogTool.i(TAG, info.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return ret;
    }

    /**
     * Color selector first, then the gain, matching getCtiGain's argument.
     */
    @Override
    public int setCtiGain(int color, int gain) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETCTIGAIN, color, gain);
        HiMwLogTool.i(TAG, "color:" + color + "gain:" + gain + retStatu(ret));
        return ret;
    }

    /**
     * A null argument returns -1. Otherwise the low, middle, high and reserved values are written
     * in getDciGain's read order.
     */
    @Override
    public int setDciGain(DciGainInfo stDciGain) {
        if (stDciGain == null) {
            HiMwLogTool.e(TAG, "stDciGain is null");
            return -1;
        }
        int cmdId = EnumSystemCmd.CMD_FACTORY_SETDCIGAIN;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(stDciGain.getLowGain());
        in.writeInt(stDciGain.getMiddleGain());
        in.writeInt(stDciGain.getHighGain());
        in.writeInt(stDciGain.getReserved());
        int ret = HitvManager.getInstance().invoke(
                in, out);
        HiMwLogTool.i(TAG, stDciGain.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return ret;
    }

    /**
     * The frequency goes out as a single int. The switch and the ratio are separate commands.
     */
    @Override
    public int setDdrSpreadFreq(int freq) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETDDRSPREADFREQ, freq);
        HiMwLogTool.i(TAG, "freq:" + freq + retStatu(ret));
        return ret;
    }

    @Override
    public int setDdrSpreadRatio(int ratio) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETDDRSPREADRATIO, ratio);
        HiMwLogTool.i(TAG, "ratio:" + ratio + retStatu(ret));
        return ret;
    }

    /**
     * Sends the type and returns the status without a log line.
     */
    @Override
    public int setEDIDType(int type) {
        return HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETEDIDTYPE, type);
    }

    @Override
    public int setEmmcSpreadFreq(int freq) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETEMMCSPREADFREQ, freq);
        HiMwLogTool.i(TAG, "freq:" + freq + retStatu(ret));
        return ret;
    }

    @Override
    public int setEmmcSpreadRatio(int ratio) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETEMMCSPREADRATIO, ratio);
        HiMwLogTool.i(TAG, "ratio:" + ratio + retStatu(ret));
        return ret;
    }

    @Override
    public int setFrequencyOffset(int offSet) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETFREQUENCYOFFSET, offSet);
        HiMwLogTool.i(TAG, "offSet:" + offSet + retStatu(ret));
        return ret;
    }

    @Override
    public int setGamma(int gamma) {
        int ret = HitvManager.getInstance().excuteCommandSet(EnumSystemCmd.CMD_FACTORY_SETGAMMA, gamma);
        HiMwLogTool.i(TAG, "gamma:" + gamma + retStatu(ret));
        return ret;
    }

    /**
     * The GMAC and USB3 setters from here on return the status without logging.
     */
    @Override
    public int setGmacDrvCur(int gmacDrvCur) {
        return HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETGMACDRVCUR, gmacDrvCur);
    }

    @Override
    public int setGmacSpreadFreq(int gmacSpreadFreq) {
        return HitvManager.getInstance()
                .excuteCommandSet(
                        EnumSystemCmd.CMD_FACTORY_SETGMACSPREADFREQ,
                        gmacSpreadFreq);
    }

    @Override
    public int setGmacSpreadRadio(int gmacSpreadRadio) {
        return HitvManager.getInstance()
                .excuteCommandSet(
                        EnumSystemCmd.CMD_FACTORY_SETGMACSPREADRATIO,
                        gmacSpreadRadio);
    }

    /**
     * Type selector first, then the gain. getHueGain takes the same selector.
     */
    @Override
    public int setHueGain(int iSatType, int gain) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETHUEGAIN, iSatType, gain);
        HiMwLogTool.i(TAG, "type:" + iSatType + ", gain:" + gain + retStatu(ret));
        return ret;
    }

    /**
     * Sends the width value as given. getLvdsBitMode reads it back.
     */
    @Override
    public int setLvdsBitMode(int bitWidth) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETLVDSBITMODE, bitWidth);
        HiMwLogTool.i(TAG, "bitWidth:" + bitWidth + retStatu(ret));
        return ret;
    }

    /**
     * Sets the LVDS value. The panel value uses the separate setPanelComVoltage.
     */
    @Override
    public int setLvdsComVoltage(int voltage) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETLVDSCOMVOLTAGE, voltage);
        HiMwLogTool.i(TAG, "voltage:" + voltage + retStatu(ret));
        return ret;
    }

    @Override
    public int setLvdsDrvCurrent(int drvcurrent) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETLVDSDRVCURRENT,
                drvcurrent);
        HiMwLogTool.i(TAG, "DrvCurrent:" + drvcurrent + retStatu(ret));
        return ret;
    }

    @Override
    public int setLvdsFormat(int format) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETLVDSFORMAT, format);
        HiMwLogTool.i(TAG, "format:" + format + retStatu(ret));
        return ret;
    }

    @Override
    public int setLvdsMap(int map) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETLVDSMAP, map);
        HiMwLogTool.i(TAG, "map:" + map + retStatu(ret));
        return ret;
    }

    @Override
    public int setLvdsSpreadFreq(int freq) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETLVDSSPREADFREQ, freq);
        HiMwLogTool.i(TAG, "SpreadFreq:" + freq + retStatu(ret));
        return ret;
    }

    @Override
    public int setLvdsSpreadRatio(int ratio) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETLVDSSPREADRATIO, ratio);
        HiMwLogTool.i(TAG, "ratio:" + ratio + retStatu(ret));
        return ret;
    }

    @Override
    public int setLvdsSwap(int swap) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETLVDSSWAP, swap);
        HiMwLogTool.i(TAG, "swap:" + swap + retStatu(ret));
        return ret;
    }

    /**
     * Passes the string unchanged to excuteCommandSetStr and returns its status without logging.
     */
    @Override
    public int setMacAddress(String mac) {
        return HitvManager.getInstance().excuteCommandSetStr(
                EnumSystemCmd.CMD_FACTORY_SETMACADDRESS, mac);
    }

    /**
     * Sends the string on the customer id 61823 and pairs with getModelIndex.
     */
    @Override
    public int setModelIndex(String modelIndex) {
        int ret = HitvManager.getInstance().excuteCommandSetStr(CMD_CUSTOMER_SETMODELINDEXVALUE, modelIndex);
        HiMwLogTool.i(TAG, "setModelIndex:" + modelIndex + retStatu(ret));
        return ret;
    }

    @Override
    public int setMplusMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETMPLUSMODE, mode);
        HiMwLogTool.i(TAG, "Mode:" + mode + ret);
        return ret;
    }

    @Override
    public int setNLAItem(int item) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETNLAITEM, item);
        HiMwLogTool.i(TAG, "NLAItem:" + item + retStatu(ret));
        return ret;
    }

    /**
     * A null info returns -1. Otherwise the source id and the five points X0 through X100 are
     * written in getNLAPoint's read order.
     */
    @Override
    public int setNLAPoint(int iSourceID, NLAPointInfo info) {
        if (info == null) {
            HiMwLogTool.e(TAG, "info is null");
            return -1;
        }
        int cmdId = EnumSystemCmd.CMD_FACTORY_SETNLAPOINT;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(iSourceID);
        in.writeInt(info.getX0());
        in.writeInt(info.getX25());
        in.writeInt(info.getX50());
        in.writeInt(info.getX75());
        in.writeInt(info.getX100());
        int ret = HitvManager.getInstance().invoke(
                in, out);
        HiMwLogTool.i(TAG, info.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return ret;
    }

    @Override
    public int setNRThreshold(int level) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETNRTHRESHOLD, level);
        HiMwLogTool.i(TAG, "level:" + level + retStatu(ret));
        return ret;
    }

    /**
     * Source id first, then the gain. getNrGain reads it back for the same id.
     */
    @Override
    public int setNrGain(int iSourceID, int gain) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETNRGAIN, iSourceID, gain);
        HiMwLogTool.i(TAG, "type:" + iSourceID + ", gain" + gain + retStatu(ret));
        return ret;
    }

    @Override
    public int setOverModulation(int value) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETOVERMODULATION, value);
        HiMwLogTool.i(TAG, "OverModulation:" + value + retStatu(ret));
        return ret;
    }

    /**
     * Writes X, Y, W and H after the command id, the order getOverscan reads them.
     */
    @Override
    public int setOverscan(RectInfo info) {
        int cmdId = EnumSystemCmd.CMD_FACTORY_SETOVERSCAN;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(info.getX());
        in.writeInt(info.getY());
        in.writeInt(info.getW());
        in.writeInt(info.getH());
        int ret = HitvManager.getInstance().invoke(
                in, out);
        HiMwLogTool.i(TAG, info.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return ret;
    }

    /**
     * Sends the value as given. The range from GetPanelComVoltageRange is not consulted here.
     */
    @Override
    public int setPanelComVoltage(int voltage) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETCOMVOLTAGE, voltage);
        HiMwLogTool.i(TAG, "voltage:" + voltage + retStatu(ret));
        return ret;
    }

    @Override
    public int setPanelDivisionType(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETPANELDIVISION, mode);
        HiMwLogTool.i(TAG, "setPanelDivisionType:"+mode + retStatu(ret));
        return ret;
    }

    @Override
    public int setPanelDrvCurrent(int drvcurrent) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETDRVCURRENT,
                drvcurrent);
        HiMwLogTool.i(TAG, "DrvCurrent:" + drvcurrent + retStatu(ret));
        return ret;
    }

    @Override
    public int setPanelEmphasis(int Emphasis) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETEMPHASIS, Emphasis);
        HiMwLogTool.i(TAG, "Emphasis:" + Emphasis + retStatu(ret));
        return ret;
    }

    @Override
    public int setPanelFlipMirror(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETPANELFLIPMIRROR, mode);
        HiMwLogTool.i(TAG, "mirrormode:" + mode + retStatu(ret));
        return ret;
    }

    /**
     * Sends only the index. getPanelIndex returns it together with a total.
     */
    @Override
    public int setPanelIndex(int index) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETPANELINDEX,
                index);
        HiMwLogTool.i(TAG, "index:" + index + retStatu(ret));
        return ret;
    }

    /**
     * Sends the frequency as given, without checking it against GetPanelSpreadFreqRange.
     */
    @Override
    public int setPanelSpreadFreq(int FreqValue) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETSPREADFREQ,
                FreqValue);
        HiMwLogTool.i(TAG, "FreqValue:" + FreqValue + retStatu(ret));
        return ret;
    }

    @Override
    public int setPanelSpreadRatio(int RatioValue) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETSPREADRATIO,
                RatioValue);
        HiMwLogTool.i(TAG, "RatioValue:" + RatioValue + retStatu(ret));
        return ret;
    }

    @Override
    public int setPowerMusicNo(int no) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETPOWERMUSICNO, no);
        HiMwLogTool.i(TAG, "no:" + no + retStatu(ret));
        return ret;
    }

    @Override
    public int setPowerMusicVol(int val) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETPOWERMUSICVOL, val);
        HiMwLogTool.i(TAG, "val:" + val + retStatu(ret));
        return ret;
    }

    /**
     * Sends the mode as given. getPoweronMode reads it back as a raw int.
     */
    @Override
    public int setPoweronMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETPOWERMODE, mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    /**
     * Type selector first, then the gain. getSatGain reads it back with the same type.
     */
    @Override
    public int setSatGain(int iSatType, int u32SatGain) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETSATGAIN, iSatType,
                u32SatGain);
        HiMwLogTool.i(TAG, "SatType:" + iSatType + ", SatGain:" + u32SatGain + retStatu(ret));
        return ret;
    }

    /**
     * A null argument returns -1 with nothing sent. Otherwise LtiGain, hPeakRatio, vPeakRatio and
     * dPeakRatio are written in the order getSharpGain reads them.
     */
    @Override
    public int setSharpGain(SharpGainInfo stSharpGain) {
        if (stSharpGain == null) {
            HiMwLogTool.e(TAG, "stSharpGain is null");
            return -1;
        }
        int cmdId = EnumSystemCmd.CMD_FACTORY_SETSHARPGAIN;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(stSharpGain.getLtiGain());
        in.writeInt(stSharpGain.gethPeakRatio());
        in.writeInt(stSharpGain.getvPeakRatio());
        in.writeInt(stSharpGain.getdPeakRatio());
        int ret = HitvManager.getInstance().invoke(
                in, out);
        HiMwLogTool.i(TAG, stSharpGain.toString() + retStatu(ret));
        in.recycle();
        out.recycle();
        return ret;
    }

    /**
     * Takes one value, which the name and the log mark as milliseconds, and returns the status.
     */
    @Override
    public int setSinkDelay(int u32DelayMs) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETSINKDELAY, u32DelayMs);
        HiMwLogTool.i(TAG, "u32DelayMs:" + u32DelayMs + retStatu(ret));
        return ret;
    }

    @Override
    public int setSuspendMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETSUSPENDMODE, mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public int setTestPattern(int patternIndex) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETTESTPATTERN,
                patternIndex);
        HiMwLogTool.i(TAG, "index:" + patternIndex + retStatu(ret));
        return ret;
    }

    /**
     * true becomes 1, which is the only value getTpvBTTestSwitch reports as on.
     */
    @Override
    public int setTpvBTTestSwitch(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETBTTESTSWITCH,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "setTpvBTTestSwitch:" + enable + retStatu(ret));
        return ret;
    }

    /**
     * Sends 1 or 0. getTpvBurnInMode reads the flag back with the exact-1 rule.
     */
    @Override
    public int setTpvBurnInMode(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETTPVBURNINMODE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "setTpvBurnInMode, enable:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public int setTpvOOBEMode(boolean enable) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETTPVOOBEMODE,
                enable ? 1 : 0);
        HiMwLogTool.i(TAG, "setTpvOOBEMode:" + enable + retStatu(ret));
        return ret;
    }

    @Override
    public int setTpvTestPattern(int value) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETTPVTESTPATTERN,
                value);
        HiMwLogTool.i(TAG, "setTpvTestPattern, index:" + value + retStatu(ret));
        return ret;
    }

    /**
     * Four int arguments follow the command in the order type, width, height, bpp. Only the type
     * appears in the log.
     */
    @Override
    public int setTpvTestPatternVo(int type, int tp_width, int tp_height, int bpp) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETTPVTESTPATTERNVO,
                type, tp_width, tp_height, bpp);
        HiMwLogTool.i(TAG, "setTpvTestPatternVo, index:" + type + retStatu(ret));
        return ret;
    }

    /**
     * Takes an int rather than a boolean, and getTpvWifiStateMode returns the int unconverted.
     */
    @Override
    public int setTpvWifiStateMode(int value) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETTPVWIFISTATEMODE,
                value);
        HiMwLogTool.i(TAG, "==HBTEST======setTpvWifiStateMode enable:" + value + retStatu(ret));
        return ret;
    }

    @Override
    public int setTpvWifiTestMode(int value) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETTPVWIFITESTMODE,
                value);
        HiMwLogTool.i(TAG, "setTpvWifiTestMode, enable:" + value + retStatu(ret));
        return ret;
    }

    @Override
    public int setTunerBandwidth(int bandwidth) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETTUNERBANDWIDTH,
                bandwidth);
        HiMwLogTool.i(TAG, "bandwidth:" + bandwidth + retStatu(ret));
        return ret;
    }

    @Override
    public int setUSB3DrvCur(int usb3DrvCur) {
        return HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETUSB3DRVCUR, usb3DrvCur);
    }

    @Override
    public int setUSB3SpreadFreq(int usb3SpreadFreq) {
        return HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETUSB3SPREADFREQ,
                usb3SpreadFreq);
    }

    @Override
    public int setUSB3SpreadRadio(int usb3SpreadRadio) {
        return HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETUSB3SPREADRATIO,
                usb3SpreadRadio);
    }

    /**
     * The request is the command, then u32Size, then one int for each element of pu8Data, so
     * pu8Data must not be null. Bytes are widened with their sign, so 0xFF goes out as -1 and 0x7F
     * as 127.
     */
    @Override
    public int setUartData(byte[] pu8Data, int u32Size) {
        int cmdId = EnumSystemCmd.CMD_FACTORY_SETUARTDATA;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(u32Size);
        for (int i = 0; i < pu8Data.length; i++) {
            in.writeInt(pu8Data[i]);
        }
        // Only the status comes back, and nothing from this call is logged.
        int ret = HitvManager.getInstance().invoke(
                in, out);
        in.recycle();
        out.recycle();
        return ret;
    }

    @Override
    public int setUartVgaDdcMode(int mode) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETUARTVGADDCMODE, mode);
        HiMwLogTool.i(TAG, "mode:" + mode + retStatu(ret));
        return ret;
    }

    @Override
    public int setVBODrvCur(int vboDrvCur) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETVBODRVCUR, vboDrvCur);
        HiMwLogTool.i(TAG, "DrvCur:" + vboDrvCur + retStatu(ret));
        return ret;
    }

    @Override
    public int setVBOEmphasis(int emphasis) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETVBOEMPHASIS, emphasis);
        HiMwLogTool.i(TAG, "emphasis:" + emphasis + retStatu(ret));
        return ret;
    }

    @Override
    public int setVBOSpreadFreq(int vboSpreadFreq) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETVBOSPREADFREQ,
                vboSpreadFreq);
        HiMwLogTool.i(TAG, "freq:" + vboSpreadFreq + retStatu(ret));
        return ret;
    }

    @Override
    public int setVBOSpreadRadio(int vboSpreadRadio) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETVBOSPREADRATIO,
                vboSpreadRadio);
        HiMwLogTool.i(TAG, "ratio:" + vboSpreadRadio + retStatu(ret));
        return ret;
    }

    /**
     * The argument is marked as seconds by its name and logged as time. enableWdt switches the
     * watchdog itself.
     */
    @Override
    public int setWdgTime(int u32TimeSeconds) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETWATCHDOGTIME,
                u32TimeSeconds);
        HiMwLogTool.i(TAG, "time:" + u32TimeSeconds + retStatu(ret));
        return ret;
    }

    @Override
    public int setWindowRotation(int rotation) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETWINDOWROTATION, rotation);
        HiMwLogTool.i(TAG, "Rotation:" + rotation + retStatu(ret));
        return ret;
    }

    /**
     * Sends the on_off value as given. getWolMode reads it back as a raw int.
     */
    @Override
    public int setWolMode(int on_off) {
        int ret = HitvManager.getInstance().excuteCommandSet(
                EnumSystemCmd.CMD_FACTORY_SETWOLMODE, on_off);
        HiMwLogTool.i(TAG, "mode:" + on_off + retStatu(ret));
        return ret;
    }

    /**
     * Sends the path as the string argument and returns the status from excuteCommandSetStr,
     * logging both.
     */
    @Override
    public int startUsbSpeedTest(String usbpath) {
        String param = usbpath;
        int ret = HitvManager.getInstance().excuteCommandSetStr(EnumSystemCmd.CMD_FACTORY_STARTUSBSPEEDTEST, param);
        HiMwLogTool.i(TAG, "path:" + param+", ret:"+ret);
        return ret;
    }

    /**
     * The request order is the command, the file type, the path string, then the flash address,
     * and writeString and writeInt keep that order in the parcel.
     */
    @Override
    public int upgradeExtChip(int eFtype, String pPath, int u32FlashAddr) {
        int cmdId = EnumSystemCmd.CMD_FACTORY_UPGRADEEXTCHIP;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(cmdId);
        in.writeInt(eFtype);
        in.writeString(pPath);
        in.writeInt(u32FlashAddr);
        int ret = HitvManager.getInstance().invoke(
                in, out);
        in.recycle();
        out.recycle();
        // The log line is built after recycle and uses only the arguments and ret, not the
        // parcels.
        HiMwLogTool.i(TAG, "File package Type:" + eFtype +
                ", Path:" + pPath + ", FlashAddr" + u32FlashAddr + retStatu(ret));
        return ret;
    }

    /**
     * Returns 0 without sending a command, the same value the command methods report as success.
     */
    @Override
    public int CheckEVDDReady() {
        return 0;
    }

    /**
     * Ignores its argument and returns 0, as do the other switches up to the Oled setters.
     */
    @Override
    public int OnOffMCVideoOutput(int b_on_off) {
        return 0;
    }

    @Override
    public int OnOffPower(int on_off) {
        return 0;
    }

    @Override
    public int SetMEMCVideoOutputEnable(int b_enable) {
        return 0;
    }

    /**
     * The setOled methods ignore their value and return 0 without contacting HitvManager.
     */
    @Override
    public int setOledCpc(int value) {
        return 0;
    }

    @Override
    public int setOledHdr(int value) {
        return 0;
    }

    @Override
    public int setOledHdrLocalBoost(int value) {
        return 0;
    }

    @Override
    public int setOledLea(int value) {
        return 0;
    }

    @Override
    public int setOledPictureShift(int value) {
        return 0;
    }

    @Override
    public int setOledTpc(int value) {
        return 0;
    }

    /**
     * The getOled methods return a fixed 0 whatever the device state, so a read never reflects a
     * value passed to a setOled method.
     */
    @Override
    public int getOledCpc() {
        return 0;
    }

    @Override
    public int getOledErrorDetectNum() {
        return 0;
    }

    @Override
    public int getOledHdr() {
        return 0;
    }

    @Override
    public int getOledHdrLocalBoost() {
        return 0;
    }

    @Override
    public int getOledJBTime() {
        return 0;
    }

    @Override
    public int getOledLea() {
        return 0;
    }

    @Override
    public int getOledONRFNum() {
        return 0;
    }

    @Override
    public int getOledOffRSTime() {
        return 0;
    }

    @Override
    public int getOledPictureShift() {
        return 0;
    }

    /**
     * Also a fixed 0, with no command sent for this reading or the next one.
     */
    @Override
    public int getOledTemp1() {
        return 0;
    }

    @Override
    public int getOledTemp2() {
        return 0;
    }

    @Override
    public int getOledTpc() {
        return 0;
    }

}
