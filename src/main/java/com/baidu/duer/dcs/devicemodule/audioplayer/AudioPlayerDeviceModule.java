/*
 * Bridges the channel media player and the audio_player protocol. Play directives start a stream
 * from its URL and optional offset, while Stop and ClearQueue stop the player and mark it
 * inactive. One listener registered in the constructor turns each player callback into an upstream
 * event carrying the current token and position, then passes the same callback on to the app's own
 * listeners. The token from the most recent Play is state shared by the events and the
 * PlaybackState client context; it is volatile so a write in handleDirective is visible to reads
 * elsewhere.
 */
package com.baidu.duer.dcs.devicemodule.audioplayer;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IChannelMediaPlayer;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.framework.DcsFramework;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * audio_player：Play/Stop/ClearQueue，上报PlaybackStarted/Stopped/Paused/Finished，端状态PlaybackState
 */
public class AudioPlayerDeviceModule extends BaseDeviceModule {
    public static final String NAMESPACE = "ai.dueros.device_interface.audio_player";
    private final IChannelMediaPlayer audioPlayer;
    private final DcsFramework dcsFramework;
    /**
     * Copy-on-write list, so the dispatch loops can iterate while listeners are added or removed;
     * each loop sees the list as it was when iteration began.
     */
    private final List<IMediaPlayer.IMediaPlayerListener> audioPlayListeners = new CopyOnWriteArrayList<>();
    /**
     * Token of the last accepted Play. It is null until the first Play, and events and context
     * carry null until then.
     */
    private volatile String token;

    /**
     * Play fields nest as audioItem.stream.url, token and offsetInMilliseconds; handleDirective
     * requires the URL.
     */
    public static class PlayPayload extends Payload {
        public String playBehavior;
        public Stream audioItem;

        public static class Stream extends Payload {
            public String audioItemId;
            public StreamInfo stream;
        }

        public static class StreamInfo extends Payload {
            public String url;
            public String token;
            public long offsetInMilliseconds;
        }
    }

    public static class StopPayload extends Payload {
    }

    public static class PlaybackEventPayload extends Payload {
        public String token;
        public long offsetInMilliseconds;

        public PlaybackEventPayload(String token, long offsetInMilliseconds) {
            this.token = token;
            this.offsetInMilliseconds = offsetInMilliseconds;
        }
    }

    /**
     * Client-context form of the event payload, adding the player activity string.
     */
    public static class PlaybackStatePayload extends PlaybackEventPayload {
        public String playerActivity;

        public PlaybackStatePayload(String token, long offsetInMilliseconds, String playerActivity) {
            super(token, offsetInMilliseconds);
            this.playerActivity = playerActivity;
        }
    }

    public AudioPlayerDeviceModule(IChannelMediaPlayer audioPlayer, IMessageSender messageSender, DcsFramework dcsFramework) {
        super(NAMESPACE, messageSender);
        this.audioPlayer = audioPlayer;
        this.dcsFramework = dcsFramework;
        // Each callback reports upstream first, then passes to the app listeners in registration
        // order. A listener that throws stops delivery to the listeners after it.
        audioPlayer.addMediaPlayerListener(new IMediaPlayer.SimpleMediaPlayerListener() {
            @Override
            public void onPlaying() {
                sendEvent("PlaybackStarted");
                for (IMediaPlayer.IMediaPlayerListener l : audioPlayListeners) {
                    l.onPlaying();
                }
            }

            @Override
            public void onPaused() {
                sendEvent("PlaybackPaused");
                for (IMediaPlayer.IMediaPlayerListener l : audioPlayListeners) {
                    l.onPaused();
                }
            }

            @Override
            public void onStopped() {
                sendEvent("PlaybackStopped");
                for (IMediaPlayer.IMediaPlayerListener l : audioPlayListeners) {
                    l.onStopped();
                }
            }

            @Override
            public void onCompletion() {
                sendEvent("PlaybackFinished");
                // Completion also marks the channel inactive before listeners run, as Stop does;
                // pause and error leave the active flag unchanged.
                AudioPlayerDeviceModule.this.audioPlayer.setActive(false);
                for (IMediaPlayer.IMediaPlayerListener l : audioPlayListeners) {
                    l.onCompletion();
                }
            }

            @Override
            public void onError(String error, IMediaPlayer.ErrorType errorType) {
                // Failure is reported as PlaybackFailed with the position the player reports at
                // that moment.
                sendEvent("PlaybackFailed");
                for (IMediaPlayer.IMediaPlayerListener l : audioPlayListeners) {
                    l.onError(error, errorType);
                }
            }
        });
    }

    public void addAudioPlayListener(IMediaPlayer.IMediaPlayerListener listener) {
        // Null and already-registered listeners are ignored, so each listener gets one call per
        // event.
        if (listener != null && !audioPlayListeners.contains(listener)) {
            audioPlayListeners.add(listener);
        }
    }

    public void removeAudioPlayListener(IMediaPlayer.IMediaPlayerListener listener) {
        audioPlayListeners.remove(listener);
    }

    /**
     * Every playback event shares one payload shape: the current token plus the player's position
     * read at send time.
     */
    private void sendEvent(String name) {
        MessageIdHeader header = new MessageIdHeader(NAMESPACE, name);
        messageSender.sendEvent(header.getMessageId(),
                new Event(header, new PlaybackEventPayload(token, audioPlayer.getCurrentPosition())), null);
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        String name = directive.getName();
        Payload payload = directive.getPayload();
        // Play is handled only when the payload was parsed as PlayPayload; a Play with another
        // payload type falls to the unsupported branch at the end.
        if ("Play".equals(name) && payload instanceof PlayPayload) {
            PlayPayload play = (PlayPayload) payload;
            // A missing item, stream or URL is rejected before any state changes, so the previous
            // token stays in place.
            if (play.audioItem == null || play.audioItem.stream == null || play.audioItem.stream.url == null) {
                throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNEXPECTED_INFORMATION_RECEIVED,
                        "Play without a stream url");
            }
            // The token is stored before play starts, so any started event raised from here on
            // already carries the new token.
            token = play.audioItem.stream.token;
            audioPlayer.play(new IMediaPlayer.MediaResource(play.audioItem.stream.url));
            // Seeks only for a positive offset; zero or negative starts from the beginning. The
            // long offset is cast to int for seekTo.
            if (play.audioItem.stream.offsetInMilliseconds > 0) {
                audioPlayer.seekTo((int) play.audioItem.stream.offsetInMilliseconds);
            }
        } else if ("Stop".equals(name) || "ClearQueue".equals(name)) {
            audioPlayer.stop();
            audioPlayer.setActive(false);
        } else {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "audio_player cannot handle the directive " + name);
        }
    }

    @Override
    public ClientContext clientContext() {
        Header header = new Header(NAMESPACE, "PlaybackState");
        // A null play state is reported as IDLE; otherwise the enum constant's name becomes
        // playerActivity.
        String activity = audioPlayer.getPlayState() == null ? "IDLE" : audioPlayer.getPlayState().name();
        return new ClientContext(header, new PlaybackStatePayload(token, audioPlayer.getCurrentPosition(), activity));
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> map = new HashMap<>();
        // Keys are the namespace joined directly to the directive name. ClearQueue has no entry
        // here.
        map.put(NAMESPACE + "Play", PlayPayload.class);
        map.put(NAMESPACE + "Stop", StopPayload.class);
        return map;
    }

    @Override
    public void release() {
        // Listeners are dropped before stop(), so if stop() raises onStopped no app listener is
        // called, though the internal listener still sends its event.
        audioPlayListeners.clear();
        audioPlayer.stop();
    }
}
