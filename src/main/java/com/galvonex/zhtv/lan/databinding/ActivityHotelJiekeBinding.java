/*
 * Holds direct references to the views of the activity_hotel_jieke layout, whose root is a
 * FrameLayout. Callers either inflate the layout with one of the two inflate methods, both of
 * which end in bind, or call bind on a view tree they already inflated. bind looks up fifteen
 * child views by id in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first id that was not found. All fields are final, so the
 * references never change after binding.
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

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityHotelJiekeBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to FrameLayout; getRoot hands it back so the caller can
   * pass it to setContentView or add it to a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * One of three player views held side by side, with videoView and vlcVideoPlayer. bind requires
   * all three, so the layout must keep each of these ids even if a screen plays through only one
   * of them.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final Banner leftBanner;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Private, so the only way in is bind, which calls this only after every lookup returned
   * non-null. This is what lets each field be marked NonNull.
   */
  private ActivityHotelJiekeBinding(@NonNull FrameLayout rootView, @NonNull Banner bgBanner,
      @NonNull LinearLayout bottomMenu, @NonNull FrameLayout flVideo,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivLog, @NonNull Banner leftBanner,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvCity, @NonNull TextView tvDate,
      @NonNull TextView tvTemperature, @NonNull TextView tvTime, @NonNull TextView tvWeather,
      @NonNull TextView tvWeek, @NonNull HomeVideoView videoView,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bgBanner = bgBanner;
    this.bottomMenu = bottomMenu;
    this.flVideo = flVideo;
    this.ijkVideoView = ijkVideoView;
    this.ivLog = ivLog;
    this.leftBanner = leftBanner;
    this.marqueeText = marqueeText;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWeek = tvWeek;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelJiekeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated root gets no layout params
    // from a parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelJiekeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that inflate returns the layout's own root
    // rather than the parent, which bind needs. The parent is still used to build layout params,
    // and the root is added by hand below. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_hotel_jieke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelJiekeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed. The throw
    // below reports that id.
    int id;
    // Each failed lookup breaks out of this labelled block. This skips the constructor call and
    // falls through to the throw, so a partly bound object is never returned.
    missingId: {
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

      id = R.id.fl_video;
      FrameLayout flVideo = (FrameLayout) rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = (IjkVideoView) rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_log;
      ImageView ivLog = (ImageView) rootView.findViewById(id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.leftBanner;
      Banner leftBanner = (Banner) rootView.findViewById(id);
      if (leftBanner == null) {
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

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = (TextView) rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = (TextView) rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = (HomeVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = (VLCVideoView) rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is the FrameLayout root of this layout. Any other
      // view type throws ClassCastException here, after all child lookups have succeeded.
      return new ActivityHotelJiekeBinding((FrameLayout) rootView, bgBanner, bottomMenu, flVideo,
          ijkVideoView, ivLog, leftBanner, marqueeText, tvCity, tvDate, tvTemperature, tvTime,
          tvWeather, tvWeek, videoView, vlcVideoPlayer);
    }
    // Turns the numeric id into its full resource name, for example package:id/tv_city when the
    // city text view is absent. Only the first missing id is reported, even if later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
