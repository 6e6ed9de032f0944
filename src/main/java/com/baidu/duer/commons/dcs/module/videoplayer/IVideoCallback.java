/*
 * Declares what a video player exposes to the reporting side: its current position, its current
 * stream token and a single listener slot. It also declares listener callbacks beyond the base
 * media player ones, and the numeric play states.
 */
package com.baidu.duer.commons.dcs.module.videoplayer;

import com.baidu.duer.commons.dcs.module.videoplayer.message.ClearQueuePayload;
import com.baidu.duer.dcs.api.player.IMediaPlayer;

public interface IVideoCallback {

    void setVideoPlayerListener(IVideoPlayerListener listener);
    void removeVideoPlayerListener();

    int getCurrentPosition();

    String getCurrentStreamToken();

    interface IVideoPlayerListener extends IMediaPlayer.IMediaPlayerListener {
        void onScheduledStop(int position);

        void onPlaybackNearlyFinished();

        void onClearQueue(ClearQueuePayload.ClearBehavior behavior);

        void processReportInterval(long offsetInMilliSeconds);

        void progcessReportDelay(long offsetInMilliSeconds);



    }

    /**
     * Each state carries a fixed integer, from -1 for ERROR to 7 for SCHEDULED_STOP, read through
     * getState.
     */
    enum PlayState {

        ERROR(-1),
        IDLE(0),
        PREPARING(1),
        BUFFER_UNDERRUN(2),
        PLAYING(3),
        PAUSED(4),
        STOPPED(5),
        FINISHED(6),
        SCHEDULED_STOP(7);


        private int state;

        PlayState(int state) {

            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
