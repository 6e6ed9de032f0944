/*
 * Maps integer stream type codes to enum constants covering video, audio, private and auxiliary
 * kinds. getValue gives the code of a constant and the static valueOf(int) goes the other way by
 * testing each constant in turn, while toString prints only the code. Codes that match no constant
 * decode to the reserved type, so an unknown code cannot be recovered after decoding.
 */
package com.selnelor.dtv.network.service;

/**
 * Desc: Enum of the audio stream Type.
 */

public enum EnStreamType {
    /**
     * Code 0x00 doubles as the fallback for every unknown code in valueOf.
     */
    HI_PSISI_STREAM_RESERVED(0x00),
    HI_PSISI_STREAM_VIDEO_MPEG1(0x01),
    HI_PSISI_STREAM_VIDEO_MPEG2(0x02),
    HI_PSISI_STREAM_AUDIO_MPEG1(0x03),
    HI_PSISI_STREAM_AUDIO_MPEG2(0x04),
    HI_PSISI_STREAM_PRIVATE_SECTIONS(0x05),
    HI_PSISI_STREAM_PRIVATE_PES(0x06),
    HI_PSISI_STREAM_MHEG(0x07),
    HI_PSISI_STREAM_DSM_CC(0x08),
    HI_PSISI_STREAM_TYPE_H2221(0x09),
    HI_PSISI_STREAM_TYPE_A(0x0A),
    HI_PSISI_STREAM_TYPE_B(0x0B),
    HI_PSISI_STREAM_TYPE_C(0x0C),
    HI_PSISI_STREAM_TYPE_D(0x0D),
    HI_PSISI_STREAM_TYPE_AUX(0x0E),
    HI_PSISI_STREAM_AUDIO_AAC_ADTS(0x0F),
    HI_PSISI_STREAM_VIDEO_MPEG4(0x10),
    HI_PSISI_STREAM_AUDIO_AAC_LATM(0x11),
    HI_PSISI_STREAM_AUDIO_AAC_RAW(0x12),
    /**
     * Codes jump here: 0x13 to 0x1A have no constant, and 0x1B is 27.
     */
    HI_PSISI_STREAM_VIDEO_H264(0x1B),
    HI_PSISI_STREAM_VIDEO_HEVC(0x24),
    HI_PSISI_STREAM_VIDEO_AVS(0x42),
    HI_PSISI_STREAM_AUDIO_AVS(0x43),
    /**
     * Declaration order is not code order from here: 0xEA (234) comes before 0xE6 (230) and 0x81
     * (129), so ordinal() must not stand in for the code or for sorting by code.
     */
    HI_PSISI_STREAM_VIDEO_WM9(0xEA),
    HI_PSISI_STREAM_AUDIO_WM9(0xE6),
    /**
     * 0x81 is 129 and 0x85 is 133; the audio codes 0x90 to 0x92 are 144 to 146.
     */
    HI_PSISI_STREAM_AUDIO_AC3(0x81),
    HI_PSISI_STREAM_AUDIO_DTS(0x85),
    HI_PSISI_STREAM_AUDIO_DRA(0x90),
    HI_PSISI_STREAM_AUDIO_EAC3(0x91),
    HI_PSISI_STREAM_AUDIO_AC4(0x92);

    /**
     * Holds the numeric code; the zero initializer is always overwritten by the constructor.
     */
    private int mIndex = 0x00;

    private EnStreamType(int index) {
        this.mIndex = index;
    }

    public int getValue() {
        return this.mIndex;
    }

    /**
     * Returns the code after a space, e.g. " 27" for HI_PSISI_STREAM_VIDEO_H264, so string
     * concatenation and logging show numbers, not names; use name() for the constant name.
     */
    @Override
    public String toString() {
        return " " + this.mIndex;
    }

    /**
     * Overloads the built-in valueOf(String), which still resolves constant names; this one
     * compares the code against each constant in turn and returns the match.
     */
    public static EnStreamType valueOf(int value) {
        EnStreamType result;
        // Every code is distinct, so the order of these tests affects only speed, not the result.
        if (value == EnStreamType.HI_PSISI_STREAM_RESERVED.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_RESERVED;
        } else if (value == EnStreamType.HI_PSISI_STREAM_VIDEO_MPEG1.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_VIDEO_MPEG1;
        } else if (value == EnStreamType.HI_PSISI_STREAM_VIDEO_MPEG2.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_VIDEO_MPEG2;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_MPEG1.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_MPEG1;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_MPEG2.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_MPEG2;
        } else if (value == EnStreamType.HI_PSISI_STREAM_PRIVATE_SECTIONS.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_PRIVATE_SECTIONS;
        } else if (value == EnStreamType.HI_PSISI_STREAM_PRIVATE_PES.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_PRIVATE_PES;
        } else if (value == EnStreamType.HI_PSISI_STREAM_MHEG.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_MHEG;
        } else if (value == EnStreamType.HI_PSISI_STREAM_DSM_CC.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_DSM_CC;
        } else if (value == EnStreamType.HI_PSISI_STREAM_TYPE_H2221.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_TYPE_H2221;
        } else if (value == EnStreamType.HI_PSISI_STREAM_TYPE_A.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_TYPE_A;
        } else if (value == EnStreamType.HI_PSISI_STREAM_TYPE_B.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_TYPE_B;
        } else if (value == EnStreamType.HI_PSISI_STREAM_TYPE_C.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_TYPE_C;
        } else if (value == EnStreamType.HI_PSISI_STREAM_TYPE_D.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_TYPE_D;
        } else if (value == EnStreamType.HI_PSISI_STREAM_TYPE_AUX.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_TYPE_AUX;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_AAC_ADTS.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_AAC_ADTS;
        } else if (value == EnStreamType.HI_PSISI_STREAM_VIDEO_MPEG4.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_VIDEO_MPEG4;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_AAC_LATM.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_AAC_LATM;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_AAC_RAW.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_AAC_RAW;
        } else if (value == EnStreamType.HI_PSISI_STREAM_VIDEO_H264.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_VIDEO_H264;
        } else if (value == EnStreamType.HI_PSISI_STREAM_VIDEO_HEVC.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_VIDEO_HEVC;
        } else if (value == EnStreamType.HI_PSISI_STREAM_VIDEO_AVS.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_VIDEO_AVS;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_AVS.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_AVS;
        } else if (value == EnStreamType.HI_PSISI_STREAM_VIDEO_WM9.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_VIDEO_WM9;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_WM9.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_WM9;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_AC3.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_AC3;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_DTS.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_DTS;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_DRA.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_DRA;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_EAC3.getValue()) {
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_EAC3;
        } else if (value == EnStreamType.HI_PSISI_STREAM_AUDIO_AC4.getValue()) {
            // A constant added to the enum also needs a branch in this chain, otherwise its code
            // decodes to the reserved type.
            result = EnStreamType.HI_PSISI_STREAM_AUDIO_AC4;
        } else {
            // Unmatched codes such as 0x13 or -1 land here, giving HI_PSISI_STREAM_RESERVED, which
            // callers cannot tell apart from a genuine 0x00.
            result = EnStreamType.HI_PSISI_STREAM_RESERVED;
        }
        return result;
    }
}
