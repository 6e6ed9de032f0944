/*
 * Holds one introduction item as details, image, name, a numeric type and a list of data strings.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.ArrayList;

public class IntroduceVideoType {
    public String details;
    public ArrayList<String> datas;
    public String image;
    public String name;
    public int type;

}
