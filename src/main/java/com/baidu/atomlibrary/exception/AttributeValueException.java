package com.baidu.atomlibrary.exception;

/**
 * An attribute or style value a wrapper cannot use (unchecked: the Yoga style helpers pass it on
 * without declaring it).
 */
public class AttributeValueException extends RuntimeException {
    public AttributeValueException(String message) {
        super(message);
    }
}
