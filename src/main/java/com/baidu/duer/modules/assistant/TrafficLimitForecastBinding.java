/*
 * Abstract binding for the assistant_limit_forecast layout, exposing a day text view and a
 * restriction text view and holding a TrafficLimitViewModel.Forecast. Overloads without a
 * component fill in DataBindingUtil's default component and forward to the overloads that take
 * one. Those pass this layout id to the data binding library and cast the result.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.R;

public abstract class TrafficLimitForecastBinding extends ViewDataBinding {
    @NonNull
    public final TextView forecastDay;
    @NonNull
    public final TextView forecastRestriction;
    /**
     * Set through setViewModel; getViewModel returns it as stored, which may be null.
     */
    @Bindable
    protected TrafficLimitViewModel.Forecast mViewModel;

    /**
     * The views arrive already found by the concrete binding; this class only keeps the
     * references.
     */
    protected TrafficLimitForecastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView forecastDay, TextView forecastRestriction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forecastDay = forecastDay;
        this.forecastRestriction = forecastRestriction;
    }
    /**
     * Implemented by the concrete binding for this layout; this class only declares the field it
     * fills.
     */
    public abstract void setViewModel(@Nullable TrafficLimitViewModel.Forecast viewModel);

    @Nullable
    public TrafficLimitViewModel.Forecast getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TrafficLimitForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TrafficLimitForecastBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TrafficLimitForecastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static TrafficLimitForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (TrafficLimitForecastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.assistant_limit_forecast, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TrafficLimitForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TrafficLimitForecastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.assistant_limit_forecast, null, false, component);
    }
    @Deprecated
    public static TrafficLimitForecastBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from assistant_limit_forecast; the returned binding wraps it
        // without inflating anything.
        return (TrafficLimitForecastBinding) ViewDataBinding.bind(component, view, R.layout.assistant_limit_forecast);
    }
}
