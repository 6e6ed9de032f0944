/*
 * Fills the activity's view fields from a view tree and sets them to null again on unbind. The
 * constructor looks up each field by its layout id and the type it requires. unbind resets the
 * fields and can run only once per binding.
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
import com.galvonex.zhtv.lan.widget.TvMarqueeText2;

public class HospitalVodListActivity_ViewBinding implements Unbinder {
  private HospitalVodListActivity target;

  @UiThread
  public HospitalVodListActivity_ViewBinding(HospitalVodListActivity target) {
    // Without an explicit source, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalVodListActivity_ViewBinding(HospitalVodListActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup throw, with a message naming the
    // field it was meant for.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", TvMarqueeText2.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'listView'", MemoryListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_movie_list, "field 'gridView'", GridView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation_key_tip, "field 'tvOrientation'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok_key_tip, "field 'tvOk'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back_key_tip, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalVodListActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, activity code that runs later, such as queryAdData's callback,
    // has to check them before use.
    target.ivBg = null;
    target.ivLog = null;
    target.marqueeText = null;
    target.listView = null;
    target.gridView = null;
    target.tvNoData = null;
    target.tvScene = null;
    target.tvOrientation = null;
    target.tvOk = null;
    target.tvBack = null;
  }
}
