/*
 * Wraps the views of the activity_bank_net_mien layout in one object so callers read typed fields
 * instead of repeating lookups. Both inflate overloads build the view tree and pass it to bind.
 * Bind finds a grid, two images and a text view under the root and hands them, with the root, to
 * the private constructor. If any of them is absent, bind throws instead of returning a partially
 * filled object.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityBankNetMienBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvImages;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvNoData;

  private ActivityBankNetMienBinding(@NonNull FrameLayout rootView, @NonNull GridView gvImages,
      @NonNull ImageView ivBg, @NonNull ImageView ivLogo, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.gvImages = gvImages;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankNetMienBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankNetMienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the view. Adding is left to the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_net_mien, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankNetMienBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out of the block leaves id on the
    // first view not found. For example, with gv_images present and iv_bg absent, the exception
    // names the iv_bg resource and the later lookups never run.
    missingId: {
      id = R.id.gv_images;
      GridView gvImages = rootView.findViewById(id);
      if (gvImages == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityBankNetMienBinding((FrameLayout) rootView, gvImages, ivBg, ivLogo,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
