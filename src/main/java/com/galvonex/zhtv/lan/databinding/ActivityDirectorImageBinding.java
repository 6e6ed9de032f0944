/*
 * Wraps the activity_director_image layout, whose root must be a FrameLayout holding one required
 * ImageView with id iv_director_image. inflate builds the tree, and bind checks for that view
 * before creating the binding.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityDirectorImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDirectorImage;

  private ActivityDirectorImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDirectorImage) {
    this.rootView = rootView;
    this.ivDirectorImage = ivDirectorImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters. The view
    // is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_director_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If iv_director_image is absent, control leaves the labeled block and the id is reported by
   * resource name in a NullPointerException. Otherwise the root is cast to FrameLayout, which
   * throws ClassCastException if the layout's root is a different type.
   */
  @NonNull
  public static ActivityDirectorImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_director_image;
      ImageView ivDirectorImage = (ImageView) rootView.findViewById(id);
      if (ivDirectorImage == null) {
        break missingId;
      }

      return new ActivityDirectorImageBinding((FrameLayout) rootView, ivDirectorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
