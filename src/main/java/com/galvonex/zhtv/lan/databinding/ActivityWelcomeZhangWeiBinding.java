/*
 * Binds the activity_welcome_zhang_wei layout, whose root is a ConstraintLayout, to seventeen
 * typed child references. The class is built only through inflate or bind. bind walks the IDs in a
 * fixed order, assigning each to a local. Once all are found, it hands them to the private
 * constructor; at the first miss it throws with that ID's name. The fields are final and set once,
 * and getRoot returns the root for use with an activity or a container.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

public final class ActivityWelcomeZhangWeiBinding implements ViewBinding {
  /**
   * Unlike the other roots here, this one is a ConstraintLayout, and getRoot returns it with that
   * type, not a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerBackground;

  @NonNull
  public final ImageView ivLeftImg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRightImg;

  @NonNull
  public final ImageView ivSigner;

  @NonNull
  public final ImageView ivWelcomeWeather1;

  @NonNull
  public final ImageView ivWelcomeWeather2;

  @NonNull
  public final LinearLayout llLanguageContainer;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvSingerTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VerticalMarqueeTextView tvWelcomeContent;

  @NonNull
  public final TextView tvWelcomeTemperature;

  /**
   * Declared with the base View type, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewTimeDivider;

  private ActivityWelcomeZhangWeiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerBackground, @NonNull ImageView ivLeftImg, @NonNull ImageView ivLogo,
      @NonNull ImageView ivRightImg, @NonNull ImageView ivSigner,
      @NonNull ImageView ivWelcomeWeather1, @NonNull ImageView ivWelcomeWeather2,
      @NonNull LinearLayout llLanguageContainer, @NonNull TextView tvBottomText,
      @NonNull TextView tvChinese, @NonNull TextView tvEnglish, @NonNull TextView tvRoom,
      @NonNull TextView tvSingerTitle, @NonNull TextView tvTime,
      @NonNull VerticalMarqueeTextView tvWelcomeContent, @NonNull TextView tvWelcomeTemperature,
      @NonNull View viewTimeDivider) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.ivLeftImg = ivLeftImg;
    this.ivLogo = ivLogo;
    this.ivRightImg = ivRightImg;
    this.ivSigner = ivSigner;
    this.ivWelcomeWeather1 = ivWelcomeWeather1;
    this.ivWelcomeWeather2 = ivWelcomeWeather2;
    this.llLanguageContainer = llLanguageContainer;
    this.tvBottomText = tvBottomText;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.tvRoom = tvRoom;
    this.tvSingerTitle = tvSingerTitle;
    this.tvTime = tvTime;
    this.tvWelcomeContent = tvWelcomeContent;
    this.tvWelcomeTemperature = tvWelcomeTemperature;
    this.viewTimeDivider = viewTimeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeZhangWeiBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for the three-argument form with a null parent and no attaching. It is
    // suited to an activity that sets getRoot() as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeZhangWeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the given parent for sizing, but never attached by the
    // inflater itself. That keeps root as the layout's own root in both cases, so the cast in bind
    // applies to it.
    View root = inflater.inflate(R.layout.activity_welcome_zhang_wei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeZhangWeiBinding bind(@NonNull View rootView) {
    // It holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first absent view. If several are missing, only
      // the earliest one in this sequence is reported.
      id = R.id.banner_background;
      Banner bannerBackground = rootView.findViewById(id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.iv_left_img;
      ImageView ivLeftImg = rootView.findViewById(id);
      if (ivLeftImg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_right_img;
      ImageView ivRightImg = rootView.findViewById(id);
      if (ivRightImg == null) {
        break missingId;
      }

      id = R.id.iv_signer;
      ImageView ivSigner = rootView.findViewById(id);
      if (ivSigner == null) {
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

      id = R.id.ll_language_container;
      LinearLayout llLanguageContainer = rootView.findViewById(id);
      if (llLanguageContainer == null) {
        break missingId;
      }

      // Example: all views before this point exist but tv_bottom_text does not. The break leaves
      // id as R.id.tv_bottom_text, and the ten lookups after it never run.
      id = R.id.tv_bottom_text;
      TextView tvBottomText = rootView.findViewById(id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = rootView.findViewById(id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = rootView.findViewById(id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_singer_title;
      TextView tvSingerTitle = rootView.findViewById(id);
      if (tvSingerTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_welcome_content;
      // findViewById returns whatever class it finds, and this assignment checks it. A view with
      // this ID of another class throws ClassCastException here, not NullPointerException.
      VerticalMarqueeTextView tvWelcomeContent = rootView.findViewById(id);
      if (tvWelcomeContent == null) {
        break missingId;
      }

      id = R.id.tv_welcome_temperature;
      TextView tvWelcomeTemperature = rootView.findViewById(id);
      if (tvWelcomeTemperature == null) {
        break missingId;
      }

      id = R.id.view_time_divider;
      View viewTimeDivider = rootView.findViewById(id);
      if (viewTimeDivider == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed, so no argument to the
      // constructor can be null.
      return new ActivityWelcomeZhangWeiBinding((ConstraintLayout) rootView, bannerBackground,
          ivLeftImg, ivLogo, ivRightImg, ivSigner, ivWelcomeWeather1, ivWelcomeWeather2,
          llLanguageContainer, tvBottomText, tvChinese, tvEnglish, tvRoom, tvSingerTitle, tvTime,
          tvWelcomeContent, tvWelcomeTemperature, viewTimeDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved resource name, giving the failing ID in
    // readable form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
