/*
 * Binds the watch-record screen's six views into VodRecordActivity fields and nulls them in
 * unbind(). These are the clear and back buttons, the record grid, the empty-state text, the title
 * and the long-press hint.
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

public class VodRecordActivity_ViewBinding implements Unbinder {
  private VodRecordActivity target;

  @UiThread
  public VodRecordActivity_ViewBinding(VodRecordActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodRecordActivity_ViewBinding(VodRecordActivity target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of another class throws at bind time rather than
    // later on use.
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear_record, "field 'tvClear'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_record_list, "field 'gridView'", GridView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tvNoRecord'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPressDelete = Utils.findRequiredViewAsType(source, R.id.tv_press_delete, "field 'mTvPressDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodRecordActivity target = this.target;
    // target is cleared before the fields, so calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClear = null;
    target.tvBack = null;
    target.gridView = null;
    target.tvNoRecord = null;
    target.mTvTitle = null;
    target.mTvPressDelete = null;
  }
}
