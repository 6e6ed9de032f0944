/*
 * Describes the hotel room price page: hotel name, service call text, background and logo, a
 * message, a list of room prices and a preview holder. All classes are Serializable and print
 * their fields in toString.
 */
package com.galvonex.zhtv.lan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomPriceInfo implements Serializable {
    public String hotelName;
    public String serviceCall;
    public String bg;
    public String logo;
    public String msg;
    public ArrayList<price> priceList;
    public pvw pvws;

    /**
     * Prints msg last, after the nested lists, rather than in declaration order, and prints the
     * lists through each element's toString.
     */
    @Override
    public String toString() {
        return "RoomPriceInfo{" +
                "hotelName='" + hotelName + '\'' +
                ", serviceCall='" + serviceCall + '\'' +
                ", bg='" + bg + '\'' +
                ", logo='" + logo + '\'' +
                ", priceList=" + priceList +
                ", pvws=" + pvws +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * One room type with its locale price and member price, both kept as strings.
     */
    public static class price implements Serializable {
        public String roomType;
        public String localePrice   ;
        public String memberPrice;

        @Override
        public String toString() {
            return "price{" +
                    "roomType='" + roomType + '\'' +
                    ", localePrice='" + localePrice + '\'' +
                    ", memberPrice='" + memberPrice + '\'' +
                    '}';
        }
    }

    /**
     * Preview media whose type, per its note, selects images or videos for the url list.
     */
    public static class pvw implements Serializable {
        public int type;//1图片 2视频
        public ArrayList<String> urls;

        @Override
        public String toString() {
            return "pvw{" +
                    "type=" + type +
                    ", urls=" + urls +
                    '}';
        }
    }
}
