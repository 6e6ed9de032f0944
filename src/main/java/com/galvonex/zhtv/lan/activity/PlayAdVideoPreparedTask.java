/*
 * Wraps PlayAdVideoActivity's prepared handler as a Kotlin no-argument function: invoke calls
 * onVideoPrepared on the stored activity and returns null.
 */
package com.galvonex.zhtv.lan.activity;

import kotlin.jvm.functions.Function0;

public final class PlayAdVideoPreparedTask implements Function0 {

    public final PlayAdVideoActivity activity;

    public PlayAdVideoPreparedTask(PlayAdVideoActivity playAdVideoActivity) {
        this.activity = playAdVideoActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onVideoPrepared();
        return null;
    }
}
