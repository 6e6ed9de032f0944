/*
 * Holds an acknowledgement carrying an auth code, a sequence id, a result code and message, plus
 * data with expiry, interval, heartbeat and timestamp values.
 */
package com.galvonex.zhtv.lan.bean;

public class MqAckResult {

    public String auth_code;
    public String sequence_id;
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int auth_expire;
        public int basic_data_interval;
        public int certification;
        public String log_url;
        public int next_heartbeat;
        public int timestamp;
    }
}
