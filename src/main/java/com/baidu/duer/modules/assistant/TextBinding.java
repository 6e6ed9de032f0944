/*
 * Abstract binding for the assistant_text layout, exposing its root LinearLayout as text and
 * holding a BasicViewModel. Every inflate and bind overload without a component passes
 * DataBindingUtil's default component to the matching overload that takes one. That overload hands
 * the layout id to the data binding library and casts the result.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.R;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout text;
    @Bindable
    protected BasicViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the concrete binding tracks.
     */
    protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
    /**
     * TextBindingImpl stores the model in mViewModel, registers for its changes and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable BasicViewModel viewModel);

    @Nullable
    public BasicViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.assistant_text, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is inflated unattached.
        return (TextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.assistant_text, null, false, component);
    }
    @Deprecated
    public static TextBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout rather than inflating a new one.
        return (TextBinding) ViewDataBinding.bind(component, view, R.layout.assistant_text);
    }
}
