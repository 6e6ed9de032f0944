/*
 * Parses a raw HTTP request head from a stream into method, URL, protocol and a header map, then
 * rebuilds it as text for forwarding. Before rebuilding, getHeadText takes the streamCipher query
 * value (or reuses the last one in mCipher), decrypts it through decodeKey into an AES key and IV,
 * removes the parameter, and appends a key_hash made by AES-encrypting the current Unix seconds,
 * plus an expires value. mKey, mIv and mCipher persist on the instance, so a repeated cipher skips
 * decryption. clone gives the copy its own header map.
 */
package com.ixravan.liveproxyserver;

import android.text.TextUtils;
import android.util.Log;

import com.ixravan.baselib.utils.EncryptUtils;
import com.ixravan.liveproxyserver.util.Constant;
import com.ixravan.liveproxyserver.util.StringUtil;

import java.io.InputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表示一个http request
 */
public class HttpRequest implements Cloneable {
    /**
     * header信息
     */
    private Map<String, String> headers = new HashMap<>();
    /**
     * 解析出来的key
     */
    private String mKey;
    /**
     * 解析出来的iv
     */
    private String mIv;
    /**
     * 加密参数
     */
    public String mCipher;

    /**
     * 限定header类型
     */
    private static final class HEAD {
        static final String RealHostPort = "RealHostPort";
        static final String HOST = "Host";
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Returns the previous Host value, or null if none was set, as Map.put does.
     */
    public String setHost(String host) {
        return headers.put(HEAD.HOST, host);
    }

    public String getHost() {
        return headers.get(HEAD.HOST);
    }

