/*
 * Binds the activity_welcome3 layout: a FrameLayout root with ten required children, including a
 * Banner, two Buttons, a plain View, an ImageView, a TvMarqueeText2 and four TextViews. Both
 * inflate overloads inflate without attaching, optionally add the root to a parent, and pass it to
 * bind. bind resolves every child by id in a fixed order and returns the binding, or throws a
 * NullPointerException naming the first id it could not find.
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityWelcome3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerWelcomeBg;

  @NonNull
  public final Button btnLanguage1;

  @NonNull
  public final Button btnLanguage2;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvWelcomeCity;

  @NonNull
  public final TvMarqueeText2 tvWelcomeContent;

  @NonNull
  public final TextView tvWelcomeDate;

  @NonNull
  public final TextView tvWelcomeTemperature;

  @NonNull
  public final TextView tvWelcomeTime;

  /**
   * Private, so bind is the only way in, and it has already rejected any null view.
   */
  private ActivityWelcome3Binding(@NonNull FrameLayout rootView, @NonNull Banner bannerWelcomeBg,
      @NonNull Button btnLanguage1, @NonNull Button btnLanguage2, @NonNull View divider,
      @NonNull ImageView ivLogo, @NonNull TextView tvWelcomeCity,
      @NonNull TvMarqueeText2 tvWelcomeContent, @NonNull TextView tvWelcomeDate,
      @NonNull TextView tvWelcomeTemperature, @NonNull TextView tvWelcomeTime) {
    this.rootView = rootView;
    this.bannerWelcomeBg = bannerWelcomeBg;
    this.btnLanguage1 = btnLanguage1;
    this.btnLanguage2 = btnLanguage2;
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.tvWelcomeCity = tvWelcomeCity;
    this.tvWelcomeContent = tvWelcomeContent;
    this.tvWelcomeDate = tvWelcomeDate;
    this.tvWelcomeTemperature = tvWelcomeTemperature;
    this.tvWelcomeTime = tvWelcomeTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcome3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself for bind. A non-null parent still
    // shapes the root's layout params before the manual addView.
    View root = inflater.inflate(R.layout.activity_welcome3, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcome3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If tv_welcome_city is missing, the five lookups before it succeed, the break leaves id at
    // R.id.tv_welcome_city, and the remaining four lookups are skipped.
    missingId: {
      id = R.id.banner_welcome_bg;
      // This uses the same R.id constants for the banner and the two buttons as
      // ActivityWelcome2Binding, but here they are searched only within the tree passed in.
      Banner bannerWelcomeBg = rootView.findViewById(id);
      if (bannerWelcomeBg == null) {
        break missingId;
      }

      id = R.id.btn_language1;
      Button btnLanguage1 = rootView.findViewById(id);
      if (btnLanguage1 == null) {
        break missingId;
      }

      id = R.id.btn_language2;
      Button btnLanguage2 = rootView.findViewById(id);
      if (btnLanguage2 == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_welcome_city;
      TextView tvWelcomeCity = rootView.findViewById(id);
      if (tvWelcomeCity == null) {
        break missingId;
      }

      id = R.id.tv_welcome_content;
      // The assignment casts the found view, so a view with this id that is not a TvMarqueeText2
      // throws ClassCastException.
      TvMarqueeText2 tvWelcomeContent = rootView.findViewById(id);
      if (tvWelcomeContent == null) {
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

      // Reached only after all ten lookups succeed. A root that is not a FrameLayout makes this
      // cast throw ClassCastException.
      return new ActivityWelcome3Binding((FrameLayout) rootView, bannerWelcomeBg, btnLanguage1,
          btnLanguage2, divider, ivLogo, tvWelcomeCity, tvWelcomeContent, tvWelcomeDate,
          tvWelcomeTemperature, tvWelcomeTime);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
