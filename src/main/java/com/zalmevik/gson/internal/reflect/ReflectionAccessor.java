/*
 * Abstract base declaring makeAccessible(AccessibleObject) and a static getInstance; the two final
 * subclasses in this package override makeAccessible.
 */
package com.zalmevik.gson.internal.reflect;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    public ReflectionAccessor() {
        throw new RuntimeException("stub");
    }

    public abstract void makeAccessible(AccessibleObject ao);

    public static ReflectionAccessor getInstance() {
        throw new RuntimeException("stub");
    }
}
