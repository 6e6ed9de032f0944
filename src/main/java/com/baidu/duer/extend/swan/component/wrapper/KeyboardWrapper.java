/*
 * Forwards key presses to the script side: keyDown and keyUp trigger "onKeyDown" and "onKeyUp"
 * events carrying the given content. Both are plain Java methods with no AtomMethod annotation.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import android.content.Context;

import com.baidu.atomlibrary.wrapper.Wrapper;

public class KeyboardWrapper extends Wrapper implements KeyboardListener {
    private Context mContext;


    public KeyboardWrapper(Context context) {
        super();
        mContext = context;
    }

    public void keyDown(String content) {
        String eventName = "onKeyDown";
        triggerEvent(eventName, content);

    }

    public void keyUp(String content) {
        String eventName = "onKeyUp";
        triggerEvent(eventName, content);
    }


}
