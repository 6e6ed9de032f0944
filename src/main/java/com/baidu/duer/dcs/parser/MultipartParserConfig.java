/*
 * Process-wide holder for the largest part size the downlink multipart parser accepts; init and
 * release both just restore the default.
 */
package com.baidu.duer.dcs.parser;

/**
 * 下行报文解析的设置：单段报文的最大长度
 */
public class MultipartParserConfig {
    private static final MultipartParserConfig INSTANCE = new MultipartParserConfig();
    /**
     * 4 * 1024 * 1024 = 4,194,304 bytes (4 MiB).
     */
    private static final int DEFAULT_MAX_PART_SIZE = 4 * 1024 * 1024;
    private volatile int maxPartSize = DEFAULT_MAX_PART_SIZE;

    public static MultipartParserConfig get() {
        return INSTANCE;
    }

    public void init() {
        maxPartSize = DEFAULT_MAX_PART_SIZE;
    }

    public int getMaxPartSize() {
        return maxPartSize;
    }

    public void release() {
        maxPartSize = DEFAULT_MAX_PART_SIZE;
    }
}
