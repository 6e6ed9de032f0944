/*
 * Binds the activity_surveillance_video layout, whose root is a LinearLayout, to a content frame,
 * a ListView and two video views of project types. inflate creates the tree and passes its root to
 * bind. bind finds the four children by id in order and throws with the name of the first missing
 * one. getRoot returns the root typed as LinearLayout, and bind's cast requires the layout's top
 * element to be one.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView2;

public final class ActivitySurveillanceVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideoContent;

  @NonNull
  public final ListView lvSurveillance;

  /**
   * videoView and videoViewSurveillance are two separate players of different project classes;
   * each lookup result is cast to its declared type on assignment in bind, so a layout element of
   * another class throws a ClassCastException there.
   */
  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final IjkVideoView2 videoViewSurveillance;

  private ActivitySurveillanceVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoContent, @NonNull ListView lvSurveillance,
      @NonNull HomeVideoView videoView, @NonNull IjkVideoView2 videoViewSurveillance) {
    this.rootView = rootView;
    this.flVideoContent = flVideoContent;
    this.lvSurveillance = lvSurveillance;
    this.videoView = videoView;
    this.videoViewSurveillance = videoViewSurveillance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveillanceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveillanceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the explicit addView below does the attaching; attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_surveillance_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveillanceVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is the content frame, the list, then the two video views; if several are missing,
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.fl_video_content;
      FrameLayout flVideoContent = rootView.findViewById(id);
      if (flVideoContent == null) {
        break missingId;
      }

      id = R.id.lv_surveillance;
      ListView lvSurveillance = rootView.findViewById(id);
      if (lvSurveillance == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView_surveillance;
      IjkVideoView2 videoViewSurveillance = rootView.findViewById(id);
      if (videoViewSurveillance == null) {
        break missingId;
      }

      // All four children were found; the root is cast to LinearLayout, matching the type that
      // getRoot returns.
      return new ActivitySurveillanceVideoBinding((LinearLayout) rootView, flVideoContent,
          lvSurveillance, videoView, videoViewSurveillance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
