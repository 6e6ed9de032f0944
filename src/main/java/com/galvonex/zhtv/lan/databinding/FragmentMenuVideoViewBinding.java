/*
 * Binds fragment_menu_video_view to typed fields. The root is a LinearLayout holding a Banner,
 * three video views of different types (IjkVideoView, HomeVideoView, VLCVideoView), a FrameLayout
 * container, a sub-menu ListView and a TextView for the no-sub-menu case. The inflate overloads
 * load the layout and pass it to bind. bind resolves each view by id in a fixed order and builds
 * the binding only when all seven are found, so no public field is ever null.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class FragmentMenuVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerAd1;

  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ListView lvSubMenu;

  @NonNull
  public final TextView tvNoSubMenu;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Arguments are positional, so the order here must match the return in bind; a view added to the
   * layout needs a field, a parameter here and a lookup in bind.
   */
  private FragmentMenuVideoViewBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerAd1, @NonNull IjkVideoView ijkVideoView, @NonNull ListView lvSubMenu,
      @NonNull TextView tvNoSubMenu, @NonNull HomeVideoView videoView,
      @NonNull FrameLayout videoViewContainer, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bannerAd1 = bannerAd1;
    this.ijkVideoView = ijkVideoView;
    this.lvSubMenu = lvSubMenu;
    this.tvNoSubMenu = tvNoSubMenu;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root; the parent only supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_menu_video_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // All seven views are required, including each of the three video views, so a layout lacking
      // any one of them fails here instead of yielding a partial binding.
      id = R.id.banner_ad1;
      Banner bannerAd1 = rootView.findViewById(id);
      if (bannerAd1 == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.lv_sub_menu;
      ListView lvSubMenu = rootView.findViewById(id);
      if (lvSubMenu == null) {
        break missingId;
      }

      id = R.id.tv_no_sub_menu;
      TextView tvNoSubMenu = rootView.findViewById(id);
      if (tvNoSubMenu == null) {
        break missingId;
      }

      id = R.id.videoView;
      HomeVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so videoView and
      // videoView_container each resolve by their own id wherever they sit in the tree.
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

      // The cast requires the layout's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentMenuVideoViewBinding((LinearLayout) rootView, bannerAd1, ijkVideoView,
          lvSubMenu, tvNoSubMenu, videoView, videoViewContainer, vlcVideoPlayer);
    }
    // If lv_sub_menu is absent, the message ends in id/lv_sub_menu and the lookups for
    // tv_no_sub_menu and the later views never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
