/*
 * Shows one web page in a WebView, taken from the "webUrl" intent extra, with JavaScript and DOM
 * storage turned on. Links the user taps reload that starting page instead of opening the link.
 * Back walks the page history first, then leaves, going to the home page when the boot flag was
 * set.
 */
package com.galvonex.zhtv.lan.activity;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.app.MyApp;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;

/**
 * 支持跳转浏览器网页
 */
public class WebActivity extends BaseActivity {

    private static final String TAG = "WebActivity";

    @BindView(R.id.web)
    WebView webView;
    /**
     * Set from FLAG_BOOT_ENTER; when true, leaving returns to the home page with mHomeId and
     * mConfigData.
     */
    private boolean mBootEnter;
    private IntroduceAndHomeBean mConfigData;
    /**
     * Holds the KEY_HOME_STYLE extra, -1 when absent, and is read only on the boot path.
     */
    private int mHomeId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    public void init() {
        // This label is fixed and does not depend on the app language.
        MyApp.LOCATION = "webView网页";

        // The same url is loaded first and reloaded by shouldOverrideUrlLoading whenever the user
        // follows a link.
        String url = getIntent().getStringExtra("webUrl");

        mBootEnter = getIntent().getBooleanExtra(ConstantValue.FLAG_BOOT_ENTER, false);
        if (mBootEnter) {
            mHomeId = getIntent().getIntExtra(ConstantValue.KEY_HOME_STYLE, -1);
            mConfigData = (IntroduceAndHomeBean) getIntent().getSerializableExtra(ConstantValue.KEY_HOME_CONGFIG);
        }

        initWebView(url);
    }

    private void initWebView(String url) {
        // If the WebView is null, no client is set and nothing loads.
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    //证书错误交由系统默认处理
                    super.onReceivedSslError(view, handler, error);
                }

                // Redirects and script navigations proceed normally. Links the user follows are not
                // followed: the cache is cleared and the starting url loaded again, and returning
                // true stops the WebView's own navigation.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (request.isRedirect() || !request.hasGesture()) {
                        return false;
                    }
                    view.clearCache(true);
                    view.loadUrl(url);
                    return true;
                }
            });
            // Both settings are applied before the first loadUrl, so they hold from the first page
            // load.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event of BACK is handled. It goes back in history while there is
        // any, and otherwise leaves the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                if (mBootEnter) {
                    backToHomePage(mHomeId, mConfigData);
                    finish();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The boot flag is reset before the base class runs its destroy steps.
        mBootEnter = false;
        super.onDestroy();
    }
}
