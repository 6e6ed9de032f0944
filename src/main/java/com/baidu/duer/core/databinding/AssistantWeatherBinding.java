/*
 * Gives typed access to the views of the assistant_weather layout: a RelativeLayout root with air
 * quality texts, five forecast rows wrapped in AssistantWeatherForecastBinding, the current
 * temperature, condition, icon and wind, a date, a location city and icon, and a Space named
 * center. Layout creation flows through inflate into bind, or an existing root can go to bind
 * directly. bind resolves each view once in a fixed order and throws on the first one absent, so a
 * built instance never holds a null field.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

/**
 * Only bind creates instances; the fields are final and set once.
 */
public final class AssistantWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView airQuality;

  @NonNull
  public final TextView airQualityLabel;

  /**
   * assistWeatherInfo1 to assistWeatherInfo5 each wrap their own row view, bound separately, so a
   * row's inner views are reached through its wrapper.
   */
  @NonNull
  public final AssistantWeatherForecastBinding assistWeatherInfo1;

  @NonNull
  public final AssistantWeatherForecastBinding assistWeatherInfo2;

  @NonNull
  public final AssistantWeatherForecastBinding assistWeatherInfo3;

  @NonNull
  public final AssistantWeatherForecastBinding assistWeatherInfo4;

  @NonNull
  public final AssistantWeatherForecastBinding assistWeatherInfo5;

  /**
   * center is a Space, a view that draws nothing, yet it is still required: bind fails if the
   * layout drops it.
   */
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

  /**
   * weather is the root itself, not a child found by id, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout weather;

  @NonNull
  public final TextView weatherCondition;

  @NonNull
  public final TextView wind;

  private AssistantWeatherBinding(@NonNull RelativeLayout rootView, @NonNull TextView airQuality,
      @NonNull TextView airQualityLabel,
      @NonNull AssistantWeatherForecastBinding assistWeatherInfo1,
      @NonNull AssistantWeatherForecastBinding assistWeatherInfo2,
      @NonNull AssistantWeatherForecastBinding assistWeatherInfo3,
      @NonNull AssistantWeatherForecastBinding assistWeatherInfo4,
      @NonNull AssistantWeatherForecastBinding assistWeatherInfo5, @NonNull Space center,
      @NonNull TextView currentTemperature, @NonNull LinearLayout currentWeather,
      @NonNull ImageView currentWeatherIcon, @NonNull TextView date, @NonNull TextView locCity,
      @NonNull ImageView locIcon, @NonNull RelativeLayout weather,
      @NonNull TextView weatherCondition, @NonNull TextView wind) {
    this.rootView = rootView;
    this.airQuality = airQuality;
    this.airQualityLabel = airQualityLabel;
    this.assistWeatherInfo1 = assistWeatherInfo1;
    this.assistWeatherInfo2 = assistWeatherInfo2;
    this.assistWeatherInfo3 = assistWeatherInfo3;
    this.assistWeatherInfo4 = assistWeatherInfo4;
    this.assistWeatherInfo5 = assistWeatherInfo5;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true the root is added before
    // bind runs, so a bind failure leaves it inside parent, and parent must be non-null.
    View root = inflater.inflate(R.layout.assistant_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, but that cast comes late, after fourteen lookups, so a
   * wrong root type shows up only once those children are found.
   */
  @NonNull
  public static AssistantWeatherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id; success
    // returns inside the block and skips the throw.
    missingId: {
      id = R.id.air_quality;
      // The lookup is generic, so a child with this id but of another view type throws
      // ClassCastException at the assignment instead of the missing-id error.
      TextView airQuality = ViewBindings.findChildViewById(rootView, id);
      if (airQuality == null) {
        break missingId;
      }

      id = R.id.air_quality_label;
      TextView airQualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (airQualityLabel == null) {
        break missingId;
      }

      id = R.id.assist_weather_info1;
      View assistWeatherInfo1;
      assistWeatherInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (assistWeatherInfo1 == null) {
        break missingId;
      }
      // Each row is handed to AssistantWeatherForecastBinding.bind as soon as it is found, so any
      // work or failure there happens before the next row id is checked.
      AssistantWeatherForecastBinding binding_assistWeatherInfo1 = AssistantWeatherForecastBinding.bind(assistWeatherInfo1);

      id = R.id.assist_weather_info2;
      View assistWeatherInfo2;
      assistWeatherInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (assistWeatherInfo2 == null) {
        break missingId;
      }
      AssistantWeatherForecastBinding binding_assistWeatherInfo2 = AssistantWeatherForecastBinding.bind(assistWeatherInfo2);

      id = R.id.assist_weather_info3;
      View assistWeatherInfo3;
      assistWeatherInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (assistWeatherInfo3 == null) {
        break missingId;
      }
      AssistantWeatherForecastBinding binding_assistWeatherInfo3 = AssistantWeatherForecastBinding.bind(assistWeatherInfo3);

      id = R.id.assist_weather_info4;
      View assistWeatherInfo4;
      assistWeatherInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (assistWeatherInfo4 == null) {
        break missingId;
      }
      AssistantWeatherForecastBinding binding_assistWeatherInfo4 = AssistantWeatherForecastBinding.bind(assistWeatherInfo4);

      id = R.id.assist_weather_info5;
      View assistWeatherInfo5;
      assistWeatherInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (assistWeatherInfo5 == null) {
        break missingId;
      }
      AssistantWeatherForecastBinding binding_assistWeatherInfo5 = AssistantWeatherForecastBinding.bind(assistWeatherInfo5);

      // Lookups follow field order; e.g. if both center and wind are missing, the error names
      // center because it is checked first.
      id = R.id.center;
      Space center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.currentTemperature;
      TextView currentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperature == null) {
        break missingId;
      }

      id = R.id.currentWeather;
      LinearLayout currentWeather = ViewBindings.findChildViewById(rootView, id);
      if (currentWeather == null) {
        break missingId;
      }

      id = R.id.currentWeatherIcon;
      ImageView currentWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherIcon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.loc_city;
      TextView locCity = ViewBindings.findChildViewById(rootView, id);
      if (locCity == null) {
        break missingId;
      }

      id = R.id.loc_icon;
      ImageView locIcon = ViewBindings.findChildViewById(rootView, id);
      if (locIcon == null) {
        break missingId;
      }

      // Taken from the cast root, so this step cannot report a missing id.
      RelativeLayout weather = (RelativeLayout) rootView;

      id = R.id.weatherCondition;
      TextView weatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (weatherCondition == null) {
        break missingId;
      }

      id = R.id.wind;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      // The root is cast again for rootView; it and weather are the same object.
      return new AssistantWeatherBinding((RelativeLayout) rootView, airQuality, airQualityLabel,
          binding_assistWeatherInfo1, binding_assistWeatherInfo2, binding_assistWeatherInfo3,
          binding_assistWeatherInfo4, binding_assistWeatherInfo5, center, currentTemperature,
          currentWeather, currentWeatherIcon, date, locCity, locIcon, weather, weatherCondition,
          wind);
    }
    // The message uses the full resource name, e.g. a missing wind view gives text ending in
    // ":id/wind".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
