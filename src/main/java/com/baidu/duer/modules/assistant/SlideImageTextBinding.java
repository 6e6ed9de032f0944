/*
 * Base binding for the image-and-title slide row. It holds the layout's LinearLayout, ImageView
 * and TextView plus the bound SlideItemViewModel, and it inflates or binds that layout with the
 * default DataBindingComponent, casting the result to this type. SlideImageTextBindingImpl
 * supplies setViewModel and the binding logic.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.modules.assistant.SlideItemViewModel;
import com.baidu.duer.ui.R;

/**
 * Base binding for R.layout.assistant_slide_image_text (data-binding output): one row with an image and its title of a list card.
 */
public abstract class SlideImageTextBinding extends ViewDataBinding {
    /**
     * Found by its id only; the binding writes no data to it.
     */
    @NonNull
    public final LinearLayout sildeGroup;
    @NonNull
    public final ImageView slideImg;
    @NonNull
    public final TextView slideText;
    /**
     * Written by the subclass's setViewModel; getViewModel only reads it.
     */
    @Bindable
    protected SlideItemViewModel mViewModel;

    protected SlideImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout sildeGroup, ImageView slideImg, TextView slideText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sildeGroup = sildeGroup;
        this.slideImg = slideImg;
        this.slideText = slideText;
    }

    public abstract void setViewModel(@Nullable SlideItemViewModel viewModel);

    @Nullable
    public SlideItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SlideImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The cast holds only if the layout's binding extends this class.
        return (SlideImageTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.assistant_slide_image_text, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SlideImageTextBinding bind(@NonNull View view) {
        // Binds a view already inflated from assistant_slide_image_text instead of inflating a new
        // one.
        return (SlideImageTextBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.assistant_slide_image_text);
    }
}
