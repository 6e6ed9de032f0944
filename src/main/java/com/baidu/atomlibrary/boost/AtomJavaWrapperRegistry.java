package com.baidu.atomlibrary.boost;

import android.content.Context;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.processor.MethodInvoker;
import com.baidu.atomlibrary.processor.NoSuchMethod;
import com.baidu.atomlibrary.util.LogUtils;
import com.baidu.atomlibrary.wrapper.Wrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds wrappers by name from the main bundle and the extra bundles, and invokes Java methods on
 * them for JS: first through the generated dispatch table (MethodInvoker), then, for extra
 * wrappers, through their @AtomMethod methods.
 */
public class AtomJavaWrapperRegistry {
    private static final String TAG = "AtomJavaWrapperRegistry";
    private final HashMap<String, WrapperHolder> mWrapperMap = new HashMap<>();

    public AtomJavaWrapperRegistry(AtomWrapperBundle mainBundle) {
        addExtraWrapperBundle(mainBundle);
    }

    /** Later bundles override earlier names. */
    public void addExtraWrapperBundle(AtomWrapperBundle bundle) {
        if (bundle == null) return;
        HashMap<String, WrapperHolder> map = bundle.getWrapperMap();
        if (map != null) {
            mWrapperMap.putAll(map);
        }
    }

    /** A new wrapper of the named type, or null (logged) for an unknown name or a failing factory. */
    public Wrapper getWrapper(String name, Context context) {
        WrapperHolder holder = name == null ? null : mWrapperMap.get(name);
        if (holder == null) {
            LogUtils.e(TAG, "unknown wrapper type: " + name);
            return null;
        }
        Object wrapper = holder.createWrapper(context);
        if (!(wrapper instanceof Wrapper)) {
            LogUtils.e(TAG, "wrapper " + name + " is not a Wrapper: " + wrapper);
            return null;
        }
        ((Wrapper) wrapper).setName(name);
        return (Wrapper) wrapper;
    }

    /** {wrapper name: [method names JS may call on it]} for the JS runtime. */
    public ATOMObject getWrapperMethodsJson() {
        ATOMObject json = new ATOMObject();
        for (Map.Entry<String, WrapperHolder> entry : mWrapperMap.entrySet()) {
            ATOMArray methods = new ATOMArray();
            Class<?> type = entry.getValue().getWrapperClass();
            for (Method m : type.getMethods()) {
                AtomMethod atomMethod = m.getAnnotation(AtomMethod.class);
                if (atomMethod != null && !methods.contains(atomMethod.value())) {
                    methods.add(atomMethod.value());
                }
            }
            json.put(entry.getKey(), methods);
        }
        return json;
    }

    /**
     * Calls method (a name or a dispatch id) on who. Throws NoSuchMethodException when neither the
     * dispatch table nor an @AtomMethod of who accepts the call; exceptions of the target pass on.
     */
    public Object invokeJavaMethod(Object who, Object method, Object... args) throws Exception {
        Object result = MethodInvoker.invoke(who, method, args);
        if (!(result instanceof NoSuchMethod)) {
            return result;
        }
        String name = method instanceof Integer ? MethodInvoker.getMethodNameById((Integer) method) : String.valueOf(method);
        if (who != null && name != null) {
            for (Method m : who.getClass().getMethods()) {
                AtomMethod atomMethod = m.getAnnotation(AtomMethod.class);
                if (atomMethod != null && atomMethod.value().equals(name) && accepts(m.getParameterTypes(), args)) {
                    try {
                        return m.invoke(who, convert(m.getParameterTypes(), args));
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        throw cause instanceof Exception ? (Exception) cause : e;
                    }
                }
            }
        }
        throw new NoSuchMethodException((who == null ? "null" : who.getClass().getSimpleName()) + "." + name);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Object a = args[i];
            Class<?> t = types[i];
            if (a == null) {
                if (t.isPrimitive()) return false;
            } else if (t.isPrimitive()) {
                if (t == boolean.class ? !(a instanceof Boolean) : !(a instanceof Number)) return false;
            } else if (!t.isInstance(a) && !(Number.class.isAssignableFrom(t) && a instanceof Number)) {
                return false;
            }
        }
        return true;
    }

    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            Class<?> t = types[i];
            if (a instanceof Number && !t.isInstance(a)) {
                Number n = (Number) a;
                if (t == int.class || t == Integer.class) a = n.intValue();
                else if (t == long.class || t == Long.class) a = n.longValue();
                else if (t == float.class || t == Float.class) a = n.floatValue();
                else if (t == double.class || t == Double.class) a = n.doubleValue();
            }
            out[i] = a;
        }
        return out;
    }
}
