/*
 * A JSON array as an ArrayList, with typed getters that tolerate a mismatched element type. The
 * getters return null or convert the value, while toString serializes back to JSON text through
 * AtomJSON.
 */
package com.baidu.atomlibrary.boost.json;

import java.util.ArrayList;

/**
 * A JSON array of a command batch: a batch is an ATOMArray of commands, each command an ATOMArray.
 */
public class ATOMArray extends ArrayList<Object> {

    /**
     * Returns null when the element is not an ATOMObject; an index out of range still throws.
     */
    public ATOMObject getATOMObject(int index) {
        Object v = get(index);
        return v instanceof ATOMObject ? (ATOMObject) v : null;
    }

    public ATOMArray getATOMArray(int index) {
        Object v = get(index);
        return v instanceof ATOMArray ? (ATOMArray) v : null;
    }

    public String getString(int index) {
        Object v = get(index);
        // Any non-null element is stringified, so the Integer 5 gives "5".
        return v == null ? null : v.toString();
    }

    public int getIntValue(int index) {
        Object v = get(index);
        // Numbers are truncated (Double 3.7 gives 3); other values are parsed from their text, so
        // "3.5" throws NumberFormatException and null throws NullPointerException.
        return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString());
    }

    public float getFloatValue(int index) {
        Object v = get(index);
        return v instanceof Number ? ((Number) v).floatValue() : Float.parseFloat(v.toString());
    }

    @Override
    public String toString() {
        // Gives JSON text, so string concatenation in error messages prints the array as JSON.
        return AtomJSON.toJSONString(this);
    }
}
