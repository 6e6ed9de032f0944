/*
 * Reads and writes typed values in private SharedPreferences files, using dcs_preference by
 * default. put chooses the editor method from the runtime type of the value, and get chooses the
 * getter from the type of the default. A read must therefore pass a default of the same type the
 * value was stored with. Every write uses apply, which persists asynchronously.
 */
package com.baidu.duer.dcs.util.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写；值的类型由默认值的类型决定
 */
public class PreferenceUtil {
    private static final String DEFAULT_FILE_NAME = "dcs_preference";

    public static void put(Context context, String key, Object value) {
        put(context, DEFAULT_FILE_NAME, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return get(context, DEFAULT_FILE_NAME, key, defaultValue);
    }

    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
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
            // Other types, such as Double, are stored as their toString. A null value stores a
            // null string, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            // A stored value of another type makes the getter throw ClassCastException, for
            // example reading an Integer key with a Long default.
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A String default and any other default fall back to getString, so a Double default of
        // 1.5 becomes the string "1.5".
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(Context context, String fileName, String key) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void clear(Context context, String fileName) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
