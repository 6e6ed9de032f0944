/*
 * Maps integer audio description codes to enum constants and back; codes other than 0 to 3 fall
 * back to the undefined type.
 */
package com.selnelor.dtv.network.service;

/**
 * Desc: Enum of the audio Type.
 */

public enum EnAudioType {
    HI_DESC_AUDIO_UNDEFINED(0),
    HI_DESC_AUDIO_VISUAL_IMPAIRED_COMMENTARY(1),
    HI_DESC_AUDIO_HEARING_IMPAIRED(2),
    HI_DESC_AUDIO_CLEAN_EFFACTS(3);

    private int mIndex = 0x00;

    private EnAudioType(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return this.mIndex;
    }

    /**
     * Yields the code after a space, e.g. " 2" for hearing impaired, not the constant name.
     */
    @Override
    public String toString() {
        return " " + this.mIndex;
    }

    /**
     * Overloads Enum.valueOf(String); an unknown code such as 7 returns HI_DESC_AUDIO_UNDEFINED,
     * the same result as code 0.
     */
    public static EnAudioType valueOf(int value) {
        EnAudioType result;
        if (value == HI_DESC_AUDIO_UNDEFINED.getValue()) {
            result = HI_DESC_AUDIO_UNDEFINED;
        } else if (value == HI_DESC_AUDIO_CLEAN_EFFACTS.getValue()) {
            result = HI_DESC_AUDIO_CLEAN_EFFACTS;
        } else if (value == HI_DESC_AUDIO_HEARING_IMPAIRED.getValue()) {
            result = HI_DESC_AUDIO_HEARING_IMPAIRED;
        } else if (value == HI_DESC_AUDIO_VISUAL_IMPAIRED_COMMENTARY.getValue()) {
            result = HI_DESC_AUDIO_VISUAL_IMPAIRED_COMMENTARY;
        } else {
            result = EnAudioType.HI_DESC_AUDIO_UNDEFINED;
        }
        return result;
    }
}
