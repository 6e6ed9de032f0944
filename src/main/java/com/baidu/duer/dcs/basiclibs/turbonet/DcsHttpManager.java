/*
 * Builds one shared TurbonetEngine and hands out preconfigured UrlRequest builders for GET, POST
 * and free-form requests. The engine is configured once, in the private constructor, from
 * DcsNetProxy, the optional network config map, two DcsGlobalConfig flags and a fixed JSON block,
 * so setNetworkConfig only has an effect if it runs before the first getInstance. Builders from
 * get run their callbacks on a single-thread executor, the others on a cached pool.
 * DcsResponseCallback turns engine events into DcsCallback calls posted to the main thread, and
 * transport failures also reach the optional exception listener as a DcsErrorCode.
 */
package com.baidu.duer.dcs.basiclibs.turbonet;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.duer.dcs.util.DcsErrorCode;
import com.baidu.duer.dcs.util.http.CallInterface;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.http.IHttpResponse;
import com.baidu.duer.dcs.util.http.callback.DcsCallback;
import com.baidu.duer.dcs.util.http.callback.SimpleCallback;
import com.baidu.duer.dcs.util.proguard.KeepClassAll;
import com.baidu.duer.dcs.util.util.CommonUtil;
import com.baidu.duer.dcs.util.util.DcsGlobalConfig;
import com.baidu.duer.dcs.util.util.DcsNetProxy;
import com.baidu.duer.dcs.util.util.LogUtil;
import com.baidu.duer.dcs.util.util.SystemServiceManager;
import com.baidu.turbonet.net.ProxyChangeListener;
import com.baidu.turbonet.net.RequestBodyOutputStream;
import com.baidu.turbonet.net.ResponseStreamCallbackForUrlRequest;
import com.baidu.turbonet.net.TurbonetEngine;
import com.baidu.turbonet.net.UrlRequest;
import com.baidu.turbonet.net.UrlRequestException;
import com.baidu.turbonet.net.UrlResponseInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http request manager class
 */
@KeepClassAll
public class DcsHttpManager {

    public static final String TAG = "DcsHttpManager";
    /**
     * Static but assigned by the constructor, so it stays null until the first getInstance;
     * cancelByTag checks for that.
     */
    public static TurbonetEngine mTurbonetEngine;
    /**
     * Cached pool that runs callbacks for post and getSimpleRequestBuilder requests, and is also
     * handed out by getExecutor.
     */
    private final Executor mExecutor;
    /**
     * One thread, so the callbacks of requests built by get are handled one at a time, in the
     * order the engine delivers them.
     */
    private final Executor directiveExecutor;
    public static int DEFAULT_SECONDS = 60; // 设置超时的值
    private static volatile DcsHttpManager mInstance = null;
    private DcsHttpExceptionListener dcsHttpExceptionListener;
    // 主线程Handler
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used only by mergeHttpDnsParams when a network config map is set; without a map it is never
     * passed to the builder.
     */
    public static final String DCS_BACKUP_HOSTS = "voice.example|"
        + "203.0.113.1;203.0.113.2;203.0.113.3,h2.voice.example|203.0.113.4;"
        + "203.0.113.5;203.0.113.6,";
    /**
     * Both flags are read once, when the singleton is created, so later changes to DcsGlobalConfig
     * do not reach the engine.
     */
    private boolean enablePreconn = DcsGlobalConfig.enablePreconn;
    private boolean enableBdBus = DcsGlobalConfig.enableBdBus;

    /**
     * Read only by the constructor, so it must be called before the first getInstance to change
     * the engine.
     */
    public static void setNetworkConfig(Map networkConfigMap) {
        sNetworkConfigMap = networkConfigMap;
    }

    private static Map sNetworkConfigMap;

