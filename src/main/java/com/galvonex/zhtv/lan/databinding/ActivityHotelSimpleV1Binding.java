/*
 * Binds the FrameLayout-rooted activity_hotel_simple_v1 layout to typed final fields. It has
 * seventeen required child views, among them three player views (an IjkVideoView, a HomeVideoView
 * and a VLCVideoView), a TvMarqueeText2, and several image, text and LinearLayout views. Callers
 * get an instance from either inflate overload or from bind on an already inflated tree; the
 * inflate path always ends in bind. bind checks each id in turn and throws a NullPointerException
 * naming the first one it can't find, so no binding ever holds a null field.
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

public final class ActivityHotelSimpleV1Binding implements ViewBinding {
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
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWeatherContainer;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvWeatherInfo;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  /**
   * bind needs all three player views in the layout. A layout without any one of them fails to
   * bind, whether or not the caller uses it.
   */
  @NonNull
  public final IjkVideoView videoPlayer;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Reached only from bind, after every lookup has returned non-null; it just stores the
   * references.
   */
  private ActivityHotelSimpleV1Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView ivHomeLog,
      @NonNull ImageView ivIndicatorLeft, @NonNull ImageView ivIndicatorRight,
      @NonNull ImageView ivWeatherIcon1, @NonNull ImageView ivWeatherIcon2,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llWeatherContainer,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvHomeDate,
      @NonNull TextView tvHomeTime, @NonNull TextView tvWeatherInfo, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiPwd, @NonNull IjkVideoView videoPlayer,
      @NonNull HomeVideoView videoView, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.ivHomeLog = ivHomeLog;
    this.ivIndicatorLeft = ivIndicatorLeft;
    this.ivIndicatorRight = ivIndicatorRight;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.llTop = llTop;
    this.llWeatherContainer = llWeatherContainer;
    this.marqueeText = marqueeText;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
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
  public static ActivityHotelSimpleV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root then has no container layout params
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelSimpleV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, since bind
    // treats its argument as the layout root. The parent is still used to make the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_hotel_simple_v1, parent, false);
    // Attaching requires a non-null parent; passing null with true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelSimpleV1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id pointing at the view that
      // failed. The order here decides which name is reported when more than one view is missing.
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

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_weather_container;
      LinearLayout llWeatherContainer = rootView.findViewById(id);
      if (llWeatherContainer == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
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

      // The root is cast only after all seventeen lookups succeed. A non-FrameLayout root thus
      // gives a missing-view error if a child is absent, and ClassCastException only when all
      // children are present.
      return new ActivityHotelSimpleV1Binding((FrameLayout) rootView, bottomMenu, ivHomeLog,
          ivIndicatorLeft, ivIndicatorRight, ivWeatherIcon1, ivWeatherIcon2, llTop,
          llWeatherContainer, marqueeText, tvHomeDate, tvHomeTime, tvWeatherInfo, tvWifiName,
          tvWifiPwd, videoPlayer, videoView, vlcVideoPlayer);
    }
    // Example: if bottom_menu and iv_home_log are found but iv_indicator_left is not, id holds
    // R.id.iv_indicator_left. getResourceName then expands it into the full resource name that
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
