/*
 * Holds the envelope of a reply: version, serial and request ids, a status code, sender and
 * receiver codes, and a data payload typed only as Object. The no-argument constructor leaves
 * version at 1, the other ints at 0, and the strings and data null until the setters fill them.
 * The full constructor copies each value as given. JsonResultBaseLong adds packet fields on top of
 * this class.
 */
package com.belvira.icontrol.jsonentities;

//        {"serial_id":1234,
//        "request_id":1234,
//        "code":200,
//        "version":1,
//        "from":"01,02,03,04,05,06,07,08",
//        "to":"AA AA AA AA",
//        "data" : {//与request_id对应的返回具体数据
//
//        }
//        }
public class JsonResultBase {
    private int version = 1;
    private int serial_id;
    private int request_id;
    private int code;
    private String from = null;
    private String to = null;
    private Object data = null;

    public JsonResultBase() {
        super();
    }

    /**
     * Copies every argument without checks, so a null from, to or data stays null and version can
     * be any number, replacing the default of 1.
     */
    public JsonResultBase(int version, int serial_id, int request_id, int code, String from, String to, Object data) {
        this.version = version;
        this.serial_id = serial_id;
        this.request_id = request_id;
        this.code = code;
        this.from = from;
        this.to = to;
        this.data = data;

    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public int getRequest_id() {
        return request_id;
    }

    public int getSerial_id() {
        return serial_id;
    }

    public String getTo() {
        return to;
    }

    public int getVersion() {
        return version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public void setSerial_id(int serial_id) {
        this.serial_id = serial_id;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
