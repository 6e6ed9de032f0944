/*
 * Gives typed access to the iv_video_poster ImageView and the tv_video_name TextView in the
 * item_training_video layout, whose root must be a LinearLayout. Both inflate overloads lead to
 * bind, which looks up the poster first and then the name. bind throws a NullPointerException
 * naming whichever of the two it first fails to find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemTrainingVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideoPoster;

  @NonNull
  public final TextView tvVideoName;

  private ItemTrainingVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVideoPoster, @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.ivVideoPoster = ivVideoPoster;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets that parent's layout params, but nothing is attached
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_training_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The poster is looked up first, so when both views are missing only iv_video_poster is
      // reported.
      id = R.id.iv_video_poster;
      ImageView ivVideoPoster = rootView.findViewById(id);
      if (ivVideoPoster == null) {
        break missingId;
      }

      // id is updated before this lookup, so a null here leads to a message naming tv_video_name.
      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; both children are known non-null at this point.
      return new ItemTrainingVideoBinding((LinearLayout) rootView, ivVideoPoster, tvVideoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
