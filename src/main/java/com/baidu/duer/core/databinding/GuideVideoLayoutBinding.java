/*
 * Binds the guide_video_layout tree: a RelativeLayout root with a loading ImageView, a VideoView
 * and two Buttons. The inflate overloads build the tree and defer to bind, which finds all four
 * children by ID. bind returns a binding only if every view exists, and otherwise throws naming
 * the first missing ID.
 */
package com.baidu.duer.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.duer.core.R;

public final class GuideVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final VideoView video;

  @NonNull
  public final Button videoPlay;

  @NonNull
  public final Button videoStop;

  /**
   * videoPlay and videoStop are both Buttons, so swapping those two arguments would compile and
   * bind each field to the other button.
   */
  private GuideVideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadingImg,
      @NonNull VideoView video, @NonNull Button videoPlay, @NonNull Button videoStop) {
    this.rootView = rootView;
    this.loadingImg = loadingImg;
    this.video = video;
    this.videoPlay = videoPlay;
    this.videoStop = videoStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. A non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.guide_video_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run loading_img, video, video_play, video_stop, and that order decides which ID is
      // reported when several are missing.
      id = R.id.loading_img;
      ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_play;
      Button videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_stop;
      Button videoStop = ViewBindings.findChildViewById(rootView, id);
      if (videoStop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new GuideVideoLayoutBinding((RelativeLayout) rootView, loadingImg, video, videoPlay,
          videoStop);
    }
    // For a tree without video_stop, the message ends in id/video_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
