/*
 * Wraps the float_window_bank layout, whose root FrameLayout is also the only bound view.
 * bankFloatWindowLayout and getRoot therefore return the same object. Nothing is looked up by ID,
 * so bind cannot fail for a missing child.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class FloatWindowBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bankFloatWindowLayout;

  private FloatWindowBankBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bankFloatWindowLayout) {
    this.rootView = rootView;
    this.bankFloatWindowLayout = bankFloatWindowLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_window_bank, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowBankBinding bind(@NonNull View rootView) {
    // With no child lookup to dereference rootView, this explicit check is what rejects a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the named layout, so the layout's root element must be a
    // FrameLayout.
    FrameLayout bankFloatWindowLayout = (FrameLayout) rootView;

    return new FloatWindowBankBinding((FrameLayout) rootView, bankFloatWindowLayout);
  }
}
