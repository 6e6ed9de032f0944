/*
 * Binds the activity_time_shifting layout. Its FrameLayout root holds a SpinKitView progress
 * indicator and three video views of distinct classes (IjkVideoView, MyVideoView, VLCVideoView),
 * and all four are required. inflate creates the layout and hands the root to bind. bind resolves
 * the four IDs in order and returns an instance only when all of them are found.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityTimeShiftingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpinKitView pbProgress;

  @NonNull
  public final IjkVideoView videoIjk;

  @NonNull
  public final MyVideoView videoSystem;

  @NonNull
  public final VLCVideoView videoVlc;

  private ActivityTimeShiftingBinding(@NonNull FrameLayout rootView,
      @NonNull SpinKitView pbProgress, @NonNull IjkVideoView videoIjk,
      @NonNull MyVideoView videoSystem, @NonNull VLCVideoView videoVlc) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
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
  public static ActivityTimeShiftingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeShiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done by addView below, so the
    // method can still bind the inflated root itself.
    View root = inflater.inflate(R.layout.activity_time_shifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeShiftingBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if video_system is missing, pbProgress and videoIjk resolve first. id is then
    // set to video_system, the break skips the constructor, and the exception names video_system.
    // video_vlc is never checked.
    missingId: {
      id = R.id.pb_progress;
      SpinKitView pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.video_ijk;
      IjkVideoView videoIjk = rootView.findViewById(id);
      if (videoIjk == null) {
        break missingId;
      }

      id = R.id.video_system;
      MyVideoView videoSystem = rootView.findViewById(id);
      if (videoSystem == null) {
        break missingId;
      }

      id = R.id.video_vlc;
      VLCVideoView videoVlc = rootView.findViewById(id);
      if (videoVlc == null) {
        break missingId;
      }

      // The cast means the layout's root must be a FrameLayout. getRoot returns this same object.
      return new ActivityTimeShiftingBinding((FrameLayout) rootView, pbProgress, videoIjk,
          videoSystem, videoVlc);
    }
    // Turns the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
