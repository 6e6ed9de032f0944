package com.baidu.duer.modules.videolist;

import java.util.HashMap;
import java.util.Map;

/**
 * A static map, so stored values last only for the process and are shared by all callers. getFocus
 * returns the fallback when the key is absent.
 */
public class FocusRemember {
    private static final Map<String, String> FOCUS_MAP = new HashMap<>();
    public static String getFocus(String rem, String or){
        try {
            String focus = FOCUS_MAP.get(rem);
            if(focus != null){
                return focus;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return or;
    }
    public static void rememberFocus(String key, String val) {
        FOCUS_MAP.put(key, val);
    }
}
