/*
 * Wraps the views of the assistant_limit layout in one object with a typed field per view, so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up each required child in a fixed order and binds the seven
 * forecast_N children through AssistantLimitForecastBinding. It builds the instance only when
 * every view is found; a missing view stops the search and throws with that view's resource name.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

/**
 * Every field is set once in the private constructor, so a binding keeps pointing at the views it
 * was built from; instances come only from inflate or bind.
 */
public final class AssistantLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * forecast0 to forecast6 are nested bindings rather than raw views, each over one child layout
   * with its own forecastDay and forecastRestriction.
   */
  @NonNull
  public final AssistantLimitForecastBinding forecast0;

  @NonNull
  public final AssistantLimitForecastBinding forecast1;

  @NonNull
  public final AssistantLimitForecastBinding forecast2;

  @NonNull
  public final AssistantLimitForecastBinding forecast3;

  @NonNull
  public final AssistantLimitForecastBinding forecast4;

  @NonNull
  public final AssistantLimitForecastBinding forecast5;

  @NonNull
  public final AssistantLimitForecastBinding forecast6;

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

  /**
   * trafficLimit is the same object that getRoot() returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout trafficLimit;

  @NonNull
  public final TextView tvCity;

  /**
   * Private so that every instance comes through bind, which has already checked that none of
   * these views is null.
   */
  private AssistantLimitBinding(@NonNull RelativeLayout rootView, @NonNull Space center,
      @NonNull View divider, @NonNull TextView firstAnd, @NonNull TextView firstDate,
      @NonNull TextView firstFirst, @NonNull TextView firstNoLimit, @NonNull TextView firstSecond,
      @NonNull AssistantLimitForecastBinding forecast0,
      @NonNull AssistantLimitForecastBinding forecast1,
      @NonNull AssistantLimitForecastBinding forecast2,
      @NonNull AssistantLimitForecastBinding forecast3,
      @NonNull AssistantLimitForecastBinding forecast4,
      @NonNull AssistantLimitForecastBinding forecast5,
      @NonNull AssistantLimitForecastBinding forecast6, @NonNull TextView secondAnd,
      @NonNull TextView secondDate, @NonNull TextView secondFirst, @NonNull TextView secondNoLimit,
      @NonNull TextView secondSecond, @NonNull RelativeLayout trafficLimit,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.center = center;
    this.divider = divider;
    this.firstAnd = firstAnd;
    this.firstDate = firstDate;
    this.firstFirst = firstFirst;
    this.firstNoLimit = firstNoLimit;
    this.firstSecond = firstSecond;
    this.forecast0 = forecast0;
    this.forecast1 = forecast1;
    this.forecast2 = forecast2;
    this.forecast3 = forecast3;
    this.forecast4 = forecast4;
    this.forecast5 = forecast5;
    this.forecast6 = forecast6;
    this.secondAnd = secondAnd;
    this.secondDate = secondDate;
    this.secondFirst = secondFirst;
    this.secondNoLimit = secondNoLimit;
    this.secondSecond = secondSecond;
    this.trafficLimit = trafficLimit;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes have no
    // container to build params from; the caller adds getRoot() somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent can still supply layout params while inflate
    // returns the layout's own root rather than the parent, which is the view bind needs;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.assistant_limit, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantLimitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // The labeled block is a single exit: every break lands at the error path below with id still
    // holding the view that was not found, while success returns from inside the block.
    missingId: {
      id = R.id.center;
      Space center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_and;
      TextView firstAnd = ViewBindings.findChildViewById(rootView, id);
      if (firstAnd == null) {
        break missingId;
      }

      id = R.id.first_date;
      TextView firstDate = ViewBindings.findChildViewById(rootView, id);
      if (firstDate == null) {
        break missingId;
      }

      id = R.id.first_first;
      TextView firstFirst = ViewBindings.findChildViewById(rootView, id);
      if (firstFirst == null) {
        break missingId;
      }

      id = R.id.first_no_limit;
      TextView firstNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (firstNoLimit == null) {
        break missingId;
      }

      id = R.id.first_second;
      TextView firstSecond = ViewBindings.findChildViewById(rootView, id);
      if (firstSecond == null) {
        break missingId;
      }

      // The nested bind runs right after each forecast view is found, so a forecast child missing
      // forecast_day or forecast_restriction throws from that call with the inner id, before
      // forecast_1 and later views are checked.
      id = R.id.forecast_0;
      View forecast0 = ViewBindings.findChildViewById(rootView, id);
      if (forecast0 == null) {
        break missingId;
      }
      AssistantLimitForecastBinding binding_forecast0 = AssistantLimitForecastBinding.bind(forecast0);

      id = R.id.forecast_1;
      View forecast1 = ViewBindings.findChildViewById(rootView, id);
      if (forecast1 == null) {
        break missingId;
      }
      AssistantLimitForecastBinding binding_forecast1 = AssistantLimitForecastBinding.bind(forecast1);

      id = R.id.forecast_2;
      View forecast2 = ViewBindings.findChildViewById(rootView, id);
      if (forecast2 == null) {
        break missingId;
      }
      AssistantLimitForecastBinding binding_forecast2 = AssistantLimitForecastBinding.bind(forecast2);

      id = R.id.forecast_3;
      View forecast3 = ViewBindings.findChildViewById(rootView, id);
      if (forecast3 == null) {
        break missingId;
      }
      AssistantLimitForecastBinding binding_forecast3 = AssistantLimitForecastBinding.bind(forecast3);

      id = R.id.forecast_4;
      View forecast4 = ViewBindings.findChildViewById(rootView, id);
      if (forecast4 == null) {
        break missingId;
      }
      AssistantLimitForecastBinding binding_forecast4 = AssistantLimitForecastBinding.bind(forecast4);

      id = R.id.forecast_5;
      View forecast5 = ViewBindings.findChildViewById(rootView, id);
      if (forecast5 == null) {
        break missingId;
      }
      AssistantLimitForecastBinding binding_forecast5 = AssistantLimitForecastBinding.bind(forecast5);

      id = R.id.forecast_6;
      View forecast6 = ViewBindings.findChildViewById(rootView, id);
      if (forecast6 == null) {
        break missingId;
      }
      AssistantLimitForecastBinding binding_forecast6 = AssistantLimitForecastBinding.bind(forecast6);

      id = R.id.second_and;
      TextView secondAnd = ViewBindings.findChildViewById(rootView, id);
      if (secondAnd == null) {
        break missingId;
      }

      id = R.id.second_date;
      TextView secondDate = ViewBindings.findChildViewById(rootView, id);
      if (secondDate == null) {
        break missingId;
      }

      id = R.id.second_first;
      TextView secondFirst = ViewBindings.findChildViewById(rootView, id);
      if (secondFirst == null) {
        break missingId;
      }

      id = R.id.second_no_limit;
      TextView secondNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (secondNoLimit == null) {
        break missingId;
      }

      id = R.id.second_second;
      TextView secondSecond = ViewBindings.findChildViewById(rootView, id);
      if (secondSecond == null) {
        break missingId;
      }

      // The root itself is used for trafficLimit instead of a child lookup; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout trafficLimit = (RelativeLayout) rootView;

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new AssistantLimitBinding((RelativeLayout) rootView, center, divider, firstAnd,
          firstDate, firstFirst, firstNoLimit, firstSecond, binding_forecast0, binding_forecast1,
          binding_forecast2, binding_forecast3, binding_forecast4, binding_forecast5,
          binding_forecast6, secondAnd, secondDate, secondFirst, secondNoLimit, secondSecond,
          trafficLimit, tvCity);
    }
    // getResourceName turns the numeric id into its full name, so a missing tvCity gives a message
    // ending in id/tvCity rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
