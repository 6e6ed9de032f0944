/*
 * Receives one rule: selector, its properties in insertion order, and the isDefault flag.
 */
package com.baidu.atomlibrary.devtools.inspector.elements;

import java.util.LinkedHashMap;

public interface StyleAccumulator {
    void store(String selector, LinkedHashMap<String, String> styles, boolean isDefault);
}
