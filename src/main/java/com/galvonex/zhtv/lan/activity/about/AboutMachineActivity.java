/*
 * Shows a device-information screen with the model, system version, several MAC addresses taken
 * from different sources, and the IP address, netmask, gateway and DNS for both Wi-Fi and wired
 * networks. Labels are localized once in init through updateUi, using the language key stored in
 * SPUtils. The values are re-read in onStart through updateData, so each return to the screen
 * shows the current network state. Pressing the menu key toggles ADB through HotelSystemManager
 * when the two ConstantValue checks pass, and a toast reports whether the change succeeded.
 */
package com.galvonex.zhtv.lan.activity.about;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.zalmevik.hotel.HotelSystemManager;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.BaseActivity;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.SettingLanguageBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.utils.CMDExecute;
import com.galvonex.zhtv.lan.utils.DeviceUtils;
import com.galvonex.zhtv.lan.utils.LanguageUtil;
import com.galvonex.zhtv.lan.utils.NetworkUtils;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.utils.ToastUtils;
import com.galvonex.zhtv.lan.utils.VerifyUtils;

/**
 * 机器信息界面
 */
public class AboutMachineActivity extends BaseActivity {

    /**
     * Screen heading, relabeled from the language bean's device title.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    // 机器信息
    @BindView(R.id.tv_basic_info)
    TextView mTvBasicInfo;
    @BindView(R.id.tv_model_title)
    TextView mTvModelTitle;
    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.tv_mac_title)
    TextView mTvMacTitle;
    @BindView(R.id.tv_mac)
    TextView mTvMac;
    @BindView(R.id.tv_wireless_mac_title)
    TextView mTvWirelessMacTitle;
    @BindView(R.id.tv_wireless_mac)
    TextView mTvWirelessMac;
    @BindView(R.id.tv_system_version_title)
    TextView mTvSystemVersionTitle;
    @BindView(R.id.tv_system_version)
    TextView mTvSystemVersion;

    // 无线网络信息
    @BindView(R.id.tv_wireless_net_info)
    TextView mTvWirelessNetInfo;
    @BindView(R.id.tv_wireless_ip_title)
    TextView mTvWirelessIpTitle;
    @BindView(R.id.tv_wireless_ip_address)
    TextView mTvWirelessIpAddress;
    @BindView(R.id.tv_wireless_net_mask_title)
    TextView mTvWirelessNetMaskTitle;
    @BindView(R.id.tv_wireless_net_mask)
    TextView mTvWirelessNetMask;
    @BindView(R.id.tv_wireless_default_gateway_title)
    TextView mTvWirelessDefaultGatewayTitle;
    @BindView(R.id.tv_wireless_default_gateway)
    TextView mTvWirelessDefaultGateway;
    @BindView(R.id.tv_wireless_dns_title)
    TextView mTvWirelessDnsTitle;
    @BindView(R.id.tv_wireless_dns)
    TextView mTvWirelessDns;

    // 有线网络信息
    @BindView(R.id.tv_net_info)
    TextView mTvWiredNetInfo;
    @BindView(R.id.tv_wired_ip_title)
    TextView mTvWiredIpTitle;
    @BindView(R.id.tv_wired_ip_address)
    TextView mTvWiredIpAddress;
    @BindView(R.id.tv_wired_net_mask_title)
    TextView mTvWiredNetMaskTitle;
    @BindView(R.id.tv_wired_net_mask)
    TextView mTvWiredNetMask;
    @BindView(R.id.tv_wired_default_gateway_title)
    TextView mTvWiredDefaultGatewayTitle;
    @BindView(R.id.tv_wired_default_gateway)
    TextView mTvWiredDefaultGateway;
    @BindView(R.id.tv_wired_dns_title)
    TextView mTvWiredDnsTitle;
    @BindView(R.id.tv_wired_dns)
    TextView mTvWiredDns;

    /**
     * This MAC view and the next three each show the address from a different source, filled in
     * updateData.
     */
    @BindView(R.id.tv_network_interface_mac)
    TextView mTvNetworkInterfaceMac;
    @BindView(R.id.tv_device_mac)
    TextView mTvDeviceMac;
    /**
     * Shows whatever MyApp.getDeviceMac returns, beside the MAC values read directly from the
     * device.
     */
    @BindView(R.id.tv_use_mac)
    TextView mTvUseMac;

