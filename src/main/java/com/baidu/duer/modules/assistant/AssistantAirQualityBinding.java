/*
 * Binds the assistant_air_quality layout to an AirQualityViewModel by holding final references to
 * its thirteen views and the current view model. Every inflate overload fills in defaults and ends
 * in the four-argument inflate, which hands the layout id to ViewDataBinding; both bind overloads
 * likewise end in the two-argument form. setViewModel is abstract so the subclass can register
 * change listeners and schedule a rebind, and getViewModel returns whatever that subclass last
 * stored.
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

import com.baidu.duer.ui.R;

/**
 * 空气质量的模板
 */
public abstract class AssistantAirQualityBinding extends ViewDataBinding {
  @NonNull
  public final TextView airDay;

  @NonNull
  public final LinearLayout airHelper;

  @NonNull
  public final TextView airLocCity;

  @NonNull
  public final ImageView airLocIcon;

  @NonNull
  public final TextView airQuality;

  @NonNull
  public final TextView airQualityGrade;

  @NonNull
  public final RelativeLayout airQualityRel;

  @NonNull
  public final LinearLayout airTime;

  @NonNull
  public final TextView airTimeCurrent;

  @NonNull
  public final TextView airTimeDate;

  @NonNull
  public final LinearLayout airTips;

  @NonNull
  public final TextView airTipsContent;

  @NonNull
  public final TextView airTipsLabel;

  /**
   * Written only by the subclass's setViewModel; stays null until a model is set, and the views
   * then show empty values.
   */
  @Bindable
  protected AirQualityViewModel mViewModel;

  /**
   * The subclass passes views already located in the inflated hierarchy, in this parameter order;
   * _localFieldCount is how many observable slots it tracks (the implementation passes 2).
   */
  protected AssistantAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView airDay, LinearLayout airHelper, TextView airLocCity, ImageView airLocIcon,
      TextView airQuality, TextView airQualityGrade, RelativeLayout airQualityRel,
      LinearLayout airTime, TextView airTimeCurrent, TextView airTimeDate, LinearLayout airTips,
      TextView airTipsContent, TextView airTipsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airDay = airDay;
    this.airHelper = airHelper;
    this.airLocCity = airLocCity;
    this.airLocIcon = airLocIcon;
    this.airQuality = airQuality;
    this.airQualityGrade = airQualityGrade;
    this.airQualityRel = airQualityRel;
    this.airTime = airTime;
    this.airTimeCurrent = airTimeCurrent;
    this.airTimeDate = airTimeDate;
    this.airTips = airTips;
    this.airTipsContent = airTipsContent;
    this.airTipsLabel = airTipsLabel;
  }

  public abstract void setViewModel(@Nullable AirQualityViewModel viewModel);

  @Nullable
  public AirQualityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AssistantAirQualityBinding inflate( @NonNull LayoutInflater inflater) {
    // Uses a null root with attachToRoot false, so the inflated view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssistantAirQualityBinding inflate( @NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null root, LayoutInflater does not generate layout params for the layout's root from
    // a parent.
    return inflate(inflater, (ViewGroup)null, false, _bindingComponent);
  }

  @NonNull
  public static AssistantAirQualityBinding inflate( @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssistantAirQualityBinding inflate( @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates the layout and creates the matching binding instance for it in one step.
    return ViewDataBinding.<AssistantAirQualityBinding>inflateInternal(inflater, R.layout.assistant_air_quality, root, attachToRoot, _bindingComponent);
  }

  public static AssistantAirQualityBinding bind( @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssistantAirQualityBinding bind( @NonNull View view,
      @Nullable Object _bindingComponent) {
    // The view should be the root of an inflated assistant_air_quality layout; the looked-up
    // binding is cast to this type.
    return (AssistantAirQualityBinding)bind(_bindingComponent, view, R.layout.assistant_air_quality);
  }
}
