/*
 * One event entry for upload. At construction it records the current network type as a coded
 * net_type and stamps the creation time in milliseconds.
 */
package com.baidu.duer.dcs.ces.bean.eventbean;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.duer.dcs.util.util.NetWorkManager;

import java.io.Serializable;

public class SendEventBeanData implements Serializable {

    public JSONObject content;
    @JSONField(name = "log_type")
    public int logType;
    @JSONField(name = "net_type")
    public String netType;
    public String city; //城市
    public long timestamp; //用户行为发生的毫秒
    public double la; //纬度
    public double lo; //经度
    public int type;

    public SendEventBeanData() {
        // Mapping: WIFI gives 1_0, 2G gives 2_0, 3G gives 3_0 and 4G gives 4_0. Any other value,
        // including null, gives an empty string, because each test calls equals on the literal.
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
        timestamp = System.currentTimeMillis();
    }
}
