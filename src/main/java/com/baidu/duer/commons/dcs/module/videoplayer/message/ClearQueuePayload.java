/*
 * Payload for the ClearQueue directive, registered in supportPayload; clearBehavior says whether
 * the currently playing video is kept or cleared along with the queue.
 */
package com.baidu.duer.commons.dcs.module.videoplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

/*
 * 清空列表指令
 */
public class ClearQueuePayload extends Payload implements Serializable {

    public enum ClearBehavior {
        /**
         *  仅清除播放器后续播放视频资源队列中未播放的视频资源，不清除当前正在播放的视频资源。
         */
        CLEAR_ENQUEUED,

        /**
         *  此方法清除播放器后续播放的视频资源队列，同时清除当前正在播放的视频资源队列，停止播放器播放视频资源。
         */
        CLEAR_ALL
    }

    public ClearBehavior clearBehavior;
}
