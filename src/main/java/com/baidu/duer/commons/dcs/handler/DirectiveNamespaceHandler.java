/*
 * Base handler for one namespace, holding the name-to-handler map that DirectiveHandlers looks up
 * first. Its own handle is the fallback for names that have no handler or whose handler declines,
 * and here it does nothing.
 */
package com.baidu.duer.commons.dcs.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个namespace 都有一个对应的DirectiveNamespaceHandler
 * 每个DirectiveNamespaceHandler 又都维护一个nameHandlerMap
 */
public class DirectiveNamespaceHandler {

    /**
     * <name - nameHandler>
     */
    public final Map<String, DirectiveNameHandler> nameHandlerMap = new HashMap<>();

    /**
     * No-op by default; subclasses override it to handle whole namespaces.
     */
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback callback) throws DuerException { }

}
