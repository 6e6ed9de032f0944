package com.baidu.atomlibrary.boost;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of an extra (host-registered) wrapper that JS may call by the given name. Built-in
 * wrappers are reached through the generated dispatch table instead; these through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AtomMethod {
    String value();
}
