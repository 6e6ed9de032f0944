/*
 * Payload for the Play directive: how the new video joins the queue, and the video item with its
 * stream, token, start offset, stop points and progress-report timing.
 */
package com.baidu.duer.commons.dcs.module.videoplayer.message;

import com.baidu.duer.dcs.util.message.Payload;

import java.io.Serializable;

/*
 * 播放指令
 */
public class PlayPayload extends Payload implements Serializable {

    public enum PlayBehavior {
        /**
         * 立即播放视频资源，清空视频播放队列
         */
        REPLACE_ALL,

        /**
         * 将视频资源加入到视频播放队列的队尾
         */
        ENQUEUE,

        /**
         * 立即播放视频资源，清空视频播放队列中待播放的视频资源（保留当前正在播放的视频资源）
         */
        REPLACE_ENQUEUED,
    }

    public static class VideoItem implements Serializable {
        public String videoItemId;
        public Stream stream;
    }

    public static class Stream implements Serializable {
        public long[] stopPointsInMilliseconds;
        public long offsetInMilliseconds;
        public String expectedPreviousToken;
        public ProgressReport progressReport;
        public String token;
        public String url;
        public String expiryTime;

        /**
         * Returns false when no progressReport object was sent; otherwise defers to
         * ProgressReport.isRequired.
         */
        public boolean getProgressReportRequired() {
            if (progressReport != null) {
                return progressReport.isRequired();
            } else {
                return false;
            }
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class ProgressReport implements Serializable {
        public long progressReportDelayInMilliseconds;
        public long progressReportIntervalInMilliseconds;

        /**
         * Reporting is required if either timing value is positive: delay 0 and interval 5000
         * gives true, while 0 and 0, or negative values, give false.
         */
        public boolean isRequired() {
            return progressReportDelayInMilliseconds > 0 || progressReportIntervalInMilliseconds > 0;
        }
    }

    public PlayBehavior playBehavior;
    public VideoItem videoItem;
}
