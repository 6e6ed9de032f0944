/*
 * Declares a generic wrapper around a Type. The constructor is protected, the static get, getArray
 * and getParameterized methods take Class or Type arguments and return tokens, and getRawType and
 * getType read the wrapped type back. Each body shown throws RuntimeException.
 */
package com.zalmevik.gson.reflect;

import java.lang.reflect.Type;

public class TypeToken<T> {
    /**
     * Protected, so code outside this package creates an instance directly only through a
     * subclass.
     */
    protected TypeToken() {
        throw new RuntimeException("stub");
    }

    public static <T> TypeToken<T> get(Class<T> type) {
        throw new RuntimeException("stub");
    }

    public static TypeToken<?> getArray(Type componentType) {
        throw new RuntimeException("stub");
    }

    /**
     * Takes the type arguments as varargs after the raw type.
     */
    public static TypeToken<?> getParameterized(Type rawType, Type... typeArguments) {
        throw new RuntimeException("stub");
    }

    public final Class<? super T> getRawType() {
        throw new RuntimeException("stub");
    }

    public final Type getType() {
        throw new RuntimeException("stub");
    }

    /**
     * hashCode, equals and toString are final, so no subclass, including an anonymous one, can
     * change how tokens compare or print.
     */
    @Override
    public final int hashCode() {
        throw new RuntimeException("stub");
    }

    @Override
    public final boolean equals(Object o) {
        throw new RuntimeException("stub");
    }

    @Override
    public final String toString() {
        throw new RuntimeException("stub");
    }

    public static TypeToken<?> get(Type type) {
        throw new RuntimeException("stub");
    }

    /**
     * Three deprecated isAssignableFrom overloads accept a Class, a Type or another token.
     */
    @Deprecated
    public boolean isAssignableFrom(Class<?> cls) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean isAssignableFrom(Type from) {
        throw new RuntimeException("stub");
    }

    @Deprecated
    public boolean isAssignableFrom(TypeToken<?> token) {
        throw new RuntimeException("stub");
    }
}
