/*
 * Typed holder for the date layout: a RelativeLayout container and three text views for date, time
 * and week, plus the DateViewModule they are bound to. Static inflate and bind overloads resolve
 * to the assistant_date layout, using DataBindingUtil's default component when none is given. How
 * a new view model reaches the views is left to the concrete subclass through setViewModel.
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

public abstract class AssistantTimeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout time;

  @NonNull
  public final TextView timeDate;

  @NonNull
  public final TextView timeTime;

  @NonNull
  public final TextView timeWeek;

  /**
   * Assigned through the subclass's setViewModel and returned unchanged by getViewModel; null is
   * accepted.
   */
  @Bindable
  protected DateViewModule mViewModel;

  protected AssistantTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout time, TextView timeDate, TextView timeTime, TextView timeWeek) {
    // The local field count sets how many observables the subclass can register; the Impl uses 2,
    // one for the view model and one for its shown flag.
    super(_bindingComponent, _root, _localFieldCount);
    this.time = time;
    this.timeDate = timeDate;
    this.timeTime = timeTime;
    this.timeWeek = timeWeek;
  }

  public abstract void setViewModel(@Nullable DateViewModule viewModel);

  @Nullable
  public DateViewModule getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AssistantTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistantTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssistantTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal with assistant_date, the layout whose views fill the four final
    // fields.
    return ViewDataBinding.<AssistantTimeBinding>inflateInternal(inflater, R.layout.assistant_date, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AssistantTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AssistantTimeBinding>inflateInternal(inflater, R.layout.assistant_date, null, false, component);
  }

  @Deprecated
  public static AssistantTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing assistant_date view tree without inflating; the cast narrows the
    // base binding type.
    return (AssistantTimeBinding)bind(component, view, R.layout.assistant_date);
  }
}
