package com.galvonex.zhtv.lan.app;

import android.app.ActivityThread;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityThread;

/**
 * ActivityThread.currentApplication() as the framework has it: null while there is no ActivityThread.
 * Robolectric's shadow dereferences it instead. There is none while Robolectric sets up the next test,
 * and that setup runs the main looper's queued messages (Instrumentation.runOnMainSync) before it makes
 * one; threads that earlier tests' screens and services leave running post such messages, and a
 * framework call in them (AnimatorSet, text layout, MediaPlayer...) failed the test being set up.
 */
@Implements(value = ActivityThread.class, isInAndroidSdk = false)
public class ShadowCurrentApplication extends ShadowActivityThread {
    @Implementation
    protected static Application currentApplication() {
        return RuntimeEnvironment.getActivityThread() == null ? null : ShadowActivityThread.currentApplication();
    }
}
