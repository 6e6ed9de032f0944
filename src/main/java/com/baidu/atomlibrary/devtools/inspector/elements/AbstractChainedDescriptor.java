package com.baidu.atomlibrary.devtools.inspector.elements;

import com.baidu.atomlibrary.devtools.common.Accumulator;

/**
 * Describes one kind of element to the inspector; subclasses fill in what they know, the defaults
 * describe an element node without attributes, styles or children.
 */
public abstract class AbstractChainedDescriptor<E> {
    private Host mHost;

    public void setHost(Host host) {
        mHost = host;
    }

    public Host getHost() {
        return mHost;
    }

    protected String onGetNodeName(E element) {
        return element.getClass().getSimpleName();
    }

    protected NodeType onGetNodeType(E element) {
        return NodeType.ELEMENT_NODE;
    }

    public String onGetNodeValue(E element) {
        return null;
    }

    protected void onHook(E element) {
    }

    protected void onUnhook(E element) {
    }

    protected void onGetChildren(E element, Accumulator<Object> children) {
    }

    protected void onGetAttributes(E element, AttributeAccumulator attributes) {
    }

    protected void onGetStyles(E element, StyleAccumulator styles) {
    }

    public void onGetComputedStyles(E element, ComputedStyleAccumulator styles) {
    }

    /** The inspector document the descriptor reports changes to. */
    public interface Host {
        void onAttributeModified(Object element, String name, String value);

        void onAttributeRemoved(Object element, String name);
    }
}
