/*
 * Holds typed references to the views of the activity_da_zhi_mountain_advertising layout, whose
 * root is a ConstraintLayout: image containers and images, weather icons and text, a
 * VerticalMarqueeTextView and an IjkVideoView. inflate builds the tree from the layout resource
 * and passes it to bind, which finds all seventeen views by ID once and stores them in final
 * fields. The first view it cannot find stops the work with an exception that names its ID.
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
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * Only bind can create an instance, since the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class ActivityDaZhiMountainAdvertisingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the view under fl_ad2_container to ConstraintLayout, while the two containers below
   * are cast to FrameLayout; a view of another class under any of these IDs throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flAd2Container;

  @NonNull
  public final FrameLayout flImage4Container;

  @NonNull
  public final FrameLayout flImage5Container;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage5;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeTime;

  /**
   * The view under tv_marquee must be a VerticalMarqueeTextView, not a plain TextView, or the cast
   * in bind fails.
   */
  @NonNull
  public final VerticalMarqueeTextView tvMarquee;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherTemp;

  /**
   * The view under view_video must be an IjkVideoView for the cast in bind to succeed.
   */
  @NonNull
  public final IjkVideoView viewVideo;

  /**
   * Stores the references without checking them; bind has already rejected any null before calling
   * it.
   */
  private ActivityDaZhiMountainAdvertisingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flAd2Container, @NonNull FrameLayout flImage4Container,
      @NonNull FrameLayout flImage5Container, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage2, @NonNull ImageView ivImage3, @NonNull ImageView ivImage4,
      @NonNull ImageView ivImage5, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull TextView tvCity, @NonNull TextView tvHomeTime,
      @NonNull VerticalMarqueeTextView tvMarquee, @NonNull TextView tvTitle,
      @NonNull TextView tvWeather, @NonNull TextView tvWeatherTemp, @NonNull IjkVideoView viewVideo) {
    this.rootView = rootView;
    this.flAd2Container = flAd2Container;
    this.flImage4Container = flImage4Container;
    this.flImage5Container = flImage5Container;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.tvCity = tvCity;
    this.tvHomeTime = tvHomeTime;
    this.tvMarquee = tvMarquee;
    this.tvTitle = tvTitle;
    this.tvWeather = tvWeather;
    this.tvWeatherTemp = tvWeatherTemp;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaZhiMountainAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree stays detached and its root gets no LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaZhiMountainAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.activity_da_zhi_mountain_advertising, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, and the view is
      // added before bind can fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaZhiMountainAdvertisingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this block with id still set to the ID that failed.
    missingId: {
      id = R.id.fl_ad2_container;
      ConstraintLayout flAd2Container = (ConstraintLayout) rootView.findViewById(id);
      if (flAd2Container == null) {
        break missingId;
      }

      id = R.id.fl_image4_container;
      FrameLayout flImage4Container = (FrameLayout) rootView.findViewById(id);
      if (flImage4Container == null) {
        break missingId;
      }

      id = R.id.fl_image5_container;
      FrameLayout flImage5Container = (FrameLayout) rootView.findViewById(id);
      if (flImage5Container == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = (ImageView) rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = (ImageView) rootView.findViewById(id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = (ImageView) rootView.findViewById(id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.iv_image4;
      ImageView ivImage4 = (ImageView) rootView.findViewById(id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.iv_image5;
      ImageView ivImage5 = (ImageView) rootView.findViewById(id);
      if (ivImage5 == null) {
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

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_home_time;
      TextView tvHomeTime = (TextView) rootView.findViewById(id);
      if (tvHomeTime == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      VerticalMarqueeTextView tvMarquee = (VerticalMarqueeTextView) rootView.findViewById(id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = (TextView) rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp;
      TextView tvWeatherTemp = (TextView) rootView.findViewById(id);
      if (tvWeatherTemp == null) {
        break missingId;
      }

      id = R.id.view_video;
      // The last lookup; passing it means all seventeen views were found.
      IjkVideoView viewVideo = (IjkVideoView) rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after every lookup has succeeded.
      return new ActivityDaZhiMountainAdvertisingBinding((ConstraintLayout) rootView,
          flAd2Container, flImage4Container, flImage5Container, ivImage1, ivImage2, ivImage3,
          ivImage4, ivImage5, ivWeatherIcon1, ivWeatherIcon2, tvCity, tvHomeTime, tvMarquee,
          tvTitle, tvWeather, tvWeatherTemp, viewVideo);
    }
    // Example: if only iv_weather_icon2 is absent, every lookup through iv_weather_icon1 succeeds,
    // id is left at R.id.iv_weather_icon2, and the message ends in id/iv_weather_icon2; tv_city
    // and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
