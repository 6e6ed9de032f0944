package com.baidu.duer.framework.ui;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.modules.assistant.CardType;
import com.baidu.duer.modules.assistant.IWindowDismissListener;
import com.baidu.duer.modules.assistant.IWindowKeyEventListener;

/**
 * 统一管理视图
 */
public interface IUiManager {
    /**
     * 隐藏窗口
     */
    void dismissWindow();

    /**
     * VoiceBar 的显示隐藏
     *
     * @param identification
     */
    void registerNotShowVoiceBar(String identification);

    /**
     * 隐藏 VoiceBar
     */
    void hideVoiceBar();

    /**
     * 内部方法，重置 VoiceBar
     */
    void internalResetVoiceBar();

    /**
     * 窗口是否可见
     */
    boolean isWindowVisible();

    /**
     * VoiceBar 的显示隐藏
     *
     * @param identification
     */
    void unregisterNotShowVoiceBar(String identification);

    /**
     * 展示 payload
     *
     * @param payload  payload
     * @param cardType 卡片类型
     */
    void showAssistantWindow(Payload payload, CardType cardType);

    /**
     * 展示 RenderCardPayload
     *
     * @param payload payload
     */
    void showBasicCard(@NonNull RenderCardPayload payload);

    /**
     * 引导失败反馈卡片
     *
     * @param feedBackText
     */
    void showGuidFailureCard(@NonNull String feedBackText);

    /**
     * 引导成功反馈卡片
     *
     * @param feedBackText
     */
    void showGuidSuccessCard(@NonNull String feedBackText);

    /**
     * 引导提示卡片
     *
     * @param noticeText
     */
    void showGuideNoticeCard(@NonNull String noticeText);

    /**
     * 展示卡片
     *
     * @param title    标题
     * @param subtitle 副标题
     * @param content  内容
     */
    void showStandardBasicCard(String title, String subtitle, String content);

    /**
     * 展示卡片
     *
     * @param text
     */
    void showTextBasicCard(String text);

    /**
     * 展示 VoiceBar
     */
    void showVoiceBar();

    /**
     * 展示 VoiceBar
     *
     * @param firstOrLast
     */
    void showVoiceBar(long firstOrLast);

    /**
     * 设置窗口显示/隐藏的监听器
     *
     * @param listener
     */
    void setWindowDismissListener(IWindowDismissListener listener);

    /**
     * 设置窗口 KeyEvent 事件监听器
     *
     * @param listener
     */
    void setWindowKeyEventListener(IWindowKeyEventListener listener);
}
