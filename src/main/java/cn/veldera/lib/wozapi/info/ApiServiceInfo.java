package cn.veldera.lib.wozapi.info;

import android.content.Context;

/**
 * 投屏云服务的地址与登录账号。取自系统属性 dps.api.url / dps.api.user / dps.api.password，
 * 地址未设置时指向本机
 */
public class ApiServiceInfo {
    private final String url;
    private final String name;
    private final String password;

    public ApiServiceInfo(Context context) {
        url = System.getProperty("dps.api.url", "http://127.0.0.1/");
        name = System.getProperty("dps.api.user", "");
        password = System.getProperty("dps.api.password", "");
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }
}
