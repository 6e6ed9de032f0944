/*
 * Carries three command strings: a type, a value and a parameter.
 */
package com.galvonex.zhtv.lan.bean;

public class TuYaInsBizBean {
    public String cmdType;
    public String cmdValue;
    public String cmdParam;
}
