/*
 * Plain holder the host fills with status code, message, content type, body stream and headers.
 */
package com.baidu.atomlibrary.network;

import java.io.InputStream;
import java.util.Map;

public class AtomNetworkResponse {
    public int code;
    public String message;
    public String contentType;
    public InputStream data;
    public Map<String, String> headers;
}
