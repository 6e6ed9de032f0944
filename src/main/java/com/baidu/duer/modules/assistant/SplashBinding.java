/*
 * Declares the binding for the assistant_splash layout, exposing its icon image, the splash
 * container and the text view. It also carries two layout variables: a SplashViewModel and the
 * AssistantWindow that hosts it. Static inflate and bind methods supply the default binding
 * component and hand off to the deprecated overloads, which inflate or bind
 * R.layout.assistant_splash. Both variable setters are left to a concrete subclass, which decides
 * how the views react when they change.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.R;

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout splash;

  @NonNull
  public final TextView text;

  /**
   * Null until setViewModel is called on the concrete binding; getViewModel only reads it back.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  /**
   * The hosting window, offered to the layout as a separate variable beside the view model; null
   * until setView is called.
   */
  @Bindable
  protected AssistantWindow mView;

  /**
   * The three views come from the subclass after it maps the inflated layout, and are final so
   * they are set only here.
   */
  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout splash, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.splash = splash;
    this.text = text;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  public abstract void setView(@Nullable AssistantWindow view);

  @Nullable
  public AssistantWindow getView() {
    return mView;
  }

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the result matches the
    // deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.assistant_splash, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Without a parent the root is inflated detached, and attaching it to a container is up to the
    // caller.
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.assistant_splash, null, false, bindingComponent);
  }

  public static SplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static SplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in must be the root of an assistant_splash layout for the cast to this
    // binding type to hold.
    return (SplashBinding)bind(bindingComponent, view, R.layout.assistant_splash);
  }
}
