/*
 * Binds the popup_surveillance_video layout: under a LinearLayout root it resolves six ImageViews,
 * three inner LinearLayouts and six TextViews. The inflate overloads and direct callers all meet
 * in bind. bind looks up the fifteen views in a fixed order and either constructs the binding or
 * throws a NullPointerException naming the first id it could not find. The fields are final and
 * assigned once in the private constructor, so a binding keeps pointing at the views of the single
 * root it was built from.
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

public final class PopupSurveillanceVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; this is the view passed to bind, distinct from the
   * inner llPlayMode, llPlayer and llPreview containers.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks every public view field against null before the constructor runs, so none is null
   * on a built instance.
   */
  @NonNull
  public final ImageView ivPlayModeLeft;

  @NonNull
  public final ImageView ivPlayModeRight;

  @NonNull
  public final ImageView ivPlayerLeft;

  @NonNull
  public final ImageView ivPlayerRight;

  @NonNull
  public final ImageView ivPreviewLeft;

  @NonNull
  public final ImageView ivPreviewRight;

  @NonNull
  public final LinearLayout llPlayMode;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final TextView tvHidePreview;

  @NonNull
  public final TextView tvPlayMode;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPreviewEnable;

  @NonNull
  public final TextView tvSetPlayOrder;

  @NonNull
  public final TextView tvSetPlayer;

  /**
   * Private, so instances only come from bind. The argument order must match the call at the end
   * of bind: several neighbouring parameters share a type, so swapping two of them would compile
   * but attach the wrong widgets.
   */
  private PopupSurveillanceVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayModeLeft, @NonNull ImageView ivPlayModeRight,
      @NonNull ImageView ivPlayerLeft, @NonNull ImageView ivPlayerRight,
      @NonNull ImageView ivPreviewLeft, @NonNull ImageView ivPreviewRight,
      @NonNull LinearLayout llPlayMode, @NonNull LinearLayout llPlayer,
      @NonNull LinearLayout llPreview, @NonNull TextView tvHidePreview,
      @NonNull TextView tvPlayMode, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPreviewEnable, @NonNull TextView tvSetPlayOrder,
      @NonNull TextView tvSetPlayer) {
    this.rootView = rootView;
    this.ivPlayModeLeft = ivPlayModeLeft;
    this.ivPlayModeRight = ivPlayModeRight;
    this.ivPlayerLeft = ivPlayerLeft;
    this.ivPlayerRight = ivPlayerRight;
    this.ivPreviewLeft = ivPreviewLeft;
    this.ivPreviewRight = ivPreviewRight;
    this.llPlayMode = llPlayMode;
    this.llPlayer = llPlayer;
    this.llPreview = llPreview;
    this.tvHidePreview = tvHidePreview;
    this.tvPlayMode = tvPlayMode;
    this.tvPlayerName = tvPlayerName;
    this.tvPreviewEnable = tvPreviewEnable;
    this.tvSetPlayOrder = tvSetPlayOrder;
    this.tvSetPlayer = tvSetPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSurveillanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSurveillanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater still uses parent to build layout parameters but returns the
    // inflated root rather than parent, which is what bind needs. The root is added by hand when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_surveillance_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root inflated from this layout; findViewById searches it and all its
   * descendants.
   */
  @NonNull
  public static PopupSurveillanceVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order. If tv_hide_preview and tv_set_player are both absent,
      // the exception names tv_hide_preview, because it is checked earlier.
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

      id = R.id.iv_player_left;
      ImageView ivPlayerLeft = rootView.findViewById(id);
      if (ivPlayerLeft == null) {
        break missingId;
      }

      id = R.id.iv_player_right;
      ImageView ivPlayerRight = rootView.findViewById(id);
      if (ivPlayerRight == null) {
        break missingId;
      }

      id = R.id.iv_preview_left;
      ImageView ivPreviewLeft = rootView.findViewById(id);
      if (ivPreviewLeft == null) {
        break missingId;
      }

      id = R.id.iv_preview_right;
      ImageView ivPreviewRight = rootView.findViewById(id);
      if (ivPreviewRight == null) {
        break missingId;
      }

      id = R.id.ll_play_mode;
      LinearLayout llPlayMode = rootView.findViewById(id);
      if (llPlayMode == null) {
        break missingId;
      }

      id = R.id.ll_player;
      LinearLayout llPlayer = rootView.findViewById(id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = rootView.findViewById(id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.tv_hide_preview;
      TextView tvHidePreview = rootView.findViewById(id);
      if (tvHidePreview == null) {
        break missingId;
      }

      id = R.id.tv_play_mode;
      TextView tvPlayMode = rootView.findViewById(id);
      if (tvPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = rootView.findViewById(id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_preview_enable;
      TextView tvPreviewEnable = rootView.findViewById(id);
      if (tvPreviewEnable == null) {
        break missingId;
      }

      id = R.id.tv_set_play_order;
      TextView tvSetPlayOrder = rootView.findViewById(id);
      if (tvSetPlayOrder == null) {
        break missingId;
      }

      id = R.id.tv_set_player;
      TextView tvSetPlayer = rootView.findViewById(id);
      if (tvSetPlayer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Another root type would raise
      // ClassCastException here, after all fifteen lookups have succeeded.
      return new PopupSurveillanceVideoBinding((LinearLayout) rootView, ivPlayModeLeft,
          ivPlayModeRight, ivPlayerLeft, ivPlayerRight, ivPreviewLeft, ivPreviewRight, llPlayMode,
          llPlayer, llPreview, tvHidePreview, tvPlayMode, tvPlayerName, tvPreviewEnable,
          tvSetPlayOrder, tvSetPlayer);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName yields the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
