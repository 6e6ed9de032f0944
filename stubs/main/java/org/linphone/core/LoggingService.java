/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): hands the core's log lines to listeners. */
package org.linphone.core;

import java.util.concurrent.CopyOnWriteArrayList;

public class LoggingService {
    private final CopyOnWriteArrayList<LoggingServiceListener> mListeners = new CopyOnWriteArrayList<>();

    public void addListener(LoggingServiceListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(LoggingServiceListener listener) {
        mListeners.remove(listener);
    }

    void write(LogLevel level, String message) {
        for (LoggingServiceListener listener : mListeners) {
            listener.onLogMessageWritten(this, "liblinphone", level, message);
        }
    }
}
