/*
 * Process-wide holder, created lazily with double-checked locking, for the most recent guide home
 * page payload. One caller stores a payload with the setter and a later caller reads it back. The
 * getter yields null until a payload is set.
 */
package com.baidu.duer.modules.guide;

import com.baidu.duer.commons.dcs.module.guidehint.GuideHomePagePayload;

/**
 * @Description: guide_hint缓存
 */
public class GuideHintCache {
    private static GuideHintCache mGuideHintCache;
    private GuideHomePagePayload mGuideHomePagePayload;

    private GuideHintCache(){
    }

    public static GuideHintCache getInstance() {
        if (mGuideHintCache == null) {
            synchronized (GuideHintCache.class) {
                if (mGuideHintCache == null) {
                    mGuideHintCache = new GuideHintCache();
                }
            }
        }
        return mGuideHintCache;
    }

    /**
     * Both branches return the field as it stands, so the result is null whenever nothing was
     * stored.
     */
    public GuideHomePagePayload getGuideHintDate() {
        if (mGuideHomePagePayload != null){
            return mGuideHomePagePayload;
        }else {
            return null;
        }
    }

    public void setGuideHintDate(GuideHomePagePayload guideHomePagePayload) {
        mGuideHomePagePayload = guideHomePagePayload;
    }

}
