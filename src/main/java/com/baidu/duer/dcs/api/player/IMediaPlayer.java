/*
 * Player contract used across the SDK: transport control, position, duration, buffering and volume
 * queries, a PlayState, and lifecycle and error listeners. MediaResource holds either a URL or an
 * InputStream, and isStream records which constructor built it. SimpleMediaPlayerListener lets
 * callers override only the events they need.
 */
package com.baidu.duer.dcs.api.player;

/**
 * 播放器接口
 */
public interface IMediaPlayer {
    void play(MediaResource mediaResource);

    void stop();

    void pause();

    void resume();

    /**
     * The offset is in milliseconds from the start of the resource.
     */
    void seekTo(int offsetInMilliseconds);

    long getCurrentPosition();

    long getDuration();

    float getBufferPercentage();

    void setMute(boolean mute);

    boolean getMute();

    void setVolume(float volume);

    float getVolume();

    PlayState getPlayState();

    void reset();

    void addMediaPlayerListener(IMediaPlayerListener mediaPlayerListener);

    void removeMediaPlayerListener(IMediaPlayerListener mediaPlayerListener);

    void release();

    /**
     * Lifecycle states reported by getPlayState. ERROR and COMPLETED end a play; IDLE is the state
     * before play and after reset or release.
     */
    enum PlayState {
        ERROR,
        IDLE,
        PREPARING,
        PREPARED,
        PLAYING,
        PAUSED,
        STOPPED,
        COMPLETED
    }

    /**
     * Error kinds passed with onError.
     */
    enum ErrorType {
        MEDIA_ERROR_UNKNOWN,
        MEDIA_ERROR_INVALID_REQUEST,
        MEDIA_ERROR_SERVICE_UNAVAILABLE,
        MEDIA_ERROR_INTERNAL_SERVER_ERROR,
        MEDIA_ERROR_INTERNAL_DEVICE_ERROR
    }

    /**
     * 播放的资源：url或流
     */
    class MediaResource {
        /**
         * Set only by the URL constructor; null for stream resources.
         */
        public String url;
        public java.io.InputStream stream;
        /**
         * True only when the InputStream constructor was used, so a caller can pick the field to
         * read.
         */
        public boolean isStream;

        public MediaResource(String url) {
            this.url = url;
        }

        /**
         * Leaves url null, so a player that reads only url cannot play this resource.
         */
        public MediaResource(java.io.InputStream stream) {
            this.stream = stream;
            this.isStream = true;
        }
    }

    /**
     * Lifecycle and buffering events sent by a player to each registered listener.
     */
    interface IMediaPlayerListener {
        void onInit();

        void onPrepared();

        void onRelease();

        void onPlaying();

        void onPaused();

        void onStopped();

        void onCompletion();

        void onError(String error, ErrorType errorType);

        /**
         * Buffering progress as a percentage.
         */
        void onBufferingUpdate(int percent);

        void onBufferingStart();

        void onBufferingEnd();
    }

    /**
     * Empty implementations of all eleven callbacks, for subclassing.
     */
    class SimpleMediaPlayerListener implements IMediaPlayerListener {
        @Override
        public void onInit() {
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void onPlaying() {
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onCompletion() {
        }

        @Override
        public void onError(String error, ErrorType errorType) {
        }

        @Override
        public void onBufferingUpdate(int percent) {
        }

        @Override
        public void onBufferingStart() {
        }

        @Override
        public void onBufferingEnd() {
        }
    }
}
