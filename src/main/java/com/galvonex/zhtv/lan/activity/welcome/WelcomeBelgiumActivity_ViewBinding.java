/*
 * Assigns WelcomeBelgiumActivity's fourteen view fields from its window decor view or from a
 * supplied root view, and clears them again on unbind(). Each field is looked up independently by
 * id, so the order of the assignments has no effect.
 */
package com.galvonex.zhtv.lan.activity.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class WelcomeBelgiumActivity_ViewBinding implements Unbinder {
  private WelcomeBelgiumActivity target;

  @UiThread
  public WelcomeBelgiumActivity_ViewBinding(WelcomeBelgiumActivity target) {
    // Uses the activity window's decor view as the root, so each id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeBelgiumActivity_ViewBinding(WelcomeBelgiumActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws with the quoted field name if the id is missing or
    // the view is not the stated class. bgBanner, the Wi-Fi views and btnCenter must therefore all
    // exist in the bound view tree.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_welcome_log, "field 'ivLog'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_welcome_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_welcome_content, "field 'tvContent'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_welcome_content, "field 'scrollView'", ScrollView.class);
    target.wifiLayout = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'wifiLayout'", LinearLayout.class);
    target.tvWifiAccount = Utils.findRequiredViewAsType(source, R.id.tv_wifi_account, "field 'tvWifiAccount'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    target.btnCenter = Utils.findRequiredViewAsType(source, R.id.btn_center, "field 'btnCenter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeBelgiumActivity target = this.target;
    // Clearing this.target before the fields means a repeated unbind() throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, which releases the views the activity was holding.
    target.bgBanner = null;
    target.ivLog = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.tvCity = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.scrollView = null;
    target.wifiLayout = null;
    target.tvWifiAccount = null;
    target.tvWifiPwd = null;
    target.btnCenter = null;
  }
}
