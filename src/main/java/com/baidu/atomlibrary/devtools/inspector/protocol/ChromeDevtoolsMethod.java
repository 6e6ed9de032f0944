package com.baidu.atomlibrary.devtools.inspector.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标识协议方法的注解
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ChromeDevtoolsMethod {
    // Marker attribute only
}
