package com.galvonex.zhtv.lan.bean;

public class AppUpdate {

    /**
     * appname : tv
     * verCode : 22
     * verName : v1.7
     * apkmd5 : 63434297005b3b96eeeb9d2a3fce5cd4
     */

    public String appname;
    /**
     * Numeric version code, such as 22. verName holds the display form, such as v1.7.
     */
    public int verCode;
    public String verName;
    public String apkurl;
    public String apkmd5;
    /**
     * 安装包路径
     */
    public String apkpath;
    /**
     * 更新说明
     */
    public String instruction;
}
