/*
 * Wraps PlayAdVideoActivity's completion handler as a Kotlin no-argument function: invoke calls
 * onVideoCompletion on the stored activity and returns null.
 */
package com.galvonex.zhtv.lan.activity;

import kotlin.jvm.functions.Function0;

public final class PlayAdVideoCompletionTask implements Function0 {

    public final PlayAdVideoActivity activity;

    public PlayAdVideoCompletionTask(PlayAdVideoActivity playAdVideoActivity) {
        this.activity = playAdVideoActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onVideoCompletion();
        return null;
    }
}
