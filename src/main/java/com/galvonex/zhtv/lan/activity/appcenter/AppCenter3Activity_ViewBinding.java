/*
 * Binds the three views of AppCenter3Activity by id from a root view and clears them again in
 * unbind. findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.galvonex.zhtv.lan.activity.appcenter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class AppCenter3Activity_ViewBinding implements Unbinder {
  private AppCenter3Activity target;

  @UiThread
  public AppCenter3Activity_ViewBinding(AppCenter3Activity target) {
    // With no explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppCenter3Activity_ViewBinding(AppCenter3Activity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.app_center, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.app_center_tip, "field 'tvTip'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_apps, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppCenter3Activity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTip = null;
    target.gridView = null;
  }
}
