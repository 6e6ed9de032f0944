/*
 * Wraps view_live_video, a layout whose root is a ConstraintLayout with no child views exposed.
 * Both inflate overloads pass the inflated root to bind. bind throws NullPointerException for a
 * null view and otherwise casts it, so getRoot returns that same ConstraintLayout.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ViewLiveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewLiveVideoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveVideoBinding bind(@NonNull View rootView) {
    // The check is explicit because this bind has no findViewById call that would fail on null. A
    // root that is not a ConstraintLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLiveVideoBinding((ConstraintLayout) rootView);
  }
}
