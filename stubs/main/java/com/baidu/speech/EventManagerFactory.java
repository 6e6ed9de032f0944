// Stand-in for the Baidu speech SDK's EventManagerFactory: "asr" gives the cloud recogniser stand-in,
// "dcs" the event poster; wake-up ("wp") and upload ("slot") engines are not present and report
// an error event for every command.
package com.baidu.speech;

import android.content.Context;

import com.baidu.speech.asr.AsrEventManager;
import com.baidu.speech.asr.EventManagerDcs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManagerFactory {
    public static EventManager create(Context context, String type) {
        if ("asr".equals(type)) {
            return new AsrEventManager();
        }
        if ("dcs".equals(type)) {
            return new EventManagerDcs(context);
        }
        return new UnavailableEngine(type);
    }

    static class UnavailableEngine implements EventManager {
        private final String type;
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

        UnavailableEngine(String type) {
            this.type = type;
        }

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            String error = "{\"error\":-1,\"desc\":\"engine " + type + " not available\"}";
            for (EventListener listener : listeners) {
                listener.onEvent(type + ".error", error, null, 0, 0);
            }
        }
    }
}
