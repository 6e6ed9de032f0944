/*
 * Connects a page's JavaScript to app code through two injected objects and passes the page's
 * navigation events on to a replaceable client. Calls from the page arrive on a WebView background
 * thread. invoke answers at once through the IMethodInvokeInterface. send moves to the main
 * thread, looks up a BridgeHandler by name and returns its answer by evaluating a callback script.
 * callHandler runs the other way, from app to page. init must run before the page that uses
 * window.SafeWebView loads, because an added object only becomes visible on the next page load.
 */
package com.baidu.atomlibrary.customview.safewebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page reaches the app only through two JS objects:
 * window.SafeWebView.invoke(request) answers with what the IMethodInvokeInterface makes of it, and
 * window.AtomJsBridge.send(handlerName, data, callbackId) calls a registered BridgeHandler, whose
 * answer comes back as window.AtomJsBridge._onCallback(callbackId, data). callHandler calls
 * window.AtomJsBridge._handle(handlerName, data) in the page and hands its result on.
 */
@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class SafeWebView extends WebView {
    // Handlers by name; registering a name again replaces the earlier handler. The map is read
    // only inside the main-thread runnable in send.
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    // JavaScript interface methods run off the main thread, so send posts its work here before it
    // touches the handlers or the WebView.
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IMethodInvokeInterface mInvoker;
    private WebViewClient mDelegateClient;

    public SafeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new BridgeInterface(), "AtomJsBridge");
        // super is called directly because setWebViewClient is overridden to only store a
        // delegate. This fixed client forwards just URL overriding, page start and page finish.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without a delegate this returns false, so the WebView loads the URL itself.
                return mDelegateClient != null && mDelegateClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mDelegateClient != null) mDelegateClient.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                if (mDelegateClient != null) mDelegateClient.onPageStarted(view, url, favicon);
            }
        });
    }

    public void init(IMethodInvokeInterface invoker) {
        mInvoker = invoker;
        addJavascriptInterface(new InvokeInterface(), "SafeWebView");
    }

    /** The page's navigation and load events go to client; the bridge stays in place. */
    public void setDelegateClient(WebViewClient client) {
        mDelegateClient = client;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        setDelegateClient(client);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        mHandlers.put(name, handler);
    }

    public void callHandler(String name, String data, final CallBackFunction callback) {
        // JSONObject.quote turns name and data into JavaScript string literals, so quotes or
        // newlines in them cannot end the script early. Null data is sent as an empty string.
        String js = "window.AtomJsBridge && window.AtomJsBridge._handle(" + JSONObject.quote(name) + ","
                + JSONObject.quote(data == null ? "" : data) + ")";
        evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // value is the JSON text of the script's result, so a string result ok arrives
                // with its quotes as "ok".
                if (callback != null) callback.onCallBack(value);
            }
        });
    }

    private class InvokeInterface {
        @JavascriptInterface
        public String invoke(String request) {
            // Answers null until init has set an invoker.
            return mInvoker == null ? null : mInvoker.dispatch(request);
        }
    }

    private class BridgeInterface {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = mHandlers.get(handlerName);
                    // An unknown handler name is dropped without any callback to the page.
                    if (handler == null) return;
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            // Without a callbackId the handler's answer is discarded.
                            if (callbackId == null) return;
                            evaluateJavascript("window.AtomJsBridge._onCallback(" + JSONObject.quote(callbackId) + ","
                                    + JSONObject.quote(answer == null ? "" : answer) + ")", null);
                        }
                    });
                }
            });
        }
    }
}
