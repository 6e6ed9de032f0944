/*
 * Finds thirteen views of a HotelNetherlandsActivity by id and stores each in the field with the
 * same name, then clears all of them on unbind. The one-argument constructor searches the window
 * decor view. The other constructor searches a root view the caller gives it. The unbind method
 * may be called once per instance.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class HotelNetherlandsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs. After that it is null, which marks the bindings as released.
   */
  private HotelNetherlandsActivity target;

  @UiThread
  public HotelNetherlandsActivity_ViewBinding(HotelNetherlandsActivity target) {
    // Searching from the decor view finds views anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelNetherlandsActivity_ViewBinding(HotelNetherlandsActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view has a different type. So activity_hotel_netherlands must contain every one of these
    // ids.
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgBanner'", Banner.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_hotel_scene, "field 'tvScene'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoom'", TextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd, "field 'tvWifiPwd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather_scene, "field 'tvWeather'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.ll_menus, "field 'menuLayout'", LinearLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelNetherlandsActivity target = this.target;
    // Stops a second unbind with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes the guard above fire on any repeated call.
    this.target = null;

    // Nulling these fields means the activity no longer references the views.
    target.ivLog = null;
    target.bgBanner = null;
    target.tvScene = null;
    target.tvRoom = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvCity = null;
    target.tvWeather = null;
    target.tvTemperature = null;
    target.menuLayout = null;
    target.marqueeText = null;
  }
}
