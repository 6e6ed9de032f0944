/*
 * Holds DoctorDetail entries in list, with page, maxpage and count as ints. list stays null until
 * it is assigned.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class DoctorInfo {

    /**
     * page : 1
     * maxpage : 1
     * count : 7
     */

    public int page;
    public int maxpage;
    public int count;
    public List<DoctorDetail> list;

    public static class DoctorDetail {
        /**
         * id : 1
         * image : 201.png
         */

        public int id;
        public String name;
        public String image;
        public String content;
    }
}
