/*
 * Looks up the title, tip and grid views of AppListActivity by id and stores them in its fields,
 * then clears them again in unbind, which may only run once.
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

public class AppListActivity_ViewBinding implements Unbinder {
  private AppListActivity target;

  @UiThread
  public AppListActivity_ViewBinding(AppListActivity target) {
    // Without an explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppListActivity_ViewBinding(AppListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.app_list, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.app_list_tip, "field 'tvTip'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.app_grid_new, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppListActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTip = null;
    target.gridView = null;
  }
}
