/*
 * Names for the commercial extension: its namespace, PlayAdvertisement and the SkipAdvertisement
 * directive name.
 */
package com.baidu.duer.commons.dcs.module.advertise;

import java.io.Serializable;

public class ApiConstants implements Serializable{

    public static final String NAMESPACE = "ai.dueros.device_interface.extensions.commercial";

    public static final String NAME = "PlayAdvertisement";

    public static final String DIRECTIVE_NAME = "SkipAdvertisement";

}
