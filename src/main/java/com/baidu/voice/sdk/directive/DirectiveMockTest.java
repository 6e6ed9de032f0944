/*
 * Shows any directive it receives as a basic card whose text joins the directive's namespace, name
 * and payload, so its contents can be read on screen.
 */
package com.baidu.voice.sdk.directive;

import androidx.annotation.NonNull;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.framework.AssistantApi;

public final class DirectiveMockTest {

    public static void handle(@NonNull Directive directive) {
        String text = "namespace=" + directive.namespace
                + ", name=" + directive.name
                + ", payload=" + directive.payload;
        AssistantApi.getUiManager().showStandardBasicCard("Directive handle", text, "");
    }
}
