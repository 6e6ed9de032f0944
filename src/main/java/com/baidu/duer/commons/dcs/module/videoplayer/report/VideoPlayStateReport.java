/*
 * Turns player state changes into events and sends them through the message sender. Each public
 * method pulls the current stream token and offset from the listener given at construction, plus
 * the stutter duration or client context where needed. So the listener must reflect the player at
 * the moment of the call. Most events use the namespace passed in, but the queue-cleared and
 * stutter-finished events use ApiConstants.NAMESPACE. Only playbackFailed attaches a client
 * context.
 */
package com.baidu.duer.commons.dcs.module.videoplayer.report;

import com.baidu.duer.commons.dcs.module.videoplayer.ApiConstants;
import com.baidu.duer.commons.dcs.module.videoplayer.message.ClearQueuePayload;
import com.baidu.duer.commons.dcs.module.videoplayer.message.PlaybackFailedPayload;
import com.baidu.duer.commons.dcs.module.videoplayer.message.PlaybackStutterFinishedPayload;
import com.baidu.duer.commons.dcs.module.videoplayer.message.ScheduleStopPayload;
import com.baidu.duer.commons.dcs.module.videoplayer.message.VideoPlayerPayload;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.ArrayList;

public class VideoPlayStateReport {

    /**
     * Namespace for headers built by createAudioPlayerEvent, playbackFailed and
     * playbackScheduledStopReached.
     */
    private String namespace;
    private IMessageSender messageSender;
    /**
     * Queried on every report. If it is null, every report except the two queue-cleared ones
     * throws.
     */
    private VideoPlayStateReportListener videoPlayStateReportListener;

    public VideoPlayStateReport(String nameSpace, IMessageSender messageSender, VideoPlayStateReportListener videoPlayStateReportListener) {
        this.namespace = nameSpace;
        this.messageSender = messageSender;
        this.videoPlayStateReportListener = videoPlayStateReportListener;
    }

    /**
     * Shared builder for events whose payload is only a stream token and an offset. For example,
     * playbackPaused at 12,000 ms sends PlaybackPaused with the current token and 12000.
     */
    private Event createAudioPlayerEvent(String eventName, String streamToken, long offsetInMilliseconds) {
        MessageIdHeader header = new MessageIdHeader(namespace, eventName);
        VideoPlayerPayload payload = new VideoPlayerPayload(streamToken, offsetInMilliseconds);
        return new Event(header, payload);
    }

    /**
     * The header uses ApiConstants.NAMESPACE rather than the namespace field, and the payload is
     * an empty Payload.
     */
    private Event createAudioPlayerPlaybackQueueClearedEvent(ClearQueuePayload.ClearBehavior clearBehavior) {
        MessageIdHeader header = new MessageIdHeader(ApiConstants.NAMESPACE, ApiConstants.Events.PlaybackQueueCleared.NAME);
        Payload payload = new Payload();
        return new Event(header, payload);
    }

    /**
     * The payload adds the stutter duration to the token and offset, and the header namespace is
     * fixed to ApiConstants.NAMESPACE.
     */
    private Event createAudioPlayerPlaybackStutterFinishedEvent(String streamToken, long offsetInMilliseconds, long stutterDurationInMilliseconds) {
        MessageIdHeader header = new MessageIdHeader(ApiConstants.NAMESPACE, ApiConstants.Events.PlaybackStutterFinished.NAME);
        return new Event(header, new PlaybackStutterFinishedPayload(streamToken, offsetInMilliseconds, stutterDurationInMilliseconds));
    }

    public void clearQueueAll(ClearQueuePayload.ClearBehavior clearBehavior) {
        Event event = createAudioPlayerPlaybackQueueClearedEvent(clearBehavior);
        messageSender.sendEvent(event, null);
    }

    /**
     * Sends exactly the same PlaybackQueueCleared event as clearQueueAll.
     */
    public void clearQueueEnqueued(ClearQueuePayload.ClearBehavior clearBehavior) {
        Event event = createAudioPlayerPlaybackQueueClearedEvent(clearBehavior);
        messageSender.sendEvent(event, null);
    }


    /**
     * The only report that attaches the listener's client context, in a one-element list. The
     * error type goes into the payload next to the current token.
     */
    public void playbackFailed(IMediaPlayer.ErrorType error ) {
        MessageIdHeader header = new MessageIdHeader(namespace, ApiConstants.Events.PlaybackFailed.NAME);
        Event event = new Event(header, new PlaybackFailedPayload(videoPlayStateReportListener.getCurrentStreamToken(), error));
        ArrayList<ClientContext> list = new ArrayList<>();
        list.add(videoPlayStateReportListener.getClientContext());
        messageSender.sendEvent(event, list, null);
    }

