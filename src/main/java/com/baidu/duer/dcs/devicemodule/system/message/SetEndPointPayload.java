/*
 * Holds the endpoint addresses from a SetEndpoint directive and splits a parameter string of
 * key=value pairs joined by '&' into a map.
 */
package com.baidu.duer.dcs.devicemodule.system.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.util.HashMap;

/**
 * SetEndpoint指令：切换云端地址。旧版只有endpoint；新版有downStream/upStream，
 * PUFFER链路的参数以 k1=v1&amp;k2=v2 的形式放在downParameter中
 */
public class SetEndPointPayload extends Payload {
    public String endpoint;
    public String downStream;
    public String upStream;
    public String downParameter;

    /**
     * Example: "a=1& b =2&=x&c" gives {a=1, b=2}. "=x" is skipped because its '=' is at position
     * 0, and "c" is skipped because it has no '='. Keys and values are trimmed, a repeated key
     * keeps its last value, and null input gives an empty map.
     */
    public HashMap<String, String> getParamets(String parameter) {
        HashMap<String, String> map = new HashMap<>();
        if (parameter == null) {
            return map;
        }
        for (String pair : parameter.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(pair.substring(0, i).trim(), pair.substring(i + 1).trim());
            }
        }
        return map;
    }
}
