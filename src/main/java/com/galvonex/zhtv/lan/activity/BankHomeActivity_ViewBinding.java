/*
 * Binds the twelve view fields of BankHomeActivity, including the banner, the menu line and the
 * marquee, to views found by id under a root view, and clears them all on unbind. The one-argument
 * constructor takes the window's decor view as the root, so the lookups work only after the
 * activity's content is set.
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class BankHomeActivity_ViewBinding implements Unbinder {
  private BankHomeActivity target;

  @UiThread
  public BankHomeActivity_ViewBinding(BankHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankHomeActivity_ViewBinding(BankHomeActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of the wrong class raises an exception whose
    // message names the field.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'ivLogo'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvTemperatureSign = Utils.findRequiredViewAsType(source, R.id.tv_temperature_sign, "field 'tvTemperatureSign'", TextView.class);
    target.ivWeatherIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon1, "field 'ivWeatherIcon1'", ImageView.class);
    target.ivWeatherIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon2, "field 'ivWeatherIcon2'", ImageView.class);
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgBanner'", Banner.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'menuLayout'", LinearLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.tv_marquee_text, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankHomeActivity target = this.target;
    // Unbinding twice throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its views after unbind; any use of them afterwards
    // sees null.
    target.ivLogo = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tvWeather = null;
    target.tvTemperature = null;
    target.tvTemperatureSign = null;
    target.ivWeatherIcon1 = null;
    target.ivWeatherIcon2 = null;
    target.bgBanner = null;
    target.menuLayout = null;
    target.marqueeText = null;
  }
}
