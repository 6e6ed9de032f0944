/*
 * Gives typed access to the seventeen views of the activity_bu_zhou_mountain layout: three Banner
 * widgets, a ZhHomeVideoView, two RecyclerView menus, a ConstraintLayout and a set of images and
 * text views. Either inflate overload builds the tree and forwards it to bind. Bind resolves every
 * view beneath the FrameLayout root in a fixed sequence, then passes all of them to the private
 * constructor in one call. An instance therefore exists only when the whole layout is present, and
 * any gap surfaces at bind time as an exception naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;

public final class ActivityBuZhouMountainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Declared as plain View, so a widget of any type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Banner homeBanner1;

  @NonNull
  public final Banner homeBanner2;

  @NonNull
  public final ZhHomeVideoView homeVideoView;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivNetType;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final RecyclerView recyclerBottomMenu;

  @NonNull
  public final RecyclerView recyclerTopMenu;

  @NonNull
  public final ConstraintLayout rlWeatherTime;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvHomeWifi;

  @NonNull
  public final TextView tvWeatherCity;

  private ActivityBuZhouMountainBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull View divider, @NonNull Banner homeBanner1, @NonNull Banner homeBanner2,
      @NonNull ZhHomeVideoView homeVideoView, @NonNull ImageView ivHomeBg,
      @NonNull ImageView ivHomeLogo, @NonNull ImageView ivNetType,
      @NonNull ImageView ivWeatherIcon1, @NonNull ImageView ivWeatherIcon2,
      @NonNull RecyclerView recyclerBottomMenu, @NonNull RecyclerView recyclerTopMenu,
      @NonNull ConstraintLayout rlWeatherTime, @NonNull TextView tvHomeDate,
      @NonNull TextView tvHomeTime, @NonNull TextView tvHomeWifi,
      @NonNull TextView tvWeatherCity) {
    this.rootView = rootView;
    this.banner = banner;
    this.divider = divider;
    this.homeBanner1 = homeBanner1;
    this.homeBanner2 = homeBanner2;
    this.homeVideoView = homeVideoView;
    this.ivHomeBg = ivHomeBg;
    this.ivHomeLogo = ivHomeLogo;
    this.ivNetType = ivNetType;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.recyclerBottomMenu = recyclerBottomMenu;
    this.recyclerTopMenu = recyclerTopMenu;
    this.rlWeatherTime = rlWeatherTime;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvHomeWifi = tvHomeWifi;
    this.tvWeatherCity = tvWeatherCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuZhouMountainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The result is unattached and ignores any
    // parent-dependent layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuZhouMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, so the parent only shapes layout parameters. Joining
    // the parent happens on the next lines and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_bu_zhou_mountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuZhouMountainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All seventeen lookups share this block, and the first null jumps past the constructor. For
    // example, if banner through iv_net_type are found but iv_weather_icon1 is not, id ends as
    // R.id.iv_weather_icon1 and the remaining seven views are never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.home_banner1;
      Banner homeBanner1 = rootView.findViewById(id);
      if (homeBanner1 == null) {
        break missingId;
      }

      id = R.id.home_banner2;
      Banner homeBanner2 = rootView.findViewById(id);
      if (homeBanner2 == null) {
        break missingId;
      }

      id = R.id.home_video_view;
      // findViewById casts its result to the assigned type. A view that has this id but is not a
      // ZhHomeVideoView therefore throws ClassCastException here rather than reaching the
      // missing-view error.
      ZhHomeVideoView homeVideoView = rootView.findViewById(id);
      if (homeVideoView == null) {
        break missingId;
      }

      id = R.id.iv_home_bg;
      ImageView ivHomeBg = rootView.findViewById(id);
      if (ivHomeBg == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = rootView.findViewById(id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_net_type;
      ImageView ivNetType = rootView.findViewById(id);
      if (ivNetType == null) {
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

      id = R.id.recycler_bottom_menu;
      RecyclerView recyclerBottomMenu = rootView.findViewById(id);
      if (recyclerBottomMenu == null) {
        break missingId;
      }

      id = R.id.recycler_top_menu;
      RecyclerView recyclerTopMenu = rootView.findViewById(id);
      if (recyclerTopMenu == null) {
        break missingId;
      }

      id = R.id.rl_weather_time;
      ConstraintLayout rlWeatherTime = rootView.findViewById(id);
      if (rlWeatherTime == null) {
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

      id = R.id.tv_home_wifi;
      TextView tvHomeWifi = rootView.findViewById(id);
      if (tvHomeWifi == null) {
        break missingId;
      }

      id = R.id.tv_weather_city;
      TextView tvWeatherCity = rootView.findViewById(id);
      if (tvWeatherCity == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter list exactly, because several
      // parameters share a type: three Banner, five ImageView, two RecyclerView and four TextView.
      // A swap among them would still compile.
      return new ActivityBuZhouMountainBinding((FrameLayout) rootView, banner, divider, homeBanner1,
          homeBanner2, homeVideoView, ivHomeBg, ivHomeLogo, ivNetType, ivWeatherIcon1,
          ivWeatherIcon2, recyclerBottomMenu, recyclerTopMenu, rlWeatherTime, tvHomeDate, tvHomeTime,
          tvHomeWifi, tvWeatherCity);
    }
    // Resolves the stored id to its package:type/entry name and throws NullPointerException with
    // it appended to the message, for example one ending in id/tv_weather_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
