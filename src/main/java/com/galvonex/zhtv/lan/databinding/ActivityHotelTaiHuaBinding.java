/*
 * Wraps the views of the activity_hotel_tai_hua layout in typed final fields. inflate builds the
 * tree and can add it to a parent; bind then looks up 16 views by id in a fixed order. If every
 * view is found, bind returns a binding whose getRoot is the top-level FrameLayout. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;
import com.galvonex.zhtv.lan.widget.TriangleView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

/**
 * Only bind creates instances, through the private constructor. The fields are set once and never
 * reassigned.
 */
public final class ActivityHotelTaiHuaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerAd;

  @NonNull
  public final FrameLayout flVideoContainer;

  /**
   * Both arrow fields are typed TriangleView, so iv_arr_left and iv_arr_right must be TriangleView
   * views in the layout.
   */
  @NonNull
  public final TriangleView ivArrLeft;

  @NonNull
  public final TriangleView ivArrRight;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  /**
   * The bottom menu must be a TVRecyclerView, while the top menu only has to be a RecyclerView. A
   * layout that swaps the two fails in bind with a ClassCastException.
   */
  @NonNull
  public final TVRecyclerView recyclerBottomMenu;

  @NonNull
  public final RecyclerView recyclerTopMenu;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final ZhHomeVideoView viewVideo;

  /**
   * Reached only after all 16 lookups in bind have returned non-null views.
   */
  private ActivityHotelTaiHuaBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerAd,
      @NonNull FrameLayout flVideoContainer, @NonNull TriangleView ivArrLeft,
      @NonNull TriangleView ivArrRight, @NonNull ImageView ivBg, @NonNull ImageView ivLogo,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TVRecyclerView recyclerBottomMenu,
      @NonNull RecyclerView recyclerTopMenu, @NonNull TextView tvDate, @NonNull TextView tvRoom,
      @NonNull TextView tvTime, @NonNull TextView tvWeek, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiPwd, @NonNull ZhHomeVideoView viewVideo) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.flVideoContainer = flVideoContainer;
    this.ivArrLeft = ivArrLeft;
    this.ivArrRight = ivArrRight;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.marqueeText = marqueeText;
    this.recyclerBottomMenu = recyclerBottomMenu;
    this.recyclerTopMenu = recyclerTopMenu;
    this.tvDate = tvDate;
    this.tvRoom = tvRoom;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelTaiHuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelTaiHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root. Attaching happens separately below so the
    // layout root is always what gets bound.
    View root = inflater.inflate(R.layout.activity_hotel_tai_hua, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a FrameLayout holding all 16 ids. A missing id ends the labeled
   * block early with id set to it.
   */
  @NonNull
  public static ActivityHotelTaiHuaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups follow field order, so if banner_ad and tv_room are both absent, the exception
      // names banner_ad.
      id = R.id.banner_ad;
      Banner bannerAd = rootView.findViewById(id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_arr_left;
      TriangleView ivArrLeft = rootView.findViewById(id);
      if (ivArrLeft == null) {
        break missingId;
      }

      id = R.id.iv_arr_right;
      TriangleView ivArrRight = rootView.findViewById(id);
      if (ivArrRight == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.recycler_bottom_menu;
      TVRecyclerView recyclerBottomMenu = rootView.findViewById(id);
      if (recyclerBottomMenu == null) {
        break missingId;
      }

      id = R.id.recycler_top_menu;
      RecyclerView recyclerTopMenu = rootView.findViewById(id);
      if (recyclerTopMenu == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      TextView tvWifiPwd = rootView.findViewById(id);
      if (tvWifiPwd == null) {
        break missingId;
      }

      id = R.id.view_video;
      ZhHomeVideoView viewVideo = rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      // All 16 lookups succeeded. The cast still throws a ClassCastException if the root is not a
      // FrameLayout.
      return new ActivityHotelTaiHuaBinding((FrameLayout) rootView, bannerAd, flVideoContainer,
          ivArrLeft, ivArrRight, ivBg, ivLogo, marqueeText, recyclerBottomMenu, recyclerTopMenu,
          tvDate, tvRoom, tvTime, tvWeek, tvWifiName, tvWifiPwd, viewVideo);
    }
    // The resource name ends in id/ followed by the missing id, for example id/tv_wifi_pwd when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
