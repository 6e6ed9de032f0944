/*
 * Binding class for the assistant_stock layout. It holds non-null references to the layout's stock
 * views and two bindable variables: a RenderStockPayload model and a StockViewModel. The static
 * inflate and bind factories create an instance either by inflating R.layout.assistant_stock or by
 * wrapping a view that is already inflated. The short overloads pass DataBindingUtil's default
 * component to the deprecated overloads that take an explicit component. Both setters are
 * abstract, so a concrete subclass decides how a new model or view model reaches the views.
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

import com.baidu.duer.commons.dcs.module.screen.extend.card.message.RenderStockPayload;
import com.baidu.duer.ui.R;

public abstract class AssistantStockBinding extends ViewDataBinding {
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
   * Holds the bindable model variable, which getModel reads.
   */
  @Bindable
  protected RenderStockPayload mModel;

  @Bindable
  protected StockViewModel mViewModel;

  /**
   * The view fields are final, so each reference is assigned once and stays fixed for the
   * binding's lifetime. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected AssistantStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout stock, LinearLayout stockForecasts, TextView stockName,
      ImageView stockTrendDirect, TextView stockTrendRatio, TextView stockTrendTime,
      TextView stockTrendValue, TextView stockType, TextView stockValue) {
    super(_bindingComponent, _root, _localFieldCount);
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

  /**
   * May return null when no payload has been set.
   */
  @Nullable
  public RenderStockPayload getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable RenderStockPayload model);

  @Nullable
  public StockViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable StockViewModel viewModel);

  @NonNull
  public static AssistantStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantStockBinding inflate(@NonNull LayoutInflater inflater) {
    // The delegated overload passes a null root and attachToRoot false, so the inflated view has
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an assistant_stock layout, because binding is keyed by that
   * layout id.
   */
  public static AssistantStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssistantStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true and root is non-null, inflateInternal adds the inflated layout to
    // root.
    return ViewDataBinding.<AssistantStockBinding>inflateInternal(inflater, R.layout.assistant_stock, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AssistantStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AssistantStockBinding>inflateInternal(inflater, R.layout.assistant_stock, null, false, bindingComponent);
  }

  @Deprecated
  public static AssistantStockBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding for this layout id, so the result is cast to this
    // type.
    return (AssistantStockBinding)bind(bindingComponent, view, R.layout.assistant_stock);
  }
}
