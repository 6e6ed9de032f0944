/*
 * Exposes attach, close and setVisible to JS and forwards each call, unchanged, to the
 * LaunchpadCallback supplied at construction.
 */
package com.baidu.duer.swan.wrapper;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.wrapper.Wrapper;
import com.baidu.duer.common.util.Logs;

/**
 * Wrapper of Launchpad.
 */

public class LaunchpadWrapper extends Wrapper {

    private static final String TAG = "LaunchpadWrapper";
    /**
     * Used without a null check, so the callback given to the constructor must be non-null or
     * every JS call throws.
     */
    private LaunchpadCallback mLaunchpadCallback;

    public LaunchpadWrapper(LaunchpadCallback callback) {
        mLaunchpadCallback = callback;
    }

    @AtomMethod("attach")
    public void attach(boolean visible) {
        Logs.d(TAG, "attach: " + visible);
        // The JS visible flag is passed on as the callback's attached argument.
        mLaunchpadCallback.attachLaunchpadToActivity(visible);
    }

    @AtomMethod("close")
    public void close() {
        Logs.d(TAG, "close: ");
        mLaunchpadCallback.closeLaunchpad();
    }

    @AtomMethod("setVisible")
    public void setVisible(boolean visible) {
        Logs.d(TAG, "setVisible: " + visible);
        mLaunchpadCallback.setLaunchpadVisible(visible);
    }

    public interface LaunchpadCallback {
        void attachLaunchpadToActivity(boolean attached);

        void closeLaunchpad();

        void setLaunchpadVisible(boolean visible);
    }

}
