/*
 * Gives typed, final references to the views of the activity_hotel_rome_v3 layout, which holds
 * three player views (IjkVideoView, HomeVideoView and VLCVideoView) alongside text, image and
 * container views. inflate builds the tree and hands it to bind, or a caller passes an existing
 * tree to bind itself. bind looks up twenty-two child views by id in a fixed order and throws on
 * the first absent one. Otherwise it hands them all with the root to the private constructor.
 * Fields never change afterwards, so one instance serves one view tree.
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

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * The private constructor leaves bind as the only way to obtain an instance, so each public field
 * is non-null for any instance a caller holds.
 */
public final class ActivityHotelRomeV3Binding implements ViewBinding {
  /**
   * The layout's top view, cast to FrameLayout by bind and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  /**
   * The player fields are required like the rest: a layout lacking any one of the three makes bind
   * throw rather than leave the field empty.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final LinearLayout llWeatherInfo;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final LinearLayout rlBottomTip;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherScene;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Plain assignment; the parameters were already checked for null in bind.
   */
  private ActivityHotelRomeV3Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull IjkVideoView ijkVideoView,
      @NonNull ImageView ivHotelLog, @NonNull ImageView ivOk, @NonNull ImageView ivOrientation,
      @NonNull LinearLayout llWeatherInfo, @NonNull TvMarqueeText2 marqueeText,
      @NonNull LinearLayout rlBottomTip, @NonNull RelativeLayout rlTop, @NonNull TextView tvCity,
      @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime, @NonNull TextView tvOk,
      @NonNull TextView tvOrientation, @NonNull TextView tvRoom, @NonNull TextView tvTel,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeatherScene, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiPwd, @NonNull HomeVideoView videoView,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.ijkVideoView = ijkVideoView;
    this.ivHotelLog = ivHotelLog;
    this.ivOk = ivOk;
    this.ivOrientation = ivOrientation;
    this.llWeatherInfo = llWeatherInfo;
    this.marqueeText = marqueeText;
    this.rlBottomTip = rlBottomTip;
    this.rlTop = rlTop;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvOk = tvOk;
    this.tvOrientation = tvOrientation;
    this.tvRoom = tvRoom;
    this.tvTel = tvTel;
    this.tvTemperature = tvTemperature;
    this.tvWeatherScene = tvWeatherScene;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  /**
   * Returns FrameLayout, narrower than the View that ViewBinding declares, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the placement of getRoot() to the caller.
   */
  @NonNull
  public static ActivityHotelRomeV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, as addView is called on it otherwise; a
   * given parent lets the inflater build layout params for the root that match the parent's type.
   */
  @NonNull
  public static ActivityHotelRomeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned view is the layout root; attaching here
    // would make inflate return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_hotel_rome_v3, parent, false);
    if (attachToParent) {
      // Attached after inflation, keeping the layout params built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose top view is a FrameLayout; another root type makes
   * the final cast throw ClassCastException. Lookups run in field order, so only the first missing
   * id is reported.
   */
  @NonNull
  public static ActivityHotelRomeV3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_menu;
      LinearLayout bottomMenu = (LinearLayout) rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      // The cast uses the IjkVideoView from the project's ijkplayer widget package; a view with
      // this id of a different class throws ClassCastException here rather than the missing-view
      // error.
      IjkVideoView ijkVideoView = (IjkVideoView) rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_hotel_log;
      ImageView ivHotelLog = (ImageView) rootView.findViewById(id);
      if (ivHotelLog == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = (ImageView) rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      ImageView ivOrientation = (ImageView) rootView.findViewById(id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.ll_weather_info;
      LinearLayout llWeatherInfo = (LinearLayout) rootView.findViewById(id);
      if (llWeatherInfo == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.rl_bottom_tip;
      LinearLayout rlBottomTip = (LinearLayout) rootView.findViewById(id);
      if (rlBottomTip == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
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

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView tvOrientation = (TextView) rootView.findViewById(id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = (TextView) rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = (TextView) rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = (TextView) rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_scene;
      TextView tvWeatherScene = (TextView) rootView.findViewById(id);
      if (tvWeatherScene == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = (TextView) rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      TextView tvWifiPwd = (TextView) rootView.findViewById(id);
      if (tvWifiPwd == null) {
        break missingId;
      }

      // Example: if tv_wifi_pwd and videoView were both absent, the break at tv_wifi_pwd leaves id
      // as R.id.tv_wifi_pwd, so only that one is reported and this lookup never runs.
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

      // Reached only after all twenty-two lookups returned non-null views.
      return new ActivityHotelRomeV3Binding((FrameLayout) rootView, bottomMenu, ijkVideoView,
          ivHotelLog, ivOk, ivOrientation, llWeatherInfo, marqueeText, rlBottomTip, rlTop, tvCity,
          tvHomeDate, tvHomeTime, tvOk, tvOrientation, tvRoom, tvTel, tvTemperature, tvWeatherScene,
          tvWifiName, tvWifiPwd, videoView, vlcVideoPlayer);
    }
    // Only a break reaches here, so id is the missing one. getResourceName yields a
    // package:type/entry name, e.g. one ending in id/videoView, and throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException naming that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
