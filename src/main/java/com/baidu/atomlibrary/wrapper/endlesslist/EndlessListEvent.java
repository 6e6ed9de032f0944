package com.baidu.atomlibrary.wrapper.endlesslist;

import java.util.Map;

/**
 * An event of the list for JS: its type and its data.
 */
public interface EndlessListEvent {
    String eventType();

    Map<String, Object> getEventStack();
}
