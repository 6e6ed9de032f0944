package com.baidu.duer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存储工具类
 */
public final class PreferenceUtil {

    /**
     * Static helpers only; not meant to be instantiated.
     */
    private PreferenceUtil() {}

    /**
     * 数据存放的文件名
     */
    private static final String TV_SHARED_SP = "tv_shared_sp";

    /**
     * 数据存放
     *
     * @param ctx   上下文
     * @param key   键
     * @param value 值
     */
    public static void put(Context ctx, String key, Object value) {
        // The overloads without a name all use the single file "tv_shared_sp".
        put(ctx, TV_SHARED_SP, key, value);
    }

    /**
     * 取出数据
     *
     * @param ctx          上下文
     * @param key          键
     * @param defaultValue 默认值
     * @return 对应的值
     */
    public static Object get(Context ctx, String key, Object defaultValue) {
        return get(ctx, TV_SHARED_SP, key, defaultValue);
    }

    /**
     * 清空数据
     */
    public static void clear(Context ctx) {
        clear(ctx, TV_SHARED_SP);
    }

    /**
     * 移除选项和值
     *
     * @param ctx 上下文
     * @param key 键
     */
    public static void remove(Context ctx, String key) {
        remove(ctx, TV_SHARED_SP, key);
    }

    /**
     * 查询某个key是否存在
     *
     * @param context 上下文
     * @param key     键
     * @return true 存在
     */
    public static boolean contains(Context context, String key) {
        return contains(context, TV_SHARED_SP, key);

    }


    /**
     * 存数据
     *
     * @param context 上下文
     * @param name    文件名
     * @param key     键
     * @param value   值
     */
    public static void put(Context context, String name, String key, Object value) {
        // The stored type follows the runtime type of value. Null is stored as "", and any other
        // type is stored as its toString(), so a Double 1.5 is stored as "1.5" and must be read
        // back with a String default.
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.putString(key, "");
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() writes in the background and reports no result, while remove and clear use
        // commit() and block until written.
        editor.apply();
    }

    /**
     * 取出数据
     *
     * @param context 上下文
     * @param name    文件名
     * @param key     键
     * @param value   默认值
     * @return 值
     */
    public static Object get(Context context, String name, String key, Object value) {
        // The type of the default value picks the getter. A null or unsupported default returns
        // null even when the key exists. A default whose type differs from the stored type makes
        // SharedPreferences throw ClassCastException; for example, an Integer 5 read with default
        // 0L.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (value instanceof String) {
            return sharedPreferences.getString(key, (String) value);
        } else if (value instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) value);
        } else if (value instanceof Long) {
            return sharedPreferences.getLong(key, (Long) value);
        }
        return null;
    }

    /**
     * 移除键和值
     *
     * @param context 上下文
     * @param name    名称
     * @param key     键
     */
    public static void remove(Context context, String name, String key) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // The boolean returned by commit() is ignored.
        editor.commit();
    }

    /**
     * 清空文件
     *
     * @param context 上下文
     * @param name    文件名
     */
    public static void clear(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 查询是否存在某个值
     *
     * @param context 上下文
     * @param name    文件名
     * @param key     键
     * @return true 存在
     */
    public static boolean contains(Context context, String name, String key) {
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // True for any stored key, including one that was put with null and holds "".
        return prefs.contains(key);
    }
}
