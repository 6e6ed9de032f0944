/*
 * Base message header with a namespace and a name, where fastjson reads and writes the namespace
 * under the key "namespace".
 */
package com.baidu.duer.dcs.util.message;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 消息头：namespace + name
 */
public class Header {
    @JSONField(name = "namespace")
    private String namespace;
    private String name;

    public Header() {
    }

    public Header(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    @JSONField(name = "namespace")
    public String getNamespace() {
        return namespace;
    }

    @JSONField(name = "namespace")
    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    /**
     * A second getter for the same field, excluded from serialization so the JSON output keeps a
     * single namespace key.
     */
    @JSONField(serialize = false)
    public String getNameSpace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Header{namespace='" + namespace + "', name='" + name + "'}";
    }
}
