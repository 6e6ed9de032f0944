/*
 * Connects BankNetMienActivity's four annotated view fields to views found under a root view, and
 * unbind sets them back to null.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class BankNetMienActivity_ViewBinding implements Unbinder {
  private BankNetMienActivity target;

  @UiThread
  public BankNetMienActivity_ViewBinding(BankNetMienActivity target) {
    // When no root is given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankNetMienActivity_ViewBinding(BankNetMienActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'gridView'", GridView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankNetMienActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivBg = null;
    target.gridView = null;
    target.tvNoData = null;
  }
}
