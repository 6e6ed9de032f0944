/*
 * Holds one page of goods. count, page and pages are ints, and goodsList holds GoodsListBean
 * entries, each with its own list of SpecificationBean options and a list of detail image strings.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class Goods {

    /**
     * count : 6
     * page : 1
     * goodsList :
     */

    public int count;
    public int page;

    public int pages;

    public List<GoodsListBean> goodsList;

    @Override
    public String toString() {
        // goodsList prints through List.toString, which calls each GoodsListBean.toString. That
        // method prints its specification list the same way, so one call renders three levels.
        return "Goods{" +
                "count=" + count +
                ", page=" + page +
                ", goodsList=" + goodsList +
                '}';
    }

    public static class GoodsListBean {
        /**
         * id : 601
         * name : 可口可乐
         * price : ￥3.00
         * currency : RMB
         */

        public int id;
        public String name;
        public String image;
        /**
         * price is a String that, as in the sample ￥3.00, includes the currency sign, so it must
         * be parsed before any arithmetic.
         */
        public String price;
        public String currency;
        public List<SpecificationBean> specification;
        public List<String> detail_images;

        @Override
        public String toString() {
            return "GoodsListBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", image='" + image + '\'' +
                    ", price='" + price + '\'' +
                    ", currency='" + currency + '\'' +
                    ", specification=" + specification +
                    '}';
        }

        public static class SpecificationBean {
            /**
             * name : 冰镇
             * price : 1
             */

            public String name;
            public String price;

            @Override
            public String toString() {
                return "SpecificationBean{" +
                        "name='" + name + '\'' +
                        ", price='" + price + '\'' +
                        '}';
            }
        }
    }
}
