/*
 * Holds references to the root FrameLayout and five child views of the activity_paris_hotel
 * layout: three video view types, a marquee text view and a LinearLayout. inflate builds the tree
 * and passes it to bind, which resolves each id and either constructs the binding or throws an
 * exception naming the first missing id.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityParisHotelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IjkVideoView homePlayer;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final LinearLayout parisTopMenu;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Private, so bind is the only way to create an instance, and no argument is ever null.
   */
  private ActivityParisHotelBinding(@NonNull FrameLayout rootView,
      @NonNull IjkVideoView homePlayer, @NonNull TvMarqueeText2 marqueeText,
      @NonNull LinearLayout parisTopMenu, @NonNull HomeVideoView videoView,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.homePlayer = homePlayer;
    this.marqueeText = marqueeText;
    this.parisTopMenu = parisTopMenu;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParisHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParisHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_paris_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParisHotelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // After a break, id names the missing view. For example, if homePlayer is found but
    // marqueeText is not, id stays R.id.marqueeText and the last three lookups are skipped.
    missingId: {
      id = R.id.homePlayer;
      IjkVideoView homePlayer = rootView.findViewById(id);
      if (homePlayer == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.paris_top_menu;
      LinearLayout parisTopMenu = rootView.findViewById(id);
      if (parisTopMenu == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // The root must really be a FrameLayout, or this cast throws ClassCastException after every
      // child was found.
      return new ActivityParisHotelBinding((FrameLayout) rootView, homePlayer, marqueeText,
          parisTopMenu, videoView, vlcVideoPlayer);
    }
    // The message carries the resource name rather than the raw integer, so a missing view can be
    // traced to its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
