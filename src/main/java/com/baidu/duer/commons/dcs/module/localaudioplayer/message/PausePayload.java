/*
 * Empty payload registered for the Pause directive, carrying no data.
 */
package com.baidu.duer.commons.dcs.module.localaudioplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

public class PausePayload extends Payload {
}
