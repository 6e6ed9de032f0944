/*
 * Generic holder that keeps the row's view model and optional data binding and passes each bound
 * item to the view model; with no view model, a bind does nothing.
 */
package com.baidu.duer.libs.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder implements ViewHolder {

    @Nullable
    protected final ViewDataBinding mBinding;
    @Nullable
    protected final ViewModel       mViewModel;

    protected BindingViewHolder(final View itemView,
                                @Nullable final ViewModel viewModel,
                                @Nullable final ViewDataBinding binding) {
        super(itemView);
        mViewModel = viewModel;
        mBinding = binding;
    }

    @Override
    public void setItem(@NonNull final Item item, final int position) {
        if (mViewModel != null) {
            if (mViewModel instanceof BindingViewModel && mBinding != null) {
                ((BindingViewModel) mViewModel).setItem(item, position, mBinding);
            }
            // Runs after the binding-aware call, so a BindingViewModel with a binding receives
            // both calls on each bind, and any other view model receives only this one.
            mViewModel.setItem(item, position);
        }
    }
}
