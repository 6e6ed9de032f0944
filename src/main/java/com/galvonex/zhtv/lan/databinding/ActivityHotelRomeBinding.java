/*
 * Gives typed, final references to the views of the activity_hotel_rome layout. A caller either
 * calls inflate, which builds the view tree and hands it on, or calls bind on a tree it already
 * has. bind looks up twenty child views by id in a fixed order and throws as soon as one is
 * absent. Otherwise it passes all of them with the root to the private constructor. findViewById
 * searches the whole tree under the root, not only its direct children, and the fields never
 * change afterwards, so each instance stays tied to one view tree.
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null whenever a caller holds an instance.
 */
public final class ActivityHotelRomeBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts it to FrameLayout, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final LinearLayout llWeatherInfo;

  /**
   * bind casts the lookup to this custom widget type, so a view with this id of another class
   * fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final LinearLayout rlBottomTip;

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
  public final TextView tvRoom;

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
   * Only stores the references; the null checks all happen in bind before this runs.
   */
  private ActivityHotelRomeBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView ivHotelLog, @NonNull ImageView ivOk,
      @NonNull ImageView ivOrientation, @NonNull LinearLayout llWeatherInfo,
      @NonNull TvMarqueeText2 marqueeText, @NonNull LinearLayout rlBottomTip,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCity, @NonNull TextView tvHomeDate,
      @NonNull TextView tvHomeTime, @NonNull TextView tvOk, @NonNull TextView tvOrientation,
      @NonNull TextView tvRoom, @NonNull TextView tvTel, @NonNull TextView tvTemperature,
      @NonNull TextView tvWeatherScene, @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomMenu = bottomMenu;
    this.ivHotelLog = ivHotelLog;
    this.ivOk = ivOk;
    this.ivOrientation = ivOrientation;
    this.llWeatherInfo = llWeatherInfo;
    this.marqueeText = marqueeText;
    this.rlBottomTip = rlBottomTip;
    this.rlTop = rlTop;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvOk = tvOk;
    this.tvOrientation = tvOrientation;
    this.tvRoom = tvRoom;
    this.tvTel = tvTel;
    this.tvTemperature = tvTemperature;
    this.tvWeatherScene = tvWeatherScene;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to FrameLayout, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is not placed in any container; the caller
   * decides where getRoot() goes.
   */
  @NonNull
  public static ActivityHotelRomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * When false, a non-null parent still lets the inflater build the root's layout params for that
   * container type.
   */
  @NonNull
  public static ActivityHotelRomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; with true it would
    // return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_hotel_rome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelRomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Example: with banner found but this lookup null, the break leaves id equal to
      // R.id.bottom_menu, and that is the name the message reports; views later in the list are
      // never looked up.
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

      id = R.id.rl_bottom_tip;
      LinearLayout rlBottomTip = (LinearLayout) rootView.findViewById(id);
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

      id = R.id.tv_room;
      TextView tvRoom = (TextView) rootView.findViewById(id);
      if (tvRoom == null) {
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

      // Reached only when all twenty lookups succeeded; the FrameLayout cast of rootView comes
      // last, so a wrongly typed root surfaces only after every child was found.
      return new ActivityHotelRomeBinding((FrameLayout) rootView, banner, bottomMenu, ivHotelLog,
          ivOk, ivOrientation, llWeatherInfo, marqueeText, rlBottomTip, rlTop, tvCity, tvHomeDate,
          tvHomeTime, tvOk, tvOrientation, tvRoom, tvTel, tvTemperature, tvWeatherScene, tvWifiName,
          tvWifiPwd);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName returns the
    // full package:type/entry name, for instance one ending in id/bottom_menu, and itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
