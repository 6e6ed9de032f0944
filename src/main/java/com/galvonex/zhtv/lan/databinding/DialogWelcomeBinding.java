/*
 * Holds typed references to the views of the dialog_welcome layout: a FrameLayout root with two
 * language buttons, two images, seven text views and a VerticalMarqueeTextView. Both inflate
 * overloads inflate that layout and hand the root to bind, and callers may also pass an already
 * inflated tree to bind directly. bind looks up each child by resource ID in field order. It
 * builds the binding only when all twelve are found, and otherwise throws naming the first missing
 * ID. Every field is final and set once in the private constructor, so a binding always refers to
 * a single view tree.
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

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

public final class DialogWelcomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLanguage1;

  @NonNull
  public final Button btnLanguage2;

  @NonNull
  public final ImageView ivDialogLog;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvDialogDate;

  @NonNull
  public final TextView tvDialogTime;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvWelcomeCity;

  @NonNull
  public final TextView tvWelcomeTemperature;

  @NonNull
  public final TextView tvWelcomeWeather;

  @NonNull
  public final VerticalMarqueeTextView viewWelcome;

  /**
   * Private, so instances come only from bind, which passes non-null views for every argument.
   */
  private DialogWelcomeBinding(@NonNull FrameLayout rootView, @NonNull Button btnLanguage1,
      @NonNull Button btnLanguage2, @NonNull ImageView ivDialogLog, @NonNull ImageView ivSignature,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvDialogDate,
      @NonNull TextView tvDialogTime, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvWelcomeCity, @NonNull TextView tvWelcomeTemperature,
      @NonNull TextView tvWelcomeWeather, @NonNull VerticalMarqueeTextView viewWelcome) {
    this.rootView = rootView;
    this.btnLanguage1 = btnLanguage1;
    this.btnLanguage2 = btnLanguage2;
    this.ivDialogLog = ivDialogLog;
    this.ivSignature = ivSignature;
    this.tvCountdownTime = tvCountdownTime;
    this.tvDialogDate = tvDialogDate;
    this.tvDialogTime = tvDialogTime;
    this.tvDialogTitle = tvDialogTitle;
    this.tvWelcomeCity = tvWelcomeCity;
    this.tvWelcomeTemperature = tvWelcomeTemperature;
    this.tvWelcomeWeather = tvWelcomeWeather;
    this.viewWelcome = viewWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the add
    // stays explicit below. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each null check breaks to the error path after the block, so reaching the return means all
    // twelve views were found.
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

      id = R.id.iv_dialog_log;
      ImageView ivDialogLog = rootView.findViewById(id);
      if (ivDialogLog == null) {
        break missingId;
      }

      id = R.id.iv_signature;
      ImageView ivSignature = rootView.findViewById(id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = rootView.findViewById(id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_dialog_date;
      TextView tvDialogDate = rootView.findViewById(id);
      if (tvDialogDate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_time;
      TextView tvDialogTime = rootView.findViewById(id);
      if (tvDialogTime == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_city;
      TextView tvWelcomeCity = rootView.findViewById(id);
      if (tvWelcomeCity == null) {
        break missingId;
      }

      id = R.id.tv_welcome_temperature;
      TextView tvWelcomeTemperature = rootView.findViewById(id);
      if (tvWelcomeTemperature == null) {
        break missingId;
      }

      id = R.id.tv_welcome_weather;
      TextView tvWelcomeWeather = rootView.findViewById(id);
      if (tvWelcomeWeather == null) {
        break missingId;
      }

      id = R.id.view_welcome;
      VerticalMarqueeTextView viewWelcome = rootView.findViewById(id);
      if (viewWelcome == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogWelcomeBinding((FrameLayout) rootView, btnLanguage1, btnLanguage2, ivDialogLog,
          ivSignature, tvCountdownTime, tvDialogDate, tvDialogTime, tvDialogTitle, tvWelcomeCity,
          tvWelcomeTemperature, tvWelcomeWeather, viewWelcome);
    }
    // Example: if tv_dialog_date is absent, the first five lookups succeed, id holds
    // R.id.tv_dialog_date, and the message ends with its resource name in the
    // package:id/tv_dialog_date form. The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
