/*
 * Namespace and name strings for the composite-results extension's extended-card rendering
 * messages.
 */
package com.baidu.duer.commons.dcs.module.compositerender;

/**
 * 复合响应扩展协议ApiConstants
 */
public class ApiConstants {
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.composite_results";
    public static final String NAME = "RenderCompositeExtendedCards";

}
