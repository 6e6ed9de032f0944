/*
 * Body for StartConnect; both fields start null and the caller sets them.
 */
package cn.veldera.lib.wozapi.model;

/**
 * 投屏连接记录
 */
public class StartConnectInput {
    public String DeviceId;
    public String ClientName;
}
