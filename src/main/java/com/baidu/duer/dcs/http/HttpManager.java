/*
 * Holds one shared TurbonetEngine, built once by init, and passes the outcome of each request to
 * an HttpCallback through the inner Callback. Settings from setNetworkConfig and the static proxy
 * and certificate flags are read only while init builds the engine, so they must be set before
 * init runs. When a request ends, Callback wraps the request and response info in HttpCall and
 * HttpResponse. Error and cancel notices are posted to the main thread, while a successful
 * response is handled on the thread that delivers it. Failures are also sent as a small JSON
 * string to an optional request-error listener.
 */
package com.baidu.duer.dcs.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.duer.dcs.http.callback.HttpCallback;
import com.baidu.duer.dcs.http.callback.HttpRequestErrorCallback;
import com.baidu.duer.dcs.http.callback.SimpleHttpCallback;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.turbonet.net.ProxyChangeListener;
import com.baidu.turbonet.net.ResponseStreamCallbackForUrlRequest;
import com.baidu.turbonet.net.TurbonetEngine;
import com.baidu.turbonet.net.UrlRequest;
import com.baidu.turbonet.net.UrlRequestException;
import com.baidu.turbonet.net.UrlResponseInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager {
    public static final String TAG = "HttpManager";
    private Handler mMainHandler;
    public TurbonetEngine mTurbonetEngine;
    /**
     * Starts as an empty map, so mergeHttpDnsParams still runs and turns QUIC on when no config is
     * given; after setNetworkConfig(null) it skips every HTTP DNS parameter instead.
     */
    private Map mNetworkConfigMap = new HashMap();
    /**
     * Saved by init and used as the tail of the backup host string built in mergeHttpDnsParams.
     */
    private String backupHosts;

    /**
     * The engine gets one of these per request and it turns engine events into HttpCallback calls;
     * a null callback is replaced by a SimpleHttpCallback, so the HttpManager helpers always
     * receive a target.
     */
    public class Callback extends ResponseStreamCallbackForUrlRequest {
        private HttpCallback callback;
        /**
         * When true, onResponse passes every response to the callback whatever its status code;
         * the one-argument constructor leaves it false.
         */
        private boolean isDlpPost;

        public Callback(HttpCallback callback) {
            super();
            this.callback = callback == null ? new SimpleHttpCallback() : callback;
        }

        public Callback(HttpCallback callback, boolean isDlpPost) {
            this.isDlpPost = isDlpPost;
            this.callback = callback == null ? new SimpleHttpCallback() : callback;
        }

        public void onRedirectReceived(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, String newLocationUrl) {
            LogUtil.dc(HttpManager.TAG, "onRedirectReceived:" + urlResponseInfo.toString());
            // Redirects are always followed, so the callback never sees the intermediate response.
            urlRequest.followRedirect();
        }

        public void onCancel(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
            super.onCancel(urlRequest, urlResponseInfo);
            LogUtil.ic(HttpManager.TAG, "onCanceled:" + urlResponseInfo.toString());
            // The callback hears of the cancellation on the main thread through doCancel.
            HttpManager.this.doCancel(this.callback);
        }

        public void onFail(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, UrlRequestException urlRequestException) {
            // With no response (e.g. network down) urlResponseInfo is null: the code is -1 and the
            // URL is left out.
            LogUtil.wc(HttpManager.TAG, "onFail:" + urlResponseInfo);
            HttpCall call = new HttpCall(urlRequest, urlResponseInfo);
            HttpManager.this.doFail(call, urlResponseInfo == null ? -1 : urlResponseInfo.getHttpStatusCode(), urlRequestException, this.callback);
            // Besides the per-request callback, the engine's internal error code also goes to the
            // global error listener, if one is set.
            HttpManager.this.handleHttpError(urlResponseInfo == null ? null : urlResponseInfo.getUrl(), urlRequestException.getCronetInternalErrorCode());
        }

        public void onResponse(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, InputStream inputStream) {
            HttpCall call = new HttpCall(urlRequest, urlResponseInfo);
            HttpResponse response = new HttpResponse(urlResponseInfo, inputStream);
            // A 2xx status, or any status on a DLP post, counts as success; for example, a 404 on
            // a normal request becomes an IOException whose message carries 404.
            if (this.isDlpPost || response.isSuccessful()) {
                try {
                    // doSuccess runs the callback on this delivery thread rather than the main
                    // thread, so the callback can read the response stream here; any exception it
                    // throws becomes an onError with the same status code.
                    HttpManager.this.doSuccess(call, response, this.callback);
                } catch (Exception e) {
                    HttpManager.this.doFail(call, urlResponseInfo.getHttpStatusCode(), e, this.callback);
                }
            } else {
                HttpManager.this.doFail(call, urlResponseInfo.getHttpStatusCode(), new IOException("request failed , response's code is:" + urlResponseInfo.getHttpStatusCode()), this.callback);
            }
        }
    }

    private static class SingletonHolder {
        /**
         * Created the first time getInstance is called, when the holder class loads; the JVM makes
         * that class loading thread-safe.
         */
        private static HttpManager instance = new HttpManager();
    }

    /**
     * These three statics are read only in init, so changing them after the engine is built has no
     * effect.
     */
    public static boolean isIgnoreCertificateError = false;
    public static String proxyIp = null;
    public static int proxyPort;
    private HttpRequestErrorCallback httpRequestErrorCallback;

    private HttpManager() {
        // Bound to the main looper rather than the caller's, so the singleton can be created on
        // any thread and still post callbacks to the UI thread.
        this.mMainHandler = new Handler(Looper.getMainLooper());
    }

    private void doCancel(final HttpCallback httpCallback) {
        if (httpCallback != null) {
            this.mMainHandler.post(new Runnable() {
                public void run() {
                    httpCallback.onCancel();
                }
            });
        }
    }

    /**
     * Posts onError to the main thread; i is the HTTP status code, or -1 when there is no response
     * info.
     */
    private void doFail(final HttpCall httpCall, final int i, final Exception exception, final HttpCallback httpCallback) {
        if (httpCallback != null) {
            this.mMainHandler.post(new Runnable() {
                public void run() {
                    httpCallback.onError(httpCall, exception, i);
                }
            });
        }
    }

    /**
     * Unlike doFail and doCancel, this calls the callback directly on the current thread and lets
     * its exceptions reach Callback.onResponse.
     */
    private void doSuccess(HttpCall httpCall, HttpResponse httpResponse, HttpCallback httpCallback) throws Exception {
        if (httpCallback != null) {
            httpCallback.onResponse(httpCall, httpResponse);
        }
    }

    public static HttpManager getInstance() {
        return SingletonHolder.instance;
    }

    private void handleHttpError(final String requestUrl, final int error) {
        if (this.httpRequestErrorCallback != null) {
            // The listener is checked again inside the Runnable because it may be replaced or
            // cleared before the posted task runs.
            this.mMainHandler.post(new Runnable() {

                    public void run() {
                        if (HttpManager.this.httpRequestErrorCallback != null) {
                            JSONObject resultError = new JSONObject();

                            try {
                                resultError.put("requestUrl", requestUrl);
                                resultError.put("error", error);
                            } catch (JSONException e) {
                                // A JSON error is only logged; the listener still receives
                                // whatever fields were already added.
                                LogUtil.wc("HttpManager", "create json failed, e: " + e);
                            }

                            HttpManager.this.httpRequestErrorCallback.onHttpRequestError(resultError.toString());
                        }

                    }
                });
        }

    }


    /**
     * Copies optional engine settings from the config map into the builder, using a value only if
     * it has the expected type and ignoring it otherwise. QUIC stays on unless the map holds a
     * Boolean for enableQuic. The backup host string is the config value placed directly in front
     * of the init value with no separator, so "h1;" and "h2" give "h1;h2".
     */
    private void mergeHttpDnsParams(TurbonetEngine.Builder builder) {

        if (mNetworkConfigMap != null) {
            boolean enableQuic = true;
            if (mNetworkConfigMap.get("enableQuic") instanceof Boolean) {
                enableQuic = (boolean) mNetworkConfigMap.get("enableQuic");
                Log.i(TAG, "enableQuic:" + enableQuic);
            }
            builder.enableQuic(enableQuic);

            if (mNetworkConfigMap.get("addPreconnPrefixes") instanceof String) {
                String preconnPrefixes = (String) mNetworkConfigMap.get("addPreconnPrefixes");
                Log.i(TAG, "addPreconnPrefixes:" + preconnPrefixes);
                builder.addPreconnPrefixes(preconnPrefixes);
            }

            if (mNetworkConfigMap.get("setForcedQuicHints") instanceof String) {
                String forcedQuicHints = (String) mNetworkConfigMap.get("setForcedQuicHints");
                Log.i(TAG, "setForcedQuicHints:" + forcedQuicHints);
                builder.setForcedQuicHints(forcedQuicHints);
            }
            String hosts = backupHosts;
            if (mNetworkConfigMap.get("addBdnsBackupHosts") instanceof String) {
                String addBdnsBackupHosts = (String) mNetworkConfigMap.get("addBdnsBackupHosts");
                Log.i(TAG, "addBdnsBackupHosts:" + addBdnsBackupHosts);
                hosts = addBdnsBackupHosts + hosts;
            }
            // Called even when the map has no backup hosts, in which case the init value is passed
            // alone.
            builder.addBdnsBackupHosts(hosts);
        } else {
            Log.i(TAG, "no mergeHttpDnsParams!");
        }
    }

    /**
     * Does nothing for a null tag or before init has built the engine.
     */
    public void cancelByTag(Object tag) {
        if (tag != null && this.mTurbonetEngine != null) {
            this.mTurbonetEngine.cancelByTag(tag);
        }
    }

    public TurbonetEngine getTurbonetEngine() {
        return this.mTurbonetEngine;
    }

    /**
     * Builds and stores the engine, so setNetworkConfig, the proxy fields and
     * isIgnoreCertificateError must be set before this call; calling it again replaces
     * mTurbonetEngine with a new engine.
     */
    public void init(String userAgent, String appVersion, String spdyPingHostsAndInterval, String backupHosts, boolean ipv6Enable) {
        this.backupHosts = backupHosts;
        TurbonetEngine.Builder builder = new TurbonetEngine.Builder(SystemServiceManager.getAppContext());
        builder.setUserAgent(userAgent);
        builder.enableHttp2(true);
        builder.setAppName("dcs");
        builder.setAppVersion(appVersion);
        builder.setAppCuid(CommonUtil.getDeviceUniqueID());
        builder.addSpdyPingHostsAndInterval(spdyPingHostsAndInterval);
        builder.enableSpdyPingBackground(true);
        builder.enablePingFailedToResendRequest(false);
        // The app proxy is applied only when an IP is given and the port is above zero;
        // ProxyChangeListener is disabled before the fixed proxy is set.
        if (!(TextUtils.isEmpty(proxyIp) || proxyPort <= 0)) {
            ProxyChangeListener.setEnabled(false);
            builder.setProxyForApp(Proxy.Type.HTTP, proxyIp, proxyPort);
            Log.i(TAG, " set proxyIp:" + proxyIp);
            Log.i(TAG, " set proxyPort:" + proxyPort);
        }
        if (isIgnoreCertificateError) {
            builder.ignoreCertificateError(true);
        }
        mergeHttpDnsParams(builder);
        builder.enablePreconn(true);
        builder.enableBaiduDns(false);
        builder.setHttpDnsStartDelay(0);
        LogUtil.ec(TAG, "ipv6Enable :" + ipv6Enable);
        // With IPv6 on, the BDNS request and connect timeouts are set to 5000 and 2000; otherwise
        // the builder keeps its own values.
        if (ipv6Enable) {
            builder.enableBceHttpDns("YOUR_IPV6_HTTPDNS_ACCOUNT_ID",
                    "YOUR_IPV6_HTTPDNS_SECRET",
                    "dcs");
            builder.setBdnsRequestTimeout(5000);
            builder.setBdnsConnectTimeout(2000);
        } else {
            builder.enableBceHttpDns("YOUR_HTTPDNS_ACCOUNT_ID",
                    "YOUR_HTTPDNS_SECRET",
                    "dcs");
        }
        try {
            JSONObject applyConfig = new JSONObject();
            JSONObject conn = new JSONObject();
            conn.put("preconnect_first_start_delay", 500);
            conn.put("maintain_check_interval", 7210);
            applyConfig.put("conn", conn);

            JSONObject bdns = new JSONObject();
            // force_http_dns_to_v2 is sent only when IPv6 is off; with IPv6 on, the bdns object
            // stays empty.
            if (!ipv6Enable) {
                bdns.put("force_http_dns_to_v2", true);
            }
            applyConfig.put("bdns", bdns);
            builder.applyBaiduConfiguration(applyConfig.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException ", e);
        }
        // Until this assignment runs, getTurbonetEngine returns null and cancelByTag does nothing.
        this.mTurbonetEngine = builder.build();
        Log.i(TAG, "appVersion:" + appVersion);
        Log.i(TAG, "TurboNetVersion:" + this.mTurbonetEngine.getTurboNetVersion());
        Log.i(TAG, "VersionString:" + this.mTurbonetEngine.getVersionString());
    }

    public void release() {
        // Drops queued onError, onCancel and error-listener posts that have not yet run; the
        // engine itself is left untouched.
        this.mMainHandler.removeCallbacksAndMessages(null);
    }

    public void setHttpRequestErrorCallback(HttpRequestErrorCallback httpRequestErrorCallback) {
        this.httpRequestErrorCallback = httpRequestErrorCallback;
    }

    public void setNetworkConfig(Map map) {
        // The map is stored as given and read only during init.
        this.mNetworkConfigMap = map;
    }
}
