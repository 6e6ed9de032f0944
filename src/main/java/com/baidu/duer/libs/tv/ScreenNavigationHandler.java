/*
 * Routes screen-navigation directives by name to one public hook per action (scroll, next page,
 * previous page, go back, exit). By default each hook only passes its arguments to
 * DirectiveGroupHandler.doNothing. handle tries the inherited handling first and dispatches here
 * only when that returns false. The dispatch returns false for every name, so handle's overall
 * result equals what super.handle returned.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 屏幕导航技能
 */
public class ScreenNavigationHandler extends DirectiveNameHandler {
    private boolean handleScreenNavigation(Directive directive,
            Callback callback) {
        // Names are matched as exact, case-sensitive strings. A name not listed reaches the empty
        // default, and no hook or doNothing call happens for it.
        switch (directive.name) {
            case "Scroll":
                handleScroll(directive, callback);
                break;
            case "NextPage":
                handleNextPage(directive, callback);
                break;
            case "PreviousPage":
                handlePreviousPage(directive, callback);
                break;
            case "GoBack":
                handleGoBack(directive, callback);
                break;
            case "Exit":
                handleExit(directive, callback);
                break;
            default:

        }
        // This line is reached after every branch, so a hook having run does not make handle
        // report true.
        return false;
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        // The || short-circuits: when super.handle returns true the name switch is skipped, so an
        // overriding hook never runs for that directive.
        return super.handle(directive, callback)
                || handleScreenNavigation(directive, callback);
    }

    /**
     * 退出操作
     *
     * @param directive      指令信息
     * @param callback 执行回调
     */
    public void handleExit(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    /**
     * 返回上一级操作
     *
     * @param directive      指令信息
     * @param callback 执行回调
     */
    public void handleGoBack(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
    }

    /**
     * 翻到下一页操作
     *
     * @param directive      指令信息
     * @param callback 执行回调
     */
    public void handleNextPage(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

    }

    /**
     * 翻到上一页操作
     *
     * @param directive      指令信息
     * @param callback 执行回调
     */
    public void handlePreviousPage(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

    }

    /**
     * 滚动操作
     *
     * @param directive      指令信息
     * @param callback 执行回调
     */
    public void handleScroll(Directive directive, Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

    }

}
