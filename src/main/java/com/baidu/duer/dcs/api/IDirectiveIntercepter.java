/*
 * Hook called before a directive is dispatched; returning true stops the dispatch.
 */
package com.baidu.duer.dcs.api;

import com.baidu.duer.dcs.util.message.Directive;

/**
 * 指令分发前的拦截；返回true表示已处理，不再分发
 */
public interface IDirectiveIntercepter {
    boolean onInterceptDirective(Directive directive);
}
