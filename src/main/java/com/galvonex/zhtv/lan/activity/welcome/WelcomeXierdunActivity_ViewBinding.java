/*
 * Binds nine views of WelcomeXierdunActivity to its fields by resource id: the banner, the two
 * language buttons, the marquee text, the OK hint, temperature, city, time and date. Butter
 * Knife's findRequiredViewAsType throws if a view is missing or has a type other than the one
 * given. The quoted field description is used in that error message. unbind nulls every field and
 * can run only once.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class WelcomeXierdunActivity_ViewBinding implements Unbinder {
  private WelcomeXierdunActivity target;

  @UiThread
  public WelcomeXierdunActivity_ViewBinding(WelcomeXierdunActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeXierdunActivity_ViewBinding(WelcomeXierdunActivity target, View source) {
    this.target = target;

    // A layout without any of these ids fails at bind time rather than later with a null field.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.welcome_bg_banner, "field 'bgBanner'", Banner.class);
    target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
    target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.tv_welcome_text, "field 'welcomeText'", TvMarqueeText2.class);
    target.tvOkTip = Utils.findRequiredViewAsType(source, R.id.tv_ok_key_tip, "field 'tvOkTip'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeXierdunActivity target = this.target;
    // The target is cleared by the first unbind, so a repeated call throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgBanner = null;
    target.btnLanguage1 = null;
    target.btnLanguage2 = null;
    target.welcomeText = null;
    target.tvOkTip = null;
    target.tvTemperature = null;
    target.tvCity = null;
    target.tvTime = null;
    target.tvDate = null;
  }
}
