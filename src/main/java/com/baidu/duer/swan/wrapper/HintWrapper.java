/*
 * A view wrapper that adds nothing to ViewWrapper beyond its constructor.
 */
package com.baidu.duer.swan.wrapper;

import android.content.Context;

import com.baidu.atomlibrary.wrapper.ViewWrapper;

public class HintWrapper extends ViewWrapper {

    public HintWrapper(Context context) {
        super(context);
    }
}
