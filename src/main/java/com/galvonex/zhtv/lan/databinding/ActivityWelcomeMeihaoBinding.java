/*
 * Binds the activity_welcome_meihao layout, whose RelativeLayout root holds a banner, two language
 * entries, three images, two LinearLayout containers, a NonFocusingScrollView and two welcome text
 * views. Both inflate overloads funnel into bind. bind looks up all eleven ids in a fixed sequence
 * that shares one id variable, so a failure reports exactly the first id that was not found. The
 * resulting holder keeps the root and each child as final fields that callers read directly.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.NonFocusingScrollView;

/**
 * A view binding class for the layout activity_welcome_meihao.
 */
public final class ActivityWelcomeMeihaoBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout roots of the other welcome bindings here, this root is a
   * RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Typed as TextView rather than Button, so any TextView subclass, Button included, satisfies the
   * lookup for btn_language1.
   */
  @NonNull
  public final TextView btnLanguage1;

  @NonNull
  public final TextView btnLanguage2;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivWelcomeSignature;

  @NonNull
  public final LinearLayout llLanguageContainer;

  @NonNull
  public final LinearLayout llWelcomeContainer;

  /**
   * Declared as the app's own NonFocusingScrollView class, so a plain ScrollView at
   * sv_content_container would fail the cast in bind.
   */
  @NonNull
  public final NonFocusingScrollView svContentContainer;

  @NonNull
  public final TextView tvWelcomeContent;

  @NonNull
  public final TextView tvWelcomeTitle;

  private ActivityWelcomeMeihaoBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnLanguage1, @NonNull TextView btnLanguage2, @NonNull ImageView ivHotelLog,
      @NonNull ImageView ivLine, @NonNull ImageView ivWelcomeSignature,
      @NonNull LinearLayout llLanguageContainer, @NonNull LinearLayout llWelcomeContainer,
      @NonNull NonFocusingScrollView svContentContainer, @NonNull TextView tvWelcomeContent,
      @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnLanguage1 = btnLanguage1;
    this.btnLanguage2 = btnLanguage2;
    this.ivHotelLog = ivHotelLog;
    this.ivLine = ivLine;
    this.ivWelcomeSignature = ivWelcomeSignature;
    this.llLanguageContainer = llLanguageContainer;
    this.llWelcomeContainer = llWelcomeContainer;
    this.svContentContainer = svContentContainer;
    this.tvWelcomeContent = tvWelcomeContent;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeMeihaoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeMeihaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the returned view is the layout root.
    // Attachment, if wanted, happens through the addView below.
    View root = inflater.inflate(R.layout.activity_welcome_meihao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeMeihaoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before searching. If ll_welcome_container is missing, the first
    // seven lookups have succeeded and id still holds R.id.ll_welcome_container at the break.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_language1;
      TextView btnLanguage1 = rootView.findViewById(id);
      if (btnLanguage1 == null) {
        break missingId;
      }

      id = R.id.btn_language2;
      TextView btnLanguage2 = rootView.findViewById(id);
      if (btnLanguage2 == null) {
        break missingId;
      }

      id = R.id.iv_hotel_log;
      ImageView ivHotelLog = rootView.findViewById(id);
      if (ivHotelLog == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_welcome_signature;
      ImageView ivWelcomeSignature = rootView.findViewById(id);
      if (ivWelcomeSignature == null) {
        break missingId;
      }

      id = R.id.ll_language_container;
      LinearLayout llLanguageContainer = rootView.findViewById(id);
      if (llLanguageContainer == null) {
        break missingId;
      }

      id = R.id.ll_welcome_container;
      LinearLayout llWelcomeContainer = rootView.findViewById(id);
      if (llWelcomeContainer == null) {
        break missingId;
      }

      id = R.id.sv_content_container;
      NonFocusingScrollView svContentContainer = rootView.findViewById(id);
      if (svContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_welcome_content;
      TextView tvWelcomeContent = rootView.findViewById(id);
      if (tvWelcomeContent == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Reached only after all eleven views are found. The cast then requires rootView to be a
      // RelativeLayout, so a root of any other class throws ClassCastException here.
      return new ActivityWelcomeMeihaoBinding((RelativeLayout) rootView, banner, btnLanguage1,
          btnLanguage2, ivHotelLog, ivLine, ivWelcomeSignature, llLanguageContainer,
          llWelcomeContainer, svContentContainer, tvWelcomeContent, tvWelcomeTitle);
    }
    // For example, "com.galvonex.zhtv.lan:id/tv_welcome_title" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so bind declares no checked exception and the
    // failure propagates out of the inflate or bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
