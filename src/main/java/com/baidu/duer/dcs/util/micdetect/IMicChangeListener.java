package com.baidu.duer.dcs.util.micdetect;

/**
 *@description: 监听麦克风切换结果
*/
public interface IMicChangeListener {

    /**
     * 设置麦克风(切换成功/失败，返回麦克风号、错误描述等)
     * @param setMicInfoToken
     * @param usingMicInfo
     * @param ackMessage
     * @param errDescribe
     */
    void onChange(String setMicInfoToken, int usingMicInfo, String ackMessage, String errDescribe);

    /**
     * 获取麦克风号
     * @param usingMicInfo
     */
    void onGetUsingMicInfo(int usingMicInfo);

}
