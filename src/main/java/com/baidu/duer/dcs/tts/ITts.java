/*
 * Contract for a local speech engine: speak plays text and reports through TtsListener, while tts
 * only synthesizes and streams raw audio chunks to TtsSynthesizeListener.
 */
package com.baidu.duer.dcs.tts;

/**
 * 本地语音合成
 */
public interface ITts {
    void speak(String text, TtsListener listener);

    void tts(String target, TtsSynthesizeListener ttsSynthesizeListener);

    void stop();

    void release();

    interface TtsListener {
        void onTtsStart();

        void onTtsFinish();

        void onTtsError(String errorMessage);
    }

    interface TtsSynthesizeListener {
        void onSynthesizeStart();

        /**
         * audioSize is the count of valid bytes in audioData.
         */
        void onSynthesizeDataArrived(byte[] audioData, int audioSize);

        void onSynthesizeFinish();

        void onTtsError(String errorMessage);

        void onSpeechSynthesizerStop();
    }
}
