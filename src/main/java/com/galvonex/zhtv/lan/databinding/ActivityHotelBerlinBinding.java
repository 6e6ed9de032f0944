/*
 * Ties the twenty-two child views of the activity_hotel_berlin layout to typed public fields,
 * alongside the FrameLayout root that getRoot returns. Data flows one way: an inflate method turns
 * the layout into a view tree, optionally adds it to a parent, and passes the root to bind. bind
 * resolves every ID in a fixed order and calls the private constructor only when every view is
 * found. A single missing view makes bind throw, so a binding either holds every view or is never
 * created. The fields are final, and nothing else is stored.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.galvonex.zhtv.lan.widget.VerticalLayoutTextView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class ActivityHotelBerlinBinding implements ViewBinding {
  /**
   * The root view passed to bind, which getRoot returns. bind casts it to FrameLayout, so a root
   * of any other type cannot produce a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * These fields are final and set only through bind, which never passes null. A binding's views
   * therefore stay the same objects for its whole lifetime, even if the tree is changed
   * afterwards.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnLanguage1;

  @NonNull
  public final Button btnLanguage2;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final IjkVideoView homePlayer;

  @NonNull
  public final LinearLayout hotelBottomMenu;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvTemperature;

  /**
   * This field has type VerticalLayoutTextView, so bind's cast throws ClassCastException if the
   * view with this ID is any other kind of view.
   */
  @NonNull
  public final VerticalLayoutTextView tvTemperatureTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VerticalLayoutTextView tvWeatherTip;

  @NonNull
  public final TextView tvWelcomeContent;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Private and reached only from bind, after bind has checked every argument; the constructor
   * just stores the arguments.
   */
  private ActivityHotelBerlinBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull Button btnLanguage1, @NonNull Button btnLanguage2, @NonNull View dividerMiddle,
      @NonNull IjkVideoView homePlayer, @NonNull LinearLayout hotelBottomMenu,
      @NonNull ImageView ivSignature, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvScene, @NonNull TextView tvTemperature,
      @NonNull VerticalLayoutTextView tvTemperatureTip, @NonNull TextView tvTime,
      @NonNull VerticalLayoutTextView tvWeatherTip, @NonNull TextView tvWelcomeContent,
      @NonNull TextView tvWelcomeTitle, @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd,
      @NonNull HomeVideoView videoView, @NonNull FrameLayout videoViewContainer,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnLanguage1 = btnLanguage1;
    this.btnLanguage2 = btnLanguage2;
    this.dividerMiddle = dividerMiddle;
    this.homePlayer = homePlayer;
    this.hotelBottomMenu = hotelBottomMenu;
    this.ivSignature = ivSignature;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.marqueeText = marqueeText;
    this.tvScene = tvScene;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureTip = tvTemperatureTip;
    this.tvTime = tvTime;
    this.tvWeatherTip = tvWeatherTip;
    this.tvWelcomeContent = tvWelcomeContent;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelBerlinBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent-based layout params, so the caller must place
    // getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelBerlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, because true would make inflate return the parent instead
    // of this layout's root, and bind needs the root. The parent, when given, still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_hotel_berlin, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, because addView is called on it here.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception comes
    // after the root has already joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHotelBerlinBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the first view found to be
    // null.
    int id;
    // Every null lookup breaks out of this block. The only normal exit is the return at its end,
    // so the code after the block runs only after a failed lookup.
    missingId: {
      id = R.id.banner;
      // findViewById searches rootView and its descendants. If an ID occurs more than once in that
      // tree, only one of those views is bound to the field.
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_language1;
      Button btnLanguage1 = (Button) rootView.findViewById(id);
      if (btnLanguage1 == null) {
        break missingId;
      }

      id = R.id.btn_language2;
      Button btnLanguage2 = (Button) rootView.findViewById(id);
      if (btnLanguage2 == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      // Kept as a plain View, so this lookup needs no cast and can fail only when no view with
      // this ID exists.
      View dividerMiddle = rootView.findViewById(id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.home_player;
      IjkVideoView homePlayer = (IjkVideoView) rootView.findViewById(id);
      if (homePlayer == null) {
        break missingId;
      }

      id = R.id.hotel_bottom_menu;
      LinearLayout hotelBottomMenu = (LinearLayout) rootView.findViewById(id);
      if (hotelBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_signature;
      ImageView ivSignature = (ImageView) rootView.findViewById(id);
      if (ivSignature == null) {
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

      id = R.id.tv_scene;
      TextView tvScene = (TextView) rootView.findViewById(id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = (TextView) rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_tip;
      VerticalLayoutTextView tvTemperatureTip = (VerticalLayoutTextView) rootView.findViewById(id);
      if (tvTemperatureTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather_tip;
      VerticalLayoutTextView tvWeatherTip = (VerticalLayoutTextView) rootView.findViewById(id);
      if (tvWeatherTip == null) {
        break missingId;
      }

      id = R.id.tv_welcome_content;
      TextView tvWelcomeContent = (TextView) rootView.findViewById(id);
      if (tvWelcomeContent == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = (TextView) rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = (TextView) rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      TextView tvWifiPwd = (TextView) rootView.findViewById(id);
      if (tvWifiPwd == null) {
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

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = (VLCVideoView) rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // The constructor receives only values that were checked above. The root cast is the last
      // step that can still fail, with ClassCastException if the root is not a FrameLayout.
      return new ActivityHotelBerlinBinding((FrameLayout) rootView, banner, btnLanguage1,
          btnLanguage2, dividerMiddle, homePlayer, hotelBottomMenu, ivSignature, ivWeatherIcon1,
          ivWeatherIcon2, marqueeText, tvScene, tvTemperature, tvTemperatureTip, tvTime,
          tvWeatherTip, tvWelcomeContent, tvWelcomeTitle, tvWifiName, tvWifiPwd, videoView,
          videoViewContainer, vlcVideoPlayer);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, for example
    // com.galvonex.zhtv.lan:id/tv_wifi_pwd when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so bind's non-null return holds, and no
    // partly filled binding is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
