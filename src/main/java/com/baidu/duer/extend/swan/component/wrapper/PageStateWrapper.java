/*
 * Page-state bridge. Scripts can send the device to the home screen or toggle screen-off
 * permission through ScreenOffCallback, and native code reports onPause and onResume to the script
 * side as runtime events under this wrapper's id.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import android.util.Log;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.io.IOException;

public class PageStateWrapper extends Wrapper {
    private static String TAG = "PageStateWrapper";
    public interface ScreenOffCallback {
        void onScreenOffEnableChanged(boolean enable);
    }
    private ScreenOffCallback mScreenOffCallback;
    public PageStateWrapper(ScreenOffCallback cb) {
        super();
        mScreenOffCallback = cb;
        Log.v(TAG, "PageStateWrapper()");
    }

    @AtomMethod("backToHome")
    public void backToHome() {
        Log.v(TAG, "backToHome");
        Runtime runtime = Runtime.getRuntime();
        try {
            // Runs the shell input command with key code 3, the Android HOME key. The process is
            // started but not waited on, so only a failure to start it is logged.
            runtime.exec("input keyevent 3");
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }

    @AtomMethod("enableScreenOff")
    public void enableScreenOff(boolean enable) {
        Log.v(TAG, "enableScreenOff, enable:" + enable);
        // The callback is null after removeScreenOffCallback or when null was passed to the
        // constructor, and the call is then dropped.
        if (mScreenOffCallback != null) {
            mScreenOffCallback.onScreenOffEnableChanged(enable);
        }
    }

    public void onPause() {
        // Events are dropped while getRuntime returns null; onResume below follows the same rule.
        if (null != getRuntime()) {
            Log.v(TAG, "onEvent eventName：onPause");
            getRuntime().onEvent(getId(), "onPause", null);
        }
    }

    public void onResume() {
        if (null != getRuntime()) {
            Log.v(TAG, "onEvent eventName：onResume");
            getRuntime().onEvent(getId(), "onResume", null);
        }
    }

    /**
     * After this call, enableScreenOff no longer reaches any callback.
     */
    public void removeScreenOffCallback() {
        mScreenOffCallback = null;
    }

}
