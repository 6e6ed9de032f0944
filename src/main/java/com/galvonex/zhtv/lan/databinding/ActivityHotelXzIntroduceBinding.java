/*
 * Holds typed references to the views of the introduce-screen layout, a FrameLayout root with
 * nineteen required child views. The inflate overloads inflate
 * R.layout.activity_hotel_xz_introduce and hand the root to bind. bind looks up every child by ID
 * in a fixed order and either builds the binding or throws on the first ID it cannot find. The
 * result is immutable: each field is final and set once by the private constructor, so callers
 * read views straight from the public fields.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;

/**
 * Instances exist only through bind, so every public field refers to a view that was found under
 * the root at bind time.
 */
public final class ActivityHotelXzIntroduceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flIntroduceType;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final ImageView ivIntroduceImage;

  @NonNull
  public final ImageView ivIntroduceTypeTitle;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivOrientation;

  @NonNull
  public final ListView lvIntroduceType;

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
   * Every argument must already be non-null, because bind only reaches this call after each lookup
   * succeeded.
   */
  private ActivityHotelXzIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flIntroduceType, @NonNull ImageView ivBg, @NonNull ImageView ivHotelLog,
      @NonNull ImageView ivIntroduceImage, @NonNull ImageView ivIntroduceTypeTitle,
      @NonNull ImageView ivOk, @NonNull ImageView ivOrientation, @NonNull ListView lvIntroduceType,
      @NonNull RelativeLayout rlBottomTip, @NonNull RelativeLayout rlTop, @NonNull TextView tvCity,
      @NonNull TextView tvIntroduceContent, @NonNull TextView tvIntroduceTitle,
      @NonNull TextView tvOk, @NonNull TextView tvOrientation, @NonNull TextView tvRoom,
      @NonNull TextView tvTel, @NonNull TextView tvTemperature, @NonNull TextView tvTime,
      @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.flIntroduceType = flIntroduceType;
    this.ivBg = ivBg;
    this.ivHotelLog = ivHotelLog;
    this.ivIntroduceImage = ivIntroduceImage;
    this.ivIntroduceTypeTitle = ivIntroduceTypeTitle;
    this.ivOk = ivOk;
    this.ivOrientation = ivOrientation;
    this.lvIntroduceType = lvIntroduceType;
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
  public static ActivityHotelXzIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelXzIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so that it, and not the parent, is the returned
    // view; attaching happens in the separate step below.
    View root = inflater.inflate(R.layout.activity_hotel_xz_introduce, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelXzIntroduceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Lookups stop at the first missing view, so the exception names only that one; later IDs are
    // not checked.
    missingId: {
      id = R.id.fl_introduce_type;
      // findViewById's generic result is cast to the local's type, so a view with this ID but of
      // another class throws ClassCastException rather than breaking out.
      FrameLayout flIntroduceType = rootView.findViewById(id);
      if (flIntroduceType == null) {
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

      id = R.id.iv_introduce_image;
      ImageView ivIntroduceImage = rootView.findViewById(id);
      if (ivIntroduceImage == null) {
        break missingId;
      }

      id = R.id.iv_introduce_type_title;
      ImageView ivIntroduceTypeTitle = rootView.findViewById(id);
      if (ivIntroduceTypeTitle == null) {
        break missingId;
      }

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

      id = R.id.lv_introduce_type;
      ListView lvIntroduceType = rootView.findViewById(id);
      if (lvIntroduceType == null) {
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

      // Casting rootView requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHotelXzIntroduceBinding((FrameLayout) rootView, flIntroduceType, ivBg,
          ivHotelLog, ivIntroduceImage, ivIntroduceTypeTitle, ivOk, ivOrientation, lvIntroduceType,
          rlBottomTip, rlTop, tvCity, tvIntroduceContent, tvIntroduceTitle, tvOk, tvOrientation,
          tvRoom, tvTel, tvTemperature, tvTime, tvWeather);
    }
    // getResourceName returns the full name, including package and type, so the message identifies
    // the exact ID that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
