/*
 * Message header carrying a message id and a dialog request id, which Directive and DcsRequestBody
 * read to tell which dialog a message belongs to.
 */
package com.baidu.duer.dcs.util.message;

/**
 * 带dialogRequestId的消息头，用于一次对话中的事件和指令
 */
public class DialogRequestIdHeader extends MessageIdHeader {
    private String dialogRequestId;

    public DialogRequestIdHeader() {
    }

    public DialogRequestIdHeader(String namespace, String name, String dialogRequestId) {
        // The parent constructor assigns a fresh random message id, whereas the no-argument
        // constructor leaves both ids null until the setters fill them.
        super(namespace, name);
        this.dialogRequestId = dialogRequestId;
    }

    public String getDialogRequestId() {
        return dialogRequestId;
    }

    public void setDialogRequestId(String dialogRequestId) {
        this.dialogRequestId = dialogRequestId;
    }

    @Override
    public String toString() {
        return "DialogRequestIdHeader{namespace='" + getNamespace() + "', name='" + getName()
                + "', messageId='" + getMessageId() + "', dialogRequestId='" + dialogRequestId + "'}";
    }
}
