/*
 * Declares the calls that forward a key event or a dismiss request.
 */
package com.baidu.duer.modules.assistant.keyevent;

import android.view.KeyEvent;

public interface IWindowEventDispatcher {
    void dispatchKeyEvent(KeyEvent event);
    void dispatchDismiss();
}
