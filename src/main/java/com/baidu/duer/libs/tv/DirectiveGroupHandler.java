/*
 * Shared static helpers for directive handler groups; doNothing logs the directive through Util.d
 * and ignores the callback.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 指令处理器组的公共方法
 */
public final class DirectiveGroupHandler {

    private DirectiveGroupHandler() {
    }

    /**
     * 未处理的指令: 只记录日志
     */
    public static void doNothing(@NonNull Directive directive, @Nullable DirectiveHandler.Callback callback) {
        Util.d("do nothing with " + directive);
    }
}
