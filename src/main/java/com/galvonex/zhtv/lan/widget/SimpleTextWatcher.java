/*
 * Gives empty bodies to all three TextWatcher callbacks, so an anonymous subclass can override
 * only the ones it needs, such as afterTextChanged alone.
 */
package com.galvonex.zhtv.lan.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，按需重写。
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
