/*
 * Holds typed references to the seventeen required views of the activity_hotel_3screen layout
 * under a FrameLayout root. These are three Banner widgets, a bottom menu, a horizontal scroll
 * view, three video views of different classes plus a FrameLayout container, a marquee text, a
 * logo, two weather icons and the date, time, city and weather text views. inflate builds the
 * layout and passes its root to bind. bind looks up and casts every view, then calls the private
 * constructor, so the fields are set all together or not at all. If any id is missing, the first
 * one in lookup order is named in a NullPointerException.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityHotel3screenBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerBottom;

  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final HorizontalScrollView hsBottom;

  /**
   * ijkVideoView, videoView and vlcVideoView are all required, so the layout must contain each of
   * them. bind fails on the first one that is absent.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvWeatherInfo;

  @NonNull
  public final HomeVideoView videoView;

  /**
   * Filled from the id videoView_container; its mixed naming turns into this camel-case field
   * name.
   */
  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoView;

  private ActivityHotel3screenBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerBottom,
      @NonNull Banner bannerTop, @NonNull Banner bgBanner, @NonNull LinearLayout bottomMenu,
      @NonNull HorizontalScrollView hsBottom, @NonNull IjkVideoView ijkVideoView,
      @NonNull ImageView ivHomeLog, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvCity, @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime,
      @NonNull TextView tvWeatherInfo, @NonNull HomeVideoView videoView,
      @NonNull FrameLayout videoViewContainer, @NonNull VLCVideoView vlcVideoView) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.bannerTop = bannerTop;
    this.bgBanner = bgBanner;
    this.bottomMenu = bottomMenu;
    this.hsBottom = hsBottom;
    this.ijkVideoView = ijkVideoView;
    this.ivHomeLog = ivHomeLog;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.marqueeText = marqueeText;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvWeatherInfo = tvWeatherInfo;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoView = vlcVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotel3screenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters from a parent, so the caller must
    // place getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotel3screenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root. parent, if given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_hotel_3screen, parent, false);
    // With attachToParent true the parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotel3screenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Seventeen lookups run in the order below, and each null breaks out with id still set to that
    // entry. For example, if ijkVideoView and vlcVideoView are both missing, only ijkVideoView is
    // reported.
    missingId: {
      id = R.id.banner_bottom;
      Banner bannerBottom = (Banner) rootView.findViewById(id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.banner_top;
      Banner bannerTop = (Banner) rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.bgBanner;
      Banner bgBanner = (Banner) rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = (LinearLayout) rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.hs_bottom;
      HorizontalScrollView hsBottom = (HorizontalScrollView) rootView.findViewById(id);
      if (hsBottom == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      // Each cast, including those to IjkVideoView, HomeVideoView and VLCVideoView, throws
      // ClassCastException if a view of another class has that id. This happens before the null
      // check is reached.
      IjkVideoView ijkVideoView = (IjkVideoView) rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = (ImageView) rootView.findViewById(id);
      if (ivHomeLog == null) {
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

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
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

      id = R.id.tv_weather_info;
      TextView tvWeatherInfo = (TextView) rootView.findViewById(id);
      if (tvWeatherInfo == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = (HomeVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView_container;
      FrameLayout videoViewContainer = (FrameLayout) rootView.findViewById(id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = R.id.vlcVideoView;
      VLCVideoView vlcVideoView = (VLCVideoView) rootView.findViewById(id);
      if (vlcVideoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child was found, so a wrong root
      // type still fails with ClassCastException.
      return new ActivityHotel3screenBinding((FrameLayout) rootView, bannerBottom, bannerTop,
          bgBanner, bottomMenu, hsBottom, ijkVideoView, ivHomeLog, ivWeatherIcon1, ivWeatherIcon2,
          marqueeText, tvCity, tvHomeDate, tvHomeTime, tvWeatherInfo, videoView, videoViewContainer,
          vlcVideoView);
    }
    // Maps the id left by the break to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
