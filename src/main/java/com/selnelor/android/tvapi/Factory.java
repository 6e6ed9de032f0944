/*
 * Declares, as abstract methods with no fields or code, the low-level TV hardware controls: ADC
 * calibration, NLA points, UART, I2C and watchdog switches, picture gains, OLED values, panel,
 * LVDS and VbyOne link settings, spread-spectrum settings for several buses, MAC address, test
 * patterns and factory modes. Callers get the concrete object from HitvManager.getFactory, which
 * returns FactoryImpl.getInstance(); Hitv.getFactory forwards to that. Most settings come as
 * pairs: a setX or enableX that returns an int, and a getX or isX that reads the value back.
 * Nothing at this level imposes an order of calls or checks any argument.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.ADCCalibrationInfo;
import com.selnelor.android.tvapi.vo.ADCGainOffsetScope;
import com.selnelor.android.tvapi.vo.AcmGainInfo;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.DciGainInfo;
import com.selnelor.android.tvapi.vo.NLAPointInfo;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.SharpGainInfo;

public abstract class Factory {

    /* 打开/关闭  */
    public abstract int OnOffPower(int status);

    /**
     * upgradeExtChip takes a switch, a file name and a type in one call; the accepted values for
     * onoff and type are left to the implementation.
     */
    public abstract int upgradeExtChip(int onoff, String filename, int type);

    /**
     * getADCGainOffsetScope takes no colour type, while the ADC gain/offset setter and getter
     * below are keyed by colorType and exchange a whole ADCCalibrationInfo object.
     */
    public abstract ADCGainOffsetScope getADCGainOffsetScope();
    /* 自校准 */
    public abstract int autoCalibration();
    /* 手动校准 */
    public abstract int setADCGainOffset(int colorType, ADCCalibrationInfo gainOffsetInfo);
    /* 获取校准值 */
    public abstract ADCCalibrationInfo getADCGainOffset(int colorType);
    //---------------------------------------------------------------------------------------------
    public abstract int resetLvdsSetting();
    /**
     * NLA points are stored per group: setNLAPoint and getNLAPoint take groupNum, and setNLAItem
     * also takes a group number while getNLAItem takes none, so the item read back is not tied to
     * a group argument.
     */
    public abstract int setNLAPoint(int groupNum, NLAPointInfo pnpNLAPoint);
    public abstract NLAPointInfo getNLAPoint(int groupNum);
    public abstract int setNLAItem(int groupNum);
    public abstract int getNLAItem();
    public abstract int enableVDAC(boolean enable);
    public abstract boolean isVDACEnable();
    public abstract int enableUart(boolean enable);
    public abstract boolean isUartEnable();
    public abstract int enableUartDebug(boolean enable);
    public abstract boolean isUartDebugEnable();
    public abstract int enableI2C(int channelIndex, boolean enable);
    public abstract boolean isI2CEnable(int channelIndex);
    public abstract int enableWdt(boolean enable);
    public abstract boolean isWdtEnable();
    public abstract int setWdgTime(int timeout);
    public abstract int getWdgTime();
    public abstract int getAVCThreshold();
    public abstract int setUartVgaDdcMode(int mode);
    public abstract int getUartVgaDdcMode();
    public abstract int setAVCThreshold(int agcValue);
    public abstract int setNRThreshold(int noiseValue);
    public abstract int getNRThreshold();
    public abstract int setATVIniChn(int isteTab);
    public abstract int getATVIniChn();
    public abstract int setFrequencyOffset(int frequencyOffset);
    public abstract int getFrequencyOffset();
    public abstract int enableAef(boolean enable);
    public abstract int setGamma(int value);
    public abstract int getGamma();
    public abstract int setOverModulation(int dB);
    public abstract int getOverModulation();
    public abstract int setPowerMusicNo(int value);
    public abstract int getPowerMusicNo();
    public abstract int setPowerMusicVol(int value);
    public abstract int getPowerMusicVol();
    /**
     * isPowerMusicEnable is read here, but the switch it reflects, enablePowerMusic, is declared
     * further down.
     */
    public abstract boolean isPowerMusicEnable();
    public abstract int setMplusMode(int value);
    public abstract int getMplusMode();
    /**
     * These per-index gain setters take the value first and the index second, and each matching
     * getter takes only the index. The NR, hue and CTI gains further down follow the same order.
     */
    public abstract int setSatGain(int value, int index);
    public abstract int getSatGain(int index);
    public abstract int setBriGain(int value, int index);
    public abstract int getBriGain(int index);
    /**
     * The OLED group mixes read-only getters (ONRF number, error-detect number, two temperatures,
     * JB time and off-RS time) with set/get pairs (CPC, picture shift, TPC, LEA, HDR, HDR local
     * boost). Only the pairs can be changed through this class.
     */
    public abstract int getOledCpc();
    public abstract int getOledPictureShift();
    public abstract int setOledPictureShift(int index);
    public abstract int setOledTpc(int value);
    public abstract int getOledTpc();
    public abstract int getOledLea();
    public abstract int setOledLea(int value);
    public abstract int setOledCpc(int value);
    public abstract int getOledONRFNum();
    public abstract int getOledErrorDetectNum();
    public abstract int getOledHdr();
    public abstract int setOledHdr(int value);
    public abstract int getOledHdrLocalBoost();
    public abstract int setOledHdrLocalBoost(int value);
    public abstract int getOledTemp1();
    public abstract int getOledTemp2();
    public abstract int getOledJBTime();
    public abstract int getOledOffRSTime();
    /**
     * Colour temperature is keyed by type: the getter returns a ColorTempInfo for that type and
     * the setter takes the type and then the object.
     */
    public abstract ColorTempInfo getColorTemp(int type);
    public abstract int setColorTemp(int type, ColorTempInfo colort);
    /**
     * GetSOCTemperature and the Get...Range methods return int arrays whose length and element
     * order are set by the implementation. They have no setters, although panel current, voltage,
     * spread and emphasis values with the same names have set/get pairs further down.
     */
    public abstract int[] GetSOCTemperature();
    public abstract int[] GetPanelDrvCurrentRange();
    public abstract int[] GetPanelComVoltageRange();
    public abstract int[] GetPanelSpreadFreqRange();
    public abstract int[] GetPanelSpreadRatioRange();
    public abstract int[] GetPanelEmphasisRange();
    /**
     * GetPanelIntfType is read-only; no method here sets the interface type.
     */
    public abstract int GetPanelIntfType();
    public abstract int getSuspendMode();
    public abstract int setSuspendMode(int suspendMode);
    public abstract String getPanelBinVersionInfo();
    /**
     * ACM, DCI and sharpness gains are exchanged as one value object each, unlike the saturation,
     * brightness, NR, hue and CTI gains, which go through one index at a time.
     */
    public abstract AcmGainInfo getAcmGain();
    public abstract int setAcmGain(AcmGainInfo acmGain);
    public abstract int getWindowRotation();
    public abstract int setWindowRotation(int componentId);
    public abstract int getTunerBandwidth();
    public abstract int setTunerBandwidth(int bandwidth);
    /**
     * The model index is a String in both directions, while the panel and model-name descriptions
     * come back as String arrays.
     */
    public abstract String getModelIndex();
    public abstract String[] getPanelDescription();
    public abstract String[] getModelNameDescription();
    public abstract int setModelIndex(String modelIndex);
    public abstract int getPoweronMode();
    public abstract int setPoweronMode(int poweronMode);
    public abstract int getSinkDelay();
    public abstract int setSinkDelay(int framecount);
    public abstract int enablePowerMusic(boolean enable);
    public abstract int setDciGain(DciGainInfo dciGainInfo);
    public abstract DciGainInfo getDciGain();
    public abstract int setNrGain(int value, int index);
    public abstract int getNrGain(int index);
    public abstract int setHueGain(int value, int index);
    public abstract int getHueGain(int index);
    public abstract int setCtiGain(int value, int index);
    public abstract int getCtiGain(int index);
    public abstract int setSharpGain(SharpGainInfo sharpGainInfo);
    public abstract SharpGainInfo getSharpGain();
    public abstract RectInfo getOverscan();
    public abstract int setOverscan(RectInfo info);
    /**
     * Both UART data calls take a caller-owned byte array plus an explicit dataLength rather than
     * using the array length. getUartData returns an int, so any bytes it yields are not in its
     * return value.
     */
    public abstract int setUartData(byte[] uartSendData, int dataLength);
    public abstract int getUartData(byte[] uartGetData, int dataLength);
    /**
     * Here the key comes first: outputType selects the entry and delayValue is the setting, the
     * reverse of the gain setters above.
     */
    public abstract int setAudioOutputDelay(int outputType,int delayValue);
    /**
     * The getter takes only the outputType key that the setter uses to select its entry.
     */
    public abstract int getAudioOutputDelay(int outputType);
    public abstract int enableTvdPedestal(boolean enable);
    public abstract boolean isTvdPedestalEnable();
    /**
     * The MAC address is passed and returned as a String; its format is not checked at this level.
     */
    public abstract int setMacAddress(String macAddress);
    public abstract String getMacAddress();
    public abstract int resetNVM();
    public abstract int startUsbSpeedTest(String cmd);

    public abstract int enableLogRecord(boolean enable);
    public abstract boolean isLogRecordable();

    public abstract int enableAgingMode(boolean enable);
    public abstract boolean isAgingModeEnable();

    public abstract int getVBODrvCur();
    public abstract int setVBODrvCur(int value);

    public abstract int enableGmacClk(boolean enable);
    public abstract boolean isGmacClkEnable();
    public abstract int getGmacSpreadFreq();
    public abstract int setGmacSpreadFreq(int value);
    public abstract int getGmacSpreadRadio();
    public abstract int setGmacSpreadRadio(int value);
    public abstract int getGmacDrvCur();
    public abstract int setGmacDrvCur(int value);

    public abstract int setTpvTestPattern(int value);
    /**
     * setTpvTestPattern and setTpvTestPatternVo have no getter, unlike setTestPattern and
     * getTestPattern further down. The Vo variant passes four separate ints in one call.
     */
    public abstract int setTpvTestPatternVo(int data0, int data1, int data2, int data3);

    /* 面板型号设置 */
    public abstract int setPanelIndex(int index);
    /**
     * getPanelIndex returns an int array although setPanelIndex takes a single int, so reading
     * back is not a plain round trip.
     */
    public abstract int[] getPanelIndex();

    /* 面板水平垂直翻转 */
    public abstract int setPanelFlipMirror(int flipmirror);
    public abstract int getPanelFlipMirror();

    /* LVDS */
    public abstract int setLvdsFormat(int value);
    public abstract int getLvdsFormat();
    public abstract int setLvdsMap(int value);
    public abstract int getLvdsMap();
    public abstract int setLvdsSwap(int value);
    public abstract int getLvdsSwap();
    public abstract int setLvdsBitMode(int value);
    public abstract int getLvdsBitMode();

    public abstract int setLvdsDrvCurrent(int value);
    public abstract int getLvdsDrvCurrent();
    public abstract int setLvdsComVoltage(int value);
    public abstract int getLvdsComVoltage();

    /**
     * The spread-spectrum controls have the same shape for LVDS, panel, USB3, DDR, eMMC, GMAC and
     * VBO: an enable/is switch plus frequency and ratio (or radio) set/get pairs.
     */
    public abstract int enableLvdsSpread(boolean enable);
    public abstract boolean isLvdsSpreadEnable();
    public abstract int setLvdsSpreadFreq(int value);
    public abstract int getLvdsSpreadFreq();
    public abstract int setLvdsSpreadRatio(int value);
    public abstract int getLvdsSpreadRatio();

    /* VbyOne */
    public abstract int setVBOEmphasis(int value);
    public abstract int getVBOEmphasis();
    public abstract int setPanelDrvCurrent(int value);
    public abstract int getPanelDrvCurrent();
    public abstract int setPanelComVoltage(int value);
    public abstract int getPanelComVoltage();

    public abstract int enablePanelSpread(boolean enable);
    public abstract boolean isPanelSpreadEnable();
    public abstract int setPanelSpreadFreq(int value);
    public abstract int getPanelSpreadFreq();
    public abstract int setPanelSpreadRatio(int value);
    public abstract int getPanelSpreadRatio();
    public abstract int setPanelEmphasis(int value);
    public abstract int getPanelEmphasis();

    /* PD */
    public abstract int setPanelDivisionType(int type);
    public abstract int getPanelDivisionType();

    /* SETTING ITEM */
    public abstract int setUSB3DrvCur(int value);
    public abstract int getUSB3DrvCur();
    public abstract int enableUSB3Spread(boolean enable);
    public abstract boolean isUSB3SpreadEnable();
    public abstract int setUSB3SpreadFreq(int value);
    public abstract int getUSB3SpreadFreq();
    public abstract int setUSB3SpreadRadio(int value);
    public abstract int getUSB3SpreadRadio();

    public abstract int setDdrSpreadFreq(int value);
    public abstract int getDdrSpreadFreq();
    public abstract int setDdrSpreadRatio(int value);
    public abstract int getDdrSpreadRatio();

    public abstract int enableDdrSpread(boolean enable);
    public abstract boolean isDdrSpreadEnable();
    public abstract int enableEmmcSpread(boolean enable);
    public abstract boolean isEmmcSpreadEnable();
    public abstract int setEmmcSpreadFreq(int value);
    public abstract int getEmmcSpreadFreq();
    public abstract int setEmmcSpreadRatio(int value);
    public abstract int getEmmcSpreadRatio();

    public abstract int setEDIDType(int type);
    public abstract int getEDIDType();

    public abstract int enableGmacSpread(boolean enable);
    public abstract boolean isGmacSpreadEnable();

    public abstract int enableCiClk(boolean enable);
    public abstract boolean isCiClkEnable();

    public abstract int enableVBOClk(boolean enable);
    public abstract boolean isVBOClkEnable();
    public abstract int enableVBOSpread(boolean enable);
    public abstract boolean isVBOSpreadEnable();
    public abstract int getVBOSpreadFreq();
    public abstract int setVBOSpreadFreq(int value);
    public abstract int getVBOSpreadRadio();
    public abstract int setVBOSpreadRadio(int value);

    public abstract int enablePLL(boolean enable);
    public abstract boolean isPLLEnable();

    public abstract int enableLvds(boolean enable);
    public abstract boolean isLvdsEnable();

    public abstract int setTestPattern(int value);
    public abstract int getTestPattern();

    /**
     * The OOBE, BT test and burn-in modes use boolean getters named get rather than is. Their
     * setters take a boolean but return an int.
     */
    public abstract boolean getTpvOOBEMode();
    public abstract int setTpvOOBEMode(boolean value);

    public abstract boolean getTpvBTTestSwitch();
    public abstract int setTpvBTTestSwitch(boolean value);

    public abstract boolean getTpvBurnInMode();
    public abstract int setTpvBurnInMode(boolean value);

    /**
     * SetMEMCVideoOutputEnable takes an int rather than a boolean, and OnOffMCVideoOutput takes a
     * type; neither has a getter.
     */
    public abstract int SetMEMCVideoOutputEnable(int enable);
    public abstract int OnOffMCVideoOutput(int type);

    public abstract int getTpvWifiStateMode();
    public abstract int setTpvWifiStateMode(int value);

    public abstract int getTpvWifiTestMode();
    public abstract int setTpvWifiTestMode(int value);

     public abstract int getWolMode();
    public abstract int setWolMode(int value);

    /**
     * CheckEVDDReady takes no arguments and returns an int; there is no matching setter.
     */
    public abstract int CheckEVDDReady();
}
