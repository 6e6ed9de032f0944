/*
 * A speech synthesizer contract: set a callback, call start, then feed an input stream. Results
 * arrive as an audio path or an error message, and cancel stops the work. NullSynthesisCallback is
 * an empty callback that can stand in where no listener is wanted.
 */
package com.baidu.duer.dcs.androidsystemimpl.player;

import java.io.InputStream;

public interface SpeechSynthesizer2 {

    void start();

    void setListener(SynthesisCallback listener);
    void feed(InputStream input);
    void cancel();

    public interface SynthesisCallback {

        void onResult(String audioPath);

        void onError(String errorMessage);
    }

    class NullSynthesisCallback implements SynthesisCallback {

        @Override
        public void onResult(String audioPath) {
        }

        @Override
        public void onError(String errorMessage) {
        }
    }
}
