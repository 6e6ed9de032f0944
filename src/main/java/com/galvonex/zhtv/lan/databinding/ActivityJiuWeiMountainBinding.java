/*
 * Binds the activity_jiu_wei_mountain layout, whose root is a ConstraintLayout, giving typed
 * access to its nine required child views, including custom TV widgets. Callers either inflate the
 * layout, which then calls bind, or pass an existing root straight to bind. bind searches the tree
 * in field order and builds the binding only when every id resolves, so each field is non-null
 * once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityJiuWeiMountainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TVRecyclerView recyclerBottomMenu;

  @NonNull
  public final TextView tvOperateHit;

  /**
   * bind stores this without a cast, so any view type in the layout is accepted under this id, as
   * with viewTopSecondBg.
   */
  @NonNull
  public final View viewTopBg;

  @NonNull
  public final View viewTopSecondBg;

  private ActivityJiuWeiMountainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerHome, @NonNull FrameLayout flContent, @NonNull FrameLayout flMenu,
      @NonNull ImageView ivHomeLogo, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TVRecyclerView recyclerBottomMenu, @NonNull TextView tvOperateHit,
      @NonNull View viewTopBg, @NonNull View viewTopSecondBg) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.flContent = flContent;
    this.flMenu = flMenu;
    this.ivHomeLogo = ivHomeLogo;
    this.marqueeText = marqueeText;
    this.recyclerBottomMenu = recyclerBottomMenu;
    this.tvOperateHit = tvOperateHit;
    this.viewTopBg = viewTopBg;
    this.viewTopSecondBg = viewTopSecondBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiuWeiMountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiuWeiMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still shapes the
    // layout params. The explicit addView below does the attaching, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_jiu_wei_mountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiuWeiMountainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null jumps past the return with id still set to
    // it. If both fl_menu and marqueeText were absent, fl_menu is the one reported because it is
    // checked first.
    missingId: {
      id = R.id.banner_home;
      Banner bannerHome = (Banner) rootView.findViewById(id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_menu;
      FrameLayout flMenu = (FrameLayout) rootView.findViewById(id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = (ImageView) rootView.findViewById(id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      // If the view under this id has another type, the cast throws ClassCastException instead of
      // yielding null. Only a missing view reaches the missing-view path.
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.recycler_bottom_menu;
      TVRecyclerView recyclerBottomMenu = (TVRecyclerView) rootView.findViewById(id);
      if (recyclerBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_operate_hit;
      TextView tvOperateHit = (TextView) rootView.findViewById(id);
      if (tvOperateHit == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.view_top_second_bg;
      View viewTopSecondBg = rootView.findViewById(id);
      if (viewTopSecondBg == null) {
        break missingId;
      }

      // Casting the root here requires the layout's top element to be a ConstraintLayout, matching
      // the return type of getRoot.
      return new ActivityJiuWeiMountainBinding((ConstraintLayout) rootView, bannerHome, flContent,
          flMenu, ivHomeLogo, marqueeText, recyclerBottomMenu, tvOperateHit, viewTopBg,
          viewTopSecondBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
