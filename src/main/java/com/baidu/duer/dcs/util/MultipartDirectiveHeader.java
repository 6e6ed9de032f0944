/*
 * Process-wide concurrent map from Content-ID to message id. A repeated put overwrites the earlier
 * id, get returns null for an unknown id, and null keys or values throw because ConcurrentHashMap
 * forbids them.
 */
package com.baidu.duer.dcs.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 多段下行报文中，按Content-ID保存的音频段头，Speak指令据此找到自己的音频
 */
public class MultipartDirectiveHeader {
    private static final MultipartDirectiveHeader INSTANCE = new MultipartDirectiveHeader();
    private final Map<String, String> contentIds = new ConcurrentHashMap<>();

    public static MultipartDirectiveHeader getInstance() {
        return INSTANCE;
    }

    public void put(String contentId, String messageId) {
        contentIds.put(contentId, messageId);
    }

    public String get(String contentId) {
        return contentIds.get(contentId);
    }

    public void release() {
        contentIds.clear();
    }
}
