/*
 * Connects HotelXieZhuActivity's eight annotated view fields to the views of its layout, and
 * clears them again in unbind(). When no other root is given, the search starts from the window's
 * decor view.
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

public class HotelXieZhuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind().
   */
  private HotelXieZhuActivity target;

  @UiThread
  public HotelXieZhuActivity_ViewBinding(HotelXieZhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelXieZhuActivity_ViewBinding(HotelXieZhuActivity target, View source) {
    this.target = target;

    // Each field is required. If the id is missing from source, or the view is of another class,
    // binding fails at once with the quoted field name, so the activity's layout must provide all
    // eight views.
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgBanner'", Banner.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelXieZhuActivity target = this.target;
    // Calling unbind() twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLog = null;
    target.bgBanner = null;
    target.tvTime = null;
    target.tvCity = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.bottomMenu = null;
    target.marqueeText = null;
  }
}
