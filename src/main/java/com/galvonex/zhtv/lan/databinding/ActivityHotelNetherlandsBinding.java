/*
 * Gives typed access to the 14 child views of the activity_hotel_netherlands layout and to its
 * FrameLayout root. inflate creates the layout and passes its root to bind, which can also be
 * called on a root the caller already has. bind looks up each view in a fixed order, throws on the
 * first missing id, and otherwise builds an instance through the private constructor. The fields
 * are then read directly, with no further lookups.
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityHotelNetherlandsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a FrameLayout because of the cast before
   * construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and set from bind's lookup of the matching id, so a built
   * instance holds no nulls.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final LinearLayout llMenus;

  @NonNull
  public final LinearLayout llWeatherInfo;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvHotelScene;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherScene;

  /**
   * tvWifiName and tvWifiPwd are plain TextView here, so any TextView subtype under those ids
   * passes the cast.
   */
  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  /**
   * Private, so bind is the only path to an instance; the parameters match the lookup order.
   */
  private ActivityHotelNetherlandsBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivHotelLog, @NonNull LinearLayout llMenus,
      @NonNull LinearLayout llWeatherInfo, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvCity, @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime,
      @NonNull TextView tvHotelScene, @NonNull TextView tvRoomNum,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeatherScene,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivHotelLog = ivHotelLog;
    this.llMenus = llMenus;
    this.llWeatherInfo = llWeatherInfo;
    this.marqueeText = marqueeText;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvHotelScene = tvHotelScene;
    this.tvRoomNum = tvRoomNum;
    this.tvTemperature = tvTemperature;
    this.tvWeatherScene = tvWeatherScene;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
  }

  /**
   * Returns the root object bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no LayoutParams are created for the root and nothing is attached.
   */
  @NonNull
  public static ActivityHotelNetherlandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelNetherlandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that LayoutInflater returns the layout's root rather than the
    // parent; the parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_hotel_netherlands, parent, false);
    // Manual attach: a true flag requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelNetherlandsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failed lookup after a break.
    int id;
    missingId: {
      // If only tv_room_num were absent, the nine lookups before it succeed, id is left at
      // R.id.tv_room_num, and the exception names it. A view found with the wrong type throws
      // ClassCastException instead.
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_hotel_log;
      ImageView ivHotelLog = (ImageView) rootView.findViewById(id);
      if (ivHotelLog == null) {
        break missingId;
      }

      id = R.id.ll_menus;
      LinearLayout llMenus = (LinearLayout) rootView.findViewById(id);
      if (llMenus == null) {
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

      id = R.id.tv_hotel_scene;
      TextView tvHotelScene = (TextView) rootView.findViewById(id);
      if (tvHotelScene == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = (TextView) rootView.findViewById(id);
      if (tvRoomNum == null) {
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

      // Reached only when all 14 lookups found a view.
      return new ActivityHotelNetherlandsBinding((FrameLayout) rootView, banner, ivHotelLog,
          llMenus, llWeatherInfo, marqueeText, tvCity, tvHomeDate, tvHomeTime, tvHotelScene,
          tvRoomNum, tvTemperature, tvWeatherScene, tvWifiName, tvWifiPwd);
    }
    // The message carries the package-qualified name, of the form package:id/entry, rather than
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
