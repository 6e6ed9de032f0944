/*
 * Binds the activity's six view fields to their layout views by id, and clears them again in
 * unbind. The one-argument constructor searches the window's decor view. Each lookup goes through
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind nulls
 * the stored target first, so a second call throws IllegalStateException.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class HospitalUrgentCallActivity_ViewBinding implements Unbinder {
  private HospitalUrgentCallActivity target;

  @UiThread
  public HospitalUrgentCallActivity_ViewBinding(HospitalUrgentCallActivity target) {
    // The decor view must already hold the activity's content layout when this runs, or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalUrgentCallActivity_ViewBinding(HospitalUrgentCallActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_hospital_logo, "field 'ivLogo'", ImageView.class);
    target.ivUrgentCall = Utils.findRequiredViewAsType(source, R.id.iv_urgent_call, "field 'ivUrgentCall'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_os_time, "field 'tvTime'", TextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_urgent_call, "field 'btnCall'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalUrgentCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.ivBg = null;
    target.ivLogo = null;
    target.ivUrgentCall = null;
    target.tvTime = null;
    target.tvRoomNum = null;
    target.btnCall = null;
  }
}
