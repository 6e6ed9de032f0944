/*
 * Wraps the activity_hotel_niu_yang_mountain layout. It exposes typed references to an ad banner,
 * a top divider, a bottom menu, a welcome background image, a date row with date, time and week
 * texts, a marquee text, and three separate player views (IjkVideoView, HomeVideoView,
 * VLCVideoView) plus a FrameLayout container. inflate builds the tree and optionally attaches it
 * to a parent, then defers to bind. bind resolves every id in a fixed order and hands the views to
 * the private constructor, or throws with the name of the first id missing. getRoot gives back the
 * FrameLayout root the lookups ran under.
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

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityHotelNiuYangMountainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a FrameLayout, because bind casts the incoming root view to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final IjkVideoView homePlayer;

  @NonNull
  public final LinearLayout hotelBottomMenu;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  private ActivityHotelNiuYangMountainBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerAd, @NonNull View dividerTop, @NonNull IjkVideoView homePlayer,
      @NonNull LinearLayout hotelBottomMenu, @NonNull ImageView ivWelcomeBg,
      @NonNull LinearLayout llDate, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvWeek,
      @NonNull HomeVideoView videoView, @NonNull FrameLayout videoViewContainer,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.dividerTop = dividerTop;
    this.homePlayer = homePlayer;
    this.hotelBottomMenu = hotelBottomMenu;
    this.ivWelcomeBg = ivWelcomeBg;
    this.llDate = llDate;
    this.marqueeText = marqueeText;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelNiuYangMountainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams. The view is
    // returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelNiuYangMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only uses parent to build matching
    // LayoutParams. Attaching happens in the addView call below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_hotel_niu_yang_mountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelNiuYangMountainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.banner_ad;
      Banner bannerAd = (Banner) rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.home_player;
      IjkVideoView homePlayer = (IjkVideoView) rootView.findViewById(id);
      if (homePlayer == null) {
        break missingId;
      }

      id = R.id.hotel_bottom_menu;
      LinearLayout hotelBottomMenu = (LinearLayout) rootView.findViewById(id);
      if (hotelBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_welcome_bg;
      ImageView ivWelcomeBg = (ImageView) rootView.findViewById(id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      // R.id values are shared across the whole app, so this is the same integer id the other
      // hotel layouts use for marqueeText. findViewById only searches below this root, so the
      // reuse does not reach into other layouts.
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

      id = R.id.tv_week;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = (HomeVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // videoView_container is resolved as its own id and is not used to find videoView. Moving
      // videoView out of the container in the layout would not break this lookup, but changing the
      // container's class away from FrameLayout would.
      id = R.id.videoView_container;
      FrameLayout videoViewContainer = (FrameLayout) rootView.findViewById(id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = (VLCVideoView) rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast to FrameLayout throws if the
      // layout root is some other class.
      return new ActivityHotelNiuYangMountainBinding((FrameLayout) rootView, bannerAd, dividerTop,
          homePlayer, hotelBottomMenu, ivWelcomeBg, llDate, marqueeText, tvDate, tvTime, tvWeek,
          videoView, videoViewContainer, vlcVideoPlayer);
    }
    // For example, if every view up to ll_date is present but marqueeText is not, id holds
    // R.id.marqueeText and the message carries its full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
