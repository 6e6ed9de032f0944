/*
 * A WebView that removes three named JavaScript interfaces when it is built. loadData(String,
 * boolean) applies its settings, starts loading either a URL or an HTML string, and then installs
 * its clients. The settings turn on JavaScript, DOM storage, the database API and zoom, and turn
 * off saved passwords and file access. The view client logs load errors, cancels loads on
 * certificate errors, and keeps every link inside this view after clearing the cache. The chrome
 * client only defers to the defaults.
 */
package com.galvonex.zhtv.lan.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class YiWebView extends WebView {
    private static final String TAG = "YiWebView";
    private Context mContext;
    private WebSettings webSettings;

    public YiWebView(Context context) {
        this(context, null);
        mContext = context;
    }

    public YiWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YiWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Removing these names means no object registered under them is reachable from page
        // script.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void loadData(String data, boolean isLoadUrl) {
        // Settings are applied again on every call, before the load starts.
        webSettings = this.getSettings();
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setJavaScriptEnabled(true); // 启用js
        // 开启 DOM storage
        webSettings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        //禁止访问文件
        webSettings.setAllowFileAccess(false);
        //禁止file协议页面访问其他文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        //禁止 通用访问文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // true treats data as a URL; false treats it as an HTML string.
        if (isLoadUrl) {
            //加载Url地址
            this.loadUrl(data);
        } else {
            // Single-column layout is set only for HTML strings.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // The charset travels in the MIME type, and a null encoding means the data is not
            // base64.
            this.loadData(data, "text/html; charset=UTF-8", null);
        }
        // The clients are installed within the same call, after the load has been started.
        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e(TAG,"onReceivedError: errorCode="+errorCode);
                Log.e(TAG,"onReceivedError: description="+description);
                Log.e(TAG,"onReceivedError: failingUrl="+failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link clears the cache, disk files included, then loads in this view.
                // Returning true marks the navigation as handled here.
                view.clearCache(true);
                view.loadUrl(url);
                return true;
            }
        });
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
