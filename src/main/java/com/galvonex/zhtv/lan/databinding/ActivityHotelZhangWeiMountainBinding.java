/*
 * Binds the home-screen layout activity_hotel_zhang_wei_mountain, rooted in a ConstraintLayout, to
 * nineteen typed, required child references. inflate creates the view tree and passes its root to
 * bind. bind finds each child by ID in a fixed sequence and builds the binding once all of them
 * are present. A missing child stops the sequence and throws a NullPointerException naming its
 * resource. The public final fields are the only state, set once in the constructor and read
 * directly by callers afterward.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.view.ZhHomeVideoView;
import com.galvonex.zhtv.lan.view.menu.ZhangWeiMenuView;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;
import com.galvonex.zhtv.lan.widget.VerticalMarqueeTextView;

/**
 * Callers get an instance only from bind, or from inflate through bind, so every field refers to a
 * view found under the root at that moment.
 */
public final class ActivityHotelZhangWeiMountainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWelcomeWeather1;

  @NonNull
  public final ImageView ivWelcomeWeather2;

  @NonNull
  public final TvMarqueeText2 marqueeText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VerticalMarqueeTextView tvWelcomeContent;

  @NonNull
  public final TextView tvWelcomeTemperature;

  @NonNull
  public final ZhHomeVideoView viewHomeVideo;

  /**
   * The eight menu views are separate fields, viewMenu1 through viewMenu8, each bound to its own
   * ID; none is optional.
   */
  @NonNull
  public final ZhangWeiMenuView viewMenu1;

  @NonNull
  public final ZhangWeiMenuView viewMenu2;

  @NonNull
  public final ZhangWeiMenuView viewMenu3;

  @NonNull
  public final ZhangWeiMenuView viewMenu4;

  @NonNull
  public final ZhangWeiMenuView viewMenu5;

  @NonNull
  public final ZhangWeiMenuView viewMenu6;

  @NonNull
  public final ZhangWeiMenuView viewMenu7;

  @NonNull
  public final ZhangWeiMenuView viewMenu8;

  /**
   * Declared as plain View, so the lookup accepts any view class under this ID and bind only
   * checks that it exists.
   */
  @NonNull
  public final View viewTimeDivider;

  @NonNull
  public final View viewVideoTextBg;

  /**
   * Only bind calls this constructor, passing references it has already checked for null, so no
   * further checks happen here.
   */
  private ActivityHotelZhangWeiMountainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerBackground, @NonNull ImageView ivLogo,
      @NonNull ImageView ivWelcomeWeather1, @NonNull ImageView ivWelcomeWeather2,
      @NonNull TvMarqueeText2 marqueeText, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull VerticalMarqueeTextView tvWelcomeContent, @NonNull TextView tvWelcomeTemperature,
      @NonNull ZhHomeVideoView viewHomeVideo, @NonNull ZhangWeiMenuView viewMenu1,
      @NonNull ZhangWeiMenuView viewMenu2, @NonNull ZhangWeiMenuView viewMenu3,
      @NonNull ZhangWeiMenuView viewMenu4, @NonNull ZhangWeiMenuView viewMenu5,
      @NonNull ZhangWeiMenuView viewMenu6, @NonNull ZhangWeiMenuView viewMenu7,
      @NonNull ZhangWeiMenuView viewMenu8, @NonNull View viewTimeDivider,
      @NonNull View viewVideoTextBg) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.ivLogo = ivLogo;
    this.ivWelcomeWeather1 = ivWelcomeWeather1;
    this.ivWelcomeWeather2 = ivWelcomeWeather2;
    this.marqueeText = marqueeText;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvWelcomeContent = tvWelcomeContent;
    this.tvWelcomeTemperature = tvWelcomeTemperature;
    this.viewHomeVideo = viewHomeVideo;
    this.viewMenu1 = viewMenu1;
    this.viewMenu2 = viewMenu2;
    this.viewMenu3 = viewMenu3;
    this.viewMenu4 = viewMenu4;
    this.viewMenu5 = viewMenu5;
    this.viewMenu6 = viewMenu6;
    this.viewMenu7 = viewMenu7;
    this.viewMenu8 = viewMenu8;
    this.viewTimeDivider = viewTimeDivider;
    this.viewVideoTextBg = viewVideoTextBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelZhangWeiMountainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelZhangWeiMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root itself is returned; the parent is still
    // passed so its layout parameters apply.
    View root = inflater.inflate(R.layout.activity_hotel_zhang_wei_mountain, parent, false);
    // Attaching is a separate addView call that requires parent to be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelZhangWeiMountainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception, so the first absent view in lookup order is the one reported.
    missingId: {
      id = R.id.banner_background;
      // The found view is cast to the local's declared class, so a view with this ID but of a
      // different type throws ClassCastException instead of the missing-view error.
      Banner bannerBackground = rootView.findViewById(id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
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

      // This ID is written in camel case, unlike the others, and must match the layout exactly for
      // the lookup to succeed.
      id = R.id.marqueeText;
      TvMarqueeText2 marqueeText = rootView.findViewById(id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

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

      id = R.id.view_home_video;
      ZhHomeVideoView viewHomeVideo = rootView.findViewById(id);
      if (viewHomeVideo == null) {
        break missingId;
      }

      // The menu IDs are checked in numeric order, so if several are absent, view_menu1's absence
      // is reported before any higher-numbered one.
      id = R.id.view_menu1;
      ZhangWeiMenuView viewMenu1 = rootView.findViewById(id);
      if (viewMenu1 == null) {
        break missingId;
      }

      id = R.id.view_menu2;
      ZhangWeiMenuView viewMenu2 = rootView.findViewById(id);
      if (viewMenu2 == null) {
        break missingId;
      }

      id = R.id.view_menu3;
      ZhangWeiMenuView viewMenu3 = rootView.findViewById(id);
      if (viewMenu3 == null) {
        break missingId;
      }

      id = R.id.view_menu4;
      ZhangWeiMenuView viewMenu4 = rootView.findViewById(id);
      if (viewMenu4 == null) {
        break missingId;
      }

      id = R.id.view_menu5;
      ZhangWeiMenuView viewMenu5 = rootView.findViewById(id);
      if (viewMenu5 == null) {
        break missingId;
      }

      id = R.id.view_menu6;
      ZhangWeiMenuView viewMenu6 = rootView.findViewById(id);
      if (viewMenu6 == null) {
        break missingId;
      }

      id = R.id.view_menu7;
      ZhangWeiMenuView viewMenu7 = rootView.findViewById(id);
      if (viewMenu7 == null) {
        break missingId;
      }

      id = R.id.view_menu8;
      ZhangWeiMenuView viewMenu8 = rootView.findViewById(id);
      if (viewMenu8 == null) {
        break missingId;
      }

      id = R.id.view_time_divider;
      View viewTimeDivider = rootView.findViewById(id);
      if (viewTimeDivider == null) {
        break missingId;
      }

      id = R.id.view_video_text_bg;
      View viewVideoTextBg = rootView.findViewById(id);
      if (viewVideoTextBg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityHotelZhangWeiMountainBinding((ConstraintLayout) rootView,
          bannerBackground, ivLogo, ivWelcomeWeather1, ivWelcomeWeather2, marqueeText, tvDate,
          tvTime, tvWelcomeContent, tvWelcomeTemperature, viewHomeVideo, viewMenu1, viewMenu2,
          viewMenu3, viewMenu4, viewMenu5, viewMenu6, viewMenu7, viewMenu8, viewTimeDivider,
          viewVideoTextBg);
    }
    // getResourceName yields the fully qualified resource name, with package and type, so the
    // message pinpoints which ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
