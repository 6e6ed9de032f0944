/*
 * Wraps PlayAdVideoActivity's error handler as a Kotlin no-argument function: invoke calls
 * onVideoError on the stored activity and returns null.
 */
package com.galvonex.zhtv.lan.activity;

import kotlin.jvm.functions.Function0;

public final class PlayAdVideoErrorTask implements Function0 {

    public final PlayAdVideoActivity activity;

    public PlayAdVideoErrorTask(PlayAdVideoActivity playAdVideoActivity) {
        this.activity = playAdVideoActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onVideoError();
        return null;
    }
}
