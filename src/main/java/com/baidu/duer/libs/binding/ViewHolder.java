/*
 * Holders receive their item on every bind; a factory builds one from the inflated root, layout,
 * view model and binding, or returns null so the adapter uses its default.
 */
package com.baidu.duer.libs.binding;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public interface ViewHolder {

    void setItem(@NonNull Item item, final int position);

    interface Factory {

        ViewHolder getViewHolder(@NonNull View root, @LayoutRes int layout,
                                 @Nullable ViewModel viewModel,
                                 @Nullable ViewDataBinding binding);
    }
}
