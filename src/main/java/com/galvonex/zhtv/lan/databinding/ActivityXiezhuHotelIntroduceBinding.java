/*
 * Collects the eighteen child views of the activity_xiezhu_hotel_introduce layout: a banner,
 * images, two RelativeLayouts and many TextViews. They sit under a FrameLayout root, in one
 * object. inflate builds the tree and always defers to bind. bind looks up every ID in turn,
 * building the object only when all exist. Otherwise it throws NullPointerException that names the
 * first missing ID, so a caller holding an instance can use any field without null checks.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public final class ActivityXiezhuHotelIntroduceBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. It comes from the cast in bind, so it is the exact view
   * passed in, not a copy.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerImage;

  @NonNull
  public final ImageView icTitleIcon;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final RelativeLayout rlBottomTip;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvIntroduceContent;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  /**
   * The constructor is private, so the only way to obtain an instance is through bind, directly or
   * via inflate, after every lookup has succeeded.
   */
  private ActivityXiezhuHotelIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerImage, @NonNull ImageView icTitleIcon, @NonNull ImageView ivBg,
      @NonNull ImageView ivHotelLog, @NonNull ImageView ivOk, @NonNull ImageView ivOrientation,
      @NonNull RelativeLayout rlBottomTip, @NonNull RelativeLayout rlTop, @NonNull TextView tvCity,
      @NonNull TextView tvIntroduceContent, @NonNull TextView tvIntroduceTitle,
      @NonNull TextView tvOk, @NonNull TextView tvOrientation, @NonNull TextView tvRoom,
      @NonNull TextView tvTel, @NonNull TextView tvTemperature, @NonNull TextView tvTime,
      @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.icTitleIcon = icTitleIcon;
    this.ivBg = ivBg;
    this.ivHotelLog = ivHotelLog;
    this.ivOk = ivOk;
    this.ivOrientation = ivOrientation;
    this.rlBottomTip = rlBottomTip;
    this.rlTop = rlTop;
    this.tvCity = tvCity;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvOk = tvOk;
    this.tvOrientation = tvOrientation;
    this.tvRoom = tvRoom;
    this.tvTel = tvTel;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiezhuHotelIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiezhuHotelIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. Attaching with true would return the parent, not the
    // root, and the cast to FrameLayout in bind would then act on the wrong view.
    View root = inflater.inflate(R.layout.activity_xiezhu_hotel_introduce, parent, false);
    if (attachToParent) {
      // Calling addView on a null parent here throws NullPointerException, so a caller passing
      // true must also pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiezhuHotelIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps straight to the resource-name lookup below, skipping
    // construction.
    missingId: {
      id = R.id.banner_image;
      Banner bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.ic_title_icon;
      ImageView icTitleIcon = rootView.findViewById(id);
      if (icTitleIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_hotel_log;
      ImageView ivHotelLog = rootView.findViewById(id);
      if (ivHotelLog == null) {
        break missingId;
      }

      // findViewById returns the first match it reaches in the tree. If this layout held two views
      // with this ID, only that one would be bound.
      id = R.id.iv_ok;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_orientation;
      ImageView ivOrientation = rootView.findViewById(id);
      if (ivOrientation == null) {
        break missingId;
      }

      id = R.id.rl_bottom_tip;
      RelativeLayout rlBottomTip = rootView.findViewById(id);
      if (rlBottomTip == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_introduce_content;
      TextView tvIntroduceContent = rootView.findViewById(id);
      if (tvIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tv_introduce_title;
      TextView tvIntroduceTitle = rootView.findViewById(id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Example: every lookup through tv_ok succeeds but tv_orientation is absent. Then id equals
      // R.id.tv_orientation at the break, and the lookups for tv_room through tv_weather are
      // skipped.
      id = R.id.tv_orientation;
      TextView tvOrientation = rootView.findViewById(id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = rootView.findViewById(id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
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

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // The cast to FrameLayout is the last check; a root of another type throws
      // ClassCastException after all eighteen lookups passed.
      return new ActivityXiezhuHotelIntroduceBinding((FrameLayout) rootView, bannerImage,
          icTitleIcon, ivBg, ivHotelLog, ivOk, ivOrientation, rlBottomTip, rlTop, tvCity,
          tvIntroduceContent, tvIntroduceTitle, tvOk, tvOrientation, tvRoom, tvTel, tvTemperature,
          tvTime, tvWeather);
    }
    // The ID still set from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
