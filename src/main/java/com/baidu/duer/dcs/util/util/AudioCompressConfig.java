/*
 * Picks the uplink audio format string: BV when both isDcs and the compress flag are true,
 * otherwise PCM.
 */
package com.baidu.duer.dcs.util.util;

/**
 * 上行音频的压缩格式：DCS链路且开启压缩时用BV压缩，否则为PCM
 */
public class AudioCompressConfig {
    public static final String AUDIO_FORMAT_PCM = "AUDIO_L16_RATE_16000_CHANNELS_1";
    public static final String AUDIO_FORMAT_BV = "AUDIO_BV32_RATE_16000_CHANNELS_1";
    public static boolean isDcs = false;
    public static String CURRENT_AUDIO_COMPRESS_TYPE = AUDIO_FORMAT_PCM;
    private static boolean compress = false;

    public static void setCompress(boolean isCompress) {
        compress = isCompress;
        // CURRENT_AUDIO_COMPRESS_TYPE is recomputed only here, so isDcs must already hold its
        // value when setCompress is called.
        CURRENT_AUDIO_COMPRESS_TYPE = isBVCompressed() ? AUDIO_FORMAT_BV : AUDIO_FORMAT_PCM;
    }

    public static boolean isBVCompressed() {
        return isDcs && compress;
    }
}
