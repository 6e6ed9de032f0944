/*
 * Gives typed access to the arrow images and the pager in the activity_hospital_introduce_detail
 * layout. Both inflate overloads end in bind, and bind is the only method that fills the fields.
 * bind can also be called directly on a view that is already inflated. The root must be a
 * FrameLayout and all three IDs must be found, or bind throws.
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
import androidx.viewpager.widget.ViewPager;

import com.galvonex.zhtv.lan.R;

public final class ActivityHospitalIntroduceDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ViewPager viewPagerIntroduce;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever left null.
   */
  private ActivityHospitalIntroduceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull ViewPager viewPagerIntroduce) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.viewPagerIntroduce = viewPagerIntroduce;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalIntroduceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards makes inflate return the inflated layout
    // itself rather than the parent, which is what bind needs. A non-null parent still supplies
    // layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_hospital_introduce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalIntroduceDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = rootView.findViewById(id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.view_pager_introduce;
      ViewPager viewPagerIntroduce = rootView.findViewById(id);
      if (viewPagerIntroduce == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new ActivityHospitalIntroduceDetailBinding((FrameLayout) rootView, ivArrowLeft,
          ivArrowRight, viewPagerIntroduce);
    }
    // id still holds the ID whose lookup returned null, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
