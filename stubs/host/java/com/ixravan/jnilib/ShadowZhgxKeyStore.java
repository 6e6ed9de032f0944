package com.ixravan.jnilib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native library libzhgx-store.so behind ZhgxKeyStore (MQTT account and the
 * AES key/IV of the server's encrypted payloads). The library is not loaded; each value is read
 * from the system property "zhgx.store.&lt;method&gt;" (e.g. zhgx.store.mqttAesKey), null if unset.
 */
@Implements(ZhgxKeyStore.class)
public class ShadowZhgxKeyStore {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String mqttName() {
        return System.getProperty("zhgx.store.mqttName");
    }

    @Implementation
    protected String mqttPwd() {
        return System.getProperty("zhgx.store.mqttPwd");
    }

    @Implementation
    protected String mqttAesKey() {
        return System.getProperty("zhgx.store.mqttAesKey");
    }

    @Implementation
    protected String mqttAesIV() {
        return System.getProperty("zhgx.store.mqttAesIV");
    }
}
