/*
 * Stores a category's id, its names in two languages and a list of child VideoType entries.
 * getVideoTypeName returns name_en only when the language matches ConstantValue.LANGUAGE_2_NAME
 * and name_en is non-empty. Otherwise it returns name, or an empty string, and never null.
 */
package com.galvonex.zhtv.lan.bean;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.constants.ConstantValue;

import java.util.List;

public class VideoTypeMultiple {
    public String id;
    public String name;
    public String name_en;
    public List<VideoType> children;

    public String getVideoTypeName(String language) {
        if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(name_en)) {
            return name_en;
        } else if (!TextUtils.isEmpty(name)) {
            return name;
        } else {
            return "";
        }
    }
}
