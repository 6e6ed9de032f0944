/*
 * Connects HotelRomeV5Activity's five view fields to views found by id under a root view and
 * clears them on unbind. Each lookup throws if the view is missing or has the wrong type.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class HotelRomeV5Activity_ViewBinding implements Unbinder {
  private HotelRomeV5Activity target;

  @UiThread
  public HotelRomeV5Activity_ViewBinding(HotelRomeV5Activity target) {
    // The window's decor view is used as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelRomeV5Activity_ViewBinding(HotelRomeV5Activity target, View source) {
    this.target = target;

    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDateWeek = Utils.findRequiredViewAsType(source, R.id.tv_date_week, "field 'tvDateWeek'", TextView.class);
    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bgBanner'", Banner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_menus, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelRomeV5Activity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marqueeText = null;
    target.tvTime = null;
    target.tvDateWeek = null;
    target.bgBanner = null;
    target.gridView = null;
  }
}
