package com.bellatra.tv.tvmanager.tpvtvcimgr;

/**
 * The application information of a CI module; TpvTvCIMgr lists none yet.
 */
public class TvCIAppAI {
}
