/*
 * Wraps one inflated activity_club_dream_like layout and exposes its root FrameLayout and eighteen
 * child views as final fields, so callers can reach them without doing their own lookups. Either
 * inflate method ends in bind, and bind can also take a root that was inflated elsewhere. bind
 * looks up every child id in a fixed order and only then calls the private constructor. If any id
 * is absent there is no instance, only a NullPointerException naming the first absent id, so every
 * field of a built binding is non-null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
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

public final class ActivityClubDreamLikeBinding implements ViewBinding {
  /**
   * Holds the view handed to bind and is returned by getRoot; all eighteen child fields were found
   * by searching under this same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final GridView gvMenu;

  /**
   * Three player views of different types (homePlayer, videoView, vlcVideoPlayer) are held side by
   * side; the binding only stores them and never starts, stops or configures any of them.
   */
  @NonNull
  public final IjkVideoView homePlayer;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvWeatherInfo;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all
   * eighteen lookups returned non-null views.
   */
  private ActivityClubDreamLikeBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull Banner bgBanner, @NonNull GridView gvMenu, @NonNull IjkVideoView homePlayer,
      @NonNull ImageView ivHomeLog, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvCity, @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime,
      @NonNull TextView tvRoomNum, @NonNull TextView tvWeatherInfo, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiPwd, @NonNull HomeVideoView videoView,
      @NonNull FrameLayout videoViewContainer, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgBanner = bgBanner;
    this.gvMenu = gvMenu;
    this.homePlayer = homePlayer;
    this.ivHomeLog = ivHomeLog;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.marqueeText = marqueeText;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvRoomNum = tvRoomNum;
    this.tvWeatherInfo = tvWeatherInfo;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns exactly the FrameLayout that bind received; the cast in bind fixes its type.
    return rootView;
  }

  @NonNull
  public static ActivityClubDreamLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params the XML sets on the root are dropped and the
    // root is attached nowhere; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubDreamLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, because inflating with
    // attach true would return the parent and bind would then search the wrong root. The parent is
    // still used to build the root's layout params. If attachToParent is true the parent must not
    // be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_club_dream_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout, because the success path casts it; a root of
   * another type fails with ClassCastException only after all eighteen lookups have passed.
   */
  @NonNull
  public static ActivityClubDreamLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if both tv_city and tv_wifi_pwd are absent, id
      // holds R.id.tv_city when the block is left, and the message names tv_city alone.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bgBanner;
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.gv_menu;
      GridView gvMenu = rootView.findViewById(id);
      if (gvMenu == null) {
        break missingId;
      }

      id = R.id.home_player;
      IjkVideoView homePlayer = rootView.findViewById(id);
      if (homePlayer == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = rootView.findViewById(id);
      if (ivHomeLog == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon1;
      ImageView ivWeatherIcon1 = rootView.findViewById(id);
      if (ivWeatherIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon2;
      ImageView ivWeatherIcon2 = rootView.findViewById(id);
      if (ivWeatherIcon2 == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_home_date;
      TextView tvHomeDate = rootView.findViewById(id);
      if (tvHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_home_time;
      TextView tvHomeTime = rootView.findViewById(id);
      if (tvHomeTime == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = rootView.findViewById(id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.tv_weather_info;
      TextView tvWeatherInfo = rootView.findViewById(id);
      if (tvWeatherInfo == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      TextView tvWifiPwd = rootView.findViewById(id);
      if (tvWifiPwd == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView_container;
      FrameLayout videoViewContainer = rootView.findViewById(id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so each argument here is a non-null
      // view found under rootView.
      return new ActivityClubDreamLikeBinding((FrameLayout) rootView, banner, bgBanner, gvMenu,
          homePlayer, ivHomeLog, ivWeatherIcon1, ivWeatherIcon2, marqueeText, tvCity, tvHomeDate,
          tvHomeTime, tvRoomNum, tvWeatherInfo, tvWifiName, tvWifiPwd, videoView, videoViewContainer,
          vlcVideoPlayer);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "com.galvonex.zhtv.lan:id/tv_wifi_pwd".
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent id ends here, so a layout that does not match the binding fails as soon as bind
    // runs, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
