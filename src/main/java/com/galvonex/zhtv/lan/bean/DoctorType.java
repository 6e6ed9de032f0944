package com.galvonex.zhtv.lan.bean;

/**
 * A doctor category with its display name, icon file name and description text.
 */
public class DoctorType {

    /**
     * id : 1
     * name : 201、202
     * image : Icon201-2.png
     * content : 外科医生
     */

    public int id;
    public String name;
    public String image;
    public String content;
}
