/*
 * Holds the two ImageViews and three TextViews of the activity_hospital_doctor_introduce_detail
 * layout under its FrameLayout root. Inflating goes through bind, which looks up each id in turn
 * and returns a complete instance or throws naming the first id not found.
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

public final class ActivityHospitalDoctorIntroduceDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHospitalIntroduce;

  /**
   * iv_introduce_bg is the same id used by the other introduce layouts; ids are shared app-wide,
   * but bind searches only this root's tree, so there is no clash.
   */
  @NonNull
  public final ImageView ivIntroduceBg;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvHospitalIntroduceContent;

  @NonNull
  public final TextView tvHospitalIntroduceTitle;

  /**
   * Consecutive same-typed parameters (two ImageViews, three TextViews) mean a reordered call in
   * bind would compile yet bind the wrong views.
   */
  private ActivityHospitalDoctorIntroduceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHospitalIntroduce, @NonNull ImageView ivIntroduceBg,
      @NonNull TextView tvDoctorName, @NonNull TextView tvHospitalIntroduceContent,
      @NonNull TextView tvHospitalIntroduceTitle) {
    this.rootView = rootView;
    this.ivHospitalIntroduce = ivHospitalIntroduce;
    this.ivIntroduceBg = ivIntroduceBg;
    this.tvDoctorName = tvDoctorName;
    this.tvHospitalIntroduceContent = tvHospitalIntroduceContent;
    this.tvHospitalIntroduceTitle = tvHospitalIntroduceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalDoctorIntroduceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is returned detached; a caller must add getRoot() to a container or set it as
    // content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalDoctorIntroduceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build matching layout params while
    // bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_hospital_doctor_introduce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalDoctorIntroduceDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checks run in field order; if iv_hospital_introduce and tv_doctor_name are both absent,
      // only iv_hospital_introduce appears in the message.
      id = R.id.iv_hospital_introduce;
      ImageView ivHospitalIntroduce = (ImageView) rootView.findViewById(id);
      if (ivHospitalIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_introduce_bg;
      ImageView ivIntroduceBg = (ImageView) rootView.findViewById(id);
      if (ivIntroduceBg == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = (TextView) rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_hospital_introduce_content;
      TextView tvHospitalIntroduceContent = (TextView) rootView.findViewById(id);
      if (tvHospitalIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tv_hospital_introduce_title;
      TextView tvHospitalIntroduceTitle = (TextView) rootView.findViewById(id);
      if (tvHospitalIntroduceTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so it can only fail after all five children were found.
      return new ActivityHospitalDoctorIntroduceDetailBinding((FrameLayout) rootView,
          ivHospitalIntroduce, ivIntroduceBg, tvDoctorName, tvHospitalIntroduceContent,
          tvHospitalIntroduceTitle);
    }
    // A missing title, for instance, gives "Missing required view with ID:
    // <package>:id/tv_hospital_introduce_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
