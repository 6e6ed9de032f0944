/*
 * Connects the activity's annotated view fields to the inflated layout: the constructor looks up
 * each of the fourteen views by id and assigns it, and unbind sets every one back to null.
 * Construction must happen after the layout exists, and unbind may be called only once per
 * instance.
 */
package com.galvonex.zhtv.lan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class AppSettingsActivity_ViewBinding implements Unbinder {
  private AppSettingsActivity target;

  @UiThread
  public AppSettingsActivity_ViewBinding(AppSettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSettingsActivity_ViewBinding(AppSettingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when a view id is missing or the view has
    // another type, so the layout must contain every one of these ids.
    target.tvSelectPlatForm = Utils.findRequiredViewAsType(source, R.id.tv_select_platform, "field 'tvSelectPlatForm'", TextView.class);
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac_value, "field 'tvDeviceMac'", TextView.class);
    target.tvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tv_device_model_value, "field 'tvDeviceModel'", TextView.class);
    target.tvServerIp = Utils.findRequiredViewAsType(source, R.id.tv_service_ip, "field 'tvServerIp'", TextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.tvAppVersionName = Utils.findRequiredViewAsType(source, R.id.tv_app_version_value, "field 'tvAppVersionName'", TextView.class);
    target.etServerIp = Utils.findRequiredViewAsType(source, R.id.et_server_ip, "field 'etServerIp'", EditText.class);
    target.etRoomNum = Utils.findRequiredViewAsType(source, R.id.et_room_number, "field 'etRoomNum'", EditText.class);
    target.tvScanCode = Utils.findRequiredViewAsType(source, R.id.tv_scan_qr_code, "field 'tvScanCode'", TextView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    target.tvRestartAppHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_restart_app, "field 'tvRestartAppHint'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", Button.class);
    target.btnSystemSettings = Utils.findRequiredViewAsType(source, R.id.btn_system_settings, "field 'btnSystemSettings'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppSettingsActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvSelectPlatForm = null;
    target.tvDeviceMac = null;
    target.tvDeviceModel = null;
    target.tvServerIp = null;
    target.tvRoomNum = null;
    target.tvAppVersionName = null;
    target.etServerIp = null;
    target.etRoomNum = null;
    target.tvScanCode = null;
    target.ivQRCode = null;
    target.tvRestartAppHint = null;
    target.btnSave = null;
    target.btnClear = null;
    target.btnSystemSettings = null;
  }
}
