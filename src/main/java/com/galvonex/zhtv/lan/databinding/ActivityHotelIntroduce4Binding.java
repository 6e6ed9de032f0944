/*
 * Gives typed access to the views of the activity_hotel_introduce4 layout. Either inflate overload
 * builds the tree from that layout and hands its root to bind, which looks up seventeen required
 * views by id and passes them, with the root, to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. A binding is built only when every lookup succeeds, so
 * none of its fields is ever null; otherwise bind throws and no instance exists.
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

public final class ActivityHotelIntroduce4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field here, this is final and set once from a lookup that bind already
   * checked, so callers need no null checks.
   */
  @NonNull
  public final FrameLayout flIntroduceType;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final ImageView ivImage;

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
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvHomeTime;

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

  /**
   * Private, so bind is the only way in; it stores the references unchecked and relies on bind to
   * have rejected nulls.
   */
  private ActivityHotelIntroduce4Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flIntroduceType, @NonNull ImageView ivBg, @NonNull ImageView ivHotelLog,
      @NonNull ImageView ivImage, @NonNull ImageView ivOk, @NonNull ImageView ivOrientation,
      @NonNull ListView lvIntroduceType, @NonNull RelativeLayout rlBottomTip,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCity, @NonNull TextView tvHomeDate,
      @NonNull TextView tvHomeTime, @NonNull TextView tvOk, @NonNull TextView tvOrientation,
      @NonNull TextView tvRoom, @NonNull TextView tvTel, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.flIntroduceType = flIntroduceType;
    this.ivBg = ivBg;
    this.ivHotelLog = ivHotelLog;
    this.ivImage = ivImage;
    this.ivOk = ivOk;
    this.ivOrientation = ivOrientation;
    this.lvIntroduceType = lvIntroduceType;
    this.rlBottomTip = rlBottomTip;
    this.rlTop = rlTop;
    this.tvCity = tvCity;
    this.tvHomeDate = tvHomeDate;
    this.tvHomeTime = tvHomeTime;
    this.tvOk = tvOk;
    this.tvOrientation = tvOrientation;
    this.tvRoom = tvRoom;
    this.tvTel = tvTel;
    this.tvTemperature = tvTemperature;
  }

  /**
   * Declared as FrameLayout rather than View, so callers get the layout root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelIntroduce4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is left to the explicit addView below instead of the inflater, because inflating
   * with attach set returns the parent rather than the layout's own root, and bind needs that
   * root. The parent is still passed so the root gets layout parameters suited to it. When
   * attachToParent is true the parent must be non-null, as addView is called on it directly.
   */
  @NonNull
  public static ActivityHotelIntroduce4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotel_introduce4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelIntroduce4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id just tried; the return at the block's end is reached only after all seventeen
    // lookups succeed.
    missingId: {
      id = R.id.fl_introduce_type;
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

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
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

      id = R.id.tv_home_date;
      TextView tvHomeDate = rootView.findViewById(id);
      if (tvHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_home_time;
      TextView tvHomeTime = rootView.findViewById(id);
      if (tvHomeTime == null) {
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

      // The cast requires the tree's root itself to be a FrameLayout; any other root type fails
      // here with ClassCastException even though every lookup passed.
      return new ActivityHotelIntroduce4Binding((FrameLayout) rootView, flIntroduceType, ivBg,
          ivHotelLog, ivImage, ivOk, ivOrientation, lvIntroduceType, rlBottomTip, rlTop, tvCity,
          tvHomeDate, tvHomeTime, tvOk, tvOrientation, tvRoom, tvTel, tvTemperature);
    }
    // Example: if fl_introduce_type is found but iv_bg is not, id equals R.id.iv_bg on leaving the
    // block, so the message ends with the full resource name of iv_bg instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
