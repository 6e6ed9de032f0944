/*
 * Runs JS timers on the main thread's Handler and keeps one Runnable per timer id, so a timer can
 * be cancelled or replaced by its id. When a task fires, it calls the VM's onTimerCall with that
 * id. Destroy cancels every pending task.
 */
package com.baidu.atomlibrary.wrapper.ability;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.baidu.atomlibrary.boost.bridge.JsRuntimeManager;
import com.baidu.atomlibrary.boost.runtime.VM;
import com.baidu.atomlibrary.wrapper.Wrapper;

/**
 * setTimeout/setInterval for JS: when timer id fires, JS gets a "timer" event with that id.
 */
public class JSTimerWrapper extends Wrapper {
    private final JsRuntimeManager mJsRuntimeManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> mTimers = new SparseArray<>();

    public JSTimerWrapper(JsRuntimeManager jsRuntimeManager) {
        mJsRuntimeManager = jsRuntimeManager;
    }

    public void setTimeout(final int id, int delay) {
        schedule(id, delay, false);
    }

    public void setInterval(final int id, int interval) {
        schedule(id, interval, true);
    }

    private void schedule(final int id, final int delay, final boolean repeat) {
        // Scheduling an id that is already in use cancels the old timer first.
        clear(id);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                VM vm = getRuntime();
                if (repeat) {
                    // The interval is reposted before the VM call, so clearing it from inside its
                    // own callback removes the new post. An interval of 0 or less repeats every 1
                    // ms.
                    mHandler.postDelayed(this, Math.max(delay, 1));
                } else {
                    // A timeout drops its id before the VM call, so a new timer set with the same
                    // id inside the callback is not undone.
                    mTimers.remove(id);
                }
                if (vm != null) vm.onTimerCall(id);
            }
        };
        mTimers.put(id, task);
        mHandler.postDelayed(task, Math.max(delay, 0));
    }

    public void clearTimeout(int id) {
        clear(id);
    }

    public void clearInterval(int id) {
        clear(id);
    }

    private void clear(int id) {
        Runnable task = mTimers.get(id);
        if (task != null) {
            mHandler.removeCallbacks(task);
            mTimers.remove(id);
        }
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mTimers.clear();
    }
}
