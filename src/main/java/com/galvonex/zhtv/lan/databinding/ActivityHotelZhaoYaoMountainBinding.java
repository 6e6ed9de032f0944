/*
 * Binds the views of the activity_hotel_zhao_yao_mountain layout to typed final fields, so callers
 * use fields instead of repeated lookups. Both inflate overloads inflate the layout and then call
 * bind, and a caller with an already inflated tree can call bind directly. bind looks up fifteen
 * child views by resource ID in a fixed order and builds the object only when every lookup
 * succeeds. If a lookup fails, bind throws an exception that names the first missing ID. All
 * fields are set once in the private constructor, so one binding always refers to one view tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityHotelZhaoYaoMountainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final FrameLayout flBgContainer;

  @NonNull
  public final Guideline guideHorizontalCenter;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final RecyclerView recyclerPrisonMenu;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvOperateHit;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final View viewDivider;

  private ActivityHotelZhaoYaoMountainBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clContentContainer, @NonNull FrameLayout flBgContainer,
      @NonNull Guideline guideHorizontalCenter, @NonNull ImageView ivHomeLog,
      @NonNull ImageView ivWeatherIcon1, @NonNull ImageView ivWeatherIcon2,
      @NonNull TvMarqueeText2 marqueeText, @NonNull RecyclerView recyclerPrisonMenu,
      @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime, @NonNull TextView tvOperateHit,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.banner = banner;
    this.clContentContainer = clContentContainer;
    this.flBgContainer = flBgContainer;
    this.guideHorizontalCenter = guideHorizontalCenter;
    this.ivHomeLog = ivHomeLog;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.marqueeText = marqueeText;
    this.recyclerPrisonMenu = recyclerPrisonMenu;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvOperateHit = tvOperateHit;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelZhaoYaoMountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelZhaoYaoMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false and the view is added by hand afterwards.
    // With attach true, inflate would return the parent instead of the layout's own root, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_hotel_zhao_yao_mountain, parent, false);
    // If attachToParent is true and parent is null, this line throws a NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelZhaoYaoMountainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    // Each step stores its ID in id before it searches, so after a break id holds the failing ID.
    // For example, if banner is found but cl_content_container is not, the block exits with id
    // equal to R.id.cl_content_container and skips the remaining thirteen lookups.
    missingId: {
      id = R.id.banner;
      // findViewById searches rootView and its descendants, and its generic result is narrowed to
      // Banner by this assignment. A view with this ID but of another type throws
      // ClassCastException instead of breaking out of the block.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = rootView.findViewById(id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_bg_container;
      FrameLayout flBgContainer = rootView.findViewById(id);
      if (flBgContainer == null) {
        break missingId;
      }

      id = R.id.guide_horizontal_center;
      Guideline guideHorizontalCenter = rootView.findViewById(id);
      if (guideHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = rootView.findViewById(id);
      if (ivHomeLog == null) {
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

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.recycler_prison_menu;
      RecyclerView recyclerPrisonMenu = rootView.findViewById(id);
      if (recyclerPrisonMenu == null) {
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

      id = R.id.tv_operate_hit;
      TextView tvOperateHit = rootView.findViewById(id);
      if (tvOperateHit == null) {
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

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // This line is reached only when all fifteen views are non-null, and this cast is the one
      // place the root's type is checked.
      return new ActivityHotelZhaoYaoMountainBinding((FrameLayout) rootView, banner,
          clContentContainer, flBgContainer, guideHorizontalCenter, ivHomeLog, ivWeatherIcon1,
          ivWeatherIcon2, marqueeText, recyclerPrisonMenu, tvHomeDate, tvHomeTime, tvOperateHit,
          tvWifiName, tvWifiPwd, viewDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
