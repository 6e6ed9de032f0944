/*
 * Holds one process-wide GuideHomePagePayload behind a lazily created singleton.
 * GuideHomePageActivity reads it as the fallback hint list when its intent carries no usable
 * payload, and a stored null means no cached hints.
 */
package com.baidu.duer.apps.tv;

import com.baidu.duer.commons.dcs.module.guidehint.GuideHomePagePayload;

public class GuideHintCache {
    private static GuideHintCache mGuideHintCache;
    private GuideHomePagePayload mGuideHomePagePayload;

    private GuideHintCache() {
    }

    public static GuideHintCache getInstance() {
        // The outer check skips locking once the instance exists; the inner check under the class
        // lock keeps two racing threads from each building one.
        if (mGuideHintCache == null) {

            synchronized (GuideHintCache.class) {
                if (mGuideHintCache == null) {
                    mGuideHintCache = new GuideHintCache();
                }
            }
        }
        return mGuideHintCache;
    }

    public GuideHomePagePayload getGuideHintDate() {
        if (mGuideHomePagePayload != null) {
            return mGuideHomePagePayload;
        } else {
            return null;
        }
    }

    public void setGuideHintDate(GuideHomePagePayload payload) {
        this.mGuideHomePagePayload = payload;
    }
}
