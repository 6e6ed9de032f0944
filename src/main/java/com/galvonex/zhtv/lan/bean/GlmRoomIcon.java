/*
 * Holds a name with a String list bit_n and an Integer list bit_s.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class GlmRoomIcon {


    public String name;
    public List<String> bit_n;
    public List<Integer> bit_s;

}
