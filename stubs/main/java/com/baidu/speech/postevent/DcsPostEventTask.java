// Stand-in for the speech SDK's event post worker: takes queued events, reads each request stream
// and hands it to its "dcs" event manager; the manager's events go back to the listener of the
// event with the same messageId.
package com.baidu.speech.postevent;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.core.BDSHttpRequestMaker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

public class DcsPostEventTask implements Runnable {
    private final BlockingQueue<DcsEvent> queue;
    private final EventManager eventManager;
    private final Map<String, EventListener> pending = new ConcurrentHashMap<>();

    public final EventListener mDcsEventsListener = new EventListener() {
        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            String messageId;
            boolean isEnd;
            try {
                JSONObject json = new JSONObject(params);
                messageId = json.optString("messageId");
                isEnd = json.optBoolean("isEnd", false);
            } catch (JSONException e) {
                return;
            }
            EventListener listener = isEnd ? pending.remove(messageId) : pending.get(messageId);
            if (listener != null) {
                listener.onEvent(name, params, data, offset, length);
            }
        }
    };

    public DcsPostEventTask(BlockingQueue<DcsEvent> queue, EventManager eventManager) {
        this.queue = queue;
        this.eventManager = eventManager;
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            DcsEvent event;
            try {
                event = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            byte[] data;
            try {
                data = BDSHttpRequestMaker.readAll(event.dataStream);
            } catch (Exception e) {
                data = new byte[0];
            }
            pending.put(event.messageId, event.listener);
            JSONObject params = new JSONObject(event.params);
            eventManager.send("eventpost.start", params.toString(), data, 0, data.length);
        }
    }
}
