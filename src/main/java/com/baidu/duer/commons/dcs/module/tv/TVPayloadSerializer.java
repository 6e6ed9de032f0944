/*
 * fastjson serializer that writes a TVPayload by emitting its content string directly into the
 * output.
 */
package com.baidu.duer.commons.dcs.module.tv;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.lang.reflect.Type;

/**
 * TVPayload序列化
 */
public class TVPayloadSerializer implements ObjectSerializer {

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName,
                      Type fieldType) {
        TVPayload payload = (TVPayload) object;
        // The text is written raw, without quoting or escaping, so the content must already be
        // valid JSON for the output to be valid JSON.
        serializer.getWriter().write(payload.toString());
    }
}
