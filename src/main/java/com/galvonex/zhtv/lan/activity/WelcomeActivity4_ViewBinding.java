/*
 * Connects WelcomeActivity4's bound view fields to views in its layout, and later clears them. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id with findRequiredViewAsType, which throws when a view is missing or has the
 * wrong type. unbind sets every field and the stored target to null, so a second call throws
 * IllegalStateException.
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class WelcomeActivity4_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks bindings that are already cleared.
   */
  private WelcomeActivity4 target;

  @UiThread
  public WelcomeActivity4_ViewBinding(WelcomeActivity4 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity4_ViewBinding(WelcomeActivity4 target, View source) {
    this.target = target;

    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_welcome_bg, "field 'bgBanner'", Banner.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.tv_welcome_text, "field 'marqueeText'", TvMarqueeText2.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
    target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is what its own null checks guard
    // against.
    target.bgBanner = null;
    target.marqueeText = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvTemperature = null;
    target.ivWeather = null;
    target.btnLanguage1 = null;
    target.btnLanguage2 = null;
  }
}
