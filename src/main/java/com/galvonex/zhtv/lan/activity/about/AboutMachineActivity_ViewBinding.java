/*
 * Ties each TextView field of AboutMachineActivity to its view in the layout and later releases
 * those references. The constructor searches the given root view for every id and assigns the
 * match to the matching field. unbind nulls every field and the stored target, so a second call
 * throws. Each lookup goes through findRequiredViewAsType, which throws when an id is missing or
 * the view is not a TextView. The layout ids, the fields and their @BindView annotations must
 * therefore stay in step.
 */
package com.galvonex.zhtv.lan.activity.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvonex.zhtv.lan.R;

public class AboutMachineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null marks the bindings as already cleared.
   */
  private AboutMachineActivity target;

  @UiThread
  public AboutMachineActivity_ViewBinding(AboutMachineActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched. The
    // content view must already be inflated, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller choose the root view that the ids are searched under.
   */
  @UiThread
  public AboutMachineActivity_ViewBinding(AboutMachineActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when this view cannot be
    // found or has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'mTvBasicInfo'", TextView.class);
    target.mTvModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_model_title, "field 'mTvModelTitle'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvMacTitle = Utils.findRequiredViewAsType(source, R.id.tv_mac_title, "field 'mTvMacTitle'", TextView.class);
    target.mTvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'mTvMac'", TextView.class);
    target.mTvWirelessMacTitle = Utils.findRequiredViewAsType(source, R.id.tv_wireless_mac_title, "field 'mTvWirelessMacTitle'", TextView.class);
    target.mTvWirelessMac = Utils.findRequiredViewAsType(source, R.id.tv_wireless_mac, "field 'mTvWirelessMac'", TextView.class);
    target.mTvSystemVersionTitle = Utils.findRequiredViewAsType(source, R.id.tv_system_version_title, "field 'mTvSystemVersionTitle'", TextView.class);
    target.mTvSystemVersion = Utils.findRequiredViewAsType(source, R.id.tv_system_version, "field 'mTvSystemVersion'", TextView.class);
    target.mTvWirelessNetInfo = Utils.findRequiredViewAsType(source, R.id.tv_wireless_net_info, "field 'mTvWirelessNetInfo'", TextView.class);
    target.mTvWirelessIpTitle = Utils.findRequiredViewAsType(source, R.id.tv_wireless_ip_title, "field 'mTvWirelessIpTitle'", TextView.class);
    target.mTvWirelessIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_wireless_ip_address, "field 'mTvWirelessIpAddress'", TextView.class);
    target.mTvWirelessNetMaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_wireless_net_mask_title, "field 'mTvWirelessNetMaskTitle'", TextView.class);
    target.mTvWirelessNetMask = Utils.findRequiredViewAsType(source, R.id.tv_wireless_net_mask, "field 'mTvWirelessNetMask'", TextView.class);
    target.mTvWirelessDefaultGatewayTitle = Utils.findRequiredViewAsType(source, R.id.tv_wireless_default_gateway_title, "field 'mTvWirelessDefaultGatewayTitle'", TextView.class);
    target.mTvWirelessDefaultGateway = Utils.findRequiredViewAsType(source, R.id.tv_wireless_default_gateway, "field 'mTvWirelessDefaultGateway'", TextView.class);
    target.mTvWirelessDnsTitle = Utils.findRequiredViewAsType(source, R.id.tv_wireless_dns_title, "field 'mTvWirelessDnsTitle'", TextView.class);
    target.mTvWirelessDns = Utils.findRequiredViewAsType(source, R.id.tv_wireless_dns, "field 'mTvWirelessDns'", TextView.class);
    // The id tv_net_info feeds the wired-section title field, so its name does not follow the
    // field name. A rename must keep the two matched.
    target.mTvWiredNetInfo = Utils.findRequiredViewAsType(source, R.id.tv_net_info, "field 'mTvWiredNetInfo'", TextView.class);
    target.mTvWiredIpTitle = Utils.findRequiredViewAsType(source, R.id.tv_wired_ip_title, "field 'mTvWiredIpTitle'", TextView.class);
    target.mTvWiredIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_wired_ip_address, "field 'mTvWiredIpAddress'", TextView.class);
    target.mTvWiredNetMaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_wired_net_mask_title, "field 'mTvWiredNetMaskTitle'", TextView.class);
    target.mTvWiredNetMask = Utils.findRequiredViewAsType(source, R.id.tv_wired_net_mask, "field 'mTvWiredNetMask'", TextView.class);
    target.mTvWiredDefaultGatewayTitle = Utils.findRequiredViewAsType(source, R.id.tv_wired_default_gateway_title, "field 'mTvWiredDefaultGatewayTitle'", TextView.class);
    target.mTvWiredDefaultGateway = Utils.findRequiredViewAsType(source, R.id.tv_wired_default_gateway, "field 'mTvWiredDefaultGateway'", TextView.class);
    target.mTvWiredDnsTitle = Utils.findRequiredViewAsType(source, R.id.tv_wired_dns_title, "field 'mTvWiredDnsTitle'", TextView.class);
    target.mTvWiredDns = Utils.findRequiredViewAsType(source, R.id.tv_wired_dns, "field 'mTvWiredDns'", TextView.class);
    target.mTvNetworkInterfaceMac = Utils.findRequiredViewAsType(source, R.id.tv_network_interface_mac, "field 'mTvNetworkInterfaceMac'", TextView.class);
    target.mTvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'mTvDeviceMac'", TextView.class);
    target.mTvUseMac = Utils.findRequiredViewAsType(source, R.id.tv_use_mac, "field 'mTvUseMac'", TextView.class);
    target.mTvMac2 = Utils.findRequiredViewAsType(source, R.id.tv_mac2, "field 'mTvMac2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local, then clears the field before touching the views, so later
    // calls see null and fail fast.
    AboutMachineActivity target = this.target;
    // A second unbind on the same binding throws this exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its views after
    // unbinding.
    target.mTvTitle = null;
    target.mTvBasicInfo = null;
    target.mTvModelTitle = null;
    target.mTvModel = null;
    target.mTvMacTitle = null;
    target.mTvMac = null;
    target.mTvWirelessMacTitle = null;
    target.mTvWirelessMac = null;
    target.mTvSystemVersionTitle = null;
    target.mTvSystemVersion = null;
    target.mTvWirelessNetInfo = null;
    target.mTvWirelessIpTitle = null;
    target.mTvWirelessIpAddress = null;
    target.mTvWirelessNetMaskTitle = null;
    target.mTvWirelessNetMask = null;
    target.mTvWirelessDefaultGatewayTitle = null;
    target.mTvWirelessDefaultGateway = null;
    target.mTvWirelessDnsTitle = null;
    target.mTvWirelessDns = null;
    target.mTvWiredNetInfo = null;
    target.mTvWiredIpTitle = null;
    target.mTvWiredIpAddress = null;
    target.mTvWiredNetMaskTitle = null;
    target.mTvWiredNetMask = null;
    target.mTvWiredDefaultGatewayTitle = null;
    target.mTvWiredDefaultGateway = null;
    target.mTvWiredDnsTitle = null;
    target.mTvWiredDns = null;
    target.mTvNetworkInterfaceMac = null;
    target.mTvDeviceMac = null;
    target.mTvUseMac = null;
    target.mTvMac2 = null;
  }
}
