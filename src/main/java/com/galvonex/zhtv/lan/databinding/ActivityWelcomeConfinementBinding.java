/*
 * Binds the layout activity_welcome_confinement to typed references for its confirm button,
 * background and weather images, date, temperature, time and two welcome texts, and a banner.
 * inflate creates the tree and hands its top-level view to bind. bind looks up each child by id in
 * a fixed order and either returns a fully populated binding or throws for the first id it cannot
 * find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityWelcomeConfinementBinding implements ViewBinding {
  /**
   * The layout's top-level FrameLayout, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView tvWelcomeTitle;

  @NonNull
  public final Banner welcomeBanner;

  /**
   * Only bind calls this, and only after each lookup returned a non-null view.
   */
  private ActivityWelcomeConfinementBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivBg, @NonNull ImageView ivWeather, @NonNull TextView tvDate,
      @NonNull TextView tvTemperature, @NonNull TextView tvTime, @NonNull TextView tvWelcome,
      @NonNull TextView tvWelcomeTitle, @NonNull Banner welcomeBanner) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivBg = ivBg;
    this.ivWeather = ivWeather;
    this.tvDate = tvDate;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWelcome = tvWelcome;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.welcomeBanner = welcomeBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeConfinementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeConfinementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root itself. Attaching, if
    // requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_welcome_confinement, parent, false);
    // attachToParent set to true with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeConfinementBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so when a break leaves this block, id still
    // names the view that was not found.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.welcome_banner;
      Banner welcomeBanner = rootView.findViewById(id);
      if (welcomeBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new ActivityWelcomeConfinementBinding((FrameLayout) rootView, btnOk, ivBg, ivWeather,
          tvDate, tvTemperature, tvTime, tvWelcome, tvWelcomeTitle, welcomeBanner);
    }
    // The message carries the resource name rather than the raw number, so the missing view can be
    // spotted in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
