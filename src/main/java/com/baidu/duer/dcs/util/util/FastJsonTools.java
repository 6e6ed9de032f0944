/*
 * Thin wrappers over fastjson's JSON.toJSONString and JSON.parseObject that turn objects into JSON
 * strings and back.
 */
package com.baidu.duer.dcs.util.util;

import com.alibaba.fastjson.JSON;

/**
 * fastjson序列化/反序列化
 */
public class FastJsonTools {
    public static String serialize(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T deserialize(String json, Class<T> clz) {
        return JSON.parseObject(json, clz);
    }
}