    public String getHostPort() {
        return headers.get(HEAD.RealHostPort);
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 请求方式
     */
    private String method;
    /**
     * 请求url
     */
    private String url;

    public String getProtocol() {
        return protocol;
    }

    /**
     * 协议版本
     */
    private String protocol;

    /**
     * 对key进行解密
     *
     * @param key encode key
     */
    private void decodeKey(String key) {
        // URL-decodes the cipher, decrypts it with EncryptUtils into JSON and caches its key and
        // iv fields. A missing field becomes an empty string through optString. A JSON error is
        // printed and leaves the earlier key and iv in place.
        try {
            key = URLDecoder.decode(key);
            JSONObject object = new JSONObject(EncryptUtils.decodeServerAesData(key));
            mKey = object.optString("key");
            mIv = object.optString("iv");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 从url中找到streamCipher参数的值
     */
    private String findLiveCipher(String url) {
        // Takes the text after the first "streamCipher" plus one character up to the next '&' or
        // the end. For example, "a?streamCipher=XYZ&b=1" gives index 2, substring from 15 is
        // "XYZ&b=1", and cutting at '&' yields "XYZ".
        String cipher = "streamCipher";
        int cipherIndex = url.indexOf(cipher);
        String subStr = url.substring(cipherIndex + cipher.length() + 1);
        int andIndex = subStr.indexOf("&");
        if (andIndex != -1) cipher = subStr.substring(0, andIndex);
        else cipher = subStr;
        return cipher;
    }
    /**
     * 把原文http 请求转为request
     *
     * @param inputStream 原文http 流
     */
    public static HttpRequest parse(InputStream inputStream) {
        // Reads one byte at a time and casts each to char, so only single-byte text is rebuilt
        // faithfully. Reading stops at the blank line that ends the head.
        HttpRequest request = new HttpRequest();
        StringBuilder builder = new StringBuilder();
        boolean firstLine = true;
        try {
            int c;
            while ((c = inputStream.read()) != -1) {
                builder.append((char) c);
                if (builder.charAt(builder.length() - 1) == '\n') {
                    // A line of at most two characters ending in '\n' is the empty line closing
                    // the header block, so parsing ends here.
                    if (builder.length() <= 2) {
                        builder.delete(0, builder.length());
                        break;
                    }
                    String requestStr = builder.toString().replaceAll("\\r\\n", "");
                    if (firstLine) {
                        String[] fields = requestStr.split(" ");
                        // The request line is used only if it splits into exactly three
                        // space-separated parts; otherwise method, url and protocol stay null.
                        if (fields.length == 3) {
                            request.setMethod(StringUtil.trimLR(fields[0]));
                            request.setUrl(StringUtil.trimLR(fields[1]));
                            request.setProtocol(StringUtil.trimLR(fields[2]));
                        }
                        firstLine = false;
                    } else {
                        // The split only finds the name; the value starts one character after the
                        // name, so values containing colons stay whole. For example, "Host: a:80"
                        // gives key "Host", substring from 5 is " a:80", trimmed to "a:80".
                        String[] keyValue = requestStr.split(":");
                        String key = StringUtil.trimLR(keyValue[0]);
                        int keyIndex = requestStr.indexOf(key);
                        String value = requestStr.substring(keyIndex + key.length() + 1);
                        value = StringUtil.trimLR(value);
                        // A repeated header name replaces the earlier value.
                        request.getHeaders().put(key, value);
                    }
                    builder.delete(0, builder.length());
                }
            }
        } catch (Exception e) {
            // Any read error is printed and the partly filled request is still returned.
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Returns the part before the first '?', the whole url if '?' is absent or at index 0, or ""
     * for a null or empty url.
     */
    public String getUrlWithNoParam() {
        if (url != null && url.length() > 0) {
            int start = url.indexOf("?");
            if (start > 0) {
                return url.substring(0, start);
            } else {
                return url;
            }
        }
        return "";
    }


    public String getHeadText() {
        // A url already carrying key_hash is rebuilt unchanged, so once signed, later calls do not
        // sign it again.
        if (!url.contains("key_hash")) {
            String cipher;
            if (url.contains("streamCipher")) {
                cipher = findLiveCipher(url);
            } else {
                cipher = mCipher;
            }
            if (!TextUtils.isEmpty(cipher)) {
                // Decrypts again only when the cipher changed or no key is cached yet.
                if (!cipher.equals(mCipher) || TextUtils.isEmpty(mKey)) {
                    mCipher = cipher;
                    decodeKey(mCipher);
                }
                // The segment is removed together with its trailing '&'.
                url = url.replace("streamCipher=" + cipher + "&", "");
                long time = System.currentTimeMillis() / 1000;
                // AES-CBC with PKCS5 padding; key and IV are the default-charset bytes of the
                // decrypted strings. The hex result is lowercased before being appended.
                String key_hash = EncryptUtils.encryptAES2HexString(String.valueOf(time).getBytes(), mKey.getBytes(), "AES/CBC/PKCS5Padding", mIv.getBytes());
                url = url + "&key_hash=" + key_hash.toLowerCase() + "&expires=" + time;
            }
        }
        // Rebuilds the request line and every header in CRLF form, ending with an empty line.
        // Header order follows the HashMap, not the incoming request.
        StringBuilder builder = new StringBuilder(method + " " + url + " " + protocol + "\r\n");
        for (Map.Entry<String, String> item : headers.entrySet()) {
            builder.append(item.getKey()).append(": ").append(item.getValue()).append("\r\n");
        }
        builder.append("\r\n");
        if (Constant.enableLog)
            Log.i("LiveProxy", "getHeadText : " + builder.toString());
        return builder.toString();
    }

    /**
     * clone 时复制一份独立的headers
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone is shallow, so the headers are copied into a new HashMap. This lets a clone
        // change its headers without affecting this request.
        HttpRequest clone = (HttpRequest) super.clone();
        Map<String, String> src = getHeaders();
        Map<String, String> target = new HashMap<>();
        Set<Map.Entry<String, String>> entries = src.entrySet();
        for (Map.Entry<String, String> item : entries) {
            target.put(item.getKey(), item.getValue());
        }
        clone.setHeaders(target);
        return clone;
    }
}
