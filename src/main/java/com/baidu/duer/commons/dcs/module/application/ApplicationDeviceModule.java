/*
 * Reports the application extension's client context from JSON passed to setNamedContext, and
 * registers ApplicationPayload for the AppControl directive. setNamedContext parses the JSON into
 * mApplicationClientContextPayload and wraps it with a header in the inherited mTVClientContext.
 * clientContext returns that wrapped context, or null when nothing has been set yet or the parsed
 * status is STOPPED. setNamedContext must therefore run before any context is reported.
 */
package com.baidu.duer.commons.dcs.module.application;

import android.util.Log;

import com.baidu.duer.commons.dcs.module.tv.application.message.ApplicationClientContextPayload;
import com.baidu.duer.commons.dcs.module.application.message.ApplicationPayload;
import com.baidu.duer.commons.dcs.module.tv.TVClientContext;
import com.baidu.duer.commons.dcs.module.tv.TVDeviceModule;
import com.baidu.duer.dcs.api.IMessageSender;
import com.baidu.duer.dcs.util.message.ClientContext;
import com.baidu.duer.dcs.util.message.Header;
import com.baidu.duer.dcs.util.util.FastJsonTools;

import java.util.HashMap;

public class ApplicationDeviceModule extends TVDeviceModule {
    private String TAG = "ApplicationDeviceModule";

    public ApplicationDeviceModule(String nameSpace, IMessageSender messageSender) {
        super(nameSpace, messageSender);
    }

    public ApplicationDeviceModule(IMessageSender sender) {
        super(ApiConstants.NAMESPACE, sender);
    }

    private ApplicationClientContextPayload mApplicationClientContextPayload;

    public void setPayloadGenerator(PayloadGenerator payloadGenerator) {
        this.payloadGenerator = payloadGenerator;
    }

    private PayloadGenerator payloadGenerator;

    /**
     * Callback type that builds a context payload; an instance is stored through
     * setPayloadGenerator.
     */
    public interface PayloadGenerator {
        ApplicationClientContextPayload generateContextPayload();
    }

    @Override
    public HashMap<String, Class<?>> supportPayload() {
        HashMap<String, Class<?>> hashMap = new HashMap<>();
        // The key is the namespace and name joined directly, for example
        // "ai.dueros.device_interface.extensions.applicationAppControl" with the one-argument
        // constructor.
        hashMap.put(getNameSpace() + ApiConstants.NAME, ApplicationPayload.class);
        return hashMap;
    }

    @Override
    public ClientContext clientContext() {
        if (mApplicationClientContextPayload != null) {
            String status = mApplicationClientContextPayload.getStatus();
            Log.i(TAG, "JJServerService status: " + status);
            // Only the exact string STOPPED hides the context; any other status returns the stored
            // context unchanged.
            if (status.equals("STOPPED")) {
                return null;
            } else {
                return mTVClientContext;
            }
        } else {
            return null;
        }
    }

    @Override
    public void setNamedContext(String namedName, String json) {
        try {
            // If parsing throws, the stack trace is printed and the earlier payload is kept. The
            // context built next then wraps that older payload, or null if none was ever parsed.
            mApplicationClientContextPayload = FastJsonTools.deserialize(json, ApplicationClientContextPayload.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header pairs this module's namespace with the caller's name, so the same payload can
        // be reported under whatever context name is passed in.
        mTVClientContext = new TVClientContext(new Header(getNameSpace(), namedName), mApplicationClientContextPayload);
    }
}
