/*
 * Holds typed references to the views of the activity_hospital_style5 layout, whose root must be a
 * FrameLayout. Callers get an instance from inflate, which builds the layout and hands its root to
 * bind, or by calling bind directly on a view that is already inflated. bind looks up each
 * required id below the root, casts the view to its expected type and only then calls the private
 * constructor, so every public field is non-null once an instance exists. If any id cannot be
 * found, no instance is made and a NullPointerException names the first missing resource.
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

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityHospitalStyle5Binding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * returns it as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public fields below are final and assigned once by the constructor. Each is filled from
   * the view with the matching id, such as banner from R.id.banner and bottomMenu from
   * R.id.bottom_menu.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final LinearLayout llWeatherInfo;

  @NonNull
  public final RelativeLayout rlBottomTip;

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
  public final TextView tvTel;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherScene;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been found and checked against null.
   */
  private ActivityHospitalStyle5Binding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView ivHotelLog, @NonNull ImageView ivOk,
      @NonNull ImageView ivOrientation, @NonNull ImageView ivTel, @NonNull LinearLayout llWeatherInfo,
      @NonNull RelativeLayout rlBottomTip, @NonNull RelativeLayout rlTop, @NonNull TextView tvCity,
      @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime, @NonNull TextView tvOk,
      @NonNull TextView tvOrientation, @NonNull TextView tvTel, @NonNull TextView tvTemperature,
      @NonNull TextView tvWeatherScene, @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomMenu = bottomMenu;
    this.ivHotelLog = ivHotelLog;
    this.ivOk = ivOk;
    this.ivOrientation = ivOrientation;
    this.ivTel = ivTel;
    this.llWeatherInfo = llWeatherInfo;
    this.rlBottomTip = rlBottomTip;
    this.rlTop = rlTop;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvOk = tvOk;
    this.tvOrientation = tvOrientation;
    this.tvTel = tvTel;
    this.tvTemperature = tvTemperature;
    this.tvWeatherScene = tvWeatherScene;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalStyle5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no layout
    // parameters from a container. The caller must put getRoot() on screen itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only so the root's layout parameters are built from it, and
    // attachToRoot is always false. Attaching is done separately so that root is the layout's own
    // root view rather than the parent, which the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_hospital_style5, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalStyle5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the same reporting code after it, with id
    // still holding the identifier that was being searched for at the moment of the break.
    missingId: {
      // Lookups run in a fixed order and the first null wins: if both tv_city and tv_wifi_pwd are
      // absent, only tv_city is named in the exception. findViewById searches rootView and its
      // descendants. Each cast throws ClassCastException if the view under that id has a different
      // type.
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = (LinearLayout) rootView.findViewById(id);
      if (bottomMenu == null) {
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

      id = R.id.iv_tel;
      ImageView ivTel = (ImageView) rootView.findViewById(id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.ll_weather_info;
      LinearLayout llWeatherInfo = (LinearLayout) rootView.findViewById(id);
      if (llWeatherInfo == null) {
        break missingId;
      }

      id = R.id.rl_bottom_tip;
      RelativeLayout rlBottomTip = (RelativeLayout) rootView.findViewById(id);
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

      // Reached only when all nineteen lookups succeeded. The root itself is cast to FrameLayout
      // here, so binding a view of any other type fails with a ClassCastException even when every
      // child was found.
      return new ActivityHospitalStyle5Binding((FrameLayout) rootView, banner, bottomMenu,
          ivHotelLog, ivOk, ivOrientation, ivTel, llWeatherInfo, rlBottomTip, rlTop, tvCity,
          tvHomeDate, tvHomeTime, tvOk, tvOrientation, tvTel, tvTemperature, tvWeatherScene,
          tvWifiName, tvWifiPwd);
    }
    // Turns the integer id into its full resource name in the package:type/entry form, so the
    // message names the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
