/*
 * Base entry for an uploaded flow, with JSON-named fields for log type, network, time range,
 * location and a list of timed sub-events. Its constructor fills net_type with the same mapping
 * the event entry uses.
 */
package com.baidu.duer.dcs.ces.bean.flowbean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.duer.dcs.util.util.NetWorkManager;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseSendFlowBeanData implements Serializable {

    public Object content;//用户行为的描述
    /**
     * The log type defaults to 1 unless a caller overwrites it.
     */
    @JSONField(name = "log_type")
    public int logType = 1;
    @JSONField(name = "net_type")
    public String netType;
    @JSONField(name = "event_list")
    public ArrayList<EventListBean> eventList;
    @JSONField(name = "start_time")
    public long startTime;
    @JSONField(name = "end_time")
    public long endTime; //毫秒
    public String city; //城市
    public double la; //纬度
    public double lo; //经度
    public int type;

    /**
     * Unlike the event entry, no time is stamped here, so startTime and endTime stay 0 until they
     * are set.
     */
    public BaseSendFlowBeanData() {
        String networkType = NetWorkManager.get().getNetworkAPNType();
        if ("WIFI".equals(networkType)) {
            netType = "1_0";
        } else if ("2G".equals(networkType)) {
            netType = "2_0";
        } else if ("3G".equals(networkType)) {
            netType = "3_0";
        } else if ("4G".equals(networkType)) {
            netType = "4_0";
        } else {
            netType = "";
        }
    }

    /**
     * One sub-event inside a flow, serialized under an event_name key together with its content
     * and timestamp.
     */
    public static final class EventListBean implements Serializable {
        @JSONField(name = "event_name")
        public String eventName;
        public Object content;
        public long timestamp; //用户行为发生的毫秒
    }
}
