/*
 * Runs as an androidx.startup initializer with no prerequisite initializers, handing the startup
 * Context to AppScope so later getContext calls need no reflective lookup.
 */
package com.baidu.duer.common.global;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.List;

public class AppInitializer implements Initializer<Boolean> {
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<Class<? extends Initializer<?>>>();
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AppScope.attachContext(context);
        return true;
    }
}
