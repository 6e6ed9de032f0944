// Stand-in for the speech SDK's shared parameters.
package com.baidu.speech.utils;

public class CommonParam {
    public static final String TAG_TIME_TYPE_ASR = "time_asr";
    public static final String TAG_TIME_TYPE_WP = "time_wp";
    /**
     * Recognition server address; set from the request parameters.
     */
    public static volatile String REQUEST_URL = "";
    public static volatile String AGENT_URL = "";
    /**
     * Wall-clock time (ms) of the audio start, used for wake-up back-tracking.
     */
    public static volatile long Audio_MILS;
}
