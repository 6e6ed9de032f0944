/*
 * View model that also receives the row's data binding, typed to its layout's binding class, on
 * each bind.
 */
package com.baidu.duer.libs.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public interface BindingViewModel<T extends ViewDataBinding> extends ViewModel {

    void setItem(@NonNull Item item, final int position, @NonNull T binding);
}
