/*
 * Holds the string keys for the screen extended card directive namespace: one namespace value and,
 * in a nested class, the directive names that a handler compares against a directive's name. Every
 * member is a compile-time String constant, which is what lets these values serve as case labels
 * in a switch statement. ScreenExtendDirectiveHandler switches on seventeen of the twenty
 * directive names.
 */
package com.baidu.duer.commons.dcs.module.screen.extend.card;

/**
 * 屏幕显示相关协议解析的常量。
 * 命名空间：ai.dueros.device_interface.screen_extended_card
 *
 */

public final class ScreenExtendCardConstants {

    /**
     * Namespace string for this group of directives; ScreenExtendDirectiveHandler.handle compares
     * only directive names and never reads this value.
     */
    public static final String  NAMESPACE = "ai.dueros.device_interface.screen_extended_card";


    /**
     * Directive names as they arrive in a directive's name field. Matching is exact and
     * case-sensitive because a String switch uses equals, so renaming a value here changes which
     * incoming name reaches a handler method. CLEAR_CAPTCHA, RENDER_STAR_CARD and RENDER_STAR_PAGE
     * have no case in the handler.
     */
    public static final class Directives {

        /**
         * 拉起手机验证码
         */
        public static final String RENDER_CAPTCHA = "RenderCaptcha";

        /**
         * 清除手机验证码
         */
        public static final String CLEAR_CAPTCHA = "ClearCaptcha";
        /**
         * 渲染天气
         */
        public static final String RENDER_WEATHER = "RenderWeather";
        /**
         * 空气质量
         */
        public static final String RENDER_AIR_QUALITY = "RenderAirQuality";
        /**
         * 股票卡片
         */
        public static final String RENDER_STOCK = "RenderStock";
        /**
         * 明星卡片
         */
        public static final String RENDER_STAR_CARD = "RenderStarCard";
        /**
         * 百科卡片
         */
        public static final String RENDER_BAIKE = "RenderBaike";
        /**
         * 日期卡片
         */
        public static final String RENDER_DATE = "RenderDate";
        /**
         * 限号卡片
         */
        public static final String RENDER_TRAFFIC_RESTRICTION = "RenderTrafficRestriction";
        /**
         * 提醒卡片
         */
        public static final String RENDER_NOTICE_MESSAGE = "RenderNoticeMessage";

        /**
         * 明星百科
         */
        public static final String RENDER_STAR_PAGE = "RenderStarPage";
        /**
         * 新闻列表
         */
        public static final String RENDER_NEWS_LIST = "RenderNewsList";
        /**
         * 视频列表
         */
        public static final String RENDER_VIDEO_LIST = "RenderVideoList";
        /**
         * 视频列表（单个视频）
         */
        public static final String RENDER_VIDEO_PLAYER_INFO = "RenderVideoPlayerInfo";
        /**
         * 专辑列表
         */
        public static final String RENDER_AUDIO_LIST = "RenderAudioList";
        /**
         * 专辑列表（单个音频）
         */
        public static final String RENDER_PLAYER_INFO = "RenderPlayerInfo";
        /**
         * 倒计时当前计时
         */
        public static final String RENDER_ACTIVE_TIMER = "RenderActiveTimer";
        /**
         * 闹钟
         */
        public static final String RENDER_ACTIVE_ALARM = "RenderActiveAlarm";
        /**
         * 闹钟列表
         */
        public static final String RENDER_ALARM_LIST = "RenderAlarmList";
        /**
         * 倒计时列表
         */
        public static final String RENDER_TIMER_LIST = "RenderTimerList";
    }
}
