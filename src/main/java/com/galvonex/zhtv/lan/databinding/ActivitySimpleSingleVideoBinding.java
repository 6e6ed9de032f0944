/*
 * Binds the activity_simple_single_video layout, which holds three video views of different
 * project player types, to typed fields. inflate builds the tree and passes its root to bind,
 * which looks up each view in order and throws with the name of the first missing id; only a
 * complete set reaches the private constructor. The root must be a FrameLayout because bind casts
 * it.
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
import com.galvonex.zhtv.lan.view.MyVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivitySimpleSingleVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each of the three video fields uses a project view class, so the matching layout element must
   * be that class or a subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final IjkVideoView videoIjk;

  @NonNull
  public final MyVideoView videoSystem;

  @NonNull
  public final VLCVideoView videoVlc;

  private ActivitySimpleSingleVideoBinding(@NonNull FrameLayout rootView,
      @NonNull IjkVideoView videoIjk, @NonNull MyVideoView videoSystem,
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
  public static ActivitySimpleSingleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleSingleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand below, so parent only supplies
    // layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_simple_single_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleSingleVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is ijk, then system, then vlc; if both system and vlc are missing, only the
    // system id is reported.
    missingId: {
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

      return new ActivitySimpleSingleVideoBinding((FrameLayout) rootView, videoIjk, videoSystem,
          videoVlc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
