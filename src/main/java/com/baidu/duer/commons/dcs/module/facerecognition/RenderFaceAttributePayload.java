/*
 * Carries a face-attribute result: a count plus a list of items, each with numeric attributes, a
 * gender string and a bounding box given as left, top, width and height. All the classes are plain
 * Serializable field holders with no logic.
 */
package com.baidu.duer.commons.dcs.module.facerecognition;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;
import java.util.List;

/**
 * RenderFaceAttributePayload
 * */
public final class RenderFaceAttributePayload extends Payload implements Serializable {
    /**
     * resultNum
     * resultData,{@link RenderFaceAttributeItem}
     * */
    public long resultNum;
    /**
     * Has no initializer, so it stays null until set; nothing in the code ties its size to
     * resultNum.
     */
    public List<RenderFaceAttributeItem> resultData;

    /**
     * LocationPos
     * */
    public static final class LocationPos implements Serializable {
        /**
         * 左边
         */
        public long left;
        /**
         * 上边
         */
        public long top;
        /**
         * 宽度
         */
        public long width;
        /**
         * 高度
         */
        public long height;
    }

    /**
     * RenderFaceAttributeItem
     * */
    public static final class RenderFaceAttributeItem implements Serializable {
        /**
         * 年龄
         */
        public long age;
        /**
         * 表情
         */
        public long expression;
        /**
         * 位置
         */
        public LocationPos location;
        /**
         * 概率
         */
        public long faceProbability;
        /**
         * 种族概率
         */
        public long raceProbability;
        /**
         * 性别
         */
        public String gender;
        /**
         * 眼镜
         */
        public long glasses;
        /**
         * 眼镜概率
         */
        public long glassesProbability;
        /**
         * 用户id
         */
        public long userId;
    }
}
