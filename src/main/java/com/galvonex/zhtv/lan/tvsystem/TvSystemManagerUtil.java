/*
 * Picks the manager for the running device by checking TclTvSystem, HisenseTvSystemManager and
 * SkyworthTvSystemManager in that order, the first match winning, and otherwise returns
 * NormalTvSystemManager.
 */
package com.galvonex.zhtv.lan.tvsystem;

import android.content.Context;

public class TvSystemManagerUtil {

    /**
     * 获取系统
     */
    public static TvSystemManager getTvSystemManager(Context context) {
        if (TclTvSystem.Companion.isTclDevice()) {
            return new TclTvSystem();
        } else if (HisenseTvSystemManager.isHisenseDevice()) {
            return new HisenseTvSystemManager(context);
        } else if (SkyworthTvSystemManager.Companion.isSkyworthDevice()) {
            return new SkyworthTvSystemManager();
        } else {
            return new NormalTvSystemManager();
        }
    }
}
