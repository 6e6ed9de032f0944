/*
 * Plain holder of two public fields, with no behaviour.
 */
package com.galvonex.zhtv.lan.bean;

public class Appraise {

    /**
     * name : 201、202
     * id : 1
     */

    public String name;
    public int id;
}
