/*
 * Gives typed, final references to five views of the activity_hotel_rome_v5 layout: a Banner, a
 * GridView, a TvMarqueeText2 and two TextViews. inflate builds the tree and passes it to bind.
 * bind looks each view up by id and throws on the first one absent. Otherwise it hands them with
 * the FrameLayout root to the private constructor.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityHotelRomeV5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerBg;

  @NonNull
  public final GridView gvMenus;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvDateWeek;

  @NonNull
  public final TextView tvTime;

  private ActivityHotelRomeV5Binding(@NonNull FrameLayout rootView, @NonNull Banner bannerBg,
      @NonNull GridView gvMenus, @NonNull TvMarqueeText2 marqueeText,
      @NonNull TextView tvDateWeek, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.gvMenus = gvMenus;
    this.marqueeText = marqueeText;
    this.tvDateWeek = tvDateWeek;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelRomeV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelRomeV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_hotel_rome_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a FrameLayout for the final cast. Lookups run in field order, so with
   * banner_bg present and gv_menus absent, id ends as R.id.gv_menus and that name is reported.
   */
  @NonNull
  public static ActivityHotelRomeV5Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner_bg;
      Banner bannerBg = (Banner) rootView.findViewById(id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.gv_menus;
      GridView gvMenus = (GridView) rootView.findViewById(id);
      if (gvMenus == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = (TvMarqueeText2) rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_date_week;
      TextView tvDateWeek = (TextView) rootView.findViewById(id);
      if (tvDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityHotelRomeV5Binding((FrameLayout) rootView, bannerBg, gvMenus,
          marqueeText, tvDateWeek, tvTime);
    }
    // id is the first missing id; getResourceName turns it into a package:type/entry name, and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
