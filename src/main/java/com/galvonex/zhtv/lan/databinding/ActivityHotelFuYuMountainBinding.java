/*
 * Gives typed access to the views of the activity_hotel_fu_yu_mountain layout, whose top view is a
 * LinearLayout, following the same inflate-then-bind path as the other bindings here. bind checks
 * each of eleven ids in turn and builds the holder only when every view is present; otherwise it
 * throws, naming the first absent id.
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

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;

public final class ActivityHotelFuYuMountainBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout roots of the other bindings, this root is a LinearLayout, so getRoot
   * returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * flContent is a FrameLayout child found by id like the other views; it is not the root.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMainLogo;

  @NonNull
  public final ImageView ivWelcomeWeather1;

  @NonNull
  public final ImageView ivWelcomeWeather2;

  /**
   * rvFuYuMenu is typed as TVRecyclerView, so the layout must declare that class or a subclass
   * under rv_fu_yu_menu, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final TVRecyclerView rvFuYuMenu;

  @NonNull
  public final TextView tvAm;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWelcomeTemperature;

  private ActivityHotelFuYuMountainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivLogo, @NonNull ImageView ivMainLogo,
      @NonNull ImageView ivWelcomeWeather1, @NonNull ImageView ivWelcomeWeather2,
      @NonNull TVRecyclerView rvFuYuMenu, @NonNull TextView tvAm, @NonNull TextView tvMoment,
      @NonNull TextView tvRoom, @NonNull TextView tvTime, @NonNull TextView tvWelcomeTemperature) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivLogo = ivLogo;
    this.ivMainLogo = ivMainLogo;
    this.ivWelcomeWeather1 = ivWelcomeWeather1;
    this.ivWelcomeWeather2 = ivWelcomeWeather2;
    this.rvFuYuMenu = rvFuYuMenu;
    this.tvAm = tvAm;
    this.tvMoment = tvMoment;
    this.tvRoom = tvRoom;
    this.tvTime = tvTime;
    this.tvWelcomeTemperature = tvWelcomeTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelFuYuMountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelFuYuMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is always the layout's root and never the
    // parent; the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_hotel_fu_yu_mountain, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelFuYuMountainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Each step records the id before looking it up, so after any break id names the missing view.
    // For example, a missing tv_room leaves id at R.id.tv_room after eight successful lookups.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_main_logo;
      ImageView ivMainLogo = rootView.findViewById(id);
      if (ivMainLogo == null) {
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

      id = R.id.rv_fu_yu_menu;
      TVRecyclerView rvFuYuMenu = rootView.findViewById(id);
      if (rvFuYuMenu == null) {
        break missingId;
      }

      id = R.id.tv_am;
      TextView tvAm = rootView.findViewById(id);
      if (tvAm == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView tvMoment = rootView.findViewById(id);
      if (tvMoment == null) {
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

      id = R.id.tv_welcome_temperature;
      TextView tvWelcomeTemperature = rootView.findViewById(id);
      if (tvWelcomeTemperature == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's top view is not a LinearLayout, even when all ids
      // were found.
      return new ActivityHotelFuYuMountainBinding((LinearLayout) rootView, flContent, ivLogo,
          ivMainLogo, ivWelcomeWeather1, ivWelcomeWeather2, rvFuYuMenu, tvAm, tvMoment, tvRoom,
          tvTime, tvWelcomeTemperature);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
