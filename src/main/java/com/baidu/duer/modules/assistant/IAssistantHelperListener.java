package com.baidu.duer.modules.assistant;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.module.screen.message.RenderHintPayload;
import com.baidu.duer.dcs.util.message.Payload;

/**
 * Operations a host uses to create, fill and close the assistant window. Window key and close
 * events come back through IWindowInteractionListener once it is set.
 */
public interface IAssistantHelperListener {

    /**
     * 窗口交互操作对外监听
     */
    interface IWindowInteractionListener {
        /**
         * Returns void, so the listener cannot mark the key event as consumed.
         */
        void onInteraction(KeyEvent keyEvent);

        void onWindowClosed();

        /**
         * 图片预览监听
         *
         * @param isFullsreen 是否进入全屏预览
         */
        void onPicturePreview(boolean isFullsreen);
    }

    /**
     * 第一次初始化资源,使用默认窗口样式
     *
     * @param context 为启动activity context
     */
    void initWindow(@NonNull Context context);

    /**
     * 使用指定窗口类型初始化
     *
     * @param context 为启动activity context
     */
    void initWindow(@NonNull Context context , int windowType);

    /**
     * 使用一定样式创建一个窗口
     *
     * @param context 为启动activity context
     */
    void initWindow(@NonNull Context context, int windowType, boolean isFullscreenWindow);

    /**
     * 显示窗口
     *
     * @param payload payload
     * @param type 指定打开卡片具体类型
     */
    void showWindow(@NonNull Payload payload, CardType type);

    /**
     * 清空窗口数据，关闭动画
     *
     * @param delay 关闭延时
     */
    void dismissWindowDelay(long delay);

    /**
     * 更新默认引导文本
     *
     * @param model model
     */
    void updateHintData(RenderHintPayload model);

    /**
     * 是否处于显示状态
     * @return 是否处于显示状态
     */
    boolean isWindowShowing();

    /**
     * 窗口关闭
     */
    void dismissWindow();

    /**
     * 获取窗口类型
     * @return 窗口类型
     */
    int getWindowType();

    /**
     * 获取当前视图中用户自定义布局
     *
     * @return ViewGroup
     */
    ViewGroup getCoverView();

    /**
     *
     * @return LayoutInflater
     */
    LayoutInflater getLayoutInflater();

    /**
     * id查找view实例
     *
     * @return 自定义View
     */
    View findView(int id);

    /**
     * 结束识别
     */
    void endRecognition();

    /**
     * 回调用户自定义窗口操作事件
     *
     * @param windowInteractionListener 事件监听
     */
    void setWindowInteractionListener(IWindowInteractionListener windowInteractionListener);

    /**
     * 语音是否播放结束
     *
     * @param finished true 结束; false 未结束
     */
    void setVoiceOutputFinished(boolean finished);
}
