/*
 * Page of video results: int page counters, a background image string and the VideoInfo list.
 */
package com.galvonex.zhtv.lan.bean;

import java.util.List;

/**
 * 点播视频分页列表：maxpage 总页数，punpage 当前页，zurpage 每页数量，video_count 总数。
 */
public class VideoList {
    public int maxpage;
    public int punpage;
    public int zurpage;
    public int video_count;
    public String bg_img;
    public List<VideoInfo> video;
}
