/*
 * Plays the audio attached to Speak directives through one channel player, reports start, finish
 * and failure as events, and exposes the current speech state as client context. speak() records
 * the payload, sets the playing flag, notifies listeners, sends SpeechStarted and starts the
 * player. The player listener's completion callback runs finishSpeech, which clears that state,
 * sends SpeechFinished and schedules the channel to go inactive a second later. The volatile
 * fields currentSpeak, lastSpeakToken and playing are shared between directive handling, player
 * callbacks and clientContext().
 */
package com.baidu.duer.dcs.devicemodule.voiceoutput;

import android.os.Handler;
import android.os.Looper;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.api.IChannelMediaPlayer;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.api.player.IMediaPlayer;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.ApiConstants;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.SetVoicePayload;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.SpeakPayload;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.SpeechFailedPayload;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.VoiceChangedPayload;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.Event;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.message.MessageIdHeader;
import com.baidu.duer.dcs.util.message.Payload;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * voice_output：播放Speak指令带来的音频，上报SpeechStarted/SpeechFinished，端状态SpeechState
 */
public class VoiceOutputDeviceModule extends BaseDeviceModule {
    /**
     * Delay before the speaker channel is marked inactive after a speech finishes. A new speak
     * within this window cancels it, so back-to-back speeches keep the channel active.
     */
    private static final long INACTIVE_DELAY_MS = 1000L;
    private final IChannelMediaPlayer speakerPlayer;
    private final Object decoder;
    /**
     * Copy-on-write, so callbacks can iterate while listeners are added or removed from other
     * threads.
     */
    private final List<IVoiceOutputListener> voiceOutputListeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper, so inactiveRunnable runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ISpeakErrorListener speakErrorListener;
    /**
     * The speech now playing, or null when idle. Readers copy it to a local first, so a concurrent
     * clear cannot null it between the check and the use.
     */
    private volatile SpeakPayload currentSpeak;
    /**
     * Token of the last speech started. Unlike currentSpeak, it is not cleared on finish or error,
     * so the state context keeps reporting it; it is null before the first speech.
     */
    private volatile String lastSpeakToken;
    /**
     * True from speak() until completion, stop, error or handleError. finishSpeech checks it so a
     * speech is reported finished at most once.
     */
    private volatile boolean playing;

    /**
     * Posted by finishSpeech after the delay to mark the speaker channel inactive.
     */
    private final Runnable inactiveRunnable = new Runnable() {
        @Override
        public void run() {
            speakerPlayer.setActive(false);
        }
    };

    /**
     * Listeners are called on whichever thread triggers the change: the speak() caller for start,
     * and the player callbacks for finish and stop.
     */
    public interface IVoiceOutputListener {
        void onVoiceOutputStarted();

        void onVoiceOutputFinished();

        void onVoiceOutputStop();

        void onVoiceOutputResume();
    }

    /**
     * onHasSpeakButNoAudioData fires when a Speak payload arrives without audio bytes;
     * onAudioObtainError fires on player errors and receives the error text.
     */
    public interface ISpeakErrorListener {
        void onAudioObtainError(String errorMessage);

        void onHasSpeakButNoAudioData();
    }

    /**
     * Speech state context; clientContext() sets playerActivity to "PLAYING" or "FINISHED".
     */
    public static class SpeechStatePayload extends Payload {
        public String token;
        public long offsetInMilliseconds;
        public String playerActivity;

        /**
         * 未播报时的状态
         */
        public SpeechStatePayload() {
            // Idle defaults: empty token, offset 0, FINISHED.
            this("", 0, "FINISHED");
        }

        public SpeechStatePayload(String token, long offsetInMilliseconds, String playerActivity) {
            this.token = token;
            this.offsetInMilliseconds = offsetInMilliseconds;
            this.playerActivity = playerActivity;
        }
    }

    /**
     * Body of the SpeechStarted and SpeechFinished events, carrying only the speech token.
     */
    public static class SpeechEventPayload extends Payload {
        public String token;

        public SpeechEventPayload(String token) {
            this.token = token;
        }
    }

    public VoiceOutputDeviceModule(IChannelMediaPlayer speakerPlayer, IMessageSender messageSender, Object decoder) {
        super(ApiConstants.NAMESPACE, messageSender);
        this.speakerPlayer = speakerPlayer;
        this.decoder = decoder;
        // One listener serves the module's lifetime; each callback updates the shared playing and
        // currentSpeak state and sends the matching event.
        speakerPlayer.addMediaPlayerListener(new IMediaPlayer.SimpleMediaPlayerListener() {
            @Override
            public void onCompletion() {
                // Completion sends SpeechFinished only if a speech is still marked playing.
                finishSpeech(ApiConstants.Events.SPEECHFINISHED);
            }

            @Override
            public void onStopped() {
                // Only the first stop after a start notifies listeners. currentSpeak is left set,
                // but a later completion is ignored because playing is now false.
                if (playing) {
                    playing = false;
                    for (IVoiceOutputListener listener : voiceOutputListeners) {
                        listener.onVoiceOutputStop();
                    }
                }
            }

            @Override
            public void onError(String error, IMediaPlayer.ErrorType errorType) {
                // Copied to a local so a concurrent handleError cannot null it before the token is
                // read. Every player error is reported as a decode error with the player's
                // message.
                SpeakPayload speak = currentSpeak;
                playing = false;
                if (speak != null) {
                    sendEvent(ApiConstants.Events.SPEECHFAILED, new SpeechFailedPayload(speak.token,
                            new SpeechFailedPayload.Error(SpeechFailedPayload.Error.ERROR_DECODE_ERROR, error)));
                }
                if (speakErrorListener != null) {
                    speakErrorListener.onAudioObtainError(error);
                }
            }
        });
    }

