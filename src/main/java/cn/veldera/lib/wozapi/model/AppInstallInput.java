/*
 * Mutable holder for the fields of an app install request: app and device identifiers, secret,
 * platform, app type and version numbers.
 */
package cn.veldera.lib.wozapi.model;

public class AppInstallInput {
    /**
     * Integer fields default to 0 and strings to null when no setter is called. Bean-style
     * serializers take property names from the getters, not from the mixed-case field names.
     */
    private int appType;

    private int platform;
    private String DeviceId;
    private String AppId;
    private String Secret;
    private int VerCode;
    private int verSdk;

    public String getAppId() {
        return AppId;
    }

    public int getAppType() {
        return appType;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public int getPlatform() {
        return platform;
    }

    public String getSecret() {
        return Secret;
    }

    public int getVerCode() {
        return VerCode;
    }

    public int getVerSdk() {
        return verSdk;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setSecret(String secret) {
        Secret = secret;
    }

    public void setVerCode(int verCode) {
        VerCode = verCode;
    }

    public void setVerSdk(int verSdk) {
        this.verSdk = verSdk;
    }
}
