/*
 * Looks up each view of WelcomeActivity3 by id and stores it in the matching field, then clears
 * those fields on unbind. The one-argument constructor uses the window's decor view as the root
 * for every lookup.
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class WelcomeActivity3_ViewBinding implements Unbinder {
  private WelcomeActivity3 target;

  @UiThread
  public WelcomeActivity3_ViewBinding(WelcomeActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity3_ViewBinding(WelcomeActivity3 target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is not in the
    // layout or the view has another type, naming the field in the message.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_welcome_bg, "field 'bgBanner'", Banner.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_welcome_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_welcome_date, "field 'tvDate'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_welcome_temperature, "field 'tvTemperature'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_welcome_city, "field 'tvCity'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'marqueeText'", TvMarqueeText2.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLog'", ImageView.class);
    target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
    target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity3 target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    // After these lines the activity no longer holds any of its bound views.
    target.bgBanner = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvTemperature = null;
    target.tvCity = null;
    target.marqueeText = null;
    target.ivLog = null;
    target.btnLanguage2 = null;
    target.btnLanguage1 = null;
  }
}
