/*
 * Synthesizes text with the engine held by TtsWrapper, buffers every audio chunk in memory, then
 * wraps them in one Speak directive carrying the caller's dialog id. The directive goes to
 * IDirectiveListener first and onDecodeFinish second; errors, including a missing engine, go only
 * to onDecodeError.
 */
package com.baidu.duer.dcs.tts;

import com.baidu.duer.dcs.devicemodule.voiceoutput.message.ApiConstants;
import com.baidu.duer.dcs.devicemodule.voiceoutput.message.SpeakPayload;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * 用本地合成把文本变成一条带音频的Speak指令
 */
public class TtsToSpeakDirectiveData {
    private final TtsWrapper ttsWrapper;

    public interface IDecodeListener {
        void onDecodeError(String errorMessage);

        void onDecodeFinish();
    }

    public interface IDirectiveListener {
        void onDirective(Directive directive);
    }

    public TtsToSpeakDirectiveData(TtsWrapper ttsWrapper) {
        this.ttsWrapper = ttsWrapper;
    }

    public void toSpeakDirective(final String text, final String dialogRequestId,
                                 final IDirectiveListener directiveListener, final IDecodeListener decodeListener) {
        ITts tts = ttsWrapper.getTts();
        // Without an engine the call fails fast through decodeListener, and directiveListener is
        // never invoked.
        if (tts == null) {
            decodeListener.onDecodeError("local tts not initialized");
            return;
        }
        // Chunks accumulate here across callbacks; the buffer is read only once synthesis
        // finishes.
        final ByteArrayOutputStream audio = new ByteArrayOutputStream();
        tts.tts(text, new ITts.TtsSynthesizeListener() {
            @Override
            public void onSynthesizeStart() {
            }

            @Override
            public void onSynthesizeDataArrived(byte[] audioData, int audioSize) {
                // Only the first audioSize bytes of each chunk are valid, so the write is bounded
                // by it.
                audio.write(audioData, 0, audioSize);
            }

            @Override
            public void onSynthesizeFinish() {
                SpeakPayload payload = new SpeakPayload();
                // The random token ties the payload to its audio: url is "cid:" followed by the
                // same UUID string.
                payload.token = UUID.randomUUID().toString();
                payload.format = "AUDIO_L16_RATE_16000_CHANNELS_1";
                payload.content = text;
                payload.url = "cid:" + payload.token;
                // toByteArray copies everything buffered so far into the payload; the format
                // string above is the same for every directive.
                payload.audioData = audio.toByteArray();
                Directive directive = new Directive();
                directive.header = new DialogRequestIdHeader(ApiConstants.NAMESPACE,
                        ApiConstants.Directives.SPEAK, dialogRequestId);
                directive.payload = payload;
                directiveListener.onDirective(directive);
                decodeListener.onDecodeFinish();
            }

            @Override
            public void onTtsError(String errorMessage) {
                decodeListener.onDecodeError(errorMessage);
            }

            @Override
            public void onSpeechSynthesizerStop() {
            }
        });
    }
}
