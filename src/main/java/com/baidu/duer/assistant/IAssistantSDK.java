package com.baidu.duer.assistant;

/**
 * @desc duersdk 的 所有服务接口
 */
public interface IAssistantSDK {
    /**
     * 返回通用服务接口
     *
     * @return
     */
    ICommonHandler getCommonHandler();

    /**
     * 返回 ui 接口
     *
     * @return
     */
    IUiManager getUiManager();

    /**
     * 返回相关事件接口
     *
     * @return
     */
    IEventHandler getEventHandler();

    /**
     * 返回语音控制接口
     *
     * @return
     */
    IVoiceManager getVoiceManager();

    /**
     * 释放服务资源
     */
    void release();
}
