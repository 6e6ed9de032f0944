/*
 * One surveillance entry: a numeric id, image, name and URL.
 */
package com.galvonex.zhtv.lan.bean;

public class Surveillance {
    public int id;
    public String image, name, url;

}
