/*
 * Directive name and namespace strings that CompositeRenderDeviceModule matches and registers for
 * composite-card directives.
 */
package com.baidu.duer.commons.dcs.module.compositerender;

/**
 * <p>CompositeRender constants</p>
 * */
public final class CompositeRenderConstants {
    public static final String NAME = "RenderCompositeExtendedCards";
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.composite_results";
}
