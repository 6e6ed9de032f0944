/*
 * Binds the activity_hotel_shou_yang_mountain layout, whose root is a ConstraintLayout, to typed
 * final fields so callers reach its views without their own findViewById calls. Both inflate
 * overloads inflate the layout and pass the result to bind. bind looks up thirteen child views in
 * a fixed order and builds the binding only when it finds every one. A missing view stops the
 * lookup and raises a NullPointerException that names its resource, so a layout edit that drops or
 * renames a listed id fails here rather than at first use.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityHotelShouYangMountainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Barrier barrierDate;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TVRecyclerView recyclerBottomMenu;

  @NonNull
  public final RecyclerView recyclerVodMenu;

  /**
   * Public handle on the root layout; it is the same object as rootView_, not a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so every binding comes from bind, which has already checked each view argument for
   * null.
   */
  private ActivityHotelShouYangMountainBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Banner banner, @NonNull Barrier barrierDate, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flMenu, @NonNull ImageView ivLogo, @NonNull ImageView ivSetting,
      @NonNull ImageView ivWifi, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TVRecyclerView recyclerBottomMenu, @NonNull RecyclerView recyclerVodMenu,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull TextView tvWeek) {
    this.rootView_ = rootView_;
    this.banner = banner;
    this.barrierDate = barrierDate;
    this.flContent = flContent;
    this.flMenu = flMenu;
    this.ivLogo = ivLogo;
    this.ivSetting = ivSetting;
    this.ivWifi = ivWifi;
    this.marqueeText = marqueeText;
    this.recyclerBottomMenu = recyclerBottomMenu;
    this.recyclerVodMenu = recyclerVodMenu;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityHotelShouYangMountainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelShouYangMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind must cast. Passing the parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_hotel_shou_yang_mountain, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelShouYangMountainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing the error names the first
      // one in this sequence.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.barrier_date;
      Barrier barrierDate = rootView.findViewById(id);
      if (barrierDate == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_menu;
      FrameLayout flMenu = rootView.findViewById(id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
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

      id = R.id.recycler_vod_menu;
      RecyclerView recyclerVodMenu = rootView.findViewById(id);
      if (recyclerVodMenu == null) {
        break missingId;
      }

      // This cast runs inside the block, before tv_date is looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here even if later views are missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      return new ActivityHotelShouYangMountainBinding((ConstraintLayout) rootView, banner,
          barrierDate, flContent, flMenu, ivLogo, ivSetting, ivWifi, marqueeText, recyclerBottomMenu,
          recyclerVodMenu, rootLayout, tvDate, tvTime, tvWeek);
    }
    // id still holds the last id tried. For example, if banner is found but barrier_date is not,
    // getResourceName gives that id's full name and the message ends in id/barrier_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
