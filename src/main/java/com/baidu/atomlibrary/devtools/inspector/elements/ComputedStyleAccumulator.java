/*
 * Receives an element's computed styles, one name and value per call.
 */
package com.baidu.atomlibrary.devtools.inspector.elements;

public interface ComputedStyleAccumulator {
    void store(String name, String value);
}
