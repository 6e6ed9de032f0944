/*
 * Binds the five views of the HotelIntroduce2Activity layout to its @BindView fields and clears
 * them again in unbind().
 */
package com.galvonex.zhtv.lan.activity.introduce.hotel;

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

public class HotelIntroduce2Activity_ViewBinding implements Unbinder {
  private HotelIntroduce2Activity target;

  @UiThread
  public HotelIntroduce2Activity_ViewBinding(HotelIntroduce2Activity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelIntroduce2Activity_ViewBinding(HotelIntroduce2Activity target, View source) {
    this.target = target;

    // Every lookup is required and throws IllegalStateException naming the quoted field if the id
    // is missing or the view is of another type. The ids must match the @BindView annotations on
    // the activity.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_sub_menu, "field 'listView'", ListView.class);
    target.ivIntroduceImage = Utils.findRequiredViewAsType(source, R.id.iv_introduce_img, "field 'ivIntroduceImage'", ImageView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'tvIntroduce'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", TvRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelIntroduce2Activity target = this.target;
    // A second unbind() fails here, because the first call nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its Handler callback checks
    // listView before using it.
    target.ivBg = null;
    target.listView = null;
    target.ivIntroduceImage = null;
    target.tvIntroduce = null;
    target.recyclerView = null;
  }
}
