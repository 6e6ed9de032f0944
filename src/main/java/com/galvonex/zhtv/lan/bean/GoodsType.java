/*
 * Holds a telephone string, an img string and a shop_type list of ShopTypeBean entries, each with
 * name and image strings.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class GoodsType {

    public String telephone;
    public String img;
    public List<ShopTypeBean> shop_type;

    @Override
    public String toString() {
        // Renders shop_type through List.toString, so each entry appears as ShopTypeBean{...}
        // inside the brackets, and a null list prints as null.
        return "GoodsType{" +
                "telephone='" + telephone + '\'' +
                ", img='" + img + '\'' +
                ", shop_type=" + shop_type +
                '}';
    }

    public static class ShopTypeBean {
        /**
         * id : 007
         * name : 饮料
         */

        public String id;
        public String name;
        public String image;

        @Override
        public String toString() {
            return "ShopTypeBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", image='" + image + '\'' +
                    '}';
        }
    }
}
