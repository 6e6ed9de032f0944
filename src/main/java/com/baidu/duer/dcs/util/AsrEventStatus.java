/*
 * Ordered stages a speech-recognition session reports, from PREPARE to EXIT.
 */
package com.baidu.duer.dcs.util;

/**
 * 一次识别会话的状态，EXIT之后才能开始下一次
 */
public enum AsrEventStatus {
    PREPARE,
    READY,
    BEGIN,
    PARTIAL,
    END,
    FINISH,
    CANCEL,
    EXIT
}
