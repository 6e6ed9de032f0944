/*
 * Holds the device and client attributes sent with statistics uploads; fastjson's JSONField
 * annotations give the snake_case key names used when it is serialized. OS version, brand, model,
 * device id and submodel are filled from device utilities as field initializers, while the
 * client-specific fields come from an ICESContext in the constructor.
 */
package com.baidu.duer.dcs.ces.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.duer.dcs.ces.ICESContext;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.duer.dcs.util.util.DeviceUtil;

import java.io.Serializable;

public class BaseSendBean implements Serializable {
    @JSONField(name = "operation_system")
    public String operationSystem = "android"; //操作系统
    @JSONField(name = "operation_system_version")
    public String operationSystemVersion = DeviceUtil.getBuildVersion(); //操作系统版本
    @JSONField(name = "device_brand")
    public String deviceBrand = DeviceUtil.getPhoneBrand(); //设备厂商
    @JSONField(name = "device_model")
    public String deviceModel = DeviceUtil.getPhoneModel(); //设备型号
    //设备唯一编号
    @JSONField(name = "device_id")
    public String deviceId = CommonUtil.getDeviceUniqueID();
    @JSONField(name = "app_version")
    public String appVersion;  //应用版本
    public String submodel = DeviceUtil.getSubmodel();//设备子型号
    public String from;
    @JSONField(name = "client_id")
    public String clientId;
    @JSONField(name = "rom_name")
    public String romName;
    @JSONField(name = "rom_type")
    public String romType;
    @JSONField(name = "rom_version")
    public String romVersion;
    @JSONField(name = "device_sn")
    public String deviceSn;
    @JSONField(name = "location_system")
    public String locationSystem;
    @JSONField(name = "sdk_version")
    public String sdkVersion;
    @JSONField(name = "ces_version")
    public String cesVersion;//ces版本
    /**
     * Numeric form of ICESContext.isCesDebug(), set in the constructor: 1 when CES debug mode is
     * on, 0 otherwise.
     */
    public int debug;

    /**
     * Reads the debug flag and seven string values from the context. appVersion, sdkVersion and
     * cesVersion are not set here and stay null unless assigned afterwards.
     */
    public BaseSendBean(ICESContext context) {
        debug = context.isCesDebug() ? 1 : 0;
        locationSystem = context.locationSystem();
        from = context.from();
        clientId = context.clientId();
        romName = context.romName();
        romType = context.romType();
        romVersion = context.romVersion();
        this.deviceSn = context.deviceSn();
    }
}
