/*
 * Non-view Atom wrapper that exposes an "open" method taking a URL. It keeps the Context given at
 * construction and returns early when the URL is null or empty.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.wrapper.Wrapper;

public class WebViewControllerWrapper extends Wrapper {

    private Context mContext;

    public WebViewControllerWrapper(Context context) {
        mContext = context;
    }

    @AtomMethod("open")
    public void open(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The URL is carried as the "url" extra on an intent with a custom view action.
        Intent intent = new Intent("swan.browser.extIntent.action.VIEW").putExtra("url", url);
    }

}
