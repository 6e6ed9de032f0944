/*
 * Adapts DcsControl to the EventManager interface. send hands the event name, param string and
 * data bytes to DcsControl.postEvent. Callbacks from DcsControl are relayed to every registered
 * listener on the main thread. Each relay walks the listener list as it stands when the callback
 * arrives.
 */
package com.baidu.speech.asr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;

import java.util.ArrayList;

public class EventManagerDcs implements EventManager {

    private Context mContext;

    private DcsControl mDcsControl;
    private ArrayList<EventListener> listeners = new ArrayList<>();
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread
     * DcsControl reports from.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * If DcsControl construction throws, mDcsControl stays null and every later send does nothing.
     */
    public EventManagerDcs(Context context) {
        mContext = context;
        try {
            mDcsControl = new DcsControl(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerListener(EventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Null or empty event names are dropped. offset and length are not passed on: only event,
     * param and data reach postEvent.
     */
    @Override
    public void send(String event, String param, byte[] data, int offset, int length) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        if (mDcsControl != null) {
            // The relay listener is set on each send before postEvent, so callbacks raised during
            // that post are already relayed.
            mDcsControl.setListener(new EventListener() {
                @Override
                public void onEvent(final String name, final String params, final byte[] date, final int offset, final int length) {
                    synchronized (EventManagerDcs.this.listeners) {
                        for (final EventListener listener : EventManagerDcs.this.listeners) {
                            // Each listener gets its own posted Runnable, so one slow listener
                            // delays the others' callbacks only through the shared main queue.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onEvent(name, params, date, offset, length);
                                    }
                                }
                            });
                        }
                    }
                }
            });
            if (event.equals("eventpost.start")) {
            } else if (event.equals("eventpost.cancel")) {
            }
            mDcsControl.postEvent(event, param, data);
        }
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }
}
