/*
 * Stores a video's details along with nested lists of related entries and play sources, and picks
 * display text by language. Every getter here, including those on the nested classes, follows one
 * rule. It returns the English field when the language argument equals
 * ConstantValue.LANGUAGE_2_NAME and that field is non-empty. Otherwise it returns the default
 * field if that is non-empty, and otherwise an empty string, so callers never get null back. All
 * these classes implement Serializable.
 */
package com.galvonex.zhtv.lan.bean;

import android.text.TextUtils;

import com.galvonex.zhtv.lan.constants.ConstantValue;

import java.io.Serializable;
import java.util.List;

public class VideoDetail implements Serializable{
    /**
     * playcount is an int and defaults to 0, unlike the string fields, which default to null.
     */
    public int playcount;
    public List<NewTopBean> new_top;
    public List<PlaylistBean> playlist;
    public String id;
    public String cate;
    public String title;
    public String title_en;
    public String language;
    public String img;
    public String update;
    public String year;
    public String area;
    public String area_en;
    public String type;
    public String film_time;
    public String actor;
    public String actor_en;
    public String director;
    public String director_en;
    public String info;
    public String info_en;
    /**
     * about is typed Object, so serializing this object succeeds only if whatever is stored there
     * is itself serializable.
     */
    public Object about;
    public String ad_url;
    public String film_types;
    public String banben;

    /**
     * Example: with language equal to LANGUAGE_2_NAME, title_en empty and title "X", this returns
     * "X". With any other language, title_en is ignored even when it is set.
     */
    public String getVideoTitle(String language) {
        // equals is called on the constant, so a null language falls through to the default field
        // instead of throwing.
        if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(title_en)) {
            return title_en;
        } else if (!TextUtils.isEmpty(title)) {
            return title;
        } else {
            return "";
        }
    }

    public String getVideoArea(String language) {
        if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(area_en)) {
            return area_en;
        } else if (!TextUtils.isEmpty(area)) {
            return area;
        } else {
            return "";
        }
    }

    public String getVideoActor(String language) {
        if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(actor_en)) {
            return actor_en;
        } else if (!TextUtils.isEmpty(actor)) {
            return actor;
        } else {
            return "";
        }
    }

    public String getVideoDirector(String language) {
        if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(director_en)) {
            return director_en;
        } else if (!TextUtils.isEmpty(director)) {
            return director;
        } else {
            return "";
        }
    }

    public String getVideoInfo(String language) {
        if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(info_en)) {
            return info_en;
        } else if (!TextUtils.isEmpty(info)) {
            return info;
        } else {
            return "";
        }
    }

    /**
     * A related entry with its own id, image and marks. Its title getter uses the same language
     * rule as the outer class.
     */
    public static class NewTopBean implements Serializable{
        public String id;
        public String title;
        public String title_en;
        public String img;
        public String banben;
        public String mark;
        public String qxd;
        public String logo;
        public String zid;

        public String getNewTopTitle(String language) {
            if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(title_en)) {
                return title_en;
            } else if (!TextUtils.isEmpty(title)) {
                return title;
            } else {
                return "";
            }
        }
    }

    /**
     * One site, with its name in two languages and a list of named entries. Each entry holds a
     * list of playurl/sharp pairs.
     */
    public static class PlaylistBean implements Serializable{
        public String site;
        public String site_en;
        public List<ListBean> list;

        public static class ListBean implements Serializable{
            public String name;
            public String url;

            public List<PlayUrlsBean> playUrls;

            public static class PlayUrlsBean implements Serializable{
                public String playurl;
                public String sharp;
            }
        }

        /**
         * Falls back from site_en to site and then to an empty string, in the same way as
         * getVideoTitle.
         */
        public String getSiteName(String language) {
            if (ConstantValue.LANGUAGE_2_NAME.equals(language) && !TextUtils.isEmpty(site_en)) {
                return site_en;
            } else if (!TextUtils.isEmpty(site)) {
                return site;
            } else {
                return "";
            }
        }
    }
}
