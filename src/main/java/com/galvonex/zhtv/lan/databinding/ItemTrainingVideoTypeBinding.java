/*
 * Gives typed access to the video_type_name TextView in the item_training_video_type layout, whose
 * root must be a FrameLayout. Either inflate overload builds the layout and passes the root to
 * bind, which finds the child or throws.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemTrainingVideoTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView videoTypeName;

  private ItemTrainingVideoTypeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView videoTypeName) {
    this.rootView = rootView;
    this.videoTypeName = videoTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned for binding, and addView is used instead
    // when attaching is wanted.
    View root = inflater.inflate(R.layout.item_training_video_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingVideoTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for failure: a break skips the return and keeps id for the
    // message.
    missingId: {
      id = R.id.video_type_name;
      TextView videoTypeName = rootView.findViewById(id);
      if (videoTypeName == null) {
        break missingId;
      }

      return new ItemTrainingVideoTypeBinding((FrameLayout) rootView, videoTypeName);
    }
    // getResourceName turns the failed ID into its resource name, so the exception identifies
    // video_type_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