    /**
     * Shows the MAC fetched by CMDExecute, or a fixed fallback text when that result fails
     * validation.
     */
    @BindView(R.id.tv_mac2)
    TextView mTvMac2;

    /**
     * Reads the current ADB state and asks for the opposite, so each call flips it: with ADB on,
     * enableAdb(false) is requested. The toast reflects the boolean that enableAdb returns.
     */
    private void optAdb(){
        // When either check fails, the method does nothing at all, with no toast and no state
        // change.
        if("release" == ConstantValue.BUILD_TYPE_SYSTEM && "develop" == ConstantValue.FLAVOR_HISENSE){
            // A new manager is created on every key press and is never stored on the activity.
            HotelSystemManager hisenseHotelSysManager = new HotelSystemManager(this);
            if(hisenseHotelSysManager.isAdbEnabled()){
                if(hisenseHotelSysManager.enableAdb(false)){
                    ToastUtils.showShort("adb 关闭成功");
                }else {
                    ToastUtils.showShort("adb 关闭失败");
                }
            }else{
                if(hisenseHotelSysManager.enableAdb(true)){
                    ToastUtils.showShort("adb 打开成功");
                }else {
                    ToastUtils.showShort("adb 打开失败");
                }
            }
        }
    }

    /**
     * Fills every value view. It is called from onStart, so it runs each time the screen becomes
     * visible, not only on first creation.
     */
    @SuppressLint("SetTextI18n")
    private void updateData() {
        // Joins the two parts with a dash: if the manufacturer is "Acme" and the model is "X1",
        // the view shows "Acme-X1".
        mTvModel.setText(DeviceUtils.getManufacturer() + "-" + DeviceUtils.getModel());
        mTvMac.setText(DeviceUtils.getMacAddressByInetAddress());
        mTvWirelessMac.setText(DeviceUtils.getMacAddressByWifiInfo());
        // Prefixes the SDK version name, so a version name of "9" is displayed as "android 9".
        mTvSystemVersion.setText("android " + DeviceUtils.getSDKVersionName());

        mTvNetworkInterfaceMac.setText(DeviceUtils.getMacAddressByNetworkInterface());
        mTvDeviceMac.setText(DeviceUtils.getMacAddressByFile());
        mTvUseMac.setText(MyApp.getDeviceMac());

        // The command output is checked with VerifyUtils.checkMacAddress before it is shown.
        // Anything the check rejects is replaced by the fixed text below.
        String mac = CMDExecute.fetchMacAddress();
        if(VerifyUtils.checkMacAddress(mac)){
            mTvMac2.setText(mac);
        }else {
            mTvMac2.setText("02:00:00:00:00:00");
        }

        // 更新无线网络信息
        String netWirelessIpAddress = NetworkUtils.getIpAddressByWifi();
        mTvWirelessIpAddress.setText(netWirelessIpAddress);
        if("0.0.0.0".equals(netWirelessIpAddress)){
            mTvWirelessNetMask.setText("0.0.0.0");
            mTvWirelessDefaultGateway.setText("0.0.0.0");
            mTvWirelessDns.setText("0.0.0.0");
        }else {
            mTvWirelessNetMask.setText(NetworkUtils.getNetMaskByWifi());
            mTvWirelessDefaultGateway.setText(NetworkUtils.getNetDefaultGatewayByWifi());
            mTvWirelessDns.setText(NetworkUtils.getNetDnsByWifi());
        }

        // 更新有线网络信息
        String netWiredIpAddress = NetworkUtils.getWiredIpAddress();
        mTvWiredIpAddress.setText(netWiredIpAddress);
        if("0.0.0.0".equals(netWiredIpAddress)){
            mTvWiredNetMask.setText("0.0.0.0");
            mTvWiredDefaultGateway.setText("0.0.0.0");
            mTvWiredDns.setText("0.0.0.0");
        }else {
            mTvWiredNetMask.setText(NetworkUtils.getWiredSubnetMask());
            mTvWiredDefaultGateway.setText(NetworkUtils.getWiredGateWay());
            // Unlike the other wired lookups, the DNS query takes this activity as its Context.
            mTvWiredDns.setText(NetworkUtils.getWiredDns(this));
        }
    }

