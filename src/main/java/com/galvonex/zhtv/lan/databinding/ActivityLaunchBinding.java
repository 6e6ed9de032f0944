/*
 * Binds the activity_launch layout, a FrameLayout root with eight required children: a banner, a
 * gesture overlay, a video view, images and status texts. inflate creates the tree and delegates
 * to bind, and bind can also wrap a root inflated elsewhere. Every child is resolved once here, so
 * later code reads the public fields instead of searching again. A layout missing any of them
 * fails at bind time rather than on first use.
 */
package com.galvonex.zhtv.lan.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final GestureOverlayView gesture;

  @NonNull
  public final IjkVideoView ijkVideo;

  @NonNull
  public final ImageView ivLaunchBg;

  @NonNull
  public final ImageView ivPowerOff;

  @NonNull
  public final TextView tvApkVersion;

  @NonNull
  public final TextView tvBootTip;

  @NonNull
  public final TextView tvProgress;

  private ActivityLaunchBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull GestureOverlayView gesture, @NonNull IjkVideoView ijkVideo,
      @NonNull ImageView ivLaunchBg, @NonNull ImageView ivPowerOff, @NonNull TextView tvApkVersion,
      @NonNull TextView tvBootTip, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.banner = banner;
    this.gesture = gesture;
    this.ijkVideo = ijkVideo;
    this.ivLaunchBg = ivLaunchBg;
    this.ivPowerOff = ivPowerOff;
    this.tvApkVersion = tvApkVersion;
    this.tvBootTip = tvBootTip;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, while a supplied parent still decides
    // the layout params. The root is then added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before every lookup, so after a break it names the lookup that failed.
    // With eight checks in sequence, only the first absent view is ever reported.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gesture;
      // The layout element under this id must be a platform GestureOverlayView or a subclass of
      // it; otherwise the cast throws.
      GestureOverlayView gesture = (GestureOverlayView) rootView.findViewById(id);
      if (gesture == null) {
        break missingId;
      }

      id = R.id.ijk_video;
      IjkVideoView ijkVideo = (IjkVideoView) rootView.findViewById(id);
      if (ijkVideo == null) {
        break missingId;
      }

      id = R.id.iv_launch_bg;
      ImageView ivLaunchBg = (ImageView) rootView.findViewById(id);
      if (ivLaunchBg == null) {
        break missingId;
      }

      id = R.id.iv_power_off;
      ImageView ivPowerOff = (ImageView) rootView.findViewById(id);
      if (ivPowerOff == null) {
        break missingId;
      }

      id = R.id.tv_apk_version;
      TextView tvApkVersion = (TextView) rootView.findViewById(id);
      if (tvApkVersion == null) {
        break missingId;
      }

      id = R.id.tv_boot_tip;
      TextView tvBootTip = (TextView) rootView.findViewById(id);
      if (tvBootTip == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ActivityLaunchBinding((FrameLayout) rootView, banner, gesture, ijkVideo, ivLaunchBg,
          ivPowerOff, tvApkVersion, tvBootTip, tvProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry form. It throws
    // Resources.NotFoundException itself if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
