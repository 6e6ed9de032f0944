/*
 * Ties the views of the activity_hotel_3screen_v2 layout, whose root is a FrameLayout, to typed
 * public fields so callers can reach each view without their own lookups. Callers either use one
 * of the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up all eighteen child views by ID in a fixed order and builds the object only
 * when every lookup succeeds; otherwise it throws and no binding exists. Once built, the object
 * holds no other state and its fields never change.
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

public final class ActivityHotel3screenV2Binding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot, which returns it typed
   * as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and filled only by the private constructor, from a lookup
   * that bind has already checked for null, so callers may use these fields without null checks.
   */
  @NonNull
  public final Banner bannerBg;

  @NonNull
  public final Banner bannerBottom;

  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final View dividerWifi;

  @NonNull
  public final IjkVideoView homePlayer;

  @NonNull
  public final ImageView ivIndicatorLeft;

  @NonNull
  public final ImageView ivIndicatorRight;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWifiNameIcon;

  @NonNull
  public final ImageView ivWifiPwdIcon;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvScene;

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
   * Private, so bind is the only way to build an instance; it stores its arguments and does no
   * checking of its own.
   */
  private ActivityHotel3screenV2Binding(@NonNull FrameLayout rootView, @NonNull Banner bannerBg,
      @NonNull Banner bannerBottom, @NonNull Banner bannerTop, @NonNull View dividerWifi,
      @NonNull IjkVideoView homePlayer, @NonNull ImageView ivIndicatorLeft,
      @NonNull ImageView ivIndicatorRight, @NonNull ImageView ivLogo,
      @NonNull ImageView ivWifiNameIcon, @NonNull ImageView ivWifiPwdIcon,
      @NonNull LinearLayout llMenu, @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvScene,
      @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd, @NonNull HomeVideoView videoView,
      @NonNull FrameLayout videoViewContainer, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.bannerBottom = bannerBottom;
    this.bannerTop = bannerTop;
    this.dividerWifi = dividerWifi;
    this.homePlayer = homePlayer;
    this.ivIndicatorLeft = ivIndicatorLeft;
    this.ivIndicatorRight = ivIndicatorRight;
    this.ivLogo = ivLogo;
    this.ivWifiNameIcon = ivWifiNameIcon;
    this.ivWifiPwdIcon = ivWifiPwdIcon;
    this.llMenu = llMenu;
    this.marqueeText = marqueeText;
    this.tvScene = tvScene;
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
  public static ActivityHotel3screenV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have nothing to resolve against, and the
    // root is not attached to any container; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotel3screenV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, because inflating with attach set to
    // true would return the parent rather than the layout root, and bind needs the root. The
    // parent is still used to build the root's layout params. If attachToParent is true, parent
    // must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_hotel_3screen_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, bind throws while root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHotel3screenV2Binding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it still names the view that was null, and
    // the code after the block reports that ID.
    int id;
    // Any null lookup leaves this labeled block early. The block ends in a return, so the code
    // after it runs only after a break.
    missingId: {
      id = R.id.banner_bg;
      // findViewById searches rootView and all of its descendants. If the view with this ID has
      // another type, the cast throws ClassCastException instead of breaking out of the block.
      Banner bannerBg = (Banner) rootView.findViewById(id);
      if (bannerBg == null) {
        break missingId;
      }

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

      id = R.id.divider_wifi;
      View dividerWifi = rootView.findViewById(id);
      if (dividerWifi == null) {
        break missingId;
      }

      id = R.id.home_player;
      IjkVideoView homePlayer = (IjkVideoView) rootView.findViewById(id);
      if (homePlayer == null) {
        break missingId;
      }

      id = R.id.iv_indicator_left;
      ImageView ivIndicatorLeft = (ImageView) rootView.findViewById(id);
      if (ivIndicatorLeft == null) {
        break missingId;
      }

      id = R.id.iv_indicator_right;
      ImageView ivIndicatorRight = (ImageView) rootView.findViewById(id);
      if (ivIndicatorRight == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_wifi_name_icon;
      ImageView ivWifiNameIcon = (ImageView) rootView.findViewById(id);
      if (ivWifiNameIcon == null) {
        break missingId;
      }

      id = R.id.iv_wifi_pwd_icon;
      ImageView ivWifiPwdIcon = (ImageView) rootView.findViewById(id);
      if (ivWifiPwdIcon == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      // The lookups run in this order, so when both tv_scene and videoView are absent, the error
      // names tv_scene, the earlier one.
      id = R.id.tv_scene;
      TextView tvScene = (TextView) rootView.findViewById(id);
      if (tvScene == null) {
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

      // The root itself must be a FrameLayout. A root of another type passes every lookup above
      // and then fails here with ClassCastException.
      return new ActivityHotel3screenV2Binding((FrameLayout) rootView, bannerBg, bannerBottom,
          bannerTop, dividerWifi, homePlayer, ivIndicatorLeft, ivIndicatorRight, ivLogo,
          ivWifiNameIcon, ivWifiPwdIcon, llMenu, marqueeText, tvScene, tvWifiName, tvWifiPwd,
          videoView, videoViewContainer, vlcVideoPlayer);
    }
    // For example, if only ll_menu is absent, id equals R.id.ll_menu here, and the message ends
    // with the name getResourceName gives for it, such as com.galvonex.zhtv.lan:id/ll_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
