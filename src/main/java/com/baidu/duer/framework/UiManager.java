/*
 * Implements the UI manager interface by forwarding card, voice-bar, visibility and dismiss
 * requests to one AssistantWindow; each forwarder does nothing, or returns false, when the window
 * is null. If the auth object reports UI enabled at construction, it also registers a
 * local-broadcast receiver for the window key-event and dismiss actions and relays them to the
 * listeners set through the two listener setters. The listener fields and the receiver share
 * state: a listener set later is pushed into the live receiver, and registration copies whatever
 * listeners are stored. release tears everything down, after which calls become no-ops.
 */
package com.baidu.duer.framework;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.duer.assistant.IUiManager;
import com.baidu.duer.commons.dcs.module.screen.message.RenderCardPayload;
import com.baidu.duer.commons.dcs.module.screen.message.RenderVoiceInputTextPayload;
import com.baidu.duer.dcs.util.message.Payload;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.AssistantWindowBroadcastReceiver;
import com.baidu.duer.modules.assistant.CardType;
import com.baidu.duer.modules.assistant.IWindowDismissListener;
import com.baidu.duer.modules.assistant.IWindowKeyEventListener;

public class UiManager implements IUiManager {
    private static final String TAG = "UiManager";

    /**
     * Null until registration and again after unregistering; the setters and the unregister method
     * use its non-null state to tell whether a receiver is live.
     */
    private AssistantWindowBroadcastReceiver mWindowBroadcastReceiver;
    private IWindowKeyEventListener mWindowKeyEventListener;
    private IWindowDismissListener mWindowDismissListener;

    private AssistantAuth mAssistantAuth;
    private AssistantWindow mAssistantWindow;

    /**
     * With a null auth or UI disabled, no receiver is registered, so key and dismiss broadcasts
     * are never relayed even if listeners are set later. At this point both listener fields are
     * still null, so the receiver starts with no listeners.
     */
    UiManager(AssistantAuth assistantAuth, AssistantWindow assistantWindow) {
        mAssistantAuth = assistantAuth;
        mAssistantWindow = assistantWindow;
        if (mAssistantAuth != null) {
            if (mAssistantAuth.isUIEnabled()) {
                registerAssistantWindowReceiver(SystemServiceManager.getAppContext());
            }
        }
    }

    /**
     * 注册助手窗口按键和关闭的本地广播
     */
    private void registerAssistantWindowReceiver(Context context) {
        // Without a context no LocalBroadcastManager can be obtained, so registration is skipped
        // silently.
        if (context == null) {
            return;
        }
        // Drops an existing registration first so the same broadcast is not delivered to two
        // receivers.
        if (mWindowBroadcastReceiver != null) {
            unregisterAssistantWindowReceiver(context);
        }
        mWindowBroadcastReceiver = new AssistantWindowBroadcastReceiver();
        // Copies whatever listeners are stored at this moment into the new receiver.
        mWindowBroadcastReceiver.setKeyEventListener(mWindowKeyEventListener);
        mWindowBroadcastReceiver.setDismissListener(mWindowDismissListener);
        IntentFilter windowKeyEventfilter = new IntentFilter();
        windowKeyEventfilter.addAction("android.ui.action.ASSISTANT_WINDOW_KEYEVENT");
        windowKeyEventfilter.addAction("android.ui.action.ASSISTANT_WINDOW_DISMISS");
        LocalBroadcastManager.getInstance(context).registerReceiver(mWindowBroadcastReceiver, windowKeyEventfilter);
    }

