/*
 * Builds and hands out one shared Retrofit service whose base URL is URLConfig.BASE_URL as it
 * stands when the instance is first created. Every request passes two interceptors: one adds the
 * current language headers from static fields, the other rewrites scheme, host and port of
 * requests to two fixed hosts when matching system properties are set. Jackson with the Kotlin
 * module reads responses and ignores unknown fields, and calls return RxJava 2 types. After
 * recreateInstance, the next getInstance builds a fresh client with the then current base URL.
 */
package com.galvonex.zhtv.lan.net;

import android.app.Application;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.galvonex.zhtv.lan.net.api.RetrofitService;
import com.galvonex.zhtv.lan.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Retrofit 单例，基地址为登录成功的服务器（URLConfig.BASE_URL）；服务器变更后 recreateInstance 重建。
 */
public class RetrofitManager {
    private static final long TIMEOUT_SECONDS = 30;
    private static final String AUTH_HOST = "auth.example";
    private static final String PORTAL_HOST = "portal.example";
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile RetrofitManager sInstance;
    // 每个请求带上当前语言的 lang-pos / lang-code 请求头（LanguageUtil.onChangeLanguage 更新）
    private static volatile String sLanguagePosition = "";
    private static volatile String sLanguageCode = "";
    private final RetrofitService mService;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("lang-pos", sLanguagePosition)
                        .header("lang-code", sLanguageCode).build()))
                // 云端凭证地址 auth.example、门户地址 portal.example（RetrofitService 中的绝对地址）可由系统属性
                // auth.server.url、portal.server.url 指向别处，如本机的替身
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String host = request.url().host();
                    // Only these two hosts are redirected, and only when their property is set;
                    // any other host, or an unset property, leaves the request unchanged.
                    String target = AUTH_HOST.equals(host) ? System.getProperty("auth.server.url")
                            : PORTAL_HOST.equals(host) ? System.getProperty("portal.server.url") : null;
                    if (target == null) {
                        return chain.proceed(request);
                    }
                    HttpUrl base = HttpUrl.get(target);
                    return chain.proceed(request.newBuilder().url(request.url().newBuilder()
                            .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build());
                })
                .build();
        ObjectMapper mapper = new ObjectMapper()
                .registerModule(new KotlinModule.Builder().build())
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Retrofit rejects a base URL without a trailing slash, so one is appended when missing.
        String baseUrl = URLConfig.BASE_URL.endsWith("/") ? URLConfig.BASE_URL : URLConfig.BASE_URL + "/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mService = retrofit.create(RetrofitService.class);
    }

    /**
     * 应用启动时调用：网络层先拿到 Application；实例在第一次 getInstance 时按当时的服务器地址创建
     */
    public static void init(Application app) {
        Utils.init(app);
    }

    public static RetrofitManager getInstance() {
        // The lock is taken only while no instance exists; the second check stops two threads from
        // both building one.
        if (sInstance == null) {
            synchronized (RetrofitManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 丢弃旧实例，下次 getInstance 按当前 BASE_URL 重建
     */
    public static void recreateInstance() {
        synchronized (RetrofitManager.class) {
            // Only the reference is cleared; code still holding the old instance or its service
            // keeps the old base URL.
            sInstance = null;
        }
    }

    /**
     * The values are static, so they reach every later request through the header interceptor,
     * also from instances built afterwards, without rebuilding the client.
     */
    public void onChangeLanguage(String languagePosition, String languageCode) {
        sLanguagePosition = languagePosition;
        sLanguageCode = languageCode;
    }

    public RetrofitService getService() {
        return mService;
    }
}
