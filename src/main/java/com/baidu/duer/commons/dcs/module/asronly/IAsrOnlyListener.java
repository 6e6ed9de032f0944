/*
 * Callback interface with one method, onText, which receives a Directive.
 */
package com.baidu.duer.commons.dcs.module.asronly;

import com.baidu.duer.dcs.util.message.Directive;

public interface IAsrOnlyListener {
    void onText(Directive directive);
}
