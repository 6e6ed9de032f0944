/*
 * Gives typed access to the views of the activity_hotel_luxury layout, so callers do not have to
 * look each one up by id. A caller either calls inflate, which builds the layout and passes its
 * root to bind, or calls bind directly on a root it already holds. bind looks up 20 child views in
 * a fixed order and stops at the first one it cannot find, throwing an exception that names that
 * id. Only when every lookup succeeds does it build an instance through the private constructor,
 * which keeps final references to those views and to the root FrameLayout that getRoot returns.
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
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityHotelLuxuryBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the root it receives to FrameLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and is set once, to the view bind found under the matching
   * id, so none is null on a built instance.
   */
  @NonNull
  public final Banner bannerBottom;

  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final Banner bgBanner;

  /**
   * homePlayer, videoView and vlcVideoPlayer are three distinct video view types, and bind
   * requires all three to be present.
   */
  @NonNull
  public final IjkVideoView homePlayer;

  @NonNull
  public final LinearLayout hotelBottomMenu;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherScene;

  @NonNull
  public final AutoMarqueeTextView tvWifiName;

  @NonNull
  public final AutoMarqueeTextView tvWifiPwd;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Private, so bind is the only way to get an instance, which keeps the rule that every view was
   * found; the parameters follow the same order as the lookups in bind.
   */
  private ActivityHotelLuxuryBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerBottom,
      @NonNull Banner bannerTop, @NonNull Banner bgBanner, @NonNull IjkVideoView homePlayer,
      @NonNull LinearLayout hotelBottomMenu, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull LinearLayout llWeather,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvCity, @NonNull TextView tvHomeDate,
      @NonNull TextView tvHomeTime, @NonNull TextView tvHotelName, @NonNull TextView tvTemperature,
      @NonNull TextView tvWeatherScene, @NonNull AutoMarqueeTextView tvWifiName,
      @NonNull AutoMarqueeTextView tvWifiPwd, @NonNull HomeVideoView videoView,
      @NonNull FrameLayout videoViewContainer, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.bannerTop = bannerTop;
    this.bgBanner = bgBanner;
    this.homePlayer = homePlayer;
    this.hotelBottomMenu = hotelBottomMenu;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.llWeather = llWeather;
    this.marqueeText = marqueeText;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvHotelName = tvHotelName;
    this.tvTemperature = tvTemperature;
    this.tvWeatherScene = tvWeatherScene;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  /**
   * Returns the same root object bind received; every public field is that root or a descendant
   * reached through its findViewById.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout attributes are not turned into
   * LayoutParams and the view stays unattached.
   */
  @NonNull
  public static ActivityHotelLuxuryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelLuxuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent rather
    // than the new view when asked to attach. Passing the parent still lets it build matching
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_hotel_luxury, parent, false);
    // Attachment is done by hand instead, so attachToParent true with a null parent fails here
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelLuxuryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id whose lookup just
    // failed.
    int id;
    missingId: {
      // Lookups stop at the first null. If only tv_home_date were absent, the nine lookups before
      // it succeed and id is left at R.id.tv_home_date for the message. A view found with the
      // wrong type fails its cast with ClassCastException instead.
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

      id = R.id.bgBanner;
      Banner bgBanner = (Banner) rootView.findViewById(id);
      if (bgBanner == null) {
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

      id = R.id.iv_weather_icon1;
      ImageView ivWeatherIcon1 = (ImageView) rootView.findViewById(id);
      if (ivWeatherIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon2;
      ImageView ivWeatherIcon2 = (ImageView) rootView.findViewById(id);
      if (ivWeatherIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = (LinearLayout) rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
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

      id = R.id.tv_hotel_name;
      TextView tvHotelName = (TextView) rootView.findViewById(id);
      if (tvHotelName == null) {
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
      AutoMarqueeTextView tvWifiName = (AutoMarqueeTextView) rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      AutoMarqueeTextView tvWifiPwd = (AutoMarqueeTextView) rootView.findViewById(id);
      if (tvWifiPwd == null) {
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

      // Reached only after all 20 lookups returned a view.
      return new ActivityHotelLuxuryBinding((FrameLayout) rootView, bannerBottom, bannerTop,
          bgBanner, homePlayer, hotelBottomMenu, ivWeatherIcon1, ivWeatherIcon2, llWeather,
          marqueeText, tvCity, tvHomeDate, tvHomeTime, tvHotelName, tvTemperature, tvWeatherScene,
          tvWifiName, tvWifiPwd, videoView, videoViewContainer, vlcVideoPlayer);
    }
    // getResourceName gives the package-qualified name, of the form package:id/entry, so the
    // message names the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
