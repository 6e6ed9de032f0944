package com.baidu.atomlibrary.devtools.common;

/**
 * Collects the items a descriptor reports.
 */
public interface Accumulator<E> {
    void store(E object);
}