    public void addVoiceOutputListener(IVoiceOutputListener listener) {
        // Null and duplicate registrations are ignored.
        if (listener != null && !voiceOutputListeners.contains(listener)) {
            voiceOutputListeners.add(listener);
        }
    }

    public void removeVoiceOutputListener(IVoiceOutputListener listener) {
        voiceOutputListeners.remove(listener);
    }

    public void setSpeakErrorListener(ISpeakErrorListener speakErrorListener) {
        this.speakErrorListener = speakErrorListener;
    }

    /**
     * Cancels a pending deactivation so the speaker channel stays active.
     */
    public void removeInactiveRunnable() {
        handler.removeCallbacks(inactiveRunnable);
    }

    /**
     * 播放出错后：停止播放，回到未播放状态
     */
    public void handleError() {
        // playing is cleared before stop(), so an onStopped callback from it does not notify
        // listeners. No SpeechFinished is sent, and the channel goes inactive at once instead of
        // after the delay.
        playing = false;
        currentSpeak = null;
        speakerPlayer.stop();
        speakerPlayer.setActive(false);
    }

    /**
     * 是否还有Speak在播放
     */
    public boolean exitSpeakInQueue() {
        // True between speak() and completion, stop, error or handleError.
        return playing;
    }

    private void sendEvent(String name, Payload payload) {
        // The same header supplies the message id passed to the sender and the header of the
        // event; no response listener is attached.
        MessageIdHeader header = new MessageIdHeader(getNameSpace(), name);
        messageSender.sendEvent(header.getMessageId(), new Event(header, payload), null);
    }

    private void finishSpeech(String eventName) {
        SpeakPayload speak = currentSpeak;
        // Runs once per speech: a second call, or a call after stop or error, returns early.
        if (!playing || speak == null) {
            return;
        }
        playing = false;
        currentSpeak = null;
        sendEvent(eventName, new SpeechEventPayload(speak.token));
        // Any earlier pending deactivation is replaced, so the one-second delay counts from the
        // latest finish.
        handler.removeCallbacks(inactiveRunnable);
        handler.postDelayed(inactiveRunnable, INACTIVE_DELAY_MS);
        for (IVoiceOutputListener listener : voiceOutputListeners) {
            listener.onVoiceOutputFinished();
        }
    }

    private void speak(SpeakPayload payload) {
        // A Speak without audio is dropped with no state change and no events; only the error
        // callback fires.
        if (payload.audioData == null || payload.audioData.length == 0) {
            if (speakErrorListener != null) {
                speakErrorListener.onHasSpeakButNoAudioData();
            }
            return;
        }
        // Cancels the previous speech's pending deactivation so the channel does not go inactive
        // during playback.
        handler.removeCallbacks(inactiveRunnable);
        currentSpeak = payload;
        lastSpeakToken = payload.token;
        playing = true;
        // Listeners hear of the start and SpeechStarted is sent before play(), so a completion or
        // error raised during play() comes after them.
        for (IVoiceOutputListener listener : voiceOutputListeners) {
            listener.onVoiceOutputStarted();
        }
        sendEvent(ApiConstants.Events.SPEECHSTARTED, new SpeechEventPayload(payload.token));
        // Audio plays from the bytes held in memory.
        speakerPlayer.play(new IMediaPlayer.MediaResource(new ByteArrayInputStream(payload.audioData)));
    }

    @Override
    public void handleDirective(Directive directive) throws HandleDirectiveException {
        String name = directive.getName();
        Payload payload = directive.getPayload();
        // Both the name and the payload class must match. A SPEAK name with another payload class
        // falls through and is rejected with UNSUPPORTED_OPERATION.
        if (ApiConstants.Directives.SPEAK.equals(name) && payload instanceof SpeakPayload) {
            speak((SpeakPayload) payload);
        } else if (ApiConstants.Directives.SETVOICE.equals(name) && payload instanceof SetVoicePayload) {
            Integer voiceId = ((SetVoicePayload) payload).voiceId;
            // A missing voice id is reported as 0.
            sendEvent(ApiConstants.Events.VOICECHANGED, new VoiceChangedPayload(voiceId == null ? 0 : voiceId));
        } else if (!ApiConstants.Directives.MARKSPEECHPROGRESS.equals(name)) {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "voice_output cannot handle the directive " + name);
        }
    }

    @Override
    public ClientContext clientContext() {
        Header header = new Header(getNameSpace(), ApiConstants.Events.SPEECHSTATE);
        // The offset is read from the player only while playing and is 0 otherwise. The token is
        // the last one started, so after a speech finishes the state is FINISHED with that token.
        String activity = playing ? "PLAYING" : "FINISHED";
        long offset = playing ? speakerPlayer.getCurrentPosition() : 0;
        return new ClientContext(header, new SpeechStatePayload(lastSpeakToken, offset, activity));
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> map = new HashMap<>();
        // Keys are the namespace followed directly by the directive name; only SPEAK and SETVOICE
        // have payload classes here.
        map.put(getNameSpace() + ApiConstants.Directives.SPEAK, SpeakPayload.class);
        map.put(getNameSpace() + ApiConstants.Directives.SETVOICE, SetVoicePayload.class);
        return map;
    }

    @Override
    public void release() {
        // Drops the pending deactivation and the listeners; this method does not stop or release
        // the speaker player.
        handler.removeCallbacksAndMessages(null);
        voiceOutputListeners.clear();
    }
}
