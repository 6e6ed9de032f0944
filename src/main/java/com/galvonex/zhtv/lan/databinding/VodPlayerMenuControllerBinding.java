/*
 * Binds the vod_player_menu_controller layout, a LinearLayout root with three groups of controls
 * for speed, decode and scale. Each group has left and right ImageViews, a value text and a tip
 * text, plus a LinearLayout row for every group. The scale value and scale tip are
 * AutoMarqueeTextView. inflate creates the tree and bind resolves all fifteen children in one
 * fixed pass, throwing NullPointerException for the first id it cannot find. A binding therefore
 * exists only when every field can be filled.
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
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;

/**
 * ViewBinding implementation for the layout file R.layout.vod_player_menu_controller
 */
public final class VodPlayerMenuControllerBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout, so callers can treat the whole menu as that
   * layout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpeedLeft;

  @NonNull
  public final ImageView ivSpeedRight;

  /**
   * The row containers are bound separately from their arrows and texts, so callers can handle a
   * whole row at once, for example for focus or visibility, while still reaching its parts.
   */
  @NonNull
  public final LinearLayout llDecode;

  @NonNull
  public final LinearLayout llPlaySpeed;

  @NonNull
  public final ImageView playerDecodeLeft;

  @NonNull
  public final ImageView playerDecodeRight;

  @NonNull
  public final TextView playerDecodeTv;

  @NonNull
  public final LinearLayout playerMenuScale;

  @NonNull
  public final ImageView playerMenuScaleLeft;

  @NonNull
  public final ImageView playerMenuScaleRight;

  /**
   * Typed as the project's AutoMarqueeTextView, so callers reach its own members directly, not
   * just TextView ones.
   */
  @NonNull
  public final AutoMarqueeTextView playerMenuScaleTv;

  @NonNull
  public final TextView tvDecodeTip;

  @NonNull
  public final TextView tvPlaySpeed;

  /**
   * Like playerMenuScaleTv, this tip is held as AutoMarqueeTextView, while the decode and speed
   * tips are plain TextViews.
   */
  @NonNull
  public final AutoMarqueeTextView tvScaleTip;

  @NonNull
  public final TextView tvSpeedTip;

  /**
   * Private, so every instance comes through bind with all fifteen children already checked for
   * null.
   */
  private VodPlayerMenuControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSpeedLeft, @NonNull ImageView ivSpeedRight, @NonNull LinearLayout llDecode,
      @NonNull LinearLayout llPlaySpeed, @NonNull ImageView playerDecodeLeft,
      @NonNull ImageView playerDecodeRight, @NonNull TextView playerDecodeTv,
      @NonNull LinearLayout playerMenuScale, @NonNull ImageView playerMenuScaleLeft,
      @NonNull ImageView playerMenuScaleRight, @NonNull AutoMarqueeTextView playerMenuScaleTv,
      @NonNull TextView tvDecodeTip, @NonNull TextView tvPlaySpeed,
      @NonNull AutoMarqueeTextView tvScaleTip, @NonNull TextView tvSpeedTip) {
    this.rootView = rootView;
    this.ivSpeedLeft = ivSpeedLeft;
    this.ivSpeedRight = ivSpeedRight;
    this.llDecode = llDecode;
    this.llPlaySpeed = llPlaySpeed;
    this.playerDecodeLeft = playerDecodeLeft;
    this.playerDecodeRight = playerDecodeRight;
    this.playerDecodeTv = playerDecodeTv;
    this.playerMenuScale = playerMenuScale;
    this.playerMenuScaleLeft = playerMenuScaleLeft;
    this.playerMenuScaleRight = playerMenuScaleRight;
    this.playerMenuScaleTv = playerMenuScaleTv;
    this.tvDecodeTip = tvDecodeTip;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvScaleTip = tvScaleTip;
    this.tvSpeedTip = tvSpeedTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodPlayerMenuControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root. The caller must add getRoot() to a container for the menu to
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodPlayerMenuControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that any parent supplies only LayoutParams. Attaching
    // follows from the flag below.
    View root = inflater.inflate(R.layout.vod_player_menu_controller, parent, false);
    if (attachToParent) {
      // Reached only when the flag is true. A null parent then throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodPlayerMenuControllerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error path with id still set to the failing view, which
    // skips the rest of the checks.
    missingId: {
      // Lookups follow alphabetical id order, not the order of the rows. So if both iv_speed_left
      // and tv_speed_tip are missing, iv_speed_left is the one reported.
      id = R.id.iv_speed_left;
      ImageView ivSpeedLeft = (ImageView) rootView.findViewById(id);
      if (ivSpeedLeft == null) {
        break missingId;
      }

      id = R.id.iv_speed_right;
      ImageView ivSpeedRight = (ImageView) rootView.findViewById(id);
      if (ivSpeedRight == null) {
        break missingId;
      }

      id = R.id.ll_decode;
      LinearLayout llDecode = (LinearLayout) rootView.findViewById(id);
      if (llDecode == null) {
        break missingId;
      }

      id = R.id.ll_play_speed;
      LinearLayout llPlaySpeed = (LinearLayout) rootView.findViewById(id);
      if (llPlaySpeed == null) {
        break missingId;
      }

      id = R.id.player_decode_left;
      ImageView playerDecodeLeft = (ImageView) rootView.findViewById(id);
      if (playerDecodeLeft == null) {
        break missingId;
      }

      id = R.id.player_decode_right;
      ImageView playerDecodeRight = (ImageView) rootView.findViewById(id);
      if (playerDecodeRight == null) {
        break missingId;
      }

      id = R.id.player_decode_tv;
      TextView playerDecodeTv = (TextView) rootView.findViewById(id);
      if (playerDecodeTv == null) {
        break missingId;
      }

      id = R.id.player_menu_scale;
      LinearLayout playerMenuScale = (LinearLayout) rootView.findViewById(id);
      if (playerMenuScale == null) {
        break missingId;
      }

      id = R.id.player_menu_scale_left;
      ImageView playerMenuScaleLeft = (ImageView) rootView.findViewById(id);
      if (playerMenuScaleLeft == null) {
        break missingId;
      }

      id = R.id.player_menu_scale_right;
      ImageView playerMenuScaleRight = (ImageView) rootView.findViewById(id);
      if (playerMenuScaleRight == null) {
        break missingId;
      }

      id = R.id.player_menu_scale_tv;
      // The cast needs the layout to declare this view as AutoMarqueeTextView. A plain TextView
      // with this id throws ClassCastException instead of the missing-view error.
      AutoMarqueeTextView playerMenuScaleTv = (AutoMarqueeTextView) rootView.findViewById(id);
      if (playerMenuScaleTv == null) {
        break missingId;
      }

      id = R.id.tv_decode_tip;
      TextView tvDecodeTip = (TextView) rootView.findViewById(id);
      if (tvDecodeTip == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = (TextView) rootView.findViewById(id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_scale_tip;
      // Carries the same cast requirement as player_menu_scale_tv above.
      AutoMarqueeTextView tvScaleTip = (AutoMarqueeTextView) rootView.findViewById(id);
      if (tvScaleTip == null) {
        break missingId;
      }

      id = R.id.tv_speed_tip;
      // Checked last, so its absence is reported only when the other fourteen views were all
      // found.
      TextView tvSpeedTip = (TextView) rootView.findViewById(id);
      if (tvSpeedTip == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root fails with
      // ClassCastException at this step.
      return new VodPlayerMenuControllerBinding((LinearLayout) rootView, ivSpeedLeft, ivSpeedRight,
          llDecode, llPlaySpeed, playerDecodeLeft, playerDecodeRight, playerDecodeTv,
          playerMenuScale, playerMenuScaleLeft, playerMenuScaleRight, playerMenuScaleTv, tvDecodeTip,
          tvPlaySpeed, tvScaleTip, tvSpeedTip);
    }
    // Converts the failing numeric id to its package:id/name form so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
