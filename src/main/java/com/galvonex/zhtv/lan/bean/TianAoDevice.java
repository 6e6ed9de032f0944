/*
 * Holds a nested data tree: a header of three strings, and a payload that carries an error code,
 * debug text and a list of devices. Each device has its own list of type/value state pairs. No
 * method fills or checks any field.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class TianAoDevice {

    public HeaderEntity header;
    public PayloadEntity payload;


    public static class HeaderEntity {
        public String namespace;
        public String version;
        public String name;
    }

    public static class PayloadEntity {
        public String errorCode;
        public String debugInfo;
        public List<DevicesEntity> devices;


        public static class DevicesEntity {
            public String devName;
            /**
             * region and groupId are ints, while their names are strings. An int defaults to 0
             * when unset, so 0 cannot be told apart from a missing value.
             */
            public int region;
            public String regionName;
            public int groupId;
            public String groupName;
            public String devType;
            public String devId;
            /**
             * Like every list field here, this stays null until assigned, so check it before
             * iterating.
             */
            public List<StatesEntity> states;


            public static class StatesEntity {
                public String type;
                public String value;
            }
        }
    }
}
