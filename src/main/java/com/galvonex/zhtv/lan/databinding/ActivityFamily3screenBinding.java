/*
 * Holds typed references to the 27 child views of the activity_family_3screen layout, whose root
 * is a FrameLayout. Both inflate methods inflate that layout and hand the result to bind, and bind
 * can also be called directly on a view tree that already exists. bind looks up each id in a fixed
 * order and throws on the first view it cannot find, so it never returns a partly bound instance.
 * Once built, the instance keeps every view in a final non-null field, so code using it reads
 * views from these fields.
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

public final class ActivityFamily3screenBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to FrameLayout only
   * after all lookups have succeeded, so a root of another type fails with a ClassCastException at
   * that point.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is non-null in any instance, because bind reaches the constructor
   * only after each lookup has found its view.
   */
  @NonNull
  public final Banner bannerBottom;

  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final LinearLayout familyBottomMenu;

  /**
   * homePlayer, videoView and vlcVideoPlayer are three different player view types (IjkVideoView,
   * HomeVideoView, VLCVideoView). All three are required, so the layout must contain each of them
   * for bind to succeed.
   */
  @NonNull
  public final IjkVideoView homePlayer;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivMenu1Icon;

  @NonNull
  public final ImageView ivMenu2Icon;

  @NonNull
  public final ImageView ivNetType;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llLeftMenu1;

  @NonNull
  public final LinearLayout llLeftMenu2;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvHomeWeek;

  @NonNull
  public final TextView tvMenu1Name;

  @NonNull
  public final TextView tvMenu2Name;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Private, so instances come only from bind, which has already checked each argument. The
   * constructor checks nothing itself and stores the references as given.
   */
  private ActivityFamily3screenBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerBottom,
      @NonNull Banner bannerTop, @NonNull Banner bgBanner, @NonNull LinearLayout familyBottomMenu,
      @NonNull IjkVideoView homePlayer, @NonNull ImageView ivHomeLog, @NonNull ImageView ivMenu1Icon,
      @NonNull ImageView ivMenu2Icon, @NonNull ImageView ivNetType, @NonNull ImageView ivUser,
      @NonNull ImageView ivWeatherIcon1, @NonNull ImageView ivWeatherIcon2,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llLeftMenu1,
      @NonNull LinearLayout llLeftMenu2, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvCity, @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime,
      @NonNull TextView tvHomeWeek, @NonNull TextView tvMenu1Name, @NonNull TextView tvMenu2Name,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeather, @NonNull HomeVideoView videoView,
      @NonNull FrameLayout videoViewContainer, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bannerBottom = bannerBottom;
    this.bannerTop = bannerTop;
    this.bgBanner = bgBanner;
    this.familyBottomMenu = familyBottomMenu;
    this.homePlayer = homePlayer;
    this.ivHomeLog = ivHomeLog;
    this.ivMenu1Icon = ivMenu1Icon;
    this.ivMenu2Icon = ivMenu2Icon;
    this.ivNetType = ivNetType;
    this.ivUser = ivUser;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.llDate = llDate;
    this.llLeftMenu1 = llLeftMenu1;
    this.llLeftMenu2 = llLeftMenu2;
    this.marqueeText = marqueeText;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvHomeWeek = tvHomeWeek;
    this.tvMenu1Name = tvMenu1Name;
    this.tvMenu2Name = tvMenu2Name;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, the view to set as content or add to a
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout_* attributes on the root are not turned into
   * LayoutParams, so the caller must supply them when adding the root somewhere.
   */
  @NonNull
  public static ActivityFamily3screenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it.
   */
  @NonNull
  public static ActivityFamily3screenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that the root gets LayoutParams built from its XML
    // attributes.
    View root = inflater.inflate(R.layout.activity_family_3screen, parent, false);
    if (attachToParent) {
      // Adding the root after inflation attaches it just as inflating with attach set to true
      // would, while root still refers to the layout's FrameLayout.
      parent.addView(root);
    }
    // bind runs even on a freshly inflated tree, so a layout file that lacks any required id fails
    // here with the exception thrown by bind.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the required views may be nested at
   * any depth inside the tree passed in.
   */
  @NonNull
  public static ActivityFamily3screenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores the id in the shared variable before the lookup, so a null result breaks
      // out with that view's id still set. Because the lookups stop at the first miss, a tree with
      // banner_bottom present but banner_top and bgBanner both absent reports only banner_top.
      id = R.id.banner_bottom;
      // findViewById is generic and its result is cast to the declared type on assignment. A view
      // that has the right id but a different class therefore throws ClassCastException instead of
      // taking the null path.
      Banner bannerBottom = rootView.findViewById(id);
      if (bannerBottom == null) {
        break missingId;
      }

      id = R.id.banner_top;
      Banner bannerTop = rootView.findViewById(id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.bgBanner;
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.family_bottom_menu;
      LinearLayout familyBottomMenu = rootView.findViewById(id);
      if (familyBottomMenu == null) {
        break missingId;
      }

      id = R.id.home_player;
      IjkVideoView homePlayer = rootView.findViewById(id);
      if (homePlayer == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = rootView.findViewById(id);
      if (ivHomeLog == null) {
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

      id = R.id.iv_net_type;
      ImageView ivNetType = rootView.findViewById(id);
      if (ivNetType == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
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

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_left_menu1;
      LinearLayout llLeftMenu1 = rootView.findViewById(id);
      if (llLeftMenu1 == null) {
        break missingId;
      }

      id = R.id.ll_left_menu2;
      LinearLayout llLeftMenu2 = rootView.findViewById(id);
      if (llLeftMenu2 == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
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

      id = R.id.tv_home_week;
      TextView tvHomeWeek = rootView.findViewById(id);
      if (tvHomeWeek == null) {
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

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView_container;
      FrameLayout videoViewContainer = rootView.findViewById(id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // Reached only when none of the 27 lookups broke out, so every argument is non-null. The
      // cast of rootView happens only here, which means a missing view is reported before a wrong
      // root type.
      return new ActivityFamily3screenBinding((FrameLayout) rootView, bannerBottom, bannerTop,
          bgBanner, familyBottomMenu, homePlayer, ivHomeLog, ivMenu1Icon, ivMenu2Icon, ivNetType,
          ivUser, ivWeatherIcon1, ivWeatherIcon2, llDate, llLeftMenu1, llLeftMenu2, marqueeText,
          tvCity, tvHomeDate, tvHomeTime, tvHomeWeek, tvMenu1Name, tvMenu2Name, tvTemperature,
          tvWeather, videoView, videoViewContainer, vlcVideoPlayer);
    }
    // getResourceName turns the numeric id into the qualified form package:id/entry. If tv_city
    // were the first view missing, for example, the message would end in id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw replaces returning a binding, so no caller ever receives an instance with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
