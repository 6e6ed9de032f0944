/*
 * Directive payload holding a single guide video URL, exposed through a plain getter and setter
 * with no checks.
 */
package com.baidu.duer.commons.dcs.module.guidehint;

import com.baidu.duer.dcs.util.message.Payload;

/**
 * PlayGuideVideo 指令: 引导视频地址
 */
public class GuideUrlPayload extends Payload {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
