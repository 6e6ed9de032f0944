/*
 * Connects ten fields of ShoppingActivity2 to their views: the background, scene name, cart text
 * and frame, top menu grid, three product images, bottom menu and order count. The constructor
 * looks each one up by id under a source view. unbind nulls the same ten fields and drops the
 * target, so the binding can be used only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class ShoppingActivity2_ViewBinding implements Unbinder {
  private ShoppingActivity2 target;

  @UiThread
  public ShoppingActivity2_ViewBinding(ShoppingActivity2 target) {
    // With only the activity given, its window's decor view is the root that every lookup
    // searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingActivity2_ViewBinding(ShoppingActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another type. Changing a field's
    // type here needs the same change in the layout.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_shopping_bg, "field 'ivBg'", ImageView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart, "field 'tvCart'", TextView.class);
    target.topGrid = Utils.findRequiredViewAsType(source, R.id.gv_top_menu, "field 'topGrid'", GridView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.iv_left_good, "field 'leftImage'", ImageView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.iv_right_good, "field 'rightImage'", ImageView.class);
    target.middleImage = Utils.findRequiredViewAsType(source, R.id.iv_middle_good, "field 'middleImage'", ImageView.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.shopping_bottom_menu, "field 'bottomMenu'", LinearLayout.class);
    target.flCart = Utils.findRequiredViewAsType(source, R.id.fl_shopping_cart, "field 'flCart'", FrameLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail before it touches any field.
    this.target = null;

    target.ivBg = null;
    target.tvSceneName = null;
    target.tvCart = null;
    target.topGrid = null;
    target.leftImage = null;
    target.rightImage = null;
    target.middleImage = null;
    target.bottomMenu = null;
    target.flCart = null;
    target.tvOrderNum = null;
  }
}
