/*
 * Connects five view fields of HospitalDoctorIntroduceDetailActivity to views found by id. The
 * root is the activity's decor view unless another view is passed in. unbind sets the fields to
 * null, and a second unbind throws IllegalStateException.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class HospitalDoctorIntroduceDetailActivity_ViewBinding implements Unbinder {
  private HospitalDoctorIntroduceDetailActivity target;

  @UiThread
  public HospitalDoctorIntroduceDetailActivity_ViewBinding(HospitalDoctorIntroduceDetailActivity target) {
    // The layout must already be attached to the window for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDoctorIntroduceDetailActivity_ViewBinding(HospitalDoctorIntroduceDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw. The field name string only
    // appears in that message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_introduce_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_introduce_title, "field 'tvTitle'", TextView.class);
    target.ivIntroducePic = Utils.findRequiredViewAsType(source, R.id.iv_hospital_introduce, "field 'ivIntroducePic'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_hospital_introduce_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDoctorIntroduceDetailActivity target = this.target;
    // target is cleared before the fields so that only the first unbind does any work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvTitle = null;
    target.ivIntroducePic = null;
    target.tvDoctorName = null;
    target.tvContent = null;
  }
}
