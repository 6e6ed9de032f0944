/*
 * Binds the four-channel surveillance layout, exposing its root FrameLayout and four HomeVideoView
 * players numbered one to four. inflate builds the tree and passes it to bind. bind looks up
 * surveillance1 through surveillance4 in order and returns a binding only when all four exist;
 * otherwise it throws and names the first one missing.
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

/**
 * 多路监控 Activity
 */
public final class ActivityMultipleSurveillanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each of the four players is held only as a reference; the binding itself does not start, stop
   * or size any of them.
   */
  @NonNull
  public final HomeVideoView surveillance1;

  @NonNull
  public final HomeVideoView surveillance2;

  @NonNull
  public final HomeVideoView surveillance3;

  @NonNull
  public final HomeVideoView surveillance4;

  private ActivityMultipleSurveillanceBinding(@NonNull FrameLayout rootView,
      @NonNull HomeVideoView surveillance1, @NonNull HomeVideoView surveillance2,
      @NonNull HomeVideoView surveillance3, @NonNull HomeVideoView surveillance4) {
    this.rootView = rootView;
    this.surveillance1 = surveillance1;
    this.surveillance2 = surveillance2;
    this.surveillance3 = surveillance3;
    this.surveillance4 = surveillance4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleSurveillanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleSurveillanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multiple_surveillance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleSurveillanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the missing view. A layout
      // lacking surveillance3 reports that id, and surveillance4 is never checked.
      id = R.id.surveillance1;
      // The generic findViewById result is cast to HomeVideoView, so a view with this id that is
      // not a HomeVideoView throws ClassCastException rather than the missing-view exception.
      HomeVideoView surveillance1 = rootView.findViewById(id);
      if (surveillance1 == null) {
        break missingId;
      }

      id = R.id.surveillance2;
      HomeVideoView surveillance2 = rootView.findViewById(id);
      if (surveillance2 == null) {
        break missingId;
      }

      id = R.id.surveillance3;
      HomeVideoView surveillance3 = rootView.findViewById(id);
      if (surveillance3 == null) {
        break missingId;
      }

      id = R.id.surveillance4;
      HomeVideoView surveillance4 = rootView.findViewById(id);
      if (surveillance4 == null) {
        break missingId;
      }

      return new ActivityMultipleSurveillanceBinding((FrameLayout) rootView, surveillance1,
          surveillance2, surveillance3, surveillance4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
