/*
 * Holds scrolling text ads. Each entry keeps display settings plus two content strings, one of
 * which getAdContent picks by language, so callers always get a non-null string.
 */
package com.galvonex.zhtv.lan.bean;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.constants.ConstantValue;

import java.util.List;

public class TextAD {
    public List<TextADBean> ads;

    public static class TextADBean {
        public String content;
        public String content_multi_lang;
        public String bgcolor;
        public long editTime;
        public String link;
        public int location;
        public int period;
        public int place;
        public int show_time;
        public long start_time;
        public int state;
        public long stop_time;
        public String textcolor;
        public int textsize;
        public int textstyle;
        public String title;//跑马灯内容
        public int type;
        public String url;
        public boolean vague;

        /**
         * Returns content_multi_lang only when language equals ConstantValue.LANGUAGE_2_NAME and
         * that text is non-empty. Otherwise it falls back to content, and if that is also null or
         * empty it returns an empty string. For example, with the matching language but
         * content_multi_lang null and content "A", it returns "A". A null language never matches,
         * since equals is called on the constant.
         */
        public String getAdContent(String language) {
            if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(content_multi_lang)) {
                return content_multi_lang;
            } else if (!TextUtils.isEmpty(content)) {
                return content;
            }
            return "";
        }
    }
}
