/*
 * Callback through which list events, such as scroll events, are delivered.
 */
package com.baidu.atomlibrary.wrapper.endlesslist;

public interface EndlessListEventListener {
    void onEvent(EndlessListEvent event);
}
