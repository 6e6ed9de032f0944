/*
 * Wraps the engine's response info and the body stream of one request, exposing the status, the
 * headers and the body either as a raw stream or as decoded text. Status and header getters read
 * the response info on each call. body() reads and then closes the stream, so a caller uses either
 * it or byteStream(), not both.
 */
package com.baidu.duer.dcs.http;

import android.text.TextUtils;

import com.baidu.duer.dcs.util.util.IOUtil;
import com.baidu.turbonet.net.UrlResponseInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络回调对象
 */
public class HttpResponse {
    private InputStream mInputStream;
    private UrlResponseInfo mUrlResponseInfo;

    public HttpResponse(UrlResponseInfo urlResponseInfo, InputStream inputStream) {
        this.mUrlResponseInfo = urlResponseInfo;
        this.mInputStream = inputStream;
    }

    /**
     * Decodes with the charset from the first Content-Type value, so "text/plain;
     * charset=iso-8859-1" gives iso-8859-1; with no header, an unparsable type or no charset
     * parameter, utf-8 is used.
     */
    public String body() {
        List<String> list = mUrlResponseInfo.getAllHeaders().get("Content-Type");
        MediaType mediaType;
        String charset = "utf-8";
        if (!(list == null || list.size() <= 0 || (mediaType = MediaType.parse(list.get(0))) == null ||
                TextUtils.isEmpty(mediaType.getCharset()))) {
            charset = mediaType.getCharset();
        }
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(this.mInputStream, charset));
            String readLine;
            // readLine strips line endings and lines are appended without one, so a body of "a", a
            // newline, then "b" comes back as "ab".
            while ((readLine = bufferedReader.readLine()) != null) {
                stringBuilder.append(readLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the underlying stream, so a second call, or a later
            // read of byteStream, finds it closed.
            IOUtil.closeQuietly(bufferedReader);
        }
        return stringBuilder.toString();
    }

    public InputStream byteStream() {
        return this.mInputStream;
    }

    public int code() {
        return this.mUrlResponseInfo.getHttpStatusCode();
    }


    /**
     * Case-insensitive search that returns the first matching value, or null when no header
     * matches.
     */
    public String header(String name) {
        List allHeadersAsList = this.mUrlResponseInfo.getAllHeadersAsList();
        for (int i = 0; i < allHeadersAsList.size(); i++) {
            Map.Entry entry = (Map.Entry) allHeadersAsList.get(i);
            String key = (String) entry.getKey();
            if (key != null && key.equalsIgnoreCase(name)) {
                return (String) entry.getValue();
            }
        }
        return null;
    }

    /**
     * Keys keep their case as the response info lists them, and a repeated header keeps only its
     * last value.
     */
    public Map<String, String> headers() {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : this.mUrlResponseInfo.getAllHeadersAsList()) {
            hashMap.put(entry.getKey(), entry.getValue());
        }
        return hashMap;
    }

    /**
     * Only 2xx counts, so 200 and 204 pass while 199 and 304 do not.
     */
    public boolean isSuccessful() {
        int httpStatusCode = this.mUrlResponseInfo.getHttpStatusCode();
        return httpStatusCode >= 200 && httpStatusCode < 300;
    }

    public String msg() {
        return this.mUrlResponseInfo.getHttpStatusText();
    }
}
