/*
 * Process-wide gate for directives. It keeps the active dialog id plus an optional pending next
 * id, and a directive counts as current if it matches either one. Starting a dialog clears the
 * pending id, and so does promoting it with setActiveDialogRequestId.
 */
package com.baidu.duer.dcs.util.dispatcher;

import java.util.UUID;

/**
 * 当前对话的dialogRequestId。只有属于当前（或预备的下一个）对话的指令会被执行
 */
public class DialogRequestIdHandler {
    private static final DialogRequestIdHandler INSTANCE = new DialogRequestIdHandler();
    /**
     * An empty string means no id; isActiveDialogRequestId rejects empty input, so two empty
     * values never match.
     */
    private volatile String activeDialogRequestId = "";
    private volatile String nextActiveDialogRequestId = "";

    public static DialogRequestIdHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 开始新对话：新id成为当前对话
     */
    public String createActiveDialogRequestId() {
        activeDialogRequestId = UUID.randomUUID().toString();
        nextActiveDialogRequestId = "";
        return activeDialogRequestId;
    }

    /**
     * 预备下一个对话（追问、短唤醒）：当前对话仍有效，activate之前下一个也有效
     */
    public String createNextActiveDialogRequestId() {
        nextActiveDialogRequestId = UUID.randomUUID().toString();
        return nextActiveDialogRequestId;
    }

    public String getNextActiveDialogRequestId() {
        return nextActiveDialogRequestId;
    }

    public String getActiveDialogRequestId() {
        return activeDialogRequestId;
    }

    public void setActiveDialogRequestId(String dialogRequestId) {
        activeDialogRequestId = dialogRequestId == null ? "" : dialogRequestId;
        // Example: after createNextActiveDialogRequestId returns n, setActiveDialogRequestId(n)
        // makes n active and empties the pending slot; setting any other id leaves n pending.
        if (activeDialogRequestId.equals(nextActiveDialogRequestId)) {
            nextActiveDialogRequestId = "";
        }
    }

    public boolean isActiveDialogRequestId(String dialogRequestId) {
        if (dialogRequestId == null || dialogRequestId.isEmpty()) {
            return false;
        }
        return dialogRequestId.equals(activeDialogRequestId) || dialogRequestId.equals(nextActiveDialogRequestId);
    }
}
