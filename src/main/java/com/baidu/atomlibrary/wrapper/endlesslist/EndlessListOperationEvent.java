/*
 * Builds list-raised events only through static factories, fixing each event's type and filling
 * its data map at creation.
 */
package com.baidu.atomlibrary.wrapper.endlesslist;

import java.util.HashMap;
import java.util.Map;

/**
 * Events the list raises itself ("scroll" with the RecyclerView scroll state).
 */
public class EndlessListOperationEvent implements EndlessListEvent {
    private final String mType;
    private final Map<String, Object> mData = new HashMap<>();

    private EndlessListOperationEvent(String type) {
        mType = type;
    }

    public static EndlessListOperationEvent scrollEvent(int scrollState) {
        EndlessListOperationEvent event = new EndlessListOperationEvent("scroll");
        event.mData.put("state", scrollState);
        return event;
    }

    @Override
    public String eventType() {
        return mType;
    }

    @Override
    public Map<String, Object> getEventStack() {
        // Returns the live HashMap, not a copy; scrollEvent(2) yields {state=2} with an Integer
        // value.
        return mData;
    }
}
