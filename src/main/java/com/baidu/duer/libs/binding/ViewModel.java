/*
 * Receives each row's item on bind; a factory picks one per layout, or returns null to defer to
 * the adapter.
 */
package com.baidu.duer.libs.binding;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public interface ViewModel {

    void setItem(@NonNull Item item, final int position);

    interface Factory {

        ViewModel getViewModel(@LayoutRes int layout);
    }
}
