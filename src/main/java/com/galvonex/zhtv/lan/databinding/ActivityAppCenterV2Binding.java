/*
 * Binds the views of the activity_app_center_v2 layout to typed final fields so callers reach them
 * without repeated lookups. Each inflate overload builds the view tree from that layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * ID and either builds the binding or throws, naming the first missing ID. A binding is tied to
 * the single tree it was bound from, and getRoot returns that tree's FrameLayout top view.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

/**
 * Holds the root FrameLayout plus nine child views, all assigned once and never reassigned.
 */
public final class ActivityAppCenterV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomLeft;

  @NonNull
  public final RelativeLayout bottomRight;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMenuLeft;

  @NonNull
  public final ImageView ivMenuRight;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvMenuNameLeft;

  @NonNull
  public final TextView tvMenuNameRight;

  /**
   * Private, so bind is the only path that creates instances, and only after every lookup
   * succeeded.
   */
  private ActivityAppCenterV2Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomLeft, @NonNull RelativeLayout bottomRight,
      @NonNull ImageView ivBg, @NonNull ImageView ivMenuLeft, @NonNull ImageView ivMenuRight,
      @NonNull View lineVertical, @NonNull LinearLayout llMenu, @NonNull TextView tvMenuNameLeft,
      @NonNull TextView tvMenuNameRight) {
    this.rootView = rootView;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.ivBg = ivBg;
    this.ivMenuLeft = ivMenuLeft;
    this.ivMenuRight = ivMenuRight;
    this.lineVertical = lineVertical;
    this.llMenu = llMenu;
    this.tvMenuNameLeft = tvMenuNameLeft;
    this.tvMenuNameRight = tvMenuNameRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppCenterV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppCenterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a non-null parent only supplies layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_app_center_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppCenterV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; only a full set of lookups reaches the return.
    missingId: {
      id = R.id.bottom_left;
      RelativeLayout bottomLeft = rootView.findViewById(id);
      if (bottomLeft == null) {
        break missingId;
      }

      id = R.id.bottom_right;
      RelativeLayout bottomRight = rootView.findViewById(id);
      if (bottomRight == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_menu_left;
      ImageView ivMenuLeft = rootView.findViewById(id);
      if (ivMenuLeft == null) {
        break missingId;
      }

      id = R.id.iv_menu_right;
      ImageView ivMenuRight = rootView.findViewById(id);
      if (ivMenuRight == null) {
        break missingId;
      }

      id = R.id.line_vertical;
      View lineVertical = rootView.findViewById(id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_name_left;
      TextView tvMenuNameLeft = rootView.findViewById(id);
      if (tvMenuNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_menu_name_right;
      TextView tvMenuNameRight = rootView.findViewById(id);
      if (tvMenuNameRight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise a ClassCastException is
      // thrown.
      return new ActivityAppCenterV2Binding((FrameLayout) rootView, bottomLeft, bottomRight, ivBg,
          ivMenuLeft, ivMenuRight, lineVertical, llMenu, tvMenuNameLeft, tvMenuNameRight);
    }
    // For example, if bottom_left and bottom_right are found but iv_bg is not, id equals
    // R.id.iv_bg and the message carries its full package:id/iv_bg name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
