package com.bellatra.tv.tvmanager;

/**
 * Progress of a channel scan as TvScanManager reports it: percent done, the stage, and the
 * services found so far by kind.
 */
public class TVScanProgress {
    public int iProgress;
    public int scanStage;
    public int iAnalogNum;
    public int iDTVTVNum;
    public int iDTVRadioNum;
    public int iDTVDataNum;
}
