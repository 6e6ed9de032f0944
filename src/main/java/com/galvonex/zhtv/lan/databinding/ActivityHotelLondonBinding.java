/*
 * Holds typed references to the fourteen child views of the activity_hotel_london layout, whose
 * root is a FrameLayout: two banners, a bottom menu and a wifi row, a marquee, and text views for
 * date, time, weather, temperature, scene, and wifi name and password with their tips. Both
 * inflate methods end in bind, which looks up each view by ID in a fixed order and constructs the
 * binding only if none is missing. The fields are set once, so they always point into the tree
 * that was given to bind.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.AutoMarqueeTextView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityHotelLondonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final Banner bannerBg;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHotelScene;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiNameTip;

  /**
   * Unlike its sibling text fields this one is an AutoMarqueeTextView, so the view with ID
   * tv_wifi_pwd must be of that class or bind's cast fails.
   */
  @NonNull
  public final AutoMarqueeTextView tvWifiPwd;

  @NonNull
  public final TextView tvWifiPwdTip;

  /**
   * Only bind calls this. The two Banner parameters and the eight TextView parameters can be
   * swapped without a compile error, so their order must track the call at the end of bind.
   */
  private ActivityHotelLondonBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerAd,
      @NonNull Banner bannerBg, @NonNull LinearLayout bottomMenu, @NonNull LinearLayout llWifi,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvDate,
      @NonNull TextView tvHotelScene, @NonNull TextView tvTemperature, @NonNull TextView tvTime,
      @NonNull TextView tvWeather, @NonNull TextView tvWifiName, @NonNull TextView tvWifiNameTip,
      @NonNull AutoMarqueeTextView tvWifiPwd, @NonNull TextView tvWifiPwdTip) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bannerBg = bannerBg;
    this.bottomMenu = bottomMenu;
    this.llWifi = llWifi;
    this.marqueeText = marqueeText;
    this.tvDate = tvDate;
    this.tvHotelScene = tvHotelScene;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWifiName = tvWifiName;
    this.tvWifiNameTip = tvWifiNameTip;
    this.tvWifiPwd = tvWifiPwd;
    this.tvWifiPwdTip = tvWifiPwdTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelLondonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelLondonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hotel_london, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind run after any attach, so a failure leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHotelLondonBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // The first null lookup ends the block. For example, if only ll_wifi is absent, banner_ad,
    // banner_bg and bottom_menu are found first, and the break leaves id equal to R.id.ll_wifi.
    missingId: {
      id = R.id.banner_ad;
      Banner bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.banner_bg;
      Banner bannerBg = rootView.findViewById(id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = rootView.findViewById(id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hotel_scene;
      TextView tvHotelScene = rootView.findViewById(id);
      if (tvHotelScene == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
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

      id = R.id.tv_wifi_name_tip;
      TextView tvWifiNameTip = rootView.findViewById(id);
      if (tvWifiNameTip == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      AutoMarqueeTextView tvWifiPwd = rootView.findViewById(id);
      if (tvWifiPwd == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd_tip;
      TextView tvWifiPwdTip = rootView.findViewById(id);
      if (tvWifiPwdTip == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityHotelLondonBinding((FrameLayout) rootView, bannerAd, bannerBg, bottomMenu,
          llWifi, marqueeText, tvDate, tvHotelScene, tvTemperature, tvTime, tvWeather, tvWifiName,
          tvWifiNameTip, tvWifiPwd, tvWifiPwdTip);
    }
    // Runs only after a break, and the message carries the resource name of the single lookup that
    // stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
