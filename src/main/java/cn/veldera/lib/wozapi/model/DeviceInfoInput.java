/*
 * Body for SetDeviceInfo, filled in full by the constructor: the model comes from Build.MODEL and
 * every other value from DeviceInfo. It therefore describes the device as it was at construction.
 */
package cn.veldera.lib.wozapi.model;

import android.content.Context;
import android.os.Build;

import cn.veldera.lib.wozkit.info.DeviceInfo;

/**
 * 设备信息上报
 */
public class DeviceInfoInput {
    public String DeviceId;
    public String Mac;
    public String Model;
    public int Width;
    public int Height;
    public String Country;
    public String Language;

    public DeviceInfoInput(Context context) {
        DeviceInfo info = new DeviceInfo(context);
        DeviceId = info.Id();
        Mac = info.TryGetMac();
        Model = Build.MODEL;
        Width = info.Width();
        Height = info.Height();
        Country = info.Country();
        Language = info.Language();
    }
}
