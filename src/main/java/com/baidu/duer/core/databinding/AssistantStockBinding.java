/*
 * Holds typed references to the views of the assistant_stock layout: a RelativeLayout root, seven
 * forecast cells each wrapped in an AssistantStockForecastBinding, and the name, type, value and
 * trend views. Callers either go through inflate, which always ends in bind, or pass an existing
 * root straight to bind. bind resolves every child once in a fixed order and throws on the first
 * one absent, so later reads of the fields do no lookups.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

/**
 * Instances come only from bind, so every field is non-null and fixed once built.
 */
public final class AssistantStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * forecast0 to forecast6 are seven separate cells, each bound on its own view; a cell's text is
   * reached through its wrapper, e.g. forecast2.stockForecastValue.
   */
  @NonNull
  public final AssistantStockForecastBinding forecast0;

  @NonNull
  public final AssistantStockForecastBinding forecast1;

  @NonNull
  public final AssistantStockForecastBinding forecast2;

  @NonNull
  public final AssistantStockForecastBinding forecast3;

  @NonNull
  public final AssistantStockForecastBinding forecast4;

  @NonNull
  public final AssistantStockForecastBinding forecast5;

  @NonNull
  public final AssistantStockForecastBinding forecast6;

  /**
   * Not looked up by id: bind assigns the root itself, so stock and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout stock;

  @NonNull
  public final LinearLayout stockForecasts;

  @NonNull
  public final TextView stockName;

  @NonNull
  public final ImageView stockTrendDirect;

  @NonNull
  public final TextView stockTrendRatio;

  @NonNull
  public final TextView stockTrendTime;

  @NonNull
  public final TextView stockTrendValue;

  @NonNull
  public final TextView stockType;

  @NonNull
  public final TextView stockValue;

  /**
   * Private and reached only from bind after every lookup has succeeded; it copies references
   * without further checks.
   */
  private AssistantStockBinding(@NonNull RelativeLayout rootView,
      @NonNull AssistantStockForecastBinding forecast0,
      @NonNull AssistantStockForecastBinding forecast1,
      @NonNull AssistantStockForecastBinding forecast2,
      @NonNull AssistantStockForecastBinding forecast3,
      @NonNull AssistantStockForecastBinding forecast4,
      @NonNull AssistantStockForecastBinding forecast5,
      @NonNull AssistantStockForecastBinding forecast6, @NonNull RelativeLayout stock,
      @NonNull LinearLayout stockForecasts, @NonNull TextView stockName,
      @NonNull ImageView stockTrendDirect, @NonNull TextView stockTrendRatio,
      @NonNull TextView stockTrendTime, @NonNull TextView stockTrendValue,
      @NonNull TextView stockType, @NonNull TextView stockValue) {
    this.rootView = rootView;
    this.forecast0 = forecast0;
    this.forecast1 = forecast1;
    this.forecast2 = forecast2;
    this.forecast3 = forecast3;
    this.forecast4 = forecast4;
    this.forecast5 = forecast5;
    this.forecast6 = forecast6;
    this.stock = stock;
    this.stockForecasts = stockForecasts;
    this.stockName = stockName;
    this.stockTrendDirect = stockTrendDirect;
    this.stockTrendRatio = stockTrendRatio;
    this.stockTrendTime = stockTrendTime;
    this.stockTrendValue = stockTrendValue;
    this.stockType = stockType;
    this.stockValue = stockValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static AssistantStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it. When attachToParent is true, parent must not be null, and the add happens
    // before bind, so a bind failure leaves the root already inside parent.
    View root = inflater.inflate(R.layout.assistant_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the casts below throw ClassCastException instead of the
   * missing-id error.
   */
  @NonNull
  public static AssistantStockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed; on
    // success the block returns and the throw below is skipped.
    missingId: {
      id = R.id.forecast0;
      View forecast0;
      forecast0 = ViewBindings.findChildViewById(rootView, id);
      if (forecast0 == null) {
        break missingId;
      }
      // Each cell is bound as soon as it is found: if forecast0 lacks its title or value,
      // AssistantStockForecastBinding.bind throws with that inner id before forecast1 is even
      // looked up.
      AssistantStockForecastBinding binding_forecast0 = AssistantStockForecastBinding.bind(forecast0);

      id = R.id.forecast1;
      View forecast1;
      forecast1 = ViewBindings.findChildViewById(rootView, id);
      if (forecast1 == null) {
        break missingId;
      }
      AssistantStockForecastBinding binding_forecast1 = AssistantStockForecastBinding.bind(forecast1);

      id = R.id.forecast2;
      View forecast2;
      forecast2 = ViewBindings.findChildViewById(rootView, id);
      if (forecast2 == null) {
        break missingId;
      }
      AssistantStockForecastBinding binding_forecast2 = AssistantStockForecastBinding.bind(forecast2);

      id = R.id.forecast3;
      View forecast3;
      forecast3 = ViewBindings.findChildViewById(rootView, id);
      if (forecast3 == null) {
        break missingId;
      }
      AssistantStockForecastBinding binding_forecast3 = AssistantStockForecastBinding.bind(forecast3);

      id = R.id.forecast4;
      View forecast4;
      forecast4 = ViewBindings.findChildViewById(rootView, id);
      if (forecast4 == null) {
        break missingId;
      }
      AssistantStockForecastBinding binding_forecast4 = AssistantStockForecastBinding.bind(forecast4);

      id = R.id.forecast5;
      View forecast5;
      forecast5 = ViewBindings.findChildViewById(rootView, id);
      if (forecast5 == null) {
        break missingId;
      }
      AssistantStockForecastBinding binding_forecast5 = AssistantStockForecastBinding.bind(forecast5);

      id = R.id.forecast6;
      View forecast6;
      forecast6 = ViewBindings.findChildViewById(rootView, id);
      if (forecast6 == null) {
        break missingId;
      }
      AssistantStockForecastBinding binding_forecast6 = AssistantStockForecastBinding.bind(forecast6);

      // No lookup here, so this step cannot report a missing id.
      RelativeLayout stock = (RelativeLayout) rootView;

      // Checks run in this order, so with both stock_forecasts and stock_name missing, only
      // stock_forecasts is reported.
      id = R.id.stock_forecasts;
      LinearLayout stockForecasts = ViewBindings.findChildViewById(rootView, id);
      if (stockForecasts == null) {
        break missingId;
      }

      id = R.id.stock_name;
      // The lookup is generic, so a child with this id but of another view type throws
      // ClassCastException at this assignment.
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.stock_trend_direct;
      ImageView stockTrendDirect = ViewBindings.findChildViewById(rootView, id);
      if (stockTrendDirect == null) {
        break missingId;
      }

      id = R.id.stock_trend_ratio;
      TextView stockTrendRatio = ViewBindings.findChildViewById(rootView, id);
      if (stockTrendRatio == null) {
        break missingId;
      }

      id = R.id.stock_trend_time;
      TextView stockTrendTime = ViewBindings.findChildViewById(rootView, id);
      if (stockTrendTime == null) {
        break missingId;
      }

      id = R.id.stock_trend_value;
      TextView stockTrendValue = ViewBindings.findChildViewById(rootView, id);
      if (stockTrendValue == null) {
        break missingId;
      }

      id = R.id.stock_type;
      TextView stockType = ViewBindings.findChildViewById(rootView, id);
      if (stockType == null) {
        break missingId;
      }

      id = R.id.stock_value;
      TextView stockValue = ViewBindings.findChildViewById(rootView, id);
      if (stockValue == null) {
        break missingId;
      }

      return new AssistantStockBinding((RelativeLayout) rootView, binding_forecast0, binding_forecast1, binding_forecast2, binding_forecast3, binding_forecast4, binding_forecast5, binding_forecast6, stock, stockForecasts, stockName, stockTrendDirect, stockTrendRatio, stockTrendTime, stockTrendValue, stockType, stockValue);
    }
    // getResourceName gives the full package:type/entry form, e.g. a missing stock_value yields a
    // message ending in ":id/stock_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
