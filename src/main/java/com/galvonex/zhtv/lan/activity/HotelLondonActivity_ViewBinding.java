/*
 * Binds the views of HotelLondonActivity's layout, including the banners, clock, weather, WiFi
 * block, marquee and bottom menu, to the activity's fields. It clears them again on unbind. Each
 * field is looked up by resource id and cast to its declared type. The binding must be created
 * before the activity reads any of these fields, and it can be unbound only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class HotelLondonActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, and that null marks the binding as already cleared.
   */
  private HotelLondonActivity target;

  @UiThread
  public HotelLondonActivity_ViewBinding(HotelLondonActivity target) {
    // Looks views up from the window's decor view, so the content layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelLondonActivity_ViewBinding(HotelLondonActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the field, so
    // each id here must exist in the layout with the matching view type.
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bgBanner'", Banner.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'adBanner'", Banner.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_hotel_scene, "field 'tvScene'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The WiFi container and its four text views are bound separately; hideWifiInfo hides only the
    // container.
    target.wifiLayout = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'wifiLayout'", LinearLayout.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    target.tvWifiNameTip = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name_tip, "field 'tvWifiNameTip'", TextView.class);
    target.tvWifiPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd_tip, "field 'tvWifiPwdTip'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelLondonActivity target = this.target;
    // Calling unbind a second time fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer references its views.
    target.bgBanner = null;
    target.adBanner = null;
    target.tvScene = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.tvDate = null;
    target.tvTime = null;
    target.wifiLayout = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.tvWifiNameTip = null;
    target.tvWifiPwdTip = null;
    target.marqueeText = null;
    target.bottomMenu = null;
  }
}
