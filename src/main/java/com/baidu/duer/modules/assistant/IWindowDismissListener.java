package com.baidu.duer.modules.assistant;

/**
 * Told when the assistant window is dismissed.
 */
public interface IWindowDismissListener {
    void onDismiss();
}
