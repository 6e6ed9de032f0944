/*
 * Inflates or wraps the pop_time_shifting layout and exposes its TimeShiftingView. Both inflate
 * overloads end in bind, which returns a binding with the FrameLayout root and that view, or
 * throws naming the view's id when it is absent.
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
import com.galvonex.zhtv.lan.view.pop.TimeShiftingView;

public final class PopTimeShiftingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TimeShiftingView viewTimeShifting;

  private PopTimeShiftingBinding(@NonNull FrameLayout rootView,
      @NonNull TimeShiftingView viewTimeShifting) {
    this.rootView = rootView;
    this.viewTimeShifting = viewTimeShifting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimeShiftingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeShiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.pop_time_shifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimeShiftingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_time_shifting;
      // The lookup yields null if no view has this id under the root; if a view with the id is not
      // a TimeShiftingView, the assignment throws ClassCastException instead.
      TimeShiftingView viewTimeShifting = rootView.findViewById(id);
      if (viewTimeShifting == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout or this cast throws ClassCastException.
      return new PopTimeShiftingBinding((FrameLayout) rootView, viewTimeShifting);
    }
    // Only view_time_shifting can be missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
