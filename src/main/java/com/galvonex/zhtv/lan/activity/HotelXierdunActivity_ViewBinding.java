/*
 * Connects HotelXierdunActivity's ten annotated view fields to the views of its layout, searching
 * the window's decor view unless another root is given. unbind() sets them to null again so the
 * binder no longer reaches the activity.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class HotelXierdunActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); a null value means the bindings are gone.
   */
  private HotelXierdunActivity target;

  @UiThread
  public HotelXierdunActivity_ViewBinding(HotelXierdunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelXierdunActivity_ViewBinding(HotelXierdunActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id, or a view of another class, fails here with
    // the quoted field name in the error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'ivBg'", ImageView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_home_log, "field 'ivLog'", ImageView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'dateLayout'", LinearLayout.class);
    // dividerView is declared as a plain View, so it is found without a class check.
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.hotel_bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelXierdunActivity target = this.target;
    // A second unbind() throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLog = null;
    target.marqueeText = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.dateLayout = null;
    target.dividerView = null;
    target.bottomMenu = null;
    target.fragmentContainer = null;
  }
}
