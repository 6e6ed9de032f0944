/*
 * Body for StartProjection; the constructor fills only deviceId, so logConnectId and types stay
 * null until the caller sets them.
 */
package cn.veldera.lib.wozapi.model;

import android.content.Context;

import cn.veldera.lib.wozkit.info.DeviceInfo;

/**
 * 投屏开始记录
 */
public class StartProjectionInput {
    public String deviceId;
    public String logConnectId;
    public String types;

    public StartProjectionInput(Context context) {
        deviceId = new DeviceInfo(context).Id();
    }
}
