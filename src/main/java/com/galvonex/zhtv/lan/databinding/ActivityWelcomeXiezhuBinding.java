/*
 * Gives typed access to the views of the activity_welcome_xiezhu layout: a banner, two image and
 * text pairs, and a bottom RelativeLayout. inflate creates the tree, and bind resolves each child
 * by ID. The private constructor then stores them once, so a binding exists only if all six were
 * found.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityWelcomeXiezhuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final RelativeLayout rlWelcomeBottomTip;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrientation;

  private ActivityWelcomeXiezhuBinding(@NonNull FrameLayout rootView, @NonNull Banner bgBanner,
      @NonNull ImageView ivOk, @NonNull ImageView ivOrientation,
      @NonNull RelativeLayout rlWelcomeBottomTip, @NonNull TextView tvOk,
      @NonNull TextView tvOrientation) {
    this.rootView = rootView;
    this.bgBanner = bgBanner;
    this.ivOk = ivOk;
    this.ivOrientation = ivOrientation;
    this.rlWelcomeBottomTip = rlWelcomeBottomTip;
    this.tvOk = tvOk;
    this.tvOrientation = tvOrientation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeXiezhuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and has no container layout params. The caller
    // must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeXiezhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome_xiezhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeXiezhuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgBanner;
      // findViewById checks rootView and all of its descendants, so the view may sit at any depth
      // of the layout.
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      ImageView ivOrientation = rootView.findViewById(id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.rl_welcome_bottom_tip;
      RelativeLayout rlWelcomeBottomTip = rootView.findViewById(id);
      if (rlWelcomeBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView tvOrientation = rootView.findViewById(id);
      if (tvOrientation == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. If the layout's root is another view type, this throws
      // ClassCastException even though all six children were found.
      return new ActivityWelcomeXiezhuBinding((FrameLayout) rootView, bgBanner, ivOk, ivOrientation,
          rlWelcomeBottomTip, tvOk, tvOrientation);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message names the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
