/*
 * Binds the activity_hotel_simple_v2 layout, rooted in a FrameLayout, to typed final fields for
 * seventeen required child views. These include three player views, a TvMarqueeText2, and image
 * and text views, among them tvCity and tvRoomNum. Both inflate overloads inflate the layout
 * without letting the inflater attach it, then call bind. bind walks the ids in a fixed order,
 * stops at the first view it can't find and throws a NullPointerException with that view's
 * resource name. Otherwise it hands all references to the private constructor in one step.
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

public final class ActivityHotelSimpleV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivIndicatorLeft;

  @NonNull
  public final ImageView ivIndicatorRight;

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
  public final IjkVideoView videoPlayer;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Only bind calls this, and only after each view argument has been found; the constructor itself
   * does no checks.
   */
  private ActivityHotelSimpleV2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView ivHomeLog,
      @NonNull ImageView ivIndicatorLeft, @NonNull ImageView ivIndicatorRight,
      @NonNull ImageView ivWeatherIcon1, @NonNull ImageView ivWeatherIcon2,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvCity, @NonNull TextView tvHomeDate,
      @NonNull TextView tvHomeTime, @NonNull TextView tvRoomNum, @NonNull TextView tvWeatherInfo,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd, @NonNull IjkVideoView videoPlayer,
      @NonNull HomeVideoView videoView, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.ivHomeLog = ivHomeLog;
    this.ivIndicatorLeft = ivIndicatorLeft;
    this.ivIndicatorRight = ivIndicatorRight;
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
    this.videoPlayer = videoPlayer;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelSimpleV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelSimpleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; with attachToRoot false it returns the
    // layout root, the view that bind expects to cast to FrameLayout.
    View root = inflater.inflate(R.layout.activity_hotel_simple_v2, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelSimpleV2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The views are checked in the order below. When several ids are missing, only the earliest
      // one in this order shows up in the error.
      id = R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = rootView.findViewById(id);
      if (ivHomeLog == null) {
        break missingId;
      }

      id = R.id.iv_indicator_left;
      ImageView ivIndicatorLeft = rootView.findViewById(id);
      if (ivIndicatorLeft == null) {
        break missingId;
      }

      id = R.id.iv_indicator_right;
      ImageView ivIndicatorRight = rootView.findViewById(id);
      if (ivIndicatorRight == null) {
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

      id = R.id.video_player;
      IjkVideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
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

      // The FrameLayout cast comes after every lookup. A root of another type therefore throws
      // ClassCastException only once all seventeen children have been found.
      return new ActivityHotelSimpleV2Binding((FrameLayout) rootView, bottomMenu, ivHomeLog,
          ivIndicatorLeft, ivIndicatorRight, ivWeatherIcon1, ivWeatherIcon2, marqueeText, tvCity,
          tvHomeDate, tvHomeTime, tvRoomNum, tvWeatherInfo, tvWifiName, tvWifiPwd, videoPlayer,
          videoView, vlcVideoPlayer);
    }
    // The failed lookup left its id in id. For example, if the search stops at tv_room_num,
    // getResourceName resolves R.id.tv_room_num to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
