/*
 * Holds a result three levels deep: CloudVoice carries data and a from string, DataEntity carries
 * ZHData, ZHType and pivText, and ZHDataEntity carries the innermost string values.
 */
package com.galvonex.zhtv.lan.bean;

/**
 * 云语音识别，识别后返回bean
 */
public class CloudVoice {


    /**
     * data : {"ZHData":{"vodType":"home:vod","vodValue":"控烟"},"ZHType":"vod","pivText":"打开控烟"}
     * from : pick_it
     */

    public DataEntity data;
    public String from;

    public static class DataEntity {
        /**
         * ZHData : {"vodType":"home:vod","vodValue":"控烟"}
         * ZHType : vod
         * pivText : 打开控烟
         */

        public ZHDataEntity ZHData;
        public String ZHType;
        public String pivText;

        /**
         * Only vodType and vodValue appear in the sample. The command and channel fields sit in
         * the same class and stay null whenever a result leaves them unset.
         */
        public static class ZHDataEntity {
            /**
             * vodType : home:vod
             * vodValue : 控烟
             */

            public String vodType;
            public String vodValue;

            /**
             * 控制减音量
             */
            public String cmdvalue;
            /**
             * 节目频道号
             */
            public String channelnu;
            /**
             * 节目频道名称
             */
            public String channelname;
            /**
             * 命令
             */
            public String cmdType;

            public String value;
        }
    }
}
