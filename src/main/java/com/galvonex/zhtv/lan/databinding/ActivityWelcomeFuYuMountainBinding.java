/*
 * Binds the layout activity_welcome_fu_yu_mountain, whose top-level view is a LinearLayout, to
 * typed references for a background banner, two logos, two weather icons, AM, Chinese and English
 * texts, moment, room, service telephone, time, temperature, and a vertical marquee for the
 * welcome content. Inflation and binding go through the same path: inflate builds the tree
 * unattached, attaches it if asked, and calls bind. bind resolves all fourteen children by id
 * before it constructs anything. If a child is missing, it raises a NullPointerException that
 * names the child's resource, and no instance is returned.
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
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

public final class ActivityWelcomeFuYuMountainBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMainLogo;

  @NonNull
  public final ImageView ivWelcomeWeather1;

  @NonNull
  public final ImageView ivWelcomeWeather2;

  @NonNull
  public final TextView tvAm;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvServeTel;

  @NonNull
  public final TextView tvTime;

  /**
   * Although the name starts with tv, this is a VerticalMarqueeTextView, and the layout entry with
   * this id must be that type.
   */
  @NonNull
  public final VerticalMarqueeTextView tvWelcomeContent;

  @NonNull
  public final TextView tvWelcomeTemperature;

  /**
   * Private constructor, reached only from bind once all fourteen lookups have succeeded.
   */
  private ActivityWelcomeFuYuMountainBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerBackground, @NonNull ImageView ivLogo, @NonNull ImageView ivMainLogo,
      @NonNull ImageView ivWelcomeWeather1, @NonNull ImageView ivWelcomeWeather2,
      @NonNull TextView tvAm, @NonNull TextView tvChinese, @NonNull TextView tvEnglish,
      @NonNull TextView tvMoment, @NonNull TextView tvRoom, @NonNull TextView tvServeTel,
      @NonNull TextView tvTime, @NonNull VerticalMarqueeTextView tvWelcomeContent,
      @NonNull TextView tvWelcomeTemperature) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.ivLogo = ivLogo;
    this.ivMainLogo = ivMainLogo;
    this.ivWelcomeWeather1 = ivWelcomeWeather1;
    this.ivWelcomeWeather2 = ivWelcomeWeather2;
    this.tvAm = tvAm;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.tvMoment = tvMoment;
    this.tvRoom = tvRoom;
    this.tvServeTel = tvServeTel;
    this.tvTime = tvTime;
    this.tvWelcomeContent = tvWelcomeContent;
    this.tvWelcomeTemperature = tvWelcomeTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeFuYuMountainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeFuYuMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs. The parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_welcome_fu_yu_mountain, parent, false);
    // Needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fourteen ids. findViewById also checks the view
   * itself, so a root carrying one of these ids would match it.
   */
  @NonNull
  public static ActivityWelcomeFuYuMountainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label goes to the exception path with id still set to the failed
    // lookup.
    missingId: {
      id = R.id.banner_background;
      Banner bannerBackground = rootView.findViewById(id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_main_logo;
      ImageView ivMainLogo = rootView.findViewById(id);
      if (ivMainLogo == null) {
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

      // The lookups follow field order. For example, if both tv_am and tv_room are missing, tv_am
      // is reported because it is checked first.
      id = R.id.tv_am;
      TextView tvAm = rootView.findViewById(id);
      if (tvAm == null) {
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

      id = R.id.tv_moment;
      TextView tvMoment = rootView.findViewById(id);
      if (tvMoment == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_serve_tel;
      TextView tvServeTel = rootView.findViewById(id);
      if (tvServeTel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Assigning to a VerticalMarqueeTextView variable casts the found view. A plain TextView
      // carrying this id would cause a ClassCastException.
      id = R.id.tv_welcome_content;
      VerticalMarqueeTextView tvWelcomeContent = rootView.findViewById(id);
      if (tvWelcomeContent == null) {
        break missingId;
      }

      id = R.id.tv_welcome_temperature;
      TextView tvWelcomeTemperature = rootView.findViewById(id);
      if (tvWelcomeTemperature == null) {
        break missingId;
      }

      // The view given to bind must itself be a LinearLayout, or this cast throws.
      return new ActivityWelcomeFuYuMountainBinding((LinearLayout) rootView, bannerBackground,
          ivLogo, ivMainLogo, ivWelcomeWeather1, ivWelcomeWeather2, tvAm, tvChinese, tvEnglish,
          tvMoment, tvRoom, tvServeTel, tvTime, tvWelcomeContent, tvWelcomeTemperature);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
