/*
 * Binds the activity_play_video layout. bind finds five views by id inside a FrameLayout root and
 * passes them to the private constructor, and both inflate overloads inflate the layout and then
 * call bind. Three of the fields are the view types IjkVideoView, HomeVideoView and VLCVideoView,
 * and bind requires all three to be present. A missing id aborts bind with a NullPointerException
 * that names it, so no binding is created with a null field.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * A view binding class for the layout resource {@code activity_play_video.xml}.
 */
public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivLoadingBg;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideo;

  private ActivityPlayVideoBinding(@NonNull FrameLayout rootView,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivLoadingBg,
      @NonNull ImageView ivPlayStatus, @NonNull HomeVideoView videoView,
      @NonNull VLCVideoView vlcVideo) {
    this.rootView = rootView;
    this.ijkVideoView = ijkVideoView;
    this.ivLoadingBg = ivLoadingBg;
    this.ivPlayStatus = ivPlayStatus;
    this.videoView = videoView;
    this.vlcVideo = vlcVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and with
    // attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ijk_videoView;
      // The lookup also checks the type: a view with this id that is not an IjkVideoView or a
      // subclass makes the assignment throw ClassCastException.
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

      // Runs only when all five lookups found a view. Otherwise id holds the first missing one,
      // for example R.id.iv_play_status if the first two were found and that one was not.
      return new ActivityPlayVideoBinding((FrameLayout) rootView, ijkVideoView, ivLoadingBg,
          ivPlayStatus, videoView, vlcVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
