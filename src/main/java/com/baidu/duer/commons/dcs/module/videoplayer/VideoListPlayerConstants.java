/*
 * Collects the string names used by the list video player: the protocol namespace, the
 * client-context name, the three directive names it accepts and the event names the player
 * reports. The device module registers payload classes under the namespace followed by a directive
 * name. Of the event names, only PLAYBACK_FAILED and PLAYBACK_NEARLY_FINISHED change behaviour in
 * the device module, whose five-argument sendNamedEvent sends those two through
 * sendEventAndAttachClientContext instead of sendEvent.
 */
package com.baidu.duer.commons.dcs.module.videoplayer;

/*
 * 视频播放器指令相关
 */
public final class VideoListPlayerConstants {

    // 协议名称
    public static final String NAMESPACE = "ai.dueros.device_interface.video_player";

    // 协议名称
    public static final String NAME = "PlaybackState";

    /**
     * DCS协议指令
     */
    public static final class Directives {
        // 播放指令
        public static final String PLAY = "Play";

        // 停止指令
        public static final String STOP = "Stop";

        // 清空队列
        public static final String CLEAR_QUEUE = "ClearQueue";

    }

    /**
     * DCS协议事件
     */
    public static final class Events {
        // 当视频资源的audioItem对象对应的播放队列接近结束的时候
        public static final String PLAYBACK_NEARLY_FINISHED = "PlaybackNearlyFinished";

        // 当视频资源的audioItem在播放时发生错误时
        public static final String PLAYBACK_FAILED = "PlaybackFailed";

        // 当视频资源的audioItem播放已经完成时，此事件由播放器发出
        public static final String PLAYBACK_FINISHED = "PlaybackFinished";

        // 当主动停止或暂停播放并通过Stop或ClearQueue指令清空播放队列时
        public static final String PLAYBACK_QUEUE_CLEARED = "PlaybackQueueCleared";

        // 当视频播放器播放了schedule stop数组的结束点时，此事件由播放器发出
        public static final String PLAYBACK_SCHEDULED_STOP_REACHED = "PlaybackScheduledStopReached";

        // 当视频资源的audioItem对应的播放队列停顿结束并重新开始播放时，此事件由播放器发出
        public static final String PLAYBACK_STUTTER_FINISHED = "PlaybackStutterFinished";

        // 当视频资源的音频对象对应的播放队列发生停顿但尚未结束时，此事件由播放器发出
        public static final String PLAYBACK_STUTTER_STARTED = "PlaybackStutterStarted";

        // 当视频资源播放结束时，此事件由播放器发出
        public static final String PLAYBACK_STOPPED = "PlaybackStopped";

        // 当视频资源的audioItem对象播放已经开始时，此事件由播放器发出
        public static final String PLAYBACK_STARTED = "PlaybackStarted";

        // 当视频播放器已经暂停播放视频资源的audioItem时，此事件由播放器发出
        public static final String PLAYBACK_PAUSED = "PlaybackPaused";

        // 当视频播放器已经从暂停状态重新开始播放视频资源的audioItem时，此事件由播放器发出
        public static final String PLAYBACK_RESUMED = "PlaybackResumed";

        // 当满足ProgressReportDelayInMilliseconds参数请求的延时事件时，此事件由播放器发出
        public static final String PROGRESS_REPORT_DELAY_ELAPSED = "ProgressReportDelayElapsed";

        // 当满足progressReportIntervalInMilliseconds参数请求的频率时，此事件由播放器发出
        public static final String PROGRESS_REPORT_INTERVAL_ELAPSED = "ProgressReportIntervalElapsed";

        /**
         * Same string as NAME, which the device module uses as the name in the header of the
         * client context built from a PlaybackStatePayload.
         */
        public static final String PLAYBACK_STATE = "PlaybackState";
    }
}
