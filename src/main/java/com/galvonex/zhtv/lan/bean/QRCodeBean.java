package com.galvonex.zhtv.lan.bean;

public class QRCodeBean {
    public String url;
    public String bg;
    /**
     * A String, so positions are matched as text such as "1", not as ints.
     */
    public String location;//1左上角 2右上角 3水平居中 4左下角
}
