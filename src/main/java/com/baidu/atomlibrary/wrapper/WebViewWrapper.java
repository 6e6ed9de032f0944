/*
 * Wraps a SafeWebView as a scriptable view for the runtime. The constructor configures
 * WebSettings, applies a default ability map, installs a chrome client and a view client, and puts
 * the web view full-size inside a FrameLayout that becomes the wrapped object. The ability map
 * decides whether javascript: URLs load, whether script evaluation runs, whether JS bridge calls
 * work and whether JS dialogs are intercepted. A URL requested before abilities are settled is
 * held as one pending runnable, which is posted when the "abilities" attribute arrives or the view
 * is added. Page, progress, title, error, console and dialog callbacks are forwarded as named
 * events, and an intercepted dialog waits in mCurrentJsResult until a matching result method
 * confirms or cancels it.
 */
package com.baidu.atomlibrary.wrapper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.util.Executor;
import com.baidu.atomlibrary.customview.safewebview.IMethodInvokeInterface;
import com.baidu.atomlibrary.customview.safewebview.SafeWebView;
import com.baidu.atomlibrary.exception.AttributeValueException;
import com.baidu.atomlibrary.processor.MethodInject;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.util.ParserUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

public class WebViewWrapper extends ViewWrapper {
    private static String TAG = "WebViewWrapper";
    /**
     * Event names passed to triggerEvent. The runtime receives each one with a map built from the
     * key/value pairs given at the call site.
     */
    private static final String EVENT_PAGE_START = "pageStarted";
    private static final String EVENT_PAGE_FINISH = "pageFinished";
    private static final String EVENT_SHOULD_OVERRIDE_URL = "shouldOverrideUrl";
    private static final String EVENT_URL_INVOKE_FAIL = "urlInvokeFail";
    private static final String EVENT_RECEIVED_TITLE = "titleReceived";
    private static final String EVENT_RECEIVED_TOUCH_ICON_URL = "touchIconUrlReceived";
    private static final String EVENT_PROCESS_CHANGED = "processChanged";
    private static final String EVENT_ERROR = "error";
    private static final String EVENT_HTTP_ERROR = "httpError";
    private static final String EVENT_CREATE_WINDOW = "onCreateWindow";
    private static final String EVENT_CLOSE_WINDOW = "onCloseWindow";
    private static final String EVENT_REQUEST_FOCUS = "onRequestFocus";
    private static final String EVENT_FULLSCREEN_MODE_CHANGED = "fullscreenModeChanged";
    private static final String EVENT_RECEIVED_ICON = "iconReceived";
    private static final String EVENT_JS_ALERT = "onJsAlert";
    private static final String EVENT_JS_BEFORE_UNLOAD = "onJsBeforeUnload";
    private static final String EVENT_JS_CONFIRM = "onJsConfirm";
    private static final String EVENT_JS_PROMPT = "onJsPrompt";
    private static final String EVENT_CONSOLE_MESSAGE = "onConsoleMessage";
    private boolean enableReceiveIcon = false;
    /**
     * Each dialog flag is computed when its setter runs, as the script's request AND-ed with the
     * ability. A later abilities change does not recompute it.
     */
    private boolean enableJsAlert = false;
    private boolean enableJsBeforeUnload = false;
    private boolean enableJsConfirm = false;
    private boolean enableJsPrompt = false;
    /**
     * When true, console messages become onConsoleMessage events and are reported to WebView as
     * handled.
     */
    private boolean handleConsoleMessage = false;
    private WebSettings mSettings = null;

    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private SafeWebView mWebView = null;

    /**
     * The one dialog result waiting for an answer from script. A new intercepted dialog replaces
     * it, and each result setter clears it after answering.
     */
    private JsResult mCurrentJsResult = null;
    /**
     * Until this is true, setUrl stores the URL in loadUrlRunnable instead of loading it.
     * setAbilities and onAdded set it.
     */
    private boolean mHasSetAbilities = false;//本次值是否已经被设置
    /**
     * setDefaultAbilities fills every Ability key before any lookup, so the unboxing get() calls
     * in this class find a value.
     */
    private HashMap<Ability, Boolean> mAbilities;
    private boolean mHasRemoved;//防止重复释放

