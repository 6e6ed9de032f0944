/*
 * Holds typed references to the views of the popup_switch_polling layout so callers skip repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * eight child views by id in a fixed order and builds the holder only when all eight are found.
 * The first missing view ends the search and raises a NullPointerException naming that id's
 * resource, so a layout change that drops or renames an id fails at bind time, not later. getRoot
 * returns the LinearLayout root.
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

public final class PopupSwitchPollingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayModeLeft;

  @NonNull
  public final ImageView ivPlayModeRight;

  @NonNull
  public final LinearLayout llFlippingPage;

  @NonNull
  public final LinearLayout llPlayMode;

  @NonNull
  public final TextView tvBrowseVideos;

  @NonNull
  public final TextView tvPlayMode;

  @NonNull
  public final TextView tvSetPlayOrder;

  @NonNull
  public final TextView tvVideoGroupName;

  private PopupSwitchPollingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayModeLeft, @NonNull ImageView ivPlayModeRight,
      @NonNull LinearLayout llFlippingPage, @NonNull LinearLayout llPlayMode,
      @NonNull TextView tvBrowseVideos, @NonNull TextView tvPlayMode,
      @NonNull TextView tvSetPlayOrder, @NonNull TextView tvVideoGroupName) {
    this.rootView = rootView;
    this.ivPlayModeLeft = ivPlayModeLeft;
    this.ivPlayModeRight = ivPlayModeRight;
    this.llFlippingPage = llFlippingPage;
    this.llPlayMode = llPlayMode;
    this.tvBrowseVideos = tvBrowseVideos;
    this.tvPlayMode = tvPlayMode;
    this.tvSetPlayOrder = tvSetPlayOrder;
    this.tvVideoGroupName = tvVideoGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSwitchPollingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root's layout parameters are not resolved against
    // any parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSwitchPollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it, and false stops the
    // inflater from attaching; attaching happens below only when asked. A true attachToParent with
    // a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.popup_switch_polling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSwitchPollingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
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

      id = R.id.ll_flipping_page;
      LinearLayout llFlippingPage = rootView.findViewById(id);
      if (llFlippingPage == null) {
        break missingId;
      }

      id = R.id.ll_play_mode;
      LinearLayout llPlayMode = rootView.findViewById(id);
      if (llPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_browse_videos;
      TextView tvBrowseVideos = rootView.findViewById(id);
      if (tvBrowseVideos == null) {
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

      id = R.id.tv_video_group_name;
      TextView tvVideoGroupName = rootView.findViewById(id);
      if (tvVideoGroupName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even when every child view was found.
      return new PopupSwitchPollingBinding((LinearLayout) rootView, ivPlayModeLeft, ivPlayModeRight,
          llFlippingPage, llPlayMode, tvBrowseVideos, tvPlayMode, tvSetPlayOrder, tvVideoGroupName);
    }
    // Example: if the first five views are found but tv_play_mode is not, id still holds
    // R.id.tv_play_mode, so the message names it and the last two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
