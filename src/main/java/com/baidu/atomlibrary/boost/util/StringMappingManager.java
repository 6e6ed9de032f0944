package com.baidu.atomlibrary.boost.util;

import android.content.Context;

import com.baidu.atomlibrary.boost.json.ATOMArray;
import com.baidu.atomlibrary.boost.json.ATOMObject;
import com.baidu.atomlibrary.boost.json.AtomJSON;
import com.baidu.atomlibrary.util.FileUtils;
import com.baidu.atomlibrary.util.LogUtils;

/**
 * The tables that let compact command batches name wrappers, styles and attributes by number: the
 * asset "stringMapping" holds {"wrappers": [...], "styles": [...], "attributes": [...]}, and a
 * number is an index into its list. Without the asset (or for an index out of range) names are null.
 */
public class StringMappingManager {
    static final String ASSET = "stringMapping";
    private static ATOMArray sWrappers = new ATOMArray();
    private static ATOMArray sStyles = new ATOMArray();
    private static ATOMArray sAttributes = new ATOMArray();

    public static synchronized void initMap(Context context) {
        String json = FileUtils.loadAsset(ASSET, context);
        if (json == null) return;
        try {
            ATOMObject map = AtomJSON.parseATOMObject(json);
            if (map.getATOMArray("wrappers") != null) sWrappers = map.getATOMArray("wrappers");
            if (map.getATOMArray("styles") != null) sStyles = map.getATOMArray("styles");
            if (map.getATOMArray("attributes") != null) sAttributes = map.getATOMArray("attributes");
        } catch (Exception e) {
            LogUtils.e("StringMappingManager", "bad " + ASSET, e);
        }
    }

    private static String lookup(ATOMArray table, Integer index) {
        return index != null && index >= 0 && index < table.size() ? table.getString(index) : null;
    }

    public static String getWrapperNameFromInteger(Integer index) {
        return lookup(sWrappers, index);
    }

    public static String getStyleNameFromInteger(Integer index) {
        return lookup(sStyles, index);
    }

    public static String getAttributeNameFromInteger(Integer index) {
        return lookup(sAttributes, index);
    }
}
