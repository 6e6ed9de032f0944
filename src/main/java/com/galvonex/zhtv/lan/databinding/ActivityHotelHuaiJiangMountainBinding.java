/*
 * Gives typed access to the views of the activity_hotel_huai_jiang_mountain layout, whose root
 * must be a FrameLayout. Inflation and binding are split: the inflate overloads create the view
 * tree, and bind resolves fourteen child views by id, in declaration order, before calling the
 * private constructor. Every public field is final and set exactly once, so the binding can be
 * kept for the life of the view tree. Unlike a nullable lookup, a missing view makes bind throw
 * instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.TrapezoidalBackgroundView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityHotelHuaiJiangMountainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final FrameLayout flBgContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherTemp;

  @NonNull
  public final TrapezoidalBackgroundView viewBgLeft;

  @NonNull
  public final TrapezoidalBackgroundView viewBgRight;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen lookups have
   * returned non-null views.
   */
  private ActivityHotelHuaiJiangMountainBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout bottomMenu, @NonNull ConstraintLayout clContentContainer,
      @NonNull FrameLayout flBgContainer, @NonNull Guideline guideline,
      @NonNull ImageView ivWeatherIcon1, @NonNull ImageView ivWeatherIcon2,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvHomeDate,
      @NonNull TextView tvHomeTime, @NonNull TextView tvWeather, @NonNull TextView tvWeatherTemp,
      @NonNull TrapezoidalBackgroundView viewBgLeft, @NonNull TrapezoidalBackgroundView viewBgRight) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomMenu = bottomMenu;
    this.clContentContainer = clContentContainer;
    this.flBgContainer = flBgContainer;
    this.guideline = guideline;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.marqueeText = marqueeText;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvWeather = tvWeather;
    this.tvWeatherTemp = tvWeatherTemp;
    this.viewBgLeft = viewBgLeft;
    this.viewBgRight = viewBgRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelHuaiJiangMountainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelHuaiJiangMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachment happens afterwards
    // through addView. attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_hotel_huai_jiang_mountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelHuaiJiangMountainBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    // Leaving this block by break is the only way to reach the throw; the success path returns
    // from inside it.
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

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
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

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp;
      TextView tvWeatherTemp = rootView.findViewById(id);
      if (tvWeatherTemp == null) {
        break missingId;
      }

      id = R.id.view_bg_left;
      TrapezoidalBackgroundView viewBgLeft = rootView.findViewById(id);
      if (viewBgLeft == null) {
        break missingId;
      }

      id = R.id.view_bg_right;
      TrapezoidalBackgroundView viewBgRight = rootView.findViewById(id);
      if (viewBgRight == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed. A root of another type
      // therefore still throws ClassCastException, but only once all fourteen views have been
      // found.
      return new ActivityHotelHuaiJiangMountainBinding((FrameLayout) rootView, banner, bottomMenu,
          clContentContainer, flBgContainer, guideline, ivWeatherIcon1, ivWeatherIcon2, marqueeText,
          tvHomeDate, tvHomeTime, tvWeather, tvWeatherTemp, viewBgLeft, viewBgRight);
    }
    // getResourceName turns the int id into its package:type/name form. It throws
    // Resources.NotFoundException if the id maps to no resource in this root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException, so callers that catch only
    // missing-view failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
