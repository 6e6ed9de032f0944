/*
 * Declares the bound views and the viewModel slot for assistant_slide_texts, and leaves
 * setViewModel to SlideTextsBindingImpl. inflate builds a fresh view tree from the layout, while
 * bind attaches to a view already built from it. Both go through the default DataBindingComponent
 * and cast the result to this type.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.modules.assistant.SlideItemViewModel;
import com.baidu.duer.ui.R;

/**
 * Base binding for R.layout.assistant_slide_texts (data-binding output): one text row (title and content) of a list card.
 */
public abstract class SlideTextsBinding extends ViewDataBinding {
    /**
     * helperLayout is found by id but has no bound expression. slideText1 receives the title and
     * slideText2 the content.
     */
    @NonNull
    public final RelativeLayout helperLayout;
    @NonNull
    public final TextView slideText1;
    @NonNull
    public final TextView slideText2;
    /**
     * Written by the implementation's setViewModel. Read back by getViewModel, which returns null
     * until a model is set.
     */
    @Bindable
    protected SlideItemViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observables it may track; the implementation
     * passes 2.
     */
    protected SlideTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout helperLayout, TextView slideText1, TextView slideText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helperLayout = helperLayout;
        this.slideText1 = slideText1;
        this.slideText2 = slideText2;
    }

    public abstract void setViewModel(@Nullable SlideItemViewModel viewModel);

    @Nullable
    public SlideItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SlideTextsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return (SlideTextsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.assistant_slide_texts, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from assistant_slide_texts.
     */
    public static SlideTextsBinding bind(@NonNull View view) {
        return (SlideTextsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.assistant_slide_texts);
    }
}
