/*
 * Gives typed access to the views of the activity_hotel_xi_he_kingdom layout, so callers need no
 * lookups of their own. Either inflate overload builds the layout and hands its root to bind. bind
 * resolves twenty views under a root that must be a FrameLayout and passes them to the private
 * constructor. bind can also be called directly on a view tree that is already inflated. Every
 * field is final and set once, so a binding stays tied to the tree it was built from.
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
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * 酒店模板布局的视图绑定类
 */
public final class ActivityHotelXiHeKingdomBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final ConstraintLayout clWeatherContainer;

  @NonNull
  public final FrameLayout flBgContainer;

  /**
   * Held only as a reference, since a Guideline positions siblings inside its ConstraintLayout and
   * draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvLanguage1;

  @NonNull
  public final TextView tvLanguage2;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherTemp;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final ZhHomeVideoView videoPlay;

  private ActivityHotelXiHeKingdomBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout bottomMenu, @NonNull ConstraintLayout clContentContainer,
      @NonNull ConstraintLayout clWeatherContainer, @NonNull FrameLayout flBgContainer,
      @NonNull Guideline guideline, @NonNull ImageView ivHomeLog, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvHelper, @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime,
      @NonNull TextView tvLanguage1, @NonNull TextView tvLanguage2, @NonNull TextView tvRoomNum,
      @NonNull TextView tvWeather, @NonNull TextView tvWeatherTemp, @NonNull TextView tvWifi,
      @NonNull ZhHomeVideoView videoPlay) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomMenu = bottomMenu;
    this.clContentContainer = clContentContainer;
    this.clWeatherContainer = clWeatherContainer;
    this.flBgContainer = flBgContainer;
    this.guideline = guideline;
    this.ivHomeLog = ivHomeLog;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.marqueeText = marqueeText;
    this.tvHelper = tvHelper;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvLanguage1 = tvLanguage1;
    this.tvLanguage2 = tvLanguage2;
    this.tvRoomNum = tvRoomNum;
    this.tvWeather = tvWeather;
    this.tvWeatherTemp = tvWeatherTemp;
    this.tvWifi = tvWifi;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must add getRoot() to
   * the screen itself.
   */
  @NonNull
  public static ActivityHotelXiHeKingdomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelXiHeKingdomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot fixed at false lets the inflater build layout params suited
    // to parent while returning the layout root itself rather than parent; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_hotel_xi_he_kingdom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHotelXiHeKingdomBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, skipping the constructor and falling through to the throw; success returns from
    // inside the block, and later views are never looked up once one fails.
    missingId: {
      id = R.id.banner;
      // findViewById searches rootView and all its descendants, so nesting depth inside the layout
      // does not matter; if an ID appears more than once, only one of those views is bound.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      // For example, if banner and bottom_menu are found but cl_content_container is not, this
      // third check breaks with id equal to R.id.cl_content_container and the message names that
      // resource.
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = rootView.findViewById(id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.cl_weather_container;
      ConstraintLayout clWeatherContainer = rootView.findViewById(id);
      if (clWeatherContainer == null) {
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

      id = R.id.tv_helper;
      TextView tvHelper = rootView.findViewById(id);
      if (tvHelper == null) {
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

      id = R.id.tv_language1;
      TextView tvLanguage1 = rootView.findViewById(id);
      if (tvLanguage1 == null) {
        break missingId;
      }

      id = R.id.tv_language2;
      TextView tvLanguage2 = rootView.findViewById(id);
      if (tvLanguage2 == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = rootView.findViewById(id);
      if (tvRoomNum == null) {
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

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      ZhHomeVideoView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of another type passes every
      // lookup and then fails here with ClassCastException instead of the missing-view exception.
      return new ActivityHotelXiHeKingdomBinding((FrameLayout) rootView, banner, bottomMenu,
          clContentContainer, clWeatherContainer, flBgContainer, guideline, ivHomeLog,
          ivWeatherIcon1, ivWeatherIcon2, marqueeText, tvHelper, tvHomeDate, tvHomeTime,
          tvLanguage1, tvLanguage2, tvRoomNum, tvWeather, tvWeatherTemp, tvWifi, videoPlay);
    }
    // getResourceName turns the integer ID into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
