/*
 * Connects the views of the assistant_captcha layout to a RenderCaptchaViewModel. It keeps direct
 * references to six digit text views, their container, a base-line view and a countdown view, and
 * its static inflate and bind methods build an instance from that layout. Subclasses must
 * implement setViewModel, which stores the model in mViewModel so that getViewModel can return it.
 * The inflate and bind overloads that take no component pass DataBindingUtil's default component
 * to the overloads that take one.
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

public abstract class CaptchaBinding extends ViewDataBinding {
  @NonNull
  public final TextView captchaNum1;

  @NonNull
  public final TextView captchaNum2;

  @NonNull
  public final TextView captchaNum3;

  @NonNull
  public final TextView captchaNum4;

  @NonNull
  public final TextView captchaNum5;

  @NonNull
  public final TextView captchaNum6;

  @NonNull
  public final RelativeLayout captchaRel;

  @NonNull
  public final TextView centerBaseLine;

  @NonNull
  public final TextView countdown;

  /**
   * Current model, which may be null. It is set only through the subclass's setViewModel, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected RenderCaptchaViewModel mViewModel;

  /**
   * Takes the views already found in the inflated hierarchy. A subclass passes them by position,
   * so each argument must line up with the field it fills.
   */
  protected CaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captchaNum1, TextView captchaNum2, TextView captchaNum3, TextView captchaNum4,
      TextView captchaNum5, TextView captchaNum6, RelativeLayout captchaRel,
      TextView centerBaseLine, TextView countdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaNum1 = captchaNum1;
    this.captchaNum2 = captchaNum2;
    this.captchaNum3 = captchaNum3;
    this.captchaNum4 = captchaNum4;
    this.captchaNum5 = captchaNum5;
    this.captchaNum6 = captchaNum6;
    this.captchaRel = captchaRel;
    this.centerBaseLine = centerBaseLine;
    this.countdown = countdown;
  }

  public abstract void setViewModel(@Nullable RenderCaptchaViewModel viewModel);

  @Nullable
  public RenderCaptchaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaptchaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, unlike the overload that takes a root.
    return ViewDataBinding.<CaptchaBinding>inflateInternal(inflater, R.layout.assistant_captcha, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaptchaBinding>inflateInternal(inflater, R.layout.assistant_captcha, root, attachToRoot, component);
  }

  public static CaptchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptchaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated assistant_captcha layout for the cast to
    // CaptchaBinding to apply.
    return (CaptchaBinding)bind(component, view, R.layout.assistant_captcha);
  }
}
