/*
 * Holds the process-wide HTTP settings as static state: the DCS and ACL base addresses, the login
 * credentials, and the header maps built for each request. URL getters join the current base
 * address with a fixed path and, except for ping, append DEVICE_TAG as the query string. Base
 * addresses start from system properties at class load and can be replaced at runtime through the
 * setters, which strip one trailing slash. Header getters build on getCommonHead, and each call
 * returns a new map that the caller may extend.
 */
package com.baidu.duer.dcs.util.http;

import android.text.TextUtils;

import com.baidu.duer.dcs.BuildConfig;
import com.baidu.duer.dcs.api.config.SdkConfigProvider;
import com.baidu.duer.dcs.util.util.CommonUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * 云端地址、请求头和登录凭据。
 * 云端地址取自系统属性 dcs.endpoint（默认 http://127.0.0.1:8601），可由SetEndpoint指令更换；
 * ACL（识别）地址取自 dcs.acl.endpoint，未设置时与DCS地址相同
 */
public class HttpConfig {
    public static final String EVENTS_PATH = "/dcs/v1/events";
    public static final String DIRECTIVES_PATH = "/dcs/v1/directives";
    public static final String PING_PATH = "/dcs/v1/ping";
    public static final String ASR_PATH = "/dcs/v1/asr";

    public static SdkConfigProvider sdkConfigProvider;
    public static String DEVICE_TAG = "";
    public static String RECOGNITION_ID;
    public static String URL_STATISTICS;
    public static String deviceBDUSS = "";
    public static String PUFFER_dcsLCUrl;
    public static int PUFFER_dcsLCPidType;
    public static int PUFFER_isSslSocket;
    /**
     * Computed from the system property at class load; setDCSEndpoint later rebuilds both
     * follow-up URLs from the new base.
     */
    public static String HTTP_ENABLE_FOLLOWUP_URL = endpoint() + "/dcs/v1/followup/enable";
    public static String HTTP_FOLLOWUP_STATUS_URL = endpoint() + "/dcs/v1/followup/status";

    private static volatile String dcsEndpoint = endpoint();
    /**
     * Must stay below dcsEndpoint, because static fields initialize in order and this default
     * reads it; later setDCSEndpoint calls do not move the ACL address.
     */
    private static volatile String aclEndpoint = System.getProperty("dcs.acl.endpoint", dcsEndpoint);
    private static volatile String accessToken = "";
    private static volatile String bduss = "";

    private static String endpoint() {
        return System.getProperty("dcs.endpoint", "http://127.0.0.1:8601");
    }

    public static void setDCSEndpoint(String endpoint) {
        dcsEndpoint = stripSlash(endpoint);
        HTTP_ENABLE_FOLLOWUP_URL = dcsEndpoint + "/dcs/v1/followup/enable";
        HTTP_FOLLOWUP_STATUS_URL = dcsEndpoint + "/dcs/v1/followup/status";
    }

    public static void setACLEndpoint(String endpoint) {
        aclEndpoint = stripSlash(endpoint);
    }

    public static void setPufferEndpoint(String endpoint) {
        PUFFER_dcsLCUrl = endpoint;
    }

    private static String stripSlash(String s) {
        return s != null && s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    public static String getDCSEndpoint() {
        return dcsEndpoint;
    }

    public static String getDcsHost() {
        try {
            // Returns null when the address has no host part, and also when URI.create rejects its
            // syntax.
            return URI.create(dcsEndpoint).getHost();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String getEventsUrl() {
        return appendTag(dcsEndpoint + EVENTS_PATH);
    }

    public static String getDirectivesUrl() {
        return appendTag(dcsEndpoint + DIRECTIVES_PATH);
    }

    public static String getPingUrl() {
        // The ping URL never gets the device tag.
        return dcsEndpoint + PING_PATH;
    }

    public static String getACLEventUrl() {
        return appendTag(aclEndpoint + EVENTS_PATH);
    }

    public static String getACLAsrUrl() {
        return appendTag(aclEndpoint + ASR_PATH);
    }

    private static String appendTag(String url) {
        // The tag is appended as the whole query string, unencoded; a null or empty tag leaves the
        // URL unchanged.
        return TextUtils.isEmpty(DEVICE_TAG) ? url : url + "?" + DEVICE_TAG;
    }

    public static void setAccessToken(String token) {
        // Null is stored as an empty string, so the Authorization header never contains the word
        // null.
        accessToken = token == null ? "" : token;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setBDUSS(String value) {
        bduss = value == null ? "" : value;
    }

    public static String getBDUSS() {
        return bduss;
    }

    public static String getClientId() {
        return sdkConfigProvider == null ? "" : sdkConfigProvider.clientId();
    }

    public static String getUserAgent() {
        return "dcs-android-sdk/" + BuildConfig.VERSION_NAME;
    }

    /**
     * 每个请求都带的头：授权、设备id、客户端id
     */
    public static Map<String, String> getCommonHead() {
        Map<String, String> headers = new HashMap<>();
        // With no token set, this sends "Bearer " followed by nothing.
        headers.put("Authorization", "Bearer " + accessToken);
        headers.put("dueros-device-id", CommonUtil.getDeviceUniqueID());
        headers.put("client-id", getClientId());
        // The Cookie header is left out while BDUSS is empty.
        if (!TextUtils.isEmpty(bduss)) {
            headers.put("Cookie", "BDUSS=" + bduss);
        }
        return headers;
    }

    public static Map<String, String> getPostEventHead() {
        Map<String, String> headers = getCommonHead();
        headers.put("User-Agent", getUserAgent());
        return headers;
    }

    public static Map<String, String> getDCSHeaders() {
        return getPostEventHead();
    }

    public static Map<String, String> getDCSHeaders(String boundary) {
        // Each call builds a new map, so adding Content-Type here never changes maps returned to
        // other callers.
        Map<String, String> headers = getDCSHeaders();
        headers.put("Content-Type", "multipart/form-data; boundary=" + boundary);
        return headers;
    }
}