    /**
     * The view must be a SafeWebView, or the cast throws ClassCastException. The dispatch hook
     * only logs each request and returns it unchanged.
     */
    public WebViewWrapper(Context context, View view) {
        super(context);
        mWebView = (SafeWebView) view;
        mWebView.init(new IMethodInvokeInterface() {
            @Override
            public String dispatch(String request) {
                LogUtils.i(TAG, "dispatch: " + request);
                return request;
            }
        });

        // Settings are applied directly to the web view's live WebSettings object. They take
        // effect for later loads.
        mSettings = mWebView.getSettings();
        mSettings.setBlockNetworkImage(false);
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        // 仅允许图片等被动内容的http与https混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // GBK is used only to decode pages that declare no charset of their own.
        mSettings.setDefaultTextEncodingName("GBK");
        mSettings.setAllowFileAccessFromFileURLs(true);
        mSettings.setAllowContentAccess(false);
        // The defaults must be in the map before applyAbilities runs, because applyAbilities
        // unboxes map values and would fail on an empty map.
        setDefaultAbilities();
        // 设置ability
        applyAbilities();
        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 设置webViewClient
        webViewClient = new CommonWebViewClient();
        // 设置webChromeClient
        webChromeClient = new CommonWebViewChromeClient();
        // The view client goes to SafeWebView through setDelegateClient, not setWebViewClient.
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setDelegateClient(webViewClient);

        // The FrameLayout is what wrap stores, so unwrap() returns the FrameLayout. Code that
        // needs the web view itself must call getWebView().
        FrameLayout frameLayout = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        frameLayout.addView(mWebView);
        wrap(frameLayout);
    }

    /**
     * Copies the five abilities that map to WebSettings switches. injectJavascript, jsBridge and
     * the dialog keys are instead read when the methods that use them are called.
     */
    private void applyAbilities() {
        mSettings.setJavaScriptEnabled(mAbilities.get(Ability.javascript));
        mSettings.setAllowFileAccess(mAbilities.get(Ability.fileAccess));
        mSettings.setGeolocationEnabled(mAbilities.get(Ability.geolocation));
        mSettings.setAppCacheEnabled(mAbilities.get(Ability.appCache));
        mSettings.setDatabaseEnabled(mAbilities.get(Ability.dataBase));
    }

    /**
     * Runs at most once because of mHasRemoved. The view is detached from its parent before it is
     * stopped, cleared and destroyed. Clients are set to null so no further callbacks reach this
     * wrapper. An exception from destroy() is logged rather than thrown.
     */
    private void destroyWebview() {
        if (!mHasRemoved && getWebView() != null) {
            mHasRemoved = true;
            WebView _webView = getWebView();
            final ViewParent parent = _webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(_webView);
            }
            _webView.stopLoading();

            _webView.getSettings().setJavaScriptEnabled(false);
            _webView.clearHistory();
            _webView.clearView();
            _webView.removeAllViews();

            _webView.setWebViewClient(null);
            _webView.setWebChromeClient(null);
            webChromeClient = null;
            webViewClient = null;
            try {
                _webView.destroy();
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
        }

    }

    /**
     * Every key must exactly match an Ability constant name, or valueOf throws
     * IllegalArgumentException partway through the loop. The caller resets to defaults first, so
     * keys left out keep their default value; for example, {"jsBridge": true} gives the defaults
     * plus jsBridge on.
     */
    private void setAbilities(ATOMObject value) {
        ATOMObject abilities = value;
        for (Map.Entry entry : abilities.entrySet()) {
            mAbilities.put(Ability.valueOf((String) entry.getKey()), (Boolean) entry.getValue());
        }
        mHasSetAbilities = true;
    }

