/*
 * Bridges page lifecycle and screen state between the host and JS. Calls from JS are forwarded to
 * an optional PageStateCallback and dropped when it is absent or has been cleared by onDestroy.
 * onResume and onPause send the matching events back through the runtime. getSSRPageEndTime emits
 * the current time as an event.
 */
package com.baidu.duer.swan.wrapper;

import android.util.Log;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.wrapper.Wrapper;
import com.baidu.duer.common.util.Logs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper of pageState.
 */
public class PageStateWrapper extends Wrapper {
    private static final String CHILD_SUB_LAUNCHPAD_ACTIVITY =
            "com.baidu.duer.child.activity.ChildSubLaunchpadActivity";
    private static String TAG = "PageStateWrapper";
    public static final String GET_SSR_PAGE_END_TIME = "getSSRPageEndTime";

    private PageStateCallback mPageStateCallback;

    public PageStateWrapper(PageStateCallback callback) {
        super();
        mPageStateCallback = callback;
        Log.v(TAG, "PageStateWrapper()");
    }

    /**
     * Accepted from JS but has no effect.
     */
    @AtomMethod("setUserSceneState")
    public void setUserSceneState(String data, String activityName) {}

    @AtomMethod("enableScreenOff")
    public void enableScreenOff(boolean enable) {
        Log.v(TAG, "enableScreenOff, enable:" + enable);
        if (mPageStateCallback != null) {
            mPageStateCallback.onScreenOffEnableChanged(enable);
        }
    }

    @AtomMethod("setFullScreenImagesLoadedInfo")
    public void setFullScreenImagesLoadedInfo(long timeStamp) {
        if (mPageStateCallback != null) {
            mPageStateCallback.setFullScreenImagesLoadedInfo(timeStamp);
        }
    }

    @AtomMethod("setScreenInteractivityTime")
    public void setScreenInteractivityTime() {
        if (mPageStateCallback != null) {
            mPageStateCallback.setScreenInteractivityTime();
        }
    }

    public void getSSRPageEndTime() {
        final long SSRPageEndTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            obj.put("time", SSRPageEndTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        triggerEvent(GET_SSR_PAGE_END_TIME, obj.toString());
    }

    @AtomMethod("setPushStack")
    public void setPushStack(boolean remind) {
        Log.v(TAG, "setPushStack");
        if (mPageStateCallback != null) {
            mPageStateCallback.setPushStack(remind);
        }
    }

    public void onResume() {
        Log.v(TAG, "onEvent eventName：onResume");
        // Without a runtime the event is only logged as a warning, so a resume before the wrapper
        // is attached is not delivered.
        if (getRuntime() != null) {
            getRuntime().onEvent(getId(), "onResume", null);
        } else {
            Logs.w(TAG, "onResume: runtime is NULL");
        }
    }

    public void onPause() {
        Log.v(TAG, "onEvent eventName：onPause");
        if (getRuntime() != null) {
            getRuntime().onEvent(getId(), "onPause", null);
        } else {
            Logs.w(TAG, "onPause: runtime is NULL");
        }
    }

    @Override
    public void onDestroy() {
        // The callback is released after the base teardown, so any later JS call hits the null
        // checks and is ignored.
        super.onDestroy();
        if (mPageStateCallback != null) {
            mPageStateCallback = null;
        }
    }

    /**
     * Implemented by the host to act on the page-state calls forwarded from JS.
     */
    public interface PageStateCallback {
        void onScreenOffEnableChanged(boolean enable);

        void setFullScreenImagesLoadedInfo(long timeStamp);

        void setScreenInteractivityTime();

        void setPushStack(boolean remind);
    }
}
