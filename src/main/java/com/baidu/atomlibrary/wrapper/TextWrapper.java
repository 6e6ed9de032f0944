/*
 * Holds a plain string as a text node. Setting new content replaces the wrapped string, then asks
 * a span or text view parent to rebuild its text so the change shows.
 */
package com.baidu.atomlibrary.wrapper;

import com.baidu.atomlibrary.processor.MethodInject;

public class TextWrapper extends NodeWrapper {

    public TextWrapper(String text) {
        this.wrap(text);
    }

    private void refreshText() {
        if (this.parent == null) {
            return;
        }
        if (this.parent instanceof SpanWrapper) {
            ((SpanWrapper)this.parent).refreshText();
        } else if (this.parent instanceof TextViewWrapper) {
            ((TextViewWrapper)this.parent).refreshText();
        }
    }

    @MethodInject("setTextContent")
    public void setText(String text) {
        wrap(text);
        refreshText();
    }
}
