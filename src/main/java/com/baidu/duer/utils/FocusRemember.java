/*
 * Keeps one remembered focus value per title in a static map shared across the process, and
 * returns the given fallback when none is stored.
 */
package com.baidu.duer.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FocusRemember {

    private static Map<String, String> sFocus = new HashMap<>();

    public static final String FOCUS_DEUAULT = "focus_defauls";

    public static void rememberFocus(String title, String focusTime) {
        sFocus.put(title, focusTime);
    }

    public static String getFocus(String title, String focusTime) {
        try {
            String tempFocus = sFocus.get(title);
            // A stored value wins over the fallback, and HashMap also accepts a null title.
            if (tempFocus != null) {
                return tempFocus;
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return focusTime;
    }
}
