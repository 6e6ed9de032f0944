/*
 * Callback for render start and end times and any render exception.
 */
package com.baidu.atomlibrary.boost.runtime;

public interface PageRenderListener {
    void onPageRenderStart(long timeMillis);

    void onPageRenderEnd(long timeMillis);

    void onException(Throwable throwable);
}
