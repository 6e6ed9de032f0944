/*
 * Registers the video player namespace with the device framework, passes every incoming directive
 * to the registered listeners, and sends events built from raw JSON strings. The client context
 * comes from a JSON string parsed into a PlaybackStatePayload. The first sendNamedEvent overload
 * attaches that context. The second overload decides by event name whether the sender attaches its
 * own context.
 */
package com.baidu.duer.commons.dcs.module.videoplayer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.tv.TVClientContext;
import com.baidu.duer.commons.dcs.module.tv.TVEvent;
import com.baidu.duer.commons.dcs.module.tv.message.TVPayload;
import com.baidu.duer.commons.dcs.module.videoplayer.message.ClearQueuePayload;
import com.baidu.duer.commons.dcs.module.videoplayer.message.PlayPayload;
import com.baidu.duer.commons.dcs.module.videoplayer.message.PlaybackStatePayload;
import com.baidu.duer.commons.dcs.module.videoplayer.message.StopPayload;
import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoPlayerDeviceModule extends BaseDeviceModule {
    private static final String TAG = VideoPlayerDeviceModule.class.getSimpleName();
    /**
     * Copy-on-write, so handleDirective can iterate while a listener adds or removes itself
     * without a ConcurrentModificationException. Duplicates are kept, so a listener added twice
     * gets each directive twice.
     */
    private List<IVideoListener> mCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Null until setClientContext gets a non-null string, and set back to null when it gets null.
     */
    private TVClientContext mTVClientContext;

    public VideoPlayerDeviceModule(IMessageSender messageSender) {
        super(ApiConstants.NAMESPACE, messageSender);
    }


    public void addPlayerListener(IVideoListener listener) {
        mCallbacks.add(listener);
    }

    @Override
    public ClientContext clientContext() {
        // Returns null before setClientContext has stored a context.
        return mTVClientContext;
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        Logs.d(TAG, "handleDirective:  fortime");
        // Every listener receives every directive whatever its name, so filtering is up to each
        // listener. A runtime exception from one listener stops delivery to the listeners after
        // it.
        for (IVideoListener listener : mCallbacks) {
            listener.handlerDirective(directive);
        }

    }

    @Override
    public void release() {
        // Drops all listeners but keeps the current client context.
        mCallbacks.clear();
    }

    public void removePlayerListener(IVideoListener listener) {
        if (listener != null) {
            mCallbacks.remove(listener);
        }
    }

    /**
     * Starts with a message id header. When dialogId is non-empty, it replaces the event with one
     * under a dialog request id header, so the event stays tied to that dialog.
     */
    public void sendNamedEvent(@NonNull String nameSpace, @NonNull String name, @NonNull String content, String dialogId) {
        MessageIdHeader messageIdHeader = new MessageIdHeader(nameSpace, name);
        TVEvent event = new TVEvent(messageIdHeader, new TVPayload(content));
        if (dialogId != null && !TextUtils.isEmpty(dialogId)) {
            DialogRequestIdHeader dialogRequestIdHeader = new DialogRequestIdHeader(nameSpace, name, dialogId);
            event = new TVEvent(dialogRequestIdHeader, new TVPayload(content));
        }
        ArrayList<ClientContext> clientContextArrayList = new ArrayList<>();
        // The list always holds one entry, which is null if no context has been set.
        clientContextArrayList.add(clientContext());
        messageSender.sendEvent(event, clientContextArrayList, null);
    }

    public void setClientContext(String activityActivity) {
        if (activityActivity == null) {
            mTVClientContext = null;
            return;
        }
        // fastjson throws on malformed text before the assignment, so the previous context stays
        // in place.
        mTVClientContext = new TVClientContext(
            new Header(ApiConstants.NAMESPACE, ApiConstants.Events.PlaybackState.NAME),
            JSON.parseObject(activityActivity, PlaybackStatePayload.class));
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        // Keys join namespace and name with no separator, e.g.
        // ai.dueros.device_interface.video_playerPlay maps to PlayPayload.
        HashMap<String, Class<?>> map = new HashMap<>();
        map.put(getNameSpace() + ApiConstants.Directives.Play.NAME, PlayPayload.class);
        map.put(getNameSpace() + ApiConstants.Directives.Stop.NAME, StopPayload.class);
        map.put(getNameSpace() + ApiConstants.Directives.ClearQueue.NAME, ClearQueuePayload.class);
        return map;
    }

    public interface IVideoListener {
        void handlerDirective(Directive directive);
    }

    /**
     * Unlike the first overload, this one never adds this module's own context. Attaching context
     * is left to the sender and chosen by event name.
     */
    public void sendNamedEvent(@NonNull String nameSpace, @NonNull String name, @NonNull String messageBody,
                               String dialogId, String extraBody) {
        TVEvent event;
        if (TextUtils.isEmpty(dialogId)) {
            event = new TVEvent(new MessageIdHeader(nameSpace, name), new TVPayload(messageBody));
        } else {
            event = new TVEvent(new DialogRequestIdHeader(nameSpace, name, dialogId), new TVPayload(messageBody));
        }

        // failure and nearly-finished events carry the client context
        if ("PlaybackFailed".equals(name) || "PlaybackNearlyFinished".equals(name)) {
            messageSender.sendEventAndAttachClientContext(event, null, null);
        } else {
            // Any other name, including an empty one, is sent without context.
            messageSender.sendEvent(event, null);
        }

    }


}
