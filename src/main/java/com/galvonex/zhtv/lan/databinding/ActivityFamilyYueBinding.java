/*
 * Gives typed access to the ten child views of the activity_family_yue layout, among them a tab
 * layout, a ViewPager, a background banner and weather and time text. The inflate overloads
 * produce a root view and pass it to bind, which resolves every child by id in field order. Only
 * when every lookup succeeds does bind call the private constructor. Otherwise it throws a
 * NullPointerException naming the first absent id, so a returned binding never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public final class ActivityFamilyYueBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bgBanner;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivNetType;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  /**
   * Holds a TvTabLayout, not a TableLayout, found under the tableLayout id.
   */
  @NonNull
  public final TvTabLayout tableLayout;

  @NonNull
  public final TextView tvFamilyScene;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind after all ten lookups have returned non-null views.
   */
  private ActivityFamilyYueBinding(@NonNull FrameLayout rootView, @NonNull Banner bgBanner,
      @NonNull ImageView ivHomeLog, @NonNull ImageView ivNetType,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TvTabLayout tableLayout,
      @NonNull TextView tvFamilyScene, @NonNull TextView tvTemperature, @NonNull TextView tvTime,
      @NonNull TextView tvWeather, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bgBanner = bgBanner;
    this.ivHomeLog = ivHomeLog;
    this.ivNetType = ivNetType;
    this.marqueeText = marqueeText;
    this.tableLayout = tableLayout;
    this.tvFamilyScene = tvFamilyScene;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.viewPager = viewPager;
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
   * Passing no parent leaves the root detached, and its XML layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityFamilyYueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, and attaching happens afterwards
   * through addView when attachToParent is true, which needs a non-null parent. In every case bind
   * runs on the same root.
   */
  @NonNull
  public static ActivityFamilyYueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_yue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the lookup just tried, so after a break it names the failing view.
   * If both tv_time and viewPager are missing, only tv_time is reported because it is checked
   * first.
   */
  @NonNull
  public static ActivityFamilyYueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bgBanner;
      Banner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.iv_home_log;
      ImageView ivHomeLog = rootView.findViewById(id);
      if (ivHomeLog == null) {
        break missingId;
      }

      id = R.id.iv_net_type;
      ImageView ivNetType = rootView.findViewById(id);
      if (ivNetType == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      // A view of another class under this id throws ClassCastException at this assignment, since
      // findViewById casts to the declared type.
      id = R.id.tableLayout;
      TvTabLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_family_scene;
      TextView tvFamilyScene = rootView.findViewById(id);
      if (tvFamilyScene == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout, or ClassCastException is thrown
      // here.
      return new ActivityFamilyYueBinding((FrameLayout) rootView, bgBanner, ivHomeLog, ivNetType,
          marqueeText, tableLayout, tvFamilyScene, tvTemperature, tvTime, tvWeather, viewPager);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
