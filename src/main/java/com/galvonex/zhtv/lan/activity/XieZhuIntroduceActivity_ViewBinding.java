/*
 * Binds and releases the view fields of XieZhuIntroduceActivity by resource id. A constructor
 * looks up each of the fifteen views under a source view and assigns them to the activity's
 * fields. unbind later sets all of them to null. Binding must happen before the activity touches
 * any view field, and unbind may run only once.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class XieZhuIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private XieZhuIntroduceActivity target;

  @UiThread
  public XieZhuIntroduceActivity_ViewBinding(XieZhuIntroduceActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieZhuIntroduceActivity_ViewBinding(XieZhuIntroduceActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. ButterKnife
    // raises an error naming the given field description when the view is missing or has the wrong
    // type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_hotel_log, "field 'ivLog'", ImageView.class);
    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce_image, "field 'ivIntroduce'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_introduce_type_title, "field 'ivTitle'", ImageView.class);
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_introduce_type, "field 'lvType'", ListView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_introduce_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'tvContent'", TextView.class);
    target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieZhuIntroduceActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the activity's null checks
    // on tvTime, lvType and the weather views allow for this state.
    target.ivBg = null;
    target.ivLog = null;
    target.ivIntroduce = null;
    target.ivTitle = null;
    target.lvType = null;
    target.tvTime = null;
    target.tvCity = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvOrientation = null;
    target.tvOk = null;
    target.tvRoom = null;
    target.tvTel = null;
  }
}
