/*
 * Looks up the root ConstraintLayout and nineteen child views of the activity_qing_qiu_mountain
 * layout once, and holds them as final fields so callers reach them without repeated findViewById
 * calls. Control flows from either inflate overload into bind. bind checks each required id in
 * turn and then either builds the instance or throws an exception naming the first absent view.
 * Every field is set once in the private constructor, and bind is its only caller, so a binding is
 * only ever produced with all references found.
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

import com.galvonex.zhtv.lan.R;

/**
 * Implements ViewBinding so generic code can obtain the layout root through getRoot without
 * knowing this class.
 */
public final class ActivityQingQiuMountainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWeatherContainer;

  @NonNull
  public final ConstraintLayout clWifiContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMenuBg;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final ImageView ivWifiNameIcon;

  @NonNull
  public final ImageView ivWifiPwdIcon;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  /**
   * Typed as plain View because bind performs no cast on it, so any widget class carrying the
   * view_divider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private and unchecked, so instances come only from bind after every lookup has succeeded; the
   * arguments are stored as given.
   */
  private ActivityQingQiuMountainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWeatherContainer, @NonNull ConstraintLayout clWifiContainer,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBg, @NonNull ImageView ivHomeLog,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMenuBg, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull ImageView ivWifiNameIcon,
      @NonNull ImageView ivWifiPwdIcon, @NonNull RecyclerView recyclerMenu,
      @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime, @NonNull TextView tvWeather,
      @NonNull TextView tvWelcome, @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clWeatherContainer = clWeatherContainer;
    this.clWifiContainer = clWifiContainer;
    this.flContent = flContent;
    this.ivBg = ivBg;
    this.ivHomeLog = ivHomeLog;
    this.ivLogo = ivLogo;
    this.ivMenuBg = ivMenuBg;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.ivWifiNameIcon = ivWifiNameIcon;
    this.ivWifiPwdIcon = ivWifiPwdIcon;
    this.recyclerMenu = recyclerMenu;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvWeather = tvWeather;
    this.tvWelcome = tvWelcome;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a standalone hierarchy: with a null parent nothing is attached, and
   * the inflater does not apply the root element's layout params from XML.
   */
  @NonNull
  public static ActivityQingQiuMountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQingQiuMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that inflate returns the layout root itself rather
    // than the parent; attaching happens separately below so bind still receives the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_qing_qiu_mountain, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQingQiuMountainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the error message below relies on that.
    int id;
    // Each break leaves this labeled block early and skips the constructor call, so only a root
    // holding all nineteen ids reaches the return.
    missingId: {
      id = R.id.cl_weather_container;
      // findViewById searches rootView and its descendants; a view with this id but a different
      // class raises ClassCastException here rather than the missing-view error.
      ConstraintLayout clWeatherContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clWeatherContainer == null) {
        break missingId;
      }

      id = R.id.cl_wifi_container;
      ConstraintLayout clWifiContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clWifiContainer == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = (ImageView) rootView.findViewById(id);
      if (ivHomeLog == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_menu_bg;
      ImageView ivMenuBg = (ImageView) rootView.findViewById(id);
      if (ivMenuBg == null) {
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

      id = R.id.iv_wifi_name_icon;
      ImageView ivWifiNameIcon = (ImageView) rootView.findViewById(id);
      if (ivWifiNameIcon == null) {
        break missingId;
      }

      id = R.id.iv_wifi_pwd_icon;
      ImageView ivWifiPwdIcon = (ImageView) rootView.findViewById(id);
      if (ivWifiPwdIcon == null) {
        break missingId;
      }

      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = (RecyclerView) rootView.findViewById(id);
      if (recyclerMenu == null) {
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

      id = R.id.tv_weather;
      TextView tvWeather = (TextView) rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = (TextView) rootView.findViewById(id);
      if (tvWelcome == null) {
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

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a view whose top element is
      // another type fails with ClassCastException even when every child is present.
      return new ActivityQingQiuMountainBinding((ConstraintLayout) rootView, clWeatherContainer,
          clWifiContainer, flContent, ivBg, ivHomeLog, ivLogo, ivMenuBg, ivWeatherIcon1,
          ivWeatherIcon2, ivWifiNameIcon, ivWifiPwdIcon, recyclerMenu, tvHomeDate, tvHomeTime,
          tvWeather, tvWelcome, tvWifiName, tvWifiPwd, viewDivider);
    }
    // Example: if cl_weather_container is found but cl_wifi_container is not, id still equals
    // R.id.cl_wifi_container, and getResourceName turns it into the package:type/entry name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
