/*
 * Binds the activity_video_adversting layout. Its FrameLayout root holds a LiveVideoView player
 * and a TextView tip. inflate builds the layout and calls bind. bind requires both views and
 * throws for the first one it cannot find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.LiveVideoView;

public final class ActivityVideoAdverstingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveVideoView adVideoPlayer;

  @NonNull
  public final TextView tvAdTip;

  private ActivityVideoAdverstingBinding(@NonNull FrameLayout rootView,
      @NonNull LiveVideoView adVideoPlayer, @NonNull TextView tvAdTip) {
    this.rootView = rootView;
    this.adVideoPlayer = adVideoPlayer;
    this.tvAdTip = tvAdTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAdverstingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAdverstingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The root is attached manually below, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_adversting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAdverstingBinding bind(@NonNull View rootView) {
    int id;
    // adVideoPlayer is checked before tv_ad_tip. If both are missing, only adVideoPlayer is named.
    missingId: {
      id = R.id.adVideoPlayer;
      LiveVideoView adVideoPlayer = rootView.findViewById(id);
      if (adVideoPlayer == null) {
        break missingId;
      }

      id = R.id.tv_ad_tip;
      TextView tvAdTip = rootView.findViewById(id);
      if (tvAdTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityVideoAdverstingBinding((FrameLayout) rootView, adVideoPlayer, tvAdTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
