/*
 * Card payload whose type selects a text, standard, list or image-list card. One class holds the
 * fields for every type.
 */
package com.baidu.duer.commons.dcs.module.screen.message;

import java.util.List;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * RenderCard 指令的卡片: 文本/标准/列表/图片列表
 */
public class RenderCardPayload extends Payload {
    public enum Type {
        TextCard,
        StandardCard,
        ListCard,
        ImageListCard
    }

    public Type type;
    public String token;
    public String title;
    public String content;
    public ImageStructure image;
    public LinkStructure link;
    public List<ListItem> list;
    public List<ImageStructure> imageList;

    public RenderCardPayload() {
    }

    /**
     * Builds a card from title and content only; type is left null.
     */
    public RenderCardPayload(String title, String subtitle, String content) {
        this.title = title;
        this.content = content;
    }

    public static class ImageStructure {
        public String src;
    }

    public static class LinkStructure {
        public String url;
        public String anchorText;
    }

    /**
     * One row of a list card: title, content, image and url.
     */
    public static class ListItem {
        public String title;
        public String content;
        public ImageStructure image;
        public String url;
    }
}
