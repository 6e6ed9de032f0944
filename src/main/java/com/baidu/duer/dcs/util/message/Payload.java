/*
 * Base for all payloads; toString serializes the subclass fields to JSON with FastJsonTools.
 */
package com.baidu.duer.dcs.util.message;

import com.baidu.duer.dcs.util.util.FastJsonTools;

import java.io.Serializable;

/**
 * 所有指令、事件和端状态payload的基类，以fastjson序列化
 */
public class Payload implements Serializable {
    @Override
    public String toString() {
        return FastJsonTools.serialize(this);
    }
}
