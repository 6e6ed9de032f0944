/*
 * Holds the CES extension namespace and the single directive name that CesDeviceModule recognises.
 */
package com.baidu.duer.dcs.devicemodule.ces;

/**
 * CES能力接口常量
 */
public class ApiConstants {

    // 命名空间
    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.ces";

    public static final class Directives {
        public static final String SETCESENDPOINT = "SetCesEndpoint";
    }

}
