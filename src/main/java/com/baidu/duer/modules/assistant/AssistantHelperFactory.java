/*
 * Builds assistant window and recognition helpers by class name through ReflectionUtil and returns
 * them as their interfaces.
 */
package com.baidu.duer.modules.assistant;

import android.content.Context;

import com.baidu.duer.assistant.IAssistantAuth;
import com.baidu.duer.common.util.Logs;
import com.baidu.duer.common.util.ReflectionUtil;

/**
 * 创建对应的实现
 */

public class AssistantHelperFactory {
    /**
     * The class name comes from a ReflectionUtil constant and is logged before creation.
     */
    public static IAssistantHelperListener createHighSystemHelper(IAssistantAuth auth, Context context, int type, boolean uiFocusable) {
        Logs.i("AssistantHelperFactory", ReflectionUtil.ASSISTANT_WINDOW_HELPER_CLASS_NAME);
        return ReflectionUtil.getIAssistantHelperInstance(ReflectionUtil.ASSISTANT_WINDOW_HELPER_CLASS_NAME, auth, context, type, uiFocusable);
    }


    /**
     * Names AssistantDalvikHelper, the WindowManager-based helper, directly.
     */
    public static IAssistantHelperListener createLowSystemHelper(IAssistantAuth auth, Context context, int type, boolean uiFocusable) {
        return ReflectionUtil.getIAssistantHelperInstance("com.baidu.duer.modules.assistant.AssistantDalvikHelper", auth, context, type, uiFocusable);
    }
    /**
     * Same pattern for the recognition helper, which takes no auth object.
     */
    public static IRecognizeViewListener createRecognizeViewHelper(Context context, int type, boolean uiFocusable) {
        Logs.i("AssistantHelperFactory", ReflectionUtil.RECOGNIZE_HELPER_CLASS_NAME);
        return ReflectionUtil.getIRecognizeHelperInstance(ReflectionUtil.RECOGNIZE_HELPER_CLASS_NAME, context, type, uiFocusable);
    }
}
