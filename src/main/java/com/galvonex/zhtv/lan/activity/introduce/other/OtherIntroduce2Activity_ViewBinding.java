/*
 * Fills the five @BindView fields of OtherIntroduce2Activity by looking each id up under a root
 * view and casting it to the field's type, and clears them again in unbind.
 */
package com.galvonex.zhtv.lan.activity.introduce.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.galvonex.zhtv.lan.R;

public class OtherIntroduce2Activity_ViewBinding implements Unbinder {
  private OtherIntroduce2Activity target;

  @UiThread
  public OtherIntroduce2Activity_ViewBinding(OtherIntroduce2Activity target) {
    // Uses the window's decor view as root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherIntroduce2Activity_ViewBinding(OtherIntroduce2Activity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name goes into
    // that error message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.introduceImage = Utils.findRequiredViewAsType(source, R.id.iv_introduce_img, "field 'introduceImage'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_sub_menu, "field 'listView'", ListView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'tvIntroduce'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", TvRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherIntroduce2Activity target = this.target;
    // A second unbind throws because target is nulled after the first; afterwards the activity's
    // view fields are null, which its null checks on listView and introduceImage allow for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.introduceImage = null;
    target.listView = null;
    target.tvIntroduce = null;
    target.recyclerView = null;
  }
}
