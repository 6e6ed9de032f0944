/*
 * Wraps the activity_video_play layout in an object that holds typed references to seven of its
 * child views: an IjkVideoView, a VLCVideoView, a HomeVideoView, two ImageViews, a TvMarqueeText2
 * and a TextView. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each ID in turn and constructs the binding only if all seven are found; otherwise it
 * throws, naming the first ID it could not find. Callers use getRoot as the screen's content and
 * read the public final fields, which are fixed once constructed.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * Every field is assigned once in the private constructor, so the only way to get an instance is
 * through bind.
 */
public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * bind casts the layout root to FrameLayout, so the top element of activity_video_play must be a
   * FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivLoadingBg;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvVideoPlayType;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideo;

  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull IjkVideoView ijkVideoView,
      @NonNull ImageView ivLoadingBg, @NonNull ImageView ivPlayStatus,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvVideoPlayType,
      @NonNull HomeVideoView videoView, @NonNull VLCVideoView vlcVideo) {
    this.rootView = rootView;
    this.ijkVideoView = ijkVideoView;
    this.ivLoadingBg = ivLoadingBg;
    this.ivPlayStatus = ivPlayStatus;
    this.marqueeText = marqueeText;
    this.tvVideoPlayType = tvVideoPlayType;
    this.videoView = videoView;
    this.vlcVideo = vlcVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so that root is the
    // layout itself rather than parent. parent is still passed so that the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in alphabetical order of ID name, not layout order. If both iv_play_status and
    // vlc_video are absent, the break happens at iv_play_status, and the remaining four lookups
    // never run.
    missingId: {
      id = R.id.ijk_videoView;
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_loading_bg;
      ImageView ivLoadingBg = rootView.findViewById(id);
      if (ivLoadingBg == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_video_play_type;
      TextView tvVideoPlayType = rootView.findViewById(id);
      if (tvVideoPlayType == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vlc_video;
      VLCVideoView vlcVideo = rootView.findViewById(id);
      if (vlcVideo == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding((FrameLayout) rootView, ijkVideoView, ivLoadingBg,
          ivPlayStatus, marqueeText, tvVideoPlayType, videoView, vlcVideo);
    }
    // getResourceName returns the package:type/entry form for the message. It throws
    // Resources.NotFoundException if rootView's resources do not know id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
