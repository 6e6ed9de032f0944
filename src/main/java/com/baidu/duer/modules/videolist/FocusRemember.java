package com.baidu.duer.modules.videolist;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide map from a key to a remembered focus string. getFocus returns the fallback when the
 * key is absent or its stored value is null.
 */
public class FocusRemember {
    private static final Map<String, String> FOCUS_MAP = new HashMap<>();
    public static String getFocus(String key, String fallback){
        try {
            String focus = FOCUS_MAP.get(key);
            if(focus != null){
                return focus;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fallback;
    }
    public static void rememberFocus(String key, String val) {
        FOCUS_MAP.put(key, val);
    }
}
