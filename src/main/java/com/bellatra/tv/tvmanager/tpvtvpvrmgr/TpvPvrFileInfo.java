package com.bellatra.tv.tvmanager.tpvtvpvrmgr;

/**
 * A recorded file; TpvPvrMgr lists none yet.
 */
public class TpvPvrFileInfo {
}
