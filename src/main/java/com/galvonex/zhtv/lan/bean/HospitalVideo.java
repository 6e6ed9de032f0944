/*
 * Holds paging counts as ints and a video list of VideoBean entries, each with strings, a zid int
 * and its own url list.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class HospitalVideo {

    /**
     * maxpage : 2
     * punpage : 9
     * zurpage : 9
     * video_count : 11
     */

    public int maxpage;
    public int punpage;
    public int zurpage;
    public int video_count;
    public List<VideoBean> video;

    public static class VideoBean {
        /**
         * id : 234
         * title : 医院班会
         * zid : 1
         * qxd :
         * mark : 班会
         * banben :
         * logo :
         */

        public int id;
        public String title;
        public String img;
        public int zid;
        public String qxd;
        public String mark;
        /**
         * Declared as Object, so its runtime type is whatever was stored, and callers must check
         * that type before casting.
         */
        public Object banben;
        public String logo;
        public List<String> url;
    }
}
