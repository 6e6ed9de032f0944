/*
 * Keeps an inflated layout, its binding and its ViewModel together. The three-argument of inflates
 * a layout, sets its view and viewModel variables and stores the holder as the root view's tag.
 * The two-argument of later finds a view by id and returns that tag. Lookup therefore succeeds
 * only for views whose tag was set by the inflating of.
 */
package com.baidu.duer.modules.assistant;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.ui.BR;

final class ViewHolder<T extends Payload> {
    private final static String TAG = "ViewHolder";

    @NonNull
    final View view;
    @NonNull
    ViewDataBinding binding;
    @NonNull
    final ViewModel<T> viewModel;

    /* no public constructor*/
    private ViewHolder(@NonNull View v, @NonNull ViewModel<T> model, @NonNull ViewDataBinding binding) {
        view = v;
        viewModel = model;
        this.binding = binding;
    }

    @Nullable
    public static <T extends Payload> ViewHolder<T> of(@NonNull IAssistantHelperListener delegate, @IdRes int id) {
        // Returns null when no view has that id or its tag is not a ViewHolder; the cast does not
        // check the type parameter.
        View view = delegate.findView(id);
        if (view != null && view.getTag() instanceof ViewHolder) {
            return (ViewHolder<T>) view.getTag();
        }
        return null;
    }

    @NonNull
    public static <T extends Payload> ViewHolder<T> of(@NonNull IAssistantHelperListener delegate, @LayoutRes int id,
            @NonNull ViewModel<T> model) {
        Logs.d(TAG, "SpeedTest, before DataBindingUtil.inflate");
        // Inflated with the cover view as parent for layout parameters, but not attached to it
        // because of the false argument.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(delegate.getLayoutInflater(), id,
                delegate.getCoverView(), false);
        Logs.d(TAG, "SpeedTest, after DataBindingUtil.inflate");
        // A layout that declares no view or viewModel variable ignores the value, since
        // setVariable then returns false.
        viewDataBinding.setVariable(BR.view, delegate);
        viewDataBinding.setVariable(BR.viewModel, model);
        ViewHolder<T> holder = new ViewHolder<T>(viewDataBinding.getRoot(), model, viewDataBinding);
        viewDataBinding.getRoot().setTag(holder);
        return holder;
    }
}
