/*
 * Immutable pair of the text to speak and the listener for that utterance, so both travel as one
 * value.
 */
package com.baidu.duer.dcs.tts;

/**
 * 一次播报的文本和它的监听者
 */
public class TtsListenerWithText {
    private final String text;
    private final ITts.TtsListener listener;

    public TtsListenerWithText(String text, ITts.TtsListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public ITts.TtsListener getListener() {
        return listener;
    }
}
