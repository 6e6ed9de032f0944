/*
 * Binds the popup_multiple_surveillance_video layout, whose LinearLayout root holds two
 * ImageViews, an inner LinearLayout and two TextViews. Either inflate overload ends in bind, the
 * single place where child views are looked up. bind returns a binding only when all five views
 * are found; otherwise it throws with the resource name of the first missing one.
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

/**
 * PopupSurveillanceVideoBinding also looks up the ids iv_play_mode_left, iv_play_mode_right,
 * ll_play_mode, tv_play_mode and tv_set_play_order, but each class only searches the root it is
 * given.
 */
public final class PopupMultipleSurveillanceVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayModeLeft;

  @NonNull
  public final ImageView ivPlayModeRight;

  /**
   * An inner LinearLayout, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llPlayMode;

  @NonNull
  public final TextView tvPlayMode;

  @NonNull
  public final TextView tvSetPlayOrder;

  private PopupMultipleSurveillanceVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayModeLeft, @NonNull ImageView ivPlayModeRight,
      @NonNull LinearLayout llPlayMode, @NonNull TextView tvPlayMode,
      @NonNull TextView tvSetPlayOrder) {
    this.rootView = rootView;
    this.ivPlayModeLeft = ivPlayModeLeft;
    this.ivPlayModeRight = ivPlayModeRight;
    this.llPlayMode = llPlayMode;
    this.tvPlayMode = tvPlayMode;
    this.tvSetPlayOrder = tvSetPlayOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMultipleSurveillanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMultipleSurveillanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout parameters and still
    // returns the inflated view rather than parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_multiple_surveillance_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMultipleSurveillanceVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if ll_play_mode and tv_play_mode are both missing, the
      // message names ll_play_mode.
      id = R.id.iv_play_mode_left;
      ImageView ivPlayModeLeft = rootView.findViewById(id);
      if (ivPlayModeLeft == null) {
        break missingId;
      }

      id = R.id.iv_play_mode_right;
      ImageView ivPlayModeRight = rootView.findViewById(id);
      if (ivPlayModeRight == null) {
        break missingId;
      }

      id = R.id.ll_play_mode;
      LinearLayout llPlayMode = rootView.findViewById(id);
      if (llPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = rootView.findViewById(id);
      if (tvPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_set_play_order;
      TextView tvSetPlayOrder = rootView.findViewById(id);
      if (tvSetPlayOrder == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout. A mismatch throws
      // ClassCastException after all five lookups have passed.
      return new PopupMultipleSurveillanceVideoBinding((LinearLayout) rootView, ivPlayModeLeft,
          ivPlayModeRight, llPlayMode, tvPlayMode, tvSetPlayOrder);
    }
    // Reached only by a break; getResourceName gives the package:type/entry name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