    /**
     * Only javascript defaults to on; every other ability starts off.
     */
    private void setDefaultAbilities() {
        if (mAbilities == null) {
            mAbilities = new HashMap<>();
        } else {
            mAbilities.clear();
        }
        mAbilities.put(Ability.javascript, true);
        mAbilities.put(Ability.injectJavascript, false);

        mAbilities.put(Ability.fileAccess, false);
        mAbilities.put(Ability.geolocation, false);
        mAbilities.put(Ability.appCache, false);
        mAbilities.put(Ability.dataBase, false);
        mAbilities.put(Ability.domStorage, false);
        mAbilities.put(Ability.jsBridge, false);
        mAbilities.put(Ability.jsAlert, false);
        mAbilities.put(Ability.jsBeforeUnload, false);
        mAbilities.put(Ability.jsConfirm, false);
        mAbilities.put(Ability.jsPrompt, false);
    }

    /**
     * Once abilities are settled, an empty value is ignored, and a javascript: URL is dropped
     * unless injectJavascript is on; for example, "javascript:f()" does nothing under the
     * defaults. Before abilities are settled, the URL becomes the pending runnable, replacing any
     * earlier pending one.
     */
    private void setUrl(String value) {
        if (mHasSetAbilities) {
            if (TextUtils.isEmpty(value)) {
                return;
            }
            if (value.startsWith("javascript:")) {
                if (!mAbilities.get(Ability.injectJavascript)) {
                    return;
                }
            }
            if (getWebView() != null) {
                getWebView().loadUrl(value);
            }
        } else {
            loadUrlRunnable = new LoadUrlRunnable(value);
        }

    }

    /**
     * 默认不注入js
     */
    private enum Ability {
        javascript,
        injectJavascript,
        fileAccess,
        geolocation,
        appCache,
        dataBase,
        domStorage,
        jsBridge,
        jsAlert,
        jsBeforeUnload,
        jsConfirm,
        jsPrompt,
    }

    /**
     * Holds at most one deferred URL. It is cleared as soon as it is posted.
     */
    private LoadUrlRunnable loadUrlRunnable = null;

    //view加入到canvas之后执行
    @Override
    protected void onAdded() {
        mHasSetAbilities = true;
        if (loadUrlRunnable != null) {
            mWebView.post(loadUrlRunnable);
            loadUrlRunnable = null;
        }
    }

    @Override
    protected void onRemoved() {

    }

