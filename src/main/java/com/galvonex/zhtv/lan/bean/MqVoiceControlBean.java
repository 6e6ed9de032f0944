package com.galvonex.zhtv.lan.bean;

public class MqVoiceControlBean {
    public String request_id;  //请求ID
    public String sequence_id; //请求序号
    public DataBean data;      //数据

    /**
     * Every field is a String, so the numeric modes and values described below arrive as text.
     * They must be parsed before any numeric use.
     */
    public static class DataBean {
        public String type;       //控制类型 DPLAY-视频 MUSIC-音乐 HJSPATIAL-户内空间 WTHOMEHDU-灯光 HOMWTUOOR-窗帘 HYBRIDE-混合 WIFAI-wifi KTAIR-空调 VENRTILATION-新风 TEMPERATURE-采暖地暖 KTMUSI-背景音乐 GUIDESCENE-场景 other-系统消息
        public String event_type; //事件类型 ONLY 单控 ALL全控
        public String id;         //型号id 当type=MUSIC HINSPATIAL时为分组ID 当type=OTHER,不存在此字段
        public String value;      //型号值 当type=MUSIC 当event_type=ONLY时为0-无，1-有 HJSPATIAL=1.名称 当event_type=ALL时为3.节目值 4.来源名称 5.小夜灯 当event_type=ONLY时为2.模式 0-93,99 4.上一/下一首 1,2 当type=DPLAY 当event_type=ONLY时为0-无，1-有 2.模式 当type=WHTOMEHDU、HOMWTOOR和GUIDESCENEA当event_type=ONLY时为1上一/下一个 2.模式 0-93     当type=GUIDESTENE当event_type=ALL时 2.模式 0-93,99  当type=HYBRID和WIFI 当event_type=ONLY时为控制值
        public String robot_image; //机器人图像（用于安卓机器人）
    }
}
