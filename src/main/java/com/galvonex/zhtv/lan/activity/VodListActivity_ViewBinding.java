/*
 * Binds nine view fields of VodListActivity, including a MemoryListView and a search EditText, to
 * views found by id, and clears them in unbind. The lookups run in the two-argument constructor;
 * the one-argument form calls it with the window's decor view as the root.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.MemoryListView;

public class VodListActivity_ViewBinding implements Unbinder {
  private VodListActivity target;

  @UiThread
  public VodListActivity_ViewBinding(VodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodListActivity_ViewBinding(VodListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // without any of these ids fails when binding rather than later.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_movie_count, "field 'tvCount'", TextView.class);
    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_movie_page_indicator, "field 'tvPageIndicator'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_movie, "field 'etSearch'", EditText.class);
    target.mLV = Utils.findRequiredViewAsType(source, R.id.video_type, "field 'mLV'", MemoryListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_movie_list, "field 'gridView'", GridView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'ivClear'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodListActivity target = this.target;
    // Throws on a repeated call because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding its views once unbound.
    target.ivBg = null;
    target.tvCount = null;
    target.tvPageIndicator = null;
    target.etSearch = null;
    target.mLV = null;
    target.gridView = null;
    target.searchLayout = null;
    target.ivClear = null;
    target.tvNoData = null;
  }
}
