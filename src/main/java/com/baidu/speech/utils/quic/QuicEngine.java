/*
 * Builds and holds one networking engine from the optional TurbonetEngine library, reached
 * entirely through reflection. Callers set the cuid and library path first. init then configures a
 * builder with a fixed app identity, DNS, QUIC and preconnect switches, preconnect prefixes, an
 * optional HTTP proxy, a JSON configuration and backup host lists, and stores the built engine. An
 * engine injected with setTurbonetEngine makes init return early. shutdownEngine releases the
 * engine, getDnsResult resolves names through it, and getTurbonetUrl rewrites URLs for QUIC.
 */
package com.baidu.speech.utils.quic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.speech.utils.CommonParam;
import com.baidu.speech.utils.LogUtil;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;

/**
 * 单例模式
 */
public final class QuicEngine {

    private static final String TAG = "QuicEngine";
    private Context mContext;

    /**
     * Stays null when the library class is missing; the reflective calls in shutdownEngine and
     * getDnsResult then fail inside their own catch blocks.
     */
    private Class TurbonetEngineCls = null;

    private Object TurbonetEngineObj = null;

    /**
     * Set only after a successful build, so a failed init can be retried.
     */
    private boolean hasInit = false;

    /**
     * Read only during init, so a cuid set after a successful build has no effect on that engine.
     */
    private String mCuid = "";

    private String libraryPath = "";

    public static boolean USE_EXTERNAL_ENGINE = false;

    private volatile static QuicEngine mInstance;

    /**
     * Backup addresses spliced into the host lists of getTurbonetParams and init; being public and
     * mutable, they must be set before those run.
     */
    public static String QuicVipTB = "203.0.113.1";
    public static String QuicVipTN = "203.0.113.2";
    public static String TcpVipTB = "203.0.113.1";
    public static String TcpVipTN = "203.0.113.2";

    /**
     * Used only when no request URL is configured: init then preconnects to the test host instead
     * of the default prefixes.
     */
    public static boolean useTestUrl = false;

    private static String preConnectHost = null;

