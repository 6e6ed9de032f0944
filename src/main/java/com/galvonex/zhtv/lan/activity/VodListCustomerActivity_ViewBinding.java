/*
 * Binds the five views of the customer video-list screen onto a VodListCustomerActivity's fields
 * and clears them again. unbind may run only once; a second call throws.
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
import com.galvonex.zhtv.lan.widget.MemoryListView;

public class VodListCustomerActivity_ViewBinding implements Unbinder {
  private VodListCustomerActivity target;

  @UiThread
  public VodListCustomerActivity_ViewBinding(VodListCustomerActivity target) {
    // Searching from the decor view means any id in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodListCustomerActivity_ViewBinding(VodListCustomerActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming its field if the id is missing or the view
    // has another type, so a mismatched layout fails here at bind time.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'listView'", MemoryListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_movie_list, "field 'gridView'", GridView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodListCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivBg = null;
    target.listView = null;
    target.gridView = null;
    target.tvNoData = null;
    target.tvTitle = null;
  }
}
