/*
 * Static helpers that start the Atom engine and report its version, plus a reflection routine that
 * fills the provider instance held by android.webkit.WebViewFactory. hookWebViewIfNeed runs that
 * routine only in processes whose uid is root or system. initAtomEngine connects the engine to
 * this app's image loader, network layer and wrapper bundle, and turns the debugger on.
 */
package com.baidu.duer.extend.swan.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.baidu.atomlibrary.AtomEngine;
import com.baidu.atomlibrary.devtool.AtomDebugger;
import com.baidu.duer.extend.swan.component.impl.AtomImageLoaderImpl;
import com.baidu.duer.extend.swan.component.impl.AtomNetworkImpl;
import com.baidu.duer.extend.swan.component.wrapperbundle.DuerOsWrapperBundle;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class SwanUtils {

    public static boolean topSwan = false;

    /**
     * 获取Swan版本号
     *
     * @return Swan版本号
     */
    public static String getSwanVersion() {
        return AtomEngine.getAtomVersion();
    }

    @SuppressLint("PrivateApi")
    public static void hookWebView() {
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            Class<?> factoryClass = Class.forName("android.webkit.WebViewFactory");
            Field field = factoryClass.getDeclaredField("sProviderInstance");
            field.setAccessible(true);
            Object sProviderInstance = field.get(null);
            // If the provider field is already set, it is left as it is and nothing else happens.
            if (sProviderInstance != null) {
                Log.d("HookWebView", "sProviderInstance isn't null");
                return;
            }

            Method getProviderClassMethod;
            // Above API 22 the provider class comes from getProviderClass, and on API 22 from
            // getFactoryClass; on older versions the method returns without changing anything.
            if (sdkInt > Build.VERSION_CODES.LOLLIPOP_MR1) {
                getProviderClassMethod = factoryClass.getDeclaredMethod("getProviderClass");
            } else if (sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1) {
                getProviderClassMethod = factoryClass.getDeclaredMethod("getFactoryClass");
            } else {
                Log.i("HookWebView", "Don't need to Hook WebView");
                return;
            }
            getProviderClassMethod.setAccessible(true);
            // The method is static, so reflection ignores the receiver passed here.
            Class<?> providerClass = (Class<?>) getProviderClassMethod.invoke(factoryClass);
            Class<?> delegateClass = Class.forName("android.webkit.WebViewDelegate");
            Constructor<?> delegateConstructor = delegateClass.getDeclaredConstructor();
            delegateConstructor.setAccessible(true);
            Object delegate = delegateConstructor.newInstance();

            if (providerClass != null) {
                // The provider is first built through a public constructor that takes the
                // delegate; if that throws, a public static create(delegate) method is tried
                // instead.
                try {
                    Constructor<?> declaredConstructor = providerClass.getConstructor(delegateClass);
                    declaredConstructor.setAccessible(true);
                    sProviderInstance = declaredConstructor.newInstance(delegate);
                } catch (Throwable ignored) {
                    Method create = providerClass.getMethod("create", delegateClass);
                    sProviderInstance = create.invoke(null, delegate);
                }
            }
            if (sProviderInstance != null) {
                Log.i("HookWebView", "sProviderInstance:" + sProviderInstance);
                // The new instance is written into the same static field that was read at the
                // start.
                field.set(null, sProviderInstance);
                Log.i("HookWebView", "Hook done!");
            } else {
                throw new Exception("Create sProviderInstance fail");
            }
        } catch (Throwable e) {
            Log.e("HookWebView", "" + e.getMessage());
        }
    }

    public static void hookWebViewIfNeed() {
        int uid = android.os.Process.myUid();
        // Uid 0 is root and SYSTEM_UID is the Android system user; all other processes skip the
        // routine.
        if (uid == 0 || uid == android.os.Process.SYSTEM_UID) {
            SwanUtils.hookWebView();
        }
    }

    public static void initAtomEngine(Context context) {
        AtomEngine.getInstance().initialize(context, new AtomImageLoaderImpl(context), new AtomNetworkImpl(context),
                new DuerOsWrapperBundle());
        // The debugger is enabled on every initialization, whatever the build.
        AtomDebugger.setEnable(true);
    }
}
