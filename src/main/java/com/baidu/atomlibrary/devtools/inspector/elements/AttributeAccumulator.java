/*
 * Receives an element's attributes, one name and value per store call.
 */
package com.baidu.atomlibrary.devtools.inspector.elements;

public interface AttributeAccumulator {
    void store(String name, String value);
}
