/*
 * Callback delivering a MAC string, an int timeout flag and two version strings.
 */
package com.belvira.icontrol.datainterface;

/**
 * 获取网关版本号
 */
public interface GetConfVerListener {

    void resultVer(String GW_MAC,int isTimeout,String curver,String lastver);
}
