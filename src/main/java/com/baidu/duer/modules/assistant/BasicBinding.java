/*
 * Typed holder for the basic card layout: a container, title and content text, an image and a
 * scroll view, with the BasicViewModel they show. Static inflate and bind overloads all end in the
 * deprecated variants, which use the assistant_basic layout and DataBindingUtil's default
 * component unless a component is passed. Setting the view model is abstract, so a concrete
 * subclass decides how it updates these views.
 */
package com.baidu.duer.modules.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.duer.ui.R;

public abstract class BasicBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout basic;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView title;

  @Bindable
  protected BasicViewModel mViewModel;

  protected BasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout basic, TextView content, ImageView image, ScrollView scrollview,
      TextView title) {
    // The local field count fixes how many observables the subclass can listen to; the concrete
    // subclass constructor chooses it.
    super(_bindingComponent, _root, _localFieldCount);
    this.basic = basic;
    this.content = content;
    this.image = image;
    this.scrollview = scrollview;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BasicViewModel viewModel);

  @Nullable
  public BasicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BasicBinding>inflateInternal(inflater, R.layout.assistant_basic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BasicBinding>inflateInternal(inflater, R.layout.assistant_basic, null, false, component);
  }

  @Deprecated
  public static BasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (BasicBinding)bind(component, view, R.layout.assistant_basic);
  }
}
