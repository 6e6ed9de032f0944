/*
 * Map of request parameters whose add method returns the same map, so calls can be chained.
 */
package com.galvonex.zhtv.lan.net.request;

import java.util.LinkedHashMap;

public class RequestParams extends LinkedHashMap<String, Object> {
    public RequestParams add(String key, Object value) {
        this.put(key, value);
        return this;
    }
}
