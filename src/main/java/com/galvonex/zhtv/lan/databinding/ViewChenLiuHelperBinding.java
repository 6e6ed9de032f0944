/*
 * Binds view_chen_liu_helper, a FrameLayout root containing another FrameLayout exposed as
 * flImageContainer. bind looks the container up by ID under the root and builds the binding. If
 * the container is absent, it throws a NullPointerException naming fl_image_container. Both
 * inflate overloads end there.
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

public final class ViewChenLiuHelperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImageContainer;

  private ViewChenLiuHelperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flImageContainer) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChenLiuHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's layout_ attributes are not turned into layout
    // parameters, so the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChenLiuHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chen_liu_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChenLiuHelperBinding bind(@NonNull View rootView) {
    // Resolve each required child view; a missing one breaks out with its ID.
    int id;
    missingId: {
      // findViewById also matches the root itself, so the lookup succeeds if the root carries this
      // ID; otherwise it searches the descendants.
      FrameLayout flImageContainer = rootView.findViewById(R.id.fl_image_container);
      if (flImageContainer == null) {
        id = R.id.fl_image_container;
        break missingId;
      }
      return new ViewChenLiuHelperBinding((FrameLayout) rootView, flImageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
