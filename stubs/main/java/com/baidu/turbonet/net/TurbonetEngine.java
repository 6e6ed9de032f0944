// Stand-in for the Turbonet HTTP engine (a closed Cronet fork with native libraries): requests are
// handed on to OkHttp. The tuning options (QUIC, HTTP DNS, preconnect, spdy ping) are accepted and
// have no effect here.
package com.baidu.turbonet.net;

import android.content.Context;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class TurbonetEngine {
    final OkHttpClient client;

    TurbonetEngine(OkHttpClient client) {
        this.client = client;
    }

    public void cancelByTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public String getTurboNetVersion() {
        return "okhttp";
    }

    public String getVersionString() {
        return "TurboNet/okhttp";
    }

    public static class Builder {
        private final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);

        public Builder(Context context) {
        }

        /**
         * This stub drops the user agent, so OkHttp sends its own default okhttp User-Agent
         * header. A Cronet-based engine sends this string instead.
         */
        public Builder setUserAgent(String userAgent) {
            return this;
        }

        public Builder enableHttp2(boolean enable) {
            return this;
        }

        public Builder enableQuic(boolean enable) {
            return this;
        }

        public Builder setAppName(String name) {
            return this;
        }

        public Builder setAppVersion(String version) {
            return this;
        }

        public Builder setAppCuid(String cuid) {
            return this;
        }

        public Builder addSpdyPingHostsAndInterval(String hosts) {
            return this;
        }

        public Builder enableSpdyPingBackground(boolean enable) {
            return this;
        }

        public Builder enablePingFailedToResendRequest(boolean enable) {
            return this;
        }

        public Builder setProxyForApp(Proxy.Type type, String host, int port) {
            okBuilder.proxy(new Proxy(type, new InetSocketAddress(host, port)));
            return this;
        }

        public Builder ignoreCertificateError(boolean ignore) {
            return this;
        }

        public Builder addPreconnPrefixes(String prefixes) {
            return this;
        }

        public Builder setForcedQuicHints(String hints) {
            return this;
        }

        public Builder addBdnsBackupHosts(String hosts) {
            return this;
        }

        public Builder enablePreconn(boolean enable) {
            return this;
        }

        public Builder enableBaiduDns(boolean enable) {
            return this;
        }

        public Builder setHttpDnsStartDelay(int delay) {
            return this;
        }

        public Builder enableBceHttpDns(String accountId, String secret, String tag) {
            return this;
        }

        public Builder setBdnsRequestTimeout(int timeout) {
            return this;
        }

        public Builder setBdnsConnectTimeout(int timeout) {
            return this;
        }

        public Builder applyBaiduConfiguration(String config) {
            return this;
        }

        public TurbonetEngine build() {
            return new TurbonetEngine(okBuilder.build());
        }
    }
}
