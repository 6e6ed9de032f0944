/*
 * Base binding for the single-image slide layout. It holds the layout's ImageView and the bound
 * SlideItemViewModel, and it inflates or binds that layout with the default DataBindingComponent,
 * casting the result to this type. SlideImageBindingImpl supplies setViewModel and the binding
 * logic.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.modules.assistant.SlideItemViewModel;
import com.baidu.duer.ui.R;

/**
 * Base binding for R.layout.assistant_slide_image (data-binding output): one image of an image list card.
 */
public abstract class SlideImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    /**
     * Written by the subclass's setViewModel; getViewModel only reads it.
     */
    @Bindable
    protected SlideItemViewModel mViewModel;

    protected SlideImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
    }

    public abstract void setViewModel(@Nullable SlideItemViewModel viewModel);

    @Nullable
    public SlideItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SlideImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The cast holds only if the layout's binding extends this class.
        return (SlideImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.assistant_slide_image, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SlideImageBinding bind(@NonNull View view) {
        // Binds a view already inflated from assistant_slide_image instead of inflating a new one.
        return (SlideImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.assistant_slide_image);
    }
}
