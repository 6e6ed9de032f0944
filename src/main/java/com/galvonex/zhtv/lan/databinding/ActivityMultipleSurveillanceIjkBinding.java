/*
 * Binds the four-channel Ijk surveillance layout, where each channel n from 1 to 4 has a
 * FrameLayout container fl_videoN, an IjkVideoView2 player surveillanceN and a mask view
 * videoNMask. inflate builds the tree and passes it to bind. bind checks twelve ids grouped by
 * kind rather than by channel: first the four containers, then the four players, then the four
 * masks. A binding is built only when all twelve are found; otherwise the first absent id in that
 * order is named in the thrown exception.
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
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView2;

/**
 * 多路监控 Activity
 */
public final class ActivityMultipleSurveillanceIjkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding relates containers, players and masks only by the digit in their names. It holds
   * no index or collection, so code that works per channel must pick each field by name.
   */
  @NonNull
  public final FrameLayout flVideo1;

  @NonNull
  public final FrameLayout flVideo2;

  @NonNull
  public final FrameLayout flVideo3;

  @NonNull
  public final FrameLayout flVideo4;

  /**
   * ijk
   */
  @NonNull
  public final IjkVideoView2 surveillance1;

  /**
   * ijk
   */
  @NonNull
  public final IjkVideoView2 surveillance2;

  /**
   * ijk
   */
  @NonNull
  public final IjkVideoView2 surveillance3;

  /**
   * ijk
   */
  @NonNull
  public final IjkVideoView2 surveillance4;

  /**
   * Declared as a plain View, so a view of any type carrying this id is accepted.
   */
  @NonNull
  public final View video1Mask;

  @NonNull
  public final View video2Mask;

  @NonNull
  public final View video3Mask;

  @NonNull
  public final View video4Mask;

  private ActivityMultipleSurveillanceIjkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideo1, @NonNull FrameLayout flVideo2, @NonNull FrameLayout flVideo3,
      @NonNull FrameLayout flVideo4, @NonNull IjkVideoView2 surveillance1,
      @NonNull IjkVideoView2 surveillance2, @NonNull IjkVideoView2 surveillance3,
      @NonNull IjkVideoView2 surveillance4, @NonNull View video1Mask, @NonNull View video2Mask,
      @NonNull View video3Mask, @NonNull View video4Mask) {
    this.rootView = rootView;
    this.flVideo1 = flVideo1;
    this.flVideo2 = flVideo2;
    this.flVideo3 = flVideo3;
    this.flVideo4 = flVideo4;
    this.surveillance1 = surveillance1;
    this.surveillance2 = surveillance2;
    this.surveillance3 = surveillance3;
    this.surveillance4 = surveillance4;
    this.video1Mask = video1Mask;
    this.video2Mask = video2Mask;
    this.video3Mask = video3Mask;
    this.video4Mask = video4Mask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleSurveillanceIjkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleSurveillanceIjkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so the parent only supplies layout params. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multiple_surveillance_ijk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleSurveillanceIjkBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, a break leaves the failing id in it. For example,
    // a layout with all containers and players but no video1_mask reports video1_mask after eight
    // successful lookups, and the other three masks are never searched.
    missingId: {
      id = R.id.fl_video1;
      FrameLayout flVideo1 = rootView.findViewById(id);
      if (flVideo1 == null) {
        break missingId;
      }

      id = R.id.fl_video2;
      FrameLayout flVideo2 = rootView.findViewById(id);
      if (flVideo2 == null) {
        break missingId;
      }

      id = R.id.fl_video3;
      FrameLayout flVideo3 = rootView.findViewById(id);
      if (flVideo3 == null) {
        break missingId;
      }

      id = R.id.fl_video4;
      FrameLayout flVideo4 = rootView.findViewById(id);
      if (flVideo4 == null) {
        break missingId;
      }

      id = R.id.surveillance1;
      // The generic lookup result is cast to IjkVideoView2, so a view with this id of another
      // class throws ClassCastException instead of the missing-view exception.
      IjkVideoView2 surveillance1 = rootView.findViewById(id);
      if (surveillance1 == null) {
        break missingId;
      }

      id = R.id.surveillance2;
      IjkVideoView2 surveillance2 = rootView.findViewById(id);
      if (surveillance2 == null) {
        break missingId;
      }

      id = R.id.surveillance3;
      IjkVideoView2 surveillance3 = rootView.findViewById(id);
      if (surveillance3 == null) {
        break missingId;
      }

      id = R.id.surveillance4;
      IjkVideoView2 surveillance4 = rootView.findViewById(id);
      if (surveillance4 == null) {
        break missingId;
      }

      id = R.id.video1_mask;
      View video1Mask = rootView.findViewById(id);
      if (video1Mask == null) {
        break missingId;
      }

      id = R.id.video2_mask;
      View video2Mask = rootView.findViewById(id);
      if (video2Mask == null) {
        break missingId;
      }

      id = R.id.video3_mask;
      View video3Mask = rootView.findViewById(id);
      if (video3Mask == null) {
        break missingId;
      }

      id = R.id.video4_mask;
      View video4Mask = rootView.findViewById(id);
      if (video4Mask == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast happens only after all twelve children are found.
      return new ActivityMultipleSurveillanceIjkBinding((FrameLayout) rootView, flVideo1, flVideo2,
          flVideo3, flVideo4, surveillance1, surveillance2, surveillance3, surveillance4,
          video1Mask, video2Mask, video3Mask, video4Mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
