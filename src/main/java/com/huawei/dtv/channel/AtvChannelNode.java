/*
 * Holds one channel entry as public fields with no methods: boolean flags, integer system and mode
 * codes, frequency and offset as longs, a name and a sort tag.
 */
package com.huawei.dtv.channel;

public class AtvChannelNode {
    public boolean bAft;
    public boolean bFavorite;
    public boolean bHide;
    public boolean bLock;
    public boolean bSkip;
    public int iAudioSys;
    public int iColorSys;
    public int iColorSysOriginal;
    public int iId;
    public int iMtsMode;
    public int iVolComp;
    public long lFreq;
    public long lFreqOffset;
    public String strName;
    public int sortTag;
}
