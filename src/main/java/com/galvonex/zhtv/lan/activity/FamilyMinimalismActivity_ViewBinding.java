/*
 * Binds the nine views of FamilyMinimalismActivity's layout to its fields and clears them on
 * unbind. The one-argument constructor searches from the window's decor view. Each lookup throws
 * if its id is missing or the view has another class. unbind works once per binding, because it
 * nulls target first and a second call throws.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class FamilyMinimalismActivity_ViewBinding implements Unbinder {
  private FamilyMinimalismActivity target;

  @UiThread
  public FamilyMinimalismActivity_ViewBinding(FamilyMinimalismActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyMinimalismActivity_ViewBinding(FamilyMinimalismActivity target, View source) {
    this.target = target;

    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.bgBanner, "field 'bgBanner'", Banner.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_hotel_scene, "field 'tvScene'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    // Both ad banners and the menu list are required too, so the layout must contain banner1,
    // banner2 and lv_menu.
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMinimalismActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these activity fields, such as the banner calls in onPause, would
    // find null.
    target.bgBanner = null;
    target.tvScene = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.tvTime = null;
    target.marqueeText = null;
    target.banner1 = null;
    target.banner2 = null;
    target.lvMenu = null;
  }
}
