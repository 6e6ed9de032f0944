/*
 * Routes seventeen information-card rendering names to one overridable void hook each, after the
 * inherited handling declines a directive. handleScreen returns false on every path, so handle()
 * reports a directive as handled only when the superclass does, no matter which hook ran. Every
 * default hook passes the directive and callback to doNothing.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScreenExtendDirectiveHandler extends DirectiveNameHandler {
    /**
     * Private and always false. The callback comes straight from handle() and may be null,
     * although the hooks mark it non-null.
     */
    private boolean handleScreen(@NonNull Directive directive, @Nullable Callback callback) {
        // Matching is exact and case-sensitive, and a null name throws NullPointerException from
        // the string switch.
        switch (directive.name) {
            case "RenderAirQuality":
                handleRenderAirQuality(directive, callback);
                break;
            // Four names differ from their hooks: RenderWeather, RenderTrafficRestriction,
            // RenderStock and RenderDate go to methods ending in Card, so search by the hook name
            // when overriding.
            case "RenderWeather":
                handleRenderWeatherCard(directive, callback);
                break;
            case "RenderTrafficRestriction":
                handleRenderTrafficRestrictionCard(directive, callback);
                break;
            case "RenderStock":
                handleRenderStockCard(directive, callback);
                break;
            case "RenderDate":
                handleRenderDateCard(directive, callback);
                break;
            case "RenderNoticeMessage":
                handleRenderNoticeMessage(directive, callback);
                break;
            case "RenderBaike":
                handleRenderBaike(directive, callback);
                break;
            case "RenderPlayerInfo":
                handleRenderPlayerInfo(directive, callback);
                break;
            case "RenderAudioList":
                handleRenderAudioList(directive, callback);
                break;
            case "RenderAlarmList":
                handleRenderAlarmList(directive, callback);
                break;
            case "RenderActiveAlarm":
                handleRenderActiveAlarm(directive, callback);
                break;
            case "RenderTimerList":
                handleRenderTimerList(directive, callback);
                break;
            case "RenderActiveTimer":
                handleRenderActiveTimer(directive, callback);
                break;
            case "RenderVideoList":
                handleRenderVideoList(directive, callback);
                break;
            case "RenderVideoPlayerInfo":
                handleRenderVideoPlayerInfo(directive, callback);
                break;
            case "RenderCaptcha":
                handleRenderCaptcha(directive, callback);
                break;
            case "RenderNewsList":
                handleRenderNewsList(directive, callback);
                break;
            // Unlisted names fall through silently, with no hook and no doNothing call, and the
            // result stays false.
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        // Short-circuit: when the superclass returns true, none of the seventeen hooks run.
        return super.handle(directive, callback) || handleScreen(directive, callback);
    }

    /**
     * Reached only for RenderActiveAlarm; because it is void, an override cannot alter the false
     * result that handleScreen returns.
     */
    protected void handleRenderActiveAlarm(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

    }

    /**
     * Reached for RenderActiveTimer, separate from RenderTimerList, so the two can be overridden
     * independently.
     */
    protected void handleRenderActiveTimer(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

    }

    protected void handleRenderAirQuality(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

    }

    /**
     * Reached for RenderAlarmList, distinct from the RenderActiveAlarm hook above.
     */
    protected void handleRenderAlarmList(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

    }

    protected void handleRenderAudioList(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

    }

    protected void handleRenderBaike(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

    }

    protected void handleRenderCaptcha(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

    }

    /**
     * Reached for the name RenderDate, not RenderDateCard.
     */
    protected void handleRenderDateCard(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

    }

    /**
     * Reached for RenderNewsList; like every hook here, overriding it changes behaviour but not
     * handle()'s false result.
     */
    protected void handleRenderNewsList(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    protected void handleRenderNoticeMessage(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    protected void handleRenderPlayerInfo(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    /**
     * Reached for the name RenderStock; the Card suffix exists only on the method.
     */
    protected void handleRenderStockCard(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    protected void handleRenderTimerList(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    /**
     * Reached for the name RenderTrafficRestriction; an override receives the full directive and
     * may receive a null callback.
     */
    protected void handleRenderTrafficRestrictionCard(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    protected void handleRenderVideoList(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    /**
     * Reached for RenderVideoPlayerInfo, distinct from RenderPlayerInfo, which has its own hook.
     */
    protected void handleRenderVideoPlayerInfo(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    /**
     * Reached for the name RenderWeather; any unchecked exception an override throws propagates
     * out of handle().
     */
    protected void handleRenderWeatherCard(@NonNull Directive directive, @NonNull Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }
}
