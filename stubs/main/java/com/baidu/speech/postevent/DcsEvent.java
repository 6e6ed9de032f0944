// Stand-in for the speech SDK's queued event post: message id, parameters, request stream and the
// caller's listener.
package com.baidu.speech.postevent;

import com.baidu.speech.EventListener;

import java.io.InputStream;
import java.util.HashMap;

public class DcsEvent {
    public String messageId;
    public HashMap params;
    public InputStream dataStream;
    public EventListener listener;

    public void setParam(String messageId, HashMap params, InputStream dataStream, EventListener listener) {
        this.messageId = messageId;
        this.params = params;
        this.dataStream = dataStream;
        this.listener = listener;
    }
}