    /**
     * Replaces the layout's label texts with strings from the bean for the stored language. If the
     * bean is null, every label keeps its layout text. Each label changes only when its own string
     * is non-empty, so a missing translation leaves just that label untouched.
     */
    private void updateUi() {
        String language = SPUtils.getInstance().getString(ConstantValue.KEY_LANGUAGE);
        SettingLanguageBean settingLanguageBean = LanguageUtil.INSTANCE.getSettingLanguage(language);
        if (settingLanguageBean != null) {
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceTitle())) {
                mTvTitle.setText(settingLanguageBean.getDeviceTitle());
            }
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceBasicInfoTitle())) {
                mTvBasicInfo.setText(settingLanguageBean.getDeviceBasicInfoTitle());
            }
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceBasicModel())) {
                mTvModelTitle.setText(settingLanguageBean.getDeviceBasicModel());
            }
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceBasicMac())) {
                mTvMacTitle.setText(settingLanguageBean.getDeviceBasicMac());
            }
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceBasicWirelessMac())) {
                mTvWirelessMacTitle.setText(settingLanguageBean.getDeviceBasicWirelessMac());
            }
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceBasicVersion())) {
                mTvSystemVersionTitle.setText(settingLanguageBean.getDeviceBasicVersion());
            }
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceWirelessInfoTitle())) {
                mTvWirelessNetInfo.setText(settingLanguageBean.getDeviceWirelessInfoTitle());
            }
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceWiredInfoTitle())) {
                mTvWiredNetInfo.setText(settingLanguageBean.getDeviceWiredInfoTitle());
            }
            // One translated string serves as both the wireless and the wired title; the mask,
            // gateway and DNS titles below follow the same pattern.
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceIp())) {
                mTvWirelessIpTitle.setText(settingLanguageBean.getDeviceIp());
                mTvWiredIpTitle.setText(settingLanguageBean.getDeviceIp());
            }
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceNetMask())) {
                mTvWirelessNetMaskTitle.setText(settingLanguageBean.getDeviceNetMask());
                mTvWiredNetMaskTitle.setText(settingLanguageBean.getDeviceNetMask());
            }
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceDefaultGateway())) {
                mTvWirelessDefaultGatewayTitle.setText(settingLanguageBean.getDeviceDefaultGateway());
                mTvWiredDefaultGatewayTitle.setText(settingLanguageBean.getDeviceDefaultGateway());
            }
            if (!TextUtils.isEmpty(settingLanguageBean.getDeviceDns())) {
                mTvWirelessDnsTitle.setText(settingLanguageBean.getDeviceDns());
                mTvWiredDnsTitle.setText(settingLanguageBean.getDeviceDns());
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_machine;
    }

    /**
     * Localizes only the labels; the values are left for onStart to fill.
     */
    @Override
    public void init() {
        updateUi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        updateData();
    }

    /**
     * The menu key toggles ADB, but the event still goes to the superclass. The returned value is
     * whatever the superclass decides.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 打开或关闭adb
        if(keyCode == KeyEvent.KEYCODE_MENU){
            optAdb();
        }
        return super.onKeyDown(keyCode, event);
    }
}
