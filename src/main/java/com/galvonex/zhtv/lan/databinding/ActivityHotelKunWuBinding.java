/*
 * Holds typed references to the twenty-one child views of the activity_hotel_kun_wu layout, under
 * a ConstraintLayout root: a banner, a video view, a bottom menu list, a marquee, and image and
 * text views for wifi, weather, room, city, date and time. Callers either inflate the layout
 * through one of the two inflate methods or pass an inflated tree to bind. Both paths end in bind,
 * which resolves every view by ID and builds the object only when all of them are found. After
 * construction every field is final and non-null, so callers need no lookups or null checks of
 * their own.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * Instances come only from bind, since the constructor is private; rootView stays private and is
 * reached through getRoot.
 */
public final class ActivityHotelKunWuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final ConstraintLayout clWifiContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAd1;

  @NonNull
  public final ImageView ivAd2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TVRecyclerView recyclerBottomMenu;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKeyOrientation;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final ZhHomeVideoView viewVideo;

  /**
   * Stores each lookup result from bind unchanged. The parameter order must match the argument
   * list at the end of bind, because many neighbouring parameters share a type, and a swap would
   * compile but wire the wrong view to a field.
   */
  private ActivityHotelKunWuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerHome, @NonNull ConstraintLayout clWifiContainer,
      @NonNull FrameLayout flContent, @NonNull ImageView ivAd1, @NonNull ImageView ivAd2,
      @NonNull ImageView ivBg, @NonNull ImageView ivLogo, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull ImageView ivWifi,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TVRecyclerView recyclerBottomMenu,
      @NonNull TextView tvCity, @NonNull TextView tvDate, @NonNull TextView tvKeyOrientation,
      @NonNull TextView tvRoom, @NonNull TextView tvTime, @NonNull TextView tvWeather,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd,
      @NonNull ZhHomeVideoView viewVideo) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.clWifiContainer = clWifiContainer;
    this.flContent = flContent;
    this.ivAd1 = ivAd1;
    this.ivAd2 = ivAd2;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.ivWifi = ivWifi;
    this.marqueeText = marqueeText;
    this.recyclerBottomMenu = recyclerBottomMenu;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvKeyOrientation = tvKeyOrientation;
    this.tvRoom = tvRoom;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, which is the ancestor of every other field.
    return rootView;
  }

  @NonNull
  public static ActivityHotelKunWuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelKunWuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the parent supply the root's layout parameters
    // without adding the root, so the add below happens only on request; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_hotel_kun_wu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout lacking a required view throws only after its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHotelKunWuBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this labeled block while id still holds that lookup's ID, and
    // the code after the block turns it into the error message. For example, if both iv_ad1 and
    // tv_city are absent, iv_ad1 is checked first, so the message names iv_ad1.
    missingId: {
      id = R.id.banner_home;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view with this ID but another class throws ClassCastException instead of
      // counting as missing.
      Banner bannerHome = rootView.findViewById(id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.cl_wifi_container;
      ConstraintLayout clWifiContainer = rootView.findViewById(id);
      if (clWifiContainer == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_ad1;
      ImageView ivAd1 = rootView.findViewById(id);
      if (ivAd1 == null) {
        break missingId;
      }

      id = R.id.iv_ad2;
      ImageView ivAd2 = rootView.findViewById(id);
      if (ivAd2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      id = R.id.iv_wifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.recycler_bottom_menu;
      TVRecyclerView recyclerBottomMenu = rootView.findViewById(id);
      if (recyclerBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_key_orientation;
      TextView tvKeyOrientation = rootView.findViewById(id);
      if (tvKeyOrientation == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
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

      id = R.id.view_video;
      ZhHomeVideoView viewVideo = rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast requires the root itself to be
      // a ConstraintLayout.
      return new ActivityHotelKunWuBinding((ConstraintLayout) rootView, bannerHome, clWifiContainer,
          flContent, ivAd1, ivAd2, ivBg, ivLogo, ivWeatherIcon1, ivWeatherIcon2, ivWifi,
          marqueeText, recyclerBottomMenu, tvCity, tvDate, tvKeyOrientation, tvRoom, tvTime,
          tvWeather, tvWifiName, tvWifiPwd, viewVideo);
    }
    // getResourceName returns the package:type/entry form, such as one ending in id/tv_room, so
    // the exception names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