    private QuicEngine() {
        try {
            TurbonetEngineCls = Class.forName("com.baidu.turbonet.net.TurbonetEngine");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    public static QuicEngine getInstance() {
        if (mInstance == null) {
            synchronized (QuicEngine.class) {
                if (mInstance == null) {
                    mInstance = new QuicEngine();
                }
            }
        }
        return mInstance;
    }

    public static String getPreConnectHost() {
        return preConnectHost;
    }

    /**
     * Returns a fresh map each call. init reads every entry back with a fallback default, and the
     * preconnect entry reflects preConnectUrl at call time. Backup hosts take the form host|ip;ip,
     * with a trailing comma after each entry.
     */
    public static HashMap getTurbonetParams() {
        HashMap myparams = new HashMap();
        myparams.put("enableBaiduDns", true);
        myparams.put("enableQuic",true);
        myparams.put("enablePreconn", true);
        myparams.put("addPreconnPrefixes",preConnectUrl);
        myparams.put("setForcedQuicHints","qvse.example:443");

        myparams.put("addBdnsBackupHosts","vse.example|" + TcpVipTB + ";" + TcpVipTN + "," +
                "qvse.example|" + QuicVipTB + ";" + QuicVipTN + "," +
                "audiotest.example|" + TcpVipTB + ";" + TcpVipTN + ",");

        return myparams;
    }

    public synchronized Object getTurbonetEngine (){
        return TurbonetEngineObj;
    }

    /**
     * Does nothing when an engine already exists, the context is null, or an earlier build
     * succeeded. Any reflection failure is logged and leaves the engine null and hasInit false.
     */
    public void init(Context context) {
        synchronized (this) {
            if (TurbonetEngineObj != null) {
                return;
            }
            if (context == null) {
                return;
            }
            if (hasInit) {
                return;
            }

            // Only the application context is kept, so a shorter-lived context is not retained.
            mContext = context.getApplicationContext();
            try {
                Class TurbonetEngineBuilderCls = Class.forName("com.baidu.turbonet.net.TurbonetEngine$Builder");

                Constructor turbonetEngineBuilderClsCON = TurbonetEngineBuilderCls.getDeclaredConstructor(Context.class);
                Object TurbonetEngineBuilder = turbonetEngineBuilderClsCON.newInstance(mContext);

                HashMap QuicParams = getTurbonetParams();
                // Each value falls back to its default when it is absent from the map; a value of
                // the wrong type would throw ClassCastException and abort init through the outer
                // catch.
                boolean enableBaiduDns = (QuicParams.get("enableBaiduDns") == null ? true : (boolean) QuicParams.get("enableBaiduDns"));
                boolean enableQuic = (QuicParams.get("enableQuic") == null ? true : (boolean) QuicParams.get("enableQuic"));
                boolean enablePreconn = (QuicParams.get("enablePreconn") == null ? true : (boolean) QuicParams.get("enablePreconn"));
                String forcedQuicHints = (QuicParams.get("setForcedQuicHints") == null ? "qvse.example:443" : (String)QuicParams.get("setForcedQuicHints"));
                String prefixes = (QuicParams.get("addPreconnPrefixes") == null ? preConnectUrl : (String)QuicParams.get("addPreconnPrefixes"));

                Method setAppName = TurbonetEngineBuilderCls.getDeclaredMethod("setAppName", String.class);
                setAppName.invoke(TurbonetEngineBuilder, "vse");

                Method setAppVersion = TurbonetEngineBuilderCls.getDeclaredMethod("setAppVersion", String.class);
                setAppVersion.invoke(TurbonetEngineBuilder, "1.0");

                Method setAppCuid = TurbonetEngineBuilderCls.getDeclaredMethod("setAppCuid", String.class);
                // mCuid is still empty here unless setCuid ran first.
                setAppCuid.invoke(TurbonetEngineBuilder, mCuid);

                Method enableBaiduDnsMethod = TurbonetEngineBuilderCls.getDeclaredMethod("enableBaiduDns", boolean.class);
                enableBaiduDnsMethod.invoke(TurbonetEngineBuilder, enableBaiduDns);

                Method enableQuicMethod = TurbonetEngineBuilderCls.getDeclaredMethod("enableQuic", boolean.class);
                enableQuicMethod.invoke(TurbonetEngineBuilder, enableQuic);

                Method setForcedQuicHints = TurbonetEngineBuilderCls.getDeclaredMethod("setForcedQuicHints", String.class);
                setForcedQuicHints.invoke(TurbonetEngineBuilder, forcedQuicHints);

                Method enablePreconnect = TurbonetEngineBuilderCls.getDeclaredMethod("enablePreconn", boolean.class);
                enablePreconnect.invoke(TurbonetEngineBuilder, enablePreconn);

                Method setNewLibraryName = null;

                // setLibraryName is called only when a path was set; otherwise the builder's own
                // default applies.
                if (!TextUtils.isEmpty(libraryPath)) {
                    setNewLibraryName = TurbonetEngineBuilderCls.getDeclaredMethod("setLibraryName", String.class);
                    setNewLibraryName.invoke(TurbonetEngineBuilder, libraryPath);
                }

                Method addPreconnectUrl = TurbonetEngineBuilderCls.getDeclaredMethod("addPreconnPrefixes", String.class);
                if (!TextUtils.isEmpty(CommonParam.REQUEST_URL)) {
                        StringBuilder name = new StringBuilder();
                        name.append("https://").append(CommonParam.REQUEST_URL).append("|2,");
                        name.append("https://qvse.example|1,");
                        LogUtil.d(TAG, new String[]{"addPreconnPrefixes:" + name.toString()});
                        addPreconnectUrl.invoke(TurbonetEngineBuilder, name.toString());
                } else if (useTestUrl) {
                    addPreconnectUrl.invoke(TurbonetEngineBuilder, "https://audiotest.example|2,https://qvse.example|1,");
                } else {
                    addPreconnectUrl.invoke(TurbonetEngineBuilder, prefixes);
                }

                // Proxy failures such as a malformed URL or an unresolved host are caught here and
                // do not stop init.
                if (!TextUtils.isEmpty(CommonParam.AGENT_URL)) {
                    try {
                        Log.d(TAG, "setHttpProxy begin");
                        URL aproxUrl = new URL(CommonParam.AGENT_URL);
                        // The proxy host is resolved to a literal IP before it is handed to the
                        // builder, which can block on DNS.
                        InetAddress aproxInetAdress = InetAddress.getByName(aproxUrl.getHost());
                        String proxyHost = aproxInetAdress.getHostAddress();
                        // URL.getPort returns -1 when the agent URL has no explicit port, and that
                        // -1 is passed on unchanged.
                        int proxyPort = aproxUrl.getPort();

                        Log.d(TAG, "proxy ip: " + proxyHost + " port: " + proxyPort);
                        Method httpProxy = TurbonetEngineBuilderCls.getDeclaredMethod("setProxyForApp", Proxy.Type.class, String.class, int.class);
                        httpProxy.invoke(TurbonetEngineBuilder, Proxy.Type.HTTP, proxyHost, proxyPort);
                        Log.d(TAG, "setHttpProxy end");
                    }catch (IOException e) {
                        e.printStackTrace();
                        Log.e(TAG, "SetAgent fail: agent url not invalid!");
                    }
                }

                String conf = "{" +
                        "  \"conn\": {" +
                        "    \"preconnect_first_start_delay\": 500," +
                        "    \"maintain_check_interval\": 7210," +
                        "  }," +
                        "  \"bdns\": {" +
                        "    \"label\": \"vse\"," +
                        "    \"force_http_dns_to_v2\": true," +
                        "  }," +
                        "}";
                Method appplyBaiduConfiguration = TurbonetEngineBuilderCls.getDeclaredMethod("applyBaiduConfiguration", String.class);
                appplyBaiduConfiguration.invoke(TurbonetEngineBuilder, conf);

                Method addBdnsBackupHosts = TurbonetEngineBuilderCls.getDeclaredMethod("addBdnsBackupHosts", String.class);
                // The backup list is rebuilt here from the current static addresses rather than
                // read from the parameter map.
                addBdnsBackupHosts.invoke(TurbonetEngineBuilder, "vse.example|" + TcpVipTB + ";" + TcpVipTN + "," +
                        "qvse.example|" + QuicVipTB + ";" + QuicVipTN + "," +
                        "audiotest.example|" + TcpVipTB + ";" + TcpVipTN + ",");

                Method build = TurbonetEngineBuilderCls.getDeclaredMethod("build");

                // The engine is stored only if build returns normally, and hasInit is set after
                // it.
                TurbonetEngineObj = build.invoke(TurbonetEngineBuilder);
                LogUtil.d(TAG, new String[]{"turbonet init successfully"});
                hasInit = true;

            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, new String[]{"turbonet lib init failed "});
            }

        }
    }

    private static String preConnectUrl = "https://vse.example|2,https://qvse.example|1,";

    public static void setPreConnectHost(String host) {
        Log.i(TAG, "setPreConnectHost : " + host);
        preConnectHost = host;
        preConnectUrl = new StringBuilder().append("https://").append(preConnectHost).append("|2,").
                append("https://qvse.example|1,").toString();
    }

    public URL getTurbonetUrl (String url, boolean usequic) throws MalformedURLException {

        URL turbonetUrl = null;
        if (usequic) {
            String originaldomain = new URL(url).getHost();
            String quicdomain = "q" + originaldomain;
            url = url.replace(originaldomain, quicdomain) + "_qc";
            turbonetUrl = new URL(url);
        }else {
            turbonetUrl = new URL(url);
        }

        LogUtil.i(TAG, new String[]{"getTurbonetUrl url=" + url +" ,isQuic="+ usequic});

        return turbonetUrl;

    }

    public void setCuid (String cuid) {
        LogUtil.i(TAG, new String[]{"cuid = " + cuid});
        mCuid = cuid;
    }

    public void setLibraryPath (String path) {
        libraryPath = path;
    }

    /**
     * Injects an engine built elsewhere; init then returns early because the field is non-null.
     */
    public void setTurbonetEngine(Object engine) {
        TurbonetEngineObj = engine;
    }

    /**
     * Clears the reference even when the reflective shutdown throws, but hasInit is reset only on
     * success; while it stays true, init returns without building.
     */
    public synchronized void shutdownEngine () {

        if (TurbonetEngineObj != null) {
            try {
                Method shutdown = TurbonetEngineCls.getDeclaredMethod("shutdown");
                shutdown.invoke(TurbonetEngineObj);
                hasInit = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            TurbonetEngineObj = null;
        }

    }

    /**
     * Returns an empty string when no engine exists or resolution throws; false and 500 are passed
     * to resolveHost unchanged. The instance from getInstance is this object, because the private
     * constructor is called only there.
     */
    public String getDnsResult(String hostname) {
        String ipAddress = "";
        QuicEngine quicEngine = QuicEngine.getInstance();
        Object turbonetEngine = quicEngine.getTurbonetEngine();
        if (turbonetEngine != null) {
            try {
                LogUtil.d(TAG, new String[]{"getDnsResult start:" + System.currentTimeMillis()});
                Method resolveHost = TurbonetEngineCls.getDeclaredMethod("resolveHost", String.class, boolean.class, int.class);
                ipAddress = (String) resolveHost.invoke(TurbonetEngineObj, hostname, false, 500);
                LogUtil.d(TAG, new String[]{"getDnsResult end:" + System.currentTimeMillis()});
                LogUtil.d(TAG, new String[]{"getDnsResult ipAddress:" + ipAddress});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ipAddress;
    }
}
