/*
 * Holds direct references to the views of the activity_welcome_xierdun layout, so callers need no
 * lookups of their own. Either inflate method builds the view tree and passes it to bind. bind
 * finds each required child by ID in a fixed order. It then either returns one instance holding
 * all of them or throws, naming the first ID it could not find.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public final class ActivityWelcomeXierdunBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLanguage1;

  @NonNull
  public final Button btnLanguage2;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOkKeyTip;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TvMarqueeText2 tvWelcomeText;

  @NonNull
  public final Banner welcomeBgBanner;

  private ActivityWelcomeXierdunBinding(@NonNull FrameLayout rootView, @NonNull Button btnLanguage1,
      @NonNull Button btnLanguage2, @NonNull TextView tvCity, @NonNull TextView tvDate,
      @NonNull TextView tvOkKeyTip, @NonNull TextView tvTemperature, @NonNull TextView tvTime,
      @NonNull TvMarqueeText2 tvWelcomeText, @NonNull Banner welcomeBgBanner) {
    this.rootView = rootView;
    this.btnLanguage1 = btnLanguage1;
    this.btnLanguage2 = btnLanguage2;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvOkKeyTip = tvOkKeyTip;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWelcomeText = tvWelcomeText;
    this.welcomeBgBanner = welcomeBgBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeXierdunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeXierdunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to that container.
    // Attaching stays false because with true the inflater returns the parent instead of the
    // layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_welcome_xierdun, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeXierdunBinding bind(@NonNull View rootView) {
    // The ID is assigned before each lookup, so when a lookup fails and control leaves the block,
    // it still holds the ID that was missing.
    int id;
    // Any break here skips the return and falls to the error path below. Reaching the return means
    // every required view was found.
    missingId: {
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

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // Example: both buttons and tv_city are found but tv_date is not. The break leaves id equal
      // to R.id.tv_date, and the exception message ends with that ID's resource name.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ok_key_tip;
      TextView tvOkKeyTip = rootView.findViewById(id);
      if (tvOkKeyTip == null) {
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

      id = R.id.tv_welcome_text;
      TvMarqueeText2 tvWelcomeText = rootView.findViewById(id);
      if (tvWelcomeText == null) {
        break missingId;
      }

      id = R.id.welcome_bg_banner;
      Banner welcomeBgBanner = rootView.findViewById(id);
      if (welcomeBgBanner == null) {
        break missingId;
      }

      return new ActivityWelcomeXierdunBinding((FrameLayout) rootView, btnLanguage1, btnLanguage2,
          tvCity, tvDate, tvOkKeyTip, tvTemperature, tvTime, tvWelcomeText, welcomeBgBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception rather than a null field, so every public field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
