/*
 * Binder for the second app centre screen. It looks up the background image, the menu row and the
 * left and right bottom menu entries, each an icon and a name inside a layout, and stores them in
 * the activity's fields. unbind nulls those fields and the activity reference, and a second unbind
 * throws.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class AppCenterActivity2_ViewBinding implements Unbinder {
  private AppCenterActivity2 target;

  @UiThread
  public AppCenterActivity2_ViewBinding(AppCenterActivity2 target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppCenterActivity2_ViewBinding(AppCenterActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, naming the
    // field from the quoted text.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'menuLayout'", LinearLayout.class);
    // The bottom-left and bottom-right groups are bound as RelativeLayouts; changing their layout
    // class in the XML breaks this cast at bind time.
    target.bottomLeftMenu = Utils.findRequiredViewAsType(source, R.id.bottom_left, "field 'bottomLeftMenu'", RelativeLayout.class);
    target.leftMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu_left, "field 'leftMenuIcon'", ImageView.class);
    target.leftMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name_left, "field 'leftMenuName'", TextView.class);
    target.bottomRightMenu = Utils.findRequiredViewAsType(source, R.id.bottom_right, "field 'bottomRightMenu'", RelativeLayout.class);
    target.rightMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu_right, "field 'rightMenuIcon'", ImageView.class);
    target.rightMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name_right, "field 'rightMenuName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppCenterActivity2 target = this.target;
    // Guards against a second unbind; clearing target first drops the binding's hold on the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.menuLayout = null;
    target.bottomLeftMenu = null;
    target.leftMenuIcon = null;
    target.leftMenuName = null;
    target.bottomRightMenu = null;
    target.rightMenuIcon = null;
    target.rightMenuName = null;
  }
}
