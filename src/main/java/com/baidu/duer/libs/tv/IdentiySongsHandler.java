/*
 * Passes every directive to the inherited name handling and returns its result unchanged, adding
 * no names of its own.
 */
package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentiySongsHandler extends DirectiveNameHandler {
    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        return super.handle(directive, callback);
    }
}
