/*
 * Presents the assistant UI through one AssistantWindow, which is built from the application
 * context when the manager is constructed. Each IUiManager call is forwarded to that window. The
 * card helpers first turn plain strings, or a title, subtitle and content, into payloads and pick
 * a CardType. Dismiss and key events are not detected here: the window's owner calls
 * dispatchDismiss or dispatchKeyEvent, which pass the event to the single listener stored by the
 * matching setter. initialize sets up the window and then the window manager singleton, while
 * release tears down only the window.
 */
package com.baidu.duer.framework.ui;

import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.baidu.duer.common.global.AppScope;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.framework.ui.window.AssistantWindowManager;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.CardType;
import com.baidu.duer.modules.assistant.IWindowDismissListener;
import com.baidu.duer.modules.assistant.IWindowKeyEventListener;

public class UiManager implements IUiManager {

    /**
     * Single window instance for the life of this manager; every show, hide and visibility query
     * goes to it.
     */
    private final AssistantWindow assistantWindow = new AssistantWindow(AppScope.getContext());
    /**
     * Each listener slot holds at most one listener; a later setter call replaces it, and setting
     * null turns that dispatch off.
     */
    private IWindowDismissListener dismissListener = null;
    private IWindowKeyEventListener keyEventListener = null;

    public void dismissWindow() {
        assistantWindow.dismissWindow();
    }

    /**
     * 分发隐藏窗口的事件
     */
    public void dispatchDismiss() {
        // With no listener registered, the dismiss event is dropped silently.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * 分发窗口指令事件
     *
     * @param event
     */
    public void dispatchKeyEvent(KeyEvent event) {
        // Same rule as dispatchDismiss: without a registered listener the key event goes nowhere.
        if (keyEventListener != null) {
            keyEventListener.receiveKeyEvent(event);
        }
    }

    public AssistantWindow getAssistantWindow() {
        return assistantWindow;
    }

    public void hideVoiceBar() {
        assistantWindow.hideVoiceBar();
    }

    /**
     * The window is initialized before the AssistantWindowManager singleton; release below undoes
     * only the window part.
     */
    public void initialize() {
        assistantWindow.initialize();
        AssistantWindowManager.INSTANCE.initialize();
    }

    public void internalResetVoiceBar() {
        assistantWindow.internalResetVoiceBar();
    }

    public boolean isWindowVisible() {
        return assistantWindow.isShowing();
    }

    public void registerNotShowVoiceBar(String tag) {
        assistantWindow.registerNotShowVoiceBar(tag);
    }

    public void release() {
        assistantWindow.release();
    }

    /**
     * 设置窗口显示/隐藏的监听器
     *
     * @param listener
     */
    public void setWindowDismissListener(IWindowDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * 设置窗口 KeyEvent 事件监听器
     *
     * @param listener
     */
    public void setWindowKeyEventListener(IWindowKeyEventListener listener) {
        this.keyEventListener = listener;
    }

    public void showAssistantWindow(Payload payload, CardType cardType) {
        assistantWindow.showAssistantWindow(payload, cardType);
    }

    public void showBasicCard(@NonNull RenderCardPayload payload) {
        // Any RenderCardPayload is shown as BASIC_CARD, whatever its own type field says.
        assistantWindow.showAssistantWindow(payload, CardType.BASIC_CARD);
    }

    @Override
    public void showGuidFailureCard(@NonNull String feedBackText) {
        // All three guide cards wrap the text in the same RenderVoiceInputTextPayload and differ
        // only in the CardType, which selects failure, success or notice.
        RenderVoiceInputTextPayload messagePayload = new RenderVoiceInputTextPayload(feedBackText);
        assistantWindow.showAssistantWindow(messagePayload, CardType.GUIDE_FEED_FAILURE);
    }

    @Override
    public void showGuidSuccessCard(@NonNull String feedBackText) {
        RenderVoiceInputTextPayload messagePayload = new RenderVoiceInputTextPayload(feedBackText);
        assistantWindow.showAssistantWindow(messagePayload, CardType.GUIDE_FEED_SUCCESS);
    }

    @Override
    public void showGuideNoticeCard(@NonNull String feedBackText) {
        RenderVoiceInputTextPayload messagePayload = new RenderVoiceInputTextPayload(feedBackText);
        assistantWindow.showAssistantWindow(messagePayload, CardType.GUIDE_FEED_NOTICE);
    }

    @Override
    public void showStandardBasicCard(String title, String subtitle, String content) {

        RenderCardPayload payload = new RenderCardPayload(title, subtitle, content);
        // The type is set after construction to mark the payload as a standard card, while sharing
        // BASIC_CARD with the text variant below.
        payload.type = RenderCardPayload.Type.StandardCard;
        assistantWindow.showAssistantWindow(payload, CardType.BASIC_CARD);
    }

    @Override
    public void showTextBasicCard(String content) {
        RenderCardPayload payload = new RenderCardPayload();
        payload.type = RenderCardPayload.Type.TextCard;
        // A null text becomes an empty string, so the payload never carries null content; for
        // example, showTextBasicCard(null) sends a text card with content "".
        payload.content = null == content ? "" : content;
        assistantWindow.showAssistantWindow(payload, CardType.BASIC_CARD);
    }

    public void showVoiceBar() {
        assistantWindow.showVoiceBar();
    }

    public void unregisterNotShowVoiceBar(String tag) {
        assistantWindow.unregisterNotShowVoiceBar(tag);
    }

    /**
     * The long value is passed through unchanged; its meaning is decided by the window.
     */
    public void showVoiceBar(long lastOrFirst) {
        assistantWindow.showVoiceBar(lastOrFirst);
    }
}
