/*
 * Plain holder for a signal's quality percentage and bit-error figures.
 */
package com.bellatra.tv.tvmanager.tpvtvbrdcastmgr;

public class TpvTvSignalQuality {
	public int percentage;
	public int bitErrorLevel;
	public int bitErrorCount;
}
