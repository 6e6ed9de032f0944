package com.baidu.duer.dcs.ces;

import java.util.Map;

/** 数据统计业务相关属性 */
public interface ICESContext {
    /** @return 是否是CES debug模式 */
    boolean isCesDebug();

    /** @return 定位系统 */
    String locationSystem();

    /** @return 设备来源 */
    String from();

    /** @return client id */
    String clientId();

    /** @return rom name */
    String romName();

    /** @return rom type */
    String romType();

    /** @return rom version */
    String romVersion();

    /** @return 设备sn */
    String deviceSn();

    /** @return 纬度 */
    double la();

    /** @return 经度 */
    double lo();

    /** @return 城市 */
    String city();

    /** @return ip */
    String ip();

    /** @return url地址 */
    String url();

    /** @return host */
    String host();

    /** @return 请求头信息 */
    Map<String, String> headers();

    /** @return sdk版本 */
    String sdkVersion();

}
