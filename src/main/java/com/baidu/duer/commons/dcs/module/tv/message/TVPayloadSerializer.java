/*
 * Writes a TVPayload into fastjson output as its raw string, with no quoting or escaping, so the
 * text appears in the JSON exactly as given.
 */
package com.baidu.duer.commons.dcs.module.tv.message;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

public class TVPayloadSerializer implements ObjectSerializer {
    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType) {
        TVPayload tvPayload = (TVPayload) object;
        String s = tvPayload.toString();
        serializer.getWriter().write(s);
    }
}
