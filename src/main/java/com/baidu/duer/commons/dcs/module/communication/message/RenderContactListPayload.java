/*
 * Carries the contacts for the contact-list, recent-contact-list and duplicate-contact-list
 * directives. The list is stored and returned as the same reference, with no copy and no null
 * check, so an empty or missing list reaches listeners unchanged.
 */
package com.baidu.duer.commons.dcs.module.communication.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.util.List;

public class RenderContactListPayload extends Payload {

    private List<ContactStructure> contacts;

    public RenderContactListPayload() {}

    public List<ContactStructure> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactStructure> contacts) {
        this.contacts = contacts;
    }

    public RenderContactListPayload(List<ContactStructure> contacts) {
        this.contacts = contacts;
    }
}