    public void playbackFinished() {
        Event event = createAudioPlayerEvent(ApiConstants.Events.PlaybackFinished.NAME, videoPlayStateReportListener.getCurrentStreamToken(), videoPlayStateReportListener.getMediaPlayerCurrentOffsetInMilliseconds());
        messageSender.sendEvent(event, null);
    }

    public void playbackNearlyFinished() {
        Event event = createAudioPlayerEvent(ApiConstants.Events.PlaybackNearlyFinished.NAME, videoPlayStateReportListener.getCurrentStreamToken(), videoPlayStateReportListener.getMediaPlayerCurrentOffsetInMilliseconds());
        messageSender.sendEvent(event, null);
    }

    public void playbackPaused() {
        Event event = createAudioPlayerEvent(ApiConstants.Events.PlaybackPaused.NAME, videoPlayStateReportListener.getCurrentStreamToken(), videoPlayStateReportListener.getMediaPlayerCurrentOffsetInMilliseconds());
        messageSender.sendEvent(event, null);
    }

    public void playbackResumed() {
        Event event = createAudioPlayerEvent(ApiConstants.Events.PlaybackResumed.NAME, videoPlayStateReportListener.getCurrentStreamToken(),videoPlayStateReportListener.getMediaPlayerCurrentOffsetInMilliseconds());
        messageSender.sendEvent(event, null);
    }

    /**
     * Sends both the listener's current offset and the stopPosition passed in, so the two values
     * can differ.
     */
    public void playbackScheduledStopReached(int stopPosition) {
        MessageIdHeader messageIdHeader = new MessageIdHeader(namespace, ApiConstants.Events.PlaybackScheduledStopReached.NAME);
        ScheduleStopPayload payload = new ScheduleStopPayload(videoPlayStateReportListener.getCurrentStreamToken(), videoPlayStateReportListener.getMediaPlayerCurrentOffsetInMilliseconds(), stopPosition);
        Event event = new Event(messageIdHeader, payload);
        messageSender.sendEvent(event, null);
    }

    /**
     * The offset is read at call time, not at the moment playback actually began.
     */
    public void playbackStarted() {
        Event event = createAudioPlayerEvent(ApiConstants.Events.PlaybackStarted.NAME, videoPlayStateReportListener.getCurrentStreamToken(), videoPlayStateReportListener.getMediaPlayerCurrentOffsetInMilliseconds());
        messageSender.sendEvent(event, null);
    }

    public void playbackStopped() {
        Event event = createAudioPlayerEvent(ApiConstants.Events.PlaybackStopped.NAME, videoPlayStateReportListener.getCurrentStreamToken(), videoPlayStateReportListener.getMediaPlayerCurrentOffsetInMilliseconds());
        messageSender.sendEvent(event, null);
    }

    /**
     * The duration comes from the listener, so it must already be measured when this is called.
     */
    public void playbackStutterFinished() {
        Event event = createAudioPlayerPlaybackStutterFinishedEvent(videoPlayStateReportListener.getCurrentStreamToken(), videoPlayStateReportListener.getMediaPlayerCurrentOffsetInMilliseconds(), videoPlayStateReportListener.getStutterDurationInMilliseconds());
        messageSender.sendEvent(event, null);
    }

    public void playbackStutterStarted() {
        Event event = createAudioPlayerEvent(ApiConstants.Events.PlaybackStutterStarted.NAME, videoPlayStateReportListener.getCurrentStreamToken(), videoPlayStateReportListener.getMediaPlayerCurrentOffsetInMilliseconds());
        messageSender.sendEvent(event, null);
    }

    /**
     * Same token-and-offset payload as the playback events; only the event name differs.
     */
    public void reportProgressDelay() {
        Event event = createAudioPlayerEvent(ApiConstants.Events.ProgressReportDelayElapsed.NAME, videoPlayStateReportListener.getCurrentStreamToken(), videoPlayStateReportListener.getMediaPlayerCurrentOffsetInMilliseconds());
        messageSender.sendEvent(event, null);
    }

    public void reportProgressInterval() {
        Event event = createAudioPlayerEvent(ApiConstants.Events.ProgressReportIntervalElapsed.NAME, videoPlayStateReportListener.getCurrentStreamToken(),videoPlayStateReportListener.getMediaPlayerCurrentOffsetInMilliseconds());
        messageSender.sendEvent(event, null);
    }

    /**
     * Supplies the current player state on demand. Each report calls these methods synchronously
     * while it builds its event.
     */
    public interface VideoPlayStateReportListener {
        long getMediaPlayerCurrentOffsetInMilliseconds();

        String getCurrentStreamToken();

        ClientContext getClientContext();

        long getStutterDurationInMilliseconds();

    }
}
