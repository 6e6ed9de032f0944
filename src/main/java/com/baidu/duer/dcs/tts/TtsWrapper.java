/*
 * Holder for the optional local engine: getTts returns null until setTts runs, and release clears
 * the reference before releasing the old engine, so isAvailable reports false from then on.
 */
package com.baidu.duer.dcs.tts;

/**
 * 持有本地合成引擎（initLocalTts之后才有）
 */
public class TtsWrapper {
    private volatile ITts tts;

    public void setTts(ITts tts) {
        this.tts = tts;
    }

    public ITts getTts() {
        return tts;
    }

    public boolean isAvailable() {
        return tts != null;
    }

    public void release() {
        ITts t = tts;
        tts = null;
        if (t != null) {
            t.release();
        }
    }
}
