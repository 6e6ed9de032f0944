/*
 * Lists audio track output modes, each tied to a fixed integer code 0 to 8. getValue gives a
 * constant's code, and valueOf(int) turns a code back into its constant, so a mode can pass
 * through plain integer settings and return intact.
 */
package com.selnelor.dtv.play;

/**
 * EnAudioTrackMode
 */

public enum EnAudioTrackMode {

    AUDIO_TRACK_STEREO(0),

    AUDIO_TRACK_DOUBLE_MONO(1),

    AUDIO_TRACK_DOUBLE_LEFT(2),

    AUDIO_TRACK_DOUBLE_RIGHT(3),

    AUDIO_TRACK_EXCHANGE(4),

    AUDIO_TRACK_ONLY_RIGHT(5),

    AUDIO_TRACK_ONLY_LEFT(6),

    AUDIO_TRACK_MUTED(7),

    /**
     * Also the catch-all result of valueOf, returned for 8 and for any code outside 0 to 7.
     */
    AUDIO_TRACK_BUTT(8),
    ;

    /**
     * Set once by the constructor, so the zero default never survives for any constant.
     */
    private int mIndex = 0;

    EnAudioTrackMode(int index) {
        mIndex = index;
    }

    /**
     * getValue
     *
     * @return index
     */
    public int getValue() {
        return mIndex;
    }

    /**
     * valueOf
     *
     * @param eteletext index
     * @return mode
     */
    public static EnAudioTrackMode valueOf(int eteletext) {
        // Checks codes in declaration order: 5 fails five tests and returns
        // AUDIO_TRACK_ONLY_RIGHT, while -1 or 9 fall through to AUDIO_TRACK_BUTT; this overloads
        // the built-in valueOf(String), which looks up by name instead.
        if (eteletext == AUDIO_TRACK_STEREO.getValue()) {
            return AUDIO_TRACK_STEREO;
        } else if (eteletext == AUDIO_TRACK_DOUBLE_MONO.getValue()) {
            return AUDIO_TRACK_DOUBLE_MONO;
        } else if (eteletext == AUDIO_TRACK_DOUBLE_LEFT.getValue()) {
            return AUDIO_TRACK_DOUBLE_LEFT;
        } else if (eteletext == AUDIO_TRACK_DOUBLE_RIGHT.getValue()) {
            return AUDIO_TRACK_DOUBLE_RIGHT;
        } else if (eteletext == AUDIO_TRACK_EXCHANGE.getValue()) {
            return AUDIO_TRACK_EXCHANGE;
        } else if (eteletext == AUDIO_TRACK_ONLY_RIGHT.getValue()) {
            return AUDIO_TRACK_ONLY_RIGHT;
        } else if (eteletext == AUDIO_TRACK_ONLY_LEFT.getValue()) {
            return AUDIO_TRACK_ONLY_LEFT;
        } else if (eteletext == AUDIO_TRACK_MUTED.getValue()) {
            return AUDIO_TRACK_MUTED;
        } else {
            return AUDIO_TRACK_BUTT;
        }
    }
}
