package com.selnelor.dtv.play;

import android.view.SurfaceHolder;

import java.util.List;

/**
 * @ingroup PWAPI
 */
public abstract class Ginga {
    /**
     * Init ginga
     * @return
     */
    public abstract int init();
    /**
     * Deinit ginga
     * @return
     */
    public abstract int deinit();
    /**
     * Get ginga app list
     * @return
     */
    public abstract List<String> getAppList();
    /**
     * Start a ginga application
     * @param appName [input] name of application
     * @return a value > 0 succeed
     *         a value < 0 fail
     */
    public abstract int startApp(String appName);

    /**
     * Set ginga graphic surface
     *
     * @param surfaceHolder
     * @return
     */
    public abstract int setGraphicSurface(SurfaceHolder surfaceHolder);

    /**
     * Unlike the other methods here, this one returns a boolean rather than an int status, so
     * there is no negative value to test for failure.
     */
    public abstract boolean dispatchKey(int keyCode, boolean flag);
}
