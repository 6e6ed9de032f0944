/*
 * Reports an application's running state as client context. setNamedContext parses the supplied
 * JSON into a payload and wraps it with a header, and clientContext later returns that wrapper
 * unless the status reads STOPPED. supportPayload registers ApplicationPayload under the
 * AppControl name.
 */
package com.baidu.duer.commons.dcs.module.tv.application;

import android.util.Log;

import com.baidu.duer.commons.dcs.module.tv.TVClientContext;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.commons.dcs.module.tv.application.message.ApplicationClientContextPayload;
import com.baidu.duer.commons.dcs.module.tv.application.message.ApplicationPayload;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.util.FastJsonTools;

import java.util.HashMap;

public final class ApplicationDeviceModule extends TVDeviceModule {

    private static final String TAG = "ApplicationDeviceModule";
    /**
     * Last successfully parsed state; null until setNamedContext first parses a payload.
     */
    private ApplicationClientContextPayload mApplicationClientContextPayload;


    public ApplicationDeviceModule(IMessageSender messageSender) {
        super(ApplicationConstants.NAMESPACE, messageSender);
    }

    @Override
    public ClientContext clientContext() {
        if (mApplicationClientContextPayload != null) {
            String status = mApplicationClientContextPayload.getStatus();
            Log.i(TAG, "JJServerService status: " + status);
            // A stopped application contributes no context, just as a module that never received a
            // payload does.
            if ("STOPPED".equals(status)) {
                return null;
            } else {
                return mTVClientContext;
            }
        }
        return null;
    }

    @Override
    public void setNamedContext(String name, String payload) {

        // On a parse failure the exception is only printed and the previous payload is kept, so
        // the context built below reuses the old state (or null on the first call) under the new
        // name.
        try {
            mApplicationClientContextPayload = FastJsonTools
                    .deserialize(payload, ApplicationClientContextPayload.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTVClientContext = new TVClientContext(new Header(getNameSpace(), name),
                mApplicationClientContextPayload);
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> hashMap = new HashMap<String, Class<?>>();
        // The key is the namespace immediately followed by NAME, with no separator.
        hashMap.put(getNameSpace() + ApplicationConstants.NAME, ApplicationPayload.class);
        return hashMap;
    }

}
