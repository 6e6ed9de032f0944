/*
 * Receives two kinds of directive through separate calls: recognition and event directives, and
 * client pushes.
 */
package com.baidu.duer.dcs.framework.internalapi;

import com.baidu.duer.dcs.util.message.Directive;

/**
 * DLP（手机端控制）相关的指令
 */
public interface IDlpDirectiveReceivedListener {
    void onAsrAndEventDirective(Directive directive);

    void onClientPush(Directive directive);
}
