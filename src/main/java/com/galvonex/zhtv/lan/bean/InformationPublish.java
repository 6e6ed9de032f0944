/*
 * Serializable publishing layout: model_type.view_id selects the layout, and model1 and model2
 * carry the two areas' content. ModelBean and Model2Bean have the same fields but are separate
 * types, so a value of one cannot be assigned to the other.
 */
package com.galvonex.zhtv.lan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 信息发布：model_type 为版式，model1/model2 为两个区域的内容（图片或视频）。
 */
public class InformationPublish implements Serializable {
    public String fingerprint;
    public int time;
    public ModelType model_type;
    public ModelBean model1;
    public Model2Bean model2;

    public static class ModelType implements Serializable {
        public int view_id;
    }

    /**
     * type 为 "image" 或 "video"，content 为地址列表
     */
    public static class ModelBean implements Serializable {
        public String type;
        public List<String> content;
    }

    public static class Model2Bean implements Serializable {
        public String type;
        public List<String> content;
    }
}
