/*
 * A final, package-private ReflectionAccessor subclass whose makeAccessible override throws
 * RuntimeException for any argument.
 */
package com.zalmevik.gson.internal.reflect;

import java.lang.reflect.AccessibleObject;

final class PreJava9ReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        throw new RuntimeException("stub");
    }
}
