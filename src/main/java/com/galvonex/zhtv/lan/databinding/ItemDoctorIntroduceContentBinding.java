/*
 * Wraps the item_doctor_introduce_content layout, a FrameLayout root holding an ImageView and a
 * TextView found by id. Both inflate overloads end in bind, which checks each required id in order
 * and either builds the holder or throws naming the first absent view, so a returned instance
 * always has every field set.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ItemDoctorIntroduceContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDoctorPic;

  @NonNull
  public final TextView tvDoctorName;

  /**
   * Private, so instances come only from bind after both views have been found.
   */
  private ItemDoctorIntroduceContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDoctorPic, @NonNull TextView tvDoctorName) {
    this.rootView = rootView;
    this.ivDoctorPic = ivDoctorPic;
    this.tvDoctorName = tvDoctorName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorIntroduceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorIntroduceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false sizes the root's layout params for that parent without attaching
    // it; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_doctor_introduce_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorIntroduceContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_doctor_pic;
      ImageView ivDoctorPic = rootView.findViewById(id);
      if (ivDoctorPic == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      return new ItemDoctorIntroduceContentBinding((FrameLayout) rootView, ivDoctorPic,
          tvDoctorName);
    }
    // Reached only by a break: if the picture exists but the name does not, id still holds
    // R.id.tv_doctor_name and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
