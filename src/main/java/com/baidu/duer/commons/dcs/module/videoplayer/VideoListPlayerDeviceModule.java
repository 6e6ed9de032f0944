/*
 * Bridges the list video player namespace to the message sender. supportPayload maps the Play,
 * Stop and ClearQueue directives to payload classes, and handleDirective passes each incoming
 * directive unchanged to every registered IVideoListener. The app pushes playback state as JSON
 * through setClientContext, which clientContext then returns. The two sendNamedEvent overloads
 * build an event with a message-id header, or with a dialog-request-id header when an id is given,
 * and hand it to the sender; release drops the listeners but keeps the stored context.
 */
package com.baidu.duer.commons.dcs.module.videoplayer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.commons.dcs.module.ClientContextSupport;
import com.baidu.duer.commons.dcs.module.tv.TVClientContext;
import com.baidu.duer.commons.dcs.module.tv.TVEvent;
import com.baidu.duer.commons.dcs.module.tv.TVPayload;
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

public final class VideoListPlayerDeviceModule extends BaseDeviceModule implements ClientContextSupport {
    private static final String TAG = "VideoListPlayerDeviceModule";

    /**
     * Null until setClientContext receives JSON, and reset to null when it receives null;
     * clientContext returns it as is.
     */
    private TVClientContext mTVClientContext;

    /**
     * Copy-on-write, so handleDirective iterates a snapshot and listeners may be added or removed,
     * even from inside a callback, without disturbing a dispatch in progress.
     */
    private final List<IVideoListener> mCallbacks = new CopyOnWriteArrayList<>();

    public interface IVideoListener {
        void handlerDirective(Directive directive);
    }

    public VideoListPlayerDeviceModule(IMessageSender messageSender) {
        super(VideoListPlayerConstants.NAMESPACE, messageSender);
    }

    @Override
    public ClientContext clientContext() {
        return mTVClientContext;
    }

    @Override
    public void setClientContext(String json) {
        if (json != null) {
            // fastjson maps the JSON onto PlaybackStatePayload, and the header names this context
            // PlaybackState in the video_player namespace.
            mTVClientContext = new TVClientContext(
                    new Header(VideoListPlayerConstants.NAMESPACE, VideoListPlayerConstants.NAME),
                    JSON.parseObject(json, PlaybackStatePayload.class));
        } else {
            mTVClientContext = null;
        }
    }

    public void addPlayerListener(IVideoListener callback) {
        // No null or duplicate check: a listener added twice is called twice per directive, and
        // each remove call takes out one occurrence.
        mCallbacks.add(callback);
    }

    public void removePlayerListener(IVideoListener callback) {
        if (callback != null) {
            mCallbacks.remove(callback);
        }
    }


    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        Logs.d(TAG,"handleDirective:  fortime");
        // Every listener gets the same Directive object in registration order; a runtime exception
        // thrown by one stops delivery to the rest and propagates to the caller.
        for (IVideoListener callback : mCallbacks) {
            callback.handlerDirective(directive);
        }
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> map = new HashMap<>();
        // Keys are getNameSpace() followed directly by the directive name with no separator, for
        // example the namespace text with "Play" appended.
        map.put(getNameSpace() + VideoListPlayerConstants.Directives.PLAY, PlayPayload.class);
        map.put(getNameSpace() + VideoListPlayerConstants.Directives.STOP, StopPayload.class);
        map.put(getNameSpace() + VideoListPlayerConstants.Directives.CLEAR_QUEUE, ClearQueuePayload.class);
        return map;
    }

    @Override
    public void release() {
        mCallbacks.clear();
    }

    /**
     * 发送事件
     *
     * @param nameSpace         namespace
     * @param name              name
     * @param payload           payload
     * @param dialogRequestId   dialogRequestId
     */
    public void sendNamedEvent(@NonNull String nameSpace, @NonNull String name,
                               @NonNull String payload, String dialogRequestId) {
        MessageIdHeader header = new MessageIdHeader(nameSpace, name);
        TVEvent event = new TVEvent(header, new TVPayload(payload));
        // When a dialog request id is present, both header and event are rebuilt so the event
        // carries a DialogRequestIdHeader, and the message id sent below comes from that
        // replacement header.
        if (dialogRequestId != null && !TextUtils.isEmpty(dialogRequestId)) {
            header = new DialogRequestIdHeader(nameSpace, name, dialogRequestId);
            event = new TVEvent(header, new TVPayload(payload));
        }
        List<ClientContext> contextList = new ArrayList<>();
        // The list holds one entry, whatever clientContext returns at send time, which is null if
        // no JSON has been set.
        contextList.add(clientContext());
        messageSender.sendEvent(header.getMessageId(), event, contextList,null);
    }

    /**
     * 发送事件
     *
     * @param nameSpace             nameSpace
     * @param name                  name
     * @param payload               payload
     * @param dialogRequestId       dialogRequestId
     * @param srdMessageId          srdMessageId
     */
    public void sendNamedEvent(@NonNull String nameSpace, @NonNull String name,
                               @NonNull String payload, String dialogRequestId, String srdMessageId) {
        MessageIdHeader header = new MessageIdHeader(nameSpace, name);
        TVEvent event = new TVEvent(header, new TVPayload(payload));
        if (!TextUtils.isEmpty(dialogRequestId)) {
            header = new DialogRequestIdHeader(nameSpace, name, dialogRequestId);
            event = new TVEvent(header, new TVPayload(payload));
        }
        // PlaybackFailed and PlaybackNearlyFinished go through sendEventAndAttachClientContext;
        // every other event name is sent with plain sendEvent and no context list, unlike the
        // four-argument overload.
        if (VideoListPlayerConstants.Events.PLAYBACK_FAILED.equals(name)
                || VideoListPlayerConstants.Events.PLAYBACK_NEARLY_FINISHED.equals(name)) {
            messageSender.sendEventAndAttachClientContext(header.getMessageId(), event, null, null, null);
        } else {
            messageSender.sendEvent(header.getMessageId(), event, null);
        }
    }
}
