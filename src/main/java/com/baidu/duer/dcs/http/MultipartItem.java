/*
 * Holds one part of a multipart request body as public mutable fields: a field name, a content
 * type and raw bytes.
 */
package com.baidu.duer.dcs.http;

/**
 * multipart请求中的一段
 */
public class MultipartItem {
    public String name;
    public String contentType;
    public byte[] content;

    public MultipartItem(String name, String contentType, byte[] content) {
        this.name = name;
        this.contentType = contentType;
        this.content = content;
    }
}
