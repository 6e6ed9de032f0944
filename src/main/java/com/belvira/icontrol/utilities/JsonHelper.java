/*
 * A thin wrapper over fastjson that parses JSON text into a given class and serialises objects
 * back to JSON text.
 */
package com.belvira.icontrol.utilities;

import com.alibaba.fastjson.JSON;

public class JsonHelper {
    public static <T> T parse(String json, Class<T> type){
        return JSON.parseObject(json, type);
    }

    public static String toJson(Object object){
        return JSON.toJSONString(object);
    }
}
