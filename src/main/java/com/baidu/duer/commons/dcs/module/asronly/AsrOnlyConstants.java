package com.baidu.duer.commons.dcs.module.asronly;

/**
 * AsrOnly Constants
 */
public final class AsrOnlyConstants {
    /**
     * 语音输入命名空间
     */
    public static final String INPUT_METHOD_NAMESPACE =
            "ai.dueros.device_interface.extensions.input_method_mode";

    /**
     * 语音输入
     */
    public static final String INPUT_METHOD = "InputMethodMode";

    /**
     * 语音输入文本
     */
    public static final String INPUT_TEXT = "InputText";
}
