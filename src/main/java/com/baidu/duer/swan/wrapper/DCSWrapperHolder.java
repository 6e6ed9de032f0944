/*
 * Tracks a set of DCSWrapper instances and the last scene string, and fans events out to them.
 * handleEventOnAllInstance hands an event to every registered wrapper through getWrappers. When
 * none are registered, it sends the event straight to JS through the given Atom using id 0. The
 * set is created on the first add and reset to null when a removal empties it, so getWrappers may
 * return null.
 */
package com.baidu.duer.swan.wrapper;

import android.util.Log;

import com.baidu.atomlibrary.Atom;
import com.baidu.duer.common.util.Logs;

import java.util.HashSet;
import java.util.Set;

public class DCSWrapperHolder {
    private static final String TAG = "DCSWrapperHolder";
    private Set<DCSWrapper> wrappers;
    private String sLastScene = null;

    public String getLastScene() {
        return sLastScene;
    }

    public void cacheLastScene(String message) {
        sLastScene = message;
    }

    public void addWrapper(DCSWrapper wrapper) {
        if (wrappers == null) {
            wrappers = new HashSet<>();
        }
        wrappers.add(wrapper);
    }

    public void removeWrapper(DCSWrapper wrapper) {
        if (wrappers == null) {
            return;
        }
        wrappers.remove(wrapper);
        if (wrappers.isEmpty()) {
            wrappers = null;
        }
    }

    public Set<DCSWrapper> getWrappers() {
        return wrappers;
    }

    public void clear() {
        // Unlike removeWrapper, this leaves an empty set rather than null;
        // handleEventOnAllInstance treats both states alike and takes the JS path.
        if (wrappers != null && !wrappers.isEmpty()) {
            wrappers.clear();
        }
    }

    public void handleEventOnAllInstance(Atom atom, String eventName, Object message) {
        Set<DCSWrapper> dcsWrappers = getWrappers();
        if (dcsWrappers == null || dcsWrappers.isEmpty()) {
            if (null != atom) {
                Logs.i(TAG, "handleEventOn 0"
                        + ", eventName:" + eventName
                        + ", data:" + message);
                atom.sendEventToJS(0, eventName, message);
            }
        } else {
            // An exception thrown by any wrapper is logged, and the wrappers after it in the
            // iteration do not receive the event.
            try {
                Logs.i(TAG, "handleEventOn DCSWrapper, eventName:" + eventName + ", data:" + message);
                for (DCSWrapper wrapper : dcsWrappers) {
                    wrapper.onDCSEvent(eventName, message);
                }
            } catch (Exception e) {
                Log.e(TAG, "exception--", e);
            }
        }
    }
}
