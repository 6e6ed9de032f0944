/*
 * Binds VodListActivity3's annotated view fields to views looked up by id, and clears them again
 * in unbind. The one-argument constructor passes the activity window's decor view as the lookup
 * root. unbind nulls every bound field and may run only once per binding.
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
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public class VodListActivity3_ViewBinding implements Unbinder {
  private VodListActivity3 target;

  @UiThread
  public VodListActivity3_ViewBinding(VodListActivity3 target) {
    // Using the decor view as the root lets the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodListActivity3_ViewBinding(VodListActivity3 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the field name is
    // given in the message. A layout change that drops any of these ids therefore fails at bind
    // time.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_vod_bg, "field 'ivBg'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_vod_type, "field 'tabLayout'", TvTabLayout.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_movie_list, "field 'gridView'", GridView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodListActivity3 target = this.target;
    // A second unbind throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ivBg = null;
    target.tabLayout = null;
    target.ivRecommend = null;
    target.ivRecord = null;
    target.ivSearch = null;
    target.gridView = null;
    target.tvNoData = null;
    target.tvRecommend = null;
    target.tvRecord = null;
    target.tvSearch = null;
  }
}
