/*
 * Binds the views of the army video-list screen onto the fields of a VodListArmyActivity and later
 * clears them. The constructor looks up twelve views by id in a source view and stores each one in
 * its field, so the activity can use them once construction returns. unbind nulls the same fields
 * and the stored target, and it may run only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.widget.tab.TvTabLayout;

public class VodListArmyActivity_ViewBinding implements Unbinder {
  private VodListArmyActivity target;

  @UiThread
  public VodListArmyActivity_ViewBinding(VodListArmyActivity target) {
    // With no source view given, the lookups search the activity window's decor view, so any id in
    // the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodListArmyActivity_ViewBinding(VodListArmyActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type. A layout change that drops or retypes one of these views therefore fails at
    // bind time rather than later.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TvTabLayout.class);
    target.typeLv = Utils.findRequiredViewAsType(source, R.id.elv_video_types, "field 'typeLv'", ExpandableListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_video_list, "field 'gridView'", GridView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_movie, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'ivClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodListArmyActivity target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLogo = null;
    target.tvTime = null;
    target.tvWeather = null;
    target.tvDate = null;
    target.tabLayout = null;
    target.typeLv = null;
    target.gridView = null;
    target.tvNoData = null;
    target.searchLayout = null;
    target.etSearch = null;
    target.ivClear = null;
  }
}
