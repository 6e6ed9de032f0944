/*
 * Single-method contract for code that receives a directive needing a spoken reply.
 */
package com.baidu.duer.services.tvservice;

import com.baidu.duer.dcs.util.message.Directive;

public interface SpeakDirectiveListener {
    /**
     * 收到需要对话的消息
     *
     * @param directive DCS服务端发送过来的的指令
     */
    void onSpeak(Directive directive);
}
