/*
 * Wraps a SafeWebView so JS can show web pages and drive navigation. The constructor lets every
 * bridge method string through unchanged, enables JavaScript, DOM storage, databases and file
 * access, and keeps link clicks inside this view. A URL can arrive through loadUrl, the href
 * attribute or setUrl. It is remembered in mUrl and loaded again when the view is added. Teardown
 * goes through destroyWebview, which runs at most once whether removal or onDestroy comes first.
 */
package com.baidu.duer.swan.wrapper;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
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

public class SafeWebViewWrapper extends ViewWrapper {
    private static final String COOKIE_DOMAIN = ".baidu.com";
    private String mUrl;
    private boolean mHasRemoved;

    public SafeWebViewWrapper(Context context, View control) {
        super(context, control);

        SafeWebView safeWebView = (SafeWebView) unwrap();
        // 所有方法调用字符串原样放行
        safeWebView.init(new IMethodInvokeInterface() {
            @Override
            public String dispatch(String methodStr) {
                return methodStr;
            }
        });

        WebSettings settings = safeWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // API21以上仅允许图片等被动内容的混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Pages that do not declare a charset are decoded as GBK.
        settings.setDefaultTextEncodingName("GBK");
        // File URLs may not read other file URLs, although file access itself stays enabled above.
        settings.setAllowFileAccessFromFileURLs(false);

        safeWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;//在跳转链接时强制在当前webview中加载
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any SSL error cancels the load instead of proceeding, so pages with certificate
                // problems are not shown.
                handler.cancel();
            }
        });
    }

    @AtomMethod("loadUrl")
    public void loadUrl(String url) {
        setUrl(url);
        ((SafeWebView) unwrap()).loadUrl(url);
    }

    @AtomMethod("canGoBack")
    public void canGoBack(Executor.Callback callback) {
        // The answer is reported under the "result" key through the callback, since JS receives
        // results that way rather than as a return value.
        callback.call("result", ((SafeWebView) unwrap()).canGoBack());
    }

    @AtomMethod("goforward")
    public void goForward() {
        // Forward and back do nothing when history has nowhere to go.
        if (((SafeWebView) unwrap()).canGoForward()) {
            ((SafeWebView) unwrap()).goForward();
        }
    }

    @AtomMethod("goback")
    public void goBack() {
        if (((SafeWebView) unwrap()).canGoBack()) {
            ((SafeWebView) unwrap()).goBack();
        }
    }

    @AtomMethod("reload")
    public void reload() {
        ((SafeWebView) unwrap()).reload();
    }

    @AtomMethod("stopLoading")
    public void stopLoading() {
        ((SafeWebView) unwrap()).stopLoading();
    }

    @Override
    public void setAttribute(String key, String value) throws AttributeValueException {
        // href only records and loads the URL; every other attribute is handled by ViewWrapper.
        if (key.equals("href")) {
            this.setUrl(value);
        } else {
            super.setAttribute(key, value);
        }
    }

    /**
     * Loads the last URL set through setUrl when the view is added to the page.
     */
    @Override
    protected void onAdded() {
        ((SafeWebView) unwrap()).loadUrl(mUrl);
    }

    @Override
    protected void onRemoved() {
        destroyWebview();
    }

    private void destroyWebview() {
        // mHasRemoved makes teardown run once, since onRemoved and onDestroy both call here; after
        // it, the wrapped view is a destroyed WebView.
        if (mHasRemoved || unwrap() == null) {
            return;
        }
        mHasRemoved = true;
        SafeWebView webView = (SafeWebView) unwrap();
        webView.stopLoading();
        // Child views are removed and loading stopped before destroy; an exception from destroy is
        // logged so the wrapper's teardown continues.
        webView.removeAllViews();
        try {
            webView.destroy();
        } catch (Exception e) {
            Log.e("Atom", "error destroy webview", e);
        }
    }

    @Override
    public void onDestroy() {
        destroyWebview();
        super.onDestroy();
    }

    public void setUrl(String url) {
        // Empty or null URLs are ignored, keeping the previous mUrl.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mUrl = url;
        View control = unwrap();
        // Loads immediately only when a SafeWebView is wrapped; the URL is kept in mUrl either way
        // for onAdded.
        if (control != null && control instanceof SafeWebView) {
            ((SafeWebView) unwrap()).loadUrl(url);
        }
    }

    private void addBdussToCookie(String bduss) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(COOKIE_DOMAIN, "BDUSS=" + bduss + "; path=/; HTTPOnly");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
    }
}
