/*
 * Carries a progress-marking message: a token plus a list of points, each pairing a position in
 * the text with a position in the audio. toString renders the token and every point.
 */
package com.baidu.duer.dcs.devicemodule.voiceoutput.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;
import java.util.List;

public class MarkSpeechProgressPayload extends Payload implements Serializable {

    public String token;
    public List<Progress> progress;

    @Override
    public String toString() {
        return "MarkSpeechProgressPayload{"
                + "token='" + token + '\''
                + ", progress=" + progress
                + '}';
    }

    /**
     * One mark; for example, contentOffsetInCharacters 120 with audioOffsetInMilliseconds 4500
     * pairs character 120 with 4.5 s of audio.
     */
    public static final class Progress implements Serializable {
        public long contentOffsetInCharacters;
        public long audioOffsetInMilliseconds;

        @Override
        public String toString() {
            return "Progress{"
                    + "contentOffsetInCharacters=" + contentOffsetInCharacters
                    + ", audioOffsetInMilliseconds=" + audioOffsetInMilliseconds
                    + '}';
        }
    }
}
