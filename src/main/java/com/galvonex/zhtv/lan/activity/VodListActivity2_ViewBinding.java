/*
 * Assigns VodListActivity2's eight view fields by looking up their ids under a root view, and
 * clears those fields again on unbind. Each lookup uses findRequiredViewAsType, which fails with
 * the field name when the view is missing or has the wrong type.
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

public class VodListActivity2_ViewBinding implements Unbinder {
  private VodListActivity2 target;

  @UiThread
  public VodListActivity2_ViewBinding(VodListActivity2 target) {
    // The one-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodListActivity2_ViewBinding(VodListActivity2 target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_vod_list_bg, "field 'ivBg'", ImageView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.topTabLayout = Utils.findRequiredViewAsType(source, R.id.topTab, "field 'topTabLayout'", TvTabLayout.class);
    target.filmGrid = Utils.findRequiredViewAsType(source, R.id.grid_film, "field 'filmGrid'", GridView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_movie_count, "field 'tvCount'", TextView.class);
    target.tvPageIndicator = Utils.findRequiredViewAsType(source, R.id.tv_page_indicator, "field 'tvPageIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodListActivity2 target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLog = null;
    target.tvSceneName = null;
    target.topTabLayout = null;
    target.filmGrid = null;
    target.tvNoData = null;
    target.tvCount = null;
    target.tvPageIndicator = null;
  }
}
