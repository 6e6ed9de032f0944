/*
 * Finds the six required views of the activity, starting from its decor view or a given root view,
 * and assigns them to its fields. unbind nulls those same fields and clears the stored target
 * first, so a second call throws IllegalStateException.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.owen.widget.TvListView;
import com.galvonex.zhtv.lan.R;

public class ViewRecordsActivity_ViewBinding implements Unbinder {
  private ViewRecordsActivity target;

  @UiThread
  public ViewRecordsActivity_ViewBinding(ViewRecordsActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewRecordsActivity_ViewBinding(ViewRecordsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or of another type; the string names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'listView'", TvListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_apps, "field 'gridView'", GridView.class);
    target.lastView = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'lastView'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewRecordsActivity target = this.target;
    // The reference is cleared before the fields, so any later unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listView = null;
    target.gridView = null;
    target.lastView = null;
    target.ivIcon = null;
    target.tvContent = null;
  }
}
