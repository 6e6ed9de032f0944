package com.baidu.duer.utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native library libhotel-key-lib.so behind KeyUtils (AES key/IV and DES key of
 * the bind parameters). The library is not loaded; each value is read from the system property
 * "hotel.key.&lt;method&gt;" (e.g. hotel.key.getDesKey), null if unset.
 */
@Implements(KeyUtils.class)
public class ShadowKeyUtils {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getAesKey() {
        return System.getProperty("hotel.key.getAesKey");
    }

    @Implementation
    protected static String getAesVi() {
        return System.getProperty("hotel.key.getAesVi");
    }

    @Implementation
    protected static String getDesKey() {
        return System.getProperty("hotel.key.getDesKey");
    }
}
