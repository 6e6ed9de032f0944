package com.baidu.atomlibrary.devtools.inspector.elements;

/**
 * DOM node types as the devtools protocol numbers them.
 */
public enum NodeType {
    ELEMENT_NODE(1), TEXT_NODE(3), DOCUMENT_NODE(9);

    private final int mValue;

    NodeType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
