/*
 * Null check that returns its argument, or throws NullPointerException when it is null.
 */
package com.baidu.atomlibrary.devtools.common;

public class Util {
    public static <T> T throwIfNull(T item) {
        if (item == null) {
            throw new NullPointerException();
        }
        return item;
    }
}
