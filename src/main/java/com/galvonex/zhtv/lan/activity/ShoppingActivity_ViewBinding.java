/*
 * Connects seventeen fields of ShoppingActivity to their views: the hotel logo, background, city,
 * temperature, weather text and icon, system time, checkout, cart icon, product type list, product
 * grid, order count, phone number, empty-data text and three key-hint texts. The constructor finds
 * each one by id under a source view. unbind nulls every one of those fields.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.MemoryListView;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // The one-argument form searches the activity's whole decor view, so every id must be present
    // in its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target, View source) {
    this.target = target;

    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_shopping_bg, "field 'ivBg'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_shopping_city, "field 'tvCity'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_shopping_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_shopping_weather, "field 'tvWeather'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_shopping_system_time, "field 'tvTime'", TextView.class);
    target.tvCheckOut = Utils.findRequiredViewAsType(source, R.id.tv_order_check_out, "field 'tvCheckOut'", TextView.class);
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_shopping_weather, "field 'ivWeatherIcon'", ImageView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'ivCart'", ImageView.class);
    // The product type list is bound as a MemoryListView, so the layout must use that widget for
    // lv_good_type or this lookup throws.
    target.typeList = Utils.findRequiredViewAsType(source, R.id.lv_good_type, "field 'typeList'", MemoryListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_good_list, "field 'gridView'", GridView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel_number, "field 'tvTel'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvOrientationTip = Utils.findRequiredViewAsType(source, R.id.tv_key_orientation_tip, "field 'tvOrientationTip'", TextView.class);
    target.tvOkTip = Utils.findRequiredViewAsType(source, R.id.tv_key_ok_tip, "field 'tvOkTip'", TextView.class);
    target.tvBackTip = Utils.findRequiredViewAsType(source, R.id.tv_key_back_tip, "field 'tvBackTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, the binding cannot be reused: any further unbind call throws at the null
    // check above.
    this.target = null;

    // Nulling the fields stops the activity from holding references to views after it is unbound.
    target.ivLog = null;
    target.ivBg = null;
    target.tvCity = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.tvTime = null;
    target.tvCheckOut = null;
    target.ivWeatherIcon = null;
    target.ivCart = null;
    target.typeList = null;
    target.gridView = null;
    target.tvOrderNum = null;
    target.tvTel = null;
    target.tvNoData = null;
    target.tvOrientationTip = null;
    target.tvOkTip = null;
    target.tvBackTip = null;
  }
}
