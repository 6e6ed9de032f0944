/*
 * Connects SmartControlKtActivity's five layout views to its fields and clears them again. The
 * one-argument constructor searches from the activity window's decor view. Each lookup fails with
 * an exception naming the field if its id is absent or has another view type. unbind nulls the
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class SmartControlKtActivity_ViewBinding implements Unbinder {
  private SmartControlKtActivity target;

  @UiThread
  public SmartControlKtActivity_ViewBinding(SmartControlKtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartControlKtActivity_ViewBinding(SmartControlKtActivity target, View source) {
    this.target = target;

    // The quoted field names only label the error message; the id and class do the lookup.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
    target.tvHomeNum = Utils.findRequiredViewAsType(source, R.id.tv_home_number, "field 'tvHomeNum'", TextView.class);
    target.lvTypes = Utils.findRequiredViewAsType(source, R.id.lv_smart_control_types, "field 'lvTypes'", ListView.class);
    target.tvRoomHint = Utils.findRequiredViewAsType(source, R.id.tv_current_room, "field 'tvRoomHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartControlKtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvMenuName = null;
    target.tvHomeNum = null;
    target.lvTypes = null;
    target.tvRoomHint = null;
  }
}
