/*
 * Holds typed references to the 20 child views of the activity_family_dream_like layout, plus its
 * FrameLayout root. Both inflate methods inflate that layout and pass it to bind, which can also
 * be called directly on an existing tree. bind resolves each id in a fixed order and throws on the
 * first view it cannot find. The instance it returns exposes every view through a final non-null
 * field.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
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

public final class ActivityFamilyDreamLikeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts its argument to FrameLayout only after all 20 lookups
   * succeed, so a missing view surfaces as a NullPointerException before a wrong root type can
   * surface as a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerBottom;

  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final Banner bgBanner;

  /**
   * Bound as a plain GridView. The binding only locates it and leaves its adapter and items
   * untouched.
   */
  @NonNull
  public final GridView gvMenu;

  /**
   * Looked up under the id home_videoView, which is separate from the id videoView used for the
   * HomeVideoView field. bind requires this IjkVideoView, the HomeVideoView and the VLCVideoView
   * to all be present.
   */
  @NonNull
  public final IjkVideoView homeVideoView;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivNetType;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvWeatherScene;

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
   * Private, so only bind creates instances, and only after checking each view. The constructor
   * stores the 21 references unchanged.
   */
  private ActivityFamilyDreamLikeBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerBottom, @NonNull Banner bannerTop, @NonNull Banner bgBanner,
      @NonNull GridView gvMenu, @NonNull IjkVideoView homeVideoView, @NonNull ImageView ivHomeLog,
      @NonNull ImageView ivNetType, @NonNull ImageView ivUser, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull LinearLayout llWeather,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvHomeDate,
      @NonNull TextView tvHomeTime, @NonNull TextView tvWeatherScene, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiPwd, @NonNull HomeVideoView videoView,
      @NonNull FrameLayout videoViewContainer, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.bannerTop = bannerTop;
    this.bgBanner = bgBanner;
    this.gvMenu = gvMenu;
    this.homeVideoView = homeVideoView;
    this.ivHomeLog = ivHomeLog;
    this.ivNetType = ivNetType;
    this.ivUser = ivUser;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.llWeather = llWeather;
    this.marqueeText = marqueeText;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvWeatherScene = tvWeatherScene;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  /**
   * Returns the FrameLayout given to bind; this is the view to set as content or attach to a
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into LayoutParams, so whoever
   * adds the root must supply them.
   */
  @NonNull
  public static ActivityFamilyDreamLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDreamLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that the returned view is this layout's root and not the parent.
    // The parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_family_dream_like, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole tree under rootView, so each view may sit at any depth as long
   * as its id is present.
   */
  @NonNull
  public static ActivityFamilyDreamLikeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is stored before each lookup so that the break leaves the failing one in place. For
      // example, if gv_menu and tv_wifi_pwd are both missing, the loop stops at gv_menu, and only
      // gv_menu appears in the message.
      id = R.id.banner_bottom;
      // The generic findViewById result is cast to the declared type here, so a view whose id
      // matches but whose class does not throws ClassCastException rather than taking the null
      // branch.
      Banner bannerBottom = rootView.findViewById(id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.banner_top;
      Banner bannerTop = rootView.findViewById(id);
      if (bannerTop == null) {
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

      id = R.id.home_videoView;
      IjkVideoView homeVideoView = rootView.findViewById(id);
      if (homeVideoView == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = rootView.findViewById(id);
      if (ivHomeLog == null) {
        break missingId;
      }

      id = R.id.iv_net_type;
      ImageView ivNetType = rootView.findViewById(id);
      if (ivNetType == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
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

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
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

      id = R.id.tv_weather_scene;
      TextView tvWeatherScene = rootView.findViewById(id);
      if (tvWeatherScene == null) {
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

      // Reached only when no lookup broke out, so all 20 view arguments are non-null. The root
      // cast is done last.
      return new ActivityFamilyDreamLikeBinding((FrameLayout) rootView, bannerBottom, bannerTop,
          bgBanner, gvMenu, homeVideoView, ivHomeLog, ivNetType, ivUser, ivWeatherIcon1,
          ivWeatherIcon2, llWeather, marqueeText, tvHomeDate, tvHomeTime, tvWeatherScene, tvWifiName,
          tvWifiPwd, videoView, videoViewContainer, vlcVideoPlayer);
    }
    // The resource name has the form package:id/entry, so the message ends with, for example,
    // id/tv_wifi_name when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing in place of returning means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
