/*
 * Builds one JSONObject of key/value entries per start/end cycle and, at end, logs it through
 * SpeedLogUtil. Every change runs as a Runnable on a private HandlerThread, so calls from
 * different threads are applied in posting order without locking. The expected order is init,
 * start, any number of adds, then end. Adds posted before start or after end are ignored because
 * the object is null then. The static OPEN flag gates everything and must be true before init,
 * which is what creates the thread.
 */
package com.baidu.duer.dcs.util.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import org.json.JSONObject;

public class SpeedInfoUtil {
    private static final String TAG = "SPEED";

    public static boolean OPEN = false;

    private HandlerThread mWorkerThread;
    private Handler handler;

    public JSONObject jsonObject;

    private SpeedInfoUtil() {
    }

    public static SpeedInfoUtil getInstance() {
        return SingletonHolder.instance;
    }

    public void addMessage(final String key, final Object value) {
        if (!OPEN) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (jsonObject != null) {
                        // putOpt stores nothing when the key or value is null; a later call with
                        // the same key overwrites.
                        jsonObject.putOpt(key, value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void addMessageOnce(final String key, final Object value) {
        if (!OPEN) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (jsonObject != null) {
                    // 若没有该值，则添加该值
                    if (TextUtils.isEmpty(jsonObject.optString(key, ""))) {
                        try {
                            jsonObject.putOpt(key, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public void end() {
        if (!OPEN) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (jsonObject != null) {
                    // jsonC prints the JSON indented to the console only; dcf then logs the
                    // compact string to both console and file.
                    String json = jsonObject.toString();
                    SpeedLogUtil.jsonC(json);
                    SpeedLogUtil.dcf(json);
                    // Cleared so adds after end are ignored until the next start.
                    jsonObject = null;
                }
            }
        });
    }

    public void init() {
        if (!OPEN) {
            return;
        }
        mWorkerThread = new HandlerThread("speedinfo");
        mWorkerThread.start();
        handler = new Handler(mWorkerThread.getLooper());
    }

    public void release() {
        if (OPEN) {
            // Discards pending runnables, so an end that has not yet run produces no output.
            handler.removeCallbacksAndMessages(null);
            mWorkerThread.quit();
        }
    }

    public void start() {
        if (!OPEN) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // A new object replaces any unfinished one, dropping its entries.
                jsonObject = new JSONObject();
            }
        });
    }

    private static class SingletonHolder {
        private static SpeedInfoUtil instance = new SpeedInfoUtil();
    }
}
