/*
 * Models a voice-setting payload: an optional voice id and a list of ad resources. Each resource
 * has a URL, an md5 value, two ids, a list of millisecond time windows and a rules object. The
 * fastjson annotations bind the JSON keys adResource and effectDateTime to the list fields, and
 * the other fields bind by their own names. The classes are plain serializable data with toString
 * for printing.
 */
package com.baidu.duer.dcs.devicemodule.voiceoutput.message;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetVoicePayload extends Payload implements Serializable {

    /**
     * This is a boxed Integer, so it stays null when the payload has no voice id, unlike the int
     * in VoiceChangedPayload.
     */
    public Integer voiceId;

    /**
     * Binds the singular JSON key adResource to this list.
     */
    @JSONField(name = "adResource")
    public ArrayList<AdResource> adResourceList;

    public static class AdResource implements Serializable {
        public String url;
        public String md5;
        public String id;
        public String adGroupId;
        @JSONField(name = "effectDateTime")
        public List<EffectDateTime> effectDateTimeList;

        public AdConfig rules;

        public static class EffectDateTime implements Serializable {
            public long startInMs;

            public long endInMs;

            @Override
            public String toString() {
                return "EffectDateTime{"
                        + "startInMs=" + startInMs
                        + ", endInMs=" + endInMs
                        + '}';
            }
        }

        @Override
        public String toString() {
            return "AdResource{"
                    + "url='" + url + '\''
                    + ", md5='" + md5 + '\''
                    + ", id='" + id + '\''
                    + ", effectDateTimeList=" + effectDateTimeList
                    + ", rules=" + rules
                    + ", adGroup=" + adGroupId
                    + '}';
        }
    }

    public static class AdConfig implements Serializable {
        /**
         * Each rule defaults to 0, and that value is kept when the JSON omits it.
         */
        public int limitPerDay = 0;
        public int firstStation = 0;
        public int frequence = 0;

        @Override
        public String toString() {
            return "AdConfig{"
                    + "limitPerDay=" + limitPerDay
                    + ", firstStation=" + firstStation
                    + ", frequence=" + frequence
                    + '}';
        }
    }

    @Override
    public String toString() {
        return "SetVoicePayload{"
                + "voiceId=" + voiceId
                + ", adResourceList=" + adResourceList
                + '}';
    }
}
