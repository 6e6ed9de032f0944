/*
 * Binds the two views of HotelIntroduce3Activity to its fields by id with ButterKnife, and sets
 * them back to null on unbind. A lookup fails if the id is missing or the view has another type.
 * The one-argument constructor searches the activity window's decor view.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class HotelIntroduce3Activity_ViewBinding implements Unbinder {
  private HotelIntroduce3Activity target;

  @UiThread
  public HotelIntroduce3Activity_ViewBinding(HotelIntroduce3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelIntroduce3Activity_ViewBinding(HotelIntroduce3Activity target, View source) {
    this.target = target;

    target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelIntroduce3Activity target = this.target;
    // A second unbind throws. target is cleared right after this check, so every later call fails
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImage = null;
    target.gridView = null;
  }
}
