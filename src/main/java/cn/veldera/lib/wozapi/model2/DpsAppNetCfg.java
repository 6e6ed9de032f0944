/*
 * Network config returned by Install or GetAppCfg; unknown JSON fields are ignored.
 */
package cn.veldera.lib.wozapi.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * APP 的网络配置：手机扫码接入页地址
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DpsAppNetCfg {
    public String QrUrl;
}
