/*
 * Gives typed access to a live-channel screen with a FrameLayout root. It holds a Banner, three
 * player views (IjkVideoView, HomeVideoView, VLCVideoView), a channel ListView, left and right
 * type arrows, and labels for channel type and key hints. Callers get an instance from either
 * inflate overload, which ends in bind, or from bind on an existing root. bind checks all ten
 * children in a fixed order and fails on the first one absent. On success it hands all ten to the
 * private constructor, whose final fields keep them for the binding's lifetime.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.HomeVideoView;
import com.galvonex.zhtv.lan.view.VLCVideoView;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

public final class FragmentXierdunLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * The ids banner, ijkVideoView, videoView and vlc_video_player also appear in other layouts of
   * this package. They do not clash because bind searches only below the root it is given.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivLeftType;

  @NonNull
  public final ImageView ivRightType;

  /**
   * This is the only list in the layout, and bind requires it like every other field, so a layout
   * variant without a channel list cannot be bound.
   */
  @NonNull
  public final ListView lvChannelList;

  @NonNull
  public final TextView tvChannelType;

  @NonNull
  public final TextView tvKeyOk;

  @NonNull
  public final TextView tvKeyOrientation;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  private FragmentXierdunLiveBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull IjkVideoView ijkVideoView, @NonNull ImageView ivLeftType,
      @NonNull ImageView ivRightType, @NonNull ListView lvChannelList,
      @NonNull TextView tvChannelType, @NonNull TextView tvKeyOk, @NonNull TextView tvKeyOrientation,
      @NonNull HomeVideoView videoView, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.banner = banner;
    this.ijkVideoView = ijkVideoView;
    this.ivLeftType = ivLeftType;
    this.ivRightType = ivRightType;
    this.lvChannelList = lvChannelList;
    this.tvChannelType = tvChannelType;
    this.tvKeyOk = tvKeyOk;
    this.tvKeyOrientation = tvKeyOrientation;
    this.videoView = videoView;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXierdunLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXierdunLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout parameters. The explicit addView
    // attaches the view, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_xierdun_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXierdunLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup, so when a null breaks out of this block the throw below
    // reports exactly that view. For example, a layout lacking tv_key_ok passes the first six
    // lookups, leaves id at R.id.tv_key_ok and never checks tv_key_orientation, videoView or
    // vlc_video_player.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_left_type;
      ImageView ivLeftType = rootView.findViewById(id);
      if (ivLeftType == null) {
        break missingId;
      }

      id = R.id.iv_right_type;
      ImageView ivRightType = rootView.findViewById(id);
      if (ivRightType == null) {
        break missingId;
      }

      id = R.id.lv_channel_list;
      ListView lvChannelList = rootView.findViewById(id);
      if (lvChannelList == null) {
        break missingId;
      }

      id = R.id.tv_channel_type;
      TextView tvChannelType = rootView.findViewById(id);
      if (tvChannelType == null) {
        break missingId;
      }

      id = R.id.tv_key_ok;
      TextView tvKeyOk = rootView.findViewById(id);
      if (tvKeyOk == null) {
        break missingId;
      }

      id = R.id.tv_key_orientation;
      TextView tvKeyOrientation = rootView.findViewById(id);
      if (tvKeyOrientation == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vlc_video_player;
      VLCVideoView vlcVideoPlayer = rootView.findViewById(id);
      if (vlcVideoPlayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException. The arguments must
      // keep the constructor's parameter order, since the paired ImageViews and the TextViews are
      // interchangeable by type.
      return new FragmentXierdunLiveBinding((FrameLayout) rootView, banner, ijkVideoView,
          ivLeftType, ivRightType, lvChannelList, tvChannelType, tvKeyOk, tvKeyOrientation,
          videoView, vlcVideoPlayer);
    }
    // getResourceName maps the failing id to its package:type/entry name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
