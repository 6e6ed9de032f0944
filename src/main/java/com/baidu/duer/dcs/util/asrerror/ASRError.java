/*
 * Detects repeated speech recognition errors and tells a listener, with a daily cap on how often
 * it does so. Each occurredError raises errorCount, and a pending five-minute reset clears it
 * again. A second error inside that window calls onError and adds to a per-day count saved under
 * today's date key. Tracking starts only once setErrorListener accepts a non-null listener, and
 * release stops both timers so setErrorListener works again. The reset timers run on the main
 * looper.
 */
package com.baidu.duer.dcs.util.asrerror;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.duer.dcs.util.util.DateUtil;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;

public class ASRError {

    private static final String TAG = "ASRError";
    /**
     * 24 hours in milliseconds (86,400,000), the period of oneDayRunnable.
     */
    private static final long TIME = 24 * 60 * 60 * 1000;
    private IAsrErrorListener listener;
    private Context context = SystemServiceManager.getAppContext();
    /**
     * Errors seen since the last reset; when it reaches 2 a notification is raised and it drops
     * back to 0.
     */
    private int errorCount;
    /**
     * Set by setErrorListener and cleared by release; occurredError and occurredSuccess return at
     * once while it is false.
     */
    private volatile boolean isInit;
    private Handler handler = new Handler(Looper.getMainLooper());
    // Number of error notifications raised today; no more are raised once it exceeds 1
    private int countOneDay;
    /**
     * Clears the daily counters every 24 hours.
     */
    private final Runnable oneDayRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.ic(TAG, "oneDay-over");
            errorCount = 0;
            countOneDay = 0;
            // The pending five-minute reset is dropped because errorCount is already zero.
            handler.removeCallbacks(resetRunnable);
            AsrErrorSPUtil.clearAll(context);
            // Reposts itself, so it repeats every 24 hours until release removes all callbacks.
            handler.postDelayed(this, TIME);
        }
    };

    private ASRError() {

    }

    private static class SingletonHolder {
        private static final ASRError INSTANCE = new ASRError();
    }

    public static ASRError getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void init() {
        // Today's stored count (default 0) is loaded so notifications raised earlier on the same
        // date still count toward the cap after a restart.
        countOneDay = (int) AsrErrorSPUtil.get(context, DateUtil.getYmd(), 0);
        LogUtil.ic(TAG, "countOneDay=" + countOneDay);
        // Wipes every stored date; today's count lives on in memory and is written back at the
        // next notification.
        AsrErrorSPUtil.clearAll(context);
        handler.postDelayed(oneDayRunnable, TIME);
    }

    /**
     * Resets the error count when no further error follows within five minutes.
     */
    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            errorCount = 0;
            LogUtil.ic(TAG, "reset-errorCount=" + errorCount);
        }
    };

    public void occurredError() {
        if (!isInit) {
            LogUtil.ec(TAG, "occurredError unInit");
            return;
        }
        if (countOneDay > 1) {
            LogUtil.ic(TAG, "countOneDay>1 return!");
            return;
        }
        errorCount++;
        // Each error cancels the pending reset, so the five-minute window restarts from the latest
        // error.
        handler.removeCallbacks(resetRunnable);
        // Example: an error at t=0 sets errorCount to 1 and schedules a reset at t=300 s. A second
        // error at t=120 s makes it 2 and notifies. If the second error came after t=300 s, the
        // reset would already have zeroed the count, so it would only reach 1.
        if (errorCount == 2) {
            errorCount = 0;
            countOneDay++;
            // Persisted at once so the cap holds across restarts on the same date.
            AsrErrorSPUtil.put(context, DateUtil.getYmd(), countOneDay);
            if (listener != null) {
                LogUtil.ic(TAG, "start-onError");
                listener.onError();
            }
        } else {
            // 300000 ms is five minutes.
            handler.postDelayed(resetRunnable, 300000);
        }
    }

    /**
     * A success ends the error streak, so errors separated by successes never reach the
     * notification.
     */
    public void occurredSuccess() {
        if (!isInit) {
            LogUtil.wc(TAG, "occurredSuccess unInit");
            return;
        }
        errorCount = 0;
        handler.removeCallbacks(resetRunnable);
    }

    /**
     * Removes every pending callback but leaves stored counts in preferences. The next
     * setErrorListener reloads today's count.
     */
    public void release() {
        errorCount = 0;
        countOneDay = 0;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        listener = null;
        isInit = false;
    }

    /**
     * Only the first non-null listener is accepted until release. A null listener leaves tracking
     * off, and init runs before isInit becomes true.
     */
    public void setErrorListener(IAsrErrorListener errorListener) {
        if (isInit) {
            LogUtil.ic(TAG, "setErrorListener isInit return");
            return;
        }
        if (errorListener != null) {
            this.listener = errorListener;
            init();
            isInit = true;
        }
    }
}
