package com.huawei.dtv.play;

import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.dtv.play.Ginga;
import com.huawei.dtv.commandexecutor.GingaCommandExecutor;

import java.util.List;

/**
 * LocalGinga for Local Player.
 */
public class LocalGinga extends Ginga {
    private static final String TAG = "LocalGinga";
    private GingaCommandExecutor mGingaCommandExecutor = null;

    /**
     * Constructor.
     */
    public LocalGinga() {
        Log.v(TAG, "LocalGinga");
        mGingaCommandExecutor = new GingaCommandExecutor();
    }

    /**
     * Get APP list.
     * @return always null, not supported
     */
    @Override
    public List<String> getAppList() {
        // Returns null, not an empty list, so callers must check for null before iterating.
        return null;
    }

    @Override
    public int deinit() {
        return mGingaCommandExecutor.gingaDeinit();
    }

    @Override
    public boolean dispatchKey(int code, boolean isPressed) {
        return mGingaCommandExecutor.gingaDispatchKey(code, isPressed);
    }

    @Override
    public int init() {
        return mGingaCommandExecutor.gingaInit();
    }

    /**
     * set Graphic Surface.
     * @param surfaceHolder SurfaceHolder, or null to create the surface inside
     * @return -1 if the surface is invalid, otherwise the executor's result
     */
    @Override
    public int setGraphicSurface(SurfaceHolder surfaceHolder) {
        // A null holder is a supported case: null is sent to the executor instead of a surface.
        if (null != surfaceHolder) {
            Surface surface = surfaceHolder.getSurface();
            Log.v(TAG, "setSurface holder=" + surfaceHolder + "  surface="
                    + surfaceHolder.getSurface());
            // An invalid surface is rejected before the executor is called, so nothing is set and
            // -1 comes back.
            if (false == surface.isValid()) {
                Log.v(TAG, "surface is invalid,ignore it.");
                return -1;
            }
            Log.v(TAG, "setSurface end");
            return mGingaCommandExecutor.gingaSetGraphicSurface(surface);
        } else {
            Log.v(TAG, "setSurface:surfaceHolder is null! Create surface inside.");
            return mGingaCommandExecutor.gingaSetGraphicSurface(null);
        }
    }

    /**
     * startApp.
     * @param appName APP Name
     * @return always 0
     */
    @Override
    public int startApp(String appName) {
        // The appName argument is ignored and no executor call is made.
        return 0;
    }
}
