/*
 * Wraps the assistant_weather_forecast view tree in one object with typed, non-null references to
 * its root and six children. Both inflate methods inflate the layout, optionally attach it to a
 * parent, and hand the root to bind. bind looks up each child by ID and builds the instance only
 * if every lookup succeeds, so a constructed binding always holds all seven views. The fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantWeatherForecastBinding implements ViewBinding {
  /**
   * This is the RelativeLayout passed to bind itself, not a child found by ID; getRoot returns it
   * so callers can place or show the tree.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private AssistantWeatherForecastBinding(@NonNull RelativeLayout rootView, @NonNull Space center,
      @NonNull TextView currentTemperature1, @NonNull ImageView icon,
      @NonNull TextView weatherForecastDay, @NonNull TextView weatherForecastTemp,
      @NonNull TextView weatherForecastWind) {
    this.rootView = rootView;
    this.center = center;
    this.currentTemperature1 = currentTemperature1;
    this.icon = icon;
    this.weatherForecastDay = weatherForecastDay;
    this.weatherForecastTemp = weatherForecastTemp;
    this.weatherForecastWind = weatherForecastWind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.assistant_weather_forecast, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantWeatherForecastBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each null result breaks out of this labeled block. Lookups run in the order written, so if
    // icon and weather_forecast_day were both absent, only icon would be reported.
    missingId: {
      id = R.id.center;
      Space center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.currentTemperature1;
      TextView currentTemperature1 = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperature1 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.weather_forecast_day;
      TextView weatherForecastDay = ViewBindings.findChildViewById(rootView, id);
      if (weatherForecastDay == null) {
        break missingId;
      }

      id = R.id.weather_forecast_temp;
      TextView weatherForecastTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherForecastTemp == null) {
        break missingId;
      }

      id = R.id.weather_forecast_wind;
      TextView weatherForecastWind = ViewBindings.findChildViewById(rootView, id);
      if (weatherForecastWind == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new AssistantWeatherForecastBinding((RelativeLayout) rootView, center,
          currentTemperature1, icon, weatherForecastDay, weatherForecastTemp, weatherForecastWind);
    }
    // getResourceName returns the full package:id/entry form, for example ending in id/center when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
