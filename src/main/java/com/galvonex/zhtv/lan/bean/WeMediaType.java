/*
 * Carries a code, a message, a qr_code string and a list of id/name type entries.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class WeMediaType {

    public int code;
    public String msg;
    public String qr_code;
    public List<TypeBean> data;

    public static class TypeBean {

        public int id;
        public String name;
    }
}
