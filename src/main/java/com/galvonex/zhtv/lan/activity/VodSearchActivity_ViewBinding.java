/*
 * Binds eleven views of VodSearchActivity's layout to its fields by id and clears them all again
 * on unbind.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class VodSearchActivity_ViewBinding implements Unbinder {
  private VodSearchActivity target;

  @UiThread
  public VodSearchActivity_ViewBinding(VodSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodSearchActivity_ViewBinding(VodSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view
    // has a different type.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearch'", TextView.class);
    target.clearLayout = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'clearLayout'", LinearLayout.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'deleteLayout'", LinearLayout.class);
    target.gvSearch = Utils.findRequiredViewAsType(source, R.id.gv_search_key, "field 'gvSearch'", GridView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", Button.class);
    target.tvSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'tvSearchTip'", TextView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_page_indicator, "field 'tvPageIndicator'", TextView.class);
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    target.mTvBackspace = Utils.findRequiredViewAsType(source, R.id.tv_backspace, "field 'mTvBackspace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodSearchActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds views after unbinding.
    target.tvSearch = null;
    target.clearLayout = null;
    target.deleteLayout = null;
    target.gvSearch = null;
    target.backBtn = null;
    target.tvSearchTip = null;
    target.gvList = null;
    target.tvNoData = null;
    target.tvPageIndicator = null;
    target.mTvClear = null;
    target.mTvBackspace = null;
  }
}
