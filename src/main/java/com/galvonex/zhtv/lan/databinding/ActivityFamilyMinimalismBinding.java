/*
 * Gives typed access to the nine child views of the activity_family_minimalism layout, so callers
 * avoid repeated id lookups. A caller either inflates the layout through an inflate overload, both
 * of which end in bind, or passes an already inflated tree straight to bind. bind resolves each
 * view by id and hands the views, with the root, to the private constructor. A missing view ends
 * in a NullPointerException instead, so any binding that is returned holds all nine views.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityFamilyMinimalismBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot, whose FrameLayout return type
   * narrows the View that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner1;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final ListView lvMenu;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvHotelScene;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null.
   */
  private ActivityFamilyMinimalismBinding(@NonNull FrameLayout rootView, @NonNull Banner banner1,
      @NonNull Banner banner2, @NonNull Banner bgBanner, @NonNull ListView lvMenu,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvHotelScene,
      @NonNull TextView tvTemperature, @NonNull TextView tvTime, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.bgBanner = bgBanner;
    this.lvMenu = lvMenu;
    this.marqueeText = marqueeText;
    this.tvHotelScene = tvHotelScene;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
  }

  /**
   * Returns the root stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityFamilyMinimalismBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that layout params for the root are built for it;
   * attaching is left to addView. bind then runs on the same root in both cases. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityFamilyMinimalismBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_minimalism, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so after a break it holds the id that failed. Lookups run
   * in field order. If both tv_time and tv_weather are absent, only tv_time is reported.
   */
  @NonNull
  public static ActivityFamilyMinimalismBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.banner1;
      Banner banner1 = rootView.findViewById(id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner2;
      Banner banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.bgBanner;
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.lv_menu;
      ListView lvMenu = rootView.findViewById(id);
      if (lvMenu == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_hotel_scene;
      TextView tvHotelScene = rootView.findViewById(id);
      if (tvHotelScene == null) {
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

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityFamilyMinimalismBinding((FrameLayout) rootView, banner1, banner2, bgBanner,
          lvMenu, marqueeText, tvHotelScene, tvTemperature, tvTime, tvWeather);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
