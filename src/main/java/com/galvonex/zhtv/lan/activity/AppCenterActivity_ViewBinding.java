/*
 * Binder for the app centre screen: it finds the app grid, the tip text and the title text by id,
 * stores them in the activity, and clears them again in unbind.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class AppCenterActivity_ViewBinding implements Unbinder {
  private AppCenterActivity target;

  @UiThread
  public AppCenterActivity_ViewBinding(AppCenterActivity target) {
    // The decor view is used as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppCenterActivity_ViewBinding(AppCenterActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_apps, "field 'gridView'", GridView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.app_center_tip, "field 'tvTip'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.app_center, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppCenterActivity target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tvTip = null;
    target.tvTitle = null;
  }
}
