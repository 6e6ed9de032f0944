package com.selnelor.dtv.network.service;

import java.util.Arrays;
import java.util.List;

/**
 * Desc: enum of service types, valued as the service_type of the DVB service descriptor.
 */
public enum EnServiceType {
    RESERVED_FOR_FUTURE(0x00),
    TV(0x01),
    RADIO(0x02),
    TELETEXT(0x03),
    FM_RADIO(0x07),
    DATA_BROADCAST(0x0C),
    ADVANCED_CODEC_RADIO(0x0A),
    MPEG2_HD_TV(0x11),
    ADVANCED_CODEC_SD_TV(0x16),
    ADVANCED_CODEC_HD_TV(0x19);

    private final int typeIndex;

    EnServiceType(int index) {
        this.typeIndex = index;
    }

    public int getValue() {
        return this.typeIndex;
    }

    /** A type not listed here gives RESERVED_FOR_FUTURE. */
    public static EnServiceType valueOf(int value) {
        for (EnServiceType t : values()) {
            if (t.typeIndex == value) {
                return t;
            }
        }
        return RESERVED_FOR_FUTURE;
    }

    /** the types that a TV list holds */
    public static List<EnServiceType> getTVServiceTypes() {
        return Arrays.asList(TV, MPEG2_HD_TV, ADVANCED_CODEC_SD_TV, ADVANCED_CODEC_HD_TV);
    }

    /** the types that a radio list holds */
    public static List<EnServiceType> getRadioServiceTypes() {
        return Arrays.asList(RADIO, FM_RADIO, ADVANCED_CODEC_RADIO);
    }
}
