/*
 * Wraps the views of the activity_hotel_sofia layout in typed, final fields so callers can reach
 * them without calling findViewById themselves. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind. bind looks up 35 views by id in a
 * fixed order and builds the binding only if every one is found. If any is missing, it throws an
 * exception that names the first absent id. Each binding instance only holds references to views
 * that live in the tree under its root.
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

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so the
 * view references never change after construction.
 */
public final class ActivityHotelSofiaBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so the layout's top-level
   * element must be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three Banner fields come from the ids banner1, banner2 and bgBanner. Each id must resolve
   * to a Banner, or the typed lookup in bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final Banner banner1;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * The video views are held exactly as they were found under their ids. This binding neither
   * starts nor configures any of them.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final ImageView ivMenu1Icon;

  @NonNull
  public final ImageView ivMenu2Icon;

  @NonNull
  public final ImageView ivMenu3Icon;

  @NonNull
  public final ImageView ivMenu4Icon;

  @NonNull
  public final ImageView ivMenu5Icon;

  @NonNull
  public final ImageView ivMenu6Icon;

  @NonNull
  public final ImageView ivMenu7Icon;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llMenu2;

  @NonNull
  public final LinearLayout llMenu3;

  @NonNull
  public final LinearLayout llMenu4;

  @NonNull
  public final LinearLayout llMenu5;

  @NonNull
  public final LinearLayout llMenu6;

  @NonNull
  public final LinearLayout llMenu7;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  /**
   * The field is typed LinearLayout, so the view with id rl_top in the layout must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvMenu1Name;

  @NonNull
  public final TextView tvMenu2Name;

  @NonNull
  public final TextView tvMenu3Name;

  @NonNull
  public final TextView tvMenu4Name;

  @NonNull
  public final TextView tvMenu5Name;

  @NonNull
  public final TextView tvMenu6Name;

  @NonNull
  public final TextView tvMenu7Name;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  private ActivityHotelSofiaBinding(@NonNull FrameLayout rootView, @NonNull Banner banner1,
      @NonNull Banner banner2, @NonNull Banner bgBanner, @NonNull FrameLayout flVideo,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivHotelLog,
      @NonNull ImageView ivMenu1Icon, @NonNull ImageView ivMenu2Icon,
      @NonNull ImageView ivMenu3Icon, @NonNull ImageView ivMenu4Icon,
      @NonNull ImageView ivMenu5Icon, @NonNull ImageView ivMenu6Icon,
      @NonNull ImageView ivMenu7Icon, @NonNull LinearLayout llMenu1, @NonNull LinearLayout llMenu2,
      @NonNull LinearLayout llMenu3, @NonNull LinearLayout llMenu4, @NonNull LinearLayout llMenu5,
      @NonNull LinearLayout llMenu6, @NonNull LinearLayout llMenu7,
      @NonNull TvMarqueeText2 marqueeText, @NonNull LinearLayout rlTop, @NonNull TextView tvCity,
      @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime, @NonNull TextView tvMenu1Name,
      @NonNull TextView tvMenu2Name, @NonNull TextView tvMenu3Name, @NonNull TextView tvMenu4Name,
      @NonNull TextView tvMenu5Name, @NonNull TextView tvMenu6Name, @NonNull TextView tvMenu7Name,
      @NonNull TextView tvTemperature, @NonNull HomeVideoView videoView,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.bgBanner = bgBanner;
    this.flVideo = flVideo;
    this.ijkVideoView = ijkVideoView;
    this.ivHotelLog = ivHotelLog;
    this.ivMenu1Icon = ivMenu1Icon;
    this.ivMenu2Icon = ivMenu2Icon;
    this.ivMenu3Icon = ivMenu3Icon;
    this.ivMenu4Icon = ivMenu4Icon;
    this.ivMenu5Icon = ivMenu5Icon;
    this.ivMenu6Icon = ivMenu6Icon;
    this.ivMenu7Icon = ivMenu7Icon;
    this.llMenu1 = llMenu1;
    this.llMenu2 = llMenu2;
    this.llMenu3 = llMenu3;
    this.llMenu4 = llMenu4;
    this.llMenu5 = llMenu5;
    this.llMenu6 = llMenu6;
    this.llMenu7 = llMenu7;
    this.marqueeText = marqueeText;
    this.rlTop = rlTop;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvMenu1Name = tvMenu1Name;
    this.tvMenu2Name = tvMenu2Name;
    this.tvMenu3Name = tvMenu3Name;
    this.tvMenu4Name = tvMenu4Name;
    this.tvMenu5Name = tvMenu5Name;
    this.tvMenu6Name = tvMenu6Name;
    this.tvMenu7Name = tvMenu7Name;
    this.tvTemperature = tvTemperature;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no parent is available to build LayoutParams for the root element's
   * layout_ attributes.
   */
  @NonNull
  public static ActivityHotelSofiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView runs on it.
   */
  @NonNull
  public static ActivityHotelSofiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from it. attachToRoot stays
    // false so the returned view is the layout root itself and can be passed straight to bind.
    View root = inflater.inflate(R.layout.activity_hotel_sofia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding the view to the parent before bind means bind still runs on a fully inflated tree,
    // since findViewById searches the root and its descendants.
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, not only one from inflate. The view passed in must be
   * a FrameLayout containing every required id.
   */
  @NonNull
  public static ActivityHotelSofiaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below. At
    // that point id still holds the id that failed.
    missingId: {
      // Lookups run in field order. If both banner1 and banner2 are absent, the exception names
      // banner1, because the check stops at the first miss.
      id = R.id.banner1;
      Banner banner1 = rootView.findViewById(id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner2;
      Banner banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.bgBanner;
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_hotel_log;
      ImageView ivHotelLog = rootView.findViewById(id);
      if (ivHotelLog == null) {
        break missingId;
      }

      id = R.id.iv_menu1_icon;
      ImageView ivMenu1Icon = rootView.findViewById(id);
      if (ivMenu1Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu2_icon;
      ImageView ivMenu2Icon = rootView.findViewById(id);
      if (ivMenu2Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu3_icon;
      ImageView ivMenu3Icon = rootView.findViewById(id);
      if (ivMenu3Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu4_icon;
      ImageView ivMenu4Icon = rootView.findViewById(id);
      if (ivMenu4Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu5_icon;
      ImageView ivMenu5Icon = rootView.findViewById(id);
      if (ivMenu5Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu6_icon;
      ImageView ivMenu6Icon = rootView.findViewById(id);
      if (ivMenu6Icon == null) {
        break missingId;
      }

      id = R.id.iv_menu7_icon;
      ImageView ivMenu7Icon = rootView.findViewById(id);
      if (ivMenu7Icon == null) {
        break missingId;
      }

      id = R.id.ll_menu1;
      LinearLayout llMenu1 = rootView.findViewById(id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_menu2;
      LinearLayout llMenu2 = rootView.findViewById(id);
      if (llMenu2 == null) {
        break missingId;
      }

      id = R.id.ll_menu3;
      LinearLayout llMenu3 = rootView.findViewById(id);
      if (llMenu3 == null) {
        break missingId;
      }

      id = R.id.ll_menu4;
      LinearLayout llMenu4 = rootView.findViewById(id);
      if (llMenu4 == null) {
        break missingId;
      }

      id = R.id.ll_menu5;
      LinearLayout llMenu5 = rootView.findViewById(id);
      if (llMenu5 == null) {
        break missingId;
      }

      id = R.id.ll_menu6;
      LinearLayout llMenu6 = rootView.findViewById(id);
      if (llMenu6 == null) {
        break missingId;
      }

      id = R.id.ll_menu7;
      LinearLayout llMenu7 = rootView.findViewById(id);
      if (llMenu7 == null) {
        break missingId;
      }

      // The view under marqueeText must be a TvMarqueeText2. A view of another type with that id
      // causes a ClassCastException at this assignment instead of the missing-view path.
      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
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

      id = R.id.tv_menu1_name;
      TextView tvMenu1Name = rootView.findViewById(id);
      if (tvMenu1Name == null) {
        break missingId;
      }

      id = R.id.tv_menu2_name;
      TextView tvMenu2Name = rootView.findViewById(id);
      if (tvMenu2Name == null) {
        break missingId;
      }

      id = R.id.tv_menu3_name;
      TextView tvMenu3Name = rootView.findViewById(id);
      if (tvMenu3Name == null) {
        break missingId;
      }

      id = R.id.tv_menu4_name;
      TextView tvMenu4Name = rootView.findViewById(id);
      if (tvMenu4Name == null) {
        break missingId;
      }

      id = R.id.tv_menu5_name;
      TextView tvMenu5Name = rootView.findViewById(id);
      if (tvMenu5Name == null) {
        break missingId;
      }

      id = R.id.tv_menu6_name;
      TextView tvMenu6Name = rootView.findViewById(id);
      if (tvMenu6Name == null) {
        break missingId;
      }

      id = R.id.tv_menu7_name;
      TextView tvMenu7Name = rootView.findViewById(id);
      if (tvMenu7Name == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // This is the last of the 35 checks. Reaching the return below means every lookup succeeded.
      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // This cast is the only check that the root is a FrameLayout. Any other root type throws a
      // ClassCastException even when all ids are present.
      return new ActivityHotelSofiaBinding((FrameLayout) rootView, banner1, banner2, bgBanner,
          flVideo, ijkVideoView, ivHotelLog, ivMenu1Icon, ivMenu2Icon, ivMenu3Icon, ivMenu4Icon,
          ivMenu5Icon, ivMenu6Icon, ivMenu7Icon, llMenu1, llMenu2, llMenu3, llMenu4, llMenu5,
          llMenu6, llMenu7, marqueeText, rlTop, tvCity, tvHomeDate, tvHomeTime, tvMenu1Name,
          tvMenu2Name, tvMenu3Name, tvMenu4Name, tvMenu5Name, tvMenu6Name, tvMenu7Name,
          tvTemperature, videoView, vlcVideoPlayer);
    }
    // getResourceName returns the package:type/entry form. A missing banner2, for example, gives a
    // message that ends in id/banner2.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
