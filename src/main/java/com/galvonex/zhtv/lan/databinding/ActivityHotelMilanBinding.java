/*
 * Gives typed access to the views of the activity_hotel_milan layout. inflate builds the layout
 * and passes its root to bind; bind can also be called on an existing root. bind finds 16 child
 * views in a fixed order and throws on the first missing id, naming it. Only a complete set
 * reaches the private constructor, which keeps final references that callers read directly, along
 * with the root FrameLayout returned by getRoot.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivityHotelMilanBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's root element must be one; getRoot is its
   * only accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and holds the view bind found under the matching id, never null on
   * a built instance.
   */
  @NonNull
  public final Banner bannerBottom;

  @NonNull
  public final Banner bannerTop;

  /**
   * Kept as a plain View, so bind looks it up without a cast and accepts any view type under
   * R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final IjkVideoView homePlayer;

  @NonNull
  public final LinearLayout hotelBottomMenu;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Private, so every instance comes from bind with all 16 views present; the argument order
   * matches the lookup order in bind.
   */
  private ActivityHotelMilanBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerBottom,
      @NonNull Banner bannerTop, @NonNull View divider, @NonNull IjkVideoView homePlayer,
      @NonNull LinearLayout hotelBottomMenu, @NonNull ImageView ivHomeBg,
      @NonNull ImageView ivHomeLogo, @NonNull TvMarqueeText2 marqueeText,
      @NonNull RelativeLayout rlDate, @NonNull TextView tvCity, @NonNull TextView tvHomeDate,
      @NonNull TextView tvHomeTime, @NonNull TextView tvTemperature,
      @NonNull HomeVideoView videoView, @NonNull FrameLayout videoViewContainer,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.bannerTop = bannerTop;
    this.divider = divider;
    this.homePlayer = homePlayer;
    this.hotelBottomMenu = hotelBottomMenu;
    this.ivHomeBg = ivHomeBg;
    this.ivHomeLogo = ivHomeLogo;
    this.marqueeText = marqueeText;
    this.rlDate = rlDate;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvTemperature = tvTemperature;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  /**
   * Returns the root object bind was given, not a new view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes yield no LayoutParams and the result is left
   * detached.
   */
  @NonNull
  public static ActivityHotelMilanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelMilanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, because LayoutInflater would otherwise return the parent and
    // bind needs the layout's own root; the parent is still used to create LayoutParams.
    View root = inflater.inflate(R.layout.activity_hotel_milan, parent, false);
    // Attaching by hand means a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelMilanBinding bind(@NonNull View rootView) {
    // Outliving the labeled block lets id report which lookup failed after a break.
    int id;
    missingId: {
      // If rl_date were the only absent view, the eight lookups before it pass, id stays at
      // R.id.rl_date, and the error names that id. A wrong view type under an id throws
      // ClassCastException at its cast.
      id = R.id.banner_bottom;
      Banner bannerBottom = (Banner) rootView.findViewById(id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.banner_top;
      Banner bannerTop = (Banner) rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = R.id.iv_home_bg;
      ImageView ivHomeBg = (ImageView) rootView.findViewById(id);
      if (ivHomeBg == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = (ImageView) rootView.findViewById(id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = (RelativeLayout) rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_home_date;
      TextView tvHomeDate = (TextView) rootView.findViewById(id);
      if (tvHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_home_time;
      TextView tvHomeTime = (TextView) rootView.findViewById(id);
      if (tvHomeTime == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = (TextView) rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = (HomeVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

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

      // Only reached when no lookup broke out of the block.
      return new ActivityHotelMilanBinding((FrameLayout) rootView, bannerBottom, bannerTop, divider,
          homePlayer, hotelBottomMenu, ivHomeBg, ivHomeLogo, marqueeText, rlDate, tvCity,
          tvHomeDate, tvHomeTime, tvTemperature, videoView, videoViewContainer, vlcVideoPlayer);
    }
    // The package-qualified resource name, of the form package:id/entry, makes the error readable
    // without decoding the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
