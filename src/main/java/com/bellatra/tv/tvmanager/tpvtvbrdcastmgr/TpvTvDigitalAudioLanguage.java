package com.bellatra.tv.tvmanager.tpvtvbrdcastmgr;

/**
 * A digital audio language of the current channel; TpvTvBrdcastMgr reports none yet.
 */
public class TpvTvDigitalAudioLanguage {
}
