/*
 * Holds an id together with a name, an image string and content text.
 */
package com.galvonex.zhtv.lan.bean;

public class XzIntroduce {
    public int id;
    public String name;
    public String image;
    public String content;
}
