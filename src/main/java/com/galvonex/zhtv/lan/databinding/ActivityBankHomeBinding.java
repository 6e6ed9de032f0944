/*
 * Binds the activity_bank_home layout, giving typed access to a Banner, the LinearLayout
 * bottomMenu, the ImageView ivHomeLog, two weather image views, a TvMarqueeText2 and six text
 * views for date, time, week, weather and temperature. inflate produces the view tree and hands
 * the root to bind. bind checks all twelve children in declaration order before building the
 * holder, so no partial binding is ever returned.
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

public final class ActivityBankHomeBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot; it is the same view bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView ivHomeLog;

  @NonNull
  public final ImageView ivWeatherIcon1;

  @NonNull
  public final ImageView ivWeatherIcon2;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as TvMarqueeText2 rather than TextView, so the layout must declare this class or a
   * subclass under the tv_marquee_text ID.
   */
  @NonNull
  public final TvMarqueeText2 tvMarqueeText;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureSign;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeek;

  /**
   * Arguments are positional and six of them are TextViews, so this order must stay in step with
   * the call at the end of bind.
   */
  private ActivityBankHomeBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView ivHomeLog,
      @NonNull ImageView ivWeatherIcon1, @NonNull ImageView ivWeatherIcon2,
      @NonNull TextView tvDate, @NonNull TvMarqueeText2 tvMarqueeText,
      @NonNull TextView tvTemperature, @NonNull TextView tvTemperatureSign,
      @NonNull TextView tvTime, @NonNull TextView tvWeather, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomMenu = bottomMenu;
    this.ivHomeLog = ivHomeLog;
    this.ivWeatherIcon1 = ivWeatherIcon1;
    this.ivWeatherIcon2 = ivWeatherIcon2;
    this.tvDate = tvDate;
    this.tvMarqueeText = tvMarqueeText;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureSign = tvTemperatureSign;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the returned binding wraps the
    // layout root. With attachToParent false the parent only provides layout parameters; with it
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_bank_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A labeled block with break gives one shared exit for every failed lookup, so the error
    // message is built in one place from whichever ID was last assigned.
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

      id = R.id.iv_home_log;
      ImageView ivHomeLog = rootView.findViewById(id);
      if (ivHomeLog == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon1;
      ImageView ivWeatherIcon1 = rootView.findViewById(id);
      if (ivWeatherIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon2;
      ImageView ivWeatherIcon2 = rootView.findViewById(id);
      if (ivWeatherIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_marquee_text;
      TvMarqueeText2 tvMarqueeText = rootView.findViewById(id);
      if (tvMarqueeText == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Example: if only tv_temperature_sign is absent, banner through tv_temperature pass, id is
      // left at R.id.tv_temperature_sign, and the message ends in id/tv_temperature_sign.
      id = R.id.tv_temperature_sign;
      TextView tvTemperatureSign = rootView.findViewById(id);
      if (tvTemperatureSign == null) {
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

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ActivityBankHomeBinding((FrameLayout) rootView, banner, bottomMenu, ivHomeLog,
          ivWeatherIcon1, ivWeatherIcon2, tvDate, tvMarqueeText, tvTemperature, tvTemperatureSign,
          tvTime, tvWeather, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
