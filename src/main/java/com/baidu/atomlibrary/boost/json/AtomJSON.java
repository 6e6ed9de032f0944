/*
 * Converts between org.json text and ATOMObject/ATOMArray trees. Parsing builds an org.json value
 * first, then convert walks it recursively: objects become ATOMObject, arrays become ATOMArray,
 * JSONObject.NULL becomes null, and in-range Longs become Integer. Serializing walks any Map or
 * Collection back into org.json values and prints them.
 */
package com.baidu.atomlibrary.boost.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Converts between JSON text and ATOMObject/ATOMArray. Whole numbers that fit an int are read as
 * Integer, so the dispatch table's (Integer) and Number tests both accept them.
 */
public class AtomJSON {

    public static ATOMObject getATOMObject() {
        return new ATOMObject();
    }

    public static ATOMArray getATOMArray() {
        return new ATOMArray();
    }

    public static ATOMArray parseATOMArray(String json) throws JSONException {
        // convert turns a JSONArray into an ATOMArray, so the cast holds; text that is not an
        // array throws JSONException from the JSONArray constructor.
        return (ATOMArray) convert(new JSONArray(json));
    }

    public static ATOMArray parseATOMArray(List<?> list) {
        ATOMArray array = new ATOMArray();
        // Copies the elements as they are; nested Lists or Maps are not converted to ATOMArray or
        // ATOMObject.
        array.addAll(list);
        return array;
    }

    public static ATOMObject parseATOMObject(String json) throws JSONException {
        return (ATOMObject) convert(new JSONObject(json));
    }

    /** Parses any JSON value (object, array, string, number, literal). */
    public static Object parse(String json) throws JSONException {
        return convert(new JSONTokener(json).nextValue());
    }

    private static Object convert(Object v) throws JSONException {
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            ATOMObject out = new ATOMObject();
            JSONArray names = o.names();
            // names() is null for an empty object, which gives an empty ATOMObject.
            for (int i = 0; names != null && i < names.length(); i++) {
                String k = names.getString(i);
                out.put(k, convert(o.get(k)));
            }
            return out;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            ATOMArray out = new ATOMArray();
            for (int i = 0; i < a.length(); i++) {
                out.add(convert(a.get(i)));
            }
            return out;
        }
        // JSON null becomes Java null, so getters see a missing value the same way as an explicit
        // null.
        if (v == JSONObject.NULL) {
            return null;
        }
        // For example, Long 7 becomes Integer 7, while 3000000000 stays Long and 1.5 stays Double.
        if (v instanceof Long && (Long) v >= Integer.MIN_VALUE && (Long) v <= Integer.MAX_VALUE) {
            return ((Long) v).intValue();
        }
        return v;
    }

    public static String toJSONString(Object value) {
        if (value instanceof String) {
            // A String is quoted and escaped as a JSON string literal: a becomes "a".
            return JSONObject.quote((String) value);
        }
        // null prints as null, through JSONObject.NULL; numbers and booleans print through their
        // own toString.
        return String.valueOf(toJSON(value));
    }

    private static Object toJSON(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Map) {
            JSONObject o = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                try {
                    // Keys are stringified with String.valueOf. JSONObject.put rejects NaN and
                    // infinite doubles; that JSONException is rethrown unchecked.
                    o.put(String.valueOf(e.getKey()), toJSON(e.getValue()));
                } catch (JSONException ex) {
                    throw new IllegalArgumentException(ex);
                }
            }
            return o;
        }
        if (value instanceof Collection) {
            JSONArray a = new JSONArray();
            for (Object item : (Collection<?>) value) {
                a.put(toJSON(item));
            }
            return a;
        }
        // Values that are not a Map, Collection or null are handed to org.json unchanged.
        return value;
    }
}
