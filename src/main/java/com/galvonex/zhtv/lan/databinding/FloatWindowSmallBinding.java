/*
 * Wraps the float_window_small layout, whose LinearLayout root is also the only bound view.
 * smallWindowLayout and getRoot refer to the same object. bind performs no lookups, so it fails
 * only on a null or wrongly typed root.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class FloatWindowSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout smallWindowLayout;

  private FloatWindowSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout smallWindowLayout) {
    this.rootView = rootView;
    this.smallWindowLayout = smallWindowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_window_small, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowSmallBinding bind(@NonNull View rootView) {
    // No findViewById call would dereference rootView, so this check is what rejects null input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout's root element to be a LinearLayout, or this throws ClassCastException.
    LinearLayout smallWindowLayout = (LinearLayout) rootView;

    return new FloatWindowSmallBinding((LinearLayout) rootView, smallWindowLayout);
  }
}
