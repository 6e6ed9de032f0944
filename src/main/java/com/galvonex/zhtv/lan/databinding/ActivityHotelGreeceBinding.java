/*
 * Gives typed access to the views of the activity_hotel_greece layout, whose top view is a
 * FrameLayout. inflate creates the tree and hands its root to bind. bind looks up nine views by id
 * and returns a holder only when all of them are found; otherwise it throws with the name of the
 * first missing id.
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityHotelGreeceBinding implements ViewBinding {
  /**
   * The tree's top view, the same object that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * bottomMenu and rlTop are bound as LinearLayouts; a different view class under these ids makes
   * bind fail with ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

  @NonNull
  public final TextView tvTemperature;

  private ActivityHotelGreeceBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView ivHotelLog,
      @NonNull TvMarqueeText2 marqueeText, @NonNull LinearLayout rlTop, @NonNull TextView tvCity,
      @NonNull TextView tvHomeDate, @NonNull TextView tvHomeTime, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomMenu = bottomMenu;
    this.ivHotelLog = ivHotelLog;
    this.marqueeText = marqueeText;
    this.rlTop = rlTop;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelGreeceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelGreeceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_hotel_greece, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelGreeceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Lookups run in the order listed, and all later checks are skipped after the first miss, so
    // if both banner and tv_city are absent, only banner is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_hotel_log;
      ImageView ivHotelLog = rootView.findViewById(id);
      if (ivHotelLog == null) {
        break missingId;
      }

      // This id is written marqueeText rather than in the snake case of the others, and it must
      // match the layout exactly.
      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_home_date;
      TextView tvHomeDate = rootView.findViewById(id);
      if (tvHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_home_time;
      TextView tvHomeTime = rootView.findViewById(id);
      if (tvHomeTime == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException when bind is given a tree with another
      // root type.
      return new ActivityHotelGreeceBinding((FrameLayout) rootView, banner, bottomMenu, ivHotelLog,
          marqueeText, rlTop, tvCity, tvHomeDate, tvHomeTime, tvTemperature);
    }
    // getResourceName turns the stored id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
