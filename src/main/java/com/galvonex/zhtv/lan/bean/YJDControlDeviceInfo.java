/*
 * Holds a token, an address and a devices group made of four lists: actors, scenes, areas and
 * sensors. Each entry carries its own numeric id and a realID alongside controller id and address
 * strings. No method links entries across lists. An actor's areaID is typed Object while
 * AreaBean.areaID is an int, so matching them needs a conversion.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

public class YJDControlDeviceInfo {
    public DevicesBean devices;
    public String token;
    public String address;

    public static class DevicesBean {
        /**
         * Each of the four lists stays null until assigned.
         */
        public List<ActorBean> actor;
        public List<SceneBean> scene;
        public List<AreaBean> area;
        public List<SensorBean> sensor;

        public static class ActorBean {
            public int actuatorID;
            public String actuatorName;
            public String actuatorTypeID;
            /**
             * Object-typed fields such as this one hold whatever value was stored. Check the
             * runtime type before casting.
             */
            public Object areaID;
            public Object applianceId;
            public String controllerID;
            public String controlleraddr;
            public int realID;
            /**
             * status is a String here, an int on SensorBean and an Object on AreaBean, so code
             * handling all three cannot share one comparison.
             */
            public String status;
            public String address;
            public String description;
            public Object state;
            public Object matchflag;
            public Object infraredflag;
            public String actuatorGroupID;
        }

        public static class SceneBean {
            public int sceneID;
            public String sceneName;
            /**
             * realID sits beside sceneID as a second int identifier. Nothing here relates the two.
             */
            public int realID;
            public String controllid;
            public String controlladdr;
            public String spare1;
            public Object spare2;
        }

        public static class AreaBean {
            public int areaID;
            public String areaName;
            public int realID;
            public String controllerID;
            public String controlleraddr;
            public Object imageFileName;
            public String spare1;
            public Object spare2;
            public Object status;
        }

        public static class SensorBean {
            public int sensorID;
            public int houseid;
            public String sensorName;
            /**
             * This int status defaults to 0 when unset. status_buf beside it is an untyped Object.
             */
            public int status;
            public String sensorTypeID;
            public String updatatime;
            public Object status_buf;
            public String url;
            public Object spare1;
            public Object spare2;
            public Object spare3;
            public Object volt;
            public Object updatatime_buf;
            public String address;
        }
    }
}
