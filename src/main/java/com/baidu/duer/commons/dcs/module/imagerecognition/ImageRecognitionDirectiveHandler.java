package com.baidu.duer.commons.dcs.module.imagerecognition;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.duer.commons.dcs.handler.Directive;
import com.baidu.duer.commons.dcs.handler.DirectiveHandlerCallback;
import com.baidu.duer.commons.dcs.handler.DirectiveNamespaceHandler;
import com.baidu.duer.commons.dcs.handler.DuerException;

/**
 * Directive handler of namespace "ai.dueros.device_interface.image_recognition"
 */
public class ImageRecognitionDirectiveHandler extends DirectiveNamespaceHandler {
    /**
     * 具体指令处理分发
     *
     * @param directive       指令
     * @param directiveHandlerCallback 指令处理结果回调
     * @throws DuerException 执行异常
     */
    @Override
    public void handle(@NonNull Directive directive, @Nullable DirectiveHandlerCallback directiveHandlerCallback) throws DuerException {
        // Names are matched as literals, not through ImageRecognitionConstants.Directives. All
        // three handle methods are empty hooks that subclasses override. They report through the
        // callback, which may be null.
        switch (directive.name) {
            case "RenderInfoList":
                handleRenderInfoList(directive, directiveHandlerCallback);
                break;
            case "UploadScreenShot":
                handleUploadScreenShot(directive, directiveHandlerCallback);
                break;
            case "FaceInfoList":
                handleFaceInfoList(directive, directiveHandlerCallback);
                break;
            // Unknown names, Splash included, are ignored. No DuerException is thrown and the
            // callback is never invoked.
            default:
                break;
        }
    }

    /**
     * 处理 {@link Directive#name} 为RenderInfoList的指令
     *
     * @param directive       指令
     * @param directiveHandlerCallback 指令处理结果回调
     * @throws DuerException 指令处理过程中发生异常
     */
    protected void handleRenderInfoList(@NonNull Directive directive, @Nullable DirectiveHandlerCallback directiveHandlerCallback) throws DuerException {

    }

    /**
     * 处理 {@link Directive#name} 为UploadScreenShot的指令
     *
     * @param directive       指令
     * @param directiveHandlerCallback 指令处理结果回调
     * @throws DuerException 指令处理过程中发生异常
     */
    protected void handleUploadScreenShot(@NonNull Directive directive, @Nullable DirectiveHandlerCallback directiveHandlerCallback) throws DuerException {

    }

    /**
     * 处理 {@link Directive#name} 为FaceInfoList的指令
     *
     * @param directive       指令
     * @param directiveHandlerCallback 指令处理结果回调
     * @throws DuerException 指令处理过程中发生异常
     */
    protected void handleFaceInfoList(@NonNull Directive directive, @Nullable DirectiveHandlerCallback directiveHandlerCallback) throws DuerException {

    }
}
