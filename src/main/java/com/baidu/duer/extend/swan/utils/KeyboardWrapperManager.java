/*
 * Process-wide holder for one KeyboardWrapper that other code can look up. The holder is created
 * lazily on first use, and DuerOsWrapperBundle stores each newly created keyboard wrapper in it.
 */
package com.baidu.duer.extend.swan.utils;

import com.baidu.duer.extend.swan.component.wrapper.KeyboardWrapper;

/**
 * Keyboardwarpper单例类.
 */
public class KeyboardWrapperManager {
    private static KeyboardWrapperManager keyboardWrapperManager = null;
    /**
     * Null until setKeyboardWrapper is first called; each later call overwrites it.
     */
    private KeyboardWrapper mKeyboardWrapper;

    private KeyboardWrapperManager() {
    }

    public static KeyboardWrapperManager getInstance() {
        // The instance is created on the first request and reused for every later one.
        if (keyboardWrapperManager == null) {
            keyboardWrapperManager = new KeyboardWrapperManager();
        }
        return keyboardWrapperManager;
    }

    public KeyboardWrapper getKeyboardWrapper() {
        return mKeyboardWrapper;
    }

    public void setKeyboardWrapper(KeyboardWrapper keyboardWrapper) {
        this.mKeyboardWrapper = keyboardWrapper;
    }
}
