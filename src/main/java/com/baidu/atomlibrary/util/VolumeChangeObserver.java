/*
 * Listens for the system volume-changed broadcast and passes each change's stream type and new
 * volume to one listener. registerReceiver must run before any event can arrive, and
 * unregisterReceiver stops delivery. Both go through mReceiver, so at most one receiver is
 * registered at a time.
 */
package com.baidu.atomlibrary.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports system volume changes (the framework's VOLUME_CHANGED_ACTION broadcast) per stream.
 */
public class VolumeChangeObserver {
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    private static final String EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE";

    private final Context mContext;
    private BroadcastReceiver mReceiver;

    public VolumeChangeObserver(Context context) {
        // The application context is used when there is one, so registering and unregistering both
        // go through the same context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerReceiver(final VolumeChangeListener listener) {
        // Dropping any earlier receiver first stops a second register call from leaving two
        // receivers that both deliver each change.
        unregisterReceiver();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (VOLUME_CHANGED_ACTION.equals(intent.getAction()) && listener != null) {
                    // A broadcast without these extras reports stream type -1 and volume 0.
                    listener.onVolumeChanged(intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1),
                            intent.getIntExtra(EXTRA_VOLUME_STREAM_VALUE, 0));
                }
            }
        };
        mContext.registerReceiver(mReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    public void unregisterReceiver() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public interface VolumeChangeListener {
        void onVolumeChanged(int streamType, int newVolume);
    }
}
