/*
 * Body for StartUp: the caller supplies the app key, name and type, and the device id and MAC are
 * read from DeviceInfo at construction.
 */
package cn.veldera.lib.wozapi.model;

import android.content.Context;

import cn.veldera.lib.wozkit.info.DeviceInfo;

/**
 * 开机通知：应用与设备信息
 */
public class StartUpInput {
    public String AppKey;
    public String AppName;
    public String AppType;
    public String DeviceId;
    public String Mac;

    public StartUpInput(Context context, String appKey, String appName, String appType) {
        DeviceInfo info = new DeviceInfo(context);
        AppKey = appKey;
        AppName = appName;
        AppType = appType;
        DeviceId = info.Id();
        Mac = info.TryGetMac();
    }
}
