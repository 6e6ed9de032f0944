/*
 * Extends the reply envelope with two packet counters, so one reply can be split across several
 * numbered packets.
 */
package com.belvira.icontrol.jsonentities;

//        "serial_id":1234,
//        "request_id":1234,
//        "version":1,
//        'packet_count':1,//整个通讯任务需要的总包数
//        'packet_num':1,//当前包是通讯任务中的第几包
//        "from":"01,02,03,04,05,06,07,08",
//        "to":"AA AA AA AA",
//        "data" : {//与request_id对应的返回具体数据
//
//        }
public class JsonResultBaseLong extends JsonResultBase {
    private int packet_count;
    private int packet_num;

    /**
     * Leaves packet_count and packet_num at 0.
     */
    public JsonResultBaseLong() {
        super();
    }

    /**
     * Passes the seven envelope values to the JsonResultBase constructor first, then stores the
     * two packet counts as given, with no range check between them.
     */
    public JsonResultBaseLong(int version, int serial_id, int request_id, int code, String from, String to, Object data, int packet_count, int packet_num) {
        super(version, serial_id, request_id, code, from, to, data);
        this.packet_count = packet_count;
        this.packet_num = packet_num;
    }

    public int getPacket_count() {
        return packet_count;
    }

    public int getPacket_num() {
        return packet_num;
    }

    public void setPacket_count(int packet_count) {
        this.packet_count = packet_count;
    }

    public void setPacket_num(int packet_num) {
        this.packet_num = packet_num;
    }
}
