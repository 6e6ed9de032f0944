/*
 * Log control for crash reporting: toggle logging, and upload logs by default location or path.
 */
package com.baidu.duer.framework.crab;

public interface ICrabManager {
    /**
     * 设置是否开启日志
     */
    public void setLogEnable(boolean enable);

    /**
     * 上传log到后台方法
     */
    public void uploadLog();

    /**
     * 上传log到后台方法
     */
    public void uploadLog(String path);

}
