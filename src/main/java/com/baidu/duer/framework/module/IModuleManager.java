/*
 * Lets callers look up a registered device module by its namespace.
 */
package com.baidu.duer.framework.module;

import com.baidu.duer.dcs.api.BaseDeviceModule;

public interface IModuleManager {
    BaseDeviceModule getDeviceModule(String namespace);
}
