/*
 * Binds the activity_washer_reservation layout, whose ConstraintLayout root holds a BlurView, a
 * CornerView, FrameLayouts, ImageViews, LinearLayouts, TextViews and a RecyclerView. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each view by ID in a fixed
 * order and returns a fully populated binding only when all of them are found. The first lookup
 * that returns null ends the search, and bind throws with that view's resource name.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.CornerView;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances are created only by bind through the private constructor, so every public view field
 * is non-null and never reassigned.
 */
public final class ActivityWasherReservationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView bvQrcode;

  @NonNull
  public final CornerView cvQrcode;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final FrameLayout flQrcode;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a RecyclerView, and bind casts the view under vp_washing to that type.
   */
  @NonNull
  public final RecyclerView vpWashing;

  private ActivityWasherReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView bvQrcode, @NonNull CornerView cvQrcode, @NonNull FrameLayout flBackground,
      @NonNull FrameLayout flQrcode, @NonNull ImageView ivBg, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llIndicator, @NonNull LinearLayout llQrcode,
      @NonNull TextView tvInfo, @NonNull TextView tvLocation, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull RecyclerView vpWashing) {
    this.rootView = rootView;
    this.bvQrcode = bvQrcode;
    this.cvQrcode = cvQrcode;
    this.flBackground = flBackground;
    this.flQrcode = flQrcode;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.llIndicator = llIndicator;
    this.llQrcode = llQrcode;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vpWashing = vpWashing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWasherReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root is left detached and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWasherReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the layout-param type here; the flag given to the inflater is
    // always false. The root is attached below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_washer_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the layout's own root even when it was attached, so getRoot never
    // returns the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWasherReservationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, and the break on the first null carries it out of the
    // block. For example, if bv_qrcode and cv_qrcode are found but fl_background is absent, the
    // throw below reports fl_background.
    missingId: {
      id = R.id.bv_qrcode;
      // Casting to a library view type means the layout must use that exact class, or a subclass
      // of it, under bv_qrcode; otherwise this throws ClassCastException.
      BlurView bvQrcode = (BlurView) rootView.findViewById(id);
      if (bvQrcode == null) {
        break missingId;
      }

      id = R.id.cv_qrcode;
      // Like the BlurView lookup, this requires the project's CornerView class, or a subclass,
      // under cv_qrcode.
      CornerView cvQrcode = (CornerView) rootView.findViewById(id);
      if (cvQrcode == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = (FrameLayout) rootView.findViewById(id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.fl_qrcode;
      FrameLayout flQrcode = (FrameLayout) rootView.findViewById(id);
      if (flQrcode == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = (ImageView) rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = (LinearLayout) rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = (LinearLayout) rootView.findViewById(id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_washing;
      // vp_washing is the last lookup, so any break taken earlier skips it.
      RecyclerView vpWashing = (RecyclerView) rootView.findViewById(id);
      if (vpWashing == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root throws
      // ClassCastException after all the child lookups have passed.
      return new ActivityWasherReservationBinding((ConstraintLayout) rootView, bvQrcode, cvQrcode,
          flBackground, flQrcode, ivBg, ivLogo, ivQrcode, llIndicator, llQrcode, tvInfo, tvLocation,
          tvTime, tvTitle, vpWashing);
    }
    // The message names the first missing view by full resource name, e.g.
    // "com.galvonex.zhtv.lan:id/vp_washing".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of a null return, so callers never get a partly
    // bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
