/*
 * Holds an introduction page as a Serializable tree. The top object has a jump number, an isM
 * flag, a string list and a list of IntroduceListBean entries, and each entry holds one
 * ChildrenBean and a list of ChildrensBean. Both child types carry a title, a bgimg string and an
 * intro, and every title and intro holds an en_us/en_zh pair. Each level has a toString that
 * delegates to the level below, so printing the top object prints the whole tree.
 */
package com.galvonex.zhtv.lan.bean;

import java.io.Serializable;
import java.util.List;

// 介绍界面
public class HotelIntroduce implements Serializable{

        public int jump;
        public boolean isM;
        public List<String> mList;
        public List<IntroduceListBean> introduceList;

    /**
     * jump is an int but is still wrapped in single quotes, so jump = 3 prints as jump='3'. The
     * lists print through List.toString and each element's own toString.
     */
    @Override
    public String toString() {
        return "HotelIntroduce{" +
                "jump='" + jump + '\'' +
                ", isM=" + isM +
                ", mList=" + mList +
                ", introduceList=" + introduceList +
                '}';
    }

    public static class IntroduceListBean implements Serializable {

        public ChildrenBean children;
        public List<ChildrensBean> childrens;

        @Override
        public String toString() {
            return "IntroduceListBean{" +
                    "children=" + children +
                    ", childrens=" + childrens +
                    '}';
        }

        /**
         * ChildrenBean and ChildrensBean have the same fields, but their title and intro types
         * (TitleBean and TitleBeanX, IntroBean and IntroBeanX) are separate classes, so values
         * cannot move between them without copying.
         */
        public static class ChildrenBean implements Serializable {

            public TitleBean title;
            public String bgimg;
            public IntroBean intro;

            @Override
            public String toString() {
                return "ChildrenBean{" +
                        "title=" + title +
                        ", bgimg='" + bgimg + '\'' +
                        ", intro=" + intro +
                        '}';
            }

            public static class TitleBean implements Serializable {
                /**
                 * en_us : Hotel Introduction
                 * en_zh : 酒店介绍
                 */

                public String en_us;
                public String en_zh;

                /**
                 * Prints en_zh before en_us, which reverses the declaration order; the sample
                 * above gives TitleBean{en_zh='酒店介绍', en_us='Hotel Introduction'}.
                 */
                @Override
                public String toString() {
                    return "TitleBean{" +
                            "en_zh='" + en_zh + '\'' +
                            ", en_us='" + en_us + '\'' +
                            '}';
                }
            }

            public static class IntroBean implements Serializable {

                public String en_us;
                public String en_zh;

                @Override
                public String toString() {
                    return "IntroBean{" +
                            "en_zh='" + en_zh + '\'' +
                            ", en_us='" + en_us + '\'' +
                            '}';
                }
            }
        }

        public static class ChildrensBean implements Serializable {

            public TitleBeanX title;
            public String bgimg;
            public IntroBeanX intro;

            @Override
            public String toString() {
                return "ChildrensBean{" +
                        "title=" + title +
                        ", bgimg='" + bgimg + '\'' +
                        ", intro=" + intro +
                        '}';
            }

            public static class TitleBeanX implements Serializable {
                /**
                 * en_zh : 酒店设施
                 * en_us : Hotel facilities
                 */

                public String en_zh;
                public String en_us;

                @Override
                public String toString() {
                    return "TitleBeanX{" +
                            "en_zh='" + en_zh + '\'' +
                            ", en_us='" + en_us + '\'' +
                            '}';
                }
            }

            public static class IntroBeanX implements Serializable {

                public String en_zh;
                public String en_us;

                @Override
                public String toString() {
                    return "IntroBeanX{" +
                            "en_zh='" + en_zh + '\'' +
                            ", en_us='" + en_us + '\'' +
                            '}';
                }
            }
        }
    }
}
