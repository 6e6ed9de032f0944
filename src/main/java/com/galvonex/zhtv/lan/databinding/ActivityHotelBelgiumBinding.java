/*
 * Ties the eight child views of the activity_hotel_belgium layout, whose root is a FrameLayout, to
 * typed public fields. Both inflate methods inflate that layout and hand the root to bind, which
 * may also be called directly on a root inflated elsewhere. bind finds each view by ID in a fixed
 * order. It either builds the binding with all of them or throws an exception that names the first
 * view it could not find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityHotelBelgiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Only bind calls this private constructor, after checking each argument for null, so every
   * public field is set and never changes.
   */
  private ActivityHotelBelgiumBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull IjkVideoView ijkVideoView,
      @NonNull ImageView ivHomeLog, @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull HomeVideoView videoView,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.ijkVideoView = ijkVideoView;
    this.ivHomeLog = ivHomeLog;
    this.marqueeText = marqueeText;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelBelgiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller adds getRoot() to its container and supplies
    // the layout params there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelBelgiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to inflate would return the parent instead of the layout root, so attaching is
    // done by hand with addView. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_hotel_belgium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelBelgiumBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the current lookup, so after a break the code below reports exactly the
    // view that was null; IDs after it are never checked.
    missingId: {
      id = R.id.bottom_menu;
      LinearLayout bottomMenu = (LinearLayout) rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = (IjkVideoView) rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = (ImageView) rootView.findViewById(id);
      if (ivHomeLog == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = (HomeVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = (VLCVideoView) rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when bind receives a root that is not a
      // FrameLayout, even if every child view was found.
      return new ActivityHotelBelgiumBinding((FrameLayout) rootView, bottomMenu, ijkVideoView,
          ivHomeLog, marqueeText, tvDate, tvTime, videoView, vlcVideoPlayer);
    }
    // For example, when bottom_menu, ijkVideoView, iv_home_log and marqueeText are present but
    // tv_date is missing, id here is R.id.tv_date, and the exception message ends with that
    // entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
