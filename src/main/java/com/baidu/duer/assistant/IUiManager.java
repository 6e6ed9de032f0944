package com.baidu.duer.assistant;

import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.CardType;
import com.baidu.duer.modules.assistant.IWindowDismissListener;
import com.baidu.duer.modules.assistant.IWindowKeyEventListener;

/**
 * @desc guid ui 界面相关的api
 */
public interface IUiManager {
    /**
     * 注册关闭guid界面后的事件回调
     *
     * @param windowDismissListener
     */
    void setWindowDismissListener(IWindowDismissListener windowDismissListener);


    /**
     * guid界面按键的回调
     *
     * @param windowKeyEventListener
     */
    void setWindowKeyEventListener(IWindowKeyEventListener windowKeyEventListener);

    /**
     * 显示standard_card（标题+表述文字描述）
     * 单独使用
     *
     * @param header
     * @param subTitle
     * @param textContent
     */
    void showStandardCard(String header, String subTitle, String textContent);

    /**
     * 回调中显示Card
     *
     * @param data
     * @param type
     */
    void showCard(Payload data, CardType type);


    /**
     * 显示text_card卡片（目前只支持展示普通文字，可以与其他card组合使用）
     * 可以结合Action使用
     *
     * @param text
     */
    void showTextCard(String text);

    /**
     * 展示语音图标
     */
    void showVoiceBar();

    /**
     * 延迟展示语音图标
     *
     * @param time 时间
     */
    void showVoiceBar(long time);


    /**
     * 展示默认界面状态，并开启语音识别
     */
    void showDefaultListeningState();

    /**
     * 展示默认界面状态，即只展示提示文字
     */
    void showDefaultState();

    /**
     * 隐藏语音图标
     */
    void hideVoiceBar();


    /**
     * 获取guid实例
     *
     * @return
     */
    AssistantWindow getAssistantWindow();

    /**
     * 释放资源
     */
    void release();


    /**
     * 关闭界面 guid
     * @param deleteData
     */
    void dismissWindow(boolean deleteData);

    /**
     * 是否展示ui,设置该属性后可去除trace提示
     *
     * @param isUIEnable
     */
    void setUiVisible(boolean isUIEnable);

    /**
     * 是否ui展示
     *
     * @return
     */
    boolean isUiVisible();

    /**
     * ui 是否已经展示
     * @return
     */
    boolean isUiShowing();

    /**
     * 增加不展示guid的关键字
     *
     * @param append
     */
    void registerNotShowVoiceBar(String append);

    /**
     * 删除不展示guid的关键字
     *
     * @param append
     */
    void unRegisterNotShowVoiceBar(String append);

    /**
     * 显示guid成功态界面
     */
    void showGuidSucCard(String information);

    /**
     * 显示guid失败态界面
     */
    void showGuidFailCard(String information);

    /**
     * 打开语音引导界面，用于模拟语音交互状态,用于开发测试
     */
    void internalResetVoiceBar();

    /**
     * 隐藏语音引导框界面，用于模拟语音交互状态,用于开发测试
     */
    void internalHideVoiceBar();


}
