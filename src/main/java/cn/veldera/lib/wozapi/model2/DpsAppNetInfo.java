/*
 * Install reply grouping the install record and the network config; either stays null if it is
 * absent from the JSON.
 */
package cn.veldera.lib.wozapi.model2;

import cn.veldera.lib.wozapi.model.AppInstallModel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * APP 注册结果：安装记录与网络配置
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DpsAppNetInfo {
    public AppInstallModel Install;
    public DpsAppNetCfg Cfg;
}
