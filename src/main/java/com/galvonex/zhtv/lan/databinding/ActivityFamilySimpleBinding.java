/*
 * Gives typed access to eighteen views of the activity_family_simple layout, among them a grid
 * menu, weather and status images, text fields and three separate video views. inflate turns the
 * layout into a detached or attached root and always finishes in bind. bind finds every view by id
 * and builds the binding only when all of them exist. Because the fields are final and set once in
 * the private constructor, a binding keeps referring to the views of the tree it was built from.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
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

public final class ActivityFamilySimpleBinding implements ViewBinding {
  /**
   * Private root, returned only through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final GridView gvMenu;

  /**
   * Despite its name, this holds the IjkVideoView found under home_videoView; the HomeVideoView
   * type is held by videoView further down.
   */
  @NonNull
  public final IjkVideoView homeVideoView;

  @NonNull
  public final ImageView ivNetType;

  @NonNull
  public final ImageView ivTrumpet;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final LinearLayout llWeatherIcon;

  @NonNull
  public final LinearLayout llWeatherInfo;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvFamilyScene;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherScene;

  /**
   * Holds the HomeVideoView looked up by the videoView id, which is a different view from
   * homeVideoView above.
   */
  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Reached only from bind once all eighteen lookups have succeeded, so every argument is
   * non-null.
   */
  private ActivityFamilySimpleBinding(@NonNull FrameLayout rootView, @NonNull Banner bgBanner,
      @NonNull GridView gvMenu, @NonNull IjkVideoView homeVideoView, @NonNull ImageView ivNetType,
      @NonNull ImageView ivTrumpet, @NonNull ImageView ivUser, @NonNull ImageView ivWeatherIcon1,
      @NonNull ImageView ivWeatherIcon2, @NonNull LinearLayout llWeatherIcon,
      @NonNull LinearLayout llWeatherInfo, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvFamilyScene, @NonNull TextView tvHomeTime,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeatherScene,
      @NonNull HomeVideoView videoView, @NonNull FrameLayout videoViewContainer,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bgBanner = bgBanner;
    this.gvMenu = gvMenu;
    this.homeVideoView = homeVideoView;
    this.ivNetType = ivNetType;
    this.ivTrumpet = ivTrumpet;
    this.ivUser = ivUser;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.llWeatherIcon = llWeatherIcon;
    this.llWeatherInfo = llWeatherInfo;
    this.marqueeText = marqueeText;
    this.tvFamilyScene = tvFamilyScene;
    this.tvHomeTime = tvHomeTime;
    this.tvTemperature = tvTemperature;
    this.tvWeatherScene = tvWeatherScene;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  /**
   * Returns the root stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container and
   * the root stays detached.
   */
  @NonNull
  public static ActivityFamilySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the parent only supplies layout params, and addView attaches
   * afterwards when asked. Passing true with a null parent fails at addView before bind runs.
   */
  @NonNull
  public static ActivityFamilySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so after a break it still names the view that failed. With
   * eighteen lookups in field order, a layout missing both gv_menu and vlc_video_player reports
   * only gv_menu.
   */
  @NonNull
  public static ActivityFamilySimpleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bgBanner;
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.gv_menu;
      GridView gvMenu = rootView.findViewById(id);
      if (gvMenu == null) {
        break missingId;
      }

      // findViewById is generic, so the IjkVideoView type is checked only at this assignment; a
      // view of another class under this id throws ClassCastException rather than the missing-view
      // error.
      id = R.id.home_videoView;
      IjkVideoView homeVideoView = rootView.findViewById(id);
      if (homeVideoView == null) {
        break missingId;
      }

      id = R.id.iv_net_type;
      ImageView ivNetType = rootView.findViewById(id);
      if (ivNetType == null) {
        break missingId;
      }

      id = R.id.iv_trumpet;
      ImageView ivTrumpet = rootView.findViewById(id);
      if (ivTrumpet == null) {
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

      id = R.id.ll_weather_icon;
      LinearLayout llWeatherIcon = rootView.findViewById(id);
      if (llWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_weather_info;
      LinearLayout llWeatherInfo = rootView.findViewById(id);
      if (llWeatherInfo == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_family_scene;
      TextView tvFamilyScene = rootView.findViewById(id);
      if (tvFamilyScene == null) {
        break missingId;
      }

      id = R.id.tv_home_time;
      TextView tvHomeTime = rootView.findViewById(id);
      if (tvHomeTime == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_scene;
      TextView tvWeatherScene = rootView.findViewById(id);
      if (tvWeatherScene == null) {
        break missingId;
      }

      // A different id from home_videoView above, resolved to the HomeVideoView type.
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

      // The cast requires the root itself to be a FrameLayout; any other root class throws
      // ClassCastException.
      return new ActivityFamilySimpleBinding((FrameLayout) rootView, bgBanner, gvMenu,
          homeVideoView, ivNetType, ivTrumpet, ivUser, ivWeatherIcon1, ivWeatherIcon2, llWeatherIcon,
          llWeatherInfo, marqueeText, tvFamilyScene, tvHomeTime, tvTemperature, tvWeatherScene,
          videoView, videoViewContainer, vlcVideoPlayer);
    }
    // getResourceName gives the package:type/entry form of the failing id, which the message then
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
