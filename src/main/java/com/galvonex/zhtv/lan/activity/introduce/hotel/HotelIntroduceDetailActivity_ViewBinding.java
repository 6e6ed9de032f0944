/*
 * Looks up the banner view of the detail layout for HotelIntroduceDetailActivity and clears that
 * field on unbind.
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class HotelIntroduceDetailActivity_ViewBinding implements Unbinder {
  private HotelIntroduceDetailActivity target;

  @UiThread
  public HotelIntroduceDetailActivity_ViewBinding(HotelIntroduceDetailActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelIntroduceDetailActivity_ViewBinding(HotelIntroduceDetailActivity target,
      View source) {
    this.target = target;

    // Fails when the view is absent or is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.introduce_detail_banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelIntroduceDetailActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
