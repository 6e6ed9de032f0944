package com.selnelor.dtv.channel;

/**
* 在不同国家中的频道源标志
*/
public abstract class ChannelRegion{
    /**
     * 获取国家代码
     * @return 国家代码
     */
    public abstract String getCountryCode();

    /**
     * 获取区域名称
     * @return 区域名称
     */
    public abstract String getName();
    /**
     * 获取Prc
     * @return Prc
     */
    public abstract int getPrc();
    /**
     * 获取Trc
     * @return Trc
     */
    public abstract int getTrc();
    /**
     * 获取Src
     * @return Src
     */
    public abstract int getSrc();
    /**
     * 获取遍历深度
     * @return 遍历深度
     */
    public abstract int getRegionDepth();
}
