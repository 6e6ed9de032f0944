/*
 * Exposes setLaunchpadVisible to scripts and passes the flag straight to the callback given at
 * construction. That callback is not null-checked, so it must be non-null before any script calls
 * this method.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.wrapper.Wrapper;

public class LaunchpadWrapper extends Wrapper {
    private static final String TAG = "LaunchpadWrapper";
    private LaunchpadCallback mLaunchpadCallback;

    public LaunchpadWrapper(LaunchpadCallback callback) {
        super();
        mLaunchpadCallback = callback;
    }

    @AtomMethod("setLaunchpadVisible")
    public void setLaunchpadVisible(boolean visible) {
        mLaunchpadCallback.setLaunchpadVisible(visible);
    }


    public interface LaunchpadCallback {
        void setLaunchpadVisible(boolean visible);
    }

}
