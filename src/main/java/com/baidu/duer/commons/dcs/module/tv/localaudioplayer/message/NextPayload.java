/*
 * Payload type for the Next directive; it declares no fields of its own.
 */
package com.baidu.duer.commons.dcs.module.tv.localaudioplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

public class NextPayload extends Payload {
}
