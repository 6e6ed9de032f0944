/*
 * Wraps one shared Gson instance for converting to and from JSON. Every fromJson overload ends in
 * the Type version, which turns malformed text into null. isEmpty treats blank or empty-literal
 * text as having no data.
 */
package com.galvonex.zhtv.lan.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson 解析工具。
 */
public final class GsonUtil {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private GsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    /**
     * 解析不了的文本（如残缺的回复）返回 null，调用处按数据异常处理
     */
    public static <T> T fromJson(String json, Type type) {
        // Only JsonParseException, which covers malformed or wrongly typed text, becomes null. Any
        // other runtime exception still propagates to the caller.
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Used for generic targets such as a list of beans: an anonymous TypeToken subclass keeps the
     * type argument that a plain Class would lose.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return fromJson(json, typeToken.getType());
    }

    /**
     * 空串、"null"、"{}"、"[]" 都算没有数据
     */
    public static boolean isEmpty(String json) {
        if (TextUtils.isEmpty(json)) {
            return true;
        }
        String trim = json.trim();
        // Surrounding whitespace is trimmed, so " [] " counts as empty, but "[ ]" does not,
        // because the inner space stays.
        return trim.isEmpty() || "null".equals(trim) || "{}".equals(trim) || "[]".equals(trim);
    }

    public interface OnThreadParseDataListener {
    }
}
