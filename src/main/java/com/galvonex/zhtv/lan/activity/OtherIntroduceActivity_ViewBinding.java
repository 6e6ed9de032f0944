/*
 * Binds OtherIntroduceActivity's six view fields to views looked up by id under a root view, which
 * by default is the window's decor view, and sets them to null again on unbind. Each lookup is
 * required, so a missing id or a view of the wrong type fails at binding time, with the field's
 * name in the message.
 */
package com.galvonex.zhtv.lan.activity;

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
    // The decor view is the root of the whole window, so every bound id is searched for under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherIntroduceActivity_ViewBinding(OtherIntroduceActivity target, View source) {
    this.target = target;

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
    // unbind works once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLog = null;
    target.tvType = null;
    target.tvRoom = null;
    target.listView = null;
    target.gridView = null;
    target.tvNoData = null;
  }
}
