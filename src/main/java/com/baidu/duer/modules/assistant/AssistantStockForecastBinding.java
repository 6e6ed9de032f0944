/*
 * Holds typed references to the three views of the stock forecast layout and the forecast view
 * model bound to them. Static factories either inflate that layout or attach to a view that is
 * already inflated. The shorter inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding with the
 * assistant_stock_forecast layout id. The concrete subclass decides how setting the view model
 * updates the views.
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

import com.baidu.duer.ui.R;

public abstract class AssistantStockForecastBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout helper;

  @NonNull
  public final TextView stockForecastTitle;

  @NonNull
  public final TextView stockForecastValue;

  @Bindable
  protected StockViewModel.StockForecastViewModel mViewModel;

  protected AssistantStockForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout helper, TextView stockForecastTitle, TextView stockForecastValue) {
    // _localFieldCount tells the base class how many observable objects the subclass may register
    // for change listening; the Impl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.helper = helper;
    this.stockForecastTitle = stockForecastTitle;
    this.stockForecastValue = stockForecastValue;
  }

  public abstract void setViewModel(@Nullable StockViewModel.StockForecastViewModel viewModel);

  @Nullable
  public StockViewModel.StockForecastViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AssistantStockForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantStockForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantStockForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssistantStockForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AssistantStockForecastBinding>inflateInternal(inflater, R.layout.assistant_stock_forecast, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AssistantStockForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view is inflated unattached, so no container supplies its layout
    // parameters.
    return ViewDataBinding.<AssistantStockForecastBinding>inflateInternal(inflater, R.layout.assistant_stock_forecast, null, false, component);
  }

  @Deprecated
  public static AssistantStockForecastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (AssistantStockForecastBinding)bind(component, view, R.layout.assistant_stock_forecast);
  }
}
