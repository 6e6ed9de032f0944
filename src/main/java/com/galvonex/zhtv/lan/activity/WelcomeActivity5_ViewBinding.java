/*
 * Binds each view field of WelcomeActivity5 to its view in the layout when constructed, and clears
 * those fields again in unbind. Each lookup is required and type-checked, so a missing id or a
 * view of another class fails at bind time with the field name in the message.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class WelcomeActivity5_ViewBinding implements Unbinder {
  private WelcomeActivity5 target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public WelcomeActivity5_ViewBinding(WelcomeActivity5 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity5_ViewBinding(WelcomeActivity5 target, View source) {
    this.target = target;

    // One line per bound field; adding a @BindView field needs a matching line here and a null
    // assignment in unbind.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_welcome_bg, "field 'ivBg'", ImageView.class);
    target.welcomeBanner = Utils.findRequiredViewAsType(source, R.id.banner_welcome, "field 'welcomeBanner'", Banner.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLog'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_welcome_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_welcome_date, "field 'tvDate'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_welcome_temperature, "field 'tvTemperature'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_welcome_city, "field 'tvCity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_text, "field 'tvContent'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_welcome_content, "field 'scrollView'", ScrollView.class);
    target.btnLanguage1 = Utils.findRequiredViewAsType(source, R.id.btn_language1, "field 'btnLanguage1'", Button.class);
    target.btnLanguage2 = Utils.findRequiredViewAsType(source, R.id.btn_language2, "field 'btnLanguage2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity5 target = this.target;
    // unbind works only once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields become null after unbinding, which is why WelcomeActivity5 null-checks views inside
    // its delayed runnables and clock task.
    target.ivBg = null;
    target.welcomeBanner = null;
    target.ivLog = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvTemperature = null;
    target.tvCity = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.scrollView = null;
    target.btnLanguage1 = null;
    target.btnLanguage2 = null;
  }
}
