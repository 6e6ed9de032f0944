/*
 * Holds a name, currentTemp and setTemp as ints, and bit_s as a list of Integer values.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class GlmRoomAir {

    /**
     * bit_s : [1,0,1,1,1,1,0]
     * name : 001
     * setTemp : 25
     * currentTemp : 21
     */

    public int currentTemp;
    public String name;
    public int setTemp;
    public List<Integer> bit_s;
}
