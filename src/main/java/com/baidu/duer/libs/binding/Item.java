/*
 * Immutable pair of row data and the layout resource that both displays it and serves as its view
 * type, plus a mutable flag marking fake rows, which the adapter hides.
 */
package com.baidu.duer.libs.binding;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public final class Item {

    @NonNull
    public  final Object data;
    @LayoutRes
    public  final int    layout;
    private boolean isFakeItem;

    public Item(@NonNull final Object data, @LayoutRes final int layout) {
        this.data = data;
        this.layout = layout;
    }

    public boolean isFakeItem() {
        return isFakeItem;
    }

    public void setFakeItem(boolean fakeItem) {
        isFakeItem = fakeItem;
    }
}
