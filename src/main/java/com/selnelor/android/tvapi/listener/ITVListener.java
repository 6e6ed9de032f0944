package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

/**
 * Receiver of the TV client's events; HitvManager calls it on its handler's looper for each event
 * code it was registered under.
 */
public interface ITVListener {
    void notifyMessage(int msg, int ext1, int ext2, Parcel obj);
}
