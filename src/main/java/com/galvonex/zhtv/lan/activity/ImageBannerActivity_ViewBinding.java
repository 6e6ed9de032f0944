/*
 * Fills the view fields of ImageBannerActivity from a view tree and clears them again. The
 * one-argument constructor searches the activity's window decor view; the two-argument one looks
 * up each id in the given tree and casts it to the field's type. A missing id or a wrong view type
 * fails at binding time, with the field name in the message. unbind() nulls the same eight fields
 * and the target reference, so it can run only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class ImageBannerActivity_ViewBinding implements Unbinder {
  private ImageBannerActivity target;

  @UiThread
  public ImageBannerActivity_ViewBinding(ImageBannerActivity target) {
    // The whole window is searched, so binding has to happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBannerActivity_ViewBinding(ImageBannerActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTemperatureStr = Utils.findRequiredViewAsType(source, R.id.tv_temperature_str, "field 'tvTemperatureStr'", TextView.class);
    target.ivWelcomeWeather1 = Utils.findRequiredViewAsType(source, R.id.iv_welcome_weather1, "field 'ivWelcomeWeather1'", ImageView.class);
    target.ivWelcomeWeather2 = Utils.findRequiredViewAsType(source, R.id.iv_welcome_weather2, "field 'ivWelcomeWeather2'", ImageView.class);
    target.tvWelcomeTemperature = Utils.findRequiredViewAsType(source, R.id.tv_welcome_temperature, "field 'tvWelcomeTemperature'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBannerActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvTemperatureStr = null;
    target.ivWelcomeWeather1 = null;
    target.ivWelcomeWeather2 = null;
    target.tvWelcomeTemperature = null;
    target.rootView = null;
  }
}
