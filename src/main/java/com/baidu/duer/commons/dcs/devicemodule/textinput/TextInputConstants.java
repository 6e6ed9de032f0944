/*
 * Names the text input namespace and its event and directive names; DeviceModuleDelegate uses the
 * namespace to look up the text input module.
 */
package com.baidu.duer.commons.dcs.devicemodule.textinput;

public final class TextInputConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.text_input";

    public static final class Events {

        public static final String TEXT_INPUT = "TextInput";
    }

    public static final class Directives {

        public static final String EXECUTE_TEXT_INPUT = "ExecuteTextInput";
    }
}