    private DcsHttpManager() {
        TurbonetEngine.Builder builder = new TurbonetEngine.Builder(SystemServiceManager.getAppContext());

        builder.setUserAgent(HttpConfig.getUserAgent());
        builder.enableHttp2(true);
        builder.setAppName("dcs");
        builder.setAppVersion("1.6.7.8-1335");
        builder.setAppCuid(CommonUtil.getDeviceUniqueID());
        builder.addSpdyPingHostsAndInterval(
            "h2.voice.example:443|100|10,"
                + "h2-dbp.voice.example:443|100|10");
        builder.enableSpdyPingBackground(true);
        builder.enablePingFailedToResendRequest(false);

        // The proxy applies only when both parts are usable; an empty IP or a port of 0 skips the
        // whole block and leaves system proxy detection on.
        if (!TextUtils.isEmpty(DcsNetProxy.proxyIp) && DcsNetProxy.proxyPort > 0) {
            ProxyChangeListener.setEnabled(false);//关闭系统代理自动检测功能
            builder.setProxyForApp(Proxy.Type.HTTP, DcsNetProxy.proxyIp, DcsNetProxy.proxyPort);
            LogUtil.ic(TAG, "DcsNetProxy set proxyIp:" + DcsNetProxy.proxyIp);
            LogUtil.ic(TAG, "DcsNetProxy set proxyPort:" + DcsNetProxy.proxyPort);
        }
        if (DcsNetProxy.isIgnoreCertificateError) {
            builder.ignoreCertificateError(true);
        }

        // Must run before build, because the builder's settings are fixed once the engine exists.
        mergeHttpDnsParams(builder);

        mTurbonetEngine = builder.build();
        mExecutor = Executors.newCachedThreadPool();
        directiveExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Each map key is applied only when its value has the expected type; anything else is ignored
     * without error. For example, the string "true" under enableQuic changes nothing.
     */
    private void mergeHttpDnsParams(TurbonetEngine.Builder builder) {
        if (sNetworkConfigMap != null) {
            if (sNetworkConfigMap.get("enableBaiduDns") instanceof Boolean) {
                builder.enableBaiduDns((Boolean) sNetworkConfigMap.get("enableBaiduDns"));
            }
            if (sNetworkConfigMap.get("enableQuic") instanceof Boolean) {
                builder.enableQuic((Boolean) sNetworkConfigMap.get("enableQuic"));
            }
            if (sNetworkConfigMap.get("enablePreconn") instanceof Boolean) {
                builder.enablePreconn((Boolean) sNetworkConfigMap.get("enablePreconn"));
            }
            if (sNetworkConfigMap.get("addPreconnPrefixes") instanceof String) {
                builder.addPreconnPrefixes((String) sNetworkConfigMap.get("addPreconnPrefixes"));
            }
            if (sNetworkConfigMap.get("setForcedQuicHints") instanceof String) {
                builder.setForcedQuicHints((String) sNetworkConfigMap.get("setForcedQuicHints"));
            }
            if (sNetworkConfigMap.get("addBdnsBackupHosts") instanceof String) {
                // The map's value is put directly in front of DCS_BACKUP_HOSTS, with no separator
                // added between them.
                builder.addBdnsBackupHosts(
                    (String) sNetworkConfigMap.get("addBdnsBackupHosts") + DCS_BACKUP_HOSTS);
            } else {
                builder.addBdnsBackupHosts(DCS_BACKUP_HOSTS);
            }
        }
        // Runs after the map is read, so a false global flag overrides enablePreconn=true from the
        // map, while a true flag does not force it on.
        if (!enablePreconn) {
            builder.enablePreconn(false);
        }

        // If building the JSON fails, the stack trace is printed and the engine is built without
        // this configuration.
        try {
            JSONObject root = new JSONObject();
            JSONObject connJson = new JSONObject();
            connJson.put("preconnect_first_start_delay", 500);
            connJson.put("maintain_check_interval", 7210);
            root.put("conn", connJson);
            JSONObject bdnsJson = new JSONObject();
            bdnsJson.put("label", "dcs");
            bdnsJson.put("force_http_dns_to_v2", true);
            root.put("bdns", bdnsJson);
            // The bdbus section is only written when the bus is disabled; otherwise the engine's
            // own default is left in place.
            if (!enableBdBus) {
                JSONObject busJson = new JSONObject();
                busJson.put("bdbus_enabled", false);
                root.put("bdbus", busJson);
            }
            builder.applyBaiduConfiguration(root.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 实现线程安全的单例的操作
     */
    public static DcsHttpManager getInstance() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // building an engine, and the volatile field means a thread passing the first check sees a
        // fully built instance.
        if (mInstance == null) {
            synchronized (DcsHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new DcsHttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Does nothing for a null tag or before the engine exists; it matches tags set through
     * UrlRequest.Builder.setTag, as in getSimpleRequestBuilder.
     */
    public void cancelByTag(Object tag) {
        if (tag != null && mTurbonetEngine != null) {
            mTurbonetEngine.cancelByTag(tag);
        }
    }

    // GET请求
    public UrlRequest.Builder get(String url, DcsCallback callback) {

        // The builder is returned unstarted, with every header from HttpConfig.getDCSHeaders
        // already added, and its responses are handled on directiveExecutor.
        UrlRequest.Builder builder = new UrlRequest.Builder(url,
            new DcsResponseCallback(callback), directiveExecutor, mTurbonetEngine).setHttpMethod("GET");

        Map<String, String> dcsHeader = HttpConfig.getDCSHeaders();
        for (String key : dcsHeader.keySet()) {
            builder.addHeader(key, dcsHeader.get(key));
        }

        return builder;
    }

    public Executor getExecutor() {
        return mExecutor;
    }

    public UrlRequest.Builder getSimpleRequestBuilder(Object tag, String reqType, String reqUrl,
                                                      Map<String, String> requestParams, Map<String, String> headers,
                                                      final SimpleCallback simpleCallback) {
        // Parameters go into the URL through CommonUtil.appendParams for every reqType, including
        // POST, and are not sent as a body.
        if (requestParams != null) {
            reqUrl = CommonUtil.appendParams(reqUrl, requestParams);
        }
        // These overrides call simpleCallback directly on a mExecutor thread, not on the main
        // thread, so simpleCallback must be non-null and must do its own thread switching.
        UrlRequest.Builder builder = new UrlRequest.Builder(reqUrl, new ResponseStreamCallbackForUrlRequest() {
            @Override
            public void onCancel(UrlRequest request, UrlResponseInfo mUrlResponseInfo) {
                super.onCancel(request, mUrlResponseInfo);
                simpleCallback.onCancel();
            }

            @Override
            public void onFail(UrlRequest request, UrlResponseInfo mUrlResponseInfo, UrlRequestException exception) {
                simpleCallback.onFailure(new CallImpl(request, mUrlResponseInfo), exception);
                handleDcsHttpError(exception.getCronetInternalErrorCode(), mUrlResponseInfo.getUrl(), exception.getMessage());
            }

            @Override
            public void onRedirectReceived(UrlRequest request, UrlResponseInfo info,
                                           String newLocationUrl) throws Exception {
                // Every redirect is followed without checking the new location.
                request.followRedirect();
            }

            @Override
            public void onResponse(UrlRequest request, UrlResponseInfo mUrlResponseInfo, InputStream inputStream) {
                simpleCallback.onResponse(new ResponseImpl(request, mUrlResponseInfo, inputStream));
            }
        }, mExecutor, mTurbonetEngine);
        // The tag lets cancelByTag cancel this request later.
        builder.setTag(tag);

        builder.setHttpMethod(reqType);

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        return builder;
    }

    //POST请求
    public UrlRequest.Builder post(String url, DcsCallback callback) {
        // Same as the three-argument form with no request body stream.
        return post(url, callback, null);
    }

    //POST请求
    public UrlRequest.Builder post(String url, DcsCallback callback, RequestBodyOutputStream stream) {

        // No DCS headers are added here, unlike get, so the caller adds any it needs; callbacks
        // run on mExecutor.
        ResponseStreamCallbackForUrlRequest urlRequestCallback = new DcsResponseCallback(callback);
        urlRequestCallback.associateWithStream(stream);
        UrlRequest.Builder builder = new UrlRequest.Builder(url,
            urlRequestCallback,
            mExecutor,
            mTurbonetEngine).setHttpMethod("POST");

        return builder;
    }

    /**
     * Adapts engine events to a DcsCallback. Outcomes go to the callback through doCancel, doFail
     * and doSuccess, which post to the main thread, while parseNetworkResponse runs on the
     * engine's callback thread.
     */
    private class DcsResponseCallback extends ResponseStreamCallbackForUrlRequest {

        /**
         * A null callback passed to the constructor is replaced by this default, so the later null
         * checks in doFail and doSuccess never see null from here.
         */
        private DcsCallback callback = DcsCallback.backDefaultCallBack;
        /**
         * Never assigned, so 0 is the requestCode passed to every callback.
         */
        private int requestCode;

        public DcsResponseCallback(DcsCallback dcsCallback) {
            super();
            if (null != dcsCallback) {
                this.callback = dcsCallback;
            }
        }

        @Override
        public void onCancel(UrlRequest request, UrlResponseInfo mUrlResponseInfo) {
            // Calls the parent first so its own cancel handling runs before the DcsCallback is
            // told.
            super.onCancel(request, mUrlResponseInfo);
            LogUtil.dc(TAG, "onCanceled:" + mUrlResponseInfo.toString());
            doCancel(callback);
        }

        @Override
        public void onFail(UrlRequest request, UrlResponseInfo mUrlResponseInfo, UrlRequestException exception) {
            // With no response (e.g. network down) the info is null, and CallImpl refuses a null
            // info, so the call is passed as null, the code is -1 and the URL is left out.
            LogUtil.dc(TAG, "onFail:" + mUrlResponseInfo);
            CallInterface mCall = mUrlResponseInfo == null ? null : new CallImpl(request, mUrlResponseInfo);
            doFail(mCall, mUrlResponseInfo == null ? -1 : mUrlResponseInfo.getHttpStatusCode(), exception, callback, requestCode);
            handleDcsHttpError(exception.getCronetInternalErrorCode(), mUrlResponseInfo == null ? null : mUrlResponseInfo.getUrl(), exception.getMessage());
        }

        @Override
        public void onRedirectReceived(UrlRequest request, UrlResponseInfo info,
                                       String newLocationUrl) throws Exception {
            LogUtil.dc(TAG, "onRedirectReceived:" + info.toString());
            request.followRedirect();
        }

        @Override
        public void onResponse(UrlRequest request, UrlResponseInfo mUrlResponseInfo, InputStream inputStream) {
            CallInterface mCall = new CallImpl(request, mUrlResponseInfo);
            IHttpResponse response = new ResponseImpl(request, mUrlResponseInfo, inputStream);
            // A non-2xx status is reported as an error instead of a response. For example, a 404
            // reaches onError with an IOException naming 404, code 404 and requestCode 0.
            if (!response.isSuccessful()) {
                IOException exception = new IOException("request failed , response's code is : "
                    + mUrlResponseInfo.getHttpStatusCode());
                doFail(mCall, mUrlResponseInfo.getHttpStatusCode(), exception, callback, requestCode);
                return;
            }

            // onResponse is only posted to the main thread, while parseNetworkResponse runs right
            // away on this thread. If parsing throws, onError is posted as well, so one request
            // can deliver both onResponse and onError.
            try {
                doSuccess(response, callback, requestCode);
                callback.parseNetworkResponse(response, requestCode);
            } catch (Exception e) {
                doFail(mCall, mUrlResponseInfo.getHttpStatusCode(), e, callback, requestCode);
            }
        }
    }

    /**
     * Posts to the main thread so the DcsCallback methods in doCancel, doFail and doSuccess never
     * run on an engine executor thread.
     */
    private void doCancel(final DcsCallback callback) {
        if (null != callback) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
        }

    }

    /**
     * The parameters are final so the posted Runnable can capture them; call may be null when
     * onFail had no response info.
     */
    private void doFail(final CallInterface call, final int code, final Exception e, final DcsCallback callback, final int requestCode) {
        if (null == callback) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, code, requestCode);
            }
        });
    }

    private void doSuccess(final IHttpResponse response, final DcsCallback callback, int requestCode) {
        if (null == callback) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response, requestCode);
            }
        });
    }

    /**
     * 进行清理的操作
     */
    public void release() {
        // Drops every Runnable still queued on the main handler, so callbacks not yet delivered
        // are lost; the engine and executors keep running.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public void removeDcsHttpExceptionListener(DcsHttpExceptionListener dcsHttpExceptionListener) {
        this.dcsHttpExceptionListener = null;
    }

    /**
     * Does nothing without a listener. The error data is a JSON object holding requestUrl; with a
     * null URL, org.json's put removes the key, so the data becomes "{}".
     */
    private void handleDcsHttpError(int cronetInternalErrorCode, String url, String errorMsg) {
        if (dcsHttpExceptionListener != null) {
            JSONObject errorData = new JSONObject();
            try {
                errorData.put("requestUrl", url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DcsErrorCode dcsErrorCode = new DcsErrorCode(-1, cronetInternalErrorCode, errorData.toString());
            dcsHttpExceptionListener.onException(dcsErrorCode);
        }
    }

    /**
     * Only one listener is kept; setting a new one replaces the old one.
     */
    public void setDcsHttpExceptionListener(DcsHttpExceptionListener dcsHttpExceptionListener) {
        this.dcsHttpExceptionListener = dcsHttpExceptionListener;
    }

    @KeepClassAll
    public interface DcsHttpExceptionListener {
        void onException(DcsErrorCode dcsErrorCode);
    }
}
