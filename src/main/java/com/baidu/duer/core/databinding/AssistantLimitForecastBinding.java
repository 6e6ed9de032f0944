/*
 * Binds the assistant_limit_forecast layout, a LinearLayout root with a day label and a
 * restriction label, reached through inflate or bind. AssistantLimitBinding calls bind once for
 * each of its seven forecast children, so changing the required ids here affects all of those.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantLimitForecastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forecastDay;

  @NonNull
  public final TextView forecastRestriction;

  private AssistantLimitForecastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forecastDay, @NonNull TextView forecastRestriction) {
    this.rootView = rootView;
    this.forecastDay = forecastDay;
    this.forecastRestriction = forecastRestriction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantLimitForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantLimitForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts to
    // LinearLayout; any attaching happens through addView.
    View root = inflater.inflate(R.layout.assistant_limit_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantLimitForecastBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // forecast_day is checked before forecast_restriction, so when both are missing only
    // forecast_day is named in the exception.
    missingId: {
      id = R.id.forecast_day;
      TextView forecastDay = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay == null) {
        break missingId;
      }

      id = R.id.forecast_restriction;
      TextView forecastRestriction = ViewBindings.findChildViewById(rootView, id);
      if (forecastRestriction == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout; a forecast child of another type throws
      // ClassCastException here.
      return new AssistantLimitForecastBinding((LinearLayout) rootView, forecastDay,
          forecastRestriction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
