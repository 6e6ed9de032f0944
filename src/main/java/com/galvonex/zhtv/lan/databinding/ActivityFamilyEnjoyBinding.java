/*
 * Binds the views of the activity_family_enjoy layout to typed, non-null fields, so callers reach
 * 18 views without repeating lookups. A caller either uses an inflate overload, which inflates the
 * layout and hands the root to bind, or calls bind directly on a root that is already inflated.
 * bind checks each required id in turn. It either returns a fully populated instance or throws
 * naming the first id it could not find, so no instance ever holds a null view. The layout's root
 * must be a FrameLayout, because bind casts it to one.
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
 * Holds one final reference per required view, set once in the private constructor; because bind
 * is the only path to an instance, every field stays non-null for the object's whole life.
 */
public final class ActivityFamilyEnjoyBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to FrameLayout; getRoot exposes it as the ViewBinding
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bgBanner;

  /**
   * The layout carries three video views of different classes (this IjkVideoView, videoView and
   * vlcVideoPlayer), and bind requires all three to be present.
   */
  @NonNull
  public final IjkVideoView homePlayer;

  @NonNull
  public final LinearLayout hotelBottomMenu;

  @NonNull
  public final ImageView ivNetType;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvFamilyScene;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvWeatherCity;

  @NonNull
  public final TextView tvWeatherScene;

  @NonNull
  public final HomeVideoView videoView;

  /**
   * A FrameLayout found by its own id, separate from the root FrameLayout kept in rootView.
   */
  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Private so that only bind can build an instance, after every lookup has succeeded; it stores
   * its arguments with no checks of its own.
   */
  private ActivityFamilyEnjoyBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull Banner bgBanner, @NonNull IjkVideoView homePlayer,
      @NonNull LinearLayout hotelBottomMenu, @NonNull ImageView ivNetType,
      @NonNull ImageView ivWeatherIcon1, @NonNull ImageView ivWeatherIcon2,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvFamilyScene,
      @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime, @NonNull TextView tvTemperature,
      @NonNull TextView tvUser, @NonNull TextView tvWeatherCity, @NonNull TextView tvWeatherScene,
      @NonNull HomeVideoView videoView, @NonNull FrameLayout videoViewContainer,
      @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.bgBanner = bgBanner;
    this.homePlayer = homePlayer;
    this.hotelBottomMenu = hotelBottomMenu;
    this.ivNetType = ivNetType;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.marqueeText = marqueeText;
    this.tvFamilyScene = tvFamilyScene;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvTemperature = tvTemperature;
    this.tvUser = tvUser;
    this.tvWeatherCity = tvWeatherCity;
    this.tvWeatherScene = tvWeatherScene;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place getRoot() into a view
   * tree itself.
   */
  @NonNull
  public static ActivityFamilyEnjoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false for attachToRoot so that parent, when given, only supplies layout params. It then
   * adds the root itself when attachToParent is true. attachToParent true with a null parent fails
   * at addView with a NullPointerException. The root is attached before bind runs, so a missing
   * view still throws after the root is already inside parent.
   */
  @NonNull
  public static ActivityFamilyEnjoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_enjoy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyEnjoyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Any null lookup breaks out of this block and skips the return, so control reaches the throw
    // below only when a view is missing; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.banner;
      // findViewById searches rootView and its descendants; a view of the wrong class under this
      // id raises ClassCastException on assignment rather than the missing-view error.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bgBanner;
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.home_player;
      IjkVideoView homePlayer = rootView.findViewById(id);
      if (homePlayer == null) {
        break missingId;
      }

      id = R.id.hotel_bottom_menu;
      LinearLayout hotelBottomMenu = rootView.findViewById(id);
      if (hotelBottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_net_type;
      ImageView ivNetType = rootView.findViewById(id);
      if (ivNetType == null) {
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

      id = R.id.tv_family_scene;
      TextView tvFamilyScene = rootView.findViewById(id);
      if (tvFamilyScene == null) {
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

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_weather_city;
      TextView tvWeatherCity = rootView.findViewById(id);
      if (tvWeatherCity == null) {
        break missingId;
      }

      id = R.id.tv_weather_scene;
      TextView tvWeatherScene = rootView.findViewById(id);
      if (tvWeatherScene == null) {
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

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityFamilyEnjoyBinding((FrameLayout) rootView, banner, bgBanner, homePlayer,
          hotelBottomMenu, ivNetType, ivWeatherIcon1, ivWeatherIcon2, marqueeText, tvFamilyScene,
          tvHomeDate, tvHomeTime, tvTemperature, tvUser, tvWeatherCity, tvWeatherScene, videoView,
          videoViewContainer, vlcVideoPlayer);
    }
    // Resolves the failing id to its full resource name; for example, an absent tv_user yields a
    // name ending in id/tv_user, so the message points at the view to add back.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception instead of a partial binding; fixing one missing id may
    // reveal the next one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
