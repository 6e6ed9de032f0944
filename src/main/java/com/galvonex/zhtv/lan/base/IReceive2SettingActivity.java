package com.galvonex.zhtv.lan.base;

/**
 * 输入密码之后的跳转的设置界面
 */
public interface IReceive2SettingActivity {
}
