/*
 * Fills the activity's annotated view fields: the constructors look up each id under a root view
 * and cast it to the field's type, and unbind clears the same fields so that a second unbind
 * fails.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class WelcomeConfinementActivity_ViewBinding implements Unbinder {
  private WelcomeConfinementActivity target;

  @UiThread
  public WelcomeConfinementActivity_ViewBinding(WelcomeConfinementActivity target) {
    // With only the activity given, its window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeConfinementActivity_ViewBinding(WelcomeConfinementActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or has another type, and the message names the
    // field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.welcomeBanner = Utils.findRequiredViewAsType(source, R.id.welcome_banner, "field 'welcomeBanner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvTitle'", TextView.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeatherIcon'", ImageView.class);
    target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnEnter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeConfinementActivity target = this.target;
    // target is cleared first, so a repeated unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.welcomeBanner = null;
    target.tvTitle = null;
    target.tvWelcome = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvTemperature = null;
    target.ivWeatherIcon = null;
    target.btnEnter = null;
  }
}
