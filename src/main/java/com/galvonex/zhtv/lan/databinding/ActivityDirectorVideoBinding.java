/*
 * Wraps the activity_director_video layout, exposing two video views: an IjkVideoView and a
 * HomeVideoView. inflate produces the tree, and bind looks both views up by id. The binding is
 * built only when both exist, so both fields are always set.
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
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityDirectorVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final HomeVideoView systemVideoView;

  private ActivityDirectorVideoBinding(@NonNull FrameLayout rootView,
      @NonNull IjkVideoView ijkVideoView, @NonNull HomeVideoView systemVideoView) {
    this.rootView = rootView;
    this.ijkVideoView = ijkVideoView;
    this.systemVideoView = systemVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters. Attaching happens in the next step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_director_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectorVideoBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the throw after the block can name it. ijkVideoView is
    // checked first, so when both views are missing the message names ijkVideoView.
    int id;
    missingId: {
      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = (IjkVideoView) rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.systemVideoView;
      HomeVideoView systemVideoView = (HomeVideoView) rootView.findViewById(id);
      if (systemVideoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityDirectorVideoBinding((FrameLayout) rootView, ijkVideoView,
          systemVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
