/*
 * Downlink message wrapping one directive; DcsResponseDispatcher ignores a body whose directive is
 * null.
 */
package com.baidu.duer.dcs.util.message;

/**
 * 下行报文：一条指令
 */
public class DcsResponseBody {
    private Directive directive;

    public DcsResponseBody() {
    }

    public DcsResponseBody(Directive directive) {
        this.directive = directive;
    }

    public Directive getDirective() {
        return directive;
    }

    public void setDirective(Directive directive) {
        this.directive = directive;
    }
}
