/*
 * Loads classes by name at runtime and builds instances of three interface types through declared
 * constructors with fixed parameter lists. Each factory checks its arguments first, loads the
 * class, confirms it implements the expected interface, then calls the matching constructor, even
 * a non-public one. Any empty name, missing argument or reflection failure gives null instead of
 * an exception, so callers must null-check every result. The string fields hold class names that
 * callers pass in as className.
 */
package com.baidu.duer.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.duer.assistant.IAssistantAuth;
import com.baidu.duer.commons.dlp.IDlpManager;
import com.baidu.duer.dcs.framework.DcsSdkImpl;
import com.baidu.duer.modules.assistant.AssistantWindow;
import com.baidu.duer.modules.assistant.IAssistantHelperListener;
import com.baidu.duer.modules.assistant.IRecognizeViewListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectionUtil {

    /**
     * These names are plain strings, so a renamed or removed class is found only at runtime, when
     * a lookup here returns null.
     */
    public static String RECOGNIZE_HELPER_CLASS_NAME = "com.baidu.duer.voiceview.FullDuplexManager";

    public static String ASSISTANT_WINDOW_HELPER_CLASS_NAME = "com.baidu.duer.modules.assistant.AssistantWindowHelper";

    public static final String ASSITANT_DALVIK_HELPER_CLASS_NAME =
            "com.baidu.duer.modules.assistant.AssistantDalvikHelper";

    private static final String TAG = "ReflectionUtil";

    /**
     * 获取对应类的class
     *
     * @param className 类名
     * @return
     */
    public static Class getClass(String className) {
        Class clazz = null;
        // An empty or null name returns null without a lookup. An unknown class is logged and also
        // yields null.
        if (TextUtils.isEmpty(className)) {
            return clazz;
        }

        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Logs.e(TAG, e, "getclass error");
        }
        return clazz;
    }

    /**
     * 根据类名获取对应的实例
     *
     * @param className 类名
     * @param auth
     * @param context
     * @param speech
     * @param isOpenAssistant
     * @return
     */

    public static IAssistantHelperListener getIAssistantHelperInstance(String className, IAssistantAuth auth,
                                                                       Context context, int speech, boolean isOpenAssistant) {
        Class clazz = null;
        IAssistantHelperListener assistantHelper = null;
        if (TextUtils.isEmpty(className)) {
            return assistantHelper;
        }
        // Both checks run before anything is loaded: a null context or a negative speech value
        // returns null at once. auth is not checked and may be null.
        if (context == null || speech < 0) {
            return assistantHelper;
        }
        try {
            clazz = Class.forName(className);
            // asSubclass throws ClassCastException when the class does not implement the
            // interface. That is caught below, so a mismatched class yields null rather than
            // failing.
            if (clazz != null && clazz.asSubclass(IAssistantHelperListener.class) != null) {
                // The class must declare a constructor taking exactly (IAssistantAuth, Context,
                // int, boolean) in this order. Any other signature raises NoSuchMethodException
                // and the result is null.
                Constructor constructor = clazz.getDeclaredConstructor(IAssistantAuth.class, Context.class, int.class,
                        boolean.class);
                // getDeclaredConstructor also finds non-public constructors, and setAccessible
                // lets newInstance call them.
                constructor.setAccessible(true);
                assistantHelper = (IAssistantHelperListener) constructor.newInstance(auth, context, speech,
                        isOpenAssistant);
            }

        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException
                                                                                                   | NoSuchMethodException | InvocationTargetException e) {
            // An exception thrown inside the constructor itself arrives here wrapped in
            // InvocationTargetException.
            Logs.e(TAG, e, "getIAssistantHelperInstance error");
        }
        return assistantHelper;
    }

    public static IDlpManager getIDlpManagerInstance(String className, Context context, DcsSdkImpl dcsSdk,
                                                     AssistantWindow window) {
        Class clazz = null;
        IDlpManager dlpManager = null;
        if (TextUtils.isEmpty(className)) {
            return dlpManager;
        }
        // All three dependencies must be non-null, otherwise the class is never loaded.
        if (context == null || dcsSdk == null || window == null) {
            return dlpManager;
        }
        try {
            clazz = Class.forName(className);
            if (clazz != null && clazz.asSubclass(IDlpManager.class) != null) {
                // The expected constructor signature is (Context, DcsSdkImpl, AssistantWindow).
                Constructor constructor = clazz.getDeclaredConstructor(Context.class, DcsSdkImpl.class,
                        AssistantWindow.class);
                constructor.setAccessible(true);
                dlpManager = (IDlpManager) constructor.newInstance(context, dcsSdk, window);
            }

        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException
                                                                                                   | NoSuchMethodException | InvocationTargetException e) {
            // Unlike the other two factories, failures here go to standard error through
            // printStackTrace and not through Logs.
            e.printStackTrace();
        }
        return dlpManager;
    }

    /*
     * 根据类名获取对应的实例
     *
     * @param className 类名
     *
     * @param context
     *
     * @param speech
     *
     * @return
     */
    public static IRecognizeViewListener getIRecognizeHelperInstance(String className, Context context, int speech,
                                                                     boolean isExit) {

        Class clazz = null;
        IRecognizeViewListener assistantHelper = null;
        if (TextUtils.isEmpty(className)) {
            return assistantHelper;
        }

        if (context == null || speech < 0) {
            return assistantHelper;
        }
        try {
            clazz = Class.forName(className);
            if (clazz != null && clazz.asSubclass(IRecognizeViewListener.class) != null) {
                // The expected constructor signature is (Context, int, boolean), and isExit is
                // passed as the third argument.
                Constructor constructor = clazz.getDeclaredConstructor(Context.class, int.class,
                        boolean.class);
                constructor.setAccessible(true);
                assistantHelper = (IRecognizeViewListener) constructor.newInstance(context, speech, isExit);
            }

        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException
                                                                                                   | NoSuchMethodException | InvocationTargetException e) {
            Logs.e(TAG, e, "getIRecognizeHelperInstance error");
        }
        return assistantHelper;
    }

}
