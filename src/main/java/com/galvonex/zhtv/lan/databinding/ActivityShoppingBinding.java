/*
 * Binds the views of the activity_shopping layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each of seventeen child views by id in a fixed order, checks each one, and
 * calls the private constructor only when all are present, so every public field is set once and
 * is never null. A missing view stops the search at the first gap and raises an exception naming
 * that id. The root must be a FrameLayout, since bind casts it and any other root type fails with
 * a ClassCastException.
 */
package com.galvonex.zhtv.lan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.MemoryListView;

public final class ActivityShoppingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same View
   * object that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvGoodList;

  @NonNull
  public final ImageView ivHotelLog;

  @NonNull
  public final ImageView ivShoppingBg;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final ImageView ivShoppingWeather;

  /**
   * Typed as the app's own MemoryListView, so the lv_good_type element in the layout must be that
   * class or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MemoryListView lvGoodType;

  @NonNull
  public final TextView tvKeyBackTip;

  @NonNull
  public final TextView tvKeyOkTip;

  @NonNull
  public final TextView tvKeyOrientationTip;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOrderCheckOut;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvShoppingCity;

  @NonNull
  public final TextView tvShoppingSystemTime;

  @NonNull
  public final TextView tvShoppingTemperature;

  @NonNull
  public final TextView tvShoppingWeather;

  @NonNull
  public final TextView tvTelNumber;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and each
   * final field is set exactly once here.
   */
  private ActivityShoppingBinding(@NonNull FrameLayout rootView, @NonNull GridView gvGoodList,
      @NonNull ImageView ivHotelLog, @NonNull ImageView ivShoppingBg,
      @NonNull ImageView ivShoppingCart, @NonNull ImageView ivShoppingWeather,
      @NonNull MemoryListView lvGoodType, @NonNull TextView tvKeyBackTip,
      @NonNull TextView tvKeyOkTip, @NonNull TextView tvKeyOrientationTip,
      @NonNull TextView tvNoData, @NonNull TextView tvOrderCheckOut, @NonNull TextView tvOrderNum,
      @NonNull TextView tvShoppingCity, @NonNull TextView tvShoppingSystemTime,
      @NonNull TextView tvShoppingTemperature, @NonNull TextView tvShoppingWeather,
      @NonNull TextView tvTelNumber) {
    this.rootView = rootView;
    this.gvGoodList = gvGoodList;
    this.ivHotelLog = ivHotelLog;
    this.ivShoppingBg = ivShoppingBg;
    this.ivShoppingCart = ivShoppingCart;
    this.ivShoppingWeather = ivShoppingWeather;
    this.lvGoodType = lvGoodType;
    this.tvKeyBackTip = tvKeyBackTip;
    this.tvKeyOkTip = tvKeyOkTip;
    this.tvKeyOrientationTip = tvKeyOrientationTip;
    this.tvNoData = tvNoData;
    this.tvOrderCheckOut = tvOrderCheckOut;
    this.tvOrderNum = tvOrderNum;
    this.tvShoppingCity = tvShoppingCity;
    this.tvShoppingSystemTime = tvShoppingSystemTime;
    this.tvShoppingTemperature = tvShoppingTemperature;
    this.tvShoppingWeather = tvShoppingWeather;
    this.tvTelNumber = tvTelNumber;
  }

  /**
   * Returns the stored root; for bindings made by inflate, this is the freshly inflated tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets the inflater use parent only to build layout
    // params, while this method controls the attach step itself.
    View root = inflater.inflate(R.layout.activity_shopping, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly; when the flag is false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds an existing tree, not only one from inflate; rootView itself can match an id,
   * because findViewById checks the view it is called on as well as its descendants.
   */
  @NonNull
  public static ActivityShoppingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id behind. For example,
    // if iv_hotel_log is absent, gv_good_list succeeds, the second check breaks, id equals
    // R.id.iv_hotel_log, and the remaining fifteen views are never searched.
    missingId: {
      id = R.id.gv_good_list;
      GridView gvGoodList = rootView.findViewById(id);
      if (gvGoodList == null) {
        break missingId;
      }

      id = R.id.iv_hotel_log;
      ImageView ivHotelLog = rootView.findViewById(id);
      if (ivHotelLog == null) {
        break missingId;
      }

      id = R.id.iv_shopping_bg;
      ImageView ivShoppingBg = rootView.findViewById(id);
      if (ivShoppingBg == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      ImageView ivShoppingCart = rootView.findViewById(id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_shopping_weather;
      ImageView ivShoppingWeather = rootView.findViewById(id);
      if (ivShoppingWeather == null) {
        break missingId;
      }

      id = R.id.lv_good_type;
      MemoryListView lvGoodType = rootView.findViewById(id);
      if (lvGoodType == null) {
        break missingId;
      }

      id = R.id.tv_key_back_tip;
      TextView tvKeyBackTip = rootView.findViewById(id);
      if (tvKeyBackTip == null) {
        break missingId;
      }

      id = R.id.tv_key_ok_tip;
      TextView tvKeyOkTip = rootView.findViewById(id);
      if (tvKeyOkTip == null) {
        break missingId;
      }

      id = R.id.tv_key_orientation_tip;
      TextView tvKeyOrientationTip = rootView.findViewById(id);
      if (tvKeyOrientationTip == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_order_check_out;
      TextView tvOrderCheckOut = rootView.findViewById(id);
      if (tvOrderCheckOut == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_shopping_city;
      TextView tvShoppingCity = rootView.findViewById(id);
      if (tvShoppingCity == null) {
        break missingId;
      }

      id = R.id.tv_shopping_system_time;
      TextView tvShoppingSystemTime = rootView.findViewById(id);
      if (tvShoppingSystemTime == null) {
        break missingId;
      }

      id = R.id.tv_shopping_temperature;
      TextView tvShoppingTemperature = rootView.findViewById(id);
      if (tvShoppingTemperature == null) {
        break missingId;
      }

      id = R.id.tv_shopping_weather;
      TextView tvShoppingWeather = rootView.findViewById(id);
      if (tvShoppingWeather == null) {
        break missingId;
      }

      id = R.id.tv_tel_number;
      TextView tvTelNumber = rootView.findViewById(id);
      if (tvTelNumber == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast of rootView here is
      // the last point where a wrong layout type can fail.
      return new ActivityShoppingBinding((FrameLayout) rootView, gvGoodList, ivHotelLog,
          ivShoppingBg, ivShoppingCart, ivShoppingWeather, lvGoodType, tvKeyBackTip, tvKeyOkTip,
          tvKeyOrientationTip, tvNoData, tvOrderCheckOut, tvOrderNum, tvShoppingCity,
          tvShoppingSystemTime, tvShoppingTemperature, tvShoppingWeather, tvTelNumber);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view therefore fails here at bind time, not later on the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
