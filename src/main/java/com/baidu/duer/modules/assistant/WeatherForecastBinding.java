/*
 * Abstract binding for one forecast row of the assistant_weather_forecast layout. It holds the
 * layout's six views and the bound WeatherViewModel.Forecast, and its static inflate and bind
 * methods create instances through the data-binding library. A concrete subclass supplies
 * setViewModel, and WeatherBindingImpl uses five of these as included children, handing each one
 * forecast entry.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.Space;

import com.baidu.duer.ui.R;

public abstract class WeatherForecastBinding extends ViewDataBinding {
    @NonNull
    public final Space center;
    @NonNull
    public final TextView currentTemperature1;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView weatherForecastDay;
    @NonNull
    public final TextView weatherForecastTemp;
    @NonNull
    public final TextView weatherForecastWind;
    /**
     * Stored by the subclass's setViewModel and returned by getViewModel. It is null until a
     * forecast is set.
     */
    @Bindable
    protected WeatherViewModel.Forecast mViewModel;

    protected WeatherForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Space center, TextView currentTemperature1, ImageView icon, TextView weatherForecastDay,
        TextView weatherForecastTemp, TextView weatherForecastWind) {
        super(_bindingComponent, _root, _localFieldCount);
        this.center = center;
        this.currentTemperature1 = currentTemperature1;
        this.icon = icon;
        this.weatherForecastDay = weatherForecastDay;
        this.weatherForecastTemp = weatherForecastTemp;
        this.weatherForecastWind = weatherForecastWind;
    }

    public abstract void setViewModel(@Nullable WeatherViewModel.Forecast viewModel);
    @Nullable
    public WeatherViewModel.Forecast getViewModel() {
        return mViewModel;
    }

    /**
     * The overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static WeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.assistant_weather_forecast, null, false, component);
    }
    @Deprecated
    @NonNull
    public static WeatherForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WeatherForecastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.assistant_weather_forecast, root, attachToRoot, component);
    }
    /**
     * Binds a view that is already inflated, and the cast expects that view to come from
     * assistant_weather_forecast.
     */
    public static WeatherForecastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WeatherForecastBinding bind(@NonNull View view, @Nullable Object component) {
        return (WeatherForecastBinding)bind(component, view, R.layout.assistant_weather_forecast);
    }
}
