package com.baidu.atomlibrary.boost.json;

import java.util.LinkedHashMap;

/**
 * A JSON object of a command batch or an event payload: keys in their written order, values are
 * String, Integer/Long/Double, Boolean, ATOMObject, ATOMArray or null.
 */
public class ATOMObject extends LinkedHashMap<String, Object> {

    public ATOMObject getATOMObject(String key) {
        Object v = get(key);
        return v instanceof ATOMObject ? (ATOMObject) v : null;
    }

    public ATOMArray getATOMArray(String key) {
        Object v = get(key);
        return v instanceof ATOMArray ? (ATOMArray) v : null;
    }

    public String getString(String key) {
        Object v = get(key);
        return v == null ? null : v.toString();
    }

    public Boolean getBoolean(String key) {
        Object v = get(key);
        if (v == null) return null;
        return v instanceof Boolean ? (Boolean) v : Boolean.valueOf(v.toString());
    }

    public boolean getBooleanValue(String key) {
        Boolean b = getBoolean(key);
        return b != null && b;
    }

    @Override
    public String toString() {
        return AtomJSON.toJSONString(this);
    }
}
