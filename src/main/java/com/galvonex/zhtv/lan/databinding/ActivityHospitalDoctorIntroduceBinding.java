/*
 * Binds the seven child views of the activity_hospital_doctor_introduce layout: a GridView, a
 * MemoryListView, three ImageViews and two TextViews under a FrameLayout root. The inflate
 * overloads create the tree and delegate to bind. bind resolves each id in turn and either builds
 * the instance or throws a NullPointerException naming the first missing id.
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
import com.galvonex.zhtv.lan.widget.MemoryListView;

public final class ActivityHospitalDoctorIntroduceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvIntroduceContent;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivIntroduceBg;

  /**
   * MemoryListView is a class from this app's widget package; lv_introduce_type must be declared
   * with it or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final MemoryListView lvIntroduceType;

  @NonNull
  public final TextView tvDoctorIntroduceTitle;

  @NonNull
  public final TextView tvPageIndicator;

  /**
   * Three ImageView and two TextView parameters sit next to each other, so the argument order in
   * bind must match this list or views get crossed without any compile error.
   */
  private ActivityHospitalDoctorIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull GridView gvIntroduceContent, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivIntroduceBg,
      @NonNull MemoryListView lvIntroduceType, @NonNull TextView tvDoctorIntroduceTitle,
      @NonNull TextView tvPageIndicator) {
    this.rootView = rootView;
    this.gvIntroduceContent = gvIntroduceContent;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivIntroduceBg = ivIntroduceBg;
    this.lvIntroduceType = lvIntroduceType;
    this.tvDoctorIntroduceTitle = tvDoctorIntroduceTitle;
    this.tvPageIndicator = tvPageIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalDoctorIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalDoctorIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the code below adds
    // the root itself, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_hospital_doctor_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalDoctorIntroduceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so with gv_introduce_content and iv_arrow_left both absent the
      // message reports gv_introduce_content.
      id = R.id.gv_introduce_content;
      GridView gvIntroduceContent = (GridView) rootView.findViewById(id);
      if (gvIntroduceContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = (ImageView) rootView.findViewById(id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_introduce_bg;
      ImageView ivIntroduceBg = (ImageView) rootView.findViewById(id);
      if (ivIntroduceBg == null) {
        break missingId;
      }

      id = R.id.lv_introduce_type;
      MemoryListView lvIntroduceType = (MemoryListView) rootView.findViewById(id);
      if (lvIntroduceType == null) {
        break missingId;
      }

      id = R.id.tv_doctor_introduce_title;
      TextView tvDoctorIntroduceTitle = (TextView) rootView.findViewById(id);
      if (tvDoctorIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_indicator;
      TextView tvPageIndicator = (TextView) rootView.findViewById(id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a non-FrameLayout root that also
      // lacks a child reports the missing id first.
      return new ActivityHospitalDoctorIntroduceBinding((FrameLayout) rootView, gvIntroduceContent,
          ivArrowLeft, ivArrowRight, ivIntroduceBg, lvIntroduceType, tvDoctorIntroduceTitle,
          tvPageIndicator);
    }
    // The message carries the full package:id/entry name, for example
    // "<package>:id/tv_page_indicator" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
