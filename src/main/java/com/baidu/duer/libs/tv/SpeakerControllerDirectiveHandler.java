/*
 * Routes volume directives (absolute set, relative adjust and mute) by name to three protected
 * hooks. Each hook's default body passes the directive and callback to
 * DirectiveGroupHandler.doNothing and returns false. handle tries the inherited handling first and
 * consults this dispatch only when that returns false. An overriding hook's return value therefore
 * becomes handle's result for its name.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 音量控制指令处理器
 */
public class SpeakerControllerDirectiveHandler extends DirectiveNameHandler {

    private boolean handleSpeakerController(@NonNull Directive directive, @Nullable Callback callback)
            throws DuerException {
        // Names are compared exactly, and matched cases return at once, so the trailing doNothing
        // call runs only for unknown names.
        switch (directive.name) {
            case "SetVolume":
                return handleSetVolume(directive, callback);
            case "AdjustVolume":
                return handleAdjustVolume(directive, callback);
            case "SetMute":
                return handleSetMute(directive, callback);
            default:
                break;
        }

        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        // The || short-circuits: a true from super.handle means no volume hook runs for that
        // directive.
        return super.handle(directive, callback)
                || handleSpeakerController(directive, callback);
    }

    /**
     * 设置音量指令处理
     *
     * @param directive 指令信息
     * @param callback  执行回调处理
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleSetVolume(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 相对音量调节指令处理
     *
     * @param directive 指令信息
     * @param callback  执行回调处理
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleAdjustVolume(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 设置是否静音指令处理
     *
     * @param directive 指令信息
     * @param callback  执行回调处理
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleSetMute(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }
}
