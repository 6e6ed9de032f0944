/*
 * Declares the binding for the assistant_guide layout: it holds the four views that layout
 * provides (the container, the guide image, the guide text and the logo) and two bindable
 * variables, a RenderHintPayload model and a GuideViewModel. Every static bind and inflate method
 * routes to ViewDataBinding with this layout id, using DataBindingUtil's default component unless
 * one is passed. The concrete subclass supplies the setters that push variable changes into the
 * views.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.commons.dcs.module.screen.message.RenderHintPayload;
import com.baidu.duer.ui.R;

public abstract class GuideBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout guide;
    @NonNull
    public final ImageView guideImg;
    @NonNull
    public final TextView guideText;
    @NonNull
    public final ImageView logoImg;
    @Bindable
    protected RenderHintPayload mModel;
    @Bindable
    protected GuideViewModel mViewModel;

    /**
     * Called by the generated subclass after it has located the views; _localFieldCount tells the
     * base class how many observable fields it may register listeners for.
     */
    protected GuideBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout guide, ImageView guideImg, TextView guideText, ImageView logoImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guide = guide;
        this.guideImg = guideImg;
        this.guideText = guideText;
        this.logoImg = logoImg;
    }

    @Nullable
    public RenderHintPayload getModel() {
        return mModel;
    }

    @Nullable
    public GuideViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setModel(@Nullable RenderHintPayload model);

    public abstract void setViewModel(@Nullable GuideViewModel viewModel);

    /**
     * Wraps a view that was already inflated from assistant_guide, using the default binding
     * component.
     */
    public static GuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this view is the one for assistant_guide.
        return (GuideBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.assistant_guide);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<GuideBinding>inflateInternal(inflater, R.layout.assistant_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<GuideBinding>inflateInternal(inflater, R.layout.assistant_guide, null, false, bindingComponent);
    }
}
