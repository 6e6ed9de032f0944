/*
 * Payload holding the list of recognized items; each item carries a name, texts, image links, a
 * flag and a location box. Every nested type implements Serializable so the item list can be
 * serialized along with the payload.
 */
package com.baidu.duer.commons.dcs.module.imagerecognition;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;
import java.util.List;

/**
 * 图像识别相关信息
 */
public class RenderInfoListPayload extends Payload implements Serializable {
    public List<RenderInfoListItem> resultList;

    public static final class RenderInfoListItem implements Serializable {
        public String baikeUrl;
        public int flag;
        public String name;
        public String description;
        public String thumb;
        public String detail;
        // baike大图url
        public String baike_image;
        public LocationPos location;
    }

    /**
     * Box of an item given as a top-left corner plus width and height, each a long.
     */
    public static final class LocationPos implements Serializable {
        public long top;
        public long left;
        public long width;
        public long height;
    }

}
