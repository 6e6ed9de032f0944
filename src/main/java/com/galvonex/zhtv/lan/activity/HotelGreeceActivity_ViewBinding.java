/*
 * Connects HotelGreeceActivity's view fields to the views of its layout and clears them again. The
 * constructor looks up each of the eight ids under a root view, checks the view's type and assigns
 * it to the matching field. unbind nulls those fields and may be called only once for each
 * binding.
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

public class HotelGreeceActivity_ViewBinding implements Unbinder {
  private HotelGreeceActivity target;

  @UiThread
  public HotelGreeceActivity_ViewBinding(HotelGreeceActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelGreeceActivity_ViewBinding(HotelGreeceActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes findRequiredViewAsType throw with the field
    // named in the message.
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bgBanner'", Banner.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelGreeceActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks the binding as cleared before the fields are nulled.
    this.target = null;

    target.ivLog = null;
    target.bgBanner = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvCity = null;
    target.tvTemperature = null;
    target.bottomMenu = null;
    target.marqueeText = null;
  }
}
