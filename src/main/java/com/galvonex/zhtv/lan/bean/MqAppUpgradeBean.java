/*
 * Lists the fields of an upgrade order: download address, expected APK MD5, package and app name,
 * instruction text, version code and version name.
 */
package com.galvonex.zhtv.lan.bean;

/**
 * Mqtt接收 应用升级指令
 */

public class MqAppUpgradeBean {
    public String apk_md5;
    public String app_name;
    public String instruction;
    public String package_name;
    public String upgrade_url;
    public int ver_code;
    public String ver_name;
}
