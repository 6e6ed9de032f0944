/*
 * Static hand-off slots hold the latest render and play payloads until they are cleared. A put
 * overwrites the slot, getters do not clear it, and clear resets both.
 */
package com.baidu.duer.swan;

import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.module.screen.message.RenderSwanViewPayload;
import com.baidu.duer.commons.dcs.module.videoplayer.message.PlayPayload;

public class SwanStagingArea {
    private static final String TAG = "SwanStagingArea";
    @Nullable
    private static RenderSwanViewPayload mRenderPayload;
    @Nullable
    private static PlayPayload mPlayPayload;

    public static void clear() {
        mRenderPayload = null;
        mPlayPayload = null;
    }

    public static PlayPayload getPlayPayload() {
        return mPlayPayload;
    }

    public static RenderSwanViewPayload getRenderPayload() {
        return mRenderPayload;
    }

    /**
     * Looks only at the render payload, so a staged play payload on its own still reports false.
     */
    public static boolean hasPayload() {
        return mRenderPayload != null;
    }

    public static void putPlayPayload(PlayPayload playPayload) {
        mPlayPayload = playPayload;
    }

    public static void putRenderPayload(RenderSwanViewPayload renderPayload) {
        mRenderPayload = renderPayload;
    }
}
