/*
 * Binds the multi-picture monitor layout, whose root is a LinearLayout holding an IjkVideoView, a
 * MyVideoView and a VLCVideoView. The root is stored twice, privately for getRoot and again as the
 * public rootView field, and both reference the same object passed to bind. inflate builds the
 * tree and delegates to bind, which throws and names the first absent child if any lookup fails.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * 监控全屏多画面
 */
public final class ActivityMonitorGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same LinearLayout as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootView;

  /**
   * 监控视频视图
   */
  @NonNull
  public final IjkVideoView videoIjk;

  /**
   * 监控视频视图
   */
  @NonNull
  public final MyVideoView videoSystem;

  /**
   * 监控视频视图
   */
  @NonNull
  public final VLCVideoView videoVlc;

  private ActivityMonitorGroupBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootView, @NonNull IjkVideoView videoIjk,
      @NonNull MyVideoView videoSystem, @NonNull VLCVideoView videoVlc) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.videoIjk = videoIjk;
    this.videoSystem = videoSystem;
    this.videoVlc = videoVlc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMonitorGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorGroupBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child is present.
    LinearLayout rootView1 = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.video_ijk;
      IjkVideoView videoIjk = rootView.findViewById(id);
      if (videoIjk == null) {
        break missingId;
      }

      id = R.id.video_system;
      // In this layout video_system is looked up as a MyVideoView, while the full-screen monitor
      // binding expects a HomeVideoView under the same id name.
      MyVideoView videoSystem = rootView.findViewById(id);
      if (videoSystem == null) {
        break missingId;
      }

      id = R.id.video_vlc;
      VLCVideoView videoVlc = rootView.findViewById(id);
      if (videoVlc == null) {
        break missingId;
      }

      // Both root arguments are the same view, one cast here and one cast above, so
      // binding.rootView == binding.getRoot() holds.
      return new ActivityMonitorGroupBinding((LinearLayout) rootView, rootView1, videoIjk,
          videoSystem, videoVlc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
