/*
 * Connects a HospitalStyle5Activity's fourteen view fields to the views with matching resource ids
 * and clears them again, implementing ButterKnife's Unbinder. The constructor performs every
 * lookup at once. unbind nulls the same fields and forgets the activity, so each binding can be
 * unbound only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class HospitalStyle5Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already unbound.
   */
  private HospitalStyle5Activity target;

  @UiThread
  public HospitalStyle5Activity_ViewBinding(HospitalStyle5Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalStyle5Activity_ViewBinding(HospitalStyle5Activity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing under source
    // or the view has another class. bgBanner is found under R.id.banner, and the layout must
    // contain all fourteen ids.
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgBanner'", Banner.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.ivTel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_scene, "field 'tvWeather'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalStyle5Activity target = this.target;
    // Calling unbind twice fails here, because the reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset, so the activity stops holding its views. A
    // new field needs a matching line in both places.
    target.ivLog = null;
    target.bgBanner = null;
    target.tvOrientation = null;
    target.tvOk = null;
    target.ivTel = null;
    target.tvTel = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvCity = null;
    target.tvWeather = null;
    target.tvTemperature = null;
    target.bottomMenu = null;
  }
}
