/*
 * Payload carrying a list of recognized items: each has a name, image links, descriptive text, a
 * flag and a bounding box on the image. It can be deserialized from JSON and is Java-serializable.
 */
package com.baidu.duer.commons.dcs.module.imagerecognition.message;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;
import java.util.List;

public class RenderInfoListPayload extends Payload implements Serializable {

    public List<RenderInfoListItem> resultList;

    public static final class LocationPos implements Serializable {
        public long top;
        public long left;
        public long width;
        public long height;
    }

    public static final class RenderInfoListItem implements Serializable {
        public String name;
        /**
         * The JSON key is baike_image, so fastjson maps that key onto baikeImage instead of using
         * the field name.
         */
        @JSONField(name = "baike_image")
        public String baikeImage;
        public LocationPos location;
        public int flag;
        public String description;
        public String detail;
        public String thumb;
        public String baikeUrl;
    }
}
