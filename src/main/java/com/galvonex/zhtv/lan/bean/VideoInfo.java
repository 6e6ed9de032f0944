/*
 * Serializable video entry whose fields are all strings; getVideoTitle picks the title to display
 * for a language.
 */
package com.galvonex.zhtv.lan.bean;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.constants.ConstantValue;

import java.io.Serializable;

/**
 * 点播视频：id、中英文标题、海报 img/logo、角标 mark、集数 zid、更新时间 banben。
 */
public class VideoInfo implements Serializable {
    public String id;
    public String title;
    public String title_en;
    public String img;
    public String logo;
    public String mark;
    public String zid;
    public String banben;

    /**
     * 英文环境且有英文标题时返回 title_en，否则返回 title，不会返回 null
     */
    public String getVideoTitle(String language) {
        // For example, with language LANGUAGE_2_NAME, title_en "" and title null, both checks fail
        // and the result is "", since TextUtils.isEmpty treats null and "" alike.
        if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(title_en)) {
            return title_en;
        }
        return TextUtils.isEmpty(title) ? "" : title;
    }
}
