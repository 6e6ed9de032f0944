/*
 * Carries the single contact to show in a detail view. The no-argument constructor leaves the
 * contact null until setContact is called.
 */
package com.baidu.duer.commons.dcs.module.communication.message;

import com.baidu.duer.dcs.util.message.Payload;

public class RenderContactDetailPayload extends Payload {

    private Callee contact;

    public RenderContactDetailPayload() {}

    public Callee getContact() {
        return contact;
    }

    public void setContact(Callee contact) {
        this.contact = contact;
    }

    public RenderContactDetailPayload(Callee contact) {
        this.contact = contact;
    }
}
