/*
 * Declares the binding for the assistant_slides layout: it holds the SlidesRecyclerView from that
 * layout and the SlidesViewModel variable, and offers static inflate and bind entry points. The
 * short inflate and bind forms pass the default binding component to the deprecated overloads,
 * which do the actual inflating or binding against R.layout.assistant_slides. setViewModel is left
 * to the concrete subclass, which also drives the view updates.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.R;
import com.baidu.duer.view.SlidesRecyclerView;

public abstract class SlidesBinding extends ViewDataBinding {
  @NonNull
  public final SlidesRecyclerView slides;

  /**
   * Null until a concrete setViewModel stores a model here; getViewModel only reads it back.
   */
  @Bindable
  protected SlidesViewModel mViewModel;

  protected SlidesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidesRecyclerView slides) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slides = slides;
  }

  public abstract void setViewModel(@Nullable SlidesViewModel viewModel);

  @Nullable
  public SlidesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SlidesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static SlidesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SlidesBinding>inflateInternal(inflater, R.layout.assistant_slides, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SlidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static SlidesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent, the inflated root is left detached and attaching it is up to the caller.
    return ViewDataBinding.<SlidesBinding>inflateInternal(inflater, R.layout.assistant_slides, null, false, bindingComponent);
  }

  public static SlidesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static SlidesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an assistant_slides layout for the cast to this binding type to
    // hold.
    return (SlidesBinding)bind(bindingComponent, view, R.layout.assistant_slides);
  }
}
