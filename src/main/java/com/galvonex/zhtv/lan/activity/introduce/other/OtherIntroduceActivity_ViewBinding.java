/*
 * Binds the six views of `OtherIntroduceActivity` to its fields by resource id and clears them
 * again on `unbind`.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class OtherIntroduceActivity_ViewBinding implements Unbinder {
  private OtherIntroduceActivity target;

  @UiThread
  public OtherIntroduceActivity_ViewBinding(OtherIntroduceActivity target) {
    // Binds against the activity's whole decor view, so any view in its layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherIntroduceActivity_ViewBinding(OtherIntroduceActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if an id is absent or has a different view type, so a layout
    // without these views fails at bind time.
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_other_introduce_hotel_log, "field 'ivLog'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_introduce_type, "field 'tvType'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoom'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_introduce_type, "field 'listView'", ListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_content_list, "field 'gridView'", GridView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherIntroduceActivity target = this.target;
    // `unbind` works only once, because the target reference is cleared and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means later code that uses these views after unbinding fails with a
    // NullPointerException.
    target.ivLog = null;
    target.tvType = null;
    target.tvRoom = null;
    target.listView = null;
    target.gridView = null;
    target.tvNoData = null;
  }
}
