/*
 * Handles the SetCesEndpoint directive by replacing the global statistics upload URL with the
 * endpoint carried in its payload. It also registers that directive's payload class so the payload
 * can be parsed before it reaches handleDirective.
 */
package com.baidu.duer.dcs.devicemodule.ces;

import android.text.TextUtils;

import com.baidu.duer.dcs.api.BaseDeviceModule;
import com.baidu.duer.dcs.devicemodule.ces.message.SetCesEndpointPayload;
import com.baidu.duer.dcs.util.http.HttpConfig;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Directive;
import com.baidu.duer.dcs.util.message.HandleDirectiveException;

import java.util.HashMap;

public class CesDeviceModule extends BaseDeviceModule {

    public CesDeviceModule() {
        super(ApiConstants.NAMESPACE);
    }

    @Override
    public void handleDirective(Directive info) throws HandleDirectiveException {
        String directiveName = info.header.getName();
        // Any directive name other than SetCesEndpoint throws UNSUPPORTED_OPERATION.
        if (ApiConstants.Directives.SETCESENDPOINT.equals(directiveName)) {
            // 更新CES上报地址
            SetCesEndpointPayload payload = (SetCesEndpointPayload) info.getPayload();
            // An empty or null endpoint leaves the current HttpConfig.URL_STATISTICS unchanged.
            if (!TextUtils.isEmpty(payload.endpoint)) {
                HttpConfig.URL_STATISTICS = payload.endpoint;
            }
        } else {
            throw new HandleDirectiveException(HandleDirectiveException.ExceptionType.UNSUPPORTED_OPERATION,
                    "CesDeviceModule cannot handle this directive");
        }

    }

    @Override
    public void release() {
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {

        HashMap<String, Class<?>> maps = new HashMap<>();
        // The key joins namespace and name with no separator, giving
        // ai.dueros.device_interface.extensions.cesSetCesEndpoint.
        maps.put(getNameSpace() + ApiConstants.Directives.SETCESENDPOINT, SetCesEndpointPayload.class);
        return maps;
    }

    @Override
    public ClientContext clientContext() {
        // This module contributes no client context.
        return null;
    }

}
