/*
 * Names for the commercial advertisement interface: its namespace and two message names.
 */
package com.baidu.duer.commons.dcs.module.advertise;

public final class AdvertiseConstants {

    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.commercial";

    /**
     * The only directive name AdvertiseDeviceModule accepts.
     */
    public static final String DIRECTIVE_NAME = "SkipAdvertisement";

    /**
     * Used as the header name of the advertisement client context and in the supportPayload key.
     */
    public static final String NAME = "PlayAdvertisement";
}
