/*
 * Connects the background banner and the menu grid of the mobile terminal layout to
 * MobileTerminalActivity's fields, and clears both fields on unbind. The one-argument constructor
 * searches from the window's decor view. A second unbind throws.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.galvonex.zhtv.lan.R;

public class MobileTerminalActivity_ViewBinding implements Unbinder {
  private MobileTerminalActivity target;

  @UiThread
  public MobileTerminalActivity_ViewBinding(MobileTerminalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileTerminalActivity_ViewBinding(MobileTerminalActivity target, View source) {
    this.target = target;

    target.bgBanner = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bgBanner'", Banner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_menu_list, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileTerminalActivity target = this.target;
    // Because target is nulled on the first call, this check turns a double unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgBanner = null;
    target.gridView = null;
  }
}
