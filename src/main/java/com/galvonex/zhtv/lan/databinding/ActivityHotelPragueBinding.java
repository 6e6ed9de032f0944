/*
 * Wraps the activity_hotel_prague layout. It gives typed references to three player views
 * (IjkVideoView, HomeVideoView, VLCVideoView), a logo, top and bottom menu rows, a marquee text,
 * scene text, the wifi icon, name and password views, and a wifi divider. inflate builds the view
 * tree, optionally attaches it to a parent, and always ends in bind. bind looks each id up under
 * the root in turn and builds the binding through the private constructor, or throws naming the
 * first id that is absent. getRoot returns the FrameLayout root.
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

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * 布拉格酒店模板
 */
public final class ActivityHotelPragueBinding implements ViewBinding {
  /**
   * Private, and read back through getRoot. bind casts the incoming root to FrameLayout, so this
   * layout's root must stay that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final ImageView ivWifiPwd;

  @NonNull
  public final LinearLayout llMenuBottom;

  @NonNull
  public final LinearLayout llMenuTop;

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
  public final VLCVideoView vlcVideoPlayer;

  @NonNull
  public final View wifiDivider;

  private ActivityHotelPragueBinding(@NonNull FrameLayout rootView,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivLogo, @NonNull ImageView ivWifi,
      @NonNull ImageView ivWifiPwd, @NonNull LinearLayout llMenuBottom,
      @NonNull LinearLayout llMenuTop, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvScene, @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd,
      @NonNull HomeVideoView videoView, @NonNull VLCVideoView vlcVideoPlayer,
      @NonNull View wifiDivider) {
    this.rootView = rootView;
    this.ijkVideoView = ijkVideoView;
    this.ivLogo = ivLogo;
    this.ivWifi = ivWifi;
    this.ivWifiPwd = ivWifiPwd;
    this.llMenuBottom = llMenuBottom;
    this.llMenuTop = llMenuTop;
    this.marqueeText = marqueeText;
    this.tvScene = tvScene;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
    this.wifiDivider = wifiDivider;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelPragueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams. The
    // caller adds the returned view wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelPragueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams of the parent's type, with
    // attach left false. The addView below attaches the view, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_hotel_prague, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelPragueBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The first lookup. If ijkVideoView is missing, the method throws at once with that id and
      // none of the later views are looked up.
      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = (IjkVideoView) rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = (ImageView) rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.iv_wifi_pwd;
      ImageView ivWifiPwd = (ImageView) rootView.findViewById(id);
      if (ivWifiPwd == null) {
        break missingId;
      }

      id = R.id.ll_menu_bottom;
      LinearLayout llMenuBottom = (LinearLayout) rootView.findViewById(id);
      if (llMenuBottom == null) {
        break missingId;
      }

      id = R.id.ll_menu_top;
      LinearLayout llMenuTop = (LinearLayout) rootView.findViewById(id);
      if (llMenuTop == null) {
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

      // R.id.videoView is an app-wide id also used by other hotel layouts. Because findViewById
      // searches only under rootView, this finds the HomeVideoView in this tree.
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

      // wifi_divider is looked up as a plain View with no cast, so any view class with this id
      // satisfies it.
      id = R.id.wifi_divider;
      View wifiDivider = rootView.findViewById(id);
      if (wifiDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The FrameLayout cast here is where a
      // layout with a different root class would fail.
      return new ActivityHotelPragueBinding((FrameLayout) rootView, ijkVideoView, ivLogo, ivWifi,
          ivWifiPwd, llMenuBottom, llMenuTop, marqueeText, tvScene, tvWifiName, tvWifiPwd, videoView,
          vlcVideoPlayer, wifiDivider);
    }
    // getResourceName gives the full package:type/entry name. For example, with ll_menu_top
    // missing, id holds R.id.ll_menu_top and the exception message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
