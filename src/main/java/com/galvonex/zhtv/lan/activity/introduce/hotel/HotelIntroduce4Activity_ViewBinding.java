/*
 * Binds the twelve views of HotelIntroduce4Activity to its fields by id with ButterKnife, and sets
 * all of them back to null on unbind. Each lookup fails if the id is absent or the view has
 * another type, and the error message names the field. The one-argument constructor searches the
 * activity window's decor view, so the content view must already be set when binding happens.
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

import com.galvonex.zhtv.lan.R;

public class HotelIntroduce4Activity_ViewBinding implements Unbinder {
  private HotelIntroduce4Activity target;

  @UiThread
  public HotelIntroduce4Activity_ViewBinding(HotelIntroduce4Activity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelIntroduce4Activity_ViewBinding(HotelIntroduce4Activity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivIntroduce'", ImageView.class);
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_introduce_type, "field 'lvType'", ListView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_home_date, "field 'tvDate'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelIntroduce4Activity target = this.target;
    // A second unbind throws. target is cleared right after this check, so every later call fails
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity sees null views. Its handler checks lvType for null before
    // selecting, so a queued tick that arrives later does nothing.
    target.ivBg = null;
    target.ivLog = null;
    target.ivIntroduce = null;
    target.lvType = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvCity = null;
    target.tvTemperature = null;
    target.tvOrientation = null;
    target.tvOk = null;
    target.tvRoom = null;
    target.tvTel = null;
  }
}
