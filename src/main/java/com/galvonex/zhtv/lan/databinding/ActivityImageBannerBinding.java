/*
 * Binds the activity_image_banner layout, with a FrameLayout root, to eight typed fields. Both
 * inflate overloads inflate the layout and then call bind, which looks up seven children by ID and
 * throws naming the first one that is missing. The root is stored twice: in the private root field
 * returned by getRoot, and in the public rootView field, which takes the root itself instead of a
 * found child.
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

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityImageBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivWelcomeWeather1;

  @NonNull
  public final ImageView ivWelcomeWeather2;

  /**
   * Holds the same object as root, because bind passes its cast root view to both constructor
   * parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemperatureStr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWelcomeTemperature;

  private ActivityImageBannerBinding(@NonNull FrameLayout root, @NonNull Banner banner,
      @NonNull ImageView ivWelcomeWeather1, @NonNull ImageView ivWelcomeWeather2,
      @NonNull FrameLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvTemperatureStr,
      @NonNull TextView tvTime, @NonNull TextView tvWelcomeTemperature) {
    this.root = root;
    this.banner = banner;
    this.ivWelcomeWeather1 = ivWelcomeWeather1;
    this.ivWelcomeWeather2 = ivWelcomeWeather2;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvTemperatureStr = tvTemperatureStr;
    this.tvTime = tvTime;
    this.tvWelcomeTemperature = tvWelcomeTemperature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, because inflate with attach true would return the parent instead
    // of the layout's root. The view is attached by hand below when requested.
    View root = inflater.inflate(R.layout.activity_image_banner, parent, false);
    // Requesting attach with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that was not found.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_welcome_weather1;
      ImageView ivWelcomeWeather1 = rootView.findViewById(id);
      if (ivWelcomeWeather1 == null) {
        break missingId;
      }

      id = R.id.iv_welcome_weather2;
      ImageView ivWelcomeWeather2 = rootView.findViewById(id);
      if (ivWelcomeWeather2 == null) {
        break missingId;
      }

      // The root fills this slot directly, so there is no ID lookup or null check. Because the
      // cast runs here, a non-FrameLayout root throws ClassCastException before tv_date is
      // searched.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_temperature_str;
      TextView tvTemperatureStr = rootView.findViewById(id);
      if (tvTemperatureStr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_welcome_temperature;
      TextView tvWelcomeTemperature = rootView.findViewById(id);
      if (tvWelcomeTemperature == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so root and rootView receive the same
      // instance.
      return new ActivityImageBannerBinding((FrameLayout) rootView, banner, ivWelcomeWeather1,
          ivWelcomeWeather2, rootView_, tvDate, tvTemperatureStr, tvTime, tvWelcomeTemperature);
    }
    // id holds whichever of the seven searched IDs failed first, turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
