/*
 * Holds a reply shape separate from JsonResultBase. It shares the serial and request ids, code,
 * from, to and data, but keeps version as a string and adds message, tokenId and controllersId. It
 * does not extend JsonResultBase, so code that expects a JsonResultBase cannot receive it.
 */
package com.belvira.icontrol.jsonentities;

public class JsonResultyuanBase// {"message":"","tokenId":"","code":"200","version":"","controllersId":""}
{
    private int serial_id;
    private int request_id;
    private int code;
    private String from = null;
    private String to = null;
    private Object data = null;
    private String message;
    private String tokenId;
    /**
     * This version is a String, unlike the int version in JsonResultBase. No constructor sets it,
     * so it stays null until setVersion is called.
     */
    private String version;


    /**
     * Only setControllersId sets this field; no constructor touches it.
     */
    private String controllersId;

    public JsonResultyuanBase() {
        super();
    }

    /**
     * Sets only the six fields shared with JsonResultBase. message, tokenId, version and
     * controllersId stay null.
     */
    public JsonResultyuanBase(int serial_id, int request_id, int code, String from, String to, Object data) {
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

    public String getControllersId() {
        return controllersId;
    }

    public Object getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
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

    public String getTokenId() {
        return tokenId;
    }

    public String getVersion() {
        return version;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setControllersId(String controllersId) {
        this.controllersId = controllersId;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
