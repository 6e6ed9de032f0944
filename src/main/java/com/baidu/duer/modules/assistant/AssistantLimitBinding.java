/*
 * Holds typed references to the views of the assistant_limit layout, which shows traffic-limit
 * information, along with the view model that feeds it. Every static bind and inflate entry point
 * ends in ViewDataBinding's bind or inflateInternal with the assistant_limit layout id, and the
 * short forms pass the default binding component. The constructor stores each view and registers
 * the seven forecast sub-bindings as contained bindings. A subclass implements setViewModel, while
 * getViewModel only reads the stored field.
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
import android.widget.Space;

import com.baidu.duer.ui.R;

/**
 * 限行显示逻辑
 */
public abstract class AssistantLimitBinding extends ViewDataBinding {
    @NonNull
    public final Space center;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView firstAnd;
    @NonNull
    public final TextView firstDate;
    @NonNull
    public final TextView firstFirst;
    @NonNull
    public final TextView firstNoLimit;
    @NonNull
    public final TextView firstSecond;
    /**
     * Seven nested bindings, numbered 0 to 6, one per forecast row. Each is passed to
     * setContainedBinding in the constructor so it is tied to this parent binding.
     */
    @NonNull
    public final TrafficLimitForecastBinding forecast0;
    @NonNull
    public final TrafficLimitForecastBinding forecast1;
    @NonNull
    public final TrafficLimitForecastBinding forecast2;
    @NonNull
    public final TrafficLimitForecastBinding forecast3;
    @NonNull
    public final TrafficLimitForecastBinding forecast4;
    @NonNull
    public final TrafficLimitForecastBinding forecast5;
    @NonNull
    public final TrafficLimitForecastBinding forecast6;
    @NonNull
    public final TextView secondAnd;
    @NonNull
    public final TextView secondDate;
    @NonNull
    public final TextView secondFirst;
    @NonNull
    public final TextView secondNoLimit;
    @NonNull
    public final TextView secondSecond;
    @NonNull
    public final RelativeLayout trafficLimit;
    /**
     * Marked Bindable so changes can be observed. Nothing in this class assigns it, so
     * getViewModel returns null until setViewModel stores a value.
     */
    @Bindable
    protected TrafficLimitViewModel mViewModel;

    protected AssistantLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Space center, View divider, TextView firstAnd, TextView firstDate, TextView firstFirst,
            TextView firstNoLimit, TextView firstSecond, TrafficLimitForecastBinding forecast0,
            TrafficLimitForecastBinding forecast1, TrafficLimitForecastBinding forecast2,
            TrafficLimitForecastBinding forecast3, TrafficLimitForecastBinding forecast4,
            TrafficLimitForecastBinding forecast5, TrafficLimitForecastBinding forecast6,
            TextView secondAnd, TextView secondDate, TextView secondFirst, TextView secondNoLimit,
            TextView secondSecond, RelativeLayout trafficLimit) {
        // Hands the binding component, root view and count of observed local fields to
        // ViewDataBinding before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.center = center;
        this.divider = divider;
        this.firstAnd = firstAnd;
        this.firstDate = firstDate;
        this.firstFirst = firstFirst;
        this.firstNoLimit = firstNoLimit;
        this.firstSecond = firstSecond;
        this.forecast0 = forecast0;
        // Registers the nested binding with this one as its container, so rebind requests from the
        // forecast row go through this parent. The same step repeats for each of the seven rows.
        setContainedBinding(this.forecast0);
        this.forecast1 = forecast1;
        setContainedBinding(this.forecast1);
        this.forecast2 = forecast2;
        setContainedBinding(this.forecast2);
        this.forecast3 = forecast3;
        setContainedBinding(this.forecast3);
        this.forecast4 = forecast4;
        setContainedBinding(this.forecast4);
        this.forecast5 = forecast5;
        setContainedBinding(this.forecast5);
        this.forecast6 = forecast6;
        setContainedBinding(this.forecast6);
        this.secondAnd = secondAnd;
        this.secondDate = secondDate;
        this.secondFirst = secondFirst;
        this.secondNoLimit = secondNoLimit;
        this.secondSecond = secondSecond;
        this.trafficLimit = trafficLimit;
    }

    /**
     * Attaches to an already inflated view using the default binding component, passing the
     * assistant_limit layout id further down.
     */
    public static AssistantLimitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AssistantLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach flag through unchanged, adding only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AssistantLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public TrafficLimitViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(
            @Nullable TrafficLimitViewModel viewModel);
    @Deprecated
    public static AssistantLimitBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (AssistantLimitBinding)bind(bindingComponent, view, R.layout.assistant_limit);
    }

    @Deprecated
    @NonNull
    public static AssistantLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AssistantLimitBinding)inflateInternal(inflater, R.layout.assistant_limit, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AssistantLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root comes back detached, and
        // its layout params are not resolved against any parent.
        return (AssistantLimitBinding)inflateInternal(inflater, R.layout.assistant_limit, null,
                false, bindingComponent);
    }
}
