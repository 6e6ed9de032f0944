/*
 * Binds R.layout.activity_chang_liu to typed fields. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds twenty-six children by ID one after another and constructs
 * the binding only when all of them exist. The resulting object is immutable and all its fields
 * are non-null, so callers need no null checks on them. A layout variant that is missing any ID is
 * rejected at bind time, with that ID's resource name in the exception message.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;

/**
 * Holds one final reference per bound child plus the root; all are assigned once in the
 * constructor and point into the single tree that bind was given.
 */
public final class ActivityChangLiuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerNotice;

  @NonNull
  public final LinearLayout bottomMenu;

  /**
   * Bound as a bare View, so a view of any type carrying this ID passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * The three player views IjkVideoView, HomeVideoView and VLCVideoView are all required at once;
   * bind fails if the layout omits any of them.
   */
  @NonNull
  public final IjkVideoView ijkVideoView;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivMenu1Icon;

  @NonNull
  public final ImageView ivMenu2Icon;

  @NonNull
  public final ImageView ivMenu3Icon;

  /**
   * All three of these fields are bound as FrameLayout, so the layout must use FrameLayout or a
   * subclass for these IDs; any other ViewGroup there makes the typed assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout llMenu1Container;

  @NonNull
  public final FrameLayout llMenu2Container;

  @NonNull
  public final FrameLayout llMenu3Container;

  @NonNull
  public final LinearLayout llRightMenuContainer;

  @NonNull
  public final ListView lvMenu;

  /**
   * TvMarqueeText2 is an app widget type, so the layout must declare marqueeText as exactly that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHomeScene;

  @NonNull
  public final TextView tvMenu1Name;

  @NonNull
  public final TextView tvMenu2Name;

  @NonNull
  public final TextView tvMenu3Name;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final HomeVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final VLCVideoView vlcVideoPlayer;

  /**
   * Private, so instances come only from bind, after each of the twenty-six arguments has been
   * confirmed non-null.
   */
  private ActivityChangLiuBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerNotice,
      @NonNull LinearLayout bottomMenu, @NonNull View divider, @NonNull IjkVideoView ijkVideoView,
      @NonNull ImageView ivHomeBg, @NonNull ImageView ivMenu1Icon, @NonNull ImageView ivMenu2Icon,
      @NonNull ImageView ivMenu3Icon, @NonNull FrameLayout llMenu1Container,
      @NonNull FrameLayout llMenu2Container, @NonNull FrameLayout llMenu3Container,
      @NonNull LinearLayout llRightMenuContainer, @NonNull ListView lvMenu,
      @NonNull TvMarqueeText2 marqueeText, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvCity, @NonNull TextView tvDate, @NonNull TextView tvHomeScene,
      @NonNull TextView tvMenu1Name, @NonNull TextView tvMenu2Name, @NonNull TextView tvMenu3Name,
      @NonNull TextView tvTemperature, @NonNull TextView tvTime, @NonNull HomeVideoView videoView,
      @NonNull FrameLayout videoViewContainer, @NonNull VLCVideoView vlcVideoPlayer) {
    this.rootView = rootView;
    this.bannerNotice = bannerNotice;
    this.bottomMenu = bottomMenu;
    this.divider = divider;
    this.ijkVideoView = ijkVideoView;
    this.ivHomeBg = ivHomeBg;
    this.ivMenu1Icon = ivMenu1Icon;
    this.ivMenu2Icon = ivMenu2Icon;
    this.ivMenu3Icon = ivMenu3Icon;
    this.llMenu1Container = llMenu1Container;
    this.llMenu2Container = llMenu2Container;
    this.llMenu3Container = llMenu3Container;
    this.llRightMenuContainer = llRightMenuContainer;
    this.lvMenu = lvMenu;
    this.marqueeText = marqueeText;
    this.scrollView = scrollView;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvHomeScene = tvHomeScene;
    this.tvMenu1Name = tvMenu1Name;
    this.tvMenu2Name = tvMenu2Name;
    this.tvMenu3Name = tvMenu3Name;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.vlcVideoPlayer = vlcVideoPlayer;
  }

  /**
   * Returns the FrameLayout root bound in bind, not any parent it was later added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes are not turned into LayoutParams, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityChangLiuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangLiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's top view; letting the
    // inflater attach would return parent instead and break the FrameLayout cast in bind.
    View root = inflater.inflate(R.layout.activity_chang_liu, parent, false);
    // A true flag with a null parent throws NullPointerException here before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can rebind a tree inflated elsewhere, such as one set by setContentView, as long as it
   * contains every ID below.
   */
  @NonNull
  public static ActivityChangLiuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // When several IDs are absent, only the first in this sequence, beginning with
      // banner_notice, is reported; fixing it may expose the next one on the following run.
      id = R.id.banner_notice;
      Banner bannerNotice = rootView.findViewById(id);
      if (bannerNotice == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ijkVideoView;
      IjkVideoView ijkVideoView = rootView.findViewById(id);
      if (ijkVideoView == null) {
        break missingId;
      }

      id = R.id.iv_home_bg;
      ImageView ivHomeBg = rootView.findViewById(id);
      if (ivHomeBg == null) {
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

      id = R.id.ll_menu1_container;
      FrameLayout llMenu1Container = rootView.findViewById(id);
      if (llMenu1Container == null) {
        break missingId;
      }

      id = R.id.ll_menu2_container;
      FrameLayout llMenu2Container = rootView.findViewById(id);
      if (llMenu2Container == null) {
        break missingId;
      }

      id = R.id.ll_menu3_container;
      FrameLayout llMenu3Container = rootView.findViewById(id);
      if (llMenu3Container == null) {
        break missingId;
      }

      id = R.id.ll_right_menu_container;
      LinearLayout llRightMenuContainer = rootView.findViewById(id);
      if (llRightMenuContainer == null) {
        break missingId;
      }

      id = R.id.lv_menu;
      ListView lvMenu = rootView.findViewById(id);
      if (lvMenu == null) {
        break missingId;
      }

      // These IDs mix camelCase (marqueeText, scrollView, videoView, ijkVideoView) with
      // snake_case, and each lookup uses the exact R.id name, so renaming an ID in the layout
      // changes the constant this code depends on.
      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_home_scene;
      TextView tvHomeScene = rootView.findViewById(id);
      if (tvHomeScene == null) {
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

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      // Needs the root itself to be a FrameLayout; a different root type passes every lookup above
      // and then throws ClassCastException here.
      return new ActivityChangLiuBinding((FrameLayout) rootView, bannerNotice, bottomMenu, divider,
          ijkVideoView, ivHomeBg, ivMenu1Icon, ivMenu2Icon, ivMenu3Icon, llMenu1Container,
          llMenu2Container, llMenu3Container, llRightMenuContainer, lvMenu, marqueeText,
          scrollView, tvCity, tvDate, tvHomeScene, tvMenu1Name, tvMenu2Name, tvMenu3Name,
          tvTemperature, tvTime, videoView, videoViewContainer, vlcVideoPlayer);
    }
    // Resolves the failing ID to its full name. For example, a missing tv_time produces a name of
    // the form package:id/tv_time, which makes the message below readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so a bind call either yields a
    // complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
