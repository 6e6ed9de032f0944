/*
 * Process-wide registry from a key made of namespace plus name to a payload class, backed by a
 * ConcurrentHashMap.
 */
package com.baidu.duer.dcs.util.message;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * namespace + name 到 payload 类的映射，解析指令时据此生成具体的Payload
 */
public class PayloadConfig {
    private static final PayloadConfig INSTANCE = new PayloadConfig();
    private final Map<String, Class<?>> payloadClass = new ConcurrentHashMap<>();

    public static PayloadConfig getInstance() {
        return INSTANCE;
    }

    public void insertPayload(HashMap<String, Class<?>> map) {
        if (map != null) {
            // Entries from a later map overwrite earlier ones with the same key.
            payloadClass.putAll(map);
        }
    }

    public Class<?> findPayloadClass(String namespace, String name) {
        // The two strings are joined with no separator, so registered keys must use the same form;
        // an unknown pair returns null.
        return payloadClass.get(namespace + name);
    }

    public void release() {
        payloadClass.clear();
    }
}
