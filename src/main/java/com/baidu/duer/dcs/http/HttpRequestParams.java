/*
 * Read-only holder for the settings of one HTTP request: URL, query parameters, headers, a body
 * given as bytes, multipart items or a stream, a tag, a priority and four timeouts. Its
 * constructor is private, so instances come only from Builder.build, which copies the builder's
 * current values into a new object. Arrays, maps, lists and the stream are kept by reference, not
 * copied, so changing them after build also changes the built request. Only getters are offered,
 * with no setters.
 */
package com.baidu.duer.dcs.http;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * 网络请求封装
 * <p/>
 */
public class HttpRequestParams {
    private byte[] bodyByte;
    private int connectionTimeoutInMilliseconds;
    private Map<String, String> headers;
    private InputStream inputStream;
    private List<MultipartItem> multiPartList;
    private int readBodyTimeoutInMilliseconds;
    private int readHeadTimeoutInMilliseconds;
    private int requestPriority;
    private Object tag;
    private long timeoutMilliseconds;
    private String url;
    private Map<String, String> urlParams;


    /**
     * Arguments arrive in the order build passes them; timeoutMilliseconds is a long while the
     * three phase timeouts are ints. No value is checked, so a null url or a negative timeout is
     * stored unchanged.
     */
    private HttpRequestParams(long timeoutMilliseconds, int priority,
                              Object tag, String url, Map<String, String> headers, Map<String, String> urlParams,
                              byte[] bodyByte, List<MultipartItem> multiPartList,
                              InputStream inputStream,
                              int connectionTimeoutInMilliseconds,
                              int readHeadTimeoutInMilliseconds,
                              int readBodyTimeoutInMilliseconds) {
        this.timeoutMilliseconds = timeoutMilliseconds;
        this.requestPriority = priority;
        this.tag = tag;
        this.url = url;
        this.headers = headers;
        this.urlParams = urlParams;
        this.bodyByte = bodyByte;
        this.multiPartList = multiPartList;
        this.inputStream = inputStream;
        this.connectionTimeoutInMilliseconds = connectionTimeoutInMilliseconds;
        this.readHeadTimeoutInMilliseconds = readHeadTimeoutInMilliseconds;
        this.readBodyTimeoutInMilliseconds = readBodyTimeoutInMilliseconds;
    }

    public byte[] getBodyByte() {
        return this.bodyByte;
    }

    public int getConnectionTimeoutInMilliseconds() {
        return this.connectionTimeoutInMilliseconds;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public InputStream getInputStream() {
        return this.inputStream;
    }

    public List<MultipartItem> getMultipartItemList() {
        return this.multiPartList;
    }

    public int getReadBodyTimeoutInMilliseconds() {
        return this.readBodyTimeoutInMilliseconds;
    }

    public int getReadHeadTimeoutInMilliseconds() {
        return this.readHeadTimeoutInMilliseconds;
    }

    public int getRequestPriority() {
        return this.requestPriority;
    }

    public Object getTag() {
        return this.tag;
    }

    public long getTimeoutMilliseconds() {
        return this.timeoutMilliseconds;
    }

    public String getUrl() {
        return this.url;
    }

    public Map<String, String> getUrlParams() {
        return this.urlParams;
    }

    /**
     * Fluent builder in which each setter stores its argument and returns this, so calls can be
     * chained and a later call overrides an earlier one. build can be called more than once, and
     * each call yields a new HttpRequestParams that shares the same references.
     */
    public static class Builder {
        /**
         * In seconds, and multiplied by 1000 for the millisecond fields: 60 * 1000 = 60000, well
         * within int range.
         */
        private final static int DEFAULT_SECONDS = 60;
        /**
         * 默认超时:
         * connectionTimeoutInMilliseconds(10 * 1000).
         * readHeadTimeoutInMilliseconds(10 * 1000).
         * readBodyTimeoutInMilliseconds(DEFAULT_SECONDS * 1000).
         * timeoutMilliseconds(DEFAULT_SECONDS * 1000).
         */
        private int connectionTimeoutInMilliseconds = 10 * 1000;
        private byte[] bodyByte;

        /**
         * http请求头
         */
        private Map<String, String> headers;
        private InputStream inputStream;
        private List<MultipartItem> multiPartList;
        private int readBodyTimeoutInMilliseconds = DEFAULT_SECONDS * 1000;
        private int readHeadTimeoutInMilliseconds = 10 * 1000;
        /**
         * Stays 0 unless requestPriority is called.
         */
        private int requestPriority = 0;
        private Object tag;
        private long timeoutMilliseconds = DEFAULT_SECONDS * 1000;
        private String url;
        private Map<String, String> urlParams;

        /**
         * The array itself is stored, so editing it before the request is sent changes the body
         * that build hands on.
         */
        public Builder bodyByte(byte[] bodyByte) {
            this.bodyByte = bodyByte;
            return this;
        }

        /**
         * Anything not set keeps its default: null for the URL, headers, params, body parts and
         * tag, priority 0, and the timeouts from the field initializers.
         */
        public HttpRequestParams build() {
            return new HttpRequestParams(this.timeoutMilliseconds, this.requestPriority,
                    this.tag, this.url, this.headers, this.urlParams, this.bodyByte, this.multiPartList,
                    this.inputStream, this.connectionTimeoutInMilliseconds, this.readHeadTimeoutInMilliseconds,
                    this.readBodyTimeoutInMilliseconds);
        }

        public Builder connectionTimeoutInMilliseconds(int connectionTimeoutInMilliseconds) {
            this.connectionTimeoutInMilliseconds = connectionTimeoutInMilliseconds;
            return this;
        }


        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Only the reference is kept; the stream is neither read nor closed here.
         */
        public Builder inputStream(InputStream inputStream) {
            this.inputStream = inputStream;
            return this;
        }

        public Builder multiPartList(List<MultipartItem> multiPartList) {
            this.multiPartList = multiPartList;
            return this;
        }

        public Builder readBodyTimeoutInMilliseconds(int readBodyTimeoutInMilliseconds) {
            this.readBodyTimeoutInMilliseconds = readBodyTimeoutInMilliseconds;
            return this;
        }

        public Builder readHeadTimeoutInMilliseconds(int readHeadTimeoutInMilliseconds) {
            this.readHeadTimeoutInMilliseconds = readHeadTimeoutInMilliseconds;
            return this;
        }

        public Builder requestPriority(int requestPriority) {
            this.requestPriority = requestPriority;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder timeoutMilliseconds(long timeoutMilliseconds) {
            this.timeoutMilliseconds = timeoutMilliseconds;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder urlParams(Map<String, String> urlParams) {
            this.urlParams = urlParams;
            return this;
        }
    }
}
