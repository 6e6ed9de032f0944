/*
 * Holds typed references to the views of the assistant_weather layout, to its five nested forecast
 * bindings, and to the bindable WeatherViewModel the layout reads. Instances come only from the
 * static inflate and bind methods, which create or attach to that layout through ViewDataBinding;
 * setViewModel is left to a concrete subclass.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.Space;

import com.baidu.duer.ui.R;

public abstract class WeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView airQuality;

  @NonNull
  public final TextView airQualityLabel;

  /**
   * Five forecast slots, each a nested WeatherForecastBinding registered with this binding in the
   * constructor.
   */
  @NonNull
  public final WeatherForecastBinding assistWeatherInfo1;

  @NonNull
  public final WeatherForecastBinding assistWeatherInfo2;

  @NonNull
  public final WeatherForecastBinding assistWeatherInfo3;

  @NonNull
  public final WeatherForecastBinding assistWeatherInfo4;

  @NonNull
  public final WeatherForecastBinding assistWeatherInfo5;

  @NonNull
  public final Space center;

  @NonNull
  public final TextView currentTemperature;

  @NonNull
  public final LinearLayout currentWeather;

  @NonNull
  public final ImageView currentWeatherIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView locCity;

  @NonNull
  public final ImageView locIcon;

  @NonNull
  public final RelativeLayout weather;

  @NonNull
  public final TextView weatherCondition;

  @NonNull
  public final TextView wind;

  /**
   * Value the layout binds against; getViewModel returns null until a subclass stores one through
   * setViewModel.
   */
  @Bindable
  protected WeatherViewModel mViewModel;

  /**
   * Besides storing each view, the constructor calls setContainedBinding for every forecast
   * binding, so this binding manages those nested bindings together with its own views.
   */
  protected WeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView airQuality, TextView airQualityLabel, WeatherForecastBinding assistWeatherInfo1,
      WeatherForecastBinding assistWeatherInfo2, WeatherForecastBinding assistWeatherInfo3,
      WeatherForecastBinding assistWeatherInfo4, WeatherForecastBinding assistWeatherInfo5,
      Space center, TextView currentTemperature, LinearLayout currentWeather,
      ImageView currentWeatherIcon, TextView date, TextView locCity, ImageView locIcon,
      RelativeLayout weather, TextView weatherCondition, TextView wind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airQuality = airQuality;
    this.airQualityLabel = airQualityLabel;
    this.assistWeatherInfo1 = assistWeatherInfo1;
    setContainedBinding(this.assistWeatherInfo1);
    this.assistWeatherInfo2 = assistWeatherInfo2;
    setContainedBinding(this.assistWeatherInfo2);
    this.assistWeatherInfo3 = assistWeatherInfo3;
    setContainedBinding(this.assistWeatherInfo3);
    this.assistWeatherInfo4 = assistWeatherInfo4;
    setContainedBinding(this.assistWeatherInfo4);
    this.assistWeatherInfo5 = assistWeatherInfo5;
    setContainedBinding(this.assistWeatherInfo5);
    this.center = center;
    this.currentTemperature = currentTemperature;
    this.currentWeather = currentWeather;
    this.currentWeatherIcon = currentWeatherIcon;
    this.date = date;
    this.locCity = locCity;
    this.locIcon = locIcon;
    this.weather = weather;
    this.weatherCondition = weatherCondition;
    this.wind = wind;
  }

  public abstract void setViewModel(@Nullable WeatherViewModel viewModel);

  @Nullable
  public WeatherViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate,
   * so with attachToRoot false the caller must add the root view itself.
   */
  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherBinding>inflateInternal(inflater, R.layout.assistant_weather, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the returned
   * binding's root view.
   */
  @NonNull
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WeatherBinding>inflateInternal(inflater, R.layout.assistant_weather, null, false, component);
  }

  /**
   * Attaches to a view already inflated from assistant_weather, using the default binding
   * component.
   */
  public static WeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is assistant_weather, the id passed to
    // ViewDataBinding.bind.
    return (WeatherBinding)bind(component, view, R.layout.assistant_weather);
  }
}
