/*
 * Wraps a list of introduction categories, each with a numeric id, an image string and a name.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class IntroduceType {

    public List<IntroductionTypeBean> introduction_type;

    public static class IntroductionTypeBean {

        public int id;
        public String image;
        public String name;
    }

}
