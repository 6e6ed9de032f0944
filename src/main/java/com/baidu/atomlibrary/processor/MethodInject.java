package com.baidu.atomlibrary.processor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a built-in wrapper or VM method that JS calls by the given name; the dispatch table
 * MethodInvokerCreated is generated from these.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodInject {
    String value();
}
