/*
 * Wraps one forecast cell of the assistant_stock_forecast layout: a RelativeLayout root holding a
 * title and a value TextView. AssistantStockBinding builds seven of these by passing each cell
 * view to bind, and inflate also funnels into bind, which resolves both text views or throws
 * naming the first one absent.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class AssistantStockForecastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * helper is the root itself, assigned from the cast in bind, so helper and getRoot() are one
   * object.
   */
  @NonNull
  public final RelativeLayout helper;

  @NonNull
  public final TextView stockForecastTitle;

  @NonNull
  public final TextView stockForecastValue;

  private AssistantStockForecastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout helper, @NonNull TextView stockForecastTitle,
      @NonNull TextView stockForecastValue) {
    this.rootView = rootView;
    this.helper = helper;
    this.stockForecastTitle = stockForecastTitle;
    this.stockForecastValue = stockForecastValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantStockForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantStockForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.assistant_stock_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantStockForecastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The title is checked before the value, so if both are missing the error names
    // stock_forecast_title.
    missingId: {
      // A cell view that is not a RelativeLayout throws ClassCastException here, before any id is
      // checked.
      RelativeLayout helper = (RelativeLayout) rootView;

      id = R.id.stock_forecast_title;
      TextView stockForecastTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockForecastTitle == null) {
        break missingId;
      }

      id = R.id.stock_forecast_value;
      TextView stockForecastValue = ViewBindings.findChildViewById(rootView, id);
      if (stockForecastValue == null) {
        break missingId;
      }

      return new AssistantStockForecastBinding((RelativeLayout) rootView, helper, stockForecastTitle, stockForecastValue);
    }
    // The missing id is turned into its full resource name for the message, e.g. ending in
    // ":id/stock_forecast_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