    private void unregisterAssistantWindowReceiver(Context context) {
        if (mWindowBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mWindowBroadcastReceiver);
            mWindowBroadcastReceiver = null;
        }
    }

    @Override
    public void dismissWindow(boolean isDelay) {
        if (mAssistantWindow != null) {
            if (isDelay) {
                mAssistantWindow.dismissWindowDelay();
            } else {
                mAssistantWindow.dismissWindow();
            }
        }
    }

    @Override
    public AssistantWindow getAssistantWindow() {
        return mAssistantWindow;
    }

    @Override
    public void hideVoiceBar() {
        if (mAssistantWindow != null) {
            mAssistantWindow.hideVoiceBar();
        }
    }

    @Override
    public void internalHideVoiceBar() {
        if (mAssistantWindow != null) {
            mAssistantWindow.internalHideVoiceBar();
        }
    }

    @Override
    public void internalResetVoiceBar() {
        if (mAssistantWindow != null) {
            mAssistantWindow.internalResetVoiceBar();
        }
    }

    @Override
    public boolean isUiShowing() {
        // False both when the window is gone and when it is not showing.
        return mAssistantWindow != null && mAssistantWindow.isShowing();
    }

    @Override
    public boolean isUiVisible() {
        return mAssistantWindow != null && mAssistantWindow.isUiVisible();
    }

    @Override
    public void registerNotShowVoiceBar(String notShowVoiceBarRegisterID) {
        if (mAssistantWindow != null) {
            mAssistantWindow.registerNotShowVoiceBar(notShowVoiceBarRegisterID);
        }
    }

    @Override
    public void release() {
        // The receiver is unregistered first so it stops relaying broadcasts to the listeners it
        // still holds.
        unregisterAssistantWindowReceiver(SystemServiceManager.getAppContext());
        mWindowKeyEventListener = null;
        mWindowDismissListener = null;

        // The window is notified that the service is ending, its voice bar is released, and it is
        // dismissed before the reference is dropped. Once this reference and the auth are null,
        // forwarders do nothing and both listener setters return early.
        if (mAssistantWindow != null) {
            mAssistantWindow.onServiceDestroy();
            mAssistantWindow.releaseVoiceBar();
            mAssistantWindow.dismissWindow();
            mAssistantWindow = null;
        }
        mAssistantAuth = null;
    }

    @Override
    public void setUiVisible(boolean visible) {
        if (mAssistantWindow != null) {
            mAssistantWindow.setUiVisible(visible);
        }
    }

    @Override
    public void setWindowDismissListener(IWindowDismissListener listener) {
        // Ignored after release or when UI is disabled; in both cases the listener is not even
        // stored.
        if (mAssistantAuth == null) {
            return;
        }
        if (mAssistantAuth.isUIEnabled()) {
            mWindowDismissListener = listener;
            // A live receiver only copied the listeners at registration, so the new one is pushed
            // into it directly.
            if (mWindowBroadcastReceiver != null) {
                mWindowBroadcastReceiver.setDismissListener(mWindowDismissListener);
            }
        }
    }

    @Override
    public void setWindowKeyEventListener(IWindowKeyEventListener listener) {
        if (mAssistantAuth == null) {
            return;
        }
        if (mAssistantAuth.isUIEnabled()) {
            mWindowKeyEventListener = listener;
            if (mWindowBroadcastReceiver != null) {
                mWindowBroadcastReceiver.setKeyEventListener(mWindowKeyEventListener);
            }
        }
    }

    @Override
    public void showCard(Payload payload, CardType cardType) {
        if (mAssistantWindow != null) {
            mAssistantWindow.showAssistantWindow(payload, cardType);
        }
    }

    @Override
    public void showDefaultListeningState() {
        if (mAssistantWindow != null) {
            RenderVoiceInputTextPayload renderVoiceInputTextPayload = new RenderVoiceInputTextPayload();
            // A fixed default prompt text is used here instead of one supplied by the caller.
            renderVoiceInputTextPayload.text = "正在聆听";
            mAssistantWindow.showListeningState(renderVoiceInputTextPayload);
        }
    }

    @Override
    public void showDefaultState() {
        if (mAssistantWindow != null) {
            mAssistantWindow.showDefaultState();
        }
    }

    @Override
    public void showGuidFailCard(String text) {
        if (mAssistantWindow != null) {
            RenderVoiceInputTextPayload renderVoiceInputTextPayload = new RenderVoiceInputTextPayload();
            // Null text becomes an empty string so the payload never carries null text;
            // showGuidSucCard and showTextCard do the same.
            renderVoiceInputTextPayload.text = text == null ? "" : text;
            mAssistantWindow.showAssistantWindow(renderVoiceInputTextPayload, CardType.GUIDE_FEED_FAIL);
        }
    }

    @Override
    public void showGuidSucCard(String text) {
        if (mAssistantWindow != null) {
            RenderVoiceInputTextPayload renderVoiceInputTextPayload = new RenderVoiceInputTextPayload();
            renderVoiceInputTextPayload.text = text == null ? "" : text;
            mAssistantWindow.showAssistantWindow(renderVoiceInputTextPayload, CardType.GUIDE_FEED_SUC);
        }
    }

    @Override
    public void showStandardCard(String title, String content, String imgUrl) {
        if (mAssistantWindow != null) {
            RenderCardPayload renderCardPayload = new RenderCardPayload();
            // Title, content and image URL pass through unchanged, null included, and the URL is
            // wrapped in an image structure that becomes the card's image.
            renderCardPayload.type = RenderCardPayload.Type.StandardCard;
            renderCardPayload.title = title;
            renderCardPayload.content = content;
            RenderCardPayload.ImageStructure imageStructure = new RenderCardPayload.ImageStructure();
            imageStructure.src = imgUrl;
            renderCardPayload.image = imageStructure;
            mAssistantWindow.showResultBasicCardStat(renderCardPayload);
        }
    }

    @Override
    public void showTextCard(String text) {
        if (mAssistantWindow != null) {
            RenderCardPayload renderCardPayload = new RenderCardPayload();
            renderCardPayload.type = RenderCardPayload.Type.TextCard;
            renderCardPayload.content = text == null ? "" : text;
            mAssistantWindow.showResultBasicCardStat(renderCardPayload);
        }
    }

    @Override
    public void showVoiceBar() {
        if (mAssistantWindow != null) {
            mAssistantWindow.showVoiceBar();
        }
    }

    @Override
    public void unRegisterNotShowVoiceBar(String notShowVoiceBarRegisterID) {
        if (mAssistantWindow != null) {
            mAssistantWindow.unRegisterNotShowVoiceBar(notShowVoiceBarRegisterID);
        }
    }

    @Override
    public void showVoiceBar(long delayTimeMS) {
        if (mAssistantWindow != null) {
            mAssistantWindow.showVoiceBar(delayTimeMS);
        }
    }
}
