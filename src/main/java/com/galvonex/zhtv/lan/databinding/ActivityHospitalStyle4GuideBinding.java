/*
 * Gives typed references to the five views of the activity_hospital_style4_guide layout: an enter
 * button, two images and two text views. inflate builds the layout and passes its root to bind.
 * bind finds each required id under that root in a fixed order, throwing on the first one missing.
 * Only after all are found does it construct an instance, with the root cast to FrameLayout.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

public final class ActivityHospitalStyle4GuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGuideEnter;

  @NonNull
  public final ImageView ivBgHospitalGuide;

  @NonNull
  public final ImageView ivHospitalLogo;

  @NonNull
  public final TextView tvGuideContentUs;

  @NonNull
  public final TextView tvGuideContentZh;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityHospitalStyle4GuideBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnGuideEnter, @NonNull ImageView ivBgHospitalGuide,
      @NonNull ImageView ivHospitalLogo, @NonNull TextView tvGuideContentUs,
      @NonNull TextView tvGuideContentZh) {
    this.rootView = rootView;
    this.btnGuideEnter = btnGuideEnter;
    this.ivBgHospitalGuide = ivBgHospitalGuide;
    this.ivHospitalLogo = ivHospitalLogo;
    this.tvGuideContentUs = tvGuideContentUs;
    this.tvGuideContentZh = tvGuideContentZh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalStyle4GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalStyle4GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout root, not the parent; attaching is done on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_hospital_style4_guide, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, and the
    // root is added before bind checks its views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalStyle4GuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checked first, so if the button and a later view are both missing, only btn_guide_enter is
      // reported.
      id = R.id.btn_guide_enter;
      Button btnGuideEnter = rootView.findViewById(id);
      if (btnGuideEnter == null) {
        break missingId;
      }

      id = R.id.iv_bg_hospital_guide;
      ImageView ivBgHospitalGuide = rootView.findViewById(id);
      if (ivBgHospitalGuide == null) {
        break missingId;
      }

      id = R.id.iv_hospital_logo;
      ImageView ivHospitalLogo = rootView.findViewById(id);
      if (ivHospitalLogo == null) {
        break missingId;
      }

      id = R.id.tv_guide_content_us;
      TextView tvGuideContentUs = rootView.findViewById(id);
      if (tvGuideContentUs == null) {
        break missingId;
      }

      id = R.id.tv_guide_content_zh;
      TextView tvGuideContentZh = rootView.findViewById(id);
      if (tvGuideContentZh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a FrameLayout.
      return new ActivityHospitalStyle4GuideBinding((FrameLayout) rootView, btnGuideEnter,
          ivBgHospitalGuide, ivHospitalLogo, tvGuideContentUs, tvGuideContentZh);
    }
    // Holds the id that failed; getResourceName makes it readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
