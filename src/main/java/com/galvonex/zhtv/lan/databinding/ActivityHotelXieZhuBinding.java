/*
 * Gives typed access to the activity_hotel_xie_zhu layout. inflate creates the view tree and
 * passes its root to bind, which finds nine views by ID under a FrameLayout root and stores them
 * in final fields through the private constructor. Callers then use getRoot for the whole tree and
 * the public fields for single views. A missing view stops construction with an exception that
 * names its resource.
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

/**
 * 酒店模板布局的视图绑定类
 */
public final class ActivityHotelXieZhuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is null.
   */
  private ActivityHotelXieZhuBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView ivHotelLog,
      @NonNull TvMarqueeText2 marqueeText, @NonNull LinearLayout rlTop, @NonNull TextView tvCity,
      @NonNull TextView tvHomeTime, @NonNull TextView tvTemperature, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomMenu = bottomMenu;
    this.ivHotelLog = ivHotelLog;
    this.marqueeText = marqueeText;
    this.rlTop = rlTop;
    this.tvCity = tvCity;
    this.tvHomeTime = tvHomeTime;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelXieZhuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelXieZhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; addView below does the
    // attaching, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hotel_xie_zhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelXieZhuBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // For example, if banner, bottom_menu and iv_hotel_log exist but marqueeText does not, the
    // fourth check breaks with id equal to R.id.marqueeText, the exception names it, and the five
    // remaining views are not looked up.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_hotel_log;
      ImageView ivHotelLog = rootView.findViewById(id);
      if (ivHotelLog == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_home_time;
      TextView tvHomeTime = rootView.findViewById(id);
      if (tvHomeTime == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type passes the lookups and then throws
      // ClassCastException here.
      return new ActivityHotelXieZhuBinding((FrameLayout) rootView, banner, bottomMenu, ivHotelLog,
          marqueeText, rlTop, tvCity, tvHomeTime, tvTemperature, tvWeather);
    }
    // Converts the last tried integer ID to its full resource name for the message; an ID absent
    // from these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
