/*
 * Gives typed access to the views of the activity_hotel_fa_jiu_mountain layout, whose top view is
 * a FrameLayout. Either inflate builds the view tree from that resource and hands its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up every child view
 * by id in a fixed order and passes them to the private constructor only if all are found, so a
 * returned instance never holds a null view. If the layout lacks any of these ids, bind throws
 * instead of returning a partial holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

public final class ActivityHotelFaJiuMountainBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot; it is the same object
   * bind was given, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set once in the constructor to the view that bind found under the
   * matching id, so callers can use them without null checks.
   */
  @NonNull
  public final ImageView ivArrLeft;

  @NonNull
  public final ImageView ivArrRight;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final ImageView ivWelcomeWeather1;

  @NonNull
  public final ImageView ivWelcomeWeather2;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final ImageView ivWifiPwd;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKeyBack;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final TextView tvTemperatureStr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWelcomeTemperature;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final VerticalMarqueeTextView viewMarquee;

  @NonNull
  public final Banner welcomeBanner;

  /**
   * Only stores the references; bind has already checked each one for null, which is why no check
   * is repeated here.
   */
  private ActivityHotelFaJiuMountainBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrLeft, @NonNull ImageView ivArrRight, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull ImageView ivOk, @NonNull ImageView ivOrientation,
      @NonNull ImageView ivWelcomeBg, @NonNull ImageView ivWelcomeWeather1,
      @NonNull ImageView ivWelcomeWeather2, @NonNull ImageView ivWifi, @NonNull ImageView ivWifiPwd,
      @NonNull TvMarqueeText2 marqueeText, @NonNull RecyclerView rvMenu, @NonNull TextView tvDate,
      @NonNull TextView tvKeyBack, @NonNull TextView tvOk, @NonNull TextView tvOrientation,
      @NonNull TextView tvTemperatureStr, @NonNull TextView tvTime, @NonNull TextView tvWeek,
      @NonNull TextView tvWelcomeTemperature, @NonNull TextView tvWifi, @NonNull TextView tvWifiPwd,
      @NonNull VerticalMarqueeTextView viewMarquee, @NonNull Banner welcomeBanner) {
    this.rootView = rootView;
    this.ivArrLeft = ivArrLeft;
    this.ivArrRight = ivArrRight;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivOk = ivOk;
    this.ivOrientation = ivOrientation;
    this.ivWelcomeBg = ivWelcomeBg;
    this.ivWelcomeWeather1 = ivWelcomeWeather1;
    this.ivWelcomeWeather2 = ivWelcomeWeather2;
    this.ivWifi = ivWifi;
    this.ivWifiPwd = ivWifiPwd;
    this.marqueeText = marqueeText;
    this.rvMenu = rvMenu;
    this.tvDate = tvDate;
    this.tvKeyBack = tvKeyBack;
    this.tvOk = tvOk;
    this.tvOrientation = tvOrientation;
    this.tvTemperatureStr = tvTemperatureStr;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.tvWelcomeTemperature = tvWelcomeTemperature;
    this.tvWifi = tvWifi;
    this.tvWifiPwd = tvWifiPwd;
    this.viewMarquee = viewMarquee;
    this.welcomeBanner = welcomeBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the tree stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityHotelFaJiuMountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelFaJiuMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; a given parent only supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_hotel_fa_jiu_mountain, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these ids, because findViewById searches rootView and all its
   * descendants, so the views may sit at any depth; if an id appears more than once, only one of
   * those views is returned.
   */
  @NonNull
  public static ActivityHotelFaJiuMountainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // The label names the block, not a variable. The last statement inside returns, so the code
    // after the block is reached only through a break, and id then always holds the id that was
    // not found.
    missingId: {
      id = R.id.iv_arr_left;
      ImageView ivArrLeft = rootView.findViewById(id);
      if (ivArrLeft == null) {
        break missingId;
      }

      id = R.id.iv_arr_right;
      ImageView ivArrRight = rootView.findViewById(id);
      if (ivArrRight == null) {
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

      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      ImageView ivOrientation = rootView.findViewById(id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.iv_welcome_bg;
      ImageView ivWelcomeBg = rootView.findViewById(id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.iv_welcome_weather1;
      ImageView ivWelcomeWeather1 = rootView.findViewById(id);
      if (ivWelcomeWeather1 == null) {
        break missingId;
      }

      id = R.id.iv_welcome_weather2;
      ImageView ivWelcomeWeather2 = rootView.findViewById(id);
      if (ivWelcomeWeather2 == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.iv_wifi_pwd;
      ImageView ivWifiPwd = rootView.findViewById(id);
      if (ivWifiPwd == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_key_back;
      TextView tvKeyBack = rootView.findViewById(id);
      if (tvKeyBack == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView tvOrientation = rootView.findViewById(id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_temperature_str;
      TextView tvTemperatureStr = rootView.findViewById(id);
      if (tvTemperatureStr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_welcome_temperature;
      TextView tvWelcomeTemperature = rootView.findViewById(id);
      if (tvWelcomeTemperature == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      TextView tvWifiPwd = rootView.findViewById(id);
      if (tvWifiPwd == null) {
        break missingId;
      }

      id = R.id.view_marquee;
      VerticalMarqueeTextView viewMarquee = rootView.findViewById(id);
      if (viewMarquee == null) {
        break missingId;
      }

      id = R.id.welcome_banner;
      Banner welcomeBanner = rootView.findViewById(id);
      if (welcomeBanner == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a tree that has all the ids but a top
      // view of another type throws ClassCastException here.
      return new ActivityHotelFaJiuMountainBinding((FrameLayout) rootView, ivArrLeft, ivArrRight,
          ivBg, ivLogo, ivOk, ivOrientation, ivWelcomeBg, ivWelcomeWeather1, ivWelcomeWeather2,
          ivWifi, ivWifiPwd, marqueeText, rvMenu, tvDate, tvKeyBack, tvOk, tvOrientation,
          tvTemperatureStr, tvTime, tvWeek, tvWelcomeTemperature, tvWifi, tvWifiPwd, viewMarquee,
          welcomeBanner);
    }
    // Worked case: if iv_bg is absent, the iv_arr_left and iv_arr_right lookups succeed, id is set
    // to R.id.iv_bg, the null check breaks out, and the full resource name of iv_bg, in
    // package:id/iv_bg form, is fetched for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException that carries the missing view's resource name, so the failing
    // id shows in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
