/*
 * Routes an incoming directive to one protected method per directive name, chosen by an exact
 * match of directive.name against the constants in ScreenExtendCardConstants.Directives. handle is
 * the single entry point: it passes the same directive and the possibly null callback through
 * unchanged. The class keeps no fields, so nothing carries over from one directive to the next.
 * Every protected handler here has an empty body, so a directive has no effect unless a subclass
 * overrides the matching method. Names with no case fall to default and are dropped without error.
 */
package com.baidu.duer.commons.dcs.module.screen.extend.card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

/**
 * Adds only name-based dispatch on top of DirectiveNamespaceHandler and holds no state, so one
 * instance can serve any number of directives in turn.
 */
public class ScreenExtendDirectiveHandler extends DirectiveNamespaceHandler {

    /**
     * Calls at most one protected method and then returns. The callback is neither checked nor
     * invoked here, so any reply through it, and any null check on it, is left to the method that
     * is chosen.
     */
    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback)
            throws DuerException {
        // A String switch compares with equals, so a null directive.name would throw
        // NullPointerException before any case is tried. The case labels compile only because the
        // constants are static final String literals.
        switch (directive.name) {
            // For example, a directive named RenderNewsList equals RENDER_NEWS_LIST, so
            // handleRenderNewsList runs and the break skips every later case.
            case ScreenExtendCardConstants.Directives.RENDER_NEWS_LIST:
                handleRenderNewsList(directive, callback);
                break;
            // RenderVideoList and RenderVideoPlayerInfo are separate names with separate methods:
            // the list form goes here, and the single video form goes to
            // handleRenderVideoPlayerInfo further down.
            case ScreenExtendCardConstants.Directives.RENDER_VIDEO_LIST:
                handleRenderVideoList(directive, callback);
                break;
            // RenderAudioList is the album list; a single track arrives as RenderPlayerInfo and is
            // routed on its own below.
            case ScreenExtendCardConstants.Directives.RENDER_AUDIO_LIST:
                handleRenderAudioList(directive, callback);
                break;
            case ScreenExtendCardConstants.Directives.RENDER_DATE:
                handleRenderDateCard(directive, callback);
                break;
            case ScreenExtendCardConstants.Directives.RENDER_STOCK:
                handleRenderStockCard(directive, callback);
                break;
            case ScreenExtendCardConstants.Directives.RENDER_WEATHER:
                handleRenderWeatherCard(directive, callback);
                break;
            case ScreenExtendCardConstants.Directives.RENDER_BAIKE:
                handleRenderBaike(directive, callback);
                break;
            // RENDER_PLAYER_INFO holds RenderPlayerInfo, the single audio form that pairs with
            // RenderAudioList above.
            case ScreenExtendCardConstants.Directives.RENDER_PLAYER_INFO:
                handleRenderPlayerInfo(directive, callback);
                break;
            case ScreenExtendCardConstants.Directives.RENDER_VIDEO_PLAYER_INFO:
                handleRenderVideoPlayerInfo(directive, callback);
                break;
            // Timers and alarms each have an active form and a list form, four distinct names
            // mapped one to one onto four methods.
            case ScreenExtendCardConstants.Directives.RENDER_ACTIVE_TIMER:
                handleRenderActiveTimer(directive, callback);
                break;
            case ScreenExtendCardConstants.Directives.RENDER_TIMER_LIST:
                handleRenderTimerList(directive, callback);
                break;
            case ScreenExtendCardConstants.Directives.RENDER_ACTIVE_ALARM:
                handleRenderActiveAlarm(directive, callback);
                break;
            case ScreenExtendCardConstants.Directives.RENDER_ALARM_LIST:
                handleRenderAlarmList(directive, callback);
                break;
            case ScreenExtendCardConstants.Directives.RENDER_NOTICE_MESSAGE:
                handleRenderNoticeMessage(directive, callback);
                break;
            // The constant is RENDER_TRAFFIC_RESTRICTION but the method name ends in Card; only
            // this case ties the two together.
            case ScreenExtendCardConstants.Directives.RENDER_TRAFFIC_RESTRICTION:
                handleRenderTrafficRestrictionCard(directive, callback);
                break;
            // Only RenderCaptcha is dispatched; ClearCaptcha has a constant but no case, so it
            // reaches default.
            case ScreenExtendCardConstants.Directives.RENDER_CAPTCHA:
                handleRenderCaptcha(directive, callback);
                break;
            // Air quality is dispatched apart from weather: RenderAirQuality and RenderWeather
            // reach different methods.
            case ScreenExtendCardConstants.Directives.RENDER_AIR_QUALITY:
                handleRenderAirQuality(directive, callback);
                break;
            // Any name without a case ends here, such as RenderStarCard, RenderStarPage,
            // ClearCaptcha or a misspelled name. No method runs, no exception is thrown and the
            // callback is not touched.
            default:
                break;
        }
    }

    /**
     * 新闻列表
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderNewsList(@NonNull Directive directive,
                                        @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 视频列表
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderVideoList(@NonNull Directive directive,
                                         @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 专辑列表
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderAudioList(@NonNull Directive directive,
                                         @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 日期卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderDateCard(@NonNull Directive directive,
                                        @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 股票卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderStockCard(@NonNull Directive directive,
                                         @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 天气卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderWeatherCard(@NonNull Directive directive,
                                           @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 百科卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderBaike(@NonNull Directive directive,
                                     @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 音乐卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderPlayerInfo(@NonNull Directive directive,
                                          @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 视频卡片（单个视频）
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderVideoPlayerInfo(@NonNull Directive directive,
                                               @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 活动中的定时器卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderActiveTimer(@NonNull Directive directive,
                                           @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 定时器列表卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderTimerList(@NonNull Directive directive,
                                         @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 活动中的闹钟卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderActiveAlarm(@NonNull Directive directive,
                                           @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 闹钟列表卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderAlarmList(@NonNull Directive directive,
                                         @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 提醒卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderNoticeMessage(@NonNull Directive directive,
                                             @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 限号卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderTrafficRestrictionCard(@NonNull Directive directive,
                                                      @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 拉起验证码
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderCaptcha(@NonNull Directive directive,
                                       @Nullable DirectiveHandlerCallback callback) {

    }

    /**
     * 渲染空气质量卡片
     *
     * @param directive 携带的数据
     * @param callback  返回回调
     */
    protected void handleRenderAirQuality(@NonNull Directive directive,
                                          @Nullable DirectiveHandlerCallback callback) {

    }
}