    @MethodInject("callJsBridgeHandler")
    public void callJsBridgeHandler(String handlerName, String data, final Executor.Callback callback) {
        if (!mAbilities.get(Ability.jsBridge)) {
            return;
        }
        mWebView.callHandler(handlerName, data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                callback.call(data);
            }
        });
    }

    @MethodInject("canGoBack")
    public void canGoBack(Executor.Callback callback) {
        // The answer goes back under the key "result" instead of as a return value.
        callback.call("result", getWebView().canGoBack());
    }

    @MethodInject("canGoForward")
    public void canGoForward(Executor.Callback callback) {
        callback.call("result", getWebView().canGoForward());
    }

    @MethodInject("_jsAlert")
    public void enableJsAlert(boolean value) {
        // The flag is true only if both the request and the ability are true; for example, value
        // true with jsAlert off leaves interception off.
        enableJsAlert = value && mAbilities.get(Ability.jsAlert);
    }

    @MethodInject("_jsBeforeUnload")
    public void enableJsBeforeUnload(boolean value) {
        enableJsBeforeUnload = value && mAbilities.get(Ability.jsBeforeUnload);
    }

    @MethodInject("_jsConfirm")
    public void enableJsConfirm(boolean value) {
        enableJsConfirm = value && mAbilities.get(Ability.jsConfirm);
    }

    @MethodInject("_jsPrompt")
    public void enableJsPrompt(boolean value) {
        enableJsPrompt = value && mAbilities.get(Ability.jsPrompt);
    }

    @MethodInject("_receiveIcon")
    public void enableReceiveIcon(boolean value) {
        // Unlike the dialog flags, this one is not gated by an ability.
        enableReceiveIcon = value;
    }

    @MethodInject("_evalJs")
    public void evalJs(String value) {
        if (getWebView() == null) {
            return;
        }
        if (mAbilities.get(Ability.injectJavascript)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWebView().evaluateJavascript(value, null);
            } else {
                getWebView().loadUrl("javascript:" + value);
            }
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    @MethodInject("goback")
    public void goBack() {
        // Checks first, so calling this with no history is a no-op.
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        }
    }

    @MethodInject("goforward")
    public void goForward() {
        if (getWebView().canGoForward()) {
            getWebView().goForward();
        }
    }

    @MethodInject("_handleConsoleMessage")
    public void handleConsoleMessage(boolean value) {
        handleConsoleMessage = value;
    }

    @MethodInject("loadUrl")
    public void loadUrl(String value) {
        // Goes through setUrl, so the same deferral and javascript: gating apply.
        setUrl(value);
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the base class clears the id, VM and wrapped object.
        destroyWebview();
        super.onDestroy();
    }

    @MethodInject("registerJsBridgeHandler")
    public void registerJsBridgeHandler(final String handlerName) {
        if (!mAbilities.get(Ability.jsBridge)) {
            return;
        }
        mWebView.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mAbilities.get(Ability.jsBridge)) {
                    triggerEvent("_jsBridge_" + handlerName, "event", data);
                }
            }
        });
    }

    @MethodInject("reload")
    public void reload() {
        getWebView().reload();
    }

    @Override
    public void setAttribute(String key, String value) throws AttributeValueException {
        // "href" loads or defers the URL and also stores the attribute value. "scale" is converted
        // by ParserUtils and truncated to an int initial scale. Keys not handled here go to the
        // base class.
        if (key.equals("href")) {
            setUrl(value);
            storeAttribute(key, value);
        } else if (key.equals("ua")) {
            mSettings.setUserAgentString(value);
        } else if (key.equals("scale")) {
            mWebView.setInitialScale((int) ParserUtils.attrValueToPercentage(value));
        } else {
            super.setAttribute(key, value);
        }
    }

    @MethodInject("enableZoom")
    public void setEnableZoom(boolean value) {
        // Pinch and built-in zoom follow the flag, while the on-screen zoom buttons stay hidden.
        mSettings.setSupportZoom(value);
        mSettings.setBuiltInZoomControls(value);
        mSettings.setDisplayZoomControls(false);
    }

    @MethodInject("_jsAlertResult")
    public void setJsAlertResult(boolean value) {
        // Answers whatever dialog is pending, whichever kind it is, then clears it. With nothing
        // pending it does nothing. The beforeunload and confirm setters below behave the same way.
        if (mCurrentJsResult != null) {
            if (value) {
                mCurrentJsResult.confirm();
            } else {
                mCurrentJsResult.cancel();
            }
            mCurrentJsResult = null;
        }
    }

    @MethodInject("_jsBeforeUnloadResult")
    public void setJsBeforeUnloadResult(boolean value) {
        if (mCurrentJsResult != null) {
            if (value) {
                mCurrentJsResult.confirm();
            } else {
                mCurrentJsResult.cancel();
            }
            mCurrentJsResult = null;
        }
    }

    @MethodInject("_jsConfirmResult")
    public void setJsConfirmResult(boolean value) {
        if (mCurrentJsResult != null) {
            if (value) {
                mCurrentJsResult.confirm();
            } else {
                mCurrentJsResult.cancel();
            }
            mCurrentJsResult = null;
        }
    }

    @MethodInject("_jsPromptResult")
    public void setJsPromptResult(boolean result, String value) {
        // Answers only when the pending result is a prompt result. Any other pending dialog is
        // left waiting.
        if (mCurrentJsResult != null) {
            if (mCurrentJsResult instanceof JsPromptResult) {
                if (result) {
                    ((JsPromptResult) mCurrentJsResult).confirm(value);
                } else {
                    mCurrentJsResult.cancel();
                }
                mCurrentJsResult = null;
            }
        }
    }

    @MethodInject("stopLoading")
    public void stopLoading() {
        getWebView().stopLoading();
    }

    @Override
    public void setAttribute(String key, ATOMObject value) throws AttributeValueException {
        // The map is reset to defaults, overlaid with the given values and pushed into
        // WebSettings, and only then is the pending URL posted. setAbilities has marked abilities
        // settled by then, so the posted load runs. If a key is invalid, the exception stops this
        // before applyAbilities and the post.
        if (key.equals("abilities")) {
            setDefaultAbilities();
            setAbilities(value);
            applyAbilities();
            if (loadUrlRunnable != null) {
                mWebView.post(loadUrlRunnable);
                loadUrlRunnable = null;
            }
        } else {
            super.setAttribute(key, value);
        }
    }

    /**
     * Most overrides only defer to WebChromeClient. The ones that do more turn callbacks into
     * events or hold dialogs for script.
     */
    private class CommonWebViewChromeClient extends WebChromeClient {
        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            return super.getDefaultVideoPoster();
        }

        @Nullable
        @Override
        public View getVideoLoadingProgressView() {
            return super.getVideoLoadingProgressView();
        }

        @Override
        public void getVisitedHistory(ValueCallback<String[]> callback) {
            super.getVisitedHistory(callback);
        }


        @Override
        public void onCloseWindow(WebView view) {
            super.onCloseWindow(view);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Returning true tells WebView the message was handled, so the default logging is
            // skipped.
            if (handleConsoleMessage) {
                triggerEvent(EVENT_CONSOLE_MESSAGE, "lineNumber", consoleMessage.lineNumber(),
                        "message", consoleMessage.message(),
                        "messageLevel", consoleMessage.messageLevel().name(),
                        "sourceId", consoleMessage.sourceId()
                );
                return true;
            } else {
                return super.onConsoleMessage(consoleMessage);
            }

        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true keeps the page's alert blocked until script answers it through
            // _jsAlertResult. The other three dialog hooks follow the same pattern.
            if (enableJsAlert) {
                mCurrentJsResult = result;
                triggerEvent(EVENT_JS_ALERT, "url", url, "message", message);
                return true;
            } else {
                return super.onJsAlert(view, url, message, result);
            }
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            if (enableJsBeforeUnload) {
                mCurrentJsResult = result;
                triggerEvent(EVENT_JS_BEFORE_UNLOAD, "url", url, "message", message);
                return true;
            } else {
                return super.onJsBeforeUnload(view, url, message, result);
            }
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (enableJsConfirm) {
                mCurrentJsResult = result;
                triggerEvent(EVENT_JS_CONFIRM, "url", url, "message", message);
                return true;
            } else {
                return super.onJsConfirm(view, url, message, result);
            }
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (enableJsPrompt) {
                mCurrentJsResult = result;
                triggerEvent(EVENT_JS_PROMPT, "url", url, "message", message, "defaultValue", defaultValue);
                return true;
            } else {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            super.onPermissionRequestCanceled(request);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress runs from 0 to 100 and is sent under the key "process".
            triggerEvent(EVENT_PROCESS_CHANGED, "process", newProgress);
        }


        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            triggerEvent(EVENT_RECEIVED_TITLE, "title", title);
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }
    }

    private class CommonWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            // Page events carry only the URL.
            super.onPageFinished(webView, url);
            triggerEvent(EVENT_PAGE_FINISH, "url", url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            triggerEvent(EVENT_PAGE_START, "url", url);
        }

        /**
         * This older callback forwards errors only below Marshmallow. From Marshmallow on, the
         * request-based overload reports them, so each error is sent as one event.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                triggerEvent(EVENT_ERROR, "url", failingUrl, "errorCode", errorCode, "description", description);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        }

        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                triggerEvent(EVENT_ERROR, "errorCode", error.getErrorCode(), "url", request.getUrl().toString(), "description", error.getDescription());
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // The error event carries the HTTP status code and the request URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                triggerEvent(EVENT_HTTP_ERROR, "errorCode", errorResponse.getStatusCode(), "url", request.getUrl().toString());
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            triggerEvent(EVENT_SHOULD_OVERRIDE_URL, "url", url);
            if (url.startsWith("http")) {
                return false;
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    triggerEvent(EVENT_URL_INVOKE_FAIL, "url", url);
                }
                return true;
            }
        }
    }

    /**
     * Calls setUrl when run, so emptiness and javascript: gating are checked at run time, not when
     * the URL was stored.
     */
    private class LoadUrlRunnable implements Runnable {
        private String url;

        public LoadUrlRunnable(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            setUrl(url);
        }
    }
}
