/*
 * Binds the activity_hotel_zhuo_guang layout, which has a ConstraintLayout root, to twenty typed
 * final fields. Both inflate overloads inflate the layout and then call bind, and a caller holding
 * an inflated tree can call bind itself. bind looks up each child by resource ID in a fixed order,
 * from banner_home to view_language_triangle. It builds the binding only when all twenty lookups
 * succeed, and otherwise throws an exception naming the first ID it could not find. The fields are
 * final and assigned once in the private constructor, so a binding stays tied to the tree it was
 * built from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;
import com.galvonex.zhtv.lan.widget.TriangleView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

public final class ActivityHotelZhuoGuangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerHome;

  /**
   * Barrier is a ConstraintLayout helper view. It is found by ID and required like the visible
   * views, so removing it from the XML makes bind throw.
   */
  @NonNull
  public final Barrier barrierTime;

  @NonNull
  public final Barrier barrierWeather;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final ImageView ivArrLeft;

  @NonNull
  public final ImageView ivArrRight;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TVRecyclerView recyclerBottomMenu;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherTemp;

  @NonNull
  public final VerticalMarqueeTextView tvWelcome;

  @NonNull
  public final TriangleView viewLanguageTriangle;

  /**
   * Private, so instances come only from bind, which passes non-null views in the same order these
   * fields are declared.
   */
  private ActivityHotelZhuoGuangBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerHome, @NonNull Barrier barrierTime, @NonNull Barrier barrierWeather,
      @NonNull View dividerVertical, @NonNull FrameLayout flMenu, @NonNull ImageView ivArrLeft,
      @NonNull ImageView ivArrRight, @NonNull ImageView ivLogo, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull LinearLayout llLanguage,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TVRecyclerView recyclerBottomMenu,
      @NonNull TextView tvDate, @NonNull TextView tvLanguage, @NonNull TextView tvTime,
      @NonNull TextView tvWeather, @NonNull TextView tvWeatherTemp,
      @NonNull VerticalMarqueeTextView tvWelcome, @NonNull TriangleView viewLanguageTriangle) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.barrierTime = barrierTime;
    this.barrierWeather = barrierWeather;
    this.dividerVertical = dividerVertical;
    this.flMenu = flMenu;
    this.ivArrLeft = ivArrLeft;
    this.ivArrRight = ivArrRight;
    this.ivLogo = ivLogo;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.llLanguage = llLanguage;
    this.marqueeText = marqueeText;
    this.recyclerBottomMenu = recyclerBottomMenu;
    this.tvDate = tvDate;
    this.tvLanguage = tvLanguage;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWeatherTemp = tvWeatherTemp;
    this.tvWelcome = tvWelcome;
    this.viewLanguageTriangle = viewLanguageTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelZhuoGuangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelZhuoGuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflate with attach true returns the parent. Passing
    // parent still lets the inflater build the root's layout params, and the view is added below
    // only when requested.
    View root = inflater.inflate(R.layout.activity_hotel_zhuo_guang, parent, false);
    // A true flag needs a non-null parent; with null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelZhuoGuangBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor call. id then still holds the ID
    // assigned just before the failed lookup, for example R.id.barrier_weather if banner_home and
    // barrier_time were found but barrier_weather was not.
    missingId: {
      id = R.id.banner_home;
      Banner bannerHome = rootView.findViewById(id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.barrier_time;
      // The result of findViewById is cast to the declared type on assignment. A view with this ID
      // but a different class throws ClassCastException here instead of taking the missing-view
      // path.
      Barrier barrierTime = rootView.findViewById(id);
      if (barrierTime == null) {
        break missingId;
      }

      id = R.id.barrier_weather;
      Barrier barrierWeather = rootView.findViewById(id);
      if (barrierWeather == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = rootView.findViewById(id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.fl_menu;
      FrameLayout flMenu = rootView.findViewById(id);
      if (flMenu == null) {
        break missingId;
      }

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

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      id = R.id.ll_language;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.recycler_bottom_menu;
      TVRecyclerView recyclerBottomMenu = rootView.findViewById(id);
      if (recyclerBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      id = R.id.tv_welcome;
      // The custom widget types are checked only through this assignment cast. The null check
      // catches an absent ID, not a view of the wrong type.
      VerticalMarqueeTextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.view_language_triangle;
      TriangleView viewLanguageTriangle = rootView.findViewById(id);
      if (viewLanguageTriangle == null) {
        break missingId;
      }

      // Runs only after all twenty lookups returned non-null views.
      return new ActivityHotelZhuoGuangBinding((ConstraintLayout) rootView, bannerHome,
          barrierTime, barrierWeather, dividerVertical, flMenu, ivArrLeft, ivArrRight, ivLogo,
          ivWeatherIcon1, ivWeatherIcon2, llLanguage, marqueeText, recyclerBottomMenu, tvDate,
          tvLanguage, tvTime, tvWeather, tvWeatherTemp, tvWelcome, viewLanguageTriangle);
    }
    // Resolves the failing numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an exception instead of a null return, so a returned binding
    // always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
