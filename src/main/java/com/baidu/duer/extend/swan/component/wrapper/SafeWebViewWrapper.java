/*
 * Wraps a SafeWebView as an Atom view component so script code can load pages and move through
 * history. The constructor configures the web view once. A URL reaches the wrapper through the
 * "href" attribute via setUrl or through the "loadUrl" method, is kept in mUrl, and is loaded
 * again when the view is added. Both removal and destruction go through destroyWebview, and the
 * mHasRemoved flag limits teardown to one run.
 */
package com.baidu.duer.extend.swan.component.wrapper;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.atomlibrary.boost.AtomMethod;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.customview.safewebview.IMethodInvokeInterface;
import com.baidu.atomlibrary.customview.safewebview.SafeWebView;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.wrapper.ViewWrapper;
import com.baidu.duer.common.util.Logs;

/**
 * <p>
 * dueros加载自定义网页提供的wrapper
 */

public class SafeWebViewWrapper extends ViewWrapper {
    /**
     * Last non-empty URL given to setUrl; onAdded loads it, so it is still null there if no href
     * or loadUrl call came first.
     */
    private String mUrl;
    /**
     * Set by the first destroyWebview call so that a later onRemoved or onDestroy does not stop or
     * destroy the web view a second time.
     */
    private boolean mHasRemoved;

    public SafeWebViewWrapper(Context context, View view) {
        super(context, view);
        SafeWebView webView = (SafeWebView) unwrap();
        // Each message from page script is handed back unchanged as the dispatch result.
        webView.init(new IMethodInvokeInterface() {
            @Override
            public String dispatch(String json) {
                // JS 消息原样返回
                return json;
            }
        });

        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        //加载网络图片
        webSettings.setBlockNetworkImage(false);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //允许地理位置
        webSettings.setGeolocationEnabled(true);
        //允许 DOM 存储
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //混合内容模式：仅允许HTTPS页面加载图片等被动的HTTP内容,Android 5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //防止中文乱码,括号内所设定的字符编码必须与您的网页一致
        webSettings.setDefaultTextEncodingName("GBK");
        // File URLs may not read other file URLs, even though general file access is switched on
        // above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any certificate error cancels the load instead of proceeding to the page.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load each clicked link itself instead of
                // passing it elsewhere.
                return false;
            }
        });
    }

    private void destroyWebview() {
        if (!mHasRemoved && unwrap() != null) {
            // The flag is set before any teardown step, so even if destroy throws, the teardown is
            // not tried again.
            mHasRemoved = true;
            SafeWebView webView = (SafeWebView) unwrap();
            webView.stopLoading();
            webView.removeAllViews();
            // A failure in destroy is logged and swallowed, so onDestroy still reaches
            // super.onDestroy.
            try {
                webView.destroy();
            } catch (Exception e) {
                Logs.e("Atom", e, "error destroy webview");
            }
        }
    }

    @AtomMethod("canGoBack")
    public void canGoBack(Executor.Callback callback) {
        // Script receives the back-history state under the key "result" through the callback.
        callback.call("result", ((SafeWebView) unwrap()).canGoBack());
    }

    @AtomMethod("goback")
    public void goBack() {
        // goBack and goForward do nothing when there is no history entry in that direction.
        if (((SafeWebView) unwrap()).canGoBack()) {
            ((SafeWebView) unwrap()).goBack();
        }
    }

    @AtomMethod("goforward")
    public void goForward() {
        if (((SafeWebView) unwrap()).canGoForward()) {
            ((SafeWebView) unwrap()).goForward();
        }
    }

    @AtomMethod("loadUrl")
    public void loadUrl(String url) {
        // Storing the URL first lets onAdded load the same page when the view is added later.
        setUrl(url);
        ((SafeWebView) unwrap()).loadUrl(url);
    }

    @Override
    protected void onAdded() {
        ((SafeWebView) unwrap()).loadUrl(mUrl);
    }

    @Override
    public void onDestroy() {
        destroyWebview();
        super.onDestroy();
    }

    @Override
    protected void onRemoved() {
        destroyWebview();
    }

    @AtomMethod("reload")
    public void reload() {
        ((SafeWebView) unwrap()).reload();
    }

    @Override
    public void setAttribute(String key, String value)
            throws AttributeValueException {
        // Only "href" is handled here; every other attribute goes to the base wrapper, which may
        // throw AttributeValueException.
        if (key.equals("href")) {
            setUrl(value);
        } else {
            super.setAttribute(key, value);
        }
    }

    public void setUrl(String url) {
        // A null or empty URL is ignored, and the previous mUrl stays in place.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mUrl = url;
        View view = unwrap();
        // The view is loaded only if it exists and really is a SafeWebView; otherwise the URL is
        // just stored.
        if (view != null && view instanceof SafeWebView) {
            ((SafeWebView) unwrap()).loadUrl(url);
        }
    }

    @AtomMethod("stopLoading")
    public void stopLoading() {
        ((SafeWebView) unwrap()).stopLoading();
    }
}
