/*
 * Static hooks NormalTvSystemManager delegates to; as shown, the lookup returns null and both
 * input-source hooks have empty bodies.
 */
package com.galvonex.zhtv.lan.tvsystem;

import android.content.Context;

public final class TvSystemBridge {

    public static Object resolveSystemManagerInstance(TvSystemManager manager) {
        return null;
    }

    public static void applyCurrentInputSource(TvSystemManager manager, Context context, String inputSource) {
    }

    public static void applyStartupInputSource(TvSystemManager manager, Context context) {
    }
}
