/*
 * Static factory with one method per event type. Each method fixes the type code, and only the
 * keyword, play and search events carry text. The other events pass null, so their bundles hold no
 * EXTRA_KEYWORDS entry.
 */
package com.norlelor.tv.voice;

/**
 * 语音事件工厂
 */
public final class VoiceEventFactory {
    private VoiceEventFactory() {
    }

    /**
     * 关键词指令，如“播放”“暂停”“全屏播放”“退出”
     */
    public static VoiceEvent createKeywordsEvent(String keywords) {
        return new VoiceEvent(VoiceEvent.TYPE_KEYWORDS, keywords);
    }

    /**
     * 按片名播放
     */
    public static VoiceEvent createPlayEvent(String name) {
        return new VoiceEvent(VoiceEvent.TYPE_PLAY, name);
    }

    public static VoiceEvent createSearchEvent(String keywords) {
        return new VoiceEvent(VoiceEvent.TYPE_SEARCH, keywords);
    }

    /**
     * 相对当前位置快进（正）或快退（负），单位毫秒
     */
    public static VoiceEvent createSeekOffsetEvent(long offsetMs) {
        // createSeekOffsetEvent(-15000) gives type 4 with EXTRA_SEEK_OFFSET set to -15000 and no
        // keywords.
        return new VoiceEvent(VoiceEvent.TYPE_SEEK_OFFSET, null).setSeekOffset(offsetMs);
    }

    public static VoiceEvent createNextEpisodeEvent() {
        return new VoiceEvent(VoiceEvent.TYPE_NEXT_EPISODE, null);
    }

    public static VoiceEvent createPreviousEpisodeEvent() {
        return new VoiceEvent(VoiceEvent.TYPE_PREVIOUS_EPISODE, null);
    }
}
