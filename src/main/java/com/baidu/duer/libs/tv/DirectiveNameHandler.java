/*
 * Base handler whose handle always returns false, reporting the directive as not handled so that
 * the subclass's own name checks run.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 按指令名分发的处理器基类: 子类先交给 super.handle, 返回false时再按 name 处理
 */
public class DirectiveNameHandler implements DirectiveHandler {

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        return false;
    }
}
