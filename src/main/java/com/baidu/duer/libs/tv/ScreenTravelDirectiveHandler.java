/*
 * Dispatches travel-display directives (text, detail and list renderings) by name to three
 * protected hooks. Each hook's default body passes the directive and callback to
 * DirectiveGroupHandler.doNothing and returns false. handle consults the inherited handling first
 * and calls the dispatch only when that returns false. A subclass that overrides a hook decides
 * handle's result for that name through the hook's return value.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 旅行信息展示指令处理器
 */
public class ScreenTravelDirectiveHandler extends DirectiveNameHandler {

    private boolean handlePlayer(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        // Each matched name returns the hook's result directly, so the doNothing call below runs
        // only for unmatched names.
        switch (directive.name) {
            case "RenderTravelText":
                return handleTravelText(directive, callback);
            case "RenderTravelDetail":
                return handleTravelDetail(directive, callback);
            case "RenderTravelList":
                return handleTravelList(directive, callback);
            default:
                break;
        }

        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        // Inherited handling wins: a true from super.handle stops evaluation before any travel
        // hook is called.
        return super.handle(directive, callback)
            || handlePlayer(directive, callback);
    }

    /**
     * 处理旅行文字指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleTravelText(@NonNull Directive directive, @Nullable Callback callback) {
        // The default reports the directive as not handled.
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理旅行详情指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleTravelDetail(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理旅行列表
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleTravelList(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }
}
