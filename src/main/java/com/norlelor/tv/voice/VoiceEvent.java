/*
 * Builds the Bundle for one voice event. The constructor writes the type and optional keywords,
 * setters add an episode index or a seek offset, and toBundle hands out a copy to send. The
 * constructor and the seek setter are package-private, so outside code gets events through
 * VoiceEventFactory.
 */
package com.norlelor.tv.voice;

import android.os.Bundle;

/**
 * 发给视频应用的语音事件；以 Bundle 传递
 */
public class VoiceEvent {
    public static final int TYPE_KEYWORDS = 1;
    public static final int TYPE_PLAY = 2;
    public static final int TYPE_SEARCH = 3;
    public static final int TYPE_SEEK_OFFSET = 4;
    public static final int TYPE_NEXT_EPISODE = 5;
    public static final int TYPE_PREVIOUS_EPISODE = 6;

    public static final String EXTRA_EVENT_TYPE = "com.norlelor.tv.sdk.extra.EXTRA_EVENT_TYPE";
    public static final String EXTRA_KEYWORDS = "com.norlelor.tv.sdk.extra.EXTRA_KEYWORDS";
    public static final String EXTRA_EPISODE_INDEX = "com.norlelor.tv.sdk.extra.EXTRA_EPISODE_INDEX";
    public static final String EXTRA_SEEK_OFFSET = "com.norlelor.tv.sdk.extra.EXTRA_SEEK_OFFSET";

    private final Bundle data = new Bundle();

    /**
     * Null keywords leave EXTRA_KEYWORDS out of the bundle instead of storing null.
     */
    VoiceEvent(int type, String keywords) {
        data.putInt(EXTRA_EVENT_TYPE, type);
        if (keywords != null) {
            data.putString(EXTRA_KEYWORDS, keywords);
        }
    }

    /**
     * 剧集序号（从 1 开始）
     */
    public VoiceEvent setEpisodeIndex(int episodeIndex) {
        data.putInt(EXTRA_EPISODE_INDEX, episodeIndex);
        return this;
    }

    VoiceEvent setSeekOffset(long offsetMs) {
        data.putLong(EXTRA_SEEK_OFFSET, offsetMs);
        return this;
    }

    Bundle toBundle() {
        // A copy, so calling a setter after dispatch does not change a bundle that was already
        // handed out.
        return new Bundle(data);
    }
}
