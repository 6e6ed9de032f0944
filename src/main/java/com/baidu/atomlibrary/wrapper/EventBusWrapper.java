/*
 * Keeps a process-wide map from each bus name to the wrappers that joined it, guarded by locking
 * on that map. A wrapper is on at most one bus, because joining a bus leaves the old one first.
 * Destroy also leaves, and a bus is removed from the map once it is empty.
 */
package com.baidu.atomlibrary.wrapper;

import com.baidu.atomlibrary.boost.json.ATOMObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A message channel between pages (Atoms): every wrapper joined to a bus name gets, as a "message"
 * event, what any other wrapper on that bus posts.
 */
public class EventBusWrapper extends Wrapper {
    private static final Map<String, List<EventBusWrapper>> sBuses = new HashMap<>();
    private String mBusName;

    public void initEventBus(String name) {
        synchronized (sBuses) {
            leave();
            mBusName = name;
            List<EventBusWrapper> bus = sBuses.get(name);
            if (bus == null) {
                bus = new ArrayList<>();
                sBuses.put(name, bus);
            }
            bus.add(this);
        }
    }

    public void postMessage(ATOMObject message) {
        List<EventBusWrapper> receivers;
        synchronized (sBuses) {
            List<EventBusWrapper> bus = mBusName == null ? null : sBuses.get(mBusName);
            // The member list is copied under the lock and delivered outside it. A receiver can
            // therefore join or leave during delivery without changing the list being walked.
            receivers = bus == null ? new ArrayList<EventBusWrapper>() : new ArrayList<>(bus);
        }
        for (EventBusWrapper receiver : receivers) {
            if (receiver != this) receiver.triggerEvent("message", message);
        }
    }

    /**
     * Callers must hold the sBuses lock.
     */
    private void leave() {
        List<EventBusWrapper> bus = mBusName == null ? null : sBuses.get(mBusName);
        if (bus != null) {
            bus.remove(this);
            if (bus.isEmpty()) sBuses.remove(mBusName);
        }
    }

    @Override
    public void onDestroy() {
        synchronized (sBuses) {
            leave();
        }
    }
}
