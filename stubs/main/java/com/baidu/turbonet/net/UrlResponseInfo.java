// Stand-in for Turbonet's response info: status line, url and headers of an OkHttp response.
package com.baidu.turbonet.net;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UrlResponseInfo {
    private final String url;
    private final int httpStatusCode;
    private final String httpStatusText;
    private final List<Map.Entry<String, String>> headers;

    public UrlResponseInfo(String url, int httpStatusCode, String httpStatusText,
                           List<Map.Entry<String, String>> headers) {
        this.url = url;
        this.httpStatusCode = httpStatusCode;
        this.httpStatusText = httpStatusText;
        this.headers = Collections.unmodifiableList(new ArrayList<>(headers));
    }

    static UrlResponseInfo of(okhttp3.Response response) {
        List<Map.Entry<String, String>> list = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            list.add(new AbstractMap.SimpleImmutableEntry<>(response.headers().name(i), response.headers().value(i)));
        }
        return new UrlResponseInfo(response.request().url().toString(), response.code(), response.message(), list);
    }

    public String getUrl() {
        return url;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public String getHttpStatusText() {
        return httpStatusText;
    }

    public List<Map.Entry<String, String>> getAllHeadersAsList() {
        return headers;
    }

    /**
     * Header name (case-insensitive) to all its values.
     */
    public Map<String, List<String>> getAllHeaders() {
        // Builds a new, modifiable map on each call, unlike Cronet's response info, which builds
        // an unmodifiable map once and returns it again.
        Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, String> e : headers) {
            List<String> values = map.get(e.getKey());
            if (values == null) {
                values = new ArrayList<>();
                map.put(e.getKey(), values);
            }
            values.add(e.getValue());
        }
        return map;
    }

    @Override
    public String toString() {
        return "UrlResponseInfo{url=" + url + ", code=" + httpStatusCode + "}";
    }
}
