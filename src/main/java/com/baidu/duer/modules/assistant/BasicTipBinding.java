/*
 * Declares the binding type for the assistant_tips_text layout. It holds the image and the tips
 * RelativeLayout as public final fields, plus the bound BasicViewModel, and leaves setViewModel to
 * a subclass. All the static inflate and bind helpers end in ViewDataBinding's inflateInternal or
 * bind with that layout id. The shorter overloads pass DataBindingUtil's default component.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.R;

public abstract class BasicTipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout tips;

    @Bindable
    protected BasicViewModel mViewModel;

    /**
     * The two view arguments come from the array that the subclass maps from the inflated layout.
     * _localFieldCount is the number of observables the subclass may register.
     */
    protected BasicTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView image,
                              RelativeLayout tips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tips = tips;
    }

    /**
     * BasicTipBindingImpl stores the model in mViewModel, which getViewModel returns, and
     * registers it for change callbacks.
     */
    public abstract void setViewModel(@Nullable BasicViewModel viewModel);
    @Nullable
    public BasicViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BasicTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BasicTipBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static BasicTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BasicTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root is returned detached, and the
        // caller must add it to a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.assistant_tips_text, null, false, component);
    }

    @Deprecated
    @NonNull
    public static BasicTipBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<BasicTipBinding>inflateInternal(inflater,
                R.layout.assistant_tips_text, viewGroup, attachToParent, component);
    }

    @Deprecated
    public static BasicTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an assistant_tips_text layout, because the layout
        // id passed here chooses which binding is built for it.
        return (BasicTipBinding) ViewDataBinding.bind(component, view, R.layout.assistant_tips_text);
    }
}
