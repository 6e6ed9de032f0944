/*
 * Command names for voice actions, covering playback control, searches by field, pause, stop,
 * skip, close, navigation and score lookup; each value is the constant's own name in lowercase.
 */
package com.calrara.cibnspeechlib;

/**
 * Interface fields are implicitly public static final, so callers read them as
 * CIBNSpeechConstant.PAUSE or by implementing the interface.
 */
public interface CIBNSpeechConstant {
    /**
     *  播放指定集
     */
    String PLAY_INDEX = "play_index";

    /**
     *  播放上一个
     */
    String PLAY_LAST = "play_last";

    /**
     *  播放下一个
     */
    String PLAY_NEXT = "play_next";

    /**
     *  搜索年份
     */
    String SEARCH_YEAR = "search_year";

    /**
     *  搜索类型
     */
    String SEARCH_TYPE = "search_type";

    /**
     *  搜索演员
     */
    String SEARCH_ACTOR = "search_actor";

    /**
     *  搜索导演
     */
    String SEARCH_DIRECTOR = "search_director";

    /**
     *  搜索地区
     */
    String SEARCH_AREA = "search_area";

    /**
     *  搜索作品
     */
    String SEARCH_TITLE = "search_title";

    /**
     *  暂停（暂停播放）
     */
    String PAUSE = "pause";

    /**
     *  停止
     */
    String STOP = "stop";

    /**
     *  跳过（前进）
     */
    String SKIP = "skip";

    /**
     *  关闭
     */
    String CLOSE = "close";

    /**
     *  退出
     */
    String BACK_OUT = "back_out";

    /**
     *  回到主页
     */
    String BACK_HOME = "back_home";

    /**
     * 播放中命令
     */
    String PLAYING = "playing";

    /**
     * 查询评分
     */
    String SEARCH_SCORE = "search_score";
}
