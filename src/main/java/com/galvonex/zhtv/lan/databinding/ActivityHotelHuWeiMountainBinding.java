/*
 * Gives typed access to the views of the activity_hotel_hu_wei_mountain layout, whose root must be
 * a ConstraintLayout. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up eleven child views by id in a fixed order and passes them to the private constructor.
 * Callers then use the public fields for the children and getRoot for the root. A binding exists
 * only when every lookup succeeded, so none of its fields is null.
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
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TVRecyclerView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityHotelHuWeiMountainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Barrier barrierDate;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TVRecyclerView recyclerRightMenu;

  /**
   * A public handle on the root layout, identical to what getRoot returns; it is not a separate
   * child view.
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityHotelHuWeiMountainBinding(@NonNull ConstraintLayout rootView_, @NonNull Banner banner,
      @NonNull Barrier barrierDate, @NonNull FrameLayout flContent, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSetting, @NonNull ImageView ivWifi, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TVRecyclerView recyclerRightMenu, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView_ = rootView_;
    this.banner = banner;
    this.barrierDate = barrierDate;
    this.flContent = flContent;
    this.ivLogo = ivLogo;
    this.ivSetting = ivSetting;
    this.ivWifi = ivWifi;
    this.marqueeText = marqueeText;
    this.recyclerRightMenu = recyclerRightMenu;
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
  public static ActivityHotelHuWeiMountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelHuWeiMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets a non-null parent supply layout
    // params during inflation without adding the view twice. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_hotel_hu_wei_mountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelHuWeiMountainBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    // A break out of this labelled block skips the return and falls through to the exception
    // below.
    missingId: {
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

      id = R.id.recycler_right_menu;
      TVRecyclerView recyclerRightMenu = rootView.findViewById(id);
      if (recyclerRightMenu == null) {
        break missingId;
      }

      // The cast runs before the last three lookups. A root that is not a ConstraintLayout
      // therefore fails here with a ClassCastException, even if tv_date, tv_time or tv_week is
      // also absent.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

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

      // The root is cast again for rootView_, so both root fields end up referring to the one
      // instance that was passed in.
      return new ActivityHotelHuWeiMountainBinding((ConstraintLayout) rootView, banner,
          barrierDate, flContent, ivLogo, ivSetting, ivWifi, marqueeText, recyclerRightMenu,
          rootView1, tvDate, tvTime, tvWeek);
    }
    // Reports the resource name instead of the raw int, e.g. "com.galvonex.zhtv.lan:id/tv_week".
    String missingId = rootView.getResources().getResourceName(id);
    // The message pairs this fixed prefix with the resource name of the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
