/*
 * Forwards every dispatch call to a single MethodInvokerCreated instance, created on first use by
 * whichever call comes first.
 */
package com.baidu.atomlibrary.processor;

/**
 * Holds the generated dispatch table (MethodInvokerCreated), built once by init.
 */
public class MethodInvoker {
    private static MethodInvokerInterface sInvoker;

    public static synchronized void init() {
        // Checked again under the class lock, so concurrent first calls build the table only once.
        if (sInvoker == null) {
            sInvoker = new MethodInvokerCreated();
        }
    }

    private static MethodInvokerInterface invoker() {
        if (sInvoker == null) init();
        return sInvoker;
    }

    public static Object invoke(Object who, Object methodName, Object... args) throws Exception {
        // args is passed on as the same array.
        return invoker().invoke(who, methodName, args);
    }

    public static Integer getIdByMethod(String method) {
        return invoker().getIdByMethod(method);
    }

    public static String getMethodNameById(int id) {
        return invoker().getMethodNameById(id);
    }
}
