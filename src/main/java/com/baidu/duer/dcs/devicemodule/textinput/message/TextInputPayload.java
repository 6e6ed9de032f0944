/*
 * Minimal serializable payload holding only a query string; the no-argument constructor leaves
 * query null.
 */
package com.baidu.duer.dcs.devicemodule.textinput.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

public class TextInputPayload extends Payload implements Serializable {
    public String query;

    public TextInputPayload(String query) {
        this.query = query;
    }

    public TextInputPayload() {
    }
}
