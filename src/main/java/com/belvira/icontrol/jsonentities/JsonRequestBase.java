/*
 * Builds the envelope of an outgoing request: version, serial and request ids, an ack flag, two
 * passwords, sender and receiver codes, and an arguments object of any type. The four constructors
 * differ in which values the caller supplies. The remaining values come from field defaults, a
 * generated serial id, a fixed default password or a fixed receiver code. No constructor leaves
 * the receiver null, and when the caller gives no serial id, getNewSerialId provides one.
 */
package com.belvira.icontrol.jsonentities;

import com.belvira.tool.commonTool;

import java.util.Random;

//{serial_id : serialId,
//        request_id: requestId,
//        ack: ack,
//        from: "AAAAAAAA",
//        to: “”
//        arguments: { }
//        }
public class JsonRequestBase {
    /**
     * version stays 1 and from keeps its default unless the first constructor or a setter replaces
     * them. Every constructor sets ack itself.
     */
    private int version = 1;
    private int serial_id;
    private int request_id;
    private int ack = 1;
    private String password;
    private String conf_pwd;
    private String from = "AAAAAAAA";
    private String to;
    private Object arguments;

    public JsonRequestBase(int version,int serialId, int requestId, int ack,String password,String conf_pwd,  String from, String to, Object arguments) {
        this.version = version;
        this.serial_id = serialId;
        this.request_id = requestId;
        this.ack = ack;
        this.from = from;
        this.to = to;
        this.arguments = arguments;
        this.password = password;
        this.conf_pwd = conf_pwd;
        if (this.to == null) this.to = "FFFFFFFF";
        // If the from argument is null, the default sender code is stored, so a null from never
        // reaches the field through this constructor.
        if ((this.from == null || this.from == "AAAAAAAA") && from == null)
            this.from = "AAAAAAAA";
    }

    public JsonRequestBase(int serialId, int requestId, int ack,String password,String conf_pwd, String to, Object arguments) {
        this.serial_id = serialId;
        this.request_id = requestId;
        this.ack = ack;
        this.to = to;
        this.arguments = arguments;
        // When commonTool.getIsNull(password) is true, a fixed default password is stored instead
        // of the given one. conf_pwd gets no such fallback.
        this.password = commonTool.getIsNull(password) ? "172168" : password;
        this.conf_pwd = conf_pwd;
        if (this.to == null) this.to = "FFFFFFFF";
        if ((this.from == null || this.from == "AAAAAAAA") && from == null)
            this.from = "AAAAAAAA";
    }

    public JsonRequestBase(int requestId, int ack, String to, String password, String conf_pwd, Object arguments) {
        this.request_id = requestId;
        this.ack = ack;
        this.arguments = arguments;
        this.password = commonTool.getIsNull(password) ? "172168" : password;
        this.conf_pwd = conf_pwd;
        this.serial_id = getNewSerialId();
        this.to = to;
        if (this.to == null) this.to = "FFFFFFFF";
        if ((this.from == null || this.from == "AAAAAAAA") && from == null)
            this.from = "AAAAAAAA";
    }

    /**
     * Sends to the fixed receiver code with a random serial id. password and conf_pwd are not
     * taken and stay null.
     */
    public JsonRequestBase(int requestId, int ack,  Object arguments) {
        this.request_id = requestId;
        this.ack = ack;
        this.arguments = arguments;
        this.to = "FFFFFFFF";
        this.serial_id = getNewSerialId();

        if ((this.from == null || this.from == "AAAAAAAA") && from == null)
            this.from = "AAAAAAAA";

    }

    /**
     * Creates a new Random on each call and returns a value from 0 to 999 inclusive. The values
     * are not guaranteed to differ between requests.
     */
    public static int getNewSerialId() {
        Random generator = new Random();
        return generator.nextInt(1000);
    }

    public int getAck() {
        return ack;
    }

    public Object getArguments() {
        return arguments;
    }

    public String getConf_pwd() {
        return conf_pwd;
    }

    public String getFrom() {
        return from;
    }

    public String getPassword() {
        return password;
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

    public void setAck(int ack) {
        this.ack = ack;
    }

    public void setArguments(Object arguments) {
        this.arguments = arguments;
    }

    public void setConf_pwd(String conf_pwd) {
        this.conf_pwd = conf_pwd;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPassword(String password) {
        this.password = password;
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
