package com.bellatra.tv.tvmanager.tpvtvpvrmgr;

/**
 * A scheduled recording; TpvPvrMgr keeps no schedule yet, so it is passed on unread.
 */
public class PvrRecordInfo {
}
