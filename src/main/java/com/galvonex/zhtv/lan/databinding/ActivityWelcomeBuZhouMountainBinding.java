/*
 * Binds the welcome screen layout activity_welcome_bu_zhou_mountain to typed references for its
 * banner, enter button, background frame and images, weather icons, city, date, temperature and
 * time texts, blur view and two vertical marquees. Both inflate overloads create the view tree and
 * pass its top-level view to bind, which looks up each child by id and builds the object through
 * the private constructor. Once an instance exists, every field points to a view inside the tree.
 * A missing child makes bind throw instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityWelcomeBuZhouMountainBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot. Every public field below is this
   * view or one of its descendants, found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerWelcome;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivWelcomeBg;

  @NonNull
  public final ImageView ivWelcomeLogo;

  @NonNull
  public final ImageView ivWelcomeWeather1;

  @NonNull
  public final ImageView ivWelcomeWeather2;

  @NonNull
  public final TextView tvWelcomeCity;

  @NonNull
  public final TextView tvWelcomeDate;

  @NonNull
  public final TextView tvWelcomeTemperature;

  @NonNull
  public final TextView tvWelcomeTime;

  @NonNull
  public final BlurView viewBlur;

  @NonNull
  public final VerticalMarqueeTextView viewUsMarquee;

  @NonNull
  public final VerticalMarqueeTextView viewZhMarquee;

  /**
   * Private, so bind is the only way to build an instance. bind passes a reference here only after
   * checking it is non-null.
   */
  private ActivityWelcomeBuZhouMountainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerWelcome, @NonNull Button btnEnter, @NonNull FrameLayout flBg,
      @NonNull ImageView ivWelcomeBg, @NonNull ImageView ivWelcomeLogo,
      @NonNull ImageView ivWelcomeWeather1, @NonNull ImageView ivWelcomeWeather2,
      @NonNull TextView tvWelcomeCity, @NonNull TextView tvWelcomeDate,
      @NonNull TextView tvWelcomeTemperature, @NonNull TextView tvWelcomeTime,
      @NonNull BlurView viewBlur, @NonNull VerticalMarqueeTextView viewUsMarquee,
      @NonNull VerticalMarqueeTextView viewZhMarquee) {
    this.rootView = rootView;
    this.bannerWelcome = bannerWelcome;
    this.btnEnter = btnEnter;
    this.flBg = flBg;
    this.ivWelcomeBg = ivWelcomeBg;
    this.ivWelcomeLogo = ivWelcomeLogo;
    this.ivWelcomeWeather1 = ivWelcomeWeather1;
    this.ivWelcomeWeather2 = ivWelcomeWeather2;
    this.tvWelcomeCity = tvWelcomeCity;
    this.tvWelcomeDate = tvWelcomeDate;
    this.tvWelcomeTemperature = tvWelcomeTemperature;
    this.tvWelcomeTime = tvWelcomeTime;
    this.viewBlur = viewBlur;
    this.viewUsMarquee = viewUsMarquee;
    this.viewZhMarquee = viewZhMarquee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityWelcomeBuZhouMountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBuZhouMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters, and attaching is always false here.
    // With attaching enabled, inflate would return the parent instead of the new root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_welcome_bu_zhou_mountain, parent, false);
    // A caller that asks to attach must pass a non-null parent. Otherwise addView is called on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBuZhouMountainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last id
    // that was tried.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and going to the exception
    // below. The lookups run in field order, so if several views are missing, the first one in
    // this order is the one reported.
    missingId: {
      id = R.id.banner_welcome;
      Banner bannerWelcome = rootView.findViewById(id);
      if (bannerWelcome == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_welcome_bg;
      ImageView ivWelcomeBg = rootView.findViewById(id);
      if (ivWelcomeBg == null) {
        break missingId;
      }

      id = R.id.iv_welcome_logo;
      ImageView ivWelcomeLogo = rootView.findViewById(id);
      if (ivWelcomeLogo == null) {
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

      id = R.id.tv_welcome_city;
      TextView tvWelcomeCity = rootView.findViewById(id);
      if (tvWelcomeCity == null) {
        break missingId;
      }

      id = R.id.tv_welcome_date;
      TextView tvWelcomeDate = rootView.findViewById(id);
      if (tvWelcomeDate == null) {
        break missingId;
      }

      id = R.id.tv_welcome_temperature;
      TextView tvWelcomeTemperature = rootView.findViewById(id);
      if (tvWelcomeTemperature == null) {
        break missingId;
      }

      id = R.id.tv_welcome_time;
      TextView tvWelcomeTime = rootView.findViewById(id);
      if (tvWelcomeTime == null) {
        break missingId;
      }

      id = R.id.view_blur;
      BlurView viewBlur = rootView.findViewById(id);
      if (viewBlur == null) {
        break missingId;
      }

      id = R.id.view_us_marquee;
      VerticalMarqueeTextView viewUsMarquee = rootView.findViewById(id);
      if (viewUsMarquee == null) {
        break missingId;
      }

      id = R.id.view_zh_marquee;
      VerticalMarqueeTextView viewZhMarquee = rootView.findViewById(id);
      if (viewZhMarquee == null) {
        break missingId;
      }

      // The top-level view must be a ConstraintLayout, or this cast throws ClassCastException,
      // even when every child was found.
      return new ActivityWelcomeBuZhouMountainBinding((ConstraintLayout) rootView, bannerWelcome,
          btnEnter, flBg, ivWelcomeBg, ivWelcomeLogo, ivWelcomeWeather1, ivWelcomeWeather2,
          tvWelcomeCity, tvWelcomeDate, tvWelcomeTemperature, tvWelcomeTime, viewBlur,
          viewUsMarquee, viewZhMarquee);
    }
    // Converts the numeric id that failed into its resource name in the package:type/entry form,
    // for example the entry banner_welcome under type id, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
