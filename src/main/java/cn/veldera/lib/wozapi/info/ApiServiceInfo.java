/*
 * Reads the base URL and login credentials from JVM system properties once, in the constructor, so
 * later property changes do not reach an existing instance.
 */
package cn.veldera.lib.wozapi.info;

import android.content.Context;

/**
 * 投屏云服务的地址与登录账号。取自系统属性 dps.api.url / dps.api.user / dps.api.password，
 * 地址未设置时指向本机，账号未设置时为投屏云替身所知的账号
 */
public class ApiServiceInfo {
    private final String url;
    private final String name;
    private final String password;

    public ApiServiceInfo(Context context) {
        url = System.getProperty("dps.api.url", "http://127.0.0.1/");
        name = System.getProperty("dps.api.user", "player");
        password = System.getProperty("dps.api.password", "pw");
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
