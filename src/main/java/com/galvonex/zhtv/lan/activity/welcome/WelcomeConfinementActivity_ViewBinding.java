/*
 * Connects WelcomeConfinementActivity's nine view fields to views in its layout and clears them
 * again. Either constructor can be used, one searching the activity's decor view and the other a
 * given root. unbind may run only once.
 */
package com.galvonex.zhtv.lan.activity.welcome;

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
  /**
   * Holds the activity until unbind. A null value marks the bindings as cleared.
   */
  private WelcomeConfinementActivity target;

  @UiThread
  public WelcomeConfinementActivity_ViewBinding(WelcomeConfinementActivity target) {
    // The decor view is used as the root, so every id is searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeConfinementActivity_ViewBinding(WelcomeConfinementActivity target, View source) {
    this.target = target;

    // Each lookup names its field for the library's error message when a view cannot be bound.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.welcomeBanner = Utils.findRequiredViewAsType(source, R.id.welcome_banner, "field 'welcomeBanner'", Banner.class);
    // Field names differ from ids here: tv_welcome_title binds to tvTitle, and btn_ok, below,
    // binds to btnEnter.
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
    // Calling unbind a second time throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of its bound views.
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
