/*
 * Holds one page of introduction entries as public fields. The outer class and its entries are
 * both Serializable, and every entry field, including id, num and type, is kept as a string.
 */
package com.galvonex.zhtv.lan.bean;

import java.io.Serializable;
import java.util.List;

public class IntroduceDetail  implements Serializable {

    public int count;
    public int page;
    public List<IntroductionBean> introduction;

    public static class IntroductionBean implements Serializable {

        public String ctime;
        public String details;
        public String id;
        public String image;
        public String name;
        public String num;
        public String type;
    }

}
