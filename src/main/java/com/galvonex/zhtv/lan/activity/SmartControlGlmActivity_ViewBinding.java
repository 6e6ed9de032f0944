/*
 * Connects the activity's annotated view fields to its layout and later disconnects them. The
 * constructor looks up each view by id in the given root, which defaults to the window's decor
 * view, and assigns it to the matching field. unbind sets those fields to null and clears the
 * target, so calling it a second time throws.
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

public class SmartControlGlmActivity_ViewBinding implements Unbinder {
  private SmartControlGlmActivity target;

  @UiThread
  public SmartControlGlmActivity_ViewBinding(SmartControlGlmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartControlGlmActivity_ViewBinding(SmartControlGlmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted field name labels that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
    target.tvHomeNum = Utils.findRequiredViewAsType(source, R.id.tv_home_number, "field 'tvHomeNum'", TextView.class);
    target.lvTypes = Utils.findRequiredViewAsType(source, R.id.lv_smart_control_types, "field 'lvTypes'", ListView.class);
    target.tvRoomHint = Utils.findRequiredViewAsType(source, R.id.tv_current_room, "field 'tvRoomHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartControlGlmActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvMenuName = null;
    target.tvHomeNum = null;
    target.lvTypes = null;
    target.tvRoomHint = null;
  }
}
