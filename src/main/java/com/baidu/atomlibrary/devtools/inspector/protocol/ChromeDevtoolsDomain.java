package com.baidu.atomlibrary.devtools.inspector.protocol;

/**
 * 具体的协议功能类
 */
public interface ChromeDevtoolsDomain {
    // Marker interface only
}
