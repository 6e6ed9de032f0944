/*
 * A final, package-private ReflectionAccessor subclass whose makeAccessible override throws
 * RuntimeException.
 */
package com.zalmevik.gson.internal.reflect;

import java.lang.reflect.AccessibleObject;

final class UnsafeReflectionAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject ao) {
        throw new RuntimeException("stub");
    }
}
