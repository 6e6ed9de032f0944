/*
 * Binds the activity_bank_ad layout, which holds fourteen child views: a Banner, two video views
 * of different classes, a TvMarqueeText2, four image views and six text views. inflate builds the
 * tree and hands its root to bind. bind resolves every child by ID before constructing, so a
 * returned binding never carries a null field. The root is cast to FrameLayout, so the layout's
 * top element must be one.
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
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityBankAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerBank;

  @NonNull
  public final ImageView icWeatherIcon1;

  @NonNull
  public final ImageView icWeatherIcon2;

  /**
   * Two separate video widgets are kept: this IjkVideoView and the HomeVideoView in videoView.
   * Both must be present in the layout for bind to succeed.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TvMarqueeText2 tvMarquee;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureSign;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final HomeVideoView videoView;

  /**
   * Parameter order matches the field order and the order of lookups in bind, and the call at the
   * end of bind relies on it. Adjacent parameters share types, such as the six TextViews, so a
   * swap would still compile.
   */
  private ActivityBankAdBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerBank,
      @NonNull ImageView icWeatherIcon1, @NonNull ImageView icWeatherIcon2,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivBg, @NonNull ImageView ivLogo,
      @NonNull TextView tvDate, @NonNull TvMarqueeText2 tvMarquee, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureSign, @NonNull TextView tvTime, @NonNull TextView tvWeather,
      @NonNull TextView tvWeek, @NonNull HomeVideoView videoView) {
    this.rootView = rootView;
    this.bannerBank = bannerBank;
    this.icWeatherIcon1 = icWeatherIcon1;
    this.icWeatherIcon2 = icWeatherIcon2;
    this.ijkVideoView = ijkVideoView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tvDate = tvDate;
    this.tvMarquee = tvMarquee;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureSign = tvTemperatureSign;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWeek = tvWeek;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Adding is done by hand so that
    // bind receives the inflated root; with attach set, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_bank_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // On the first null lookup, control leaves the labeled block with id naming that view. For
    // instance, if tv_weather is absent, the checks for banner_bank through tv_time pass and the
    // exception names tv_weather.
    missingId: {
      id = R.id.banner_bank;
      Banner bannerBank = rootView.findViewById(id);
      if (bannerBank == null) {
        break missingId;
      }

      id = R.id.ic_weather_icon1;
      ImageView icWeatherIcon1 = rootView.findViewById(id);
      if (icWeatherIcon1 == null) {
        break missingId;
      }

      id = R.id.ic_weather_icon2;
      ImageView icWeatherIcon2 = rootView.findViewById(id);
      if (icWeatherIcon2 == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      // findViewById casts to the declared type, so a view with this ID but another class fails
      // with ClassCastException rather than the missing-view error.
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      TvMarqueeText2 tvMarquee = rootView.findViewById(id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_sign;
      TextView tvTemperatureSign = rootView.findViewById(id);
      if (tvTemperatureSign == null) {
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

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose top element is not a FrameLayout fails at
      // this point, after all child lookups have passed.
      return new ActivityBankAdBinding((FrameLayout) rootView, bannerBank, icWeatherIcon1,
          icWeatherIcon2, ijkVideoView, ivBg, ivLogo, tvDate, tvMarquee, tvTemperature,
          tvTemperatureSign, tvTime, tvWeather, tvWeek, videoView);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
