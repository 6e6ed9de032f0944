/*
 * Holds one page of introduction entries, like IntroduceDetail, but here id, num and type are ints
 * and image is a list of strings. Entries also carry a background image, a video string and a
 * selection flag.
 */
package com.galvonex.zhtv.lan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntroduceDetail2 implements Serializable{

    public int count;
    public int page;
    public List<IntroductionBean> introduction;

    public static class IntroductionBean implements Serializable{
        public String ctime;
        public String details;
        public int id;
        public String name;// 简介名称
        public String bg_image;// 背景图
        public int num;// 排序
        public int type;// 0文本模式，1图片
        public ArrayList<String> image;// 图片信息
        public String video;
        public boolean isSelect;
    }

}
