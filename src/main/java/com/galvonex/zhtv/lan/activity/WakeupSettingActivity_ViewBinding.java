/*
 * Binds eighteen views of WakeupSettingActivity's layout to its fields by id: a function label, a
 * time layout, year through minute fields, the content text, day, hour and minute counts with
 * their unit labels, confirm and cancel buttons and two hint texts. unbind sets each one back to
 * null.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class WakeupSettingActivity_ViewBinding implements Unbinder {
  private WakeupSettingActivity target;

  @UiThread
  public WakeupSettingActivity_ViewBinding(WakeupSettingActivity target) {
    // Looks up every view under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WakeupSettingActivity_ViewBinding(WakeupSettingActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if its id is absent or the
    // view is not of the stated type, so the layout must contain all eighteen ids.
    target.tvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'tvFunctionName'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_wake_up_content, "field 'tvContent'", TextView.class);
    target.tvDiffDay = Utils.findRequiredViewAsType(source, R.id.tv_day_number, "field 'tvDiffDay'", TextView.class);
    target.tvDiffHour = Utils.findRequiredViewAsType(source, R.id.tv_hour_number, "field 'tvDiffHour'", TextView.class);
    target.tvDiffMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute_number, "field 'tvDiffMinute'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.mTvConfirmReminder = Utils.findRequiredViewAsType(source, R.id.tv_confirm_reminder, "field 'mTvConfirmReminder'", TextView.class);
    target.mTvWakeHint = Utils.findRequiredViewAsType(source, R.id.tv_wake_hint, "field 'mTvWakeHint'", TextView.class);
    target.mTvDayUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_unit, "field 'mTvDayUnit'", TextView.class);
    target.mTvHourUnit = Utils.findRequiredViewAsType(source, R.id.tv_hour_unit, "field 'mTvHourUnit'", TextView.class);
    target.mTvMinuteUnit = Utils.findRequiredViewAsType(source, R.id.tv_minute_unit, "field 'mTvMinuteUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WakeupSettingActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so that nothing in the activity refers to its views after unbinding.
    target.tvFunctionName = null;
    target.timeLayout = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvContent = null;
    target.tvDiffDay = null;
    target.tvDiffHour = null;
    target.tvDiffMinute = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.mTvConfirmReminder = null;
    target.mTvWakeHint = null;
    target.mTvDayUnit = null;
    target.mTvHourUnit = null;
    target.mTvMinuteUnit = null;
  }
}
