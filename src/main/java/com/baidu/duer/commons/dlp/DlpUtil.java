/*
 * Marks directives that have no dialog request id as coming from DLP by wrapping them in
 * DlpDirective.
 */
package com.baidu.duer.commons.dlp;

import android.text.TextUtils;

import com.baidu.duer.common.util.Logs;
import com.baidu.duer.dcs.util.message.DialogRequestIdHeader;
import com.baidu.duer.dcs.util.message.Directive;

/**
 * Directive加入dlp标记，来表示区分dlp生成的directive
 *
 */
public class DlpUtil {

    private static final String TAG = "DlpUtil";

    /**
     * Returns directives that are already wrapped unchanged, so a directive is never wrapped
     * twice.
     */
    public static Directive isCardFromDlp(Directive directive) {
        if (directive instanceof DlpDirective) {
            return directive;
        }
        // Any header that is not a DialogRequestIdHeader makes this cast throw ClassCastException.
        String dialogRequestId = ((DialogRequestIdHeader) directive.header).getDialogRequestId();
        // Both a null and an empty id lead to wrapping; a non-empty id returns the original
        // directive.
        if (TextUtils.isEmpty(dialogRequestId)) {
            Logs.i(TAG, "replay to dlp card");
            return new DlpDirective(directive);
        } else {
            return directive;
        }
    }


}
