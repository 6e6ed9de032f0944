/*
 * Binds the full-screen single-picture monitor layout, exposing its root FrameLayout and three
 * player views that are all present in the tree at once: an IjkVideoView, a HomeVideoView and a
 * VLCVideoView. inflate builds the tree and passes it to bind. bind looks each child up by id in a
 * fixed order and builds the binding only when all three are found; otherwise it throws.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * 监控全屏单画面
 */
public final class ActivityMonitorFullScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 监控视频视图
   */
  @NonNull
  public final IjkVideoView videoIjk;

  /**
   * 监控视频视图
   */
  @NonNull
  public final HomeVideoView videoSystem;

  /**
   * 监控视频视图
   */
  @NonNull
  public final VLCVideoView videoVlc;

  private ActivityMonitorFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull IjkVideoView videoIjk, @NonNull HomeVideoView videoSystem,
      @NonNull VLCVideoView videoVlc) {
    this.rootView = rootView;
    this.videoIjk = videoIjk;
    this.videoSystem = videoSystem;
    this.videoVlc = videoVlc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that, after a break out of the labeled block, it
      // still holds the id of the first view found missing. Views later in the order are not
      // checked.
      id = R.id.video_ijk;
      // findViewById's generic result is cast to IjkVideoView here, so a view with this id but
      // another class throws ClassCastException instead of the missing-view exception.
      IjkVideoView videoIjk = rootView.findViewById(id);
      if (videoIjk == null) {
        break missingId;
      }

      id = R.id.video_system;
      HomeVideoView videoSystem = rootView.findViewById(id);
      if (videoSystem == null) {
        break missingId;
      }

      id = R.id.video_vlc;
      VLCVideoView videoVlc = rootView.findViewById(id);
      if (videoVlc == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout. It runs only after all
      // three children are found.
      return new ActivityMonitorFullScreenBinding((FrameLayout) rootView, videoIjk, videoSystem,
          videoVlc);
    }
    // Turns the int id into a readable name for the message, such as
    // com.galvonex.zhtv.lan:id/video_vlc when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
